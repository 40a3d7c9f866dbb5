/*
 * Holds one of three variants, each wrapping a single value, and a maps it to the matching kl
 * variant. The companion supplies a parser that reads the "type" key, lets a registered ll
 * override it, and builds the variant with that ll's value as parent.
 */
package com.yandex.mobile.ads.impl

import org.json.JSONObject

internal sealed class ll : sd0, be0<kl> {

    open class c(
        val value: nq
    ) : ll()

    open class d(
        val value: zq
    ) : ll()

    open class e(
        val value: zv
    ) : ll()

    /**
     * Returns the wrapped value untyped, and the parser casts it back to the class that variant
     * holds.
     */
    fun b(): Any = when (this) {
        is c -> value
        is d -> value
        is e -> value
    }

    override fun a(env: vs0, data: JSONObject): kl =
        when (this) {
            is c -> kl.c(value.a(env, data))
            is d -> kl.d(value.a(env, data))
            is e -> kl.e(value.a(env, data))
        }

    companion object {
        // A template already registered under the "type" key decides the variant and serves as parent
        private val b: (vs0, JSONObject) -> ll = { env, json ->
            var str = zd0.a(json, "type", null, env.b(), env, 2) as String
            val parent = env.a().a(str) as? ll
            if (parent != null) {
                // The parent's variant overrides the JSON string, so the parent-value cast below
                // matches the chosen branch.
                str = when (parent) {
                    is c -> "gradient"
                    is d -> "image"
                    is e -> "solid"
                }
            }
            when (str) {
                "solid" -> e(zv(env, parent?.b() as zv?, false, json))
                "gradient" -> c(nq(env, parent?.b() as nq?, false, json))
                "image" -> d(zq(env, parent?.b() as zq?, false, json))
                else -> throw zs0.a(json, "type", str)
            }
        }

        fun a(): (vs0, JSONObject) -> ll = b
    }
}
