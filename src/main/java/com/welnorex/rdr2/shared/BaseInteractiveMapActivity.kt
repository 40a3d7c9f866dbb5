/*
 * Opens the default Realm in onCreate after the base setup, so realm must not be read before then,
 * and nothing here closes it.
 */
package com.welnorex.rdr2.shared

import android.os.Bundle
import io.realm.Realm

open class BaseInteractiveMapActivity : BaseActivity() {
  lateinit var realm: Realm
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    realm = Realm.getDefaultInstance()
  }
}
