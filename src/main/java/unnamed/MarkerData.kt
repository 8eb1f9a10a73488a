package unnamed

import ru.syrivel.lk.domain.departments.model.SubwayModel

/** A clinic marker's data on the full-screen map (the marker's tag): what its popup shows. */
class MarkerData(
    val id: Long,
    val title: String,
    val address: String,
    val subways: List<SubwayModel>,
)
