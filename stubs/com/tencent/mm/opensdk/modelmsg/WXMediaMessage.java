// Stand-in for the WeChat open SDK's WXMediaMessage: a shared message (title, description,
// thumbnail bytes) around a web page.
package com.tencent.mm.opensdk.modelmsg;

/**
 * This stub's constructor takes only a WXWebpageObject; the WeChat SDK's takes any IMediaObject.
 */
public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
