/*
 * Builds a title-less share dialog with four target views and sends a web-page share to QQ, Qzone
 * or WeChat. Callers attach click listeners to the target views and, from them, call the share
 * method for that target, passing the SDK handle. The QQ and Qzone paths fill a Bundle and hand it
 * straight to the Tencent object. The WeChat path first loads the image with Glide, then sends the
 * request from the load callback with a 100×100 PNG thumbnail. Every public share method dismisses
 * the dialog itself.
 */
package com.tencent.southpole.widgets.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import com.tencent.southpole.widgets.R

import java.io.ByteArrayOutputStream

class ShareDialog(context: Context) : CustomDialog(context) {
    private var weZoneView: View? = null
    private var wechatView: View? = null
    private var qZoneView: View? = null
    private var qqView: View? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        hideDialogTitle()
        setDialogContentView(R.layout.share_layout)

        weZoneView = findViewById(R.id.share_wezone)
        wechatView = findViewById(R.id.share_wechat)
        qZoneView = findViewById(R.id.share_qzone)
        qqView = findViewById(R.id.share_qq)
    }

    fun setWeZoneViewClick(listener: View.OnClickListener) {
        weZoneView?.setOnClickListener(listener)
    }

    fun setWechatViewClick(listener: View.OnClickListener) {
        wechatView?.setOnClickListener(listener)
    }

    fun setQZoneViewClick(listener: View.OnClickListener) {
        qZoneView?.setOnClickListener(listener)
    }

    fun setQQViewClick(listener: View.OnClickListener) {
        qqView?.setOnClickListener(listener)
    }

    /**
     * A null qq handle skips the share but the dialog is still dismissed.
     */
    fun shareToQQ(qq: Tencent?, activity: Activity, title: String, summary: String, imgUrl: String, targetUrl: String) {
        val bundle = Bundle()
        bundle.putString("targetUrl", targetUrl)
        bundle.putString("title", title)
        bundle.putString("imageUrl", imgUrl)
        // A blank summary, empty or all whitespace, is replaced by the title, so the share always
        // carries some description text.
        if (summary.isBlank()) {
            bundle.putString("summary", title)
        } else {
            bundle.putString("summary", summary)
        }
        // Every callback is empty, so success, cancel and errors look the same to the caller.
        qq?.shareToQQ(activity, bundle, object : IUiListener {
            override fun onComplete(response: Any) {
            }

            override fun onCancel() {
            }

            override fun onError(e: UiError) {
            }

            override fun onWarning(code: Int) {
            }
        })

        dismiss()
    }

    fun shareToQzone(qq: Tencent?, activity: Activity, title: String, summary: String, imgUrl: String, targetUrl: String) {
        val bundle = Bundle()
        bundle.putString("targetUrl", targetUrl)
        bundle.putString("title", title)
        // Qzone takes the image as a list of URLs, so the single URL is wrapped in a one-element
        // list.
        val list = ArrayList<String>()
        list.add(imgUrl)
        bundle.putStringArrayList("imageUrl", list)
        if (summary.isBlank()) {
            bundle.putString("summary", title)
        } else {
            bundle.putString("summary", summary)
        }
        // 1: image-and-text share type
        bundle.putInt("req_type", 1)
        qq?.shareToQzone(activity, bundle, object : IUiListener {
            override fun onComplete(response: Any) {
            }

            override fun onCancel() {
            }

            override fun onError(e: UiError) {
            }

            override fun onWarning(code: Int) {
            }
        })

        dismiss()
    }

    /**
     * weZone true posts to the Timeline scene and false to a chat session. The request is sent
     * from the Glide callback, so this method returns before anything is sent.
     */
    fun shareToWeChat(api: IWXAPI?, weZone: Boolean, title: String, summary: String, imgUrl: String, targetUrl: String) {
        Log.d("share_debug", "shareToWeChat weZone:$weZone, imgUrl:$imgUrl, desc:$summary.")
        Glide.with(context).asBitmap().load(imgUrl).into(object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                Log.d("share_debug", "onLoadFailed.")
                // A failed load still shares, passing a null bitmap that shareToWechat replaces
                // with the bundled icon.
                shareToWechat(api, weZone, title, summary, null, targetUrl)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // No share is sent on clear; only a ready or a failed load sends a request.
                Log.d("share_debug", "onLoadCleared.")
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Log.d("share_debug", "onResourceReady.")
                shareToWechat(api, weZone, title, summary, resource, targetUrl)
            }
        })

        // Closes the dialog while the image is still loading; the request goes out later from one
        // of the callbacks above.
        dismiss()
    }

    private fun shareToWechat(api: IWXAPI?, weZone: Boolean, title: String, summary: String, bmp: Bitmap?, targetUrl: String) {
        Log.d("share_debug", "shareToWechat. bmp:$bmp.")
        val webPage = WXWebpageObject()
        webPage.webpageUrl = targetUrl
        val msg = WXMediaMessage(webPage)
        msg.title = title
        if (summary.isBlank()) {
            msg.description = title
        } else {
            msg.description = summary
        }

        // Fall back to the bundled WeChat icon when no image could be loaded
        val tmp = bmp ?: BitmapFactory.decodeResource(context.resources, R.drawable.icon_share_wechat)
        // Any source size is scaled to exactly 100×100 with filtering, so the aspect ratio is not
        // kept: a 400×200 image is squeezed to 100×100.
        val thumbBmp = Bitmap.createScaledBitmap(tmp, 100, 100, true)
        Log.d("share_debug", "shareToWechat. thumbBmp:$bmp. ${thumbBmp.byteCount}, ${thumbBmp.width}")

        // Recycling is safe here because thumbBmp is used only for these bytes. It is skipped when
        // createScaledBitmap returned the source bitmap itself, which can happen when the source
        // is already 100×100.
        msg.thumbData = bmpToByteArray(thumbBmp, thumbBmp !== tmp)
        val req = SendMessageToWX.Req()
        // The transaction id is the prefix followed by the current time in milliseconds.
        req.transaction = buildTransaction("img")
        req.message = msg
        if (weZone) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession
        }
        api?.sendReq(req)
    }

    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless and ignores the quality argument, so 100 changes nothing here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            // Recycling comes after compress because by then the pixels are already encoded into
            // the stream.
            bmp.recycle()
        }

        val result = output.toByteArray()
        // Closing a ByteArrayOutputStream has no effect, so the byte array copied out above stays
        // valid either way.
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d("share_debug", "bmpToByteArray. result:${result.size}.")
        return result
    }

    private fun buildTransaction(type: String?): String {
        // With a null type the id is the millisecond count alone.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

}
