/*
 * Converts a patient profile response into EHR models: every valid child record followed by the
 * main patient. mapResponse returns an empty list when data is absent or the main patient lacks an
 * id or name, even if valid children exist. Both builders use the companion's email check and
 * default a missing age type to ADULT. Error bodies are never turned into a list, because
 * handleErrorBody throws.
 */
package unnamed

import android.util.Patterns
import unnamed.ConsoleLogger.Companion.nullIfEmpty
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.bankcard.model.BankCard
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.ehrs.model.EhrName
import ru.syrivel.lk.domain.common.patientType.PatientType

class EhrListMapper(factory: ServiceProxyFactory) : AbstractResponseHandler<PatientProfileResponse, List<EhrModel>>(factory) {

    override fun mapResponse(response: PatientProfileResponse): List<EhrModel> {
        val profile = response.data ?: return emptyList()
        val model = profile.buildPatient() ?: return emptyList()
        val childModels = profile.childEhrs?.mapNotNull { it.buildChild() } ?: emptyList()
        // The main patient is appended last, so two valid children give [child1, child2, main].
        return childModels + singletonListOf(model)
    }

    private fun PatientProfileResponse.PatientProfile.buildPatient(): EhrModel? {
        val id = id
        val patientName = name
        if (id == null || patientName == null) {
            return null
        }
        // Enum valueOf throws IllegalArgumentException for any string that matches no constant.
        val patientType = PatientType.valueOf(ageType ?: "ADULT")
        val name = EhrName(patientName, firstName, surname, customEhrName)
        return EhrModel(
            ehrId = EhrId(id),
            email = if (email.isValidEmail()) email.orEmpty() else "",
            phone = phone.orEmpty(),
            isMain = true,
            birthDate = birthdate?.let(::DateModel),
            patientTypeId = patientType,
            age = age.orEmpty(),
            gender = gender,
            yearsOld = yearsOld.intOrMinusOne(),
            bankCards = bindingCards.orEmpty().map { BankCard(it.bindingId.orEmpty(), it.cardLabel.orEmpty()) },
            isLoyaltyMember = loyaltyMember,
            vrtEmbryoCount = vrt?.embryoCount ?: 0,
            name = name
        )
    }

    /**
     * Children always get isMain false, no bank cards and an embryo count of 0, whatever the
     * response holds.
     */
    private fun PatientProfileResponse.ChildEhr.buildChild(): EhrModel? {
        val id = id
        val childName = name
        if (id == null || childName == null) {
            return null
        }
        val email = email?.nullIfEmpty().orEmpty()
        val phone = phone?.nullIfEmpty().orEmpty()
        val patientType = PatientType.valueOf(ageType ?: "ADULT")
        return EhrModel(
            ehrId = EhrId(id),
            email = if (email.isValidEmail()) email else "",
            phone = phone,
            isMain = false,
            birthDate = birthdate?.let(::DateModel),
            patientTypeId = patientType,
            age = age.orEmpty(),
            gender = gender,
            yearsOld = yearsOld.intOrMinusOne(),
            bankCards = emptyList(),
            isLoyaltyMember = loyaltyMember,
            vrtEmbryoCount = 0L,
            name = EhrName(childName, firstName, surname, customEhrName)
        )
    }

    /**
     * error() throws IllegalStateException with this message instead of returning a value.
     */
    override fun handleErrorBody(errorBody: ErrorBody): List<EhrModel> =
        error("Unspecified error occurred while loading EHR list")

    companion object {
        // Null or empty input is rejected before the pattern is run, so the matcher never sees a
        // substituted empty string.
        private fun String?.isValidEmail() =
            (isNullOrEmpty().not() && Patterns.EMAIL_ADDRESS.matcher(this.orEmpty()).matches())
    }
}
