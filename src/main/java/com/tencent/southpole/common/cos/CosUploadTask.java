/*
 * Builds one object-storage upload through chained setters, then runs it either as an RxJava
 * Observable or as a background fire-and-forget job. from() fixes the bucket and signing-server
 * URL and creates the storage client once, and that client is shared by every task. The Observable
 * path can compress an image first, takes or computes an MD5, fetches a bucket signature, builds
 * the destination path and sends a PutObjectRequest whose listener turns upload callbacks into Rx
 * events. The compressed copy is deleted on success, failure or cancel.
 */
package com.tencent.southpole.common.cos;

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
import com.tencent.southpole.common.utils.VendorParams;
import com.tencent.southpole.common.utils.log.Log;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;

public class CosUploadTask {

    private static final String TAG = "CosUploadTask";

    private Context context;
    private String bucket;
    private String source;
    /**
     * Static, so the first from() call builds the client and every later task reuses it with the
     * endpoint set then.
     */
    private static COSClient cosClient;
    private String type;
    private String miaBaseUrl;
    private String destFileLabel;
    private IUploadTaskListener listener;
    private boolean compressImage;
    private String md5;

    /**
     * Read only inside from(), so it must be set before a task is created; later changes do not
     * reach existing tasks.
     */
    public static String COS_SERVER;

    private CosUploadTask() {
    }

    public static CosUploadTask from(Context context) {
        CosUploadTask task = new CosUploadTask();
        task.context = context.getApplicationContext();
        task.bucket = CosHelper.BUCKET;
        task.miaBaseUrl = COS_SERVER;
        if(cosClient == null){
            COSConfig config = new COSConfig();
            config.setEndPoint(CosHelper.DEFAULT_POINT);
            cosClient = new COSClient(context.getApplicationContext(), "YOUR_COS_APP_ID", config, null);
        }
        return task;
    }

    public CosUploadTask bucket(String bucket){
        this.bucket = bucket;
        return this;
    }
    public CosUploadTask source(String source) {
        this.source = source;
        return this;
    }

    public CosUploadTask compressImage(){
        this.compressImage = true;
        return this;
    }

    public CosUploadTask md5(String md5){
        this.md5 = md5;
        return this;
    }

    public CosUploadTask destFileLabel(String label){
        this.destFileLabel = label;
        return this;
    }

    public CosUploadTask type(CosHelper.FileType type){
        // Stored with a leading slash, so FileType.feedback becomes "/feedback", the first segment
        // of the destination path.
        this.type = "/" + type.name();
        return this;
    }

    public CosUploadTask listener(IUploadTaskListener listener){
        this.listener = listener;
        return this;
    }


    public Observable<PutObjectResult> rx() {
        // Nothing runs until subscription, and the body, including the blocking sign request, runs
        // on the subscribing thread unless subscribeOn moves it.
        return Observable.create(subscriber -> {
            if (TextUtils.isEmpty(source) || TextUtils.isEmpty(type)) {
                subscriber.onError(new RuntimeException("CosUploadTask miss source or mediaType"));
                return;
            }
            // The extension comes from the original source even when a compressed copy is
            // uploaded; a name with no extension becomes the text "null" in the path.
            String extName = CosHelper.getExtensionName(source);
            String uploadPath = source;
            if (compressImage) {
                // The copy is named by the current time in milliseconds inside the external cache
                // directory.
                String outImagePath = context.getExternalCacheDir() + "/" + System.currentTimeMillis();
                try {
                    ImageFactory.Companion.compressAndGenImage(source, outImagePath, 200, false);
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }
                // From here on the local source points to the compressed copy, so the hash, size
                // and upload all use it, and the callbacks delete it; the field keeps the original.
                uploadPath = outImagePath;
            }
            final String source = uploadPath;
            //如果没有设置md5就自己计算md5
            String md5 = this.md5;
            // A preset md5 skips hashing, and the hash then needs not match the uploaded bytes.
            if(md5 == null){
                md5 = CosHelper.md5sum(source);
            }
            String sign = CosHelper.getMultiSign(miaBaseUrl, bucket);
            long fileSize = new File(source).length();
            String dest;
            if(TextUtils.isEmpty(destFileLabel)) {
                // With type "/feedback", md5 "AB12" and extension "jpg", this gives
                // "/feedback/<getIMEI value>_AB12.jpg"; with a label the label leads and the
                // device value moves to the end.
                dest = type + "/" + VendorParams.INSTANCE.getIMEI() + "_" + md5 + "." + extName;
            }else{
                dest = type + "/" + destFileLabel + "_" + md5 + "_" + VendorParams.INSTANCE.getIMEI()+ "." + extName;
            }

            PutObjectRequest request = new PutObjectRequest();
            request.setBucket(bucket);
            request.setCosPath(dest);
            request.setSrcPath(source);
            // Files above 10 MiB (10485760 bytes) go up in 5 MiB slices, so a 12 MiB file is
            // sliced while one of exactly 10 MiB goes in one request.
            if (fileSize > 10 * 1024 * 1024) {
                request.setSliceFlag(true);
                request.setSlice_size(5 * 1024 * 1024);
            } else {
                request.setSliceFlag(false);
            }
            request.setInsertOnly("1");
            request.setSign(sign);
            Log.d(TAG, "sendRequest bucket = " + bucket + ", dest = " + dest + ", source = " + source + ", type = " + type);
            // The listener set through listener() is not used on this path; this one drives the
            // subscriber instead.
            request.setListener(new IUploadTaskListener() {
                @Override
                public void onProgress(COSRequest cosRequest, long current, long total) {
                    // Only the start and the end are logged; intermediate progress is not passed
                    // to the subscriber.
                    if(current == 0){
                        Log.d(TAG,"onProgress 0%");
                    }else if(current == total){
                        Log.d(TAG,"onProgress 100%");
                    }
                }

                @Override
                public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                    Log.d(TAG,"onCancel");
                    deleteCompressImage();
                    // Cancellation reaches the subscriber as an error with no message, so it
                    // cannot be told apart from other failures by type.
                    subscriber.onError(new Throwable());
                }

                @Override
                public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                    Log.d(TAG,"onSuccess");
                    deleteCompressImage();
                    try{
                        // If the result is not a PutObjectResult, the ClassCastException becomes
                        // onError and onComplete is skipped.
                        subscriber.onNext((PutObjectResult) cosResult);
                    }catch (Exception e){
                        subscriber.onError(e);
                        return;
                    }
                    subscriber.onComplete();
                }

                @Override
                public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                    Log.d(TAG, "onFailed " + cosResult.code + ", " + cosResult.msg);
                    deleteCompressImage();
                    subscriber.onError(new Throwable(cosResult.msg));
                }

                private void deleteCompressImage(){
                    // Deletes only when compressImage is set, where source is the temporary copy,
                    // so the caller's own file is never removed.
                    if(compressImage && new File(source).exists()){
                        if(!new File(source).delete()){
                            Log.w(TAG,"delete source failed");
                        }
                    }
                }
            });
            // putObject works asynchronously, so the Observable ends only when one of the
            // callbacks above fires.
            cosClient.putObject(request);
        });
    }




    /**
     * Checks only for null, not empty, and throws on the calling thread; the upload itself runs on
     * a TaskExcutor thread.
     */
    public void excute() {
        if (source == null || type == null) {
            throw new RuntimeException("CosUploadTask miss source or mediaType");
        }
        TaskExcutor.executeOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                String extName = CosHelper.getExtensionName(source);
                String md5 = CosHelper.md5sum(source);
                String sign = CosHelper.getMultiSign(miaBaseUrl, bucket);
                // This path ignores compressImage, the preset md5, destFileLabel and slicing, and
                // always builds the path with the fixed literal prefix shown.
                String dest = type + "/12345678_" + md5 + "." + extName;

                PutObjectRequest request = new PutObjectRequest();
                request.setBucket(bucket);
                request.setCosPath(dest);
                request.setSrcPath(source);
                request.setInsertOnly("1");
                request.setSign(sign);
                // Without a listener the caller gets no result or error from this upload.
                if(listener != null){
                    request.setListener(listener);
                }
                cosClient.putObject(request);
            }
        });
    }
}
