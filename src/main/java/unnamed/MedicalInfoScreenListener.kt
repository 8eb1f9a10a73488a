package unnamed

/**
 * What a medical-info detail screen does when its list asks for a reload and when a loaded list of cells is shown
 * (the decision detail reports whether its main diagnosis is there).
 */
interface MedicalInfoScreenListener {

    fun onReloadRequested()

    fun onCellsUpdated(cells: List<Countable>)
}
