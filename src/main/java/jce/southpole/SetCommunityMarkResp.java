/*
 * Response struct holding a return code, an error message and a SetCommunityMarkBody under tags 0,
 * 1 and 2. Writing emits the body only when it is set. Reading requires the code and the message
 * but treats the body as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetCommunityMarkResp extends JceStruct {
    /**
     * Shared static template passed to read so the stream knows which struct type tag 2 holds.
     */
    static SetCommunityMarkBody cache_data = new SetCommunityMarkBody();
    public SetCommunityMarkBody data = null;
    public String errorMsg = "";
    public int ret = 0;

    public SetCommunityMarkResp() {
    }

    public SetCommunityMarkResp(int ret, String errorMsg, SetCommunityMarkBody communityMarkBody) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = communityMarkBody;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.errorMsg, 1);
        SetCommunityMarkBody communityMarkBody = this.data;
        // Skipping a null body leaves tag 2 out, which the optional read in readFrom accepts.
        if (communityMarkBody != null) {
            jceOutputStream.write(communityMarkBody, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errorMsg = jceInputStream.readString(1, true);
        this.data = (SetCommunityMarkBody) jceInputStream.read(cache_data, 2, false);
    }
}
