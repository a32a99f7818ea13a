/*
 * Converts Parcelable objects and string lists to and from Base64 text by writing them into a
 * Parcel and marshalling its raw bytes. The byte-level unmarshall fills a fresh Parcel and rewinds
 * it so reads start at the beginning. The string variants decode the Base64, read through that
 * Parcel and recycle it. Decoding failures are printed and become null for objects, or an empty
 * list for string lists.
 */
package com.tencent.southpole.common.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/** parcel 工具类 */
public class ParcelUtils {

  public static Parcel unmarshall(byte[] bytes) {
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    // Without rewinding, the position would sit at the end of the data and reads would find
    // nothing.
    parcel.setDataPosition(0);
    return parcel;
  }

  public static <T> T unmarshall(String str, Parcelable.Creator<T> creator) {
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    try {
      byte[] request = Base64.decode(str, Base64.DEFAULT);
      Parcel parcel = unmarshall(request);
      T result = creator.createFromParcel(parcel);
      parcel.recycle();
      return result;
    } catch (Throwable e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * The text only round-trips through a Parcel with the same layout, so decode it with unmarshall
   * and the matching Creator.
   */
  public static String marshall(Parcelable obj) {
    if (obj == null) {
      return null;
    }
    Parcel parcel = Parcel.obtain();
    obj.writeToParcel(parcel, 0);
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    return Base64.encodeToString(bytes, Base64.DEFAULT);
  }

  /**
   * A null list writes Parcel's null-list marker, which createStringArrayList reads back as null.
   */
  public static String marshall(List<String> list) {
    Parcel parcel = Parcel.obtain();
    parcel.writeStringList(list);
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    return Base64.encodeToString(bytes, Base64.DEFAULT);
  }

  public static List<String> unmarshall(String str) {
    if (TextUtils.isEmpty(str)) {
      return new ArrayList<>();
    }
    try {
      byte[] request = Base64.decode(str, Base64.DEFAULT);
      Parcel parcel = unmarshall(request);
      List<String> result = parcel.createStringArrayList();
      parcel.recycle();
      return result;
    } catch (Throwable e) {
      e.printStackTrace();
      return new ArrayList<>();
    }
  }
}
