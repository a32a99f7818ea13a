/*
 * Response carrying ret at tag 0, an optional error message at tag 1 and an optional list of
 * SouthAppDetail at tag 2. writeTo leaves out null values, and readFrom reads every tag as
 * optional, passing the current ret as its default.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAppDetailTagInfoResp extends JceStruct {
    public int ret = 0;
    public String errorMsg = "";
    public ArrayList<SouthAppDetail> appDetails = null;

    public GetAppDetailTagInfoResp() {
    }

    public GetAppDetailTagInfoResp(int ret, String errorMsg, ArrayList<SouthAppDetail> appDetails) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.appDetails = appDetails;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        if (this.appDetails != null) {
            _os.write(this.appDetails, 2);
        }
    }

    /**
     * Holds one SouthAppDetail, added in the static block, as the element prototype the reader
     * needs for the tag 2 list.
     */
    static ArrayList<SouthAppDetail> cache_appDetails = new ArrayList<>();

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.appDetails = (ArrayList) _is.read(cache_appDetails, 2, false);
    }

    static {
        cache_appDetails.add(new SouthAppDetail());
    }
}
