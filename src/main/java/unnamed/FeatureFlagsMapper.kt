package unnamed

class FeatureFlagsMapper(
    proxyFactory: ServiceProxyFactory
) : AbstractResponseHandler(proxyFactory) {

    override fun parse(response: ResponseWithParsedBody): Any? {
        // Throws ClassCastException for any other response type. A null data or toggle list yields
        // FeatureToggles.EMPTY.
        val flags = (response as FeatureToggleConfig).data?.featureToggles ?: return FeatureToggles.EMPTY
        // If a feature key repeats, associateBy keeps the last entry.
        return flags.associateBy {
            it.feature
        }.let { configEntries ->
            fun getFlag(key: String): Boolean {
                // A feature absent from the response reads as disabled, so a renamed or missing
                // server key silently turns the flag off.
                return configEntries[key]?.isEnabled ?: false
            }
            // Keys are matched exactly and case-sensitively. Several differ from the property
            // names, e.g. isVrtEnabled reads "vrt" and
            // isMedicalTestsSmsReceivingNotificationsEnabled reads "checkIn".
            FeatureToggles(
                registration = getFlag("registration"),
                covidBanner = getFlag("covidBanner"),
                manzanaPointsView = getFlag("manzanaPointsView"),
                isVrtEnabled = getFlag("vrt"),
                showChat = getFlag("showChat"),
                pediatricsCheckup = getFlag("pediatricsCheckup"),
                pediatricsGrowthRecord = getFlag("pediatricsGrowthRecord"),
                pediatricsVaccination = getFlag("pediatricsVaccination"),
                customBannerEnabled = getFlag("customBannerEnabled"),
                isSaveSearchData = getFlag("isSaveSearchData"),
                isTestsFeatureActive = getFlag("tests"),
                isMedicalTestsBannerEnabled = getFlag("medicalTestsBannerEnabled"),
                isFirstLoginOnboardingEnabled = getFlag("firstLoginOnboardingEnabled"),
                enableModalOnSelectedAppointmentType = getFlag("enableModalOnSelectedAppointmentType"),
                isReferralsBlockEnabled = getFlag("referralsBlockEnabled"),
                isContactFeedbackEnabled = getFlag("contactFeedbackButton"),
                isDashboardStoryBannersEnabled = getFlag("dashboardStoryBanners"),
                faqFeedbackBanner = getFlag("faqFeedbackBanner"),
                cosmetologyBannerEnabled = getFlag("cosmetologyBannerEnabled"),
                callToCallcenterBannerEnabled = getFlag("callToCallcenterBannerEnabled"),
                storiesOnSuccessfulRecordingScreenEnabled = getFlag("storiesOnSuccessfulRecordingScreenEnabled"),
                recommendationsBannerEnabled = getFlag("recommendationsBannerEnabled"),
                connectingAdditionalCardsBannerEnabled = getFlag("connectingAdditionalCardsBannerEnabled"),
                vaccinationFromResultsEnabled = getFlag("vaccinationFromResultsEnabled"),
                isMedicalTestsDownloadResultsEnabled = getFlag("availabilityDownloadResults"),
                isMedicalTestsEmailReceivingResultsEnabled = getFlag("receiveResultsByEmail"),
                isMedicalTestsSmsReceivingNotificationsEnabled = getFlag("checkIn"),
                finances = FeatureToggles.Finances(
                    isFinancesFeatureActive = getFlag("financeSectionEnabled"),
                    isTaxDeductionEnabled = getFlag("taxDeductionEnabled"),
                    isMedicalReceiptFeatureActive = getFlag("receiptFeature"),
                    isMedicalDebtsOtherCardsEnabled = getFlag("debtsOtherCards"),
                    isDepositsFeatureActive = getFlag("depositsEnabled"),
                    isTransactionsFeatureActive = getFlag("transactionalListEnabled"),
                    isBillsToPayActive = getFlag("billsToPayEnabled"),
                    isSberpayToggleOn = getFlag("sberPayEnabled"),
                    isSaveCardEnabled = getFlag("saveCardEnabled")
                )
            )
        }
    }

    /**
     * Any error body maps to FeatureToggles.EMPTY, so a failed request gives the same result as an
     * empty toggle list.
     */
    override fun handle(errorBody: ErrorBody): Any? {
        return FeatureToggles.EMPTY
    }

}
