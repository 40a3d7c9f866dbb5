/*
 * Wraps the app's default SharedPreferences, built from the given Context, behind a private
 * constructor so instances are made only through the companion SingletonHolder.
 */
package com.welnorex.rdr2.util.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.ui.common.SingletonHolder

/**
 * Singleton holding the default SharedPreferences.
 */
class PreferenceUtil private constructor(context: Context) {

    companion object : SingletonHolder<PreferenceUtil, Context>(::PreferenceUtil)

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
