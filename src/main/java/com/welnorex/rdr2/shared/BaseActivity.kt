/*
 * Base for the app's activities. It wraps the base context through LocaleWrapper and, for users
 * who qualify, sets up an Appodeal banner in the view with id appodealBannerView. Eligibility is
 * checked in onCreate before setup and again in every onResume, so a change in settings shows or
 * hides the banner when the activity comes back.
 */
package com.welnorex.rdr2.shared

import android.app.ActivityOptions
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import com.appodeal.ads.Appodeal
import com.welnorex.rdr2.R
import com.welnorex.rdr2.util.preferences.UserSettings
import locale.LocaleWrapper
import app.ads.AdsConfig

abstract class BaseActivity : AppCompatActivity() {

  val userSettings by lazy { UserSettings(PreferenceManager.getDefaultSharedPreferences(this)) }

  private fun initAds() {
    val id: String = getString(R.string.app_id)
    Appodeal.setTesting(false)
    Appodeal.initialize(this, id, 7, userSettings.consent)
    Appodeal.setBannerViewId(R.id.appodealBannerView)
    Appodeal.show(this, Appodeal.BANNER_VIEW)
  }

  private fun shouldShowAds(): Boolean {
    // Ads show from the third counted use (a counter of 3 passes, 2 does not) unless isCowboy is
    // set, and FORCE_ADS overrides both checks.
    return (userSettings.appUsedCounter > 2 && !userSettings.isCowboy) || AdsConfig.FORCE_ADS
  }

  fun createAnimationBundle(): Bundle {
    return ActivityOptions.makeCustomAnimation(this, R.anim.bottom_up, R.anim.anim_scale_down).toBundle()
  }

  override fun attachBaseContext(newBase: Context?) {
    super.attachBaseContext(LocaleWrapper.wrap(newBase!!))
  }

  fun hideAds() {
    Appodeal.hide(this, Appodeal.BANNER_VIEW)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (shouldShowAds()) initAds()
  }

  override fun onResume() {
    super.onResume()
    if (shouldShowAds()) {
      Appodeal.show(this, Appodeal.BANNER_VIEW)
    } else {
      hideAds()
    }
  }
}
