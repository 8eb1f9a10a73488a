package unnamed

/**
 * States of the time-slot block on the time choice screen: the header cells, the week flipper
 * (header) and, once loaded, the time-slot cells.
 */
sealed class ServiceSelection {

    class Success(
        val cells: List<Countable>,
        val header: WeekFlipperCell?,
        val timeSlotsBlockCell: List<Countable>
    ) : ServiceSelection()

    class Loading(val cells: List<Countable>) : ServiceSelection()

    /**
     * The cached header cells and week flipper shown again while the slots are requested anew.
     */
    class Retry(val cells: List<Countable>, val header: WeekFlipperCell?) : ServiceSelection()

    class Empty(
        val cells: List<Countable> = emptyList(),
        val header: WeekFlipperCell? = null
    ) : ServiceSelection()

    class Error(val error: Throwable) : ServiceSelection()
}
