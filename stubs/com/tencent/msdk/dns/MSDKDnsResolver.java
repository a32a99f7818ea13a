// Stand-in for Tencent Cloud HTTPDNS's MSDKDnsResolver: resolves a host name with the system
// resolver (InetAddress) and answers in the SDK's form, the addresses joined by ';', or null when
// the name does not resolve. init takes the SDK's account settings, which the system resolver
// does not need.
package com.tencent.msdk.dns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * init keeps none of its arguments, so timeoutMs and debug do nothing here, unlike the Tencent
 * Cloud SDK, which uses them for its own HTTP lookups.
 */
public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String dnsId, String dnsKey, String dnsIp,
                     boolean debug, int timeoutMs) {
    }

    public String getAddrByName(String domain) {
        try {
            StringBuilder sb = new StringBuilder();
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(address.getHostAddress());
            }
            return sb.toString();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
