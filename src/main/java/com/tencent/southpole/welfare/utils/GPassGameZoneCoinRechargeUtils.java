/*
 * Works out how a three-tier coin recharge reward should look: each tier's box icon, text color
 * and text background, and how many tiers the progress bar fills. Each method first reads the
 * charged amount out of the free-text money field. A tier counts as reached only when its status
 * is 2 and that amount is at least the tier's money. The HTML method puts the raw money string
 * into a localized string and styles it through GPassHtmlUtils.
 */
package com.tencent.southpole.welfare.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import com.tencent.southpole.common.utils.TimeCounter;
import com.tencent.southpole.welfare.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jce.southpole.GPassGameZoneCoinItem;
import jce.southpole.GPassGameZoneCoinRecharge;

public class GPassGameZoneCoinRechargeUtils {

    /**
     * Takes the first run of digits in data.money, so "30.5" gives 30 and text with no digits
     * gives 0. A run too long for an int makes parseInt throw. Timing is logged on every call.
     */
    private static int getRealRechargeMoney(GPassGameZoneCoinRecharge data) {
        TimeCounter timeCounter = new TimeCounter();
        int chargeMoney = 0;
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(data.money);

        if (m.find()) {
            chargeMoney = Integer.parseInt(m.group(0));
        }

        timeCounter.printConsumedTime("GPassGameZoneCoinRechargeUtils", "compute real charge money");
        return chargeMoney;
    }

    /**
     * Null data gives an empty URL. The index must lie within coinItems, or get throws.
     */
    public static String iconUrl(GPassGameZoneCoinRecharge data, int index) {
        if (data == null) return "";
        GPassGameZoneCoinItem item = data.coinItems.get(index);
        int chargeMoney = getRealRechargeMoney(data);

        // Example: a tier with status 2 and money 100 shows the closed icon when 80 is charged and
        // the open icon when 100 is charged.
        if (item.status != 2 || chargeMoney < item.money) {
            return item.boxCloseIcon;
        }
        return item.boxOpenIcon;
    }

    /**
     * Data is not null-checked here, and coinItems needs at least three entries once tier 0 is
     * reached.
     */
    public static int progress(GPassGameZoneCoinRecharge data) {
        int chargeMoney = getRealRechargeMoney(data);
        // Tiers are tested from the highest down, so the result counts consecutive reached tiers
        // from the first. With amounts 10/50/100, all status 2, and 60 charged, the result is 2.
        if (chargeMoney < data.coinItems.get(0).money || data.coinItems.get(0).status != 2) {
            return 0;
        } else if (chargeMoney >= data.coinItems.get(2).money
                && data.coinItems.get(0).status == 2
                && data.coinItems.get(1).status == 2
                && data.coinItems.get(2).status == 2) {
            return 3;
        } else if (chargeMoney >= data.coinItems.get(1).money
                && data.coinItems.get(0).status == 2
                && data.coinItems.get(1).status == 2) {
            return 2;
        } else if (chargeMoney >= data.coinItems.get(0).money
                && data.coinItems.get(0).status == 2) {
            return 1;
        }
        return 0;
    }

    public static SpannableString htmlMoney(GPassGameZoneCoinRecharge data, Context context) {
        if (data == null) {
            return SpannableString.valueOf("");
        }
        // The raw money string, not the parsed number, is formatted into the resource text.
        String already = context.getString(R.string.luruxy_already_charge, data.money);
        return htmlMoney(already);
    }

    public static SpannableString htmlMoney(String money) {
        return GPassHtmlUtils.htmlStr(money);
    }

    public static int textColor(GPassGameZoneCoinRecharge data, Context context, int index) {
        // Null data and unreached tiers share C32. Reached tiers use C31.
        if (data == null) return context.getColor(R.color.C32);
        GPassGameZoneCoinItem item = data.coinItems.get(index);
        int chargeMoney = getRealRechargeMoney(data);
        if (item.status != 2 || chargeMoney < item.money) {
            return context.getColor(R.color.C32);
        }
        return context.getColor(R.color.C31);
    }

    public static Drawable textBackground(GPassGameZoneCoinRecharge data, Context cxt, int index) {
        // Null data gives no drawable, while textColor still returns a color.
        if (data == null) return null;
        GPassGameZoneCoinItem item = data.coinItems.get(index);
        int chargeMoney = getRealRechargeMoney(data);
        if (item.status != 2 || chargeMoney < item.money) {
            return cxt.getDrawable(R.drawable.img_fanli_s_dark);
        }
        return cxt.getDrawable(R.drawable.img_fanli_s_light);
    }
}
