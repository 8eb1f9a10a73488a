package unnamed

/**
 * The decisions repository's sort-field lookup (DecisionsFetchFunction reads it before the page request); its one mapping
 * stands inline in that function, so it declares no members.
 */
class DecisionsCache
