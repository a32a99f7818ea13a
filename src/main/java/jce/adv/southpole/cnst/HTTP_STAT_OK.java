/*
 * HTTP status 200 for a normal request, held as an interface constant.
 */
package jce.adv.southpole.cnst;

/**
 * 请求正常
 */
public interface HTTP_STAT_OK {

    int    value    =    200;
}
