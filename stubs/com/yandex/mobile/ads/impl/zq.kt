// Stand-in for DivKit's DivImageBackgroundTemplate (minified in the Yandex Mobile Ads SDK; written from the calls of src/main/java/com/yandex/mobile/ads/impl/ll.kt):
// an image background, {"type": "image", "image_url": "...", "alpha": 1.0}.
package com.yandex.mobile.ads.impl

import org.json.JSONObject

class zq(env: vs0, parent: zq?, topLevel: Boolean, json: JSONObject) : sd0, be0<zq.Value> {
    data class Value(val imageUrl: String, val alpha: Double)

    private val fields: JSONObject = zd0.b(parent?.fields, json)

    override fun a(env: vs0, data: JSONObject): Value {
        val json = zd0.b(fields, data)
        return Value(zd0.a(json, "image_url", null, env.b(), env, 2).toString(), json.optDouble("alpha", 1.0))
    }
}
