/*
 * Always returns OkHttp's Dns.SYSTEM, which resolves through InetAddress.getAllByName.
 */
package app.ad.dns;

import okhttp3.Dns;

/**
 * Host lookup of the ad client: the system resolver.
 */
public class DnsProvider {

    public static Dns getDns() {
        return Dns.SYSTEM;
    }
}
