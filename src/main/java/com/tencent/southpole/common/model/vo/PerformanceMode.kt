/*
 * Enumerates the selectable performance modes; AUTO is declared first, so its ordinal is zero.
 */
package com.tencent.southpole.common.model.vo

enum class PerformanceMode {
    AUTO,
    ENERGY_SAVING, // 节能模式
    HIGH_PERFORMANCE // 高性能模式
}
