package com.tencent.southpole.appstore.report;

/**
 * 消息通知中心入口点击
 */
public class Enter_notify_center {
}
