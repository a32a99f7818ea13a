/*
 * Return code -5 marking the request parameters as wrong.
 */
package jce.adv.southpole.cnst;

/**
 * 错误的请求参数
 */
public interface RC_INVALID_PARAMS {

    int    value    =    -5;
}
