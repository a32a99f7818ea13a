/*
 * Shapes UpVipTextPrivilege fields for the view. desc2 is shown either as an image URL or as HTML
 * text, depending on whether it starts with "http", and both descriptions use the default HTML
 * styling.
 */
package com.tencent.southpole.welfare.utils;

import android.text.SpannableString;

import jce.southpole.UpVipTextPrivilege;

public class UpVipTextPrivilegeUtils {
    /**
     * 是否应该显示图片
     */
    public static boolean isImage(UpVipTextPrivilege data){
        return data.desc2.startsWith("http");
    }

    public static String imageUrl(UpVipTextPrivilege data){
        // Non-URL values give an empty string.
        return isImage(data)? data.desc2:"";
    }

    public static SpannableString htmlDesc1(UpVipTextPrivilege data){
        return GPassHtmlUtils.htmlStr(data.desc1);
    }

    public static SpannableString htmlDesc2(UpVipTextPrivilege data){
        return GPassHtmlUtils.htmlStr(data.desc2);
    }
}
