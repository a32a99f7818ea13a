/*
 * Returns a status code, an error message, a list of UnreadMsgInfo and an update timestamp at JCE
 * tags 0 to 3. The code and the timestamp are always written, and the message and the list only
 * when non-null. readFrom reads every tag as optional, in the same tag order that writeTo uses.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetUnreadMsgRsp extends JceStruct {
    /**
     * A static list holding one UnreadMsgInfo, added in the static block. That element shows the
     * reader the element type for tag 2, which the erased generic type cannot.
     */
    static ArrayList<UnreadMsgInfo> cache_msgList = new ArrayList<>();
    public String errorMsg;
    public ArrayList<UnreadMsgInfo> msgList;
    public int ret;
    public long updateTimestamp;

    static {
        cache_msgList.add(new UnreadMsgInfo());
    }

    public GetUnreadMsgRsp() {
        this.ret = 0;
        this.errorMsg = "";
        this.msgList = null;
        this.updateTimestamp = 0;
    }

    public GetUnreadMsgRsp(int ret, String errorMsg, ArrayList<UnreadMsgInfo> msgList, long updateTimestamp) {
        this.ret = 0;
        this.errorMsg = "";
        this.msgList = null;
        this.updateTimestamp = 0;
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.msgList = msgList;
        // Every argument replaces its default, so null values for errorMsg or msgList stay null
        // and are skipped on write.
        this.updateTimestamp = updateTimestamp;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        if (this.msgList != null) {
            _os.write(this.msgList, 2);
        }
        // Always written after the optional tags. For example, with errorMsg and msgList both
        // null, the stream holds only tags 0 and 3.
        _os.write(this.updateTimestamp, 3);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.msgList = (ArrayList) _is.read(cache_msgList, 2, false);
        // A missing tag 3 keeps updateTimestamp at its current value, 0 on a fresh instance.
        this.updateTimestamp = _is.read(this.updateTimestamp, 3, false);
    }
}
