/*
 * Builds one nested report batch from a flat list of recorded HTTP calls. Calls are grouped by URL
 * and walked from the root URL: each redirect becomes a route node holding the calls to its
 * target, and each direct call becomes a leaf. URLs and IPs are stored once in lists and
 * referenced by index, and the IP list is filled as the tree is built. Any exception, including
 * one from an empty input list, yields null.
 */
package com.tencent.southpole.common.model.okhttp

import android.net.Uri
import com.tencent.southpole.common.model.download.bean.HalleyCallInfo

object HalleyCallInfoInOne {

    fun toHalleyReportItem(rootUrl: String, errorCode: Int, infos: List<HalleyCallInfo>): Halley_report_batch? {
        return try {
            val list = mutableListOf<HalleyReportItem>()
            val tempUrlList = mutableMapOf<String, MutableList<HalleyCallInfo>>()

            infos.forEach {
                // The map keeps insertion order, so ul lists URLs in the order they first appear
                // and each item's ui indexes into it.
                tempUrlList.getOrPut(it.callUrl) {
                    mutableListOf()
                }.add(it)
            }

            val ul = tempUrlList.keys.toList()
            val il = mutableListOf<String>()
            // For example, call A redirecting to B plus call B gives ul = [A, B] and c = [route ui
            // 0 with rd = [leaf ui 1]].
            list.addAll(toList(rootUrl, ul, tempUrlList, il))

            Halley_report_batch(
                p = infos.first().packageName,
                v = infos.first().versionCode,
                u = rootUrl,
                ul = ul.map { Uri.parse(it).host ?: "" },
                c = list,
                il = il,
                e = errorCode
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

    }

    /**
     * Returns an empty list when url has no recorded calls. The recursion passes the map without
     * the current url, so a redirect loop back to it stops there.
     */
    private fun toList(url: String, urlList: List<String>, urlMap: Map<String, List<HalleyCallInfo>>, outIpList: MutableList<String>): List<HalleyReportItem> {
        val list = mutableListOf<HalleyReportItem>()
        val value = urlMap[url] ?: return list

        value.forEach { callInfo ->
            val redirectUrl = callInfo.callRedirectUrl
            if (redirectUrl != null) {
                // All redirecting calls of one URL share a single route node, the first one
                // created.
                val routeItem = list.firstOrNull { it.rd != null } ?: toRoute(callInfo, urlList, outIpList).apply { list.add(this) }
                // A redirect target that is already expanded under this route is not expanded
                // again.
                if (routeItem.rd?.any { it.ui == urlList.indexOf(redirectUrl) } != true) {
                    val newList = toList(redirectUrl, urlList, urlMap - url, outIpList)
                    routeItem.rd!!.addAll(newList)
                }
            } else {
                list.add(toLeaf(callInfo, urlList, outIpList))
            }
        }

        return list
    }

    private fun toLeaf(
        callInfo: HalleyCallInfo,
        urlList: List<String>,
        outIpList: MutableList<String>
    ): HalleyReportItem {
        // IPs are deduplicated by value, but indexOf(null) never matches, so each call without an
        // ip appends a new entry.
        val ip = outIpList.indexOf(callInfo.ip).let {
            if (it != -1) {
                it
            } else {
                // new entry's index is the size before adding it
                outIpList.size.also { outIpList.add(callInfo.ip ?: "-1") }
            }
        }
        return HalleyReportItem(
            ui = urlList.indexOf(callInfo.callUrl),
            ii = ip,
            ra = callInfo.callRange?.replace("bytes=", ""),
            l = callInfo.callByteCount,
            rd = null
        )
    }

    private fun toRoute(
        callInfo: HalleyCallInfo,
        urlList: List<String>,
        outIpList: MutableList<String>
    ): HalleyReportItem {
        val ip = outIpList.indexOf(callInfo.ip).let {
            if (it != -1) it else {
                outIpList.size.also { outIpList.add(callInfo.ip ?: "0.0.0.0") }
            }
        }
        return HalleyReportItem(
            ui = urlList.indexOf(callInfo.callUrl),
            ii = ip,
            ra = null,
            l = null,
            rd = mutableListOf()
        )
    }
}
