/*
 * Holds the locally saved pre-message texts and switch, which are saved and read back as JSON
 * through Gson. isSameAs compares all five fields to tell whether a newly read config differs.
 */
package com.tencent.southpole.common.model.notify

import com.google.gson.Gson

/**
 * 预消息本地配置
 */
class PreMsgConfig(
    var oldAppTitle: String? = null,
    var oldAppContent: String? = null,
    var newAppTitle: String? = null,
    var newAppContent: String? = null,
    var switchOpen :Boolean = true
) {
    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {
        fun fromJson(json: String): PreMsgConfig {
            if (json.isEmpty()) {
                return PreMsgConfig()
            }

            // An empty string, or JSON that parses to null such as the literal null, falls back to
            // a default config with the switch on.
            return Gson().fromJson(json, PreMsgConfig::class.java) ?: PreMsgConfig()
        }
    }

    fun isSameAs(config: PreMsgConfig): Boolean {
        return this.oldAppTitle == config.oldAppTitle &&
                this.oldAppContent == config.oldAppContent &&
                this.newAppTitle == config.newAppTitle &&
                this.newAppContent == config.newAppContent &&
                this.switchOpen == config.switchOpen
    }
}
