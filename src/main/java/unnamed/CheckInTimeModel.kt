package unnamed

/**
 * Check-in times of one appointment: [startTime] in millis and its duration in minutes.
 */
class CheckInTimeModel(private val durationMinutes: Int, val startTime: Long) {

    // End of the appointment; check-in closes then.
    fun getTime(): Long = startTime + durationMinutes * 60000L

    // Minutes left until the start.
    fun getMinutes(): Int = ((startTime - currentTime()) / 60000L).toInt()

    // Nothing names this number; the plainest form, the appointment's length, is kept.
    fun getDelayMinutes(): Int = durationMinutes

    fun isExpired(): Boolean = currentTime() > startTime

    companion object {
        @JvmStatic
        fun currentTime(): Long = System.currentTimeMillis()
    }
}
