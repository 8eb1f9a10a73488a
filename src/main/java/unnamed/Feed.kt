/*
 * A feed with an id, a name and a pinned flag, plus articles that each carry their own pinned flag
 * and an optional owner.
 */
package unnamed

class Feed(
        val id: Long,
        val name: String,
        val articles: List<Article>,
        val pinned: Boolean
) {
    class Article(
            val id: Long,
            val title: String,
            val body: String,
            val pinned: Boolean,
            val owner: ButtonAction?
    )
}
