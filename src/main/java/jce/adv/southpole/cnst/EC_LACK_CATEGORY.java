package jce.adv.southpole.cnst;

/**
 * 400	lack category	缺少主分类
 */
public interface EC_LACK_CATEGORY {

    /**
     * Equals HTTP_STAT_BAD_REQUEST (400), so compare within one code family, never by number
     * alone.
     */
    int    value    =    400;
}
