/*
 * Maps a FeatureToggleConfig response to FeatureToggles: the toggle entries are indexed by their
 * feature string, then each known key is looked up and read as a boolean, with the nine finance
 * keys grouped into a nested Finances value. Successful responses go through mapResponse, while
 * handleErrorBody returns the DEFAULT value instead, so both paths give a FeatureToggles. The
 * class keeps no state beyond what it passes to AbstractResponseHandler.
 */
package unnamed

/**
 * The proxy factory is only handed on to the base class.
 */
class FeatureFlagsMapper(
    proxyFactory: ServiceProxyFactory
) : AbstractResponseHandler<FeatureToggleConfig, FeatureToggles>(proxyFactory) {

    override fun mapResponse(response: FeatureToggleConfig): FeatureToggles {
        // Throws ClassCastException for any other response type. A null data or toggle list yields
        // FeatureToggles.DEFAULT.
        val flags = (response as FeatureToggleConfig).data?.featureToggles ?: return FeatureToggles.DEFAULT
        // An empty but non-null list skips the DEFAULT return and builds FeatureToggles with every
        // flag false. If two entries share a feature string, associateBy keeps the later one, e.g.
        // "vrt" listed as true and then false yields vrt = false.
        return flags.associateBy {
            it.feature
        }.let { configEntries ->
            fun getFlag(key: String): Boolean {
                // A key with no entry reads as false, and entries whose feature string matches
                // none of the keys below are ignored; the map is rebuilt on every call, so nothing
                // carries over between responses.
                return configEntries[key]?.enabled ?: false
            }
            // Keys are matched exactly and case-sensitively. Several differ from the property
            // names, e.g. manzanaBanner reads "manzanaPointsView" and
            // resultUpload reads "availabilityDownloadResults".
            FeatureToggles(
                registration = getFlag("registration"),
                covidBanner = getFlag("covidBanner"),
                manzanaBanner = getFlag("manzanaPointsView"),
                vrt = getFlag("vrt"),
                showChats = getFlag("showChat"),
                pediatricsCheckup = getFlag("pediatricsCheckup"),
                pediatricsGrowthRecord = getFlag("pediatricsGrowthRecord"),
                pediatricsVaccination = getFlag("pediatricsVaccination"),
                configurableBanner = getFlag("customBannerEnabled"),
                needFindButtonOnSearchToolbar = getFlag("isSaveSearchData"),
                tests = getFlag("tests"),
                makeAppointmentAnalyzesBanner = getFlag("medicalTestsBannerEnabled"),
                firstLoginOnboarding = getFlag("firstLoginOnboardingEnabled"),
                appointmentTypeSelectionModal = getFlag("enableModalOnSelectedAppointmentType"),
                referrals = getFlag("referralsBlockEnabled"),
                contactFeedback = getFlag("contactFeedbackButton"),
                storyBanners = getFlag("dashboardStoryBanners"),
                faqBanner = getFlag("faqFeedbackBanner"),
                cosmetologyBanner = getFlag("cosmetologyBannerEnabled"),
                phoneBanner = getFlag("callToCallcenterBannerEnabled"),
                successScreenStories = getFlag("storiesOnSuccessfulRecordingScreenEnabled"),
                recommendations = getFlag("recommendationsBannerEnabled"),
                addMedCard = getFlag("connectingAdditionalCardsBannerEnabled"),
                resultsVaccination = getFlag("vaccinationFromResultsEnabled"),
                resultUpload = getFlag("availabilityDownloadResults"),
                resultReceiveByEmail = getFlag("receiveResultsByEmail"),
                checkIn = getFlag("checkIn"),
                finances = FeatureToggles.Finances(
                    enabled = getFlag("financeSectionEnabled"),
                    taxInfoEnabled = getFlag("taxDeductionEnabled"),
                    receiptEnabled = getFlag("receiptFeature"),
                    debtsOtherCardsEnabled = getFlag("debtsOtherCards"),
                    depositsEnabled = getFlag("depositsEnabled"),
                    lastOperationsEnabled = getFlag("transactionalListEnabled"),
                    billsForPayEnabled = getFlag("billsToPayEnabled"),
                    sberPayEnabled = getFlag("sberPayEnabled"),
                    bankCardsSavingEnabled = getFlag("saveCardEnabled")
                )
            )
        }
    }

    /**
     * Any error body maps to FeatureToggles.DEFAULT, so a failed request gives the same result as an
     * empty toggle list.
     */
    override fun handleErrorBody(errorBody: ErrorBody): FeatureToggles {
        return FeatureToggles.DEFAULT
    }

}
