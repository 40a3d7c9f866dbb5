/*
 * Hosts the Items tab: a RecyclerView fed by ItemsAdapter, whose clicks go to MorePresenter by
 * position. The fragment shows whatever list the presenter pushes back. The presenter is built
 * once the view exists, then attached, then created. It follows resume and pause, and is detached
 * before the view is destroyed. Each view callback either updates the adapter or starts a screen,
 * dialog or system page.
 */
package items

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.RecyclerBinding
import app.more.item.ListEntry
import app.more.model.MorePresenter
import app.resources.StringProvider
import app.tabs.MainTab
import app.ui.base.BindingFragment
import app.ui.base.OnItemClickListener
import app.view.CollectibleListView
import com.welnorex.rdr2.R
import com.welnorex.rdr2.pages.consent.ConsentActivity
import com.welnorex.rdr2.pages.details.DetailActivity
import com.welnorex.rdr2.pages.main.view.MainActivity
import com.welnorex.rdr2.shared.BaseActivity

/** The Items tab: pages, menu entries and the version row, driven by [MorePresenter]. */
class ItemsFragment : BindingFragment<RecyclerBinding>(RecyclerBinding::inflate),
    CollectibleListView, OnItemClickListener {

    /**
     * Created with the fragment, so the same adapter is set on each newly created RecyclerView in
     * onViewCreated.
     */
    private val adapter = ItemsAdapter(this)
    private lateinit var presenter: MorePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.list.adapter = adapter
        // The host must be a BaseActivity for its userSettings; a new presenter is made on each
        // view creation.
        presenter = MorePresenter(StringProvider(requireContext()), (requireActivity() as BaseActivity).userSettings)
        presenter.attachView(this)
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroyView() {
        // Paired with attachView in onViewCreated, and called before super.onDestroyView runs.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Positions come from the adapter, so the presenter must index the same list it last sent
     * through showItems.
     */
    override fun onItemClick(position: Int) = presenter.onItemClicked(position)

    override fun showItems(items: List<ListEntry>) = adapter.update(items)

    override fun showEmpty() = adapter.update(emptyList())

    override fun hideLoading() = Unit

    override fun showDetail(argument: MainTab) {
        // DetailActivity receives the tab by its enum name under extra_page.
        val intent = Intent(requireContext(), DetailActivity::class.java).putExtra("extra_page", argument.name)
        // The options bundle is null when the host is not a BaseActivity, and the activity then
        // starts without it.
        startActivity(intent, (activity as? BaseActivity)?.createAnimationBundle())
    }

    override fun showDialog(title: String, message: String) {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** PRO: the purchase flow of the hosting MainActivity. */
    override fun launchPurchaseFlow() {
        (activity as? MainActivity)?.launchPurchaseFlow()
    }

    /** SHARE: the app's store link. */
    override fun shareApp() {
        val link = "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(send, getString(R.string.item_share)))
    }

    /** SETTINGS: this app's page in the system settings. */
    override fun openAppSettings() {
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
    }

    /** CONSENT_UPDATE: asks for consent again. */
    override fun showConsent() {
        startActivity(Intent(requireContext(), ConsentActivity::class.java))
    }

    /** TWITTER: opens the link. */
    override fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        fun newInstance() = ItemsFragment()
    }
}
