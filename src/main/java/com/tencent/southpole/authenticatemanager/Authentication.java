/*
 * Mutable holder of account fields that crosses process and storage boundaries as a Parcel.
 * writeToParcel and the Parcel constructor use one fixed field order, and CREATOR rebuilds objects
 * through that constructor.
 */
package com.tencent.southpole.authenticatemanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identity of the logged-in account: user id, nick name, avatar, account type, openId and the
 * signed ticket. Parcelled across the account service and into preferences.
 */
public class Authentication implements Parcelable {
    public String userId;
    public String nickName;
    public String avatar;
    public int gender;
    public int accountType;
    public String openId;
    public String ticket;

    public Authentication() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field means changing
     * both methods, or every later field is read from the wrong slot.
     */
    protected Authentication(Parcel in) {
        userId = in.readString();
        nickName = in.readString();
        avatar = in.readString();
        gender = in.readInt();
        accountType = in.readInt();
        openId = in.readString();
        ticket = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeInt(gender);
        dest.writeInt(accountType);
        dest.writeString(openId);
        dest.writeString(ticket);
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the fields, so no content flags are reported.
        return 0;
    }

    public static final Creator<Authentication> CREATOR = new Creator<Authentication>() {
        @Override
        public Authentication createFromParcel(Parcel in) {
            return new Authentication(in);
        }

        @Override
        public Authentication[] newArray(int size) {
            return new Authentication[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out avatar, gender and ticket.
        return "Authentication{userId=" + userId + ", nickName=" + nickName + ", accountType=" + accountType
                + ", openId=" + openId + "}";
    }
}
