/*
 * Gson-mapped response holding checkup timeline sections. Each section has a suggested date or
 * date range, a timeline label and its checkup services.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

class CheckupResponse : ApiResponse2() {

	@SerializedName("data")
	val items: List<TimelineSection>? = null

	class CheckupService {

		@SerializedName("serviceName")
		val serviceName: String? = null

		@SerializedName("serviceId")
		val serviceId: Long = 0

		@SerializedName("serviceType")
		val serviceType: String? = null

		/**
		 * Filled from the JSON "id" key, which is separate from serviceId.
		 */
		@SerializedName("id")
		val recordId: Long = 0

		@SerializedName("visited")
		val visited: Boolean = false
	}

	class TimelineSection {

        @SerializedName("suggestedDateRange")
        val dateRange: String? = null

		@SerializedName("suggestedDate")
		val suggestedDate: Date? = null

		@SerializedName("checkups")
		val checkups: List<CheckupService>? = null

		@SerializedName("timeline")
		val timeline: String? = null

	}
}
