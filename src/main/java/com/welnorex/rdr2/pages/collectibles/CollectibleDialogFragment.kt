/*
 * Shows one collectible as an alert dialog, loaded from the host map activity's Realm by the key
 * in its arguments. Checking the box writes done in a Realm transaction and only then tells the
 * activity, so the activity sees the stored value. Users who are not cowboy also get a button that
 * asks the activity for pro.
 */
package com.welnorex.rdr2.pages.collectibles

import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.common.getLocalizedString
import app.ui.common.setVisible
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Collectible

/** One collectible's title, description and picture, with a collected toggle that saves `done`. */
class CollectibleDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity() as BaseMapActivity
        // The host must be a BaseMapActivity and the key must match a stored collectible;
        // otherwise the cast or the !! throws.
        val collectible = activity.realm.where(Collectible::class.java)
            .equalTo("key", requireArguments().getString(ARG_KEY)).findFirst()!!
        val view = layoutInflater.inflate(R.layout.dialog_collectible, null)
        view.findViewById<TextView>(R.id.collectibleDescription).text =
            activity.getLocalizedString(collectible.desc, true)
        // getIdentifier returns 0 when no drawable has that name, which hides the picture instead
        // of setting it.
        val picture = resources.getIdentifier(collectible.picture, "drawable", activity.packageName)
        view.findViewById<ImageView>(R.id.collectiblePicture).apply {
            setVisible(picture != 0)
            if (picture != 0) setImageResource(picture)
        }
        view.findViewById<CheckBox>(R.id.collectibleCollected).apply {
            // A null done shows as unchecked.
            isChecked = collectible.done == true
            setOnCheckedChangeListener { _, checked ->
                activity.realm.executeTransaction { collectible.done = checked }
                activity.onCollectibleSelected(collectible)
            }
        }
        val builder = AlertDialog.Builder(activity)
            .setTitle(activity.getLocalizedString(collectible.title))
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
        if (!activity.userSettings.isCowboy) {
            builder.setNeutralButton(R.string.item_pro_status) { _, _ -> activity.onProRequested() }
        }
        return builder.create()
    }

    companion object {
        private const val ARG_KEY = "arg_key"

        /**
         * Use this to pass the key; a fragment built without arguments throws in requireArguments.
         */
        fun newInstance(key: String) = CollectibleDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_KEY, key) }
        }
    }
}
