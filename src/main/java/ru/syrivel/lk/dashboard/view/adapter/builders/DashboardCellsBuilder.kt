/*
 * Turns dashboard state into the ordered list of Countable cells the dashboard adapter shows.
 * buildDashboard calls one builder per section, and each builder returns null when its data is
 * empty or its toggle is off. It then adds the results in a fixed top-to-bottom order.
 * updateReferralCells and updateConfigurableBannerCell take a list that was already built and
 * return a new list in which only the referral cells or the configurable banner are swapped, so
 * every other cell keeps its place. buildDashboard also passes the loaded banner groups to the
 * injected banner store.
 */
package ru.syrivel.lk.dashboard.view.adapter.builders

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import java.util.Calendar
import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ab.ABTestingProvider
import ru.syrivel.lk.common.util.joinDoctorSpecialities
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerGroup
import unnamed.AbTestingHolder
import unnamed.AllResultsCard
import unnamed.AppointmentModel
import unnamed.CellItem
import unnamed.ConfigurableBannerCell
import unnamed.ConfigurableBannerModel
import unnamed.Countable
import unnamed.CuprumBannerMapper
import unnamed.CurrentAppointmentsHorizontalItem
import unnamed.DashboardAppointmentCell
import unnamed.DashboardBannerHorizontalListCell
import unnamed.DashboardBannerItem
import unnamed.DashboardBannerStore
import unnamed.DashboardBannersState
import unnamed.DashboardCuprumBannersHorizontalListCell
import unnamed.DashboardEcoCard
import unnamed.DashboardEhrSelectorCell
import unnamed.DashboardPediatricsCard
import unnamed.DashboardReferralsCardCell
import unnamed.DashboardResultCardCell
import unnamed.DashboardResultsHorizontalListCell
import unnamed.DashboardState
import unnamed.DoctorAppointmentCell
import unnamed.EcoCell
import unnamed.FaqBannerCell
import unnamed.FeatureToggles
import unnamed.HorizontalCellsItem
import unnamed.ReferralByDoctorCell
import unnamed.ReferralCellItem
import unnamed.ReferralsState
import unnamed.ResourceProvider
import unnamed.SpacerItem
import unnamed.SummarySectionItem
import unnamed.addCell
import unnamed.booleanOrFalse
import unnamed.buildCells
import unnamed.AppointmentHelpers.Companion.longOrMinusOne
import unnamed.ReferralDoneCellLayout

/**
 * Holds no dashboard data between calls; each build or update method works only from its arguments
 * plus the injected formatter, resources, banner store, A/B holder and mapper.
 */
internal class DashboardCellsBuilder(
    private val resources: ResourceProvider,
    private val dateFormatter: DateTimeFormatter,
    private val textProvider: DashboardBannerStore,
    private val services: AbTestingHolder,
    private val listCopier: CuprumBannerMapper
) {

    /**
     * Reads the A/B flag from services.provider on first access only and keeps that value for the
     * builder's lifetime.
     */
    private val achievementsEnabled by lazy {
        services.provider.isEnabled(ABTestingProvider.BooleanParams.ACHIEVEMENTS_KEY)
    }

    companion object {
        /**
         * Makes one DashboardBannerItem per group, in the input order, wrapped in a single
         * horizontal list cell.
         */
        fun createBannersBlock(dashboardBannerGroups: List<DashboardBannerGroup>): DashboardBannerHorizontalListCell? {
            // An empty group list yields no cell at all, rather than an empty horizontal list.
            if (dashboardBannerGroups.isEmpty()) return null

            return dashboardBannerGroups
                .map(::DashboardBannerItem)
                .toMutableList()
                .let(::DashboardBannerHorizontalListCell)
        }

        /**
         * Each call returns a new SpacerItem instance.
         */
        fun createSpacer() = SpacerItem()
    }

    /**
     * Returns the active referrals card and the "done" cell as a pair. With no active groups and 3
     * done referrals it gives (card with no items and no buttons, done cell for 3). With no active
     * groups and 0 done it gives (null, null). With any active groups it gives (card, null),
     * whatever the done count.
     */
    fun buildReferrals(
        referralsModel: ReferralsState,
        patientType: PatientType
    ): Pair<DashboardReferralsCardCell?, ReferralDoneCellLayout?> {
        return when (referralsModel) {
            // A fresh (null, null) pair from emptyPair.
            ReferralsState.Empty -> emptyPair
            is ReferralsState.Referrals -> {
                val r = referralsModel.referrals
                Pair(
                    if (r.activeGroups.isEmpty()) {
                        // The empty card is kept here so that the done cell always has a referrals
                        // card as its partner in the pair.
                        if (r.doneReferralsCount > 0) {
                            DashboardReferralsCardCell(
                                emptyList(),
                                showMoreButton = false,
                                showBonusHint = false
                            )
                        } else {
                            null
                        }
                    } else {
                        // Builds one ReferralByDoctorCell per active group, keeping the group
                        // order and each group's referral order.
                        DashboardReferralsCardCell(
                            referrals = r.activeGroups.map { group ->
                                val doctor = group.doctor
                                // Initializes the lazy A/B flag; its value is not passed to the cell
                                achievementsEnabled
                                ReferralByDoctorCell(
                                    items = ArrayList(group.referrals.map { referral ->
                                        ReferralCellItem(
                                            referral,
                                            date = referral.recommendedDate?.let {
                                                // The recommended date comes first and is wrapped in
                                                // the localized pattern string. The bare creation
                                                // date is used only when there is no recommended
                                                // date, and an empty string when neither exists.
                                                resources.getFormattedString(
                                                    R.string.referrals_recommended_date_pattern,
                                                    dateFormatter.formatDayMonthAbbrYear(it)
                                                )
                                            } ?: referral.creationDateTime?.date?.let {
                                                // The creation date is formatted without the
                                                // pattern, so the two sources look different on
                                                // screen.
                                                dateFormatter.formatDayMonthAbbrYear(DateModel(it))
                                            } ?: "",
                                            isLast = referral.isDone
                                        )
                                    }),
                                    // The cell's delegate loads the photo from the title and shows the subtitle as the doctor's name.
                                    title = doctor.surname ?: "",
                                    description = joinDoctorSpecialities(doctor.specialities.specialitiesFor(patientType)),
                                    subtitle = doctor.name ?: ""
                                )
                            },
                            showMoreButton = r.hasMoreReferrals,
                            showBonusHint = r.hasMoreReferralsWithBonus
                        )
                    },
                    if (r.doneReferralsCount > 0 && r.activeGroups.isEmpty()) {
                        // Same condition as the empty-card branch above, so the card and the done
                        // cell are created together.
                        ReferralDoneCellLayout(r.doneReferralsCount)
                    } else {
                        null
                    }
                )
            }
        }
    }

    /**
     * Returns null for no surveys, so the dashboard gets no empty carousel.
     */
    fun buildSurveys(surveyAppointments: List<AppointmentModel>): HorizontalCellsItem? {
        if (surveyAppointments.isEmpty()) {
            return null;
        }

        val comment = surveyAppointments.map { survey ->
            // Evaluated but not passed to the cell
            longOrMinusOne(survey.dateTime.timeMillis)
            // isCancelable is true only when exactly one survey is shown, e.g. a list of 2 gives
            // false for both cells.
            DoctorAppointmentCell(
                isCancelable = surveyAppointments.size == 1,
                description = formatDateRange(survey),
                timestamp = survey.id,
                clinicAddress = survey.doctorName ?: "",
                appointmentDate = joinDoctorSpecialities(
                    survey.doctorSpecialities.specialitiesFor(
                        survey.patientType
                    )
                ),
                clinicName = survey.inRoom,
                appointmentName = survey.appointmentTypeTitle,
                id = survey.id,
                subtitle = survey.doctorPhoto,
                doctorSpecialities = survey.doctorSpecialities.specialitiesFor(survey.patientType),
                isOnline = survey.postInterview.canBeReviewed,
                doctorName = survey.postInterview.trigger,
                isPaid = survey.type.telemed.booleanOrFalse()
            )
        }

        // The list is copied into an ArrayList because the horizontal cell takes that type.
        return HorizontalCellsItem(ArrayList(comment))
    }

    /**
     * Returns null for an empty list. Otherwise the banners are sorted by their Int key and then
     * mapped into one horizontal cell.
     */
    fun buildCuprumBanners(cuprumBanners: List<Pair<Int, CuprumBanner>>): DashboardCuprumBannersHorizontalListCell? {
        if (cuprumBanners.isEmpty()) {
            return null;
        }

        // sortedWith is stable, so banners with equal keys keep their input order:
        // (2,a),(1,b),(2,c) becomes (1,b),(2,a),(2,c).
        return cuprumBanners.sortedWith(PairIntComparator()).let { items ->
            listCopier.mapBanners(items)
        }.let(::DashboardCuprumBannersHorizontalListCell)
    }

    /**
     * Orders pairs by ascending first value only and ignores the banner itself.
     */
    private class PairIntComparator : Comparator<Pair<Int, CuprumBanner>> {
        override fun compare(left: Pair<Int, CuprumBanner>, right: Pair<Int, CuprumBanner>) = left.first.compareTo(right.first)
    }

    /**
     * Builds each section independently and then assembles them. A section that is null here is
     * handed to addCell like the others, and the order passed to addCell is the screen order.
     */
    fun buildDashboard(
        summary: DashboardState.Content,
        featureToggles: FeatureToggles,
        ageType: PatientType,
        birthDate: DateModel?,
        cuprumBanners: List<Pair<Int, CuprumBanner>>,
        isProfileCompleted: Boolean
    ): List<Countable> {


        // The store is written only when banners loaded successfully, and even when the group list
        // is empty. In that empty case createBannersBlock still returns null.
        val banners = (summary.banners as? DashboardBannersState.Success)
            ?.dashboardBanners
            // The banner store (the more tab's stories card and the stories screen read it) gets the loaded groups.
            ?.also(textProvider::setBanners)
            ?.let { createBannersBlock(it) }


        // True while the child is under two: for a birth date 18 months ago, birth date plus 2
        // years lies 6 months ahead, which is after now. A null birth date gives false.
        val canShowTwoYears = birthDate
            ?.let {
                val now = Calendar.getInstance()
                Calendar.getInstance().apply {
                    time = birthDate.date
                    add(Calendar.YEAR, 2)
                }.time.after(now.time)
            } ?: false
        // The pediatrics card needs both an age under two and at least one of the three pediatric
        // toggles.
        val pediatrics = if (canShowTwoYears) {
            val hasCheckup = featureToggles.pediatricsCheckup
            val hasWrt = featureToggles.pediatricsGrowthRecord
            val hasVaccinations = featureToggles.pediatricsVaccination
            // With all three toggles off no card is built, even for an eligible age.
            if (hasCheckup || hasWrt || hasVaccinations) {
                DashboardPediatricsCard(
                    isLoading = hasCheckup,
                    isExpanded = hasWrt,
                    isEmpty = hasVaccinations,
                    isSelected = isProfileCompleted
                )
            } else {
                null
            }
        } else {
            null
        }


        // Results come before appointments on screen, which is the order
        // updateConfigurableBannerCell relies on when it places the banner.
        val latestResults = buildLatestResults(
            isSurveyPending = summary.isSurveyPending,
            latestResults = summary.latestResults
        )

        // The extras banner is built only when summary.extras is present.
        val patientOnlyBanner = summary.extras?.let { item ->
            ConfigurableBannerCell(item, false)
        }


        val appointments = buildAppointments(summary.currentAppointments)


        val (activeReferrals, doneReferrals) = buildReferrals(summary.referrals, ageType)

        val surveys = buildSurveys(summary.surveyAppointments)

        val cuprumBannersCell = buildCuprumBanners(cuprumBanners)

        val faq = if (featureToggles.faqBanner) {
            FaqBannerCell()
        } else {
            null
        }

        // The eco card appears only when there is at least one phase.
        val eco = summary.eco.takeIf { it.phases.isNotEmpty() }?.let { eco ->
            val values = eco.phases.map { it.id }
            // Every EcoCell gets the same full list of phase ids alongside its own phase.
            DashboardEcoCard(
                eco.cycle, ArrayList(eco.phases.map {
                    EcoCell(
                        it,
                        values,
                        eco.reproductologistMedicalRecordId
                    )
                }))
        }
        // The order of addCell calls sets the cell order in the returned list.
        return buildCells<Countable> {

            // Вверх над всеми карточками!
            addCell(banners)
            addCell(pediatrics)
            addCell(eco)

            // Карточки с верха экрана.
            addCell(latestResults)
            addCell(patientOnlyBanner)

            // Текущие записи
            addCell(appointments)

            // Направления
            addCell(activeReferrals)
            addCell(doneReferrals)

            // Опросы после приёмов
            addCell(surveys)

            // Баннеры Cuprum
            addCell(cuprumBannersCell)

            // FAQ
            addCell(faq)


        }
    }



    /**
     * Formats the appointment as the date followed by the 24-hour time, e.g. the full day-month
     * date, a non-breaking space, then the time.
     */
    private fun formatDateRange(
        appointment: AppointmentModel
    ): SpannedString {
        return appointment.dateTime.let { dateTime ->
            val time = SpannableString(dateFormatter.formatTime24Hour(dateTime))
            val date = SpannableString(dateFormatter.formatDayMonthFull(DateModel(dateTime.date)))
            // The return inside let exits the function with this value.
            return SpannedString(
                SpannableStringBuilder().apply {
                    append(date)
                    // A non-breaking space keeps the date and time from wrapping onto separate
                    // lines.
                    append("\u00A0")
                    append(time)
                }
            )
        } ?: SpannedString("")
    }

    /**
     * Returns null for no results. Otherwise it returns one card per result in input order,
     * followed by an AllResultsCard when a survey is pending.
     */
    internal fun buildLatestResults(
        isSurveyPending: Boolean,
        latestResults: List<SummarySectionItem>
    ): DashboardResultsHorizontalListCell? {
        return if (latestResults.isEmpty()) {
            null
        } else {
            // needFullWidth depends on the number of results, not cells: 1 result plus a pending
            // survey gives 2 cells, and the result card is still full width.
            latestResults.map { section ->
                DashboardResultCardCell(
                    resultId = section.title,
                    resultName = section.description,
                    resultType = section.sectionType,
                    resultDate = section.date?.let { dateFormatter.formatDayMonthFullYear(it) } ?: "",
                    needFullWidth = latestResults.size == 1,
                    hasBadgeNew = section.highlighted.not()
                )
            }.toCollection(ArrayList<Countable>()).apply {
                // The extra card is appended after the results, so it is always the last cell.
                if (isSurveyPending) {
                    add(AllResultsCard())
                }
            }.let { cells -> DashboardResultsHorizontalListCell(cells) }
        }
    }

    /**
     * Returns null for no appointments; otherwise one cell per appointment, in order, inside one
     * horizontal item.
     */
    internal fun buildAppointments(
        currentAppointments: List<AppointmentModel>
    ): CurrentAppointmentsHorizontalItem? {
        return if (currentAppointments.isEmpty()) {
            null
        } else {
            currentAppointments.map { appointment ->
                // Evaluated but not passed to the cell
                appointment.type.telemed.booleanOrFalse()
                longOrMinusOne(appointment.dateTime.timeMillis)
                // canCancel is true only when the list holds exactly one appointment.
                DashboardAppointmentCell(
                    description = formatDateRange(appointment),
                    appointmentId = appointment.id,
                    date = appointment.doctorName ?: "",
                    time = appointment
                        .doctorSpecialities
                        .let { specialities ->
                            specialities.specialitiesFor(appointment.patientType)
                        }
                        .let { specialities ->
                            joinDoctorSpecialities(specialities)
                        },
                    clinicName = appointment.inRoom,
                    appointmentName = appointment.appointmentTypeTitle,
                    timestamp = appointment.id,
                    doctorName = appointment.doctorPhoto,
                    doctorSpecialities = appointment.doctorSpecialities
                        .let { specialities ->
                            specialities.specialitiesFor(appointment.patientType)
                        },
                    surveyAfterAppointment = appointment.postInterview,
                    surveyBeforeAppointment = appointment.preInterview,
                    canCancel = currentAppointments.size == 1
                )
            }.let { cells -> CurrentAppointmentsHorizontalItem(ArrayList(cells)) }
        }
    }

    /**
     * Rebuilds the referral cells in place of the old ones. New referral cells appear only where
     * an old referrals card or done cell stood, so a list without either gets no referral cells.
     */
    fun updateReferralCells(
        oldCells: List<Countable>,
        referrals: ReferralsState,
        ageType: PatientType
    ): List<Countable> = buildCells {

        // Both parts are built from the new state before the walk over the old cells begins.
        val (referralsCell, doneReferralsCell) = buildReferrals(referrals, ageType)

        // Each old cell is checked once and copied, replaced or dropped, with no reordering.
        oldCells.forEachIndexed { index, countable ->
            when {
                // Inserts the new done cell right after the card only when the old card had no
                // done cell after it. Otherwise the old done cell is replaced at its own index,
                // which avoids adding it twice.
                countable is DashboardReferralsCardCell
                        && referralsCell != null
                        && doneReferralsCell != null
                        && oldCells.getOrNull(index + 1) !is ReferralDoneCellLayout -> {
                    add(referralsCell)
                    add(doneReferralsCell)
                }
                // The card is replaced; any done cell is handled when the walk reaches it.
                countable is DashboardReferralsCardCell && referralsCell != null -> {
                    add(referralsCell)
                }
                // A referrals cell that is no longer produced is removed.
                countable is DashboardReferralsCardCell -> DO_NOTHING
                // An old done cell is dropped when the new state produces none, e.g. once active
                // referrals exist again.
                countable is ReferralDoneCellLayout
                        && doneReferralsCell == null -> DO_NOTHING
                countable is ReferralDoneCellLayout
                        && doneReferralsCell != null -> {
                    add(doneReferralsCell)
                }
                else -> {
                    add(countable)
                }
            }
        }
    }

    /**
     * Only the first banner model is used; an empty list means no banner, and every old
     * ConfigurableBannerCell is then removed.
     */
    fun updateConfigurableBannerCell(
        oldCells: List<Countable>,
        banners: List<ConfigurableBannerModel>
    ): List<Countable> = buildCells {
        // A fresh ConfigurableBannerCell is built from the first model, with the same false flag
        // that buildDashboard passes.
        val banner = banners.takeIf { it.isNotEmpty() }?.first()?.let {
            ConfigurableBannerCell(it, false)
        }

        // The banner goes after the last cell present in the chain selector, banners block,
        // pediatrics, eco, results. Each branch checks only the next cell for a later member of
        // that chain. For [selector, banners block, results, appointments], the banner lands after
        // results.
        oldCells.forEachIndexed { index, item ->
            when {
                // Applies only when the selector is the last member of the chain in the list.
                item is DashboardEhrSelectorCell
                        && oldCells.getOrNull(index + 1) !is DashboardBannerHorizontalListCell
                        && oldCells.getOrNull(index + 1) !is DashboardPediatricsCard
                        && oldCells.getOrNull(index + 1) !is DashboardEcoCard
                        && oldCells.getOrNull(index + 1) !is DashboardResultsHorizontalListCell
                        && banner != null -> {

                    // Баннер ставится сразу после ячейки
                    add(item)
                    add(banner)
                }

                // The banner goes after the banners block when no pediatrics, eco or results cell
                // follows it directly.
                item is DashboardBannerHorizontalListCell
                        && banner != null
                        && oldCells.getOrNull(index + 1) !is DashboardPediatricsCard
                        && oldCells.getOrNull(index + 1) !is DashboardEcoCard
                        && oldCells.getOrNull(index + 1) !is DashboardResultsHorizontalListCell -> {
                    add(item)
                    add(banner)
                }

                // The banner goes after the pediatrics card when no eco or results cell follows it
                // directly.
                item is DashboardPediatricsCard
                        && banner != null
                        && oldCells.getOrNull(index + 1) !is DashboardEcoCard
                        && oldCells.getOrNull(index + 1) !is DashboardResultsHorizontalListCell -> {
                    add(item)
                    add(banner)
                }

                item is DashboardEcoCard
                        && banner != null
                        && oldCells.getOrNull(index + 1) !is DashboardResultsHorizontalListCell -> {
                    add(item)
                    add(banner)
                }

                // Results are the last member of the chain, so the banner always follows them when
                // they are present.
                item is DashboardResultsHorizontalListCell && banner != null -> {
                    add(item)
                    add(banner)
                }

                // Filter out the old banner cell
                item is ConfigurableBannerCell -> DO_NOTHING

                else -> {
                    add(item)
                }
            }
        }
    }

    /**
     * A getter, so each access returns a new pair of nulls.
     */
    private val emptyPair: Pair<DashboardReferralsCardCell?, ReferralDoneCellLayout?>
        get() = Pair(null, null)
}
