package com.tencent.southpole.appstore.report;

/**
 * 消息中心一键已读
 */
public class Notify_center_all_read_click {
}
