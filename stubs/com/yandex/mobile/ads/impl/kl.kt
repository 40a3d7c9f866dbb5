// Stand-in for DivKit's DivBackground (minified in the Yandex Mobile Ads SDK; written from the calls of src/main/java/com/yandex/mobile/ads/impl/ll.kt):
// a background built from a template: gradient (c), image (d) or solid colour (e).
package com.yandex.mobile.ads.impl

sealed class kl {
    class c(val value: nq.Value) : kl()

    class d(val value: zq.Value) : kl()

    class e(val value: zv.Value) : kl()
}
