/*
 * Shows the checklist for one mission, looked up in Realm by the id passed in the launching
 * intent, and keeps that checklist current as tasks are ticked. onCreate inflates the layout and
 * sets up the toolbar, the list and the two link buttons. The adapter calls back through
 * DetailTaskListener, and onTaskChecked saves the change in a transaction and rebuilds the items
 * with the same builder. The lazy Realm instance opens on first use of mission and closes in
 * onDestroy, so the Realm-backed mission must not be used after that.
 */
package com.welnorex.rdr2.pages.missiondetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import app.binding.ToolbarListBinding
import app.checklist.mapper.MissionChecklistBuilder
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Mission
import com.welnorex.rdr2.shared.SubActivity
import app.ui.common.getLocalizedString
import app.ui.common.setVisible
import io.realm.Realm
import launcher.TabLauncher
import missiondetail.DetailTaskListener
import missiondetail.MissionDetailAdapter
import androidx.browser.customtabs.CustomTabsIntent

class MissionDetailActivity : SubActivity(), DetailTaskListener {

  private val realm by lazy { Realm.getDefaultInstance() }
  private val missionId by lazy { intent.extras?.getString("arg_key_mission") }
  /**
   * Null when the intent has no id or no row matches, so every use of mission checks for null
   * first.
   */
  private val mission by lazy { realm.where(Mission::class.java).equalTo("id", missionId).findFirst() }
  private val builder by lazy { MissionChecklistBuilder() }
  private lateinit var binding: ToolbarListBinding

  private var adapter: MissionDetailAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ToolbarListBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupViews()
  }

  override fun onDestroy() {
    super.onDestroy()
    realm.close()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * The task is looked up before the transaction, but both writes happen inside it, so the task
   * flag and the mission flag are saved together.
   */
  override fun onTaskChecked(id: String, checked: Boolean) {
    val mission = mission ?: return
    mission.run {
      val task = tasks?.first { it.id == id }
      realm.executeTransaction {
        task?.done = checked
        // An unfinished mission counts as done as soon as any of its tasks is done
        if (done == false) done = tasks?.any { it.done == true }
      }
    }
    // Items are rebuilt from the live mission after the write, so the list shows the new task
    // state and any change to the mission's done flag.
    adapter?.updateItems(builder.buildItems(this, mission))
  }

  private fun setupViews() {
    setupToolbar()
    setupAdapter()
    setupActions()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.title = getString(R.string.eleventh_activity)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  private fun setupAdapter() {
    // With no mission, no adapter is set and the list stays empty, and later calls to
    // onTaskChecked have no adapter to update.
    mission?.let {
      val items = builder.buildItems(this, it)
      adapter = MissionDetailAdapter(items, this)
      binding.list.adapter = adapter
    }
  }

  private fun setupActions() {
    setupVideoButton()
    setupWalkthroughButton()
  }

  private fun setupWalkthroughButton() {
    // Links come from localized strings keyed by mission id: for example, id m1 looks up
    // m1_walkthrough. An empty result hides the button instead of leaving it with no click action.
    val link = getLocalizedString("${missionId}_walkthrough", returnEmptyIfMissing = true)
    if (link.isEmpty()) {
      binding.buttonWalkthrough.setVisible(false)
      return
    }
    binding.buttonWalkthrough.setOnClickListener { openInCustomTab(link) }
  }

  private fun setupVideoButton() {
    val link = getLocalizedString("${missionId}_video", returnEmptyIfMissing = true)
    if (link.isEmpty()) {
      binding.buttonYoutube.setVisible(false)
      return
    }
    binding.buttonYoutube.setOnClickListener { openUrl(link) }
  }

  private fun openInCustomTab(url: String) {
    val uri = Uri.parse(url)
    val tabIntent = CustomTabsIntent.Builder().apply {
      setToolbarColor(ContextCompat.getColor(this@MissionDetailActivity, R.color.colorAccent))
      setShowTitle(true)
    }.build()
    // The fallback lambda opens the same uri with a plain ACTION_VIEW intent instead of a custom
    // tab.
    TabLauncher.launch(this, tabIntent, uri) { activity, fallbackUri ->
      activity.startActivity(Intent(Intent.ACTION_VIEW, fallbackUri))
    }
  }

  private fun openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
  }
}
