/*
 * Declares an empty singleton object with no members in this package.
 */
package com.tencent.southpole.widgets.color

object ColorUtils
