/*
 * Header of an outbound-network request to the access server, carried as a JCE struct. It
 * identifies the request and cmd, client version, user number, business ID, client IP and unique
 * ID. It carries device info as terminal for Android or iosTerminal for iOS, picked by platform,
 * plus timestamp, nonce and signature for replay and tamper checks. writeTo emits tags 0-13 in
 * order and skips null object fields. readFrom requires only requestId (tag 0) and cmd (tag 1), so
 * every other field keeps its current value when its tag is absent.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 接入指挥平台服务器的外网请求包的包头
 */
public final class AccessReqHead extends JceStruct
{
    /**
     * Type templates handed to read so the stream knows which struct class to decode at tags 7, 11
     * and 13; they carry no request data themselves.
     */
    static Terminal cache_terminal;
    static TicketForQQ cache_ticketForQQ;
    static IOSTerminal cache_iosTerminal;

    /**
     * 请求ID无符号数字
     */
    public int requestId = 0;

    /**
     * 请求的cmd字
     */
    public String cmd = "";

    /**
     * 终端版本信息 
     */
    public String qua = "";

    /**
     * QQ号 
     */
    public long uin = 0L;

    /**
     * 接入时分配的业务ID,默认为cmd的反向
     */
    public String businessId = "";

    /**
     * 终端IP 
     */
    public String client_ip = "";

    /**
     * 惟一标示 
     */
    public String uniqueId = "";

    /**
     * 终端信息 
     */
    public Terminal terminal = null;

    /**
     * 请求的时间戳-10位数
     */
    public long timestamp = 0L;

    /**
     * 用终端分配的临时密匙和timestamp生成,用于防重发攻击( 有效时间内不允许重复的nonce )
     */
    public long nonce = 0L;

    /**
     * 详细数据完整性校验的信息,整个请求包用业务id生成的临时密匙对整个请求包数据(除了signature字段做签名,并且signature字段填充空格)的md5,防篡改 
     */
    public String signature = "";

    /**
     * 无线登陆票据 
     */
    public TicketForQQ ticketForQQ = null;

    /**
     * 来源终端的唯一标识,与Qua字段结合起来提取终端信息:
     * 1、terminal-Android ; 2、iOS
     */
    public int platform = 1;

    /**
     * iOS 终端信息
     */
    public IOSTerminal iosTerminal = null;

    public AccessReqHead()
    {
    }

    public AccessReqHead(int requestId, String cmd, String qua, long uin, String businessId, String client_ip, String uniqueId, Terminal terminal, long timestamp, long nonce, String signature, TicketForQQ ticketForQQ, int platform, IOSTerminal iosTerminal)
    {
        this.requestId = requestId;
        this.cmd = cmd;
        this.qua = qua;
        this.uin = uin;
        this.businessId = businessId;
        this.client_ip = client_ip;
        this.uniqueId = uniqueId;
        this.terminal = terminal;
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.signature = signature;
        this.ticketForQQ = ticketForQQ;
        this.platform = platform;
        this.iosTerminal = iosTerminal;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(requestId, 0);
        _os.write(cmd, 1);
        // The null checks keep unset optional fields off the wire; since readFrom treats tags 2-13
        // as optional, a skipped tag simply decodes to the field's default.
        if(null != qua)
        {
            _os.write(qua, 2);
        }
        _os.write(uin, 3);
        if(null != businessId)
        {
            _os.write(businessId, 4);
        }
        if(null != client_ip)
        {
            _os.write(client_ip, 5);
        }
        if(null != uniqueId)
        {
            _os.write(uniqueId, 6);
        }
        if(null != terminal)
        {
            _os.write(terminal, 7);
        }
        // timestamp and nonce are primitives, so they are always written; a zero in either is
        // still sent under tags 8 and 9.
        _os.write(timestamp, 8);
        _os.write(nonce, 9);
        if(null != signature)
        {
            _os.write(signature, 10);
        }
        if(null != ticketForQQ)
        {
            _os.write(ticketForQQ, 11);
        }
        // platform defaults to 1, so a header decoded without tag 12 is taken as coming from an
        // Android terminal.
        _os.write(platform, 12);
        if(null != iosTerminal)
        {
            _os.write(iosTerminal, 13);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        requestId = _is.read(requestId, 0, true);
        cmd = _is.readString(1, true);
        qua = _is.readString(2, false);
        uin = _is.read(uin, 3, false);
        businessId = _is.readString(4, false);
        client_ip = _is.readString(5, false);
        uniqueId = _is.readString(6, false);
        terminal = (Terminal) _is.read(cache_terminal, 7, false);
        timestamp = _is.read(timestamp, 8, false);
        nonce = _is.read(nonce, 9, false);
        signature = _is.readString(10, false);
        ticketForQQ = (TicketForQQ) _is.read(cache_ticketForQQ, 11, false);
        platform = _is.read(platform, 12, false);
        iosTerminal = (IOSTerminal) _is.read(cache_iosTerminal, 13, false);
    }

    static
    {
        // Built once at class load, so every readFrom call shares the same three templates instead
        // of allocating new ones.
        cache_terminal = new Terminal();
        cache_ticketForQQ = new TicketForQQ();
        cache_iosTerminal = new IOSTerminal();
    }
}
