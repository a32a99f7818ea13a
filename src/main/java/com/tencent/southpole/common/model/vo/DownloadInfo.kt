/*
 * Holds one APK's download URL, file size and MD5, either set together by the constructor or left
 * at defaults.
 */
package com.tencent.southpole.common.model.vo

class DownloadInfo {
    /* APK下载链接 */
    var apkUrl: String? = null
    /* 文件大小 */
    var fileSize: Long = 0
    /* 文件md5 */
    var md5: String? = ""

    constructor(apkUrl: String?, fileSize: Long, md5: String?) {
        this.apkUrl = apkUrl
        this.fileSize = fileSize
        this.md5 = md5
    }

    constructor()
}
