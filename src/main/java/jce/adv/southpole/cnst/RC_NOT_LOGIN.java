/*
 * Return code -7 meaning the user has not logged in.
 */
package jce.adv.southpole.cnst;

/**
 * 未登录
 */
public interface RC_NOT_LOGIN {

    int    value    =    -7;
}
