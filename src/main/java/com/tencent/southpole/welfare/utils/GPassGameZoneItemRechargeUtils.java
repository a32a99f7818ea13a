/*
 * Derives the display and button state of a three-tier item recharge view from a
 * GPassGameZoneRecharge. Icon and progress use the rule "status 2 and amount reached". Text color
 * and background depend only on the charged amount, and the button methods depend only on status.
 * No method null-checks data, so null input or an index outside coinItems throws.
 */
package com.tencent.southpole.welfare.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import com.tencent.southpole.common.utils.TimeCounter;
import com.tencent.southpole.welfare.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jce.southpole.GPassGameZoneRecharge;
import jce.southpole.GPassGameZoneRechargeItem;

public class GPassGameZoneItemRechargeUtils {

    /**
     * Reads the first digit run of money as an int, or 0 when there is none. For example, "50
     * yuan" gives 50. The time taken is logged.
     */
    private static int getRealRechargeMoney(GPassGameZoneRecharge data) {
        TimeCounter timeCounter = new TimeCounter();
        int chargeMoney = 0;
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(data.money);

        if (m.find()) {
            chargeMoney = Integer.parseInt(m.group(0));
        }

        timeCounter.printConsumedTime("GPassGameZoneItemRechargeUtils", "compute real charge money");
        return chargeMoney;
    }


    public static String iconUrl(GPassGameZoneRecharge data, int index){
        GPassGameZoneRechargeItem item =data.coinItems.get(index);
        int chargeMoney = getRealRechargeMoney(data);
        // Example: status 2, tier money 100 and 120 charged give the open icon. Any other status
        // stays closed whatever the amount.
        if (item.status != 2 || chargeMoney < item.money) {
            return item.boxCloseIcon;
        }
        return item.boxOpenIcon;
    }

    /**
     * Status 0 is the only status that gets C32, and it is also the only one for which btnEnabled
     * returns true. Every other status gets C4_L.
     */
    public static int btnTextColor(GPassGameZoneRecharge data, Context context, int index) {
        GPassGameZoneRechargeItem item =data.coinItems.get(index);
        if (item.status == 0) {
            return context.getColor(R.color.C32);
        } else {
            return context.getColor(R.color.C4_L);
        }
    }

    public static String btnText(GPassGameZoneRecharge data, int index) {
       return data.coinItems.get(index).btnText;
    }

    public static boolean btnEnabled(GPassGameZoneRecharge data, int index) {
        return data.coinItems.get(index).status == 0;
    }

    /**
     * Returns 0 to 3, the count of consecutive reached tiers from the first, testing the highest
     * first. It needs at least three coinItems once tier 0 is reached.
     */
    public static int progress(GPassGameZoneRecharge data) {
        int chargeMoney = getRealRechargeMoney(data);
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

    /**
     * The charged pattern receives the money string, so its specifier must accept a String or
     * String.format throws.
     */
    public static  SpannableString chargedMoney(GPassGameZoneRecharge data, String charged) {
        return GPassHtmlUtils.htmlStr(String.format(charged, data.money));
    }

    /**
     * This pattern receives the tier's numeric money, not the charged text, so it needs a
     * numeric-compatible specifier.
     */
    public static SpannableString needChargeMoney(GPassGameZoneRecharge data, String needCharge, int index) {
        return GPassHtmlUtils.htmlStr(String.format(needCharge, data.coinItems.get(index).money));
    }

    public static int textColor(GPassGameZoneRecharge data, Context context, int index) {
        GPassGameZoneRechargeItem item = data.coinItems.get(index);
        int chargeMoney = getRealRechargeMoney(data);
        // Status is ignored here. A tier whose amount is met shows C31 even when its status is not
        // 2, unlike iconUrl.
        if (chargeMoney < item.money) {
            return context.getColor(R.color.C32);
        }
        return context.getColor(R.color.C31);
    }

    public static Drawable textBackground(GPassGameZoneRecharge data, Context cxt, int index, Drawable light, Drawable dark) {
        GPassGameZoneRechargeItem item = data.coinItems.get(index);
        int chargeMoney = getRealRechargeMoney(data);
        // The caller supplies both drawables. Reaching the tier exactly counts, so 50 charged
        // against 50 gives light.
        return chargeMoney < item.money ? dark : light;
    }
}
