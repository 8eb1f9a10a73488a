/*
 * Models a screen's cell list and doctor photo state in one of three phases (Loading, Ready,
 * Error), all sharing the same two fields. Each phase implements copyWith with its own data-class
 * copy, so updating fields never changes the phase. Moving to another phase means building that
 * subclass directly.
 */
package unnamed

sealed class CellsState {
    abstract val doctorPhotoState: PhotoState

    abstract val cells: List<Countable>

    // Null arguments keep the current values.
    abstract fun copyWith(cells: List<Countable>?, doctorPhotoState: PhotoState?): CellsState

    data class Loading(
        override val cells: List<Countable>,
        override val doctorPhotoState: PhotoState
    ) : CellsState() {
        /**
         * The elvis operator only falls back on null, so an empty list passed as cells still
         * replaces the current list.
         */
        override fun copyWith(cells: List<Countable>?, doctorPhotoState: PhotoState?): CellsState =
            copy(cells = cells ?: this.cells, doctorPhotoState = doctorPhotoState ?: this.doctorPhotoState)
    }

    data class Ready(
        override val cells: List<Countable>,
        override val doctorPhotoState: PhotoState
    ) : CellsState() {
        override fun copyWith(cells: List<Countable>?, doctorPhotoState: PhotoState?): CellsState =
            copy(cells = cells ?: this.cells, doctorPhotoState = doctorPhotoState ?: this.doctorPhotoState)
    }

    data class Error(
        override val cells: List<Countable>,
        override val doctorPhotoState: PhotoState
    ) : CellsState() {
        override fun copyWith(cells: List<Countable>?, doctorPhotoState: PhotoState?): CellsState =
            copy(cells = cells ?: this.cells, doctorPhotoState = doctorPhotoState ?: this.doctorPhotoState)
    }
}
