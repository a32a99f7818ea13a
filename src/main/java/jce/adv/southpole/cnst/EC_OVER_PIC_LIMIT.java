package jce.adv.southpole.cnst;

/**
 * 402	over pic limit	图片超过最大数
 */
public interface EC_OVER_PIC_LIMIT {

    /**
     * The upper-bound counterpart of EC_LACK_PIC (401).
     */
    int    value    =    402;
}
