/*
 * Turns item names from the LabelProvider into Cheat entries and shows them on the attached
 * ItemsView.
 */
package app.cheats

import app.items.ItemsView
import app.items.LabelProvider
import app.model.Cheat
import app.mvp.BasePresenter

class CheatsPresenter(private val model: LabelProvider) : BasePresenter<ItemsView>() {
    private lateinit var cheats: List<String>
    private val codeSuffix = "_code"
    private val descSuffix = "_desc"
    private val infoSuffix = "_info"

    fun loadCheats() {
        cheats = model.getItems()
        // With no view attached, the safe call skips buildCheatList, so no strings are looked up.
        view?.showItems(buildCheatList())
    }

    private fun buildCheatList(): List<Cheat> {
        val cheatList = mutableListOf<Cheat>()
        for (cheat in cheats) {
            // A name "x" reads the strings "x_code", "x_desc" and "x_info".
            val code = model.getStringByName("$cheat$codeSuffix")
            val desc = model.getStringByName("$cheat$descSuffix")
            val info = model.getStringByName("$cheat$infoSuffix")
            cheatList.add(Cheat(code = code, description = desc, info = info))
        }
        return cheatList
    }

    fun clearCheats() {
        view?.refresh()
    }
}
