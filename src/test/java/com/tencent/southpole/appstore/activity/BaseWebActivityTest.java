/*
 * Opens the web deep link for a local HTML file and checks three things: the page is loaded, the
 * title given in the link is shown, and a download started from the page is handed to the system
 * as a view intent carrying the file's URL.
 */
package com.tencent.southpole.appstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.TestHost;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class BaseWebActivityTest extends AppTest {

    @Test
    public void webLoadsTheLinkedPageAndShowsTheLinksTitle() throws Exception {
        File file = File.createTempFile("help", ".html");
        Files.write(file.toPath(), "<html><body>Help</body></html>".getBytes(StandardCharsets.UTF_8));
        String page = Uri.fromFile(file).toString();
        // The file: URI and the title are each encoded as query values, so the URI's slashes and
        // colon stay inside url_key.
        Activity web = open("sppage://web?url_key=" + Uri.encode(page) + "&title_key=" + Uri.encode("Store Help"),
                BaseWebActivity.class);
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        // Robolectric's WebView records the URL it was asked to load instead of rendering it, so
        // the check is on that record.
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // Robolectric has no web engine: report what one reports for a page without a <title>
        view.getWebChromeClient().onReceivedTitle(view, "");
        String shown = TestHost.texts(web.findViewById(R.id.action_bar));
        assertTrue(shown, shown.contains("Store Help"));

        // a tap on the page's download link: the file's link is handed to the system, not the page's
        String apk = server().baseUrl() + "apk/com.example.quicknotes-305.apk";
        // The arguments are the URL, an empty user agent, the content disposition, the APK MIME
        // type and a length of 1024 bytes.
        shadowOf(view).getDownloadListener().onDownloadStart(apk, "", "attachment; filename=quicknotes.apk",
                "application/vnd.android.package-archive", 1024);
        Intent opened = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The view intent carries the APK URL unchanged as its data.
        assertEquals(apk, String.valueOf(opened.getData()));
    }
}
