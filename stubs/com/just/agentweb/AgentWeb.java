// Stand-in for AgentWeb's AgentWeb: builds a WebView (with a thin progress bar and an error page) into
// a parent view, applies the settings and clients it is given, loads the URL, and offers back
// navigation, JavaScript calls, JavaScript interfaces and the web view's pause / resume / destroy.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.Locale;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK,
        STRICT_CHECK
    }

    private final Activity mActivity;
    private final ViewGroup mParent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private final int mIndicatorColor;
    private final int mIndicatorHeightDp;
    private final IAgentWebSettings mSettings;
    private final WebViewClient mWebViewClient;
    private final WebChromeClient mWebChromeClient;
    private final int mErrorLayout;
    private final int mErrorClickId;
    private final SecurityType mSecurityType;
    private final DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
    private final boolean mInterceptUnknownUrl;

    private FrameLayout mFrame;
    private WebView mWebView;
    private View mIndicator;
    private View mErrorView;
    private boolean mErrorThisLoad;

    private final JsAccessEntrace mJsAccessEntrace = new JsAccessEntrace();
    private final JsInterfaceHolder mJsInterfaceHolder = new JsInterfaceHolder();
    private final WebCreator mWebCreator = new WebCreator();
    private final WebLifeCycle mWebLifeCycle = new WebLifeCycle();

    private AgentWeb(CommonBuilder builder) {
        mActivity = builder.mActivity;
        mParent = builder.mParent;
        mLayoutParams = builder.mLayoutParams;
        mIndicatorColor = builder.mIndicatorColor;
        mIndicatorHeightDp = builder.mIndicatorHeightDp;
        mSettings = builder.mSettings != null ? builder.mSettings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        mWebViewClient = builder.mWebViewClient != null ? builder.mWebViewClient : new WebViewClient();
        mWebChromeClient = builder.mWebChromeClient != null ? builder.mWebChromeClient : new WebChromeClient();
        mErrorLayout = builder.mErrorLayout;
        mErrorClickId = builder.mErrorClickId;
        mSecurityType = builder.mSecurityType;
        mOpenOtherPageWays = builder.mOpenOtherPageWays;
        mInterceptUnknownUrl = builder.mInterceptUnknownUrl;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    // Builds the views and applies settings and clients; done once, before the first load.
    private void ready() {
        if (mWebView != null) {
            return;
        }
        mFrame = new FrameLayout(mActivity);
        mWebView = new WebView(mActivity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mIndicatorHeightDp > 0) {
            int height = (int) (mIndicatorHeightDp * mActivity.getResources().getDisplayMetrics().density + 0.5f);
            mIndicator = new View(mActivity);
            mIndicator.setBackgroundColor(mIndicatorColor);
            mIndicator.setPivotX(0);
            mIndicator.setScaleX(0);
            mIndicator.setVisibility(View.GONE);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        if (mLayoutParams != null) {
            mParent.addView(mFrame, mLayoutParams);
        } else {
            mParent.addView(mFrame);
        }
        mSettings.toSetting(mWebView);
        mWebViewClient.mAgentWeb = this;
        mWebChromeClient.mAgentWeb = this;
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        if (mSettings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) mSettings).bindAgentWeb(this);
        }
    }

    private void go(String url) {
        ready();
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /** Goes back one page in the web view's history; false when there is none. */
    public boolean back() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    // ---- called by the clients ----

    void setProgress(int progress) {
        if (mIndicator == null) {
            return;
        }
        if (progress >= 100) {
            mIndicator.setScaleX(1f);
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setScaleX(Math.max(progress, 0) / 100f);
        }
    }

    void onPageStarted() {
        mErrorThisLoad = false;
        setProgress(0);
    }

    void onPageFinished() {
        setProgress(100);
        if (!mErrorThisLoad && mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    void onMainFrameError() {
        mErrorThisLoad = true;
        if (mErrorLayout == 0 || mFrame == null) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, mFrame, false);
            View clickView = mErrorClickId == -1 ? mErrorView : mErrorView.findViewById(mErrorClickId);
            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorView.setVisibility(View.GONE);
                        mWebView.reload();
                    }
                });
            }
            mFrame.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.bringToFront();
    }

    /** Returns true when the web view must not load the URL itself (another app's link). */
    boolean handleOtherUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("about:")
                || lower.startsWith("javascript:") || lower.startsWith("data:") || lower.startsWith("blob:")) {
            return false;
        }
        final Intent intent;
        try {
            if (lower.startsWith("intent:")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
        } catch (URISyntaxException e) {
            return mInterceptUnknownUrl;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            return mInterceptUnknownUrl;
        }
        switch (mOpenOtherPageWays) {
            case DERECT:
                startOther(intent);
                break;
            case ASK:
                new AlertDialog.Builder(mActivity)
                        .setMessage("即将离开当前页面，打开其他应用")
                        .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startOther(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
        return true;
    }

    private void startOther(Intent intent) {
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // the app went away since the link was resolved
        }
    }

    private void runOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else if (mWebView != null) {
            mWebView.post(runnable);
        }
    }

    // ---- parts ----

    /** Calls JavaScript functions of the loaded page. */
    public final class JsAccessEntrace {

        public void quickCallJs(String method) {
            quickCallJs(method, new String[0]);
        }

        /** Calls method('p1','p2',...) in the page, each parameter passed as a string. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                String param = params[i] == null ? "" : params[i];
                js.append('\'').append(param.replace("\\", "\\\\").replace("'", "\\'")).append('\'');
            }
            js.append(')');
            final String script = js.toString();
            runOnUi(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.evaluateJavascript(script, null);
                    }
                }
            });
        }
    }

    /** Adds Java objects that the page's JavaScript can call. */
    public final class JsInterfaceHolder {

        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (mSecurityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
                throw new IllegalArgumentException("object " + name + " has no @JavascriptInterface method");
            }
            if (mWebView != null) {
                mWebView.addJavascriptInterface(object, name);
            }
            return this;
        }

        private boolean hasJavascriptInterface(Object object) {
            for (Method method : object.getClass().getMethods()) {
                if (method.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Gives the web view that was built. */
    public final class WebCreator {

        public WebView getWebView() {
            return mWebView;
        }
    }

    /** Passes the screen's pause / resume / destroy on to the web view. */
    public final class WebLifeCycle {

        public void onPause() {
            if (mWebView != null) {
                // Only the web view's own onPause is called here, whereas AgentWeb's lifecycle
                // also calls pauseTimers, which pauses JavaScript timers for every web view in the
                // process.
                mWebView.onPause();
            }
        }

        public void onResume() {
            if (mWebView != null) {
                // Only onResume is called here, whereas AgentWeb's lifecycle also calls
                // resumeTimers to restart the timers that pauseTimers stopped.
                mWebView.onResume();
            }
        }

        public void onDestroy() {
            if (mWebView == null) {
                return;
            }
            mWebView.stopLoading();
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    // ---- builders ----

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, parent, layoutParams));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            mBuilder = builder;
        }

        /** A progress bar of the given colour and height (in dp) across the top of the page. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            mBuilder.mIndicatorColor = color;
            mBuilder.mIndicatorHeightDp = heightDp;
            return mBuilder;
        }
    }

    public static final class CommonBuilder {
        private final Activity mActivity;
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mLayoutParams;
        private int mIndicatorColor;
        private int mIndicatorHeightDp;
        private IAgentWebSettings mSettings;
        private WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;
        private int mErrorLayout;
        private int mErrorClickId = -1;
        private SecurityType mSecurityType = SecurityType.DEFAULT_CHECK;
        private DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        private boolean mInterceptUnknownUrl;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mActivity = activity;
            mParent = parent;
            mLayoutParams = layoutParams;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            mSettings = settings;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        /** The page shown when the main page fails to load; a click on clickViewId (-1: anywhere) reloads. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            mErrorLayout = layoutRes;
            mErrorClickId = clickViewId;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            mSecurityType = securityType;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            mOpenOtherPageWays = openOtherPageWays;
            return this;
        }

        /** Links of schemes no app handles are not loaded at all. */
        public CommonBuilder interceptUnkownUrl() {
            mInterceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            mAgentWeb.ready();
            return this;
        }

        public AgentWeb go(String url) {
            mAgentWeb.go(url);
            return mAgentWeb;
        }
    }
}
