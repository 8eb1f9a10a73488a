/*
 * Gson sets recommendedDate from JSON. Other code can only read it, and it may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

class RecommendationResponse {

	@SerializedName("recommendedDate")
	var recommendedDate: Date? = null
		private set
}
