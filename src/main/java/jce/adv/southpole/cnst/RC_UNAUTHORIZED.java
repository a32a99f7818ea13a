/*
 * Return code -6 meaning the caller has no access rights.
 */
package jce.adv.southpole.cnst;

/**
 * 无权访问
 */
public interface RC_UNAUTHORIZED {

    int    value    =    -6;
}
