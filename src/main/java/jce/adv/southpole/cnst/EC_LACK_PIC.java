package jce.adv.southpole.cnst;

/**
 * 401	lack pic	缺少图片
 */
public interface EC_LACK_PIC {

    /**
     * Paired with EC_OVER_PIC_LIMIT (402): this one is for no picture, that one for too many.
     */
    int    value    =    401;
}
