/*
 * Adds a nullable "data" string to the base response's fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class EsiaAuthUrlResponse : ApiResponse2() {

	@SerializedName("data")
	var data: String? = null
}
