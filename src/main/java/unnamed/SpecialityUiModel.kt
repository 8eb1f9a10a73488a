package unnamed

/**
 * A doctor speciality as shown: id and name only.
 */
class SpecialityUiModel(@JvmField val id: String, @JvmField val name: String)
