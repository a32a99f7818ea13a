/*
 * Lists the manufacturers the code tells apart, with UN_SUPPORT for any other.
 */
package com.tencent.southpole.common.utils

enum class SupportManufacturer {
    ROG,
    SHARK,
    NUBIA,
    UN_SUPPORT,
}
