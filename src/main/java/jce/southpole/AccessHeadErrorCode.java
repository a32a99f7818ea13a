package jce.southpole;

import java.io.Serializable;

/**
 * ACCESS的请求头错误码信息
 */
public final class AccessHeadErrorCode implements Serializable
{

    /**
     * 请求结构里的cmd类型有误
     */
    public static final int _AEC_INVALID_CMD = -1;

    /**
     * 请求结构里的业务ID有误
     */
    public static final int _AEC_INVALID_BUSINESS_ID = -2;

    /**
     * 访问控制失败
     */
    public static final int _AEC_ACCESS_CONTROL_FAILED = -4;

    /**
     * server内部发生错误
     */
    public static final int _AEC_SERVER_INTERNAL_ERROR = -10;

    /**
     *业务错误
     */
    public static final int _AEC_BUSINESS_ERROR = -11;

    /**
     *超过业务请求频率限制
     */
    public static final int _AEC_BUSINESS_FREQUENCY_LIMIT = -12;

    /**
     * HTTP请求解析错误
     */
    public static final int _AEC_HTTP_PARSE_ERR = -13;

    /**
     * 请求是否是过期请求(回包中不返回该错误码)
     */
    public static final int _AEC_REPLAY_ATTACK = -14;

    /**
     *请求是否是被篡改了的请求(回包中不返回该错误码)
     */
    public static final int _AEC_FORGERY_ATTACK = -15;
    
    /**
     * 单次请求量超过上限
     */
    public static final int _AEC_OUT_OF_LIMITS = -16;
    
}
