package unnamed

/**
 * Base of the click events that action-button cells carry (IconActionButtonCell) and of small sealed
 * state sets; it declares no members.
 */
abstract class ErrorBodyConverter2
