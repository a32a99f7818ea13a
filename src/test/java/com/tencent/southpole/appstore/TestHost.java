/*
 * Builds the simulated phone the app's tests run on and drives it as a person and the system
 * would. A test calls startServer first, so the base-URL system properties point at the local
 * server. It then calls boot, which must run before anything else asks for the application,
 * because the TMS core has to be installed and bindable when the application's onCreate binds it.
 * The other helpers act on that booted application: wifi, install, agree and screenOff change
 * device state, startShown and next open screens, click and texts walk view trees, and settle lets
 * background threads and the main looper catch up between steps.
 */
package com.tencent.southpole.appstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.mia.tms.AntarcticManagerService;
import com.tencent.southpole.common.model.download.DownloadService;
import com.tencent.southpole.common.model.predownload.service.PreDownloadService;
import com.tencent.southpole.server.StoreServer;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * What a device gives the app and Robolectric leaves out: shared storage, the phone's TMS core
 * (stubs/com/tencent/mia/tms), and bindings to the
 * app's own services that are bound by action (DownloadService, PreDownloadService). Also the
 * store's server replacement on 127.0.0.1, with the app's base-URL settings pointed at it.
 */
public final class TestHost {

    private TestHost() {
    }

    /** Starts the server and sets the app's base URLs; call before the application is created. */
    public static StoreServer startServer() {
        StoreServer server = new StoreServer();
        String url = server.start();
        // The API and COS URLs take the base without its last character, the ad URL takes it
        // whole, and the others append a path with no leading slash, so the base is expected to
        // end in a slash: for a base ending in /, the API URL is that base without the slash and
        // the report URL is the base followed by report/.
        System.setProperty("appstore.api.url", url.substring(0, url.length() - 1));
        System.setProperty("appstore.ad.url", url);
        System.setProperty("appstore.cos.url", url.substring(0, url.length() - 1));
        System.setProperty("cos.endpoint.url", url + "cos/files/");
        System.setProperty("appstore.report.url", url + "report/");
        return server;
    }

    /** Creates the application (tests run with @LazyApplication) on a device with storage. */
    public static Application boot() {
        // Added before the application is created, so shared storage already exists whenever the
        // app first looks for it.
        ShadowEnvironment.addExternalDir("emulated");
        // Installed before getApplication, which creates the application under @LazyApplication;
        // the application's onCreate binds the TMS core, so its package and binding must already
        // be registered.
        ServiceController<AntarcticManagerService> tms = installTmsCore();
        Application app = RuntimeEnvironment.getApplication();
        // The TMS service's onCreate runs only now, after the application exists, on the same
        // instance whose binder was registered.
        tms.create();
        // Bindings by action go through the application's shadow, so they can only be registered
        // after the application is created.
        bind(app, "com.tencent.southpole.appstore.download", DownloadService.class);
        bind(app, "com.tencent.southpole.appstore.predownload", PreDownloadService.class);
        sign(app);
        return app;
    }

    /** Gives the store's package its signing certificate, as an installed APK has. */
    private static void sign(Application app) {
        // The app's own package is already in the package manager; its certificate becomes a
        // single signature built from the package name's UTF-8 bytes, so every boot gives the same
        // one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(app.getPackageName().getBytes(StandardCharsets.UTF_8))};
    }

    /** Puts the device on a Wi-Fi network that the system has validated (reaches the internet). */
    public static void wifi(Application app) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Active network: a connected Wi-Fi NetworkInfo with subtype 0 that reports itself
        // available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to whatever network getActiveNetwork reports once the info
        // above is set, so code that checks the active network sees both the Wi-Fi transport and
        // VALIDATED, matching the connected NetworkInfo.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Runs the service of the type as Android does once the app has started it: creates it, hands
     * it the start command, and binds it to the app's bindings by component. Null if the app has
     * not started it.
     */
    public static <T extends Service> T started(Application app, Class<T> type) {
        // Drains the queue of started-service intents: every intent read is consumed, so intents
        // for other services queued before the match are lost to later callers, and a null read
        // ends the loop.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Implicit intents with no component are skipped; the match is on the component's
            // class name only.
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                // Flags 0 and start id 1, as for the service's first start.
                T service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
                // The binding is keyed on an explicit Intent(app, type), so a later bindService by
                // component receives this instance's binder instead of creating a second service.
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                        new Intent(app, type), intent.getComponent(), service.onBind(intent));
                return service;
            }
        }
        // Reached when no queued intent names the type, including when nothing was started at all.
        return null;
    }

    /**
     * The person leaves the store for another app and turns the screen off: the store's process
     * leaves the foreground, the keyguard locks and the system broadcasts ACTION_SCREEN_OFF.
     */
    public static void screenOff(Application app) {
        // The store's own process, identified by its package name and this process's pid.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[] {app.getPackageName()});
        // IMPORTANCE_CACHED reports the process as neither foreground nor visible.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // setProcesses replaces the whole list, so the store's process is the only one reported.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(
                Collections.singletonList(process));
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        // The broadcast is sent last, so receivers that react to screen-off already see the
        // process in the background and the keyguard locked.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    }

    /**
     * WallpaperManager for the host (robolectric.properties): Robolectric's own shadow of it needs
     * a class that SDK 35 lacks. No wallpaper file is set, as on a device with its built-in one.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {

        @Implementation
        protected ParcelFileDescriptor getWallpaperFile(int which) {
            // Returns null for every which value: no wallpaper file is reported.
            return null;
        }
    }

    /**
     * The phone's TMS core (com.tencent.mia.tms, a system app), which the application binds in its
     * onCreate: installed, and its AntarcticManagerService bindable, before the application is
     * created. The service is created (onCreate) once the application is.
     */
    private static ServiceController<AntarcticManagerService> installTmsCore() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mia.tms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // A bare system package: only its name and FLAG_SYSTEM are set.
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        // the package list is the package manager's shared state, there before any context
        new ShadowPackageManager().installPackage(info);
        // Explicit intent to the service class inside the TMS package; its component is the key of
        // the binding registered below.
        Intent intent = new Intent().setClassName(info.packageName, AntarcticManagerService.class.getName());
        // Instantiated directly rather than through Robolectric.buildService, so no lifecycle
        // method has run when onBind is called below.
        AntarcticManagerService service = new AntarcticManagerService();
        // what ShadowApplication.setComponentNameAndServiceForBindServiceForIntent does, without an application
        ReflectionHelpers.callInstanceMethod(Shadow.extract(ShadowInstrumentation.getInstrumentation()),
                "setComponentNameAndServiceForBindServiceForIntent", ClassParameter.from(Intent.class, intent),
                ClassParameter.from(ComponentName.class, intent.getComponent()),
                ClassParameter.from(IBinder.class, service.onBind(intent)));
        // The controller wraps this same instance, so boot's create() runs onCreate on the service
        // whose binder is already registered.
        return ServiceController.of(service, intent);
    }

    /**
     * Registers an app service bound by an implicit intent: the key is the action plus the app's
     * package, the reported component is the app's own class, and the service runs onCreate before
     * its binder is taken.
     */
    private static void bind(Application app, String action, Class<? extends Service> type) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app, type), service.onBind(intent));
    }

    /** Installs a user app (no system flag) of the given label and version, as a device reports it. */
    public static void install(Application app, String pkg, String label, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        // versionName mirrors the code, so a versionCode of 812 gives "812".
        info.versionName = String.valueOf(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // Follows the /data/app/<pkg>/base.apk layout; for com.example.chatline it is
        // /data/app/com.example.chatline/base.apk.
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        // No flags are set on the ApplicationInfo, so FLAG_SYSTEM is absent and the package counts
        // as a user app.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * What a person does on the first start: allows all-files access in the settings and taps
     * "agree" in the statement dialog.
     */
    public static void agree(Application app) {
        // All-files access is granted first, for the app's uid and package, so it is already in
        // place when the agree tap triggers what follows.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The shown-dialog list may hold dialogs no longer on screen; isShowing filters them, and
        // each showing dialog gets one click search for the agree string.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                click(dialog.getWindow().getDecorView(), app.getString(R.string.agree));
            }
        }
    }

    /**
     * Starts the activity with its window visible from the moment it is added, as the window
     * manager does on a device (Robolectric leaves app visibility off, so views report window
     * visibility GONE). The window is added and made
     * visible before anything the app has posted meanwhile runs.
     */
    public static <T extends Activity> T startShown(Class<T> type) {
        // Runs the lifecycle up to resumed but without visible(); the window work below is done by
        // hand first.
        ActivityController<T> controller = Robolectric.buildActivity(type).create().start().postCreate(null).resume();
        T activity = controller.get();
        // runPaused holds the main looper, so runnables posted during resume or by the steps
        // inside wait until the window has been added and made visible.
        shadowOf(Looper.getMainLooper()).runPaused(() -> {
            activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            // Activity.makeVisible works on the activity's mDecor field, so that field is set to
            // the window's decor view first.
            ReflectionHelpers.setField(activity, "mDecor", activity.getWindow().getDecorView());
            ReflectionHelpers.callInstanceMethod(activity, "makeVisible");
            // Once makeVisible has added the window, the decor view's parent is its view root;
            // setting its mAppVisible flag stops views from reporting window visibility GONE.
            ReflectionHelpers.setField(activity.getWindow().getDecorView().getParent(), "mAppVisible", true);
        });
        // The controller's visible() and topActivityResumed(true) then run on the prepared window
        // before the activity is returned.
        return controller.visible().topActivityResumed(true).get();
    }

    /** Opens the screen the activity started last, as Android would. */
    public static Activity next(Activity from) throws Exception {
        // Consumes the next started-activity intent of from; if nothing was started it is null and
        // the next statement throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name, so the intent must be explicit; setup
        // runs create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // Lets the new screen's loading finish before the screen is handed back.
        settle();
        return activity;
    }

    /**
     * Searches depth-first in child order and clicks the first TextView, Buttons included, whose
     * text has the same characters, returning true when that click ran a listener. A match whose
     * performClick returns false does not end the search, so a later match can still be clicked.
     * Unlike texts, it does not check visibility.
     */
    public static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every text shown under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE hides its whole subtree: a layout holding a visible TextView
        // A and a GONE TextView B gives A followed by one line break.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                // Any TextView counts, including Buttons and EditTexts.
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    out.append(texts(group.getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** Lets the app's background work and the server answer, and runs what they post. */
    public static void settle() throws InterruptedException {
        // Eight rounds of a real 150 ms sleep, for background threads and the server, followed by
        // 500 ms of main-looper time, for what they posted; that is about 1.2 s of wall time and 4
        // s of looper time in all. Work that takes longer is not waited for.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(150);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }
}
