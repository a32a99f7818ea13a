package com.tencent.southpole.appstore.widget.applistview.bean

/**
 * Holds the three data classes for an app-list screen, nested as lists of groups that each hold
 * apps. The outer class has no state of its own, so its instances carry nothing.
 */
public class AppListBean {

    /**
     * One entry per displayed list section. The order of appItemList is kept as given.
     */
    public data class AppItemList(public var appItemList: List<AppInfoList>)

    /**
     * @param viewType     应用列表展示类型
     * @param title        应用列表标题
     * @param extrcontent  应用列表副标题
     * @param hasMore      应用列表是否可更多
     * @param moreUrl      应用列表更多link
     * @param moreType     应用列表更多跳转类型
     * @param appList      应用列表
     */
    public data class AppInfoList(public var viewType: String,
                                  public var title: String,
                                  public var extrcontent: String,
                                  public var hasMore: Boolean,
                                  public var moreUrl: String,
                                  public var moreType: String,
                                  public var appList: List<AppInfo>)

    /**
     * @param name         应用名称
     * @param pkgName      应用包名
     * @param shortDesc    短应用描述
     * @param downloadTimes   应用下载次数
     * @param appId        应用ID
     * @param iconUrl      应用iconUrl
     * @param apkUrl       应用apkUrl
     * @param filesize     应用apkSize
     * @param operateType    打开应用类型
     */

    public data class AppInfo(public var name: String,
                              public var pkgName: String,
                              public var shortDesc: String,
                              public var downloadTimes: String,
                              public var appId: String,
                              public var iconUrl: String,
                              public var apkUrl: String,
                              public var filesize: String,
                              public var operateType: String)
}
