/*
 * Holds one resolution answer: a client IP, up to five addresses and a TTL. The package-private
 * constructor checks its inputs and throws IllegalArgumentException on bad ones. It then keeps
 * only the addresses of the requested family, using filterValidIps, and truncates the list. The
 * two constants are built through the private constructor, which skips every check.
 */
package com.tencent.msdk.dns.core.rest.share.result;

import android.text.TextUtils;

import com.tencent.msdk.dns.base.utils.ArrayUtils;
import com.tencent.msdk.dns.base.utils.IpValidator;
import com.tencent.msdk.dns.core.Const;

public final class ResolveResult {

    /**
     * DEFAULT and EMPTY hold the same values: client IP "0", Const.EMPTY_IPS and TTL 0.
     */
    public static final ResolveResult DEFAULT = new ResolveResult("0", Const.EMPTY_IPS, 0);
    public static final ResolveResult EMPTY = new ResolveResult("0", Const.EMPTY_IPS, 0);
    public final String clientIp;
    public final String[] ips;
    public final int ttl;

    private static String[] filterValidIps(int ipType, String[] ips) {
        int serverLen = ips.length;
        String[] filterIps;
        int filterLen = serverLen;

        // Filter: invalid ips are marked with "0"
        for (int i = 0; i < serverLen; ++i) {
            String ip = ips[i];
            boolean valid = 2 == ipType ? IpValidator.isIpv6(ip) : IpValidator.isIpv4(ip);

            if (!valid) {
                ips[i] = "0";
                --filterLen;
            }
        }
        if (filterLen == serverLen) {
            return ips;
        } else if (filterLen <= 0) {
            return Const.EMPTY_IPS;
        }

        filterIps = new String[filterLen];

        // Copy valid ips
        for (int i = serverLen - 1, j = filterLen - 1; i >= 0 && j >= 0; --i) {
            String ip = ips[i];

            if (!"0".equals(ip)) {
                filterIps[j--] = ip;
            }
        }

        return filterIps;
    }

    private ResolveResult(String clientIp, String[] ips, int ttl) {
        this.clientIp = clientIp;
        this.ips = ips;
        this.ttl = ttl;
    }

    ResolveResult(int ipType, String clientIp, String[] ips, int ttl) {
        // Any value other than 2 is treated as 1, so unknown types are validated as IPv4.
        ipType = 2 == ipType ? 2 : 1;

        if (TextUtils.isEmpty(clientIp)) {
            throw new IllegalArgumentException("clientIp".concat(" can not be empty"));
        }

        if (ArrayUtils.isEmpty(ips)) {
            throw new IllegalArgumentException("ips".concat(" can not be empty"));
        }

        ips = filterValidIps(ipType, ips);

        // Checked again because filtering can remove every address even when the input array was
        // non-empty.
        if (ArrayUtils.isEmpty(ips)) {
            throw new IllegalArgumentException("ips".concat(" can not be empty"));
        }

        // 过滤无效的 TTL
        if (isInvalidTtl(ttl)) {
            throw new IllegalArgumentException("ttl".concat(" is invalid"));
        }

        this.clientIp = clientIp;

        // 限制最大数量 5: 0 <= num <= 5
        if (5 >= ips.length) {
            this.ips = ips;
        } else {
            this.ips = new String[5];
            System.arraycopy(ips, 0, this.ips, 0, 5);
        }

        this.ttl = ttl;
    }

    public static boolean isInvalidTtl(int ttl) {
        return ttl < 0;
    }
}
