package unnamed

/**
 * A named value of a medical info section (category: value).
 */
class PropertyItem(val category: String, val value: String)
