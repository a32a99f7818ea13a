/*
 * Holds one host's resolved addresses as IpNode entries together with a TTL and a creation time,
 * and converts them back into InetAddress objects on demand. Entries built with the two-argument
 * constructor expire 10 seconds after creation, and isCacheInvalid checks wall-clock time against
 * that. IpNode pairs an address string with a measured round-trip time, and its ordering puts the
 * fastest first and failed probes last.
 */
package com.tencent.qqlive.tvkplayer.tools.http.dns;

import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * dns解析数据类
 *
 */
class TVKDnsCacheInfo {

    /**
     * 默认过期TTL，单位毫秒
     */
    private static final int DEFAULT_TTL = 10 * 1000;

    private static final String TAG = "[TVKDnsResolver.java]";

    /**
     * 域名
     */
    private String mHostname;

    /**
     * 解析结果
     */
    private List<IpNode> mIpNodes;

    /**
     * ttl 单位毫秒
     */
    private int mTtl;

    /**
     * 缓存更新时间
     */
    private long mCacheTime;


    public TVKDnsCacheInfo(String hostname, List<IpNode> ipNodes) {
        // The creation time is taken at construction, so expiry counts from the moment the entry
        // is built.
        this(hostname, ipNodes, DEFAULT_TTL, System.currentTimeMillis());
    }

    public TVKDnsCacheInfo(String hostname, List<IpNode> ipNodes, int ttl, long cacheTime) {
        mHostname = hostname;
        // The list is kept by reference, so later changes to it show through this entry.
        mIpNodes = ipNodes;
        mTtl = ttl;
        mCacheTime = cacheTime;
    }

    public String getHostname() {
        return mHostname;
    }

    public List<IpNode> getmIpNodes() {
        return mIpNodes;
    }

    /**
     * 将IpNode转换成InetAddress
     *
     * @return List<InetAddress>
     */
    public List<InetAddress> getInetAddressList() {
        if (null == mIpNodes) {
            return new ArrayList<>(0);
        }

        List<InetAddress> inetAddresses = new ArrayList<>(mIpNodes.size());
        for (IpNode ipNode : mIpNodes) {
            try {
                // The strings built by the adapter come from getHostAddress, so getByName parses a
                // literal address rather than resolving a name; one that fails to parse is logged
                // and skipped, so the result can be shorter than mIpNodes.
                InetAddress inetAddress = InetAddress.getByName(ipNode.mIp);
                inetAddresses.add(inetAddress);
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }
        }
        return inetAddresses;
    }

    /**
     * 判断是否需要刷新
     *
     * @return 是否过期
     */
    public boolean isCacheInvalid() {
        // Example: with cacheTime 1000 and ttl 10000, the entry is still valid at 11000 and stale
        // at 11001.
        return System.currentTimeMillis() - mCacheTime > mTtl;
    }

    @Override
    public String toString() {
        return "TVKDnsCacheInfo{" +
                "hostname='" + mHostname + '\'' +
                ", ipNodeList=" + (null == mIpNodes ? "null" : mIpNodes.toString()) +
                ", ttl=" + mTtl +
                ", cacheTime=" + mCacheTime +
                '}';
    }

    /**
     * Ip节点，包含IP地址，网速
     */
    static class IpNode implements Comparable<IpNode> {
        /**
         * Marks a node that has not been probed yet or whose probe failed; compareTo treats any
         * negative rtt this way.
         */
        private static final int ERROR_RTT = -1;
        final String mIp;
        int mRtt;

        public IpNode(String ip) {
            this.mIp = ip;
            this.mRtt = ERROR_RTT;
        }

        @Override
        public int compareTo(IpNode o) {
            int thatRtt = o.mRtt;
            // Examples: rtt 30 against -1 returns -1, so the measured node goes first; a negative
            // own rtt always returns 1; 20 against 50 returns -30.
            if (thatRtt < 0 && mRtt > -1) {
                return -1;
            }
            if (mRtt < 0) {
                return 1;
            }
            return this.mRtt - thatRtt;
        }

        @Override
        public String toString() {
            return "IpNode{" +
                    "ip='" + mIp + '\'' +
                    ", rtt=" + mRtt +
                    '}';
        }
    }
}
