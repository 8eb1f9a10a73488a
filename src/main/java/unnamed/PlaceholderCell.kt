package unnamed

/**
 * A cell that only holds a list's place until its content loads (the contacts list shows loading in
 * place of a list made of one such cell).
 */
interface PlaceholderCell : Countable
