/*
 * Return code -4 marking the request's cmd word as wrong.
 */
package jce.adv.southpole.cnst;

/**
 * 错误的cmd字
 */
public interface RC_INVALID_CMD {

    int    value    =    -4;
}
