/*
 * Shows one row per collectible type with its icon and a collected-of-total progress bar. The
 * counts are taken from Realm each time the fragment resumes, so returning from a map shows fresh
 * numbers. Tapping a row opens the card map for CARDS and the simple map for every other type,
 * passing the type's name.
 */
package app.collectibles

import android.content.Intent
import app.binding.FourRowBinding
import app.ui.base.RealmFragment
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Collectible
import com.welnorex.rdr2.pages.collectibles.CardCollectibleActivity
import com.welnorex.rdr2.pages.collectibles.SimpleCollectiblesActivity
import com.welnorex.rdr2.shared.enums.CollectibleType

/** The four collectible types, each with its collected/total count; a row opens its map. */
class CollectiblesFragment : RealmFragment<FourRowBinding>(FourRowBinding::inflate) {

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        binding.title.setText(R.string.more_item_collectibles_legacy)
        val rows = listOf(binding.row1, binding.row2, binding.row3, binding.row4)
        val images = listOf(binding.image1, binding.image2, binding.image3, binding.image4)
        val bars = listOf(binding.progressBar1, binding.progressBar2, binding.progressBar3, binding.progressBar4)
        // Types are matched to the four rows by ordinal, so a fifth CollectibleType would index
        // past the lists and throw.
        CollectibleType.values().forEachIndexed { i, type ->
            val total = realm.where(Collectible::class.java).equalTo("type", type.name).findAll().size
            val collected = realm.where(Collectible::class.java).equalTo("type", type.name)
                .equalTo("done", true).findAll().size
            images[i].setImageResource(type.icon)
            // Guards the division for a type with no entries. For example, 12 collected of 48
            // gives 0.25.
            bars[i].setProgress(if (total == 0) 0f else collected.toFloat() / total)
            bars[i].setText(getString(type.text, collected, total))
            rows[i].setOnClickListener { openMap(type) }
        }
    }

    private fun openMap(type: CollectibleType) {
        val activityClass = if (type == CollectibleType.CARDS) CardCollectibleActivity::class.java
        else SimpleCollectiblesActivity::class.java
        startActivity(Intent(requireContext(), activityClass).putExtra("bundle_arg_type", type.name))
    }

    companion object {
        fun newInstance() = CollectiblesFragment()
    }
}
