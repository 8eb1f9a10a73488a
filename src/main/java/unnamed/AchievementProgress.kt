/*
 * Holds achievement progress parsed by Gson; absent keys leave the counts at zero and the ids
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class AchievementProgress {

    @SerializedName("total")
    val total: Long = 0

    @SerializedName("totalDone")
    val totalDone: Long = 0

    @SerializedName("achievementIds")
    val achievementIds: List<Long>? = null
}
