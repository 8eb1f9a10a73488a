/*
 * Builds the list of cells shown when choosing an appointment type, from type metadata,
 * configurable banners and feature toggles. buildResultCells maps each metadata item to an
 * AppointmentTypeCell and puts the first configurable banner at the top. It then appends either
 * the type cells followed by optional banners, or, when there are no types, the optional banners
 * followed by a ChangeDoctorCell. The constructor properties are only read, so repeated calls with
 * the same inputs give the same layout.
 */
package ru.syrivel.lk.appointments.make.appointmentType.choose.view.adapter.builder

import ru.avapeter.selfservice.R
import ru.syrivel.lk.ab.ABTestingProvider
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata
import unnamed.AppointmentTypeCell
import unnamed.AppointmentTypeChecker
import unnamed.ChangeDoctorCell
import unnamed.ConfigurableBannerCell
import unnamed.ConfigurableBannerModel
import unnamed.CosmetologyBannerCell
import unnamed.EmptyStateView
import unnamed.FeatureToggles
import unnamed.ModelHolder3
import unnamed.buildCells
import unnamed.Countable

class ChooseAppointmentTypeBuilder(
    val resources: EmptyStateView,
    val category: ModelHolder3,
    val diagnosticBanner: AppointmentTypeChecker,
) {

    fun buildResultCells(
        data: List<AppointmentTypeMetadata>,
        banners: List<ConfigurableBannerModel>,
        featureToggles: FeatureToggles
    ): List<Countable> {
        return buildCells {
            // One cell per metadata item, in the same order; this list drives both the emptiness
            // check and the later addAll.
            val result = data.map { item -> AppointmentTypeCell(item) }

            // Only the first banner model is used, even if several are passed; with an empty list
            // the list starts directly with type cells or banners.
            if (banners.isNotEmpty()) {
                add(ConfigurableBannerCell(banners.first(), true))
            }

            // When there are no types, the banners come before the ChangeDoctorCell, e.g. a
            // cosmetology category with its toggle on and no configurable banners yields
            // [CosmetologyBannerCell, ChangeDoctorCell].
            if (result.isEmpty()) {
                if (category.model == AppointmentCategoryTypeModel.COSMETOLOGY && featureToggles.cosmetologyBanner) {
                    add(CosmetologyBannerCell())
                }
                // All three checks must pass: the mode comes from diagnosticBanner rather than
                // category, then the A/B flag, then the local toggle.
                if (diagnosticBanner.mode == AppointmentCategoryTypeModel.DIAGNOSTIC &&
                    diagnosticBanner.featureFlags.abTestingProvider
                        .isEnabled(ABTestingProvider.BooleanParams.PHONE_BANNER_KEY) &&
                    featureToggles.phoneBanner
                ) {
                    add(
                        ImageBannerCell(
                            R.drawable.img_diagnostic_banner_phone,
                            "choose_diagnostic_transition_name",
                            16,
                            16,
                            20
                        )
                    )
                }
                // Added only in the empty branch, so it always ends that list.
                add(ChangeDoctorCell(null, R.string.change_doctor, 44))
            } else {
                // Type cells come before the banners here, e.g. two types with the cosmetology
                // toggle on give [type, type, CosmetologyBannerCell].
                addAll(result)
                if (category.model == AppointmentCategoryTypeModel.COSMETOLOGY && featureToggles.cosmetologyBanner) {
                    add(CosmetologyBannerCell())
                }

                if (diagnosticBanner.mode == AppointmentCategoryTypeModel.DIAGNOSTIC &&
                    diagnosticBanner.featureFlags.abTestingProvider
                        .isEnabled(ABTestingProvider.BooleanParams.PHONE_BANNER_KEY) &&
                    featureToggles.phoneBanner
                ) {
                    add(
                        ImageBannerCell(
                            R.drawable.img_diagnostic_banner_phone,
                            "choose_diagnostic_transition_name",
                            16,
                            16,
                            20
                        )
                    )
                }
            }
        }
    }
}
