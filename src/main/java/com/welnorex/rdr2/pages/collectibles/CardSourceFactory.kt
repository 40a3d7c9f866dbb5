/*
 * Supplies a new mapper on each invocation, for use as a lazy initializer.
 */
package com.welnorex.rdr2.pages.collectibles

import mappers.CollectibleItemMapper

internal object CardSourceFactory : () -> CollectibleItemMapper {
    override fun invoke() = CollectibleItemMapper()
}
