package com.tencent.southpole.common.model.vo

/**
 * Every field is required with no default, so building this means supplying all colours and image
 * URLs; colours are held as Int values.
 */
data class DetailAtmosphereInfo(
    /** 模板id */
    val templateId: Int,
    /** 头部背景图 */
    val headBgImgUrl: String,

    /** 底部背景图 */
    val plateFootBgImgUrl: String,

    //模块的背景颜色  1.描述区  2.tapcard模块区
    val moduleBgColor: Int,

    /** 头部文案颜色 */
    val headingTextColor: Int,

    /** 描述文案颜色 */
    val descTextColor: Int,

    /** 强特区文字color */
    val infoTextColor: Int,

    /** tab文字颜色 */
    val tabTextColor: Int,

    /** tab选中文字颜色 */
    val tabSelectedTextColor: Int,

    /** 底部下载按钮的颜色 */
    val downloadButtonColor: Int,

    /** 标签文字颜色 */
    val tagTextColor: Int,

    /** 前注颜色 */
    val betaBgColor: Int,
)
