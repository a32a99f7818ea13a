/*
 * HTTP status 404, which its doc ties to an illegal path.
 */
package jce.adv.southpole.cnst;

/**
 * 非法路径
 */
public interface HTTP_STAT_NOTFOUND {

    int    value    =    404;
}
