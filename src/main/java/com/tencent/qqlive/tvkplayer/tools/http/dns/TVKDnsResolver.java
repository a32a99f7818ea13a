/*
 * Public singleton entry point that passes an external HTTP DNS callback to the HTTP DNS
 * implementation, queues background resolution for host or URL lists, and answers single-address
 * lookups from one shared adapter. lookup returns null when a JVM HTTP proxy is configured or the
 * adapter has nothing; otherwise it returns one address. refresh queues the vinfo and zb primary
 * and backup hosts again, so later lookups read their cached, possibly speed-sorted, results.
 */
package com.tencent.qqlive.tvkplayer.tools.http.dns;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.ITVKHttpDnsResolver;
import com.tencent.qqlive.tvkplayer.tools.config.TVKConfigUrl;
import com.tencent.qqlive.tvkplayer.tools.http.dns.core.TVKHttpDnsImpl;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * TVK DNS解析
 */
public class TVKDnsResolver {
    /**
     * With more than this many addresses, lookup picks at random between only the first two.
     */
    private static final int IP_THRESHOLD = 2;
    private static final String TAG = "[TVKDnsResolver.java]";

    /**
     * 预解析的 url: vinfo 与 zb 主备域名
     */
    private static final List<String> PRE_RESOLVER_URLS = Arrays.asList(
            TVKConfigUrl.vinfo_cgi_host,
            TVKConfigUrl.vinfo_cgi_host_bk,
            TVKConfigUrl.zb_cgi_host,
            TVKConfigUrl.zb_cgi_host_bk);

    private TVKDnsAdapter mDnsAdapter;

    /**
     * The holder class creates one instance, so all callers share one adapter and one cache.
     */
    private TVKDnsResolver() {
        this.mDnsAdapter = new TVKDnsAdapter();
    }

    public static TVKDnsResolver getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * 设置外部 httpDns 解析回调接口
     *
     * @param httpDnsResolver 解析回调接口
     */
    public void setHttpDnsResolver(ITVKHttpDnsResolver httpDnsResolver) {
        TVKHttpDnsImpl.setHttpDnsResolver(httpDnsResolver);
    }

    /**
     * dns 预解析一些列表 url 的主机名
     *
     * @param urls host url list
     */
    public void preResolverHostsWithUrls(List<String> urls) {
        // URLs that fail to parse are dropped, so only their valid hosts are queued.
        List<String> hostsList = parseHostnameByUrls(urls);
        preResolverHosts(hostsList);
    }

    /**
     * 预加载域名列表，自定义域名列表进行预加载解析；
     *
     * @param hostList 域名列表
     * @see #preResolverHostsWithUrls(List)
     */
    public void preResolverHosts(List<String> hostList) {
        if (null == hostList || hostList.isEmpty()) {
            return;
        }
        for (String host : hostList) {
            // Each host is queued as its own pool task, and this method returns before any of them
            // finishes.
            mDnsAdapter.lookupAsync(host);
        }
    }

    /**
     * 重新预解析 vinfo 与 zb 主备域名
     */
    public void refresh() {
        TVKLogUtil.i(TAG, "tvkplayer refresh dns");
        preResolverHostsWithUrls(PRE_RESOLVER_URLS);
    }

    /**
     * 解析域名，优先返回本地缓存
     *
     * @param host 域名
     * @return InetAddress ip地址，可能为空
     */
    public InetAddress lookup(final String host) {

        // With a proxy set, lookups return null even when the cache holds the host.
        if (detectIfProxyExist()) {
            return null;
        }

        // This may serve an expired entry while a refresh runs; on a first miss it returns null
        // and queues the lookup.
        final List<InetAddress> ipList = mDnsAdapter.lookup(host);
        if (null == ipList || ipList.isEmpty()) {
            TVKLogUtil.i(TAG, "lookup: " + host + " no cache hit");
            return null;
        }

        int size = ipList.size();
        InetAddress address;
        if (size > IP_THRESHOLD) {
            Random random = new Random();
            // nextInt(100) % 2 yields 0 or 1, so with five addresses only index 0 or 1 is
            // returned, the two fastest when the list was speed-sorted; with exactly two
            // addresses, index 0 is always used.
            address = ipList.get(random.nextInt(100) % IP_THRESHOLD);
        } else {
            address = ipList.get(0);
        }

        TVKLogUtil.i(TAG, "dns cache hit. hostname=" + host + ", ip=" + address.getHostAddress());
        return address;
    }


    /**
     * 解析URL获取对应的域名
     *
     * @param urls url数组
     * @return domain数组
     */
    private List<String> parseHostnameByUrls(List<String> urls) {
        // urls must not be null here, unlike preResolverHosts, which returns early on null.
        List<String> domains = new ArrayList<>(urls.size());

        for (String urlString : urls) {
            URL url = null;
            try {
                url = new URL(urlString);
            } catch (MalformedURLException e) {
                TVKLogUtil.e(TAG, e);
            }
            if (null != url) {
                domains.add(url.getHost());
            }
        }
        return domains;

    }

    /**
     * 检测是否设置了代理
     *
     * @return 是否使用了代理
     */
    private boolean detectIfProxyExist() {
        String host = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // A missing or empty port property becomes -1, which counts as no proxy even if a host is
        // set.
        int port = Integer.parseInt(!TextUtils.isEmpty(portStr) ? portStr : "-1");

        if (!TextUtils.isEmpty(host) && port != -1) {
            TVKLogUtil.i(TAG, "use proxy " + host + ":" + portStr
                    + ", will not use HttpDns");
            return true;
        }

        return false;
    }

    private static class SingletonHolder {
        private static final TVKDnsResolver sInstance = new TVKDnsResolver();
    }

}
