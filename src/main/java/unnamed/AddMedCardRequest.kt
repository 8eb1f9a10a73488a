/*
 * Request body for Gson, where each private field is written under its SerializedName key; phone,
 * childPatronymic and childBirthday are nullable here, unlike the matching fields in
 * AddMedCardModel.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter
import java.util.Date

/**
 * The properties are private with no accessors, so Kotlin code cannot read them back;
 * childBirthday is converted by EhrBirthDateTypeAdapter instead of Gson's default Date handling.
 */
class AddMedCardRequest (

        @SerializedName("fullName")
        private val fullName: String,

        @SerializedName("email")
        private val email: String,

        @SerializedName("phone")
        private val phone: String?,

        @SerializedName("ehrId")
        private val ehrId: Long,

        @SerializedName("childSurname")
        private val childSurname: String,

        @SerializedName("childName")
        private val childName: String,

        @SerializedName("childPatronymic")
        private val childPatronymic: String?,

        @SerializedName("childBirthday")
        @JsonAdapter(EhrBirthDateTypeAdapter::class)
        private val childBirthday: Date?

)
