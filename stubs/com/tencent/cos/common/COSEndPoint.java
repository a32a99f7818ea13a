// Stand-in for the COS v4 SDK's COSEndPoint: the storage region an upload goes to.
package com.tencent.cos.common;

public enum COSEndPoint {
    COS_GZ
}
