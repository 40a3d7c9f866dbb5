/*
 * Base fragment that inflates its layout through a supplied view-binding factory and keeps the
 * binding only while the view exists, from onCreateView to onDestroyView.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<VB : ViewBinding>(
    private val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    private var _binding: VB? = null
    val binding: VB? get() = _binding
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView.
     */
    val requireBinding: VB get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBindingFactory(inflater, container, false).also { _binding = it }.root
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be collected while the
        // fragment instance lives on.
        _binding = null
    }
}
