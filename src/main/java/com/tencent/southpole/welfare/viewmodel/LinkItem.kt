/*
 * Holds a link entry's title, image, link and detail, each defaulting to empty.
 */
package com.tencent.southpole.welfare.viewmodel

data class LinkItem(
    val title: String = "",
    val image: String = "",
    val link: String = "",
    val detail: String = ""
)
