/*
 * Implements OkHttp's InternalCache on top of the DiskLruCache inside an existing Cache. It
 * reaches that cache's private field and its Entry, CacheResponseBody and CacheRequestImpl classes
 * through reflection. Entries are keyed by an MD5 hex of the request URL plus the request's body
 * text, so requests to one URL with different bodies are stored apart. get parses the metadata
 * stream into an Entry, rebuilds a Response whose body streams from the snapshot, and returns it
 * only if the Entry matches the request. put writes the metadata and returns a CacheRequest for
 * the body, and update rewrites the metadata of a current snapshot.
 */
package com.tencent.southpole.common.model.api;

import androidx.annotation.Nullable;

import com.tencent.reflectionutils.ReflectUtils;
import com.tencent.southpole.common.utils.log.Log;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;
import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.cache.InternalCache;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.ByteString;

public class InternalCacheImpl implements InternalCache{

    private static final int ENTRY_METADATA = 0;
    private static final int ENTRY_BODY = 1;
    private static final int ENTRY_COUNT = 2;
    private static final int VERSION = 201105;

    private final DiskLruCache diskCache;
    private Cache mCache;

    public InternalCacheImpl(Cache cache) {
        mCache = cache;
        // Reads the Cache's private field named cache, so this object shares the same on-disk
        // store; mCache is kept for the aborts, CacheRequestImpl creation and counters called on
        // it later.
        diskCache = ReflectUtils.on(cache).get("cache");
    }

    @Nullable
    @Override
    public Response get(Request request) throws IOException {
        //获取key
        String key = key(request);
        DiskLruCache.Snapshot snapshot;
        //从磁盘缓存获取Snapshot
        try {
            snapshot = diskCache.get(key);
        } catch (IOException e) {
            return null;
        }
        if (snapshot == null) {
            return null;
        }
        Object entry = null;
        try {
            //反射调用外部cache 创建cache Entry
            entry = ReflectUtils.on("okhttp3.Cache$Entry").create(snapshot.getSource(ENTRY_METADATA)).get();
        } catch(Exception e) {
            // If the metadata cannot be parsed, the snapshot is closed before the miss is reported
            // so its streams are released.
            Log.e("create cache entry ", e);
            Util.closeQuietly(snapshot);
            return null;
        }
        Buffer bufferedSource = new Buffer();
        // A body-less request such as GET has no body to copy.
        if (request.body() != null) {
            request.body().writeTo(bufferedSource);
        }
        // The rebuilt request gets the current request's body copied as UTF-8 text, or no body for
        // body-less methods.
        Response response = genresponse(entry, snapshot, request.body() == null ? null
                : RequestBody.create(request.body().contentType(), bufferedSource.readUtf8()));
        // On a mismatch the response body, which wraps the snapshot, is closed before null is
        // returned.
        if (!((boolean)ReflectUtils.on(entry).call("matches", request, response).get())) {
            Util.closeQuietly(response.body());
            return null;
        }

        return response;
    }

    private Response genresponse(Object entry, DiskLruCache.Snapshot snapshot, RequestBody requestBody) {
        //反射取值 创建request response
        String url = ReflectUtils.on(entry).get("url");
        Headers requestVaryHeaders = ReflectUtils.on(entry).get("varyHeaders");
        String requestMethod = ReflectUtils.on(entry).get("requestMethod");
        Protocol protocol = ReflectUtils.on(entry).get("protocol");
        int code = ReflectUtils.on(entry).get("code");
        String message = ReflectUtils.on(entry).get("message");
        Headers responseHeaders = ReflectUtils.on(entry).get("responseHeaders");
        Handshake handshake = ReflectUtils.on(entry).get("handshake");
        long sentRequestMillis = ReflectUtils.on(entry).get("sentRequestMillis");
        long receivedResponseMillis = ReflectUtils.on(entry).get("receivedResponseMillis");
        // Either header is null when the stored response lacked it; both are passed on to the
        // cached body.
        String contentType = responseHeaders.get("Content-Type");
        String contentLength = responseHeaders.get("Content-Length");
        Request request = new Request.Builder()
                .url(url)
                .method(requestMethod, requestBody)
                .headers(requestVaryHeaders)
                .build();
        //反射调用外部cache body
        ResponseBody responseBody = ReflectUtils.on("okhttp3.Cache$CacheResponseBody").create(snapshot, contentType, contentLength).get();
        return new Response.Builder()
                .request(request)
                .protocol(protocol)
                .code(code)
                .message(message)
                .headers(responseHeaders)
                .body(responseBody)
                .handshake(handshake)
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(receivedResponseMillis).build();
    }

    /**
     * Joins the URL, " --- " and the body text, then hashes the result. A body-less GET gives the
     * URL followed by " --- " and nothing, and a form body a=1 appends a=1. If writing the body
     * throws, the separator is never appended and the key is the hash of the URL alone.
     */
    private static String key(Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append(request.url().toString());
        try {
            Buffer buffer = new Buffer();
            if (request.body() != null) {
                request.body().writeTo(buffer);
            }
            String postParams = buffer.readUtf8();
            sb.append(" --- ").append(postParams);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // MD5 rendered as hex gives a fixed 32-character lowercase key.
        return ByteString.encodeUtf8(sb.toString()).md5().hex();
    }


    @Nullable
    @Override
    public CacheRequest put(Response response) throws IOException {
        DiskLruCache.Editor editor = null;
        //判断是否允许对该Response做缓存
        if (HttpHeaders.hasVaryAll(response)) {
            //不允许则直接返回
            return null;
        }
        try {
            // The key is built from the response's own request, so it must equal what get computes
            // for the same URL and body.
            String key = key(response.request());
            //获取editor 并反射创建外部cache Entry
            editor = diskCache.edit(key);
            // edit returns null when the entry cannot be edited now, and in that case nothing is
            // cached.
            if (editor == null) {
                return null;
            }
            Object entry = ReflectUtils.on("okhttp3.Cache$Entry").create(response).get();
            // writeTo stores only the metadata; the returned CacheRequestImpl is handed the editor
            // for the body bytes.
            ReflectUtils.on(entry).call("writeTo", editor);
            //反射 创建 外部cache RequestImpl
            return ReflectUtils.on("okhttp3.Cache$CacheRequestImpl").create(mCache, editor).get();
        } catch (IOException e) {
            //反射调用外部cache 移除当前editor
            ReflectUtils.on(mCache).call("abortQuietly", editor);
            return null;
        }
    }

    @Override
    public void remove(Request request) throws IOException {
        String key = key(request);
        // Uses the same URL-plus-body key, so a request with a different body removes a different
        // entry.
        ReflectUtils.on(diskCache).call("remove", key);
    }

    @Override
    public void update(Response cached, Response network) {
        //反射 创建 外部cache Entry
        Object entry = ReflectUtils.on("okhttp3.Cache$Entry").create(network).get();
        // The cached response's body must be the CacheResponseBody built in get, because its
        // private snapshot field is read here.
        DiskLruCache.Snapshot snapshot = ReflectUtils.on(cached.body()).get("snapshot");
        DiskLruCache.Editor editor = null;
        try {
            editor = snapshot.edit(); // Returns null if snapshot is not current.
            if (editor != null) {
                ReflectUtils.on(entry).call("writeTo", editor);
                // Only the metadata is rewritten; the stored body stays as it was.
                editor.commit();
            }
        } catch (IOException e) {
            ReflectUtils.on(mCache).call("abortQuietly", editor);
        }
    }

    @Override
    public void trackConditionalCacheHit() {
        ReflectUtils.on(mCache).call("trackConditionalCacheHit");
    }

    @Override
    public void trackResponse(CacheStrategy cacheStrategy) {
        // Lets the Cache count whether the strategy used the network or the cache.
        ReflectUtils.on(mCache).call("trackResponse", cacheStrategy);
    }
}
