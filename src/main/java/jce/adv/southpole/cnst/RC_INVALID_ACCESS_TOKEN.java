/*
 * Return code -12 marking the access token as invalid.
 */
package jce.adv.southpole.cnst;

/**
 * token无效
 */
public interface RC_INVALID_ACCESS_TOKEN {

    int    value    =    -12;
}
