package unnamed

/**
 * The eco step screen's cells that need the graph: the failure cell comes from the zero-data
 * factory's error state (its button retries).
 */
class EcoStepCellsBuilder(val errorCellFactory: ErrorStateMapper)
