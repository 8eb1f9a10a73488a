package unnamed

/**
 * Implementations only have to report a count as an Int (Countable.count).
 */
interface CellItem : Countable
