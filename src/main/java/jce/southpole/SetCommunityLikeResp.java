/*
 * Response struct holding a return code, an error message and a SetCommunityLikeBody under tags 0,
 * 1 and 2. Writing emits the body only when it is set. Reading requires the code and the message
 * but treats the body as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetCommunityLikeResp extends JceStruct {
    /**
     * Shared static template passed to read so the stream knows which struct type tag 2 holds.
     */
    static SetCommunityLikeBody cache_data = new SetCommunityLikeBody();
    public SetCommunityLikeBody data = null;
    public String errorMsg = "";
    public int ret = 0;

    public SetCommunityLikeResp() {
    }

    public SetCommunityLikeResp(int ret, String errorMsg, SetCommunityLikeBody communityLikeBody) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = communityLikeBody;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.errorMsg, 1);
        SetCommunityLikeBody communityLikeBody = this.data;
        // Without this check a response with no body could not be written. Leaving tag 2 out
        // matches the optional read below.
        if (communityLikeBody != null) {
            jceOutputStream.write(communityLikeBody, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, true);
        this.errorMsg = jceInputStream.readString(1, true);
        this.data = (SetCommunityLikeBody) jceInputStream.read(cache_data, 2, false);
    }
}
