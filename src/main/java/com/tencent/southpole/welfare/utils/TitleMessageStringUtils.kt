/*
 * Splits an ActivateGPass msg at "#" into a title and a message, or gives null for both.
 */
package com.tencent.southpole.welfare.utils

import jce.southpole.ActivateGPass

object TitleMessageStringUtils {
    fun title(data: ActivateGPass): String? {
        val split = data.msg?.split("#")
        // Exactly one "#" is required: "A#B" gives "A" and "B", while "A", "A#B#C" or a null msg
        // give null.
        return if (split?.size == 2) {
            split[0]
        } else {
            null
        }
    }

    fun message(data: ActivateGPass): String? {
        val split = data.msg?.split("#")
        return if (split?.size == 2) {
            split[1]
        } else {
            null
        }
    }
}
