// Stand-in for the WeChat open SDK's QR sign-in, without network: auth encodes the request's fields
// (app id, scope, nonce, timestamp, signature) as a QR code (ZXing), renders it to a PNG and hands it
// to the listeners through onAuthGotQrcode. No WeChat scans it here, so no scan or finish follows;
// stopAuth and removeListener just stop.
package com.tencent.mm.opensdk.diffdev;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Listeners get the request text as the first argument of onAuthGotQrcode, where the WeChat SDK
 * passes a path to the saved QR image.
 */
class LocalDiffDevOAuth implements IDiffDevOAuth {
    private static final String TAG = "LocalDiffDevOAuth";
    private static final int SIZE = 480;

    private final Set<OAuthListener> listeners = new LinkedHashSet<>();

    @Override
    public boolean auth(String appId, String scope, String nonceStr, String timestamp, String signature,
                        OAuthListener listener) {
        String text = "appid=" + appId + "&scope=" + scope + "&noncestr=" + nonceStr
                + "&timestamp=" + timestamp + "&signature=" + signature;
        byte[] png;
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Collections.singletonMap(EncodeHintType.MARGIN, 1));
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            png = out.toByteArray();
        } catch (WriterException e) {
            Log.w(TAG, "QR code of the sign-in request failed", e);
            return false;
        }
        List<OAuthListener> told = new ArrayList<>();
        synchronized (this) {
            told.addAll(listeners);
        }
        if (!told.contains(listener)) {
            told.add(listener);
        }
        for (OAuthListener l : told) {
            l.onAuthGotQrcode(text, png);
        }
        return true;
    }

    @Override
    public synchronized void addListener(OAuthListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void removeListener(OAuthListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean stopAuth() {
        return true;
    }
}
