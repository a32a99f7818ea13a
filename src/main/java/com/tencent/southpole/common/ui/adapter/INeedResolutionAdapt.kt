/*
 * Activities that implement this get ResolutionAdapter's density scaling against designWidth,
 * which is 411 dp unless overridden.
 */
package com.tencent.southpole.common.ui.adapter

interface INeedResolutionAdapt {
    /**
     * 设计图的宽度，单位：dp。
     */
    fun designWidth() = 411
}
