/*
 * Binds a rich-text card by passing the HTML in its "text" entry to the layout's rich-text view,
 * with a built-in HTML sample used when that key is absent. Also defines a WebView client that
 * sends link navigation through the app router and, once a page finishes loading, runs a script
 * that scales every image to fit the view's width. TAG is handed to the base delegate as this card
 * type's key.
 */
package com.tencent.southpole.appstore.card.card_80001

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.Card80001Binding
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.log.Log

/**
 * 含有富文本的卡片
 */
class Card_Delegate_80001 : BindingAdapterDelegate<Map<String, String>>(TAG) {


    override fun getLayoutRes(): Int {
        return R.layout.card_80001
    }


    override fun setVariable(
        binding: ViewDataBinding,
        item: Map<String, String>,
        position: Int,
        diffData: Boolean
    ) {
        // getOrDefault returns the sample only when the key is missing; a present but empty value
        // is passed through as is.
        var testText =
            item.getOrDefault(
                "text", "<div><font size=\"4\" color=\"#797979\">就在不久前，体验服进行了一次比就只能通过抽奖获得了，但是这两个皮肤在最近的两个赛季都不会上架了，一个赛季三个月，两个赛季就是半年了，所以如果还没有获得这两个皮肤的话，需要赶紧加把劲了。</font></div>\n" +
                        "<div><font size=\"4\" color=\"#797979\">那么，下面我们就来熟悉一下这两位英雄</font></div></br>\n" +
                        "<div><img src=\"https://cdn.example/file/editor/sample.jpg\" /></div></br>\n" +
                        "<div><font size=\"4\" color=\"#797979\">【出装推荐】</font></div>\n" +
                        "<div><font size=\"4\" color=\"#797979\">法穿鞋+回响之杖+痛苦面具+博学者之怒+巫术法杖+法穿棒</font></div>\n" +
                        "<div><font size=\"4\" color=\"#797979\">以上就是本篇文章的全部内容了（文章内容仅代表个人观点）</font></div>\n" +
                        "<img style=\"width:1px;height:1px;border:none\" forstat=\"1\"\n" +
                        "    src=\"https://stat.example/img/stat?cid=sample&aid=1\"> "
            )

        val b = binding as Card80001Binding

        b.textview.setRichText(testText)

    }

    /**
     * Injects an inline script that walks every img element and sets maxWidth 100% and height
     * auto, so images shrink to the page width while keeping their aspect ratio.
     */
    private fun webViewImgReset(view: WebView) {
        view.loadUrl(
            "javascript: (                                                      " +
                    "function(){                                                           " +
                    "var objs = document.getElementsByTagName('img');                   " +
                    "for(var i=0; i<objs.length; i++)                                   " +
                    "{                                                                      " +
                    "var img = objs[i];                                                 " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';        " +
                    "}                                                               " +
                    "}                                                               " +
                    ")()                                                                "
        )
    }

    private inner class DetailWebViewClient(var context: Context) : WebViewClient() {
        /**
         * The newer overload hands the URL to the router wrapped as an sppage web page under
         * url_key, and returns true so the WebView does not load it itself. A null request turns
         * into the string "null".
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = "${request?.url}"
            Log.d(TAG, "shouldOverrideUrlLoading url = $url")
            Router.handleScheme(
                context,
                "sppage://web?url_key=$url"
            )
            return true
        }

        /**
         * Images are resized only after loading finishes, because the script needs the page's img
         * elements to exist.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            webViewImgReset(view)

        }

        /**
         * The older overload instead loads the URL in the same WebView and returns true to mark it
         * as handled.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    companion object {
        const val TAG = "80001"

        /**
         * Lazily converts -32 dp to pixels on first access, using the application context.
         */
        val paddingBottom: Int by lazy {
            PixelTool.dip2px(BaseApplication.getApplication(), -32f)
        }
    }


}
