/*
 * Two sound effect modes: the default one or an enhanced one.
 */
package com.tencent.southpole.common.model.vo

enum class SoundEffect {
    DEFAULT,

    ENHANCE,
}
