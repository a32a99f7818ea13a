/*
 * Splits a flag bitmask into two booleans, one per bit.
 */
package com.tencent.southpole.appstore.old_to_be_removed.other

/**
 * Decodes the app-detail flag bits shown as the "no ads" and "virus free" marks. The bindings read
 * the two values as plain fields.
 */
class FlagItem(flag: Long) {
    companion object {
        const val FLAG_NO_ADV = 0x1L
        const val FLAG_NO_VIRUSES = 0x2L
    }

    @JvmField
    val isNoAdv: Boolean = flag and FLAG_NO_ADV != 0L

    @JvmField
    val isNoViruses: Boolean = flag and FLAG_NO_VIRUSES != 0L
}
