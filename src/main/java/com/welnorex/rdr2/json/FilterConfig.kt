/*
 * Data class with value equality; both fields are nullable, hideCollectedItem defaulting to true
 * and filterMap to null.
 */
package com.welnorex.rdr2.json

import com.welnorex.rdr2.shared.enums.SetCategory
import java.util.HashMap

data class FilterConfig(val hideCollectedItem: Boolean? = true,
                        val filterMap: HashMap<SetCategory, Boolean>? = null)
