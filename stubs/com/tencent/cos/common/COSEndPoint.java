// Stand-in for the COS v4 SDK's COSEndPoint: the storage region an upload goes to, with the base
// URL of its storage; the setting cos.endpoint.url (a Java system property) points every region
// at another address, such as the store's server replacement.
package com.tencent.cos.common;

public enum COSEndPoint {
    COS_GZ("https://gz.cos.example/files/");

    private final String url;

    COSEndPoint(String url) {
        this.url = url;
    }

    public String url() {
        return System.getProperty("cos.endpoint.url", url);
    }
}
