/*
 * Sync app types, each carrying its Int code v: uninstall 1, install 2, full 3.
 */
package com.tencent.southpole.common.model.vo.protocol

enum class EnmSyncAppType(val v: Int) {
    ENM_SYNC_APP_TYPE_UNINSTALL(1),

    ENM_SYNC_APP_TYPE_INSTALL(2),

    ENM_SYNC_APP_TYPE_FULL(3);
}
