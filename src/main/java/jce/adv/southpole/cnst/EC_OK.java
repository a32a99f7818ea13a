/*
 * Business code zero, meaning success; interface constants are implicitly static final.
 */
package jce.adv.southpole.cnst;

/**
 * 0	success	成功
 */
public interface EC_OK {

    int    value    =    0;
}
