/*
 * Return code -9 meaning the response data failed to serialize.
 */
package jce.adv.southpole.cnst;

/**
 * 返回数据序列化失败
 */
public interface RC_RESPONSE_ENCODE_ERROR {

    int    value    =    -9;
}
