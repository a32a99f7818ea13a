package jce.adv.southpole.cnst;

/**
 * 404	over question limit	超过最大问题数
 */
public interface EC_OVER_QUESTION_LIMIT {

    /**
     * Equals HTTP_STAT_NOTFOUND (404), so compare codes within one family only.
     */
    int    value    =    404;
}
