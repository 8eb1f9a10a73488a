/*
 * Holds paging fields read from JSON by key. Each one is nullable.
 */
package unnamed


class PagingInfo {

	@JsonField("totalSize")
	val totalSize: Int? = null

	@JsonField("totalPages")
	val totalPages: Int? = null

	@JsonField("size")
	private val size: Int? = null

	@JsonField("page")
	val page: Int? = null
}
