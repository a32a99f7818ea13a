/*
 * Command string for querying ad data, exposed as an interface constant.
 */
package jce.adv.southpole.cnst;

/**
 * 查询广告
 */
public interface GET_AD_DATA {

    String    value    =    "getAdData";
}
