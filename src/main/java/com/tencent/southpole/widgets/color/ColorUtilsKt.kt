/*
 * Looks up the color a theme attribute refers to, and returns white when the context cannot find
 * that color resource.
 */
@file:JvmName("ColorUtilsKt")

package com.tencent.southpole.widgets.color

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue

fun getAttributeColor(context: Context, attributeId: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attributeId, typedValue, true)
    val colorResId = typedValue.resourceId
    val color = Color.WHITE
    // If the attribute holds a literal color instead of a resource reference, resourceId stays 0
    // and the lookup throws, so white is returned.
    return try {
        context.getColor(colorResId)
    } catch (ex: Resources.NotFoundException) {
        color
    }
}
