/*
 * Holds a list of PreDownloadForDetail structs under JCE tag 0. writeTo emits it only when
 * non-null, and readFrom reads it as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetPreDownloadAppDetailsReq extends JceStruct {
    /**
     * Template list that the static block gives one default PreDownloadForDetail, telling the
     * reader what type each element of tag 0 has.
     */
    static ArrayList<PreDownloadForDetail> cache_reqDetails = new ArrayList();
    public ArrayList<PreDownloadForDetail> reqDetails = null;

    static {
        PreDownloadForDetail preDownloadForDetail = new PreDownloadForDetail();
        cache_reqDetails.add(preDownloadForDetail);
    }

    public GetPreDownloadAppDetailsReq() {
    }

    public GetPreDownloadAppDetailsReq(ArrayList<PreDownloadForDetail> reqDetails) {
        this.reqDetails = reqDetails;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.reqDetails != null) {
            jceOutputStream.write(this.reqDetails, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.reqDetails = (ArrayList) jceInputStream.read(cache_reqDetails, 0, false);
    }
}
