package unnamed

/**
 * The primary value of a PrimarySecondaryPair (its implementer DataSourceProvider reads a flag into
 * it). No member of it is called yet.
 */
interface PrimaryValue
