package unnamed

import java.util.Date

class RecommendationResponse {

	/**
	 * The setter is private, so only this class can assign it. It stays null until then.
	 */
	@SerializedKey("recommendedDate")
	var recommendedDate: Date? = null
		private set
}
