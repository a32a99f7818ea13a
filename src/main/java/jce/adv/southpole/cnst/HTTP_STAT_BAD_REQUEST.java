/*
 * HTTP status 400 for a malformed request, held as an interface constant.
 */
package jce.adv.southpole.cnst;

/**
 * 错误的请求
 */
public interface HTTP_STAT_BAD_REQUEST {

    int    value    =    400;
}
