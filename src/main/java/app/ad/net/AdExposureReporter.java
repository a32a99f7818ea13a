/*
 * Fires exposure-tracking URLs as plain GET requests on its own OkHttpClient, without the ad API
 * client's DNS resolver or 5-second timeouts. Empty URLs are logged and dropped. Other URLs are
 * sent from a task posted through AdMainThread, and each response is closed without being read.
 */
package app.ad.net;

import android.text.TextUtils;

import app.ad.util.AdMainThread;
import app.lazy.LazyHolder;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AdExposureReporter {
    public static LazyHolder<AdExposureReporter> factory = new LazyHolder<AdExposureReporter>() {
        @Override
        public AdExposureReporter create() {
            return new AdExposureReporter();
        }
    };
    public OkHttpClient client = new OkHttpClient();

    public AdExposureReporter() {
    }

    public void reportExposure(final String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.e("AmsUrlExposure url empty");
        } else {
            AdMainThread.post(new Runnable() {
                public void run() {
                    AdExposureReporter.this.sendGet(url);
                }
            });
        }
    }

    public final void sendGet(String url) {
        this.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                // Failures are only printed, and the URL is not retried.
                e.printStackTrace();
            }

            public void onResponse(Call call, Response response) {
                // Closing releases the connection; the status and body are not examined.
                response.close();
            }
        });
    }
}
