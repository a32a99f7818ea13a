package com.tencent.southpole.appstore.report;

/**
 * 应用商店主动退出登录
 */
public class Appstore_logout {
}
