// Stand-in for AgentWeb's IAgentWebSettings: applies settings to a web view and gives its WebSettings.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T> {

    T toSetting(WebView webView);

    WebSettings getWebSettings();
}
