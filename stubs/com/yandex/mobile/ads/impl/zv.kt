// Stand-in for DivKit's DivSolidBackgroundTemplate (minified in the Yandex Mobile Ads SDK; written from the calls of src/main/java/com/yandex/mobile/ads/impl/ll.kt):
// a solid background, {"type": "solid", "color": "#RRGGBB"}.
package com.yandex.mobile.ads.impl

import org.json.JSONObject

class zv(env: vs0, parent: zv?, topLevel: Boolean, json: JSONObject) : sd0, be0<zv.Value> {
    data class Value(val color: Int)

    private val fields: JSONObject = zd0.b(parent?.fields, json)

    override fun a(env: vs0, data: JSONObject): Value =
        Value(zd0.c(zd0.a(zd0.b(fields, data), "color", null, env.b(), env, 2)))
}
