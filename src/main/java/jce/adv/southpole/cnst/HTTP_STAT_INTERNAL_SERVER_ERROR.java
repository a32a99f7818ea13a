/*
 * HTTP status 500 signalling an internal server error, held as a constant.
 */
package jce.adv.southpole.cnst;

/**
 * 服务器内部发生错误
 */
public interface HTTP_STAT_INTERNAL_SERVER_ERROR {

    int    value    =    500;
}
