/*
 * HTTP status 403, which its doc ties to an invalid cmd word.
 */
package jce.adv.southpole.cnst;

/**
 * 错误的cmd字
 */
public interface HTTP_STAT_FORBIDDEN {

    int    value    =    403;
}
