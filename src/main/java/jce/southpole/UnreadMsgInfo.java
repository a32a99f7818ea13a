/*
 * Encodes one message as twelve tagged JCE fields, tags 0 to 11 in declaration order, and decodes
 * it back. writeTo and readFrom must agree on every tag, or a value comes back in the wrong
 * member.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Element of GetUnreadMsgRsp.msgList: one notice-centre message, with the fields the stored
 * message (NotifyCenterMsg) takes from it.
 */
public final class UnreadMsgInfo extends JceStruct {
    public String msgId = "";
    public int msgType = 0;
    public String msgTypeName = "";
    public String msgTypeIconUrl = "";
    public int msgStyle = 0;
    public String msgTitle = "";
    public String msgContent = "";
    public long msgPubDate = 0;
    public String msgImgUrl = "";
    public String msgJumpUrl = "";
    /**
     * This is the only field whose default is not zero or empty: a fresh instance, or one decoded
     * from data without tag 10, has 1 here.
     */
    public int showRedDot = 1;
    public String pkgName = "";

    public UnreadMsgInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The numbers are always written; a null string is dropped.
        if (null != this.msgId) {
            _os.write(this.msgId, 0);
        }
        _os.write(this.msgType, 1);
        if (null != this.msgTypeName) {
            _os.write(this.msgTypeName, 2);
        }
        if (null != this.msgTypeIconUrl) {
            _os.write(this.msgTypeIconUrl, 3);
        }
        _os.write(this.msgStyle, 4);
        if (null != this.msgTitle) {
            _os.write(this.msgTitle, 5);
        }
        if (null != this.msgContent) {
            _os.write(this.msgContent, 6);
        }
        _os.write(this.msgPubDate, 7);
        if (null != this.msgImgUrl) {
            _os.write(this.msgImgUrl, 8);
        }
        if (null != this.msgJumpUrl) {
            _os.write(this.msgJumpUrl, 9);
        }
        _os.write(this.showRedDot, 10);
        if (null != this.pkgName) {
            _os.write(this.pkgName, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, the order writeTo uses. A string read returns its
        // result as is, while each numeric read is given the field's current value to keep if its
        // tag is missing.
        this.msgId = _is.readString(0, false);
        this.msgType = _is.read(this.msgType, 1, false);
        this.msgTypeName = _is.readString(2, false);
        this.msgTypeIconUrl = _is.readString(3, false);
        this.msgStyle = _is.read(this.msgStyle, 4, false);
        this.msgTitle = _is.readString(5, false);
        this.msgContent = _is.readString(6, false);
        // msgPubDate is read as a long, matching the long that writeTo puts under tag 7.
        this.msgPubDate = _is.read(this.msgPubDate, 7, false);
        this.msgImgUrl = _is.readString(8, false);
        this.msgJumpUrl = _is.readString(9, false);
        this.showRedDot = _is.read(this.showRedDot, 10, false);
        this.pkgName = _is.readString(11, false);
    }
}
