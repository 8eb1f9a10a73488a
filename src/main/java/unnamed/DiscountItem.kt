/*
 * Gson-mapped discount entry holding only a nullable description.
 */
package unnamed

import com.google.gson.annotations.SerializedName


/**
 * Описание скидки
 */
class DiscountItem {
    @SerializedName("description") val description: String? = null
}
