/*
 * Builds the full set of card adapter delegates used to render smart cards, in one fixed order.
 * Each call creates new delegate instances in a new list, so callers never share delegate objects.
 * The only runtime input is the welfare setting, read at call time. It decides whether the four
 * 400xx delegates are included, which gives 39 delegates when it is on and 35 when it is off. Two
 * of the entries are the same delegate class built with different tag constants.
 */
package com.tencent.southpole.appstore.card.common

import com.tencent.southpole.appstore.card.card_10001.Card_Delegate_10001
import com.tencent.southpole.appstore.card.card_10002.Card_Delegate_10002
import com.tencent.southpole.appstore.card.card_10002.Card_Delegate_10003
import com.tencent.southpole.appstore.card.card_10002.Card_Delegate_10022
import com.tencent.southpole.appstore.card.card_10004.Card_Delegate_10004
import com.tencent.southpole.appstore.card.card_10006.Card_Delegate_10006
import com.tencent.southpole.appstore.card.card_10007.Card_Delegate_10007
import com.tencent.southpole.appstore.card.card_10009.Card_Delegate_10009
import com.tencent.southpole.appstore.card.card_10012.Card_Delegate_10012
import com.tencent.southpole.appstore.card.card_10013.Card_Delegate_10013
import com.tencent.southpole.appstore.card.card_10014.Card_Delegate_10014
import com.tencent.southpole.appstore.card.card_10015.Card_Delegate_10015
import com.tencent.southpole.appstore.card.card_10016.Card_Delegate_10016
import com.tencent.southpole.appstore.card.card_10017.Card_Delegate_10017
import com.tencent.southpole.appstore.card.card_10018.Card_Delegate_10018
import com.tencent.southpole.appstore.card.card_10019.Card_Delegate_10019
import com.tencent.southpole.appstore.card.card_10020.Card_Delegate_10020
import com.tencent.southpole.appstore.card.card_10021.Card_Delegate_10021
import com.tencent.southpole.appstore.card.card_10024.Card_Delegate_10024
import com.tencent.southpole.appstore.card.card_10025.Card_Delegate_10025
import com.tencent.southpole.appstore.card.card_10026.Card_Delegate_10026
import com.tencent.southpole.appstore.card.card_10027.Card_Delegate_10027
import com.tencent.southpole.appstore.card.card_20001.Card_Delegate_20001
import com.tencent.southpole.appstore.card.card_20002.Card_Delegate_20002
import com.tencent.southpole.appstore.card.card_30001.Card_Delegate_30001
import com.tencent.southpole.appstore.card.card_30003.Card_Delegate_30003
import com.tencent.southpole.appstore.card.card_30004.Card_Delegate_30004
import com.tencent.southpole.appstore.card.card_30005.Card_Delegate_30005
import com.tencent.southpole.appstore.card.card_40001.Card_Delegate_40001
import com.tencent.southpole.appstore.card.card_40002.Card_Delegate_40002
import com.tencent.southpole.appstore.card.card_40003.Card_Delegate_40003
import com.tencent.southpole.appstore.card.card_40004.Card_Delegate_40004
import com.tencent.southpole.appstore.card.card_50001.Card_Delegate_50001
import com.tencent.southpole.appstore.card.card_60001.Card_Delegate_60001
import com.tencent.southpole.appstore.card.card_60002.Card_Delegate_60002
import com.tencent.southpole.appstore.card.card_70001.Card_Delegate_70001
import com.tencent.southpole.appstore.card.card_90001.Card_Delegate_90001
import com.tencent.southpole.appstore.card.card_90002.Card_Delegate_90002
import com.tencent.southpole.common.ui.widget.smartcard.base.delegate.CardAdapterDelegate
import com.tencent.southpole.common.utils.SettingUtils

/**
 * Holds no instance state; all behaviour sits in the companion object.
 */
class SmartCardConfig {

    companion object {
        /**
         * Returns a new ArrayList filled in insertion order on every call, so a caller can change
         * its own copy without affecting other callers. The welfare setting is read once per call,
         * so later changes to it apply only to lists built afterwards.
         */
        fun getAllAdapterDelegate():List<CardAdapterDelegate<*,*>>{
            return arrayListOf<CardAdapterDelegate<*,*>>().apply {
                add(Card_Delegate_10001())
                add(Card_Delegate_10002())
                add(Card_Delegate_10003())
                add(Card_Delegate_10004())
                add(Card_Delegate_10006())
                add(Card_Delegate_10007())
                // Built with the argument false; Card_Delegate_10027 below is also built with
                // false, and every other delegate uses a no-argument constructor except the two
                // Card_Delegate_10014 entries.
                add(Card_Delegate_10009(false))
                add(Card_Delegate_10026())
                add(Card_Delegate_10012())
                add(Card_Delegate_10013())
                // The same class is registered twice, once with TAG_10014 and once with TAG_10005,
                // so one implementation backs two list entries that differ only in the tag passed
                // in.
                add(Card_Delegate_10014(Card_Delegate_10014.TAG_10014))
                add(Card_Delegate_10014(Card_Delegate_10014.TAG_10005))
                add(Card_Delegate_10015())
                add(Card_Delegate_10016())
                add(Card_Delegate_10017())
                add(Card_Delegate_10018())
                add(Card_Delegate_10019())
                add(Card_Delegate_10020())
                add(Card_Delegate_10021())
                add(Card_Delegate_10022())
                add(Card_Delegate_10024())
                add(Card_Delegate_10025())
                add(Card_Delegate_10027(false))
                add(Card_Delegate_20001())
                add(Card_Delegate_20002())
                // When isWelfareEnable is false, the four delegates 40001 to 40004 are skipped and
                // the list shrinks from 39 to 35 entries. The entries after this block keep their
                // relative order in both cases.
                if (SettingUtils.getInstance().isWelfareEnable) {
                    add(Card_Delegate_40001())
                    add(Card_Delegate_40002())
                    add(Card_Delegate_40003())
                    add(Card_Delegate_40004())
                }
                add(Card_Delegate_30001())
                add(Card_Delegate_30003())
                add(Card_Delegate_30004())
                add(Card_Delegate_30005())
                add(Card_Delegate_50001())
                add(Card_Delegate_60001())
                add(Card_Delegate_60002())
                add(Card_Delegate_70001())
                add(Card_Delegate_90001())
                add(Card_Delegate_90002())
            }
        }
    }

}
