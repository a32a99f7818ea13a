/*
 * Return code -10 meaning the request timed out.
 */
package jce.adv.southpole.cnst;

/**
 * 请求超时
 */
public interface RC_TIMEOUT {

    int    value    =    -10;
}
