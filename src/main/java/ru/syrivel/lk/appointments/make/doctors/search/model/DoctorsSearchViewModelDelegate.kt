/*
 * Loads doctor search results for the current query and turns them into display cells. loadPage
 * reads the query and fetches matching doctors, plus specialities for new patients. It pairs them
 * with feature toggles, then maps the result through buildContentCells. That mapper chooses
 * between an empty state and the built result cells, adds an optional phone banner in either case,
 * and wraps everything as one page.
 */
package ru.syrivel.lk.appointments.make.doctors.search.model

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.doctors.search.view.adapter.DoctorsSearchCellsBuilder
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import unnamed.AppointmentCategoryArgs2
import unnamed.AppointmentDiscountEntry
import unnamed.AppointmentTypeChecker
import unnamed.CategoryTypeState
import unnamed.Countable
import unnamed.ErrorStateMapper
import unnamed.FeatureToggles
import unnamed.FeatureTogglesHolder
import unnamed.PagedContentData
import unnamed.RecommendationsPresenter
import unnamed.buildCells
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class DoctorsSearchViewModelDelegate(
    @JvmField val isNewPatient: Boolean,
    patientData: AppointmentPatientData,
    recommendationsPresenter: RecommendationsPresenter,
    @JvmField val categoryTypeState: CategoryTypeState,
    private val cellsBuilder: DoctorsSearchCellsBuilder,
    @JvmField val categoryArgs: AppointmentCategoryArgs2,
    @JvmField val flag: Boolean,
    private val featureTogglesHolder: FeatureTogglesHolder,
    errorStateMapper: ErrorStateMapper,
    private val appointmentTypeChecker: AppointmentTypeChecker
) : PagedSearchViewModelDelegate(recommendationsPresenter) {

    /**
     * Used only for the cell shown when both lists come back empty.
     */
    private val emptyStateProvider: ErrorStateMapper = errorStateMapper

    /**
     * Read once at construction from patientData, then passed to every slot lookup and to the
     * cells builder.
     */
    @JvmField val patientType: PatientType = patientData.patientType


    /**
     * The query is read when loadPage runs, not when the Single is subscribed, so a later change
     * to queryInput needs a new loadPage call. categoryArgs.extras must be non-null, and so must
     * categoryTypeState.repository when isNewPatient is true, or the !! throws.
     */
    override fun loadPage(page: Int): Single<PagedContentData> {
        // doctors and specialities are zipped with the feature toggles before building the cells
        val contentSource = Single.zip(
            SingleFlatMap(Single.just(queryInput.value)) { query: String ->
                // Doctors come from categoryArgs' repository; specialities from categoryTypeState's
                // one only when isNewPatient is set, else an empty list.
                @Suppress("UNCHECKED_CAST")
                val doctors = categoryArgs.extras!!.getSlotsByName(query, patientType, flag, categoryArgs.category) as Single<List<DoctorModel>>
                @Suppress("UNCHECKED_CAST")
                val specialities = if (isNewPatient) categoryTypeState.repository!!.getSlotsByNameAndType(query, patientType, flag, categoryTypeState.mode) as Single<List<AppointmentDiscountEntry>> else Single.just(emptyList())
                // Both lookups must succeed, because an error from either one fails the whole
                // page.
                Single.zip(doctors, specialities, BiFunction(::Pair))
            },
            featureTogglesHolder.fetchToggles(),
            BiFunction(::Pair)
        )
        return SingleMap(contentSource, buildContentCells())
    }

    /**
     * Returns a function instead of computing cells directly, so that SingleMap can apply it to
     * the zipped pair of lists and toggles.
     */
    fun buildContentCells() =
        { (data, toggles): Pair<Pair<List<DoctorModel>, List<AppointmentDiscountEntry>>, FeatureToggles> ->
            val (doctors, specialities) = data

            val items = buildCells<Countable> {
            // Example: with zero doctors and zero specialities, and both banner conditions true,
            // the cells are the banner built with 24 followed by the empty state. Without the
            // banner, only the empty state is shown.
            if (doctors.isEmpty() && specialities.isEmpty()) {
                // The banner needs both the appointment-type check and the phoneBanner toggle to
                // be true.
                if (appointmentTypeChecker.shouldShowPhoneBanner && toggles.phoneBanner) {
                    add(
                        ImageBannerCell(
                            R.drawable.img_speciality_banner_phone,
                            "choose_doctors_phone_transition",
                            24
                        )
                    )
                }
                add(emptyStateProvider.getEmptyState())
            } else {
                // When there are any results, the built cells come first and the banner, built
                // with 16 instead of 24, is added after them.
                addAll(cellsBuilder.buildCells(doctors, specialities, patientType))
                if (appointmentTypeChecker.shouldShowPhoneBanner && toggles.phoneBanner) {
                    add(
                        ImageBannerCell(
                            R.drawable.img_speciality_banner_phone,
                            "choose_doctors_phone_transition",
                            16
                        )
                    )
                }
            }
            }
            PagedContentData(1, items)
        }
}
