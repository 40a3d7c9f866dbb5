/*
 * Runs JSON objects through the parse helper with a vs0 and checks what calling a on the result
 * gives: the type field picks the case, a type named in the vs0 map resolves like that entry, and
 * an unknown type throws zs0.
 */
package com.yandex.mobile.ads.impl

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LlTest {
    private fun parse(env: vs0, json: String) = ll.a().invoke(env, JSONObject(json))

    @Test
    fun typeChoosesVariantAndRegisteredTemplateIsParent() {
        val env = vs0()
        val solid = parse(env, """{"type": "solid", "color": "#ff0000"}""")
        assertEquals(0xffff0000.toInt(), ((solid.a(env, JSONObject()) as kl.e).value.color))
        val gradient = parse(env, """{"type": "gradient", "colors": ["#000000", "#ffffff"]}""") as ll.c
        // -1 is white here: 0xffffffff read as a signed Int.
        assertEquals(listOf(0xff000000.toInt(), -1), gradient.value.a(env, JSONObject()).colors)

        val withRed = vs0(mapOf("red" to solid))
        val child = parse(withRed, """{"type": "red"}""")
        assertEquals(0xffff0000.toInt(), (child.a(withRed, JSONObject()) as kl.e).value.color)
        val image = parse(env, """{"type": "image"}""").a(env, JSONObject("""{"image_url": "a.png"}""")) as kl.d
        assertEquals("a.png", image.value.imageUrl)
    }

    @Test
    fun unknownTypeThrows() {
        assertThrows(zs0::class.java) { parse(vs0(), """{"type": "video"}""") }
    }
}
