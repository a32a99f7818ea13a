/*
 * Shows the single web page named by the launching intent's "url" extra in a WebView under a
 * transparent status bar. onCreate reads the extra, configures the WebView and loads the page.
 * When the extra is missing or empty, the layout shows with nothing loaded. ActivityWebViewClient
 * keeps navigation inside the WebView and logs load errors.
 */
package com.tencent.mia.advservice.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.logger.Logger;
import com.tencent.mia.advservice.api.R;

public class WebViewActivity extends AppCompatActivity {
    public static final String TAG = "WebViewActivity";

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // The translucent-status flag has to be cleared for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webView);
        //获取参数
        String url = null;
        // If reading the extra fails, the error is printed and url stays null, which skips loading
        // below.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                url = intent.getStringExtra("url");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Intent intent = getIntent();
            if (intent != null) {
                String title = intent.getStringExtra("title");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.t(TAG).d("url = " + url);

        // A null or empty url leaves the WebView unconfigured and blank.
        if (!TextUtils.isEmpty(url)) {
            //去掉js接口
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Removes any interface registered under this name before JavaScript is enabled
                // below, so page scripts cannot reach it.
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
            }

            WebSettings settings = webView.getSettings();
            // Pinch zoom stays available without on-screen zoom buttons. Wide viewport together
            // with overview mode scales the page to the screen width.
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // Scripts and DOM storage are on. All three kinds of file access are off, and nothing
            // is cached, so each visit fetches from the network.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAppCacheEnabled(false);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The client is set before loadUrl so its callbacks cover the first load as well. With
            // a client set, links followed in the page load in this WebView.
            webView.setWebViewClient(new ActivityWebViewClient());
            webView.loadUrl(url);
        }
    }

    /**
     * Adds only logging of resource and HTTP errors. The page-start and page-finish overrides keep
     * the default behaviour.
     */
    public class ActivityWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This is called for subresources as well as the main page, so a single failed image
            // also logs here.
            Logger.t(TAG).d("error = " + error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Logger.t(TAG).d("errorResponse = " + errorResponse);
        }
    }
}
