/*
 * Shows one fragment chosen at launch. onCreate reads the "extra_page" string from the intent
 * extras, resolves it to a MainTab constant with valueOf, and puts that tab's fragment into the
 * R.id.content container.
 */
package com.welnorex.rdr2.pages.details

import android.os.Bundle
import com.welnorex.rdr2.R
import com.welnorex.rdr2.shared.SubActivity
import app.tabs.MainTab

class DetailActivity : SubActivity() {

    /**
     * Uses replace rather than add, so any fragment already in the container is swapped out.
     */
    private fun showFragment(page: MainTab) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, page.createFragment())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic)

        // The !! throws if the intent has no extras at all. A missing key skips the fragment, and
        // a name that matches no MainTab constant makes valueOf throw.
        intent.extras!!.getString("extra_page")?.let {
            showFragment(MainTab.valueOf(it))
        }
    }
}
