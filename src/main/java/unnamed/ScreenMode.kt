package unnamed

/** The schedule screen's mode; ScheduleViewModel sets Default when it starts. */
sealed class ScreenMode {
    object Default : ScreenMode()
}
