/*
 * Adds a default Realm instance to a binding fragment, opened on first use and closed in
 * onDestroy.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import io.realm.Realm

abstract class RealmFragment<VB : ViewBinding>(
    viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BindingFragment<VB>(viewBindingFactory) {

    protected val realm by lazy(Realm::getDefaultInstance)
    val realmInstance: Realm get() = realm

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()

        // Reading realm here opens an instance if none was used yet.
        realm.close()
    }
}
