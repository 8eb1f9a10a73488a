/*
 * Gson model of a patient profile response. The data field holds the profile, which nests child
 * records, binding cards and a vrt block. Every property is nullable with a private setter, so
 * Gson fills the backing fields by reflection and any property whose JSON key is absent stays
 * null. Both birth dates are parsed by EhrBirthDateTypeAdapter.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender

class PatientProfileResponse : ApiResponse2() {

  /**
   * Null when the body has no data key.
   */
  @SerializedName("data") val data: PatientProfile? = null

  class PatientProfile {

    @SerializedName("gender") var gender: PatientGender? = null
      private set

    /**
     * The wire key isLoyaltyMember maps to the Kotlin name loyaltyMember.
     */
    @SerializedName("isLoyaltyMember") var loyaltyMember: Boolean? = null
      private set

    @SerializedName("age") var age: String? = null
      private set

    @SerializedName("firstName") var firstName: String? = null
      private set

    @SerializedName("vrt") var vrt: Vrt? = null
      private set

    @SerializedName("name") var name: String? = null
      private set

    /**
     * yearsOld arrives as a number, while age and ageType are kept as strings exactly as sent.
     */
    @SerializedName("yearsOld") var yearsOld: Int? = null
      private set

    @SerializedName("bindingCards") var bindingCards: List<BindingCard>? = null
      private set

    @SerializedName("ageType") var ageType: String? = null
      private set

    /**
     * Child records share most keys with the parent profile but lack vrt, bindingCards and nested
     * children.
     */
    @SerializedName("childEhrs") var childEhrs: List<ChildEhr>? = null
      private set

    @SerializedName("surname") var surname: String? = null
      private set

    @SerializedName("id") var id: Long? = null
      private set

    @SerializedName("email") var email: String? = null
      private set

    @SerializedName("phone") var phone: String? = null
      private set

    @SerializedName("customEhrName") var customEhrName: String? = null
      private set

    /**
     * The field-level adapter applies to this property only, replacing Gson's default Date
     * handling.
     */
    @JsonAdapter(EhrBirthDateTypeAdapter::class)
    @SerializedName("birthdate") var birthdate: Date? = null
      private set
  }

  /**
   * Holds only embryoCount, read as a Long.
   */
  class Vrt {

    @SerializedName("embryoCount") var embryoCount: Long? = null
      private set
  }

  /**
   * Each entry is read with the same keys and the same birthdate adapter as the matching parent
   * fields.
   */
  class ChildEhr {

    @SerializedName("ageType") var ageType: String? = null
      private set

    @SerializedName("gender") var gender: PatientGender? = null
      private set

    @SerializedName("customEhrName") var customEhrName: String? = null
      private set

    @SerializedName("name") var name: String? = null
      private set

    @SerializedName("age") var age: String? = null
      private set

    @SerializedName("isLoyaltyMember") var loyaltyMember: Boolean? = null
      private set

    @SerializedName("yearsOld") var yearsOld: Int? = null
      private set

    @SerializedName("firstName") var firstName: String? = null
      private set

    @SerializedName("id") var id: Long? = null
      private set

    @JsonAdapter(EhrBirthDateTypeAdapter::class)
    @SerializedName("birthdate") var birthdate: Date? = null
      private set

    @SerializedName("email") var email: String? = null
      private set

    @SerializedName("surname") var surname: String? = null
      private set

    @SerializedName("phone") var phone: String? = null
      private set
  }

  /**
   * Each card pairs a label with its binding id, both kept as strings.
   */
  class BindingCard {

    @SerializedName("cardLabel") var cardLabel: String? = null
      private set

    @SerializedName("bindingId") var bindingId: String? = null
      private set
  }
}
