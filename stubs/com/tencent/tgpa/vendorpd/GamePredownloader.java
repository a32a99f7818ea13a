// Stand-in for the TGPA pre-download SDK's GamePredownloader: holds the native-library loader type.
package com.tencent.tgpa.vendorpd;

public class GamePredownloader {
    public interface LibLoader {
        boolean loadLibrary(String libName);
    }
}
