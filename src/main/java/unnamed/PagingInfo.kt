package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null when nothing is set.
 */
class PagingInfo {

	@SerializedName("totalSize")
	val totalSize: Int? = null

	@SerializedName("totalPages")
	val totalPages: Int? = null

	@SerializedName("size")
	private val size: Int? = null

	@SerializedName("page")
	val page: Int? = null
}
