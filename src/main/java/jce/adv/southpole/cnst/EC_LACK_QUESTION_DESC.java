package jce.adv.southpole.cnst;

/**
 * 403	lack question desc	缺少主题描述
 */
public interface EC_LACK_QUESTION_DESC {

    /**
     * Equals HTTP_STAT_FORBIDDEN (403), so the number alone does not identify the family.
     */
    int    value    =    403;
}
