/*
 * Response model whose data field holds a nullable list of achievements read from JSON keys; each
 * achievement field starts at zero or null and has a private setter.
 */
package unnamed


class AchievementsResponse : ApiResponse2() {

    @JsonField("data")
    val data: List<Achievement>? = null

    class Achievement {
        @JsonField("achievementId")
        var achievementId: Long = 0
            private set

        @JsonField("toolbar")
        var toolbar: AchievementProgress? = null
            private set

        @JsonField("title")
        var title: String? = null
            private set

        @JsonField("message")
        var message: String? = null
            private set

        @JsonField("subMessage")
        var subMessage: String? = null
            private set
    }
}
