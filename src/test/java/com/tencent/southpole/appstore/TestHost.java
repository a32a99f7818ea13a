package com.tencent.southpole.appstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.tencent.southpole.common.model.download.DownloadService;
import com.tencent.southpole.common.model.predownload.service.PreDownloadService;
import com.tencent.southpole.server.StoreServer;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What a device gives the app and Robolectric leaves out: shared storage, and bindings to the
 * app's own services that are bound by action (DownloadService, PreDownloadService). Also the
 * store's server replacement on 127.0.0.1, with the app's base-URL settings pointed at it.
 */
final class TestHost {

    private TestHost() {
    }

    /** Starts the server and sets the app's base URLs; call before the application is created. */
    static StoreServer startServer() {
        StoreServer server = new StoreServer();
        String url = server.start();
        System.setProperty("appstore.api.url", url.substring(0, url.length() - 1));
        System.setProperty("appstore.ad.url", url);
        return server;
    }

    /** Creates the application (tests run with @LazyApplication) on a device with storage. */
    static Application boot() {
        ShadowEnvironment.addExternalDir("emulated");
        Application app = RuntimeEnvironment.getApplication();
        bind(app, "com.tencent.southpole.appstore.download", DownloadService.class);
        bind(app, "com.tencent.southpole.appstore.predownload", PreDownloadService.class);
        return app;
    }

    private static void bind(Application app, String action, Class<? extends Service> type) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app, type), service.onBind(intent));
    }

    /** Lets the app's background work and the server answer, and runs what they post. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            Thread.sleep(150);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }
}
