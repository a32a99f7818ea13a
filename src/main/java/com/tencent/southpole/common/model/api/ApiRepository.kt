/*
 * Builds one shared OkHttp client and one Retrofit instance for API calls, and hands out service
 * proxies made from them. init must run first, because both lazy properties read context and
 * baseApiServerUrl on first use and keep the result. userId and ticketId, set through
 * setAccountInfo, are read on every request. The signing interceptor and the request converter
 * both use them. Each request argument is wrapped in a CommonRequest envelope with a freshly built
 * head. Each response is parsed as a CommonResponse around the service method's declared type.
 */
package com.tencent.southpole.common.model.api

import android.content.Context
import android.os.Environment
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.tencent.rapidview.utils.MD5
import com.tencent.southpole.common.BuildConfig
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.model.okhttp.OkHttpEventListenerLogger
import com.tencent.southpole.common.model.okhttp.OkHttpSimpleLogInterceptor
import com.tencent.southpole.common.model.okhttp.SpDns
import com.tencent.southpole.common.model.okhttp.isPlaintext
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.common.utils.log.Log
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.Okio
import retrofit2.Converter
import retrofit2.Retrofit

object ApiRepository {

    const val API_ACCOUNT_TYPE_GUEST = 0
    const val API_ACCOUNT_TYPE_QQ = 1
    const val API_ACCOUNT_TYPE_WECHAT = 2

    private const val RESPONSE_CACHE_VALID_MAX_AGE = 5
    private const val MAX_DAYS_OFFLINE_CACHE_STALE = 14
    /**
     * Disk cache limit: 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private const val MAX_CACHE_SIZE = 5 * 1024 * 1024L


    /**
     * Set only by init; the lazy okHttpClient block dereferences it, so reading the client before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    lateinit var baseApiServerUrl: String

    /**
     * Read on every request by the signing interceptor and the body converter, so a change through
     * setAccountInfo applies from the next request without rebuilding the client.
     */
    var userId: String? = ""
    var ticketId: String? = ""


    /**
     * Built once, on first access; Kotlin lazy is synchronized by default, and the cache directory
     * chosen here stays fixed afterwards.
     */
    internal val okHttpClient by lazy {
        val okHttpClientBuilder = OkHttpClient().newBuilder()
        // Uses the app's external cache directory when shared storage is mounted and writable,
        // otherwise the internal cache directory; both use the subfolder cache_okhttp.
        val cacheDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() &&
                Environment.getExternalStorageDirectory().canWrite()) {
            File(context.externalCacheDir, "cache_okhttp")
        } else {
            File(context.cacheDir, "cache_okhttp") }
        val cache = Cache(cacheDir, MAX_CACHE_SIZE)
        okHttpClientBuilder.dns(SpDns.INSTANCE)
        okHttpClientBuilder.eventListener(OkHttpEventListenerLogger("OkHttp"))
        okHttpClientBuilder.cache(cache)
        addInterceptors(okHttpClientBuilder, cache)
        okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(10, TimeUnit.SECONDS)
        okHttpClientBuilder.build()
    }

    internal fun addInterceptors(okHttpClientBuilder: OkHttpClient.Builder, cache: Cache) {
        // Full body logging is attached only for the proguard and debug build types; as a network
        // interceptor it runs after the signing interceptor, so the logged URL already carries
        // SecurityParam.
        if (BuildConfig.BUILD_TYPE == "proguard" || BuildConfig.BUILD_TYPE == "debug") {
            val httpLoggingInterceptor = HttpLoggingInterceptor { Log.v("OkHttp", "$it (ApiRepository.kt:82)") }
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpClientBuilder.addNetworkInterceptor(httpLoggingInterceptor)
        }
        okHttpClientBuilder.apply {
            addNetworkInterceptor(OkHttpSimpleLogInterceptor("OkHttp"))
            // Added as an application interceptor, so the signature is computed once per call
            // before any network interceptor sees the request.
            addInterceptor(buildSecurityStrInterceptor())
        }
    }

    // Appends an MD5 signature of user id, IMEI and request body as the "SecurityParam" query parameter
    private fun buildSecurityStrInterceptor(): Interceptor {
        return Interceptor {
            val request = it.request()
            // Signing gets the body text by writing it into a separate buffer; the converter's
            // fixed ByteString body yields the same bytes when it is written again for sending.
            val requestStr = getRequestStr(request)
            // A null userId or IMEI becomes an empty string, so with neither set the signed text
            // is _#__#_ followed by the body, and a request without a body signs only the ids and
            // separators.
            val SecurityParam = MD5.toMD5("${userId?:""}" + "_#_" + "${VendorParams.IMEI?:""}"
                    + "_#_" + requestStr)

            // addQueryParameter appends the parameter and keeps any query parameters already on
            // the URL.
            val url: HttpUrl = request.url().newBuilder()
                .addQueryParameter("SecurityParam", SecurityParam)
                .build()
            it.proceed(request.newBuilder().url(url).build())
        }
    }

    /**
     * Returns the body as UTF-8 text, or an empty string when there is no body or isPlaintext
     * judges the bytes to be binary, so a binary body is signed as if it were empty.
     */
    private fun getRequestStr(request: Request): String {
        val requestBuffer = Buffer()
        request.body()?.writeTo(requestBuffer)
        return if (requestBuffer.isPlaintext()) {
            requestBuffer.readString(ApiRequestBodyConverter.UTF_8)
        } else {
            ""
        }
    }

    private fun buildRequestCacheControlInterceptor(): Interceptor {
        return Interceptor {
            val originalRequest = it.request()
            val requestBuilder = originalRequest.newBuilder()
            if (!NetworkUtils.isConnected() && originalRequest.header("Cache-Control") == null) {
                val cacheControl = CacheControl.Builder()
                    .maxStale(MAX_DAYS_OFFLINE_CACHE_STALE, TimeUnit.DAYS)
                    .onlyIfCached()
                    .build()
                requestBuilder.cacheControl(cacheControl)
            }
            it.proceed(requestBuilder.build())
        }
    }

    private fun buildResponseCacheControlInterceptor(): Interceptor {
        return Interceptor {
            val originalResponse = it.proceed(it.request())
            val newBuilder = originalResponse.newBuilder()
            newBuilder.removeHeader("Pragma")
            val cacheControl = originalResponse.header("Cache-Control")
            if (cacheControl == null) {
                newBuilder.header("Cache-Control", "public, max-age=$RESPONSE_CACHE_VALID_MAX_AGE")
            }
            newBuilder.build()
        }
    }

    private fun buildGzipRequestInterceptor(): Interceptor {
        return Interceptor {
            val originalRequest = it.request()

            if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
                it.proceed(originalRequest)
            } else {
                val originalRequestBody = originalRequest.body()
                val compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), object : RequestBody() {
                        override fun contentType(): MediaType? {
                            return originalRequestBody?.contentType()
                        }

                        override fun writeTo(bufferedSink: BufferedSink) {
                            val gzipSink = Okio.buffer(GzipSink(bufferedSink))
                            originalRequestBody?.writeTo(gzipSink)
                            gzipSink.close()
                        }

                        override fun contentLength(): Long = -1L

                    })
                    .build()
                it.proceed(compressedRequest)
            }

        }
    }

    /**
     * Must complete before okHttpClient or retrofit is first read, since both lazy values capture
     * context and the URL once and ignore later calls.
     */
    @Synchronized
    fun init(context: Context, apiServerUrl: String) {
        baseApiServerUrl = apiServerUrl
        this.context = context
    }

    /**
     * Both parameters default to null, so a call with no arguments clears the account; the
     * signature then uses an empty user id and the request head carries nulls.
     */
    fun setAccountInfo(userId: String? = null, ticketId: String? = null) {
        this.userId = userId
        this.ticketId = ticketId
    }

    /**
     * baseUrl is read only once here, so a later init with another URL does not change it;
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    internal val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseApiServerUrl)
            .addConverterFactory(ApiRequestDataConverterFactory(GsonUtils.spGson))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .client(okHttpClient)
            .build()
    }

    /**
     * Each call creates a new proxy; appStoreService below is created once and cached, while
     * welfareService builds a fresh proxy on each call.
     */
    fun <T> createService(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * Renames the property getter on the JVM so that it does not clash with the explicit
     * getAppStoreService function below.
     */
    @get:JvmName("appStoreService")
    val appStoreService: AppStoreService by lazy {
        retrofit.create(AppStoreService::class.java)
    }

    fun getAppStoreService(): AppStoreService = appStoreService

    fun welfareService(): WelfareService {
        return retrofit.create(WelfareService::class.java)
    }

    /**
     * Returns a converter for every request and response type, so every service built from this
     * Retrofit sends CommonRequest envelopes and expects CommonResponse envelopes.
     */
    class ApiRequestDataConverterFactory constructor(val gson: Gson) :
        Converter.Factory() {

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // For a method declared to return Foo, this asks Gson for the adapter of
            // CommonResponse<Foo>; the cast is unchecked and depends on that generic shape.
            val adapter = gson.getAdapter(
                TypeToken.getParameterized(CommonResponse::class.java, type)
            ) as TypeAdapter<CommonResponse<Any>>
            return ApiResponseBodyConverter(gson, adapter)
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? {
            return ApiRequestBodyConverter(gson)
        }
    }

    private class ApiResponseBodyConverter<T> internal constructor(
        private val gson: Gson,
        private val adapter: TypeAdapter<CommonResponse<T>>
    ) :
        Converter<ResponseBody, CommonResponse<T>> {

        @Throws(IOException::class)
        override fun convert(value: ResponseBody): CommonResponse<T> {
            // use closes the reader on every path, including when parsing throws.
            val jsonReader = gson.newJsonReader(value.charStream())
            jsonReader.use {
                val result = adapter.read(jsonReader)
                // Content left after the envelope fails the conversion instead of being dropped.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
                // In proguard and debug builds, the parsed result is serialized again just to log
                // it.
                if (BuildConfig.BUILD_TYPE == "proguard" || BuildConfig.BUILD_TYPE=="debug") {
                    val json = GsonUtils.spGson.toJson(result)
                    Log.v(
                        "OKHttp", "head : ${result.head} ," +
                                "convert body : $json (ApiRepository.kt:273)"
                    )
                }
                return result
            }
        }

    }

    /**
     * Turns any request argument into a UTF-8 JSON body holding CommonRequest(head, value); the
     * head is rebuilt on every conversion.
     */
    private class ApiRequestBodyConverter constructor(private val gson: Gson) :
        Converter<Any, RequestBody> {
        companion object {
            internal val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")
            internal val UTF_8: Charset = Charset.forName("UTF-8")
        }

        override fun convert(value: Any): RequestBody {
            // One timestamp feeds both VendorParams.getKey and the head, so the device key and the
            // timestamp sent with it come from the same instant.
            val time = System.currentTimeMillis()
            val deviceInfo = AdvDataManager.getInstance().getDeviceInfo()
            val encrypt = VendorParams.getKey(time)
            val map = mapOf("ams_ad" to deviceInfo)
            val requestSeq = VendorParams.getRequestSequence()
            val head = CommonRequestHead(
                userId = userId,
                ticketId = ticketId
                , deviceKey = encrypt, seq = requestSeq, timestamp = time, ext = map
            )
            val requestStr = "userId = $userId mode = ${head.mode}"
            Log.v(
                "ApiRepository",
                "$requestStr (ApiRepository.kt:239)")
            val request = CommonRequest(head, value)
            val buffer = Buffer()
            // Gson writes through a UTF-8 writer into an in-memory buffer; closing the JSON writer
            // flushes it before the bytes are read out.
            val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
            val jsonWriter = gson.newJsonWriter(writer)
            val adapter = gson.getAdapter(TypeToken.get(CommonRequest::class.java))
            adapter.write(jsonWriter, request)
            jsonWriter.close()
            // The body wraps a fixed ByteString, so writing it more than once, as the signing
            // interceptor does, gives identical bytes.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
        }
    }

}
