// Stand-in for DivKit's ParsingException and its factory (minified in the Yandex Mobile Ads SDK; written from the calls of src/main/java/com/yandex/mobile/ads/impl/ll.kt).
package com.yandex.mobile.ads.impl

import org.json.JSONObject

class zs0(message: String) : RuntimeException(message) {
    companion object {
        /** The value under [key] of [json] is not one the parser accepts. */
        fun a(json: JSONObject, key: String, value: Any?) = zs0("Value '$value' for key '$key' is not valid in $json")
    }
}
