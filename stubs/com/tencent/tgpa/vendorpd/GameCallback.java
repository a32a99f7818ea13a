// Stand-in for the TGPA pre-download SDK's GameCallback: receives the JSON answer about game
// resource versions.
package com.tencent.tgpa.vendorpd;

public interface GameCallback {
    int getPreDownloadVersionInfo(String info);
}
