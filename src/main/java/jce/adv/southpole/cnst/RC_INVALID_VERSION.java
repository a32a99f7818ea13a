/*
 * Return code -3 marking the client version number as illegal.
 */
package jce.adv.southpole.cnst;

/**
 * 非法版本号
 */
public interface RC_INVALID_VERSION {

    int    value    =    -3;
}
