package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * A medical result as the info screens show it: the id, name and date the confidential-request
 * dialog needs.
 */
class FullMedicalInfoModel(
    val id: String,
    val name: String,
    val date: DateModel?
)
