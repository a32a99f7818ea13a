/*
 * Return code -2 marking the request path as illegal.
 */
package jce.adv.southpole.cnst;

/**
 * 非法路径
 */
public interface RC_INVALID_URL {

    int    value    =    -2;
}
