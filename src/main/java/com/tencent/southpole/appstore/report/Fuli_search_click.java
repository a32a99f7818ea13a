package com.tencent.southpole.appstore.report;

/*
 * 福利页面搜索点击时触发
 */
public class Fuli_search_click {
}
