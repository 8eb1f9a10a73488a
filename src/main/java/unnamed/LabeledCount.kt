/*
 * Plain holder pairing a text label with an integer count.
 */
package unnamed

class LabeledCount(
        val string: String,
        val count: Int
)
