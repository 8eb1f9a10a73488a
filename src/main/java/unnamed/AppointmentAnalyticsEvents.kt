/*
 * Gathers the analytics events for appointment-related steps in one object, each a
 * GoogleAnalyticsEvent built with a fixed event name string. The steps covered are confirmations
 * from tests, referral detail and chat, the referral flow, the loyalty program, achievements, the
 * age check and the recommended block. As a Kotlin object, it creates all these events together on
 * its first access, and every caller then shares the same instances.
 */
package unnamed

import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent

object AppointmentAnalyticsEvents {

    /**
     * Each test-specific confirmation event ends in _confirm_appointment, with the test named
     * first.
     */
    val visionTestConfirmEvent = GoogleAnalyticsEvent("vision_test_confirm_appointment")
    val emotionalStateTestConfirmEvent = GoogleAnalyticsEvent("emotional_state_test_confirm_appointment")
    val anxietyTestConfirmEvent = GoogleAnalyticsEvent("anxiety_test_confirm_appointment")
    val hearingTestConfirmEvent = GoogleAnalyticsEvent("hearing_test_confirm_appointment")
    val referralDetailOperationConfirmEvent = GoogleAnalyticsEvent("referral_detail_operation_confirm_appointment")

    val configurableTestConfirmEvent = GoogleAnalyticsEvent("configurable_test_confirm_appointment")

    val canShowActiveReferralsEvent = GoogleAnalyticsEvent("can_show_active_referrals")
    val referralsToAppointmentEvent = GoogleAnalyticsEvent("referrals_to_appointment")
    val referralsConfirmAppointmentEvent = GoogleAnalyticsEvent("referrals_confirm_appointment")

    val loyaltyProgramShowRulesEvent = GoogleAnalyticsEvent("loyalty_program_show_rules")

    val noLoyaltyProgramEvent = GoogleAnalyticsEvent("has_no_loyalty_program")
    val chatConfirmAppointmentEvent = GoogleAnalyticsEvent("chat_confirm_appointment")

    val canShowAchievementsEvent = GoogleAnalyticsEvent("can_show_achievements")
    val is18OrMoreEvent = GoogleAnalyticsEvent("is_18_or_more")

    val recommendedBlockToObEvent = GoogleAnalyticsEvent("recommended_block_to_ob")

    /**
     * These two events share the somnologist_massagist prefix and differ in their ending.
     */
    val somnologistMassagistToConfirmationEvent = GoogleAnalyticsEvent("somnologist_massagist_to_confirmation")
    val somnologistMassagistConfirmEvent = GoogleAnalyticsEvent("somnologist_massagist_confirm")
}
