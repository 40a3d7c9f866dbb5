/*
 * Shows cheats in a list. The fragment wires a back image that finishes the activity and sets the
 * adapter. It then creates a CheatsPresenter over a LabelProvider, attaches itself as the
 * ItemsView and asks the presenter to load. showItems and refresh, reached through ItemsView,
 * replace the adapter's list, and the presenter lives from onViewCreated to onDestroyView.
 */
package app.cheats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfoBinding
import app.binding.LinearListBinding
import app.items.ItemsView
import app.items.LabelProvider
import app.model.Cheat
import app.ui.base.BindingFragment
import com.welnorex.rdr2.R

/** The cheats page: each cheat's code, description and info. */
class CheatsFragment : BindingFragment<LinearListBinding>(LinearListBinding::inflate), ItemsView {

    private val adapter = CheatsAdapter()
    /**
     * Set in onViewCreated, so reaching onDestroyView before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CheatsPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.title.text = getString(R.string.more_item_cheats)
        requireBinding.image.setOnClickListener { activity?.finish() }
        requireBinding.list.adapter = adapter
        presenter = CheatsPresenter(LabelProvider(requireContext()))
        presenter.attachView(this)
        presenter.loadCheats()
    }

    override fun onDestroyView() {
        // Clearing runs while the presenter is still attached. The presenter is then detached
        // before the fragment's view is torn down.
        presenter.clearCheats()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showItems(items: List<Cheat>) = adapter.update(items)

    /**
     * Empties the list rather than reloading it.
     */
    override fun refresh() = adapter.update(emptyList())

    private class CheatsAdapter : RecyclerView.Adapter<CheatsAdapter.Holder>() {
        private var cheats: List<Cheat> = emptyList()

        // The given list is stored as it is, replacing the old one, and notifyDataSetChanged
        // rebinds every row.
        fun update(cheats: List<Cheat>) {
            this.cheats = cheats
            notifyDataSetChanged()
        }

        override fun getItemCount() = cheats.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(InfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            with(holder.binding) {
                text1.text = cheats[position].code
                text2.text = cheats[position].description
                info.text = cheats[position].info
            }
        }

        class Holder(val binding: InfoBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        fun newInstance() = CheatsFragment()
    }
}
