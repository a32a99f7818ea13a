// Stand-in for the WeChat open SDK's IWXAPIEventHandler: what gets WeChat's answers through
// IWXAPI.handleIntent; the stand-in has no WeChat to answer, so it is never called.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPIEventHandler {
}
