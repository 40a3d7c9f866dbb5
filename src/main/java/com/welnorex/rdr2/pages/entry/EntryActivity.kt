/*
 * Startup screen that runs one-time imports and then moves on. continueImport checks two persisted
 * flags: it runs the data import first, then the map import, and finally opens the next screen.
 * Each importer calls back synchronously, and the callback sets its flag and calls continueImport
 * again. The chain therefore advances one step per callback until both flags are set.
 */
package com.welnorex.rdr2.pages.entry

import android.content.Intent
import android.os.Bundle
import app.binding.ConsentBinding
import app.ui.common.setVisible
import com.welnorex.rdr2.pages.consent.ConsentActivity
import com.welnorex.rdr2.pages.main.view.MainActivity
import com.welnorex.rdr2.shared.BaseActivity
import io.realm.Realm

class EntryActivity : BaseActivity(), DataImporter.ImportCallback, MapDataImporter.MapImportCallback {

    /**
     * Opened on first use. If no import ran, onDestroy opens an instance only to close it again.
     */
    private val realm by lazy { Realm.getDefaultInstance() }

    private lateinit var binding: ConsentBinding

    private fun continueImport() {
        if (!userSettings.isImportDone) {
            binding.progressBar.setVisible(true)
            runDataImport()
        } else if (!userSettings.isMapImportDone) {
            binding.progressBar.setVisible(true)
            runMapImport()
        } else {
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        // The consent screen is shown only until userSettings reports that it was displayed. After
        // that, launch goes straight to MainActivity.
        val intent = if (userSettings.wasConsentDisplayed()) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, ConsentActivity::class.java)
        }
        startActivity(intent)
        // Passing 0 for both animations suppresses the screen transition. finish removes this
        // screen from the back stack.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun runDataImport() {
        val importer = DataImporter(
            context = this,
            realm = realm,
            callback = this
        )
        importer.importAll()
    }

    private fun runMapImport() {
        val importer = MapDataImporter(
            context = this,
            realm = realm,
            callback = this
        )
        importer.importAll()
    }

    override fun onDataImported() {
        binding.progressBar.setVisible(false)
        // Set only after importAll returns, so an import that throws midway runs again on the next
        // launch.
        userSettings.isImportDone = true
        continueImport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        continueImport()
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

    override fun onMapImported() {
        binding.progressBar.setVisible(false)
        userSettings.isMapImportDone = true
        continueImport()
    }
}
