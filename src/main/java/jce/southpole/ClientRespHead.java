/*
 * Header returned to the client: an error code, a protocol version string, a command string, an
 * int timestamp, an error message and a sequence number, under JCE tags 0 to 5. The three ints are
 * always written and the three strings only when non-null; every tag is optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 客户端回包头
 */
public final class ClientRespHead extends JceStruct {

    /**
     * 错误码
     */
    public int ret = 0;

    /**
     * 协议号
     */
    public String version = "";

    /**
     * 命令号
     */
    public String cmd = "";

    /**
     * 时间戳
     */
    public int timeStamp = 0;

    /**
     * 错误信息
     */
    public String errorMsg = "";

    /**
     * 序列号
     */
    public int seq = 0;

    public ClientRespHead() {
    }

    public ClientRespHead(int ret, String version, String cmd, int timeStamp, String errorMsg, int seq) {
        this.ret = ret;
        this.version = version;
        this.cmd = cmd;
        this.timeStamp = timeStamp;
        this.errorMsg = errorMsg;
        this.seq = seq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (null != version) {
            _os.write(version, 1);
        }
        if (null != cmd) {
            _os.write(cmd, 2);
        }
        // timeStamp is an int here, unlike the long timestamp in ClientReqHead, so the two headers
        // use different widths for their time fields.
        _os.write(timeStamp, 3);
        if (null != errorMsg) {
            _os.write(errorMsg, 4);
        }
        _os.write(seq, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        ret = _is.read(ret, 0, false);

        version = _is.readString(1, false);

        cmd = _is.readString(2, false);

        timeStamp = _is.read(timeStamp, 3, false);

        errorMsg = _is.readString(4, false);

        seq = _is.read(seq, 5, false);
    }

}
