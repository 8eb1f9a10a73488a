/*
 * Holds a fixed set of on/off switches, with the finance switches grouped in a nested value, plus
 * one shared instance in which every switch is off.
 */
package unnamed

/**
 * As a data class, two instances with the same switch values compare equal, and copy() gives a
 * variant with only the named switches changed. Every parameter is required and non-null, so a
 * caller must supply all twenty-eight, including the nested finances value.
 */
data class FeatureToggles(
    val registration: Boolean,
    val covidBanner: Boolean,
    val manzanaBanner: Boolean,
    val vrt: Boolean,
    val showChats: Boolean,
    val pediatricsCheckup: Boolean,
    val pediatricsGrowthRecord: Boolean,
    val pediatricsVaccination: Boolean,
    val configurableBanner: Boolean,
    val needFindButtonOnSearchToolbar: Boolean,
    val tests: Boolean,
    val makeAppointmentAnalyzesBanner: Boolean,
    val firstLoginOnboarding: Boolean,
    val appointmentTypeSelectionModal: Boolean,
    val referrals: Boolean,
    val contactFeedback: Boolean,
    val storyBanners: Boolean,
    val faqBanner: Boolean,
    val cosmetologyBanner: Boolean,
    val phoneBanner: Boolean,
    val successScreenStories: Boolean,
    val recommendations: Boolean,
    val addMedCard: Boolean,
    val resultsVaccination: Boolean,
    val resultUpload: Boolean,
    val resultReceiveByEmail: Boolean,
    val checkIn: Boolean,
    val finances: Finances
) {
    /**
     * Finance switches form their own value, so changing one means copying Finances and then
     * copying the outer object with the new finances. Here, enabled is stored beside the other
     * eight as an independent flag.
     */
    data class Finances(
        val enabled: Boolean,
        val taxInfoEnabled: Boolean,
        val receiptEnabled: Boolean,
        val debtsOtherCardsEnabled: Boolean,
        val depositsEnabled: Boolean,
        val lastOperationsEnabled: Boolean,
        val billsForPayEnabled: Boolean,
        val sberPayEnabled: Boolean,
        val bankCardsSavingEnabled: Boolean,
    )

    /**
     * DEFAULT turns every switch off, the nested finance ones included. All properties are
     * read-only, so one instance can be shared.
     */
    companion object {
        /**
         * Exposes DEFAULT to Java as a static field, FeatureToggles.DEFAULT, instead of through a
         * Companion getter.
         */
        @JvmField
        val DEFAULT = FeatureToggles(
            registration = false,
            covidBanner = false,
            manzanaBanner = false,
            vrt = false,
            showChats = false,
            pediatricsCheckup = false,
            pediatricsGrowthRecord = false,
            pediatricsVaccination = false,
            configurableBanner = false,
            needFindButtonOnSearchToolbar = false,
            tests = false,
            makeAppointmentAnalyzesBanner = false,
            firstLoginOnboarding = false,
            appointmentTypeSelectionModal = false,
            referrals = false,
            contactFeedback = false,
            storyBanners = false,
            faqBanner = false,
            cosmetologyBanner = false,
            phoneBanner = false,
            successScreenStories = false,
            recommendations = false,
            addMedCard = false,
            resultsVaccination = false,
            resultUpload = false,
            resultReceiveByEmail = false,
            checkIn = false,
            finances = Finances(
                enabled = false,
                taxInfoEnabled = false,
                receiptEnabled = false,
                debtsOtherCardsEnabled = false,
                depositsEnabled = false,
                lastOperationsEnabled = false,
                billsForPayEnabled = false,
                sberPayEnabled = false,
                bankCardsSavingEnabled = false
            )
        )
    }
}
