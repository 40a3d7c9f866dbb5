package app.items

import android.content.Context
import app.resources.StringProvider
import com.welnorex.rdr2.R

/** The cheat names (base keys of their `_code`, `_desc` and `_info` strings). */
class LabelProvider(context: Context) : StringProvider(context) {
    fun getItems(): List<String> = context.resources.getStringArray(R.array.cheats).toList()
}
