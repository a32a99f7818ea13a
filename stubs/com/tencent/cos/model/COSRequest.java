// Stand-in for the COS v4 SDK's COSRequest: base of the requests a COSClient takes.
package com.tencent.cos.model;

public class COSRequest {
}
