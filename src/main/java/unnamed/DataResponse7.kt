package unnamed

import com.google.gson.annotations.SerializedName

class DataResponse7 : ApiResponse2() {

	@SerializedName("data")
	var data: String? = null
}
