// Stand-in for the COS v4 SDK's COSClient: there is no storage server to upload to, so putObject
// sends nothing and fails at once through the request's listener with an error result.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

public class COSClient {
    /** Result code of an upload that could not reach a server. */
    public static final int ERROR_NO_SERVER = -1;

    public COSClient(Context context, String appId, COSConfig config, String persistenceId) {
    }

    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        result.code = ERROR_NO_SERVER;
        result.msg = "no COS server available";
        IUploadTaskListener listener = request.getListener();
        if (listener != null) {
            listener.onFailed(request, result);
        }
        return result;
    }
}
