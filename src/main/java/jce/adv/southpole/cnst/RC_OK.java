/*
 * Return code zero for a normal request; the failure codes here are negative.
 */
package jce.adv.southpole.cnst;

/**
 * 请求正常
 */
public interface RC_OK {

    int    value    =    0;
}
