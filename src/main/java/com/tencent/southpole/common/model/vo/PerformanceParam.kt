/*
 * Pairs a package name with a CPU frequency cap and frame rate; the companion holds a table name,
 * two key names and per-mode defaults.
 */
package com.tencent.southpole.common.model.vo

/**
 * Unlike the other value objects, these properties are immutable and non-null.
 */
data class PerformanceParam(
    val pkgName: String,
    val cpuFrequency: Double,
    val fps: Int,
) {
    companion object {
        const val TABLE_NAME = "performance_param"
        const val TABLE_KEY_PKG_DEFAULT_HIGH_PERFORMANCE = "defaultHighPerformance"
        const val TABLE_KEY_PKG_DEFAULT_POWER_SAVING = "defaultPowerSaving"
        // 默认高性能模式最大CPU频率
        const val DEFAULT_HIGH_PERFORMANCE_CPU_FREQUENCY = 2.8
        // 默认节能模式最大CPU频率
        const val DEFAULT_ENERGY_SAVING_CPU_FREQUENCY = 2.0
        // 默认节能模式帧率
        const val DEFAULT_ENERGY_SAVING_FPS = 60
        // 默认高性能模式帧率
        const val DEFAULT_HIGH_PERFORMANCE_SAVING_FPS = 120
    }
}
