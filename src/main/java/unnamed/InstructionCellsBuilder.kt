package unnamed

/**
 * Gives the covid info dialog the resources its instruction cells are built from.
 */
class InstructionCellsBuilder(val resourceProvider: ResourcesManager)
