/*
 * Builds a new, not yet stored PreDownloadItem from a server resource record, filling channel and
 * version from the installed package and file details from a per-package resource map.
 */
@file:JvmName("PreDownloadItemKt")

package com.tencent.southpole.common.model.predownload.bean

import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import jce.southpole.PreDownloadResData

/**
 * Missing lookups fall back to "" for md5 and -1 for index and resStatus. The status argument is
 * stored as subStatus, while status, times, lengths and notified start at 0, and the null id lets
 * Room assign one on insert.
 */
fun PreDownloadResData.getPreDownloadItem(
    map: Map<String, Map<String, GameResourceItem?>>,
    packageName: String,
    path: String,
    status: Int
) =
    PreDownloadItem(
        null,
        packageName,
        InstalledPackageRepository.get().installedPackage[packageName]?.channel ?: "",
        this.pkgVersionCode.toString(),
        path,
        this.resName,
        InstalledPackageRepository.get().installedPackage[packageName]?.version.toString(),
        this.resUrl,
        map[packageName]?.get(this.resName)?.md5 ?: "",
        map[packageName]?.get(this.resName)?.index ?: -1,
        map[packageName]?.get(this.resName)?.status ?: -1,
        0,
        0,
        0,
        0,
        0,
        status,
        0,
        0,
        0
    )
