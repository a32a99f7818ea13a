/*
 * Parcelable saved state for the download button. The super state is written first, then the three
 * fields, and CREATOR reads them back in that same order.
 */
package com.tencent.southpole.common.ui.widget.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of {@link DownloadProgressButtonV3}: download state, progress (as an int) and the
 * shown text.
 */
public class DownloadButtonSavedState extends View.BaseSavedState {
    public int state;
    public int progress;
    public String text = "";

    public DownloadButtonSavedState(Parcelable superState) {
        super(superState);
    }

    private DownloadButtonSavedState(Parcel parcel) {
        // Reads must follow the order of writeToParcel exactly: state, progress, then text. Any
        // other order gives fields each other's values.
        super(parcel);
        state = parcel.readInt();
        progress = parcel.readInt();
        // A null text is written and read back as null, which replaces the empty default.
        text = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(state);
        dest.writeInt(progress);
        dest.writeString(text);
    }

    public static final Creator<DownloadButtonSavedState> CREATOR = new Creator<DownloadButtonSavedState>() {
        @Override
        public DownloadButtonSavedState createFromParcel(Parcel source) {
            return new DownloadButtonSavedState(source);
        }

        @Override
        public DownloadButtonSavedState[] newArray(int size) {
            return new DownloadButtonSavedState[size];
        }
    };
}
