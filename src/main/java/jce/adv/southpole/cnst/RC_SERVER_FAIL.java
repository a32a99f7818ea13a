/*
 * Return code -1 signalling an internal server failure.
 */
package jce.adv.southpole.cnst;

/**
 * 服务器内部发生错误
 */
public interface RC_SERVER_FAIL {

    int    value    =    -1;
}
