/*
 * Resolves hostnames by combining an HTTP DNS resolver, the system resolver and a per-host cache.
 * The synchronous lookup answers from the cache whenever an entry exists, even an expired one, and
 * otherwise tries only HTTP DNS. A miss, a failure or an expired hit schedules a background task
 * on the shared thread pool. That task queries both resolvers, merges and deduplicates their
 * addresses with HTTP DNS results first, and probes round-trip times when one address family has
 * more than one address. It then sorts by those times and replaces the cache entry, so a first
 * call for an unknown host may return null while later calls read what the task stored.
 */
package com.tencent.qqlive.tvkplayer.tools.http.dns;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.tools.http.dns.core.ITVKDns;
import com.tencent.qqlive.tvkplayer.tools.http.dns.core.TVKDnsFactory;
import com.tencent.qqlive.tvkplayer.tools.http.dns.speed.ITVKSpeedProber;
import com.tencent.qqlive.tvkplayer.tools.http.dns.speed.TVKSpeedTestStrategy;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadPool;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * dns 解析类，带有缓存 & 测速功能
 */
class TVKDnsAdapter {

    private static final String TAG = "[TVKDnsResolver.java]";
    //HTTP DNS解析实例
    private final ITVKDns mHttpDns;
    //系统DNS解析实例
    private final ITVKDns mSystemDns;
    // HttpDns 结果缓存
    private final ITVKDnsCache mDnsCache;

    public TVKDnsAdapter() {
        this.mHttpDns = TVKDnsFactory.createHttpDns();
        this.mSystemDns = TVKDnsFactory.createSystemDns();
        this.mDnsCache = new TVKDnsCache();
    }

    /**
     * 同步解析域名，会尝试从缓存中获取，或者通过{@link ITVKDns}解析， 若解析失败不会测速，直接返回null，并将hostname交给异步解析
     *
     * @param hostname 域名
     * @return IP集合
     */
    public List<InetAddress> lookup(String hostname) {
        // An expired entry is still returned here; lookupAsync refreshes it in the background, so
        // callers with a known host do not wait on the network.
        TVKDnsCacheInfo cacheInfo = this.mDnsCache.lookup(hostname);
        if (null != cacheInfo) {
            if (cacheInfo.isCacheInvalid()) {
                lookupAsync(hostname);
            }
            return cacheInfo.getInetAddressList();
        }
        List<InetAddress> httpResults = null;
        try {
            // An UnknownHostException is only logged, leaving httpResults null so the async branch
            // below handles it.
            httpResults = this.mHttpDns.lookup(hostname);
        } catch (UnknownHostException e) {
            TVKLogUtil.e(TAG, e);
        }

        // httpdns解析失败，交给异步线程去解析，同步流程不进行系统dns解析
        if (null == httpResults || httpResults.isEmpty()) {
            lookupAsync(hostname);
            return null;
        }

        // Passing null for the system list makes the merge only convert and deduplicate the HTTP
        // DNS addresses.
        List<TVKDnsCacheInfo.IpNode> ipNodes = mergeIpNodes(httpResults, null);
        if (ipNodes.isEmpty()){
            lookupAsync(hostname);
            return null;
        }

        // 解析成功，不测速;
        TVKDnsCacheInfo dnsCacheInfo = new TVKDnsCacheInfo(hostname, ipNodes);
        // The two-argument constructor gives this entry the default 10-second TTL; once it
        // expires, the next read triggers the full async lookup, which also uses system DNS and
        // may speed-sort the addresses.
        this.mDnsCache.put(hostname, dnsCacheInfo);
        return dnsCacheInfo.getInetAddressList();
    }

    /**
     * 异步解析域名，会依次通过HTTPDNS和系统DNS解析，合并解析结果，必要时测速
     * @param hostname 域名
     */
    public void lookupAsync(final String hostname) {
        // 放到线程池里进行dns解析
        TVKThreadPool.getInstance().obtainThreadExcutor().execute(new Runnable() {
            @Override
            public void run() {
                // Each call queues its own task, so several tasks for one host can run at the same
                // time; each one ends by replacing that host's cache entry.
                lookupAllByNameWithCache(hostname);
            }
        });
    }


    /**
     * 解析域名，并进行后续处理
     *
     * @param hostname 域名
     */
    void lookupAllByNameWithCache(String hostname) {
        // 先进行dns解析
        List<TVKDnsCacheInfo.IpNode> ipNodes = lookupAllByName(hostname);
        // When both resolvers fail, nothing is written, so any existing entry, even an expired
        // one, keeps being served.
        if (ipNodes.isEmpty()) {
            return;
        }
        // 判断是否需要测试IP网速，ipv4或ipv6数量大于1时才进行测速
        boolean isNeedSpeedTest = isNeedSpeedTest(ipNodes);
        TVKLogUtil.i(TAG, "query hostname:" + hostname + ", lookup result size:" + ipNodes.size()
                + ", speed probe:" + isNeedSpeedTest);
        // 如果进行测网速，并且进行IP优选和打印
        List<TVKDnsCacheInfo.IpNode> selectedIpNodes =
                isNeedSpeedTest ? doSpeedTest(hostname, ipNodes) : ipNodes;
        // 数据转换
        TVKDnsCacheInfo dnsCacheInfo = new TVKDnsCacheInfo(hostname, selectedIpNodes);
        // 放到缓存
        this.mDnsCache.remove(hostname);
        this.mDnsCache.put(hostname, dnsCacheInfo);
    }

    /**
     * 解析域名ip列表
     *
     * @param hostname 域名
     * @return ip列表
     */
    List<TVKDnsCacheInfo.IpNode> lookupAllByName(String hostname) {
        // Both resolvers run one after the other on the calling thread, and a failure in one does
        // not stop the other, so either list may be null.
        List<InetAddress> httpResults = null;
        try {
            httpResults = this.mHttpDns.lookup(hostname);
        }catch (UnknownHostException e){
            TVKLogUtil.e(TAG, e);
        }
        List<InetAddress> systemResults = null;
        try {
            systemResults = mSystemDns.lookup(hostname);
        } catch (UnknownHostException e) {
            TVKLogUtil.e(TAG, e);
        }
        // The HTTP DNS list is merged first, so its addresses lead the order unless a speed test
        // re-sorts them.
        return mergeIpNodes(httpResults, systemResults);
    }

    /**
     * 测速
     *
     * @param hostname domain
     * @param ipNodes  ip node list
     * @return 排好序的ip集合
     */
    List<TVKDnsCacheInfo.IpNode> doSpeedTest(String hostname, List<TVKDnsCacheInfo.IpNode> ipNodes) {
        // Each node's mRtt is overwritten in place, and the same list object is sorted and
        // returned.
        ITVKSpeedProber speedProberStrategy = TVKSpeedTestStrategy.getSpeedProberStrategy();

        StringBuilder sb = new StringBuilder();
        sb.append(" speedTest:\n");
        for (TVKDnsCacheInfo.IpNode ipNode : ipNodes) {
            ipNode.mRtt = speedProberStrategy.speedProbe(ipNode.mIp);
            sb.append("hostname=")
                    .append(hostname)
                    .append(", ip=")
                    .append(ipNode.mIp)
                    .append(", rtt=")
                    .append(ipNode.mRtt)
                    .append("\n");

        }
        TVKLogUtil.i(TAG, sb.toString());
        // Sorts by ascending rtt, with nodes whose probe gave a negative rtt placed after the
        // measured ones (see IpNode.compareTo).
        Collections.sort(ipNodes);
        return ipNodes;
    }


    /**
     * 初步判断是否需要探测IP网速
     *
     * @param ipNodes 视频域名对应的所有IP列表
     */
    private boolean isNeedSpeedTest(List<TVKDnsCacheInfo.IpNode> ipNodes) {
        int ipv4Count = 0;
        int ipv6Count = 0;

        for (TVKDnsCacheInfo.IpNode ipNode : ipNodes) {

            String ip = ipNode.mIp;

            if (TextUtils.isEmpty(ip)) {
                continue;
            }

            boolean isIpv6 = ip.contains(":");

            if (isIpv6) {
                ipv6Count++;
            } else {
                ipv4Count++;
            }
        }
        // For example, one IPv4 and one IPv6 address give false and keep the merge order, while
        // two IPv4 addresses give true.
        return ipv4Count > 1 || ipv6Count > 1;
    }

    /**
     * 合并dns解析结果，并生成IpNode，用于进一步测速/缓存
     *
     * @param httpList   httpdns解析结果，可能为null
     * @param systemList 系统解析结果，可能为null
     * @return 合并后的IpNode集合
     */
    private List<TVKDnsCacheInfo.IpNode> mergeIpNodes(List<InetAddress> httpList, List<InetAddress> systemList) {
        List<TVKDnsCacheInfo.IpNode> ipNodes = new ArrayList<>();

        if (null == httpList && null == systemList) {
            return ipNodes;
        }

        // ipSet is shared by both calls, so an address returned by both resolvers keeps only its
        // first node, the HTTP DNS one.
        Set<String> ipSet = new HashSet<>();
        ipNodes = deduplicateIpNodes(httpList, ipSet, ipNodes);
        ipNodes = deduplicateIpNodes(systemList, ipSet, ipNodes);
        return ipNodes;
    }

    /**
     * 将解析好的IP转换为IpNode，并使用ipSet去重
     *
     * @param inetAddrs 解析后的ip数组
     * @param ipSet     已经存在的IP集合
     * @param ipNodes   已有的ipNode集合
     * @return 新的ipNode集合
     */
    private List<TVKDnsCacheInfo.IpNode> deduplicateIpNodes(List<InetAddress> inetAddrs, Set<String> ipSet, List<TVKDnsCacheInfo.IpNode> ipNodes) {
        if (null == inetAddrs || inetAddrs.isEmpty()) {
            return ipNodes;
        }

        for (InetAddress addr : inetAddrs) {
            String ip = addr.getHostAddress();
            // Set.add returns false for a string already seen, which drops repeats within one list
            // as well as across the two; the given ipNodes list is appended to and returned.
            if (ipSet.add(ip)) {
                ipNodes.add(new TVKDnsCacheInfo.IpNode(ip));
            }
        }
        return ipNodes;
    }
}
