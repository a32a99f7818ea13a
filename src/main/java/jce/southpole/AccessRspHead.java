/*
 * Response header paired with AccessReqHead. It carries the request ID and cmd, passes nonce and
 * timestamp through from the request, and adds the return code ret (0 success, else failure), a
 * signature and a trace ID for tracking errors. Tags 2 and 3 are unused, so ret sits at tag 4 and
 * the rest follow up to tag 8.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 接入指挥平台服务器的外网回应包的包头
 */
public final class AccessRspHead extends JceStruct
{

    /**
     * 请求ID
     */
    public int requestId = 0;

    /**
     * 请求的cmd字
     */
    public String cmd = "";

    /**
     * 包结构里的返回码,0成功否则失败
     */
    public int ret = 0;

    /**
     * 请求包透传
     */
    public long nonce = 0L;

    /**
     * 请求包透传
     */
    public long timestamp = 0L;

    /**
     * 响应包的签名，signature生成规则和请求一样，外网请求用的业务id
     */
    public String signature = "";

    /**
     * 后台错误定位的trace信息，便于跟踪整张呼叫图上的错误
     */
    public String traceId = "";

    public AccessRspHead()
    {
    }

    public AccessRspHead(int requestId, String cmd, int ret, long nonce, long timestamp, String signature, String traceId)
    {
        this.requestId = requestId;
        this.cmd = cmd;
        this.ret = ret;
        this.nonce = nonce;
        this.timestamp = timestamp;
        this.signature = signature;
        this.traceId = traceId;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(requestId, 0);
        _os.write(cmd, 1);
        // readFrom requires tags 0, 1 and 4, and writeTo always emits those three, so a written
        // header can always be read back.
        _os.write(ret, 4);
        _os.write(nonce, 5);
        _os.write(timestamp, 6);
        // Null signature or traceId is skipped and decodes back as an absent optional tag 7 or 8.
        if(null != signature)
        {
            _os.write(signature, 7);
        }
        if(null != traceId)
        {
            _os.write(traceId, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        requestId = _is.read(requestId, 0, true);
        cmd = _is.readString(1, true);
        ret = _is.read(ret, 4, true);
        nonce = _is.read(nonce, 5, false);
        timestamp = _is.read(timestamp, 6, false);
        signature = _is.readString(7, false);
        traceId = _is.readString(8, false);
    }
}
