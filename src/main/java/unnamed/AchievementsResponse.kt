package unnamed

import com.google.gson.annotations.SerializedName

class AchievementsResponse : ApiResponse2() {

    /**
     * Stays null unless the parser fills it.
     */
    @SerializedName("data")
    val data: List<Achievement>? = null

    /**
     * Setters are private, so outside code can only read these; achievementId starts at 0.
     */
    class Achievement {
        @SerializedName("achievementId")
        var achievementId: Long = 0
            private set

        @SerializedName("toolbar")
        var toolbar: AchievementProgress? = null
            private set

        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("message")
        var message: String? = null
            private set

        @SerializedName("subMessage")
        var subMessage: String? = null
            private set
    }
}
