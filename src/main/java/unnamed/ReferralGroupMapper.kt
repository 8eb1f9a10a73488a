/*
 * Converts dashboard responses into referral groups keyed by doctor. Each dashboard becomes one
 * ReferralGroupByDoctorModel holding a DoctorModel, its referrals as ReferralModel entries, its
 * status text and an optional achievement toolbar. Dashboards without a doctor are dropped, so the
 * output can be shorter than the input. The formatter is the only state, and it is used only to
 * build the doctor model.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.data.referrals.common.model.ReferralStatusResponse
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel
import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievementToolbar
import ru.syrivel.lk.domain.referrals.list.model.ReferralGroupByDoctorModel
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel

class ReferralGroupMapper(@JvmField val formatter: DateTimeFormatter2) {

    /**
     * Example: dashboards A, whose doctor is set and whose referrals are r1 and r2, and B, whose
     * doctor is null, give one group for A with referral indexes 0 and 1. The index counts
     * position within its own dashboard, and a null referral list yields an empty one. Null
     * strings become empty, and isDone is true only for status DONE.
     */
    fun toReferralGroups(response: List<DashboardResponse>) = response
        .mapNotNull { dashboard ->
            dashboard.doctor
                ?.run {
                    // Missing speciality info gives empty adult and child name lists rather than
                    // null.
                    val specialities = DoctorSpecialitiesModel(
                        adult = specialityInfo
                            ?.adultNames
                            .orEmpty(),
                        child = specialityInfo
                            ?.childNames
                            .orEmpty()
                    )

                    // The third argument is formatter.formatTime applied to doctorId with true,
                    // and it stays null when doctorId is null; the last three arguments are always
                    // null here.
                    DoctorModel.create(
                        doctorId,
                        fullName,
                        doctorId?.let { formatter.formatTime(it, true) },
                        specialities,
                        null,
                        null,
                        null
                    )
                }
                ?.let { doctorModel ->
                    ReferralGroupByDoctorModel(
                        doctor = doctorModel,
                        referrals = dashboard.referrals.orEmpty()
                            .withIndex()
                            .map { (index, referral) ->
                                ReferralModel(
                                    referralId = AppointmentHelpers.longOrMinusOne(referral.referralId),
                                    title = referral.title.orEmpty(),
                                    type = referral.type.orEmpty(),
                                    isDone = referral.status == ReferralStatusResponse.DONE,
                                    creationDateTime = referral.creationDateTime
                                        ?.let(::DateTimeModel),
                                    details = referral.details
                                        .orEmpty(),
                                    referralName = referral.referralName.orEmpty(),
                                    recommendedDate = referral.nextAppointment
                                        ?.recommendedDate
                                        ?.let(::DateModel),
                                    doctorId = doctorModel.id,
                                    bonus = referral.bonus,
                                    index = index
                                )
                            },
                        status = dashboard.status.orEmpty(),
                        toolbar = dashboard.toolbar
                            ?.takeIf { it.total != 0L }
                            ?.run {
                                // Reached only when the dashboard has a toolbar whose total is
                                // non-zero; a zero total turns the toolbar into null.
                                ReferralAchievementToolbar(
                                    achievementGroupIds = achievementIds.orEmpty(),
                                    totalDone = totalDone,
                                    total = total
                                )
                            }
                    )
                }
        }
}
