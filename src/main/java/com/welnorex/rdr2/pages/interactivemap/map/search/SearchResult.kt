/*
 * Holds one search hit: a pin category, its text, whether it is a category or a marker result, and
 * an optional pin. writeToParcel flattens it field by field so it can pass between Android
 * components, and Creator rebuilds it by reading the same fields back.
 */
package com.welnorex.rdr2.pages.interactivemap.map.search

import android.os.Parcel
import android.os.Parcelable
import com.welnorex.rdr2.database.Pin
import com.welnorex.rdr2.shared.enums.PinCategory

data class SearchResult(
    val category: PinCategory,
    val text: String,
    val type: SearchResultType,
    val pin: Pin? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The read order in createFromParcel must match this write order. Enums travel by name, so
        // valueOf throws on a name that no longer exists.
        out.writeString(category.name)
        out.writeString(text)
        out.writeString(type.name)
        out.writeParcelable(pin, flags)
    }

    class Creator : Parcelable.Creator<SearchResult> {
        override fun createFromParcel(parcel: Parcel): SearchResult {
            return SearchResult(
                PinCategory.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                SearchResultType.valueOf(parcel.readString()!!),
                parcel.readParcelable<Pin>(SearchResult::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SearchResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResult> = Creator()
    }
}
