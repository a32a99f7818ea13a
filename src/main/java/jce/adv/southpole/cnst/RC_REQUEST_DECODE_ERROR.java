/*
 * Return code -8 meaning the request data failed to deserialize.
 */
package jce.adv.southpole.cnst;

/**
 * 请求数据反序列化失败
 */
public interface RC_REQUEST_DECODE_ERROR {

    int    value    =    -8;
}
