/*
 * Lists the device models the code tells apart, with UN_SUPPORT for any model not listed.
 */
package com.tencent.southpole.common.utils

enum class SupportModel {
    ROG_1,
    ROG_2,
    ROG_3,
    ROG_5,
    ROG_5_5,
    ROG_6,
    ROG_7,
    ROG_8,
    ROG_QUALCOMM,
    ROG_MTK,
    SHARK_3,
    SHARK_3PRO,
    SHARK_3S,
    NX669J,
    NX669J_P,
    NX666J,
    NX669S,
    UN_SUPPORT,
}
