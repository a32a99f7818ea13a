/*
 * Reads a JSON file at a given path into text, logs that text in full at debug level, and
 * deserializes it with the shared GsonUtils.spGson instance. The two generic parsers catch every
 * exception, log it and return null. parseJsonFile instead lets read and parse errors reach the
 * caller.
 */
package com.tencent.southpole.common.utils

import android.util.Log
import com.google.gson.reflect.TypeToken
import jce.southpole.ViewCardData
import java.io.File
import java.io.IOException
import java.lang.reflect.Type

class UtilsExtension {
    companion object {
        private const val TAG = "UtilsExtension"
        fun <T> parseJsonFileByT(filename: String, clazz: Class<T>): T? {
            Log.d(TAG, "parseJsonFile: $filename")
            try {
                val file = File(filename)
                val jsonData = file.readText()
                Log.d(TAG, "parseJsonFile: jsonData: $jsonData")
                return GsonUtils.spGson.fromJson(jsonData, clazz)
            } catch (e: Exception) {
                Log.e(TAG, "parseJsonFileByT", e)
                return null
            }
        }

        /**
         * Because T is erased at runtime, the caller must pass the full list Type, as democall
         * does.
         */
        fun <T> parseJsonListFileByT(filename: String, type: Type): List<T>? {
            Log.d(TAG, "parseJsonFile: $filename")
            try {
                val file = File(filename)
                val jsonData = file.readText()
                Log.d(TAG, "parseJsonFile: jsonData: $jsonData")
                return GsonUtils.spGson.fromJson(jsonData, type)
            } catch (e: Exception) {
                Log.e(TAG, "parseJsonListFileByT ", e)
                return null
            }
        }

        @Throws(IOException::class)
        fun parseJsonFile(filename: String): List<ViewCardData> {
            Log.d(TAG, "parseJsonFile: $filename")
            val file = File(filename)
            val jsonData = file.readText()
            Log.d(TAG, "parseJsonFile: jsonData: $jsonData")
            // The anonymous TypeToken subclass keeps List<ViewCardData> so Gson builds
            // ViewCardData elements.
            return GsonUtils.spGson.fromJson(jsonData, object : TypeToken<List<ViewCardData>>() {}.type)
        }

        /**
         * With reified T, genericType<List<ViewCardData>>() gives the same Type that democall
         * builds by hand.
         */
        inline fun <reified T> genericType() = object : TypeToken<T>() {}.type

        fun democall() {
            val t = object : TypeToken<List<ViewCardData>>() {}.type
            val data = parseJsonListFileByT<ViewCardData>("/data/user/0/com.tencent.southpole.appstore/files/giftCard.json", t)
            // Logs "null" when the read or the parse failed.
            Log.d(TAG, "democall ${data?.size}")
        }
    }
}
