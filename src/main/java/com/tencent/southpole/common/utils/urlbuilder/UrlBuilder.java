/*
 * Thin fluent wrapper over Uri.Builder. Each with or add call changes the one builder and returns
 * the same object, and toString builds the current Uri. Instances are made only through empty().
 */
package com.tencent.southpole.common.utils.urlbuilder;

import android.net.Uri;

/**
 * Builds router links such as sppage://appdetail?pkgName=x. Values are URL-encoded; null values
 * are left out.
 */
public class UrlBuilder {
    private final Uri.Builder builder = new Uri.Builder();

    public static UrlBuilder empty() {
        return new UrlBuilder();
    }

    private UrlBuilder() {
    }

    public UrlBuilder withScheme(String scheme) {
        builder.scheme(scheme);
        return this;
    }

    public UrlBuilder withHost(String host) {
        // Set as the authority, so a value such as host:port is taken as it is.
        builder.authority(host);
        return this;
    }

    public UrlBuilder addParameter(String key, String value) {
        // A null value drops the whole parameter, key included.
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
        return this;
    }

    @Override
    public String toString() {
        return builder.build().toString();
    }
}
