package unnamed

/**
 * One badge row of an EHR: the section (e.g. "TESTS"), the item type inside it (a TestType name),
 * the subtype (BADGE or COUNT) and whether it was viewed.
 */
data class BadgeRequest(
    val ehrId: Long,
    val section: String,
    val type: String,
    val subType: String,
    val viewed: Boolean
)
