/*
 * Command string for querying shown ads; value is implicitly static final.
 */
package jce.adv.southpole.cnst;

/**
 * 查询广告
 */
public interface GET_SHOW_AD {

    String    value    =    "getShowAd";
}
