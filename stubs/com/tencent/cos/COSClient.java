// Stand-in for the COS v4 SDK's COSClient: putObject uploads the request's file to the storage of
// the config's region (COSEndPoint.url), at <appId>/<bucket><cosPath>, signed with the request's
// sign, in one PUT (the slice settings are not needed for that), and reports progress and the
// outcome (the uploaded file's source_url, or the storage's error code) to the request's listener.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class COSClient {
    /** Result code of an upload that could not reach the storage or read its answer. */
    public static final int ERROR_NETWORK = -1000;

    private final String appId;
    private final COSConfig config;

    public COSClient(Context context, String appId, COSConfig config, String persistenceId) {
        this.appId = appId;
        this.config = config;
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        IUploadTaskListener listener = request.getListener();
        File file = new File(request.getSrcPath());
        long total = file.length();
        try {
            URL url = new URL(config.getEndPoint().url() + appId + "/" + request.getBucket() + request.getCosPath());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Authorization", request.getSign());
            conn.setRequestProperty("x-cos-insert-only", request.getInsertOnly());
            if (listener != null) {
                listener.onProgress(request, 0, total);
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                copy(in, out);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                copy(in, answer);
            }
            JSONObject json = new JSONObject(new String(answer.toByteArray(), StandardCharsets.UTF_8));
            result.code = json.getInt("code");
            result.msg = json.optString("message");
            result.source_url = json.optString("source_url", null);
        } catch (IOException | JSONException e) {
            result.code = ERROR_NETWORK;
            result.msg = String.valueOf(e);
        }
        if (listener != null) {
            if (result.code == 0) {
                listener.onProgress(request, total, total);
                listener.onSuccess(request, result);
            } else {
                listener.onFailed(request, result);
            }
        }
        return result;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
