/*
 * Reports facts about one appointment category: whether the phone banner should show and whether
 * the category counts as offline.
 */
package unnamed

import ru.syrivel.lk.ab.ABTestingProvider
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class AppointmentTypeChecker(val mode: AppointmentCategoryTypeModel, val featureFlags: ABTestingHolder) {

    val shouldShowPhoneBanner: Boolean
        get() = mode == AppointmentCategoryTypeModel.OFFLINE && featureFlags.abTestingProvider.isEnabled(ABTestingProvider.BooleanParams.PHONE_BANNER_KEY)

    /**
     * DIAGNOSTIC counts as offline here, yet only exactly OFFLINE, with the A/B flag enabled,
     * shows the phone banner.
     */
    fun isOfflineType(): Boolean {
        return mode == AppointmentCategoryTypeModel.OFFLINE || mode == AppointmentCategoryTypeModel.DIAGNOSTIC
    }
}
