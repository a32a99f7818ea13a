/*
 * Signs a text with HMAC-SHA256, keyed by ZLAppData.apiKey, giving lowercase hex with two digits
 * per byte.
 */
package com.tencent.southpole.common.model.install.asus

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs install and uninstall requests for the ASUS package installer: HMAC-SHA256 of the text
 * under the key from ZLAppData, as lowercase hex. Without a key the signature is empty and the
 * installer refuses the request.
 */
object SignUtil {
    fun getSign(text: String): String {
        val key = ZLAppData.apiKey
        if (key.isEmpty()) {
            return ""
        }
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        // Each byte is formatted on its own, so a 32-byte HMAC yields exactly 64 characters.
        return mac.doFinal(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
