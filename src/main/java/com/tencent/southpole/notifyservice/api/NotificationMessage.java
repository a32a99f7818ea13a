/*
 * Bundles everything needed to post a notification for another package into one Parcelable that
 * can cross the Binder call in INotifyServiceInterface. The ints and the package string are
 * written first, then the three platform Parcelables. The Parcel constructor reads them back in
 * exactly that order, and CREATOR feeds the constructor.
 */
package com.tencent.southpole.notifyservice.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notification to post for another package through INotifyServiceInterface.show: its id, channel,
 * the built notification and the intent to wrap in a pending intent with pendingIntentFlag.
 */
public class NotificationMessage implements Parcelable {
    public int notifyId;
    public String packageName;
    public int pendingIntentFlag;
    public NotificationChannel notificationChannel;
    public Notification notification;
    public Intent pendingIntent;

    public NotificationMessage() {
    }

    /**
     * Must mirror writeToParcel field by field. Each platform type is read with its own class
     * loader, so the framework classes resolve.
     */
    protected NotificationMessage(Parcel in) {
        notifyId = in.readInt();
        packageName = in.readString();
        pendingIntentFlag = in.readInt();
        notificationChannel = in.readParcelable(NotificationChannel.class.getClassLoader());
        notification = in.readParcelable(Notification.class.getClassLoader());
        pendingIntent = in.readParcelable(Intent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(notifyId);
        dest.writeString(packageName);
        dest.writeInt(pendingIntentFlag);
        // writeParcelable writes a null marker for a null field. The channel, notification and
        // intent may each be absent and come back as null. The caller's flags are passed on to
        // each nested write.
        dest.writeParcelable(notificationChannel, flags);
        dest.writeParcelable(notification, flags);
        dest.writeParcelable(pendingIntent, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel in) {
            return new NotificationMessage(in);
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };
}
