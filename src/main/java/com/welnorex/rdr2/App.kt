/*
 * Sets up the application: each base context is wrapped by LocaleWrapper, and startup makes
 * Realm's default database schema version 2, with Migration upgrading older files.
 */
package com.welnorex.rdr2

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.welnorex.rdr2.database.Migration
import io.realm.Realm
import io.realm.RealmConfiguration
import locale.LocaleWrapper

class App : Application() {

    override fun attachBaseContext(newBase: Context?) {
        // The !! operator throws a NullPointerException if the system passes a null context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase!!))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleWrapper.wrap(this)
    }

    override fun onCreate() {
        super.onCreate()

        Realm.init(this)
        // Opening a file stored at a lower schema version runs Migration before any Realm use.
        val configuration = RealmConfiguration.Builder()
            .schemaVersion(2L)
            .migration(Migration())
            .build()
        Realm.setDefaultConfiguration(configuration)
    }
}
