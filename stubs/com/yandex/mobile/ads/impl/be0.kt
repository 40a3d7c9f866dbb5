// Stand-in for DivKit's JsonTemplate<T> (minified in the Yandex Mobile Ads SDK; written from the calls of src/main/java/com/yandex/mobile/ads/impl/ll.kt):
// a template that builds its final value T from the data it is applied to.
package com.yandex.mobile.ads.impl

import org.json.JSONObject

interface be0<T> {
    fun a(env: vs0, data: JSONObject): T
}
