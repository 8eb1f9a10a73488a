/*
 * Collects the app's analytics event names and parameter values in one place. Parameterless events
 * are prebuilt as shared AnalyticsEvent constants, and functions build events whose parameter maps
 * depend on their arguments. Enums supply the exact string used as a parameter value, so callers
 * pass a constant and the function reads its paramValue, paramName or typeName field. Every
 * parameter value shown here is a String: numbers go through toString, and a missing argument
 * becomes the literal text "null". The object only builds values and sends nothing itself.
 */
package ru.syrivel.lk.common.analytics

import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel
import unnamed.AnalyticsEvent

/**
 * As a Kotlin object it has one instance, set up on first access. Each val is created once at that
 * point and handed to every caller, so two logs of lockScreen pass the same AnalyticsEvent.
 */
object AnalyticsEventsFactory {

    /**
     * A parameterless event passes null as its map, not an empty map, so its name string is all it
     * carries. Renaming the Kotlin field changes nothing that is reported, while editing the
     * string changes the event name itself.
     */
    val lockScreen = AnalyticsEvent("Lock Screen", null)
    val passwordRestoreScreen = AnalyticsEvent("Password Restore Screen", null)
    val passwordRestoreRequest = AnalyticsEvent("Password Restore Request", null)
    val launchFirstTime = AnalyticsEvent("Launch first time", null)
    val sessionStart = AnalyticsEvent("Session start", null)
    val registrationOpen = AnalyticsEvent("Registration Open", null)
    val openPrivacyPolicy = AnalyticsEvent("Open privacy policy", null)
    val acceptPrivacyPolicy = AnalyticsEvent("Accept privacy policy", null)

    /**
     * Exact spelling and casing are what count: these strings are plain text and are never
     * normalised here.
     */
    val submitRegistrationForm = AnalyticsEvent("Submit registration form", null)

    val medicalTestsListScreen = AnalyticsEvent("Medical Tests List Screen", null)
    val medicalTestsListSearchScreen = AnalyticsEvent("Medical Tests List Search Screen", null)
    val medicalTestResultFullScreen = AnalyticsEvent("Medical Test Result Full Screen", null)
    val decisionsListScreen = AnalyticsEvent("Decisions List Screen", null)
    val decisionsListSearchScreen = AnalyticsEvent("Decisions List Search Screen", null)
    val decisionResultFullScreen = AnalyticsEvent("Decision Result Full Screen", null)
    val examinationsListScreen = AnalyticsEvent("Examinations List Screen", null)
    val examinationsListSearchScreen = AnalyticsEvent("Examinations List Search Screen", null)
    val examinationResultFullScreen = AnalyticsEvent("Examination Result Full Screen", null)
    /**
     * Name styles are mixed (title case with spaces, snake_case, hyphenated parts). New events are
     * matched only by the exact string, so copy the style of the event family they belong to.
     */
    val vaccinationOpen = AnalyticsEvent("vaccination_open", null)
    val vaccinationsListSearchScreen = AnalyticsEvent("Vaccinations List Search Screen", null)
    val appointmentsListScreen = AnalyticsEvent("Appointments List Screen", null)
    val appointmentsListSearchScreen = AnalyticsEvent("Appointments List Search Screen", null)
    val healthCheckClose = AnalyticsEvent("health_check_close", null)
    val testHearingBannerClick = AnalyticsEvent("test_hearing_banner_click", null)
    val testLifestyleClick = AnalyticsEvent("test_lifestyle_click", null)
    val testLifestyleResult = AnalyticsEvent("test_lifestyle_result", null)
    val testEmotionalClick = AnalyticsEvent("test_emotional_click", null)
    val testEmotionalResult = AnalyticsEvent("test_emotional_result", null)
    val clickMore = AnalyticsEvent("Click_More", null)
    val testCovidStartClick = AnalyticsEvent("test_covid_start_click", null)
    val createAppointmentEhrStep = AnalyticsEvent("Create Appointment Ehr Step", null)
    val createAppointmentDoctorTypesStep = AnalyticsEvent("Create Appointment Doctor Types Step", null)
    val createAppointmentTypesStep = AnalyticsEvent("Create Appointment Types Step", null)
    val cosmetologyClickBanner = AnalyticsEvent("Cosmetology click banner", null)
    /**
     * Long names are split over two lines only for width; the value is still a single literal
     * string.
     */
    val createAppointmentDoctorsAndSpecialitiesStepAllDoctorsList =
        AnalyticsEvent("Create Appointment Doctors And Specialities Step All Doctors List", null)
    val createAppointmentDoctorsAndSpecialitiesStepSearch =
        AnalyticsEvent("Create Appointment Doctors And Specialities Step Search", null)
    val moreOptionsWindowShow = AnalyticsEvent("More options window show", null)
    val moreOptionsButtonClick = AnalyticsEvent("More options button click", null)
    val contactsScreen = AnalyticsEvent("Contacts Screen", null)
    val feedbackScreen = AnalyticsEvent("Feedback Screen", null)
    val profileScreen = AnalyticsEvent("Profile Screen", null)
    val editEhrScreen = AnalyticsEvent("Edit Ehr Screen", null)
    val editPasswordScreen = AnalyticsEvent("Edit Password Screen", null)
    val aboutAppScreen = AnalyticsEvent("About App Screen", null)
    val lastOperationsScreen = AnalyticsEvent("Last Operations Screen", null)
    val authorizeNewPasswordRequest = AnalyticsEvent("Authorize New Password Request", null)
    val activatePinCodeRequest = AnalyticsEvent("Activate PIN-code Request", null)
    val createAppointmentWarning = AnalyticsEvent("Create Appointment Warning", null)
    val activateFingerprintRequest = AnalyticsEvent("Activate Fingerprint Request", null)

    val createAppointmentConfirmationStepSmsDialog =
        AnalyticsEvent("Create Appointment Confirmation Step SMS Dialog", null)
    val authorizeOpen = AnalyticsEvent("Authorize Open", null)
    val authorizeSuccess = AnalyticsEvent("Authorize Success", null)
    val medicalTestsListSorting = AnalyticsEvent("Medical Tests List Sorting", null)
    val medicalTestResultFiltering = AnalyticsEvent("Medical Test Result Filtering", null)
    val medicalTestDownload = AnalyticsEvent("Medical Test Download", null)
    val medicalTestSharing = AnalyticsEvent("Medical Test Sharing", null)
    val decisionsListSorting = AnalyticsEvent("Decisions List Sorting", null)
    val decisionResultFiltering = AnalyticsEvent("Decision Result Filtering", null)
    val decisionDownload = AnalyticsEvent("Decision Download", null)
    val decisionSharing = AnalyticsEvent("Decision Sharing", null)
    val medicalStaffClick = AnalyticsEvent("medical_staff_click", null)
    val medicalStaffSent = AnalyticsEvent("medical_staff_sent", null)
    val vaccinationsListSorting = AnalyticsEvent("Vaccinations List Sorting", null)
    val decisionMedicineInfoAvailable = AnalyticsEvent("decision_medicine_info_available", null)
    val examinationsListSorting = AnalyticsEvent("Examinations List Sorting", null)
    val examinationResultFiltering = AnalyticsEvent("Examination Result Filtering", null)
    val examinationDownload = AnalyticsEvent("Examination Download", null)
    val examinationSharing = AnalyticsEvent("Examination Sharing", null)
    val appointmentsListSorting = AnalyticsEvent("Appointments List Sorting", null)
    val appointmentDownload = AnalyticsEvent("Appointment Download", null)
    val appointmentSharing = AnalyticsEvent("Appointment Sharing", null)
    val appointmentAddToCalendar = AnalyticsEvent("Appointment Add To Calendar", null)
    val tapEditAppointment = AnalyticsEvent("Tap Edit Appointment", null)
    val createAppointmentSuccessAddToCalendar =
        AnalyticsEvent("Create Appointment Success Add To Calendar", null)
    val createAppointmentSuccessAppointment =
        AnalyticsEvent("Create Appointment Success Appointment", null)
    val appointmentDepartmentScreen = AnalyticsEvent("Appointment Department Screen", null)
    val createAppointmentSuccessPreparationAppointment =
        AnalyticsEvent("Create Appointment Success Preparation Appointment", null)
    val tapContactUs = AnalyticsEvent("Tap Contact Us", null)
    val tapToCall = AnalyticsEvent("Tap To Call", null)

    val renameEhrSuccess = AnalyticsEvent("Rename Ehr Success", null)
    val editPasswordSuccess = AnalyticsEvent("Edit Password Success", null)
    val logOut = AnalyticsEvent("Log out", null)
    val deleteCard = AnalyticsEvent("delete_card", null)
    val appointmentSurveySubmit = AnalyticsEvent("appointment_survey_submit", null)
    val chatRatingSubmit = AnalyticsEvent("chat_rating_submit", null)
    val chatRatingOpen = AnalyticsEvent("chat_rating_open", null)
    val questionnaireSent = AnalyticsEvent("questionnaire_sent", null)
    val questionnaireOpenFilled = AnalyticsEvent("questionnaire_open_filled", null)
    val dashboardOpen = AnalyticsEvent("dashboard_open", null)
    /**
     * Underscores separate the area, the element and the action, and hyphens join words inside a
     * part. For example "dashboard_new-results_open-all-results" is dashboard / new-results /
     * open-all-results.
     */
    val dashboardNewResultsOpenAllResults = AnalyticsEvent("dashboard_new-results_open-all-results", null)
    val dashboardUpcomingAppointmentsOpenAll =
        AnalyticsEvent("dashboard_upcoming-appointments_open-all", null)
    val dashboardBannerSwitch = AnalyticsEvent("dashboard_banner_switch", null)
    val dashboardNewResultsSwitch = AnalyticsEvent("dashboard_new-results_switch", null)
    val dashboardUpcomingAppointmentsSwitch =
        AnalyticsEvent("dashboard_upcoming-appointments_switch", null)
    val dashboardSurveySwitch = AnalyticsEvent("dashboard_survey_switch", null)
    val dashboardCompletedReferralClick = AnalyticsEvent("Dashboard completed referral click ", null)
    val pediatricButtonShown = AnalyticsEvent("pediatric_button_shown", null)
    val pediatricButtonClick = AnalyticsEvent("pediatric_button_click", null)
    // Logged by the patient choice screen; names follow this file's field-to-name pattern (none given).
    val anotherPatientButtonShown = AnalyticsEvent("another-patient_button_shown", null)
    val anotherPatientButtonHidden = AnalyticsEvent("another-patient_button_hidden", null)
    val growthDiaryModalShown = AnalyticsEvent("growth-diary_modal_shown", null)
    val growthDiaryBookingButtonClick = AnalyticsEvent("growth-diary_booking-button_click", null)
    val growthDiaryButtonClick = AnalyticsEvent("growth-diary_button_click", null)
    val growthDiaryAddstatsButtonClick = AnalyticsEvent("growth-diary_addstats-button_click", null)
    val vaccinationForKidsButtonClick = AnalyticsEvent("vaccination-for-kids_button_click", null)
    val vaccinationForKidsImageClick = AnalyticsEvent("vaccination-for-kids_image_click", null)
    val vaccinationForKidsSaveButtonClick = AnalyticsEvent("vaccination-for-kids_save-button_click", null)
    val vaccinationForKidsBookingButtonClick =
        AnalyticsEvent("vaccination-for-kids_booking-button_click", null)
    /**
     * The "referral-card_description_block" prefix is shared with the open-addresses and
     * survey_submit events below, so these three form one family.
     */
    val referralCardDescriptionBlockClickPhone =
        AnalyticsEvent("referral-card_description_block_click-phone", null)
    val referralCardDescriptionBlockOpenAddresses =
        AnalyticsEvent("referral-card_description_block_open-addresses", null)
    val referralListBack = AnalyticsEvent("referral-list_back", null)
    val referralListItemClickQuestion = AnalyticsEvent("referral-list-item-click_question", null)
    val depositShowList = AnalyticsEvent("deposit_show_list", null)
    val depositOperationDetails = AnalyticsEvent("deposit_operation_details", null)
    val depositDownloadClick = AnalyticsEvent("deposit_download_click", null)

    //Кнопка закрытия экрана просмотра репродукций
    val dashboardReproductionClose = AnalyticsEvent("Dashboard_reproduction_close", null)
    val financeOpen = AnalyticsEvent("finance_open", null)
    val financeTransactionsShowAll = AnalyticsEvent("finance_transactions_show-all", null)
    val seasonalVaccinationClick = AnalyticsEvent("Seasonal_vaccination_click", null)

    val clickBlockVaccination = AnalyticsEvent("Click_block_vaccination", null)

    val taxDeductionClick = AnalyticsEvent("tax_deduction_click", null)

    /**
     * The "check-in_not come" text, space included, is the same text as
     * CheckInBannerType.NOT_COMING. These three events therefore share the banner's wording.
     */
    val checkInNotComeCancelAppointment = AnalyticsEvent("check-in_not come_Cancel appointment", null)
    val checkInNotComeEditAppointment = AnalyticsEvent("check-in_not come_Edit Appointment", null)
    val checkInNotComeClose = AnalyticsEvent("check-in_not come_Close", null)
    val checkInClickLate = AnalyticsEvent("check-in_click_late", null)
    /**
     * This shares the "Appointment Recommendations Screen" prefix with
     * appointmentRecommendationsScreenClickNew, which builds its event at call time with a Group
     * parameter.
     */
    val appointmentRecommendationsScreenVaccinationClick =
        AnalyticsEvent("Appointment Recommendations Screen_vaccination_click", null)

    val ratingOpen = AnalyticsEvent("Rating_open", null)
    val ratingClose = AnalyticsEvent("Rating_close", null)
    val ratingLike = AnalyticsEvent("Rating_like", null)
    val ratingDislike = AnalyticsEvent("Rating_dislike", null)
    val ratingDislikeMessage = AnalyticsEvent("Rating_dislike_message", null)

    val referralCardDescriptionBlockSurveySubmit = AnalyticsEvent("referral-card_description_block_survey_submit", null)

    val targetAppointmentClickDiagnosis = AnalyticsEvent("Target_Appointment_click diagnosis ", null)

    /**
     * This is the only prebuilt constant that carries parameters. The fixed map {"Block" -> "All
     * articles"} is built once and shared by every use, and mapOf returns a read-only Map view.
     */
    val dashboardCuprum = AnalyticsEvent("dashboard_cuprum", mapOf("Block" to "All articles"))

    //Клик на иконку цены в карточке подтверждения записи на прием
    val createAppointmentConfirmationTapPrice = AnalyticsEvent("Create Appointment Confirmation Tap Price", null)

    //Клик на иконку бонусов в карточке подтверждения записи на прием
    val createAppointmentConfirmationTapBonus = AnalyticsEvent("Create Appointment Confirmation Tap Bonus", null)

    val achievementsEnd = AnalyticsEvent("Achievements_end", null)

    // Клик по баннеру в карточке врача
    val doctorPageClickBanner = AnalyticsEvent("Doctor page click banner", null)

    /**
     * Both the name and the Source value come from the arguments. For example group "telemed",
     * blockName "Payment", isSectionsList true gives name "telemed_FAQ_blocks_click" with Block
     * "Payment" and Source "Список разделов". With false, Source becomes "Другой раздел". The
     * group is inserted into the name unchanged.
     */
    fun faqBlocksClick(group: String, blockName: String, isSectionsList: Boolean): AnalyticsEvent {
        return AnalyticsEvent(
            eventName = "${group}_FAQ_blocks_click",
            eventParams = mapOf(
                "Block" to blockName,
                "Source" to if (isSectionsList) "Список разделов" else "Другой раздел"
            )
        )
    }

    /**
     * The size is reported as its decimal text with no unit conversion, so 2048L becomes "2048".
     * The extension is passed exactly as given.
     */
    fun telemedFileUpload(size: Long, extension: String): AnalyticsEvent {
        return AnalyticsEvent(
            "telemed_file_upload",
            mapOf("Extension" to extension, "Size" to size.toString())
        )
    }

    /**
     * This uses an expression body, so the event is built on each call. Ehr is "True" or "False",
     * Payer comes from the payer model's paramValue, and the "Doctor Type" key is filled from
     * patientType. A null doctorId goes through Long?.toString() and a null appointmentType
     * through ?: "null", so both come out as the text "null". Example: isEhr=false, id=15,
     * doctorId=null gives Ehr "False", Id "15", Doctor "null".
     */
    fun createAppointmentSuccess(
        isEhr: Boolean,
        id: Long,
        payer: AppointmentPayerModel,
        patientType: String,
        doctorId: Long?,
        speciality: String,
        appointmentType: String?
    ) = AnalyticsEvent(
        "Create Appointment Success",
        mapOf(
            "Ehr" to if (isEhr) "True" else "False",
            "Id" to id.toString(),
            "Payer" to payer.paramValue,
            "Doctor Type" to patientType,
            "Doctor" to doctorId.toString(),
            "Speciality" to speciality,
            "Appointment Type" to (appointmentType ?: "null")
        )
    )

    /**
     * Constant names and reported strings differ: DIAGNOSTIC gives "services" and
     * COVID_VACCINATION gives "vaccination". Use paramValue, not name, when building a parameter.
     */
    enum class CreationVisitTypes(val paramValue: String) {
        ONLINE("online"),
        OFFLINE("offline"),
        DIAGNOSTIC("services"),
        COSMETOLOGY("cosmetology"),
        COVID_TEST("analysis-covid"),
        COVID_VACCINATION("vaccination"),
        ANALYZES("analyzes")
    }

    /**
     * The strings are capitalised ("Ehr", "Adult", "Child"), unlike the lowercase strings in
     * CreationVisitTypes.
     */
    enum class CreationPatientTypes(val paramValue: String) {
        EHR("Ehr"),
        ADULT("Adult"),
        CHILD("Child")
    }

    enum class TelemedFaqTypes(val paramValue: String) {
        APPOINTMENT("appointment"),
        CALL_FINISHED("call_finished "),
        WAITING_ROOM("waiting_room"),
        CALL("call")
    }

    /**
     * This and CancelAppointmentChoice expose paramName instead of paramValue. Here SPECIALITY
     * maps to "specialization" and CLINIC to "office".
     */
    enum class CantFindSlotEventReason(val paramName: String) {
        DOCTOR("doctor"),
        SPECIALITY("specialization"),
        CLINIC("office")
    }

    enum class CancelAppointmentChoice(val paramName: String) {
        CANCEL("Cancel"),
        EDIT("Edit"),
        EXIT("Exit")
    }

    /**
     * A nested object is a separate class, so openingSlots is created when OpeningSlotsEvents is
     * first touched, not together with the outer constants.
     */
    object OpeningSlotsEvents {
        val openingSlots = AnalyticsEvent("Opening_slots", null)
    }

    object BonusesDashboardEvents {
        val clickBonusesDashboard = AnalyticsEvent("Click_bonuses_dashboard", null)
    }

    /**
     * This enum and FingerprintActivationsSource hold the same two strings. Switching a call
     * between them changes nothing in the text produced.
     */
    enum class PinCodeActivationSource(val paramValue: String) {
        FROM_SETTINGS("Settings"),
        FROM_ACTIVATION_SUGGESTION_DIALOG("Authorize")
    }

    enum class FingerprintActivationsSource(val paramValue: String) {
        FROM_SETTINGS("Settings"),
        FROM_ACTIVATION_SUGGESTION_DIALOG("Authorize")
    }

    enum class SummaryUploadAttachmentsSource(val paramValue: String) {
        RESULTS("RESULTS"),
        APPOINTMENT_DETAILS("APPOINTMENT_DETAILS")
    }

    /**
     * SUMMARY_CARD and PUSH reuse the same strings across the Analysis, Decision and Examination
     * enums, and DASHBOARD is lowercase "dashboard" in all three.
     */
    enum class AnalysisSource(val paramValue: String) {
        ANALYZES_LIST("Medical Tests List"),
        ANALYZES_SEARCH("Medical Tests List Search"),
        SUMMARY_CARD("New Results"),
        PUSH("Push"),
        DASHBOARD("dashboard")
    }

    enum class DecisionSource(val paramValue: String) {
        DECISIONS_LIST("Decisions List"),
        DECISIONS_SEARCH("Decisions List Search"),
        SUMMARY_CARD("New Results"),
        PUSH("Push"),
        DASHBOARD("dashboard")
    }

    enum class VaccinationSource(val paramValue: String) {
        VACCINATIONS_LIST("vaccination-list"),
        VACCINATIONS_SEARCH("vaccination-list-search")
    }

    enum class ExaminationSource(val paramValue: String) {
        EXAMINATIONS_LIST("Examinations List"),
        EXAMINATIONS_SEARCH("Examinations List Search"),
        SUMMARY_CARD("New Results"),
        PUSH("Push"),
        DASHBOARD("dashboard")
    }

    /**
     * DASHBOARD here is capitalised "Dashboard", unlike the lowercase value in the result-source
     * enums. The two are different strings.
     */
    enum class AppointmentSource(val paramValue: String) {
        APPOINTMENT_LIST("Appointments List"),
        APPOINTMENT_SEARCH("Appointments List Search"),
        PUSH("Push"),
        NEW_APPOINTMENT("New Appointment"),
        DASHBOARD("Dashboard")
    }

    enum class LoyaltyProgramSource(private val paramValue: String) {
        PROFILE("Profile"),
        PAYMENTS("Payments"),
        DASHBOARD("Dashboard")
    }

    enum class AppointmentType(val paramValue: String) {
        PAST("Past"),
        UPCOMING("Upcoming")
    }

    /**
     * NEW, BANNER, REFERRAL and CHAT all hold "New", so the string alone cannot tell them apart.
     * Only MOVE ("Edit") and REPEAT ("Repeat") differ, so branch on the constant itself wherever
     * the distinction matters.
     */
    enum class SuccessfulConfirmationSource(private val paramValue: String) {
        NEW("New"), // Просто создание нового приёма
        MOVE("Edit"), // Перенос старого приёма
        REPEAT("Repeat"), // Запись ещё раз по всем тем же критериям
        BANNER("New"), // Запись через баннер
        REFERRAL("New"), // Запись через режим проверки направлений
        CHAT("New") // Запись, созданная через чат с врачом
    }

    /**
     * Values name the screen the user came from. Map, Department and NavigateTap sources reuse
     * strings such as "Department Screen" and "Appointment Screen".
     */
    enum class MapSource(val paramName: String) {
        CONTACTS("Contacts Screen"),
        DEPARTMENT("Department Screen"),
        APPOINTMENT("Appointment Screen"),
        CREATE_APPOINTMENT("Create Appointment Screen"),
        CLINIC("Clinic Screen")
    }

    enum class DepartmentSource(val paramName: String) {
        MAP("Map Screen"),
        CONTACTS("Contacts Screen"),
        APPOINTMENT("Appointment Screen"),
        CREATE_APPOINTMENT("Create Appointment Screen"),
        SUCCESS_APPOINTMENT("Create Appointment Success Appointment")
    }

    /**
     * tapNavigate reads paramName under the "From" key. For example MAP gives "Tap Navigate" with
     * From "Map Screen".
     */
    enum class NavigateTapSource(val paramName: String) {
        DEPARTMENT("Department Screen"),
        APPOINTMENT("Appointment Screen"),
        MAP("Map Screen")
    }

    /**
     * typeName holds the display name, two of them in Russian. useNavigate sends it unchanged as
     * the Type parameter.
     */
    enum class NavigatorType(val typeName: String) {
        DOUBLE_GIS("2GIS"),
        GOOGLE_MAPS("Google Карты"),
        YANDEX_MAPS("Яндекс.Карты"),
        YANDEX_NAVI("Яндекс.Навигатор")
    }

    enum class SurveySource(val paramValue: String) {
        APPOINTMENTS_LIST("appointments-list"),
        APPOINTMENT("appointment"),
        CHAT("chat"),
        DASHBOARD("dashboard"),
        TELEMED("telemed"),
        PUSH("push")
    }

    /**
     * BOOKING maps to "OB_success", not to a word derived from its constant name.
     */
    enum class QuestionnaireSource(val paramValue: String) {
        APPOINTMENTS_LIST("Appointments"),
        APPOINTMENT("Appointment"),
        BOOKING("OB_success")
    }

    enum class TelemedInitializingConnectionType(val paramValue: String) {
        AUDIO("audio"),
        VIDEO("video")
    }

    enum class TelemedItemStateType(val paramValue: String) {
        ENABLE("enable"),
        DISABLE("disable")
    }

    enum class TelemedSelectSource(val paramValue: String) {
        WAITING_ROOM("waiting_room"),
        CALL("call")
    }

    enum class TelemedChatStatus(val paramValue: String) {
        OPEN("open"),
        CLOSE("close")
    }

    enum class TelemedFileUploadSelect(val paramValue: String) {
        BOTTOM_BAR("bottom-bar"),
        MAIN_SCREEN("main-screen")
    }

    /**
     * telemedConnect and telemedResume both read this enum. TELEMED_END is reported as
     * "confirmation" and DASHBOARD as "dashboard".
     */
    enum class TelemedConnectSource(val paramValue: String) {
        TELEMED_END("confirmation"),
        DASHBOARD("dashboard"),
        APPOINTMENTS_LIST("appointments-lis"),
        APPOINTMENT("appointment")
    }

    /**
     * With no constructor parameter, paramValue is a property that each constant sets to the same
     * text. Any constant added later would also get "waiting_room" unless this property changes.
     */
    enum class TelemedSupportSource {
        WAITING_ROOM;

        val paramValue = "waiting_room"
    }

    enum class BannerButtonType(val paramValue: String) {
        MAKE_APPOINTMENT("Appointment"),
        CALL("Call"),
        LINK("Link"),
        NEXT_BANNER("Next")
    }

    enum class ReferralsListSource(val paramValue: String) {
        DASHBOARD("Dashboard"),
        RESULTS("Results Screen")
    }

    /**
     * LIST gives "appointment_list" and DETAIL gives "explanation". The strings do not repeat the
     * constant names.
     */
    enum class PediatricsBookingButtonType(val paramValue: String) {
        LIST("appointment_list"),
        DETAIL("explanation")
    }

    enum class PediatricsGrowthMeasureType(val paramValue: String) {
        HEIGHT("height"),
        WEIGHT("weight"),
        HEAD_CIRCUMFERENCE("headCircumference")
    }

    enum class ReferralOpenSource(val paramValue: String) {
        DASHBOARD("Dashboard"),
        REFERRALS_LIST("Referrals List"),
        REFERRALS_LIST_ITEM("referral-list-item")
    }

    enum class PaymentOpenSource {
        APPOINTMENTS;

        private val paramValue = "Appointments"
    }

    enum class SummaryOpenSource {
        APPOINTMENTS;

        private val paramValue = "Appointments"
    }

    enum class SummaryAttachmentListOpenSource(private val paramValue: String) {
        APPOINTMENTS("Appointments"),
        RESULTS("Results")
    }

    /**
     * The values mix styles ("order_card" versus "GooglePay"); they are compared as exact text.
     */
    enum class PayScreenType(val paramValue: String) {
        ORDER("order_card"),
        GOOGLE("GooglePay"),
        SBER("SberPay")
    }

    enum class FinanceSaveReceiptFrom(val paramValue: String) {
        FINANCES("finances"),
        LAST_OPERATIONS("finance operations list"),
        OPERATION_DETAILS("finance operation details")
    }

    /**
     * The choice strings are the Russian button labels. financeSaveCheck sends one of them beside
     * the From value.
     */
    enum class FinanceSaveReceiptChoice(val paramValue: String) {
        OPEN("Открыть чек"),
        SEND("Отправить"),
        CANCEL("Отмена")
    }

    /** The "Result" of finance_transaction_result (the payment success dialog sends SUCCESS). */
    enum class Result(val value: String) {
        SUCCESS("success")
    }

    enum class CheckInSource(val paramValue: String) {
        APPOINTMENT_SCREEN("Appointment Screen"),
        PUSH("Push"),
        DASHBOARD("Dashboard")
    }

    enum class CheckInOnMyWaySource(val paramValue: String) {
        LATE("Late"),
        ON_TIME("In time")
    }

    /**
     * Each value is a whole event-style token, not a single word. NOT_COMING shares its text with
     * the checkInNotCome* event names.
     */
    enum class CheckInBannerType(val paramValue: String) {
        IM_HERE("check-in_in-the-clinic"),
        IM_HERE_HAS_UNAVAILABILITY_REASON("check-in_in-the-clinic_not_available"),
        COMING_SOON("check-in_be-soon"),
        NOT_COMING("check-in_not come")
    }

    /**
     * [group] - VACCINATION - Прививка ВПЧ
     * [group] - MASSAGE - Массаж
     * [group] - CHECK_UP - Чекап
     * [group] - SOMNOLOGY - Сомнолог
     */
    enum class RecommendationsTestWithCreativeGroup(private val group: String) {
        /**
         * The two factory functions below report group.name, the constant name such as CHECK_UP,
         * not this private Russian label. Renaming a constant therefore changes the reported Group
         * value, while editing a label does not.
         */
        VACCINATION("Прививка ВПЧ"),
        MASSAGE("Массаж"),
        CHECK_UP("Чекап"),
        SOMNOLOGY("Сомнолог")
    }

    /**
     * The string is sent under the lowercase key "page" by onboardingOpen and onboardingClose.
     */
    enum class OnboardingPageEvent(val paramValue: String) {
        FIRST("first"),
        SECOND("second"),
        THIRD("third"),
        FOURTH("forth")
    }

    /**
     * A null source is allowed by the config_banner functions. It becomes From "null" instead of
     * dropping the key.
     */
    enum class ConfigurableBannersFromSource(val paramValue: String) {
        DASHBOARD("dashboard"),
        MORE("More"),
        CONSULTATION_SPECIALITY("ONLINE_BOOKING_CONSULTATION_SPECIALITY"),
        DIAGNOSTIC_SPECIALITY("ONLINE_BOOKING_DIAGNOSTIC_SPECIALITY"),
        COSMETOLOGY_SPECIALITY("ONLINE_BOOKING_COSMETOLOGY_SPECIALITY"),
        CONSULTATION_APPOINTMENT_TYPE("ONLINE_BOOKING_CONSULTATION_APPOINTMENT_TYPE"),
        DIAGNOSTIC_APPOINTMENT_TYPE("ONLINE_BOOKING_DIAGNOSTIC_APPOINTMENT_TYPE"),
        COSMETOLOGY_APPOINTMENT_TYPE("ONLINE_BOOKING_COSMETOLOGY_APPOINTMENT_TYPE")
    }

    /**
     * The title goes into the event name, so each banner gets its own name. For example title
     * "spring" with MORE gives "config_banner-spring_view" with From "More", and a null source
     * gives From "null".
     */
    fun configBannerView(title: String, source: ConfigurableBannersFromSource?) = AnalyticsEvent(
        "config_banner-${title}_view",
        mapOf("From" to (source?.paramValue ?: "null"))
    )

    /**
     * This has the same shape as configBannerView, with the "_closed" suffix. The title and source
     * are handled identically.
     */
    fun configBannerClosed(title: String, source: ConfigurableBannersFromSource?) = AnalyticsEvent(
        "config_banner-${title}_closed",
        mapOf("From" to (source?.paramValue ?: "null"))
    )

    /**
     * This has the same shape as configBannerView, with the "_description" suffix.
     */
    fun configBannerDescription(title: String, source: ConfigurableBannersFromSource?) =
        AnalyticsEvent(
            "config_banner-${title}_description",
            mapOf("From" to (source?.paramValue ?: "null"))
        )

    /**
     * The Group value is the enum constant name. For example MASSAGE gives Group "MASSAGE", not
     * the label.
     */
    fun appointmentRecommendationsScreenClickNew(group: RecommendationsTestWithCreativeGroup) =
        AnalyticsEvent(
            "Appointment Recommendations Screen_click_new",
            mapOf("Group" to group.name)
        )

    /**
     * Only the page changes between calls. For example SECOND gives "Onboarding_open" with page
     * "second".
     */
    fun onboardingOpen(event: OnboardingPageEvent) = AnalyticsEvent(
        "Onboarding_open",
        mapOf("page" to event.paramValue)
    )

    fun onboardingClose(event: OnboardingPageEvent) = AnalyticsEvent(
        "Onboarding_close",
        mapOf("page" to event.paramValue)
    )

    /**
     * This reports Group the same way as appointmentRecommendationsScreenClickNew, by constant
     * name.
     */
    fun appointmentUpcomingScreenBannerShow(group: RecommendationsTestWithCreativeGroup) =
        AnalyticsEvent(
            "Appointment Upcoming Screen_banner with recommendations_show",
            mapOf("Group" to group.name)
        )

    fun tapNavigate(source: NavigateTapSource) = AnalyticsEvent(
        "Tap Navigate",
        mapOf("From" to source.paramName)
    )

    /**
     * The Type value comes from typeName. For example DOUBLE_GIS gives Type "2GIS".
     */
    fun useNavigate(type: NavigatorType) = AnalyticsEvent(
        "Use Navigate",
        mapOf("Type" to type.typeName)
    )

    /**
     * The same From values serve telemedResume, so the two events differ only in name.
     */
    fun telemedConnect(source: TelemedConnectSource) = AnalyticsEvent(
        "telemed_connect",
        mapOf("From" to source.paramValue)
    )

    fun telemedResume(source: TelemedConnectSource) = AnalyticsEvent(
        "telemed_resume",
        mapOf("From" to source.paramValue)
    )

    /**
     * Two enums fill two keys. For example OPEN with CALL gives Status "open" and From "call".
     */
    fun telemedChatSelect(status: TelemedChatStatus, source: TelemedSelectSource) = AnalyticsEvent(
        "telemed_chat_select",
        mapOf(
            "Status" to status.paramValue,
            "From" to source.paramValue
        )
    )

    /**
     * "Source" holds the upload control (bottom bar or main screen) and "From" holds the telemed
     * screen. The keys are fixed, so swapping the arguments would fail to compile because the enum
     * types differ.
     */
    fun telemedFileUploadSelect(uploadSource: TelemedFileUploadSelect, source: TelemedSelectSource) =
        AnalyticsEvent(
            "telemed_file-upload_select",
            mapOf(
                "Source" to uploadSource.paramValue,
                "From" to source.paramValue
            )
        )

    /**
     * For example LAST_OPERATIONS with SEND gives From "finance operations list" and Choice
     * "Отправить".
     */
    fun financeSaveCheck(from: FinanceSaveReceiptFrom, choice: FinanceSaveReceiptChoice) =
        AnalyticsEvent(
            "finance_save_check",
            mapOf(
                "From" to from.paramValue,
                "Choice" to choice.paramValue
            )
        )

    /**
     * The name argument is sent unchanged under the "Group" key.
     */
    fun targetAppointmentClickAppointment(name: String) = AnalyticsEvent(
        "Target_Appointment_click appointment",
        mapOf("Group" to name)
    )

    /**
     * The progress text is sent as given; its format is left to the caller. testHearingProgress
     * works the same way under the same key.
     */
    fun testEyesightProgress(progress: String) = AnalyticsEvent(
        "test_eyesight_progress",
        mapOf("Progress" to progress)
    )

    fun testHearingProgress(progress: String) = AnalyticsEvent(
        "test_hearing_progress",
        mapOf("Progress" to progress)
    )

    /**
     * The questions text goes under "Questions" without any change or joining here.
     */
    fun testTroubleQuestions(questions: String) = AnalyticsEvent(
        "test_trouble_questions",
        mapOf("Questions" to questions)
    )

    /**
     * [type] - контакт, куда переходит пользователь
     * [from] - раздел, откуда происходит переход
     * */
    fun clickContactManager(type: String, from: String) = AnalyticsEvent(
        "Click_contact_manager",
        mapOf(
            "type" to type,
            "From" to from
        )
    )

    /**
     * The key is lowercase "type". Keys are case-sensitive strings, so "type" and "Type" would be
     * separate parameters.
     */
    fun operationProgress(type: String) = AnalyticsEvent(
        "operation_progress",
        mapOf("type" to type)
    )

    /**
     * The key is lowercase "from", unlike the "From" key used by most functions in this object.
     */
    fun clickBlockFaq(from: String) = AnalyticsEvent(
        "click_block_FAQ",
        mapOf("from" to from)
    )

    /**
     * This groups two enums for one confirmation flow. No AnalyticsEvent is built inside this
     * object.
     */
    object ConfirmationArs {

        // dateName holds the text for each day bucket. Dates outside today, tomorrow and the day
        // after fall into OTHER.
        enum class AppointmentDate(
            val dateName: String
        ) {
            TODAY("Today"),
            TOMORROW("Tomorrow"),
            DAY_AFTER_TOMORROW("Day After Tomorrow"),
            OTHER("Other")
        }

        // sourceName gives "Results" or "Advanced search", matching the way the other source enums
        // hold their strings.
        enum class ConfirmationSource(
            val sourceName: String
        ) {
            RESULTS("Results"),
            ADVANCED_SEARCH("Advanced search")
        }
    }
}
