// Stand-in for the COS v4 SDK's PutObjectRequest: an upload of a local file to a bucket path.
package com.tencent.cos.model;

import com.tencent.cos.task.listener.IUploadTaskListener;

public class PutObjectRequest extends COSRequest {
    private String bucket;
    private String cosPath;
    private String srcPath;
    private String insertOnly;
    private String sign;
    /**
     * The slice flag and size are stored but have no getter, so this stub's COSClient always
     * uploads in one PUT. The COS SDK uses them to choose a sliced upload.
     */
    private boolean sliceFlag;
    private int sliceSize;
    private IUploadTaskListener listener;

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public void setInsertOnly(String insertOnly) {
        this.insertOnly = insertOnly;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSliceFlag(boolean sliceFlag) {
        this.sliceFlag = sliceFlag;
    }

    public void setSlice_size(int sliceSize) {
        this.sliceSize = sliceSize;
    }

    public void setListener(IUploadTaskListener listener) {
        this.listener = listener;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public String getInsertOnly() {
        return insertOnly;
    }

    public String getSign() {
        return sign;
    }

    public IUploadTaskListener getListener() {
        return listener;
    }
}
