/*
 * Answers the game gift request with a JSON list of the caller's gifts. execute checks the welfare
 * setting first. When it is on, the base request runs with a fixed GetHomeInfoReq and the welfare
 * service's getHomeInfo. When it is off, execute answers at once with an empty list or a forbid
 * code, depending on the manufacturer and the calling package. formatResponse keeps only gifts
 * with status 0, fills in missing items from intro, and drops games left with no gifts.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context
import androidx.lifecycle.LiveData
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.sdk.ICommonResponse
import com.tencent.southpole.appstore.service.BaseSDKCommonRequest
import com.tencent.southpole.appstore.service.safeResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GetHomeInfoReq
import jce.southpole.HomeInfo

class SDKGameGiftInfo(context: Context) :
    BaseSDKCommonRequest<GetHomeInfoReq, HomeInfo>("REQ_GAME_GIFT_INFO", context, needResume = true) {

    override val requestUtil: (GetHomeInfoReq) -> LiveData<ApiResponse<HomeInfo>>
        get() = ApiRepository.welfareService()::getHomeInfo

    /**
     * paramsJson is ignored, so every call asks for the same home info.
     */
    override fun parseRequest(paramsJson: String?): GetHomeInfoReq {
        return GetHomeInfoReq(null)
    }

    override fun formatResponse(req: GetHomeInfoReq?, t: HomeInfo): String {
        // Serializing myGifts and parsing the result back turns the HomeInfo entries into
        // GameGifts.Info objects whose gifts can be changed.
        val originGameInfos = GsonUtils.spGson.fromJson<List<GameGifts.Info>>(
            GsonUtils.spGson.toJson(t.myGifts)
        )
        originGameInfos.forEach { gameInfo ->
            // 过滤没领的礼包
            gameInfo.gifts = gameInfo.gifts.filter { gift ->
                gift.giftStatus == 0
            }
            gameInfo.gifts.forEach { gift ->
                if (gift.giftItems.isNullOrEmpty()) { // 没有 giftItems 时用 intro 补一项
                    // A null intro gives an item named "", and intro is then cleared so the text
                    // appears only once, in giftItems.
                    gift.giftItems = mutableListOf(GameGifts.GiftItem().apply { this.name = gift.intro ?: "" })
                    gift.intro = null
                }
            }
        }

        val gameGiftResponse = GameGifts().apply {
            // Example: game A has gifts of status 0 and 1, and game B has only status 1. The
            // result is infos = [A with one gift] and giftsStatus 0. If B were the only game,
            // infos would be empty and giftsStatus would be 1. An empty myGifts gives empty infos
            // and giftsStatus 0.
            this.infos = originGameInfos.filter { info ->
                info.gifts.isNotEmpty()
            }
            // 有礼包但都已领取时 giftsStatus 为 1
            this.giftsStatus = if (this.infos.isEmpty() && originGameInfos.isNotEmpty()) 1 else 0
        }
        return GsonUtils.spGson.toJson(gameGiftResponse)
    }

    @Throws(InterruptedException::class)
    override fun execute(
        requestJson: String?,
        callback: ICommonResponse?,
        supportCtaResume: Boolean,
        callingUid: Int
    ) {
        Log.d(TAG, "execute from $callingUid")
        if (SettingUtils.getInstance().isWelfareEnable) {
            super.execute(requestJson, callback, supportCtaResume, callingUid)
        } else {
            if (ModelUtils.getManufacturer() == SupportManufacturer.SHARK) { // 福利开关关闭时，仅对 com.miui.home 返回空礼包数据
                // If the UID maps to no packages, the call returns null, the comparison is not
                // true, and the caller gets the forbid code.
                if (context.packageManager.getPackagesForUid(callingUid)?.contains("com.miui.home") == true) {
                    callback?.safeResponse(
                        TAG,
                        RequestMethodMap.RESP_CODE_OK,
                        GsonUtils.spGson.toJson(GameGifts().apply {
                            giftsStatus = 0
                            infos = emptyList()
                        })
                    )
                } else {
                    callback?.safeResponse(TAG, RequestMethodMap.RESP_CODE_USER_FORBID, "user forbid")
                }
            } else {
                callback?.safeResponse(TAG, RequestMethodMap.RESP_CODE_USER_FORBID, "user forbid")
            }
        }
    }

    /**
     * Returns true only for server codes -12, -7 and -6, and false for every other code.
     */
    override fun errorResume(serverCode: Int): Boolean {
        return serverCode == -12 || serverCode == -7 || serverCode == -6
    }


}
