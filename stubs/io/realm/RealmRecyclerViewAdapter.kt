// Stand-in for io.realm.RealmRecyclerViewAdapter from realm-android-adapters (not served; Realm
// cannot run on the JVM/Robolectric): a RecyclerView adapter over an OrderedRealmCollection that,
// with autoUpdate, redraws whenever its live results change while it is attached.
package io.realm

import androidx.recyclerview.widget.RecyclerView

abstract class RealmRecyclerViewAdapter<T : RealmModel, S : RecyclerView.ViewHolder>(
    val data: OrderedRealmCollection<T>?,
    private val autoUpdate: Boolean
) : RecyclerView.Adapter<S>() {

    private val listener = RealmChangeListener<RealmResults<T>> { notifyDataSetChanged() }

    override fun getItemCount(): Int = data?.size ?: 0

    fun getItem(index: Int): T? = data?.get(index)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (autoUpdate) (data as? RealmResults<T>)?.addChangeListener(listener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (autoUpdate) (data as? RealmResults<T>)?.removeChangeListener(listener)
    }
}
