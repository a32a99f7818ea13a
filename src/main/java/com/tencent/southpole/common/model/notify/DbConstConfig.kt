/*
 * Keeps the message table's name in one constant for queries.
 */
package com.tencent.southpole.common.model.notify

/**
 * Table names used in the message-centre queries.
 */
object DbConstConfig {
    const val TABLE_NOTIFY_CENTER_MSG = "notify_center_msg"
}
