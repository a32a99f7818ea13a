package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.server.StoreServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BaseWebActivityTest {

    private static StoreServer server;

    @BeforeClass
    public static void startServer() {
        server = TestHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void webLoadsTheLinkedPageAndShowsTheLinksTitle() throws Exception {
        Application app = TestHost.boot();
        File file = File.createTempFile("help", ".html");
        Files.write(file.toPath(), "<html><body>Help</body></html>".getBytes(StandardCharsets.UTF_8));
        String page = Uri.fromFile(file).toString();
        Activity web = open(app, "sppage://web?url_key=" + Uri.encode(page) + "&title_key=" + Uri.encode("Store Help"));
        assertEquals(BaseWebActivity.class, web.getClass());
        WebView view = findWebView(web.getWindow().getDecorView());
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // Robolectric has no web engine: report what one reports for a page without a <title>
        view.getWebChromeClient().onReceivedTitle(view, "");
        String shown = TestHost.texts(web.findViewById(R.id.action_bar));
        assertTrue(shown, shown.contains("Store Help"));
    }

    private static Activity open(Application app, String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestHost.settle();
        TestHost.agree(app);
        TestHost.settle();
        return TestHost.next(splash);
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
