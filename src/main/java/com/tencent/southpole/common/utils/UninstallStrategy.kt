/*
 * Names the uninstall strategies as plain constants with no behaviour of their own.
 */
package com.tencent.southpole.common.utils

enum class UninstallStrategy {
    AsusPreload_Asus_Tms,
    OnlyAsusPreload,
    Asus_Tms,
    OnlyReflection,
    OnlyTms,
    Normal
}
