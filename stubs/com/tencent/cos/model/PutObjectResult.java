// Stand-in for the COS v4 SDK's PutObjectResult: outcome of an upload, with the uploaded file's URL.
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {
    public String source_url;
}
