/*
 * Names the fixed kinds of row that PersonalEntityItem.normalItem can hold.
 */
package com.tencent.southpole.appstore.old_to_be_removed.other

enum class NormalItem {
    UPDATE,
    UNINSTALL,
    MY_ORDER,
    MY_GIFT,
    MY_COLLECT,
    PERMISSION,
    INSTALL_RECORD,
    SETTINGS,
    PRIVACY_SETTINGS
}
