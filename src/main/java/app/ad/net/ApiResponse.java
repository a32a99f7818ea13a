/*
 * Gson maps the JSON keys body and head onto these fields; ResponseHead declares no fields, so
 * head's contents are dropped.
 */
package app.ad.net;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope; only body is returned to callers, head is parsed but not used.
 */
public class ApiResponse<T> {
    @SerializedName(value = "body")
    public T body;
    @SerializedName(value = "head")
    public ResponseHead head;

    public static class ResponseHead {
    }
}
