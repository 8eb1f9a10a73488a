package unnamed

/**
 * Combines Displayable and ResultCallback2 and adds no members of its own.
 */
interface CellItem : Displayable, ResultCallback2 {

}
