package com.tencent.southpole.appstore.card.common.decoration

import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Item spacing inside cards: the library divider, which has the same constructor and setDrawable.
 */
typealias CardItemDecoration = DividerItemDecoration
