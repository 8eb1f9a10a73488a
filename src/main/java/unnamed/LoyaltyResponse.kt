/*
 * Gson-mapped response with a nested loyalty block holding points, cashback percent, level data
 * and an error flag with its message and description.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LoyaltyResponse : ApiResponse2() {

	@SerializedName("data")
	val data: LoyaltyData? = null

	class LoyaltyData {

		/**
		 * Null when the response has no loyalty block.
		 */
		@SerializedName("manzanaLoyalty")
		var manzanaLoyalty: ManzanaLoyalty? = null

		class ManzanaLoyalty {
			@SerializedName("loyaltyLevelLabel")
			var loyaltyLevelLabel: String? = null

			@SerializedName("maxLoyaltyLevel")
			var maxLoyaltyLevel: Int? = null

			@SerializedName("errorMessage")
			var errorMessage: String? = null

			@SerializedName("errorDescription")
			var errorDescription: String? = null

			@SerializedName("cashbackPercent")
			var cashbackPercent: Int? = null

			/**
			 * Stays false when the JSON omits the key, because Gson leaves the initialized default
			 * in place.
			 */
			@SerializedName("isLoyaltyMember")
			var isLoyaltyMember: Boolean = false

			@SerializedName("error")
			var error: Boolean = false

			@SerializedName("pointsAmount")
			var pointsAmount: Int? = null

			@SerializedName("loyaltyLevel")
			var loyaltyLevel: Int? = null
		}
	}
}
