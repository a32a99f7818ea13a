/*
 * Command string for reporting an ad, exposed as an interface constant.
 */
package jce.adv.southpole.cnst;

/**
 * 上报广告
 */
public interface REPORT_AD {

    String    value    =    "reportAd";
}
