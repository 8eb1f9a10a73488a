/*
 * Holds a section's title, subtitle, tags, footer and comment entries, all nullable.
 */
package unnamed

import java.util.ArrayList

class SectionModel(
        val title: String?,
        val subtitle: String?,
        val tags: List<String?>?,
        val footer: String?,
        entries: ArrayList<CommentItem?>?) {
    val entries: List<CommentItem?>? = entries
}
