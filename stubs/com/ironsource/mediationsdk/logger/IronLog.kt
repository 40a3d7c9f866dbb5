// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.logger.IronLog: each log category
// writes to Logcat.
package com.ironsource.mediationsdk.logger

import android.util.Log

enum class IronLog {
    API;

    fun error(message: String) {
        Log.e("IronLog.$name", message)
    }
}
