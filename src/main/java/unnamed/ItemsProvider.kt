@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.EmptyList

/**
 * The file-level suppression allows referencing the internal EmptyList type here.
 */
interface ItemsProvider {
    val items: EmptyList
}
