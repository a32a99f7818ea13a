/*
 * Carries one version-2 request through Binder as a Parcelable: a request code, request JSON, an
 * SDK version, a request type and a response JSON string. The Parcel constructor and writeToParcel
 * must handle the five fields in the same order and with the same types. CREATOR rebuilds
 * instances on the receiving side.
 */
package com.tencent.southpole.appstore.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonRequestV2 implements Parcelable {
    public int reqCode;
    public String reqJson;
    public int sdkVersion;
    public int requestType;
    public String respJson;

    /**
     * Reads int, String, int, int, String in exactly the order writeToParcel writes them. Swapping
     * two reads would silently shift values between fields.
     */
    protected CommonRequestV2(Parcel in) {
        reqCode = in.readInt();
        reqJson = in.readString();
        sdkVersion = in.readInt();
        requestType = in.readInt();
        respJson = in.readString();
    }

    public CommonRequestV2(int reqCode, String reqJson, int sdkVersion, int requestType, String respJson) {
        this.reqCode = reqCode;
        this.reqJson = reqJson;
        this.sdkVersion = sdkVersion;
        this.requestType = requestType;
        this.respJson = respJson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reqCode);
        dest.writeString(reqJson);
        dest.writeInt(sdkVersion);
        dest.writeInt(requestType);
        dest.writeString(respJson);

    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<CommonRequestV2> CREATOR = new Creator<CommonRequestV2>() {
        @Override
        public CommonRequestV2 createFromParcel(Parcel in) {
            return new CommonRequestV2(in);
        }

        @Override
        public CommonRequestV2[] newArray(int size) {
            return new CommonRequestV2[size];
        }
    };

}
