// Stand-in for DivKit's JsonTemplate marker (minified in the Yandex Mobile Ads SDK; written from the calls of src/main/java/com/yandex/mobile/ads/impl/ll.kt):
// a parsed template that can be registered under a type name.
package com.yandex.mobile.ads.impl

interface sd0
