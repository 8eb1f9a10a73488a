/*
 * Maps a patient record to a general recommendation profile by age band and gender. The age is
 * tested against AgeGroups.youngAdults, middleAged and seniors in that order, so if bands overlap
 * the first match wins. Any gender other than MALE, including unknown values, gets the female
 * group.
 */
package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender
import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup

object RecommendationTargetGroupResolver {

    @JvmStatic
    fun resolveTargetGroup(ehrModel: EhrModel): GeneralRecommendationPatientProfile? {
        // yearsOld both picks the band and is copied unchanged into the returned profile.
        return when (ehrModel.yearsOld) {
            in AgeGroups.youngAdults -> {
                val targetGroup = if (ehrModel.gender == PatientGender.MALE) {
                    GeneralRecommendationTargetGroup.MALE_YOUNG
                } else {
                    GeneralRecommendationTargetGroup.FEMALE_YOUNG
                }
                GeneralRecommendationPatientProfile(ehrModel.yearsOld, targetGroup)
            }

            in AgeGroups.middleAged -> {
                val targetGroup = if (ehrModel.gender == PatientGender.MALE) {
                    GeneralRecommendationTargetGroup.MALE_MIDDLE
                } else {
                    GeneralRecommendationTargetGroup.FEMALE_MIDDLE
                }
                GeneralRecommendationPatientProfile(ehrModel.yearsOld, targetGroup)
            }

            in AgeGroups.seniors -> {
                val targetGroup = if (ehrModel.gender == PatientGender.MALE) {
                    GeneralRecommendationTargetGroup.MALE_GROWN
                } else {
                    GeneralRecommendationTargetGroup.FEMALE_GROWN
                }
                GeneralRecommendationPatientProfile(ehrModel.yearsOld, targetGroup)
            }

            else -> {
                // An age outside all three bands gives no profile, so callers must handle null.
                null
            }
        }
    }

}
