/*
 * Gson model of a patient's profile, which maps the JSON keys "name", "surname", "patronymic",
 * "email", "phone" and "birthday" onto nullable private properties.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter

/**
 * Birthday goes through EhrBirthDateTypeAdapter, not Gson's default Date handling, and this class
 * declares no accessors.
 */
class PatientInfo(
    @SerializedName("name") private val firstName: String?,
    @SerializedName("surname") private val lastName: String?,
    @SerializedName("patronymic") private val patronymic: String?,
    @SerializedName("email") private val email: String?,
    @SerializedName("phone") private val phone: String?,
    @JsonAdapter(EhrBirthDateTypeAdapter::class)
    @SerializedName("birthday") private val birthDate: Date?
)
