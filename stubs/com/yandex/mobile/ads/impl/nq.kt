// Stand-in for DivKit's DivLinearGradientTemplate (minified in the Yandex Mobile Ads SDK; written from the calls of src/main/java/com/yandex/mobile/ads/impl/ll.kt):
// a gradient background, {"type": "gradient", "angle": 90, "colors": ["#RRGGBB", ...]}.
package com.yandex.mobile.ads.impl

import org.json.JSONArray
import org.json.JSONObject

class nq(env: vs0, parent: nq?, topLevel: Boolean, json: JSONObject) : sd0, be0<nq.Value> {
    data class Value(val angle: Int, val colors: List<Int>)

    private val fields: JSONObject = zd0.b(parent?.fields, json)

    override fun a(env: vs0, data: JSONObject): Value {
        val json = zd0.b(fields, data)
        val colors = zd0.a(json, "colors", { it is JSONArray && it.length() >= 2 }, env.b(), env, 0) as JSONArray
        return Value(json.optInt("angle", 0), List(colors.length()) { zd0.c(colors.get(it)) })
    }
}
