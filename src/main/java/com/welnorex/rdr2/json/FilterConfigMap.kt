/*
 * Data class with value equality over three mutable maps: expanded and group flags per PinGroup,
 * and flags per PinCategory.
 */
package com.welnorex.rdr2.json

import com.welnorex.rdr2.shared.enums.PinCategory
import com.welnorex.rdr2.shared.enums.PinGroup
import java.util.HashMap

data class FilterConfigMap(val expandedState: HashMap<PinGroup, Boolean>, val groupState: HashMap<PinGroup, Boolean>, val categoryState: HashMap<PinCategory, Boolean>)
