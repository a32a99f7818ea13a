/*
 * Mutable holder of one push's display and action fields, read by NotifyDelegate.sendNotification.
 * Fields are optional strings, including the numeric actionType and reminders, except notifyId,
 * which defaults to 0.
 */
package com.tencent.southpole.common.model.push

class PushDetail(
    var packageName: String? = null,
    var title: String? = null,
    var content: String? = null,
    var actionType: String? = null,
    var action: String? = null,
    var customSound: String? = null,
    var reminders: String? = null,
    var imageUrl: String? = null,
    var notifyId: Int = 0
)
