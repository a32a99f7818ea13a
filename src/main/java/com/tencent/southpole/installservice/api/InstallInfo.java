/*
 * Carries an install request across a Binder call by flattening it into a Parcel. The Parcel
 * constructor reads the fields back in the same order that writeToParcel writes them: the int
 * first, then the two strings. The platform rebuilds incoming copies through CREATOR.
 */
package com.tencent.southpole.installservice.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Install request handed to IInstallServiceInterface.installPackage: the package, the apk path and
 * the install type.
 */
public class InstallInfo implements Parcelable {
    public int installType;
    public String packageName;
    public String path;

    public InstallInfo() {
    }

    /**
     * Reads in the same order that writeToParcel writes. If the order changes on one side only,
     * the other side reads the wrong fields. Null strings are allowed, because readString and
     * writeString both carry null.
     */
    protected InstallInfo(Parcel in) {
        installType = in.readInt();
        packageName = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(installType);
        dest.writeString(packageName);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InstallInfo> CREATOR = new Creator<InstallInfo>() {
        @Override
        public InstallInfo createFromParcel(Parcel in) {
            return new InstallInfo(in);
        }

        @Override
        public InstallInfo[] newArray(int size) {
            return new InstallInfo[size];
        }
    };
}
