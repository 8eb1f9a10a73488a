package unnamed

/**
 * A doctor speciality as loaded; ResultMapper4 copies id and name into a SpecialityUiModel.
 * (Nothing names the id type; String, as most specialityId fields in the tree.)
 */
class SpecialityItem(@JvmField val id: String, @JvmField val name: String)
