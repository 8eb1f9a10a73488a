package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when the JSON lacks them.
 */
class TitleTextDto {

    @SerializedName("title")
    val title: String? = null

    @SerializedName("text")
    val text: String? = null

}
