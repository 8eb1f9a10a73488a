/*
 * Turns discount entries, the doctors list, the patient type, banners and feature toggles into the
 * ordered cell list for the choose-doctor screen. The order is fixed: the horizontal doctor list,
 * one configurable banner, the specialists header, an 8 dp spacer, a speciality cell per discount
 * entry, then the optional phone banner. Sections without data are skipped, but the header and
 * spacer are always added.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.builder

import kotlin.Pair
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import ru.syrivel.lk.domain.common.patientType.PatientType
import unnamed.AppointmentDiscountEntry
import unnamed.AppointmentTypeChecker
import unnamed.ConfigurableBannerCell
import unnamed.ConfigurableBannerModel
import unnamed.Countable
import unnamed.DoctorCardItem
import unnamed.DoctorSpecialityCell
import unnamed.DoctorsAllCardCell
import unnamed.DoctorsHorizontalListCell
import unnamed.DoctorsListModel
import unnamed.FeatureToggles
import unnamed.ResourceProvider
import unnamed.SpaceDividerCell
import unnamed.TextItem
import unnamed.addCell
import unnamed.buildCells

/**
 * Строит список [Countable] для экрана выбора врача.
 *
 * @param resources Нужен для получения строк ячеек.
 */
internal class ChooseDoctorsCellsBuilder(
    private val resources: ResourceProvider,
    private val deviceType: AppointmentTypeChecker
) {
    fun build(
        doctorsListModel: Pair<List<AppointmentDiscountEntry>, DoctorsListModel>,
        patientType: PatientType,
        configurableBanners: List<ConfigurableBannerModel>,
        featureToggles: FeatureToggles
    ): List<Countable> = buildCells {
        // The pair's first value is the discount list and its second is the doctors model. The
        // model's first component is its doctors list.
        val (discountList, doctorsModel) = doctorsListModel
        val (doctors) = doctorsModel
        // Ячейка горизонтального списка врачей не будет отображаться, если данный список пуст
        if (doctors.isNotEmpty()) {
            // The inner buildCells makes the horizontal list's own cells. It adds a card per
            // doctor, with specialities filtered for patientType and joined, then a single
            // all-doctors card, so 3 doctors give 4 inner cells.
            addCell(DoctorsHorizontalListCell(
                buildCells {
                    doctors.forEach { doctor ->
                        addCell(DoctorCardItem(
                            doctor.name,
                            doctor.id,
                            doctor.surname,
                            doctor,
                            joinDoctorSpecialities(doctor
                                .specialities
                                .specialitiesFor(patientType))
                        ))
                    }

                    addCell(DoctorsAllCardCell)
                }
            ))
        }
        // Only the first banner is shown, even when several are loaded.
        if (configurableBanners.isNotEmpty()) {
            addCell(ConfigurableBannerCell(configurableBanners.first(), false))
        }
        addCell(
            TextItem(
                resources.getString(R.string.choose_doctor_specialists),
                withDivider = true
            )
        )
        // Отступ
        addCell(
            SpaceDividerCell(
                heightDp = 8
            )
        )
        // Speciality rows follow the input order, with one cell per entry, duplicates included. An
        // empty list leaves the header and spacer with nothing under them.
        discountList.forEach { discountEntry ->
            addCell(
                DoctorSpecialityCell(doctor = discountEntry)
            )
        }
        // Both the device check and the phoneBanner toggle must be true. If either is false, the
        // list ends with the speciality rows.
        if (deviceType.shouldShowPhoneBanner && featureToggles.phoneBanner) addCell(
            ImageBannerCell(
            R.drawable.img_speciality_banner_phone,
                "choose_doctors_transition",
                16,
                0
            )
        )
    }

}
