/*
 * View contract: read the current query, watch a stream of suggestion strings, and set the query.
 */
package unnamed

interface SearchView {

    val query: String

    val suggestions: io.reactivex.Observable<String>

    fun setQuery(query: String)

}
