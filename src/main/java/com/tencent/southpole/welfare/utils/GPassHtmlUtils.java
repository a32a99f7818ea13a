/*
 * Turns HTML snippets from gpass page and zone wrappers, game cards, entrance items and gifts into
 * styled text. Every public method ends in the four-argument htmlStr. That method fixes a
 * highlight color, passes true for both the quotation and click-span flags, and hands the work to
 * HtmlUtils. A null bean gives null rather than empty text.
 */
package com.tencent.southpole.welfare.utils;

import android.text.SpannableString;

import com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassPageWrapper;
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassZoneWrapper;
import com.tencent.southpole.common.utils.HtmlUtils;

import jce.southpole.EntranceItem;
import jce.southpole.GPassGameListCard;
import jce.southpole.GPassGameZoneGift;

public class GPassHtmlUtils {

    public static CharSequence htmlPageRule(GetGpassZoneWrapper bean) {
        return bean == null || bean.getPageRule() == null ? null :
                htmlStr(bean.getPageRule(),"#0F0F0F");
    }

    /**
     * isDay chooses between two color strings. The zone overload above always uses the first.
     */
    public static CharSequence htmlPageRule(GetGpassPageWrapper bean, boolean isDay) {
        return bean == null || bean.getPageRule() == null ? null :
                isDay ? htmlStr(bean.getPageRule(),"#0F0F0F"):htmlStr(bean.getPageRule(),"#FFFFFF");
    }


    public static SpannableString htmlSubText(GPassGameListCard bean) {
        // Both the card and its subText are null-checked, so this returns null instead of styling
        // a missing text.
        return bean == null || bean.subText == null ? null : htmlStr(bean.subText);
    }

    public static SpannableString htmlSubText(EntranceItem bean) {
        // Only the bean is checked here, so a null subText is passed on to HtmlUtils.
        return bean == null ? null : htmlStr(bean.subText);
    }

    public static SpannableString htmlSubTitle(GPassGameZoneGift bean) {
        return bean == null ? null : htmlStr(bean.subTitle);
    }

    public static SpannableString htmlRecDesc(GPassGameZoneGift bean) {
        return bean == null ? null : htmlStr(bean.recDesc);
    }


    /**
     * Package-visible default that the recharge and privilege helpers use for their highlighted
     * text.
     */
    static SpannableString htmlStr(String htmlStr) {
        return htmlStr(htmlStr, "#D4B47C");
    }

    private static SpannableString htmlStr(String htmlStr, String color) {
        return htmlStr(htmlStr, color, true, true);
    }

    private static SpannableString htmlStr(String htmlStr, String color, boolean replaceQuotationToChineQuotation, boolean addClickSpan) {
        return HtmlUtils.INSTANCE.htmlStr(htmlStr, color, replaceQuotationToChineQuotation, addClickSpan);
    }
}
