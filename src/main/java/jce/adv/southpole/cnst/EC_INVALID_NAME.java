package jce.adv.southpole.cnst;

/**
 * 406	invalid name	昵称包含无效字符
 */
public interface EC_INVALID_NAME {

    /**
     * 406 is the highest EC_* value defined in this package.
     */
    int    value    =    406;
}
