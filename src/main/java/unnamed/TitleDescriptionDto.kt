/*
 * A Gson-mapped pair of nullable title and description fields with getters only; each stays null
 * when its key is absent from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TitleDescriptionDto {

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("description")
    private var description: String? = null

    fun getTitle(): String? {
        return title
    }

    fun getDescription(): String? {
        return description
    }
}
