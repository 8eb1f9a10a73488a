package unnamed

import java.util.HashSet

internal class SeenIdsHolder {
    /**
     * A set, so each id is kept once however often it is added.
     */
    val seenIds = HashSet<Long>()
}
