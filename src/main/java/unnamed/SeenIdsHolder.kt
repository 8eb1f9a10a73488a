/*
 * Mutable holder exposing one HashSet of selected ids as a plain field.
 */
package unnamed

import java.util.HashSet

class SeenIdsHolder {
    @JvmField
    val selectedIds = HashSet<Long>()
}
