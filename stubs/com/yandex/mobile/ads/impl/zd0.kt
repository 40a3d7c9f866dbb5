// Stand-in for DivKit's JsonParser (minified in the Yandex Mobile Ads SDK; written from the calls of src/main/java/com/yandex/mobile/ads/impl/ll.kt).
package com.yandex.mobile.ads.impl

import java.util.logging.Logger
import org.json.JSONObject

object zd0 {
    /**
     * The required value under [key]; a missing value or one that [validator] rejects is logged and
     * thrown. [defaults] is the compiled default-arguments mask of the call (2: no validator).
     */
    fun a(json: JSONObject, key: String, validator: ((Any) -> Boolean)?, logger: Logger, env: vs0, defaults: Int): Any {
        val value = json.opt(key)
        val error = when {
            value == null -> zs0("Value for key '$key' is missing in $json")
            validator != null && !validator(value) -> zs0.a(json, key, value)
            else -> return value
        }
        logger.warning(error.message)
        throw error
    }

    /** The fields of [json] over those of [parent] (a template's own fields over its parent's). */
    fun b(parent: JSONObject?, json: JSONObject): JSONObject =
        JSONObject(parent?.toString() ?: "{}").also { merged -> json.keys().forEach { merged.put(it, json.get(it)) } }

    /** A colour written #RRGGBB or #AARRGGBB. */
    fun c(value: Any): Int {
        val hex = value.toString().removePrefix("#")
        return java.lang.Long.parseLong(if (hex.length == 6) "ff$hex" else hex, 16).toInt()
    }
}
