/*
 * Every finish of a subclass plays the scale_in and bottom_down transition.
 */
package com.welnorex.rdr2.shared

import com.welnorex.rdr2.R

abstract class SubActivity : BaseActivity() {
  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.scale_in, R.anim.bottom_down)
  }
}
