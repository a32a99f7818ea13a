/*
 * Converts between ad request and response objects and the server's JSON envelope using Gson.
 * Outgoing bodies are wrapped in a CommonReq whose header is filled from AppConfig when each
 * request is converted, including a sequence number that advances by one per request. Incoming
 * bodies are parsed as an ApiResponse of the declared type, and only the inner body is returned,
 * so the response header never reaches callers.
 */
package app.ad.net;

import app.ad.core.AppConfig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.tencent.mia.advservice.net.CommonReq;
import com.tencent.mia.advservice.net.CommonReqHead;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class AdConverterFactory extends Converter.Factory {
    /**
     * Shared Gson behind every adapter, reader and writer the converters create.
     */
    public final Gson gson;

    public AdConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        // Every request body type goes through the same wrapping converter.
        return new RequestConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // Every response is parsed as ApiResponse<type> and only its body is returned, so service
        // return types describe the inner body.
        return new ResponseConverter(this.gson, this.gson.getAdapter(TypeToken.getParameterized(ApiResponse.class, type)));
    }

    /* Wraps the request body in a CommonReq carrying the device and user header. */
    public static class RequestConverter<T> implements Converter<T, RequestBody> {
        /**
         * Content type sent with every body; it matches the UTF-8 writer used in convert.
         */
        public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        public static final Charset UTF8 = Charset.forName("UTF-8");
        public final Gson gson;

        public RequestConverter(Gson gson, TypeAdapter<T> typeAdapter) {
            this.gson = gson;
        }

        public RequestBody convert(T t) throws IOException {
            CommonReqHead commonReqHead = new CommonReqHead();
            commonReqHead.deviceKey = AppConfig.getInstance().getDeviceKey();
            commonReqHead.imei = AppConfig.getInstance().getImei();
            commonReqHead.imsi = AppConfig.getInstance().getImsi();
            commonReqHead.mode = AppConfig.getInstance().getMode();
            commonReqHead.manufacture = AppConfig.getInstance().getManufacturer();
            commonReqHead.product = AppConfig.getInstance().getProduct();
            commonReqHead.androidId = AppConfig.getInstance().getAndroidId(null);
            commonReqHead.appName = AppConfig.getInstance().getAppName();
            AppConfig config = AppConfig.getInstance();
            // Takes the current seq and advances AppConfig's counter, so with seq 5 this header
            // carries 5 and the next request gets 6.
            int seq = config.seq;
            config.seq = seq + 1;
            commonReqHead.seq = seq;
            commonReqHead.userId = AppConfig.getInstance().userId;
            commonReqHead.ticketId = AppConfig.getInstance().ticketId;
            // The caller's request object becomes the payload beside the header.
            CommonReq commonReq = new CommonReq(commonReqHead, t);
            Buffer buffer = new Buffer();
            JsonWriter newJsonWriter = this.gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), UTF8));
            this.gson.getAdapter(TypeToken.get(CommonReq.class)).write(newJsonWriter, commonReq);
            // Closing flushes the OutputStreamWriter's buffered characters into the Buffer;
            // reading the Buffer before this could give a short or empty body.
            newJsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

    public static class ResponseConverter<T> implements Converter<ResponseBody, T> {
        public final TypeAdapter<?> adapter;
        public final Gson gson;

        public ResponseConverter(Gson gson, TypeAdapter<?> typeAdapter) {
            this.gson = gson;
            this.adapter = typeAdapter;
        }

        public T convert(ResponseBody responseBody) throws IOException {
            JsonReader newJsonReader = this.gson.newJsonReader(responseBody.charStream());
            try {
                // Parses the whole envelope with the ApiResponse adapter built in
                // responseBodyConverter.
                ApiResponse read = (ApiResponse) this.adapter.read(newJsonReader);
                ApiResponse.ResponseHead responseHead = read.head;
                // A body absent from the JSON comes back as null, which the AdApiClient callbacks
                // report as body null.
                return (T) read.body;
            } finally {
                // Closed even when parsing throws, so the response is always released.
                responseBody.close();
            }
        }
    }
}
