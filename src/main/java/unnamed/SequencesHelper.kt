/*
 * Empty open subclass of the standard library's internal sequences facade class.
 */
package unnamed

import kotlin.sequences.SequencesKt__SequencesKt

open class SequencesHelper: SequencesKt__SequencesKt() {
}
