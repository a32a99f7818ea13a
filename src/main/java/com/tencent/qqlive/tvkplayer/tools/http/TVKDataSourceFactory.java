/*
 * Builds HttpDataSource instances for a shared set of settings: user agent, optional transfer
 * listener, timeouts and the cross-protocol redirect flag. Each creation reads the
 * enable_dns_cache player config. When it is true the factory returns a TVKHttpDataSource,
 * otherwise a DefaultHttpDataSource, so a config change applies to sources made later. The shorter
 * constructors default to 8000 ms connect and read timeouts, no listener and no cross-protocol
 * redirects.
 */
package com.tencent.qqlive.tvkplayer.tools.http;

import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.Assertions;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.DefaultHttpDataSource;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpDataSource;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.TransferListener;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;

public class TVKDataSourceFactory extends HttpDataSource.BaseFactory {

    private final String mUserAgent;
    private final TransferListener mListener;
    private final int mConnectTimeoutMillis;
    private final int mReadTimeoutMillis;
    private final boolean mAllowCrossProtocolRedirects;


    public TVKDataSourceFactory(String userAgent) {
        this(userAgent, null);
    }

    public TVKDataSourceFactory(String userAgent, TransferListener listener) {
        this(userAgent, listener, 8000,
                8000, false);
    }

    public TVKDataSourceFactory(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
                                boolean allowCrossProtocolRedirects) {
        this(userAgent, null, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects);
    }

    public TVKDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
                                int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        // The user agent must be non-empty, as checked by Assertions.checkNotEmpty. The listener
        // may be null.
        this.mUserAgent = Assertions.checkNotEmpty(userAgent);
        this.mListener = listener;
        this.mConnectTimeoutMillis = connectTimeoutMillis;
        this.mReadTimeoutMillis = readTimeoutMillis;
        this.mAllowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        HttpDataSource  dataSource;
        if (TVKMediaPlayerConfig.PlayerConfig.enable_dns_cache.getValue()) {
            dataSource = new TVKHttpDataSource(mUserAgent, null, mConnectTimeoutMillis,
                    mReadTimeoutMillis, mAllowCrossProtocolRedirects, defaultRequestProperties);

        } else {
            dataSource = new DefaultHttpDataSource(mUserAgent, null, mConnectTimeoutMillis,
                    mReadTimeoutMillis, mAllowCrossProtocolRedirects, defaultRequestProperties);
        }
        if (mListener != null) {
            dataSource.addTransferListener(mListener);
        }
        return dataSource;

    }
    @Override
    protected HttpDataSource createDataSourceInternal(int connectTimeoutMillis, HttpDataSource.RequestProperties defaultRequestProperties) {
        HttpDataSource  dataSource;
        if (TVKMediaPlayerConfig.PlayerConfig.enable_dns_cache.getValue()) {
            dataSource = new TVKHttpDataSource(mUserAgent, null, connectTimeoutMillis,
                    connectTimeoutMillis, mAllowCrossProtocolRedirects, defaultRequestProperties);

        } else {
            dataSource =  new DefaultHttpDataSource(mUserAgent, null, connectTimeoutMillis,
                    connectTimeoutMillis, mAllowCrossProtocolRedirects, defaultRequestProperties);
        }

        if (mListener != null) {
            dataSource.addTransferListener(mListener);
        }
        return dataSource;

    }

}
