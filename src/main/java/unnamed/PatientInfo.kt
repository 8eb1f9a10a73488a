/*
 * Plain holder of profile values; fullName, createdAt and phone are non-null.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

class PatientInfo(
    val fullName: String,
    val createdAt: Long,
    val phone: String,
    val email: String?,
    val gender: String?,
    val address: String?,
    val avatarUrl: String?,
    val dateOfBirth: DateModel?
)
