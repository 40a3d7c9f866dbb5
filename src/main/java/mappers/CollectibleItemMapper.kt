package mappers

import app.model.CategoryItem
import app.model.CollectibleItem
import app.ui.base.ListItem
import com.welnorex.rdr2.database.Collectible

class CollectibleItemMapper {
    /** Each set's heading followed by its cards, sets in the order they first appear. */
    fun mapToItems(collectibles: List<Collectible>): List<ListItem> =
        collectibles.groupBy { it.subCategory.orEmpty() }.flatMap { (category, cards) ->
            listOf(CategoryItem(category)) + cards.map { CollectibleItem(it) }
        }
}
