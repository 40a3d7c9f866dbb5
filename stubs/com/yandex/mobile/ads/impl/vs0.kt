// Stand-in for DivKit's ParsingEnvironment (minified in the Yandex Mobile Ads SDK; written from the calls of src/main/java/com/yandex/mobile/ads/impl/ll.kt):
// the templates registered by type name, and the logger of parse errors.
package com.yandex.mobile.ads.impl

import java.util.logging.Logger

class vs0(templates: Map<String, sd0> = emptyMap()) {
    private val templates = Templates(templates)

    fun a(): Templates = templates

    fun b(): Logger = Logger.getLogger("com.yandex.mobile.ads")

    class Templates(private val byName: Map<String, sd0>) {
        fun a(name: String): sd0? = byName[name]
    }
}
