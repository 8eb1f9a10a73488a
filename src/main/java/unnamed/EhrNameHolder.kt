/*
 * Gson-serializable holder that writes its private name under the key newEhrName.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class EhrNameHolder(
    @field:SerializedName("newEhrName")
    private val ehrName: String
)
