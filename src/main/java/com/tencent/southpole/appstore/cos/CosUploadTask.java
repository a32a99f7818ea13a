/*
 * Uploads one local file to a COS bucket: chain from(context) with setters, then run either rx()
 * or excute(). Both paths hash the file with CosHelper.md5sum, fetch a reusable signature with
 * CosHelper.getMultiSign and store the object at a path built from the type, a fixed segment, the
 * hash and the original extension. rx() can first compress the image into a cache file, emits the
 * upload result to the subscriber and deletes that copy once the upload ends. excute() uploads the
 * file as given and reports only to a listener set through listener(). All tasks share one static
 * COSClient.
 */
package com.tencent.southpole.appstore.cos;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.tencent.southpole.common.utils.ImageFactory;
import com.tencent.southpole.common.utils.TaskExcutor;
import com.tencent.southpole.common.utils.log.Log;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;

public class CosUploadTask {
    private Context context;
    /**
     * Created by the first from() call with that call's application context and the default
     * endpoint; every later task reuses it.
     */
    private static COSClient cosClient;
    private String bucket;
    String source;
    /**
     * Stored with a leading slash by type(), so it starts the object path.
     */
    private String type;
    private String miaBaseUrl;
    private IUploadTaskListener listener;
    /**
     * Honored only by rx(); excute() uploads the original file even when this is set.
     */
    boolean compress;
    static final String TAG = CosUploadTask.class.getSimpleName();

    private CosUploadTask() {

    }

    public static CosUploadTask from(Context context) {
        CosUploadTask task = new CosUploadTask();
        // Only the application context is kept, so a task holds no reference to an Activity passed
        // in.
        task.context = context.getApplicationContext();
        task.bucket = CosHelper.BUCKET;
        task.miaBaseUrl = "https://cos-sign.example";
        if (cosClient == null) {
            COSConfig config = new COSConfig();
            config.setEndPoint(CosHelper.DEFAULT_POINT);
            cosClient = new COSClient(context.getApplicationContext(), "YOUR_COS_APP_ID", config, null);
        }
        return task;
    }

    public CosUploadTask bucket(String bucket) {
        this.bucket = bucket;
        return this;
    }

    public CosUploadTask source(String source) {
        this.source = source;
        return this;
    }

    public CosUploadTask compressImage() {
        this.compress = true;
        return this;
    }

    public CosUploadTask type(CosHelper.FileType type) {
        // For FileType.feedback this stores "/feedback".
        this.type = "/" + type.name();
        return this;
    }

    public CosUploadTask listener(IUploadTaskListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 使用RxJava 方式执行
     */
    public Observable<PutObjectResult> rx() {
        // Nothing runs until subscription, and the file hashing, signature request and compression
        // run on the subscribing thread unless a scheduler is applied.
        return Observable.create(emitter -> {
            // TextUtils.isEmpty treats null and "" alike, so either ends the stream with an error
            // before any file work.
            if (TextUtils.isEmpty(source) || TextUtils.isEmpty(type)) {
                emitter.onError(new RuntimeException("CosUploadTask miss source or mediaType"));
                return;
            }
            // The extension comes from the caller's file before compression: the compressed copy
            // is named by a timestamp with no dot, for which getExtensionName would return null.
            String extensionName = CosHelper.getExtensionName(source);
            String uploadPath = source;
            if (compress) {
                String dstPath = context.getExternalCacheDir() + "/" + System.currentTimeMillis();
                try {
                    // An IOException from compression ends the stream with that error before any
                    // hashing or upload.
                    ImageFactory.Companion.compressAndGenImage(source, dstPath, 200, false);
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                }
                // From here on, the hash and the upload use the compressed copy; the field keeps
                // the caller's file.
                uploadPath = dstPath;
            }
            // This local shadows the field, so the hash, the upload and deleteSource below all use
            // the compressed copy when compression ran.
            final String source = uploadPath;

            // 使用cos post 方式上传
            final String md5 = CosHelper.md5sum(source);
            String sign = CosHelper.getMultiSign(miaBaseUrl, bucket);
            // For type "/portrait", a digest ABCD… and source photo.jpg, the path is
            // "/portrait/12345678_ABCD….jpg"; the same content with the same extension always maps
            // to the same path.
            final String cosPath = type + "/" + "12345678" + "_" + md5 + "." + extensionName;
            PutObjectRequest req = new PutObjectRequest();
            req.setBucket(bucket);
            req.setCosPath(cosPath);
            req.setSrcPath(source);

            req.setInsertOnly("1");
            req.setSign(sign);
            // Results reach the subscriber only through this listener; a listener set through
            // listener() is not attached on this path, and progress is not reported.
            req.setListener(new IUploadTaskListener() {
                @Override
                public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                    Log.d(TAG, "onSuccess");
                    // The temporary copy is removed before the subscriber is told, whatever the
                    // subscriber then does.
                    deleteSource();
                    try {
                        // If the result is not a PutObjectResult, the cast failure becomes onError
                        // and the return skips onComplete.
                        emitter.onNext((PutObjectResult) cosResult);
                    } catch (Exception e) {
                        emitter.onError(e);
                        return;
                    }
                    emitter.onComplete();
                }

                @Override
                public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                    Log.d(TAG, "onFailed");
                    deleteSource();
                    emitter.onError(new Throwable(cosResult.msg));
                }

                @Override
                public void onProgress(COSRequest cosRequest, long current, long total) {

                }

                @Override
                public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                    Log.d(TAG, "onCancel");
                    deleteSource();
                    // A cancelled upload reaches the subscriber as an error with no message.
                    emitter.onError(new Throwable());
                }

                private void deleteSource() {
                    // The compress check keeps the caller's own file from being deleted, since
                    // without compression source is the caller's path.
                    if (compress && new File(source).exists() && !new File(source).delete()) {
                        Log.w(TAG, "delete source failed");
                    }
                }
            });
            cosClient.putObject(req);
        });
    }

    /**
     * 传统方式上传，在异步线程中执行
     */
    public void excute() {
        // Only null is rejected here, unlike rx(), which also rejects empty strings; the exception
        // is thrown on the calling thread before any background work.
        if (source == null || type == null) {
            throw new RuntimeException("CosUploadTask miss source or mediaType");
        }
        // No compression happens on this path, and no file is deleted afterwards.
        TaskExcutor.executeOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                String extensionName = CosHelper.getExtensionName(source);
                final String md5 = CosHelper.md5sum(source);
                String sign = CosHelper.getMultiSign(miaBaseUrl, bucket);
                final String cosPath = type + "/" + "12345678" + "_" + md5 + "." + extensionName;
                PutObjectRequest req = new PutObjectRequest();
                req.setBucket(bucket);
                req.setCosPath(cosPath);
                req.setSrcPath(source);

                req.setInsertOnly("1");
                req.setSign(sign);
                // Without a listener the upload still runs, but its outcome is not reported to
                // anyone.
                if (listener != null) {
                    req.setListener(listener);
                }
                cosClient.putObject(req);
            }
        });
    }

}
