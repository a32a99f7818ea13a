package jce.adv.southpole.cnst;

/**
 * 101	invalid comment sensitive	comment 敏感词
 */
public interface EC_INVALID_COMMENT_SENSITIVE {

    /**
     * One of the 1xx codes, alongside EC_NOT_FOUND_PKGNAME (100) and EC_REJECT_DUPLICATE_DATA
     * (102).
     */
    int    value    =    101;
}
