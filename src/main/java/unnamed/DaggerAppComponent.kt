package unnamed

import android.app.Activity
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.client.ClientConfig
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.completable.CompletableCache
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.Executors
import javax.inject.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import retrofit2.Retrofit
import ru.syrivel.lk.ScandinaviaApp
import ru.syrivel.lk.ab.ABTestingProvider
import ru.syrivel.lk.about.AboutAppFragment
import ru.syrivel.lk.addmedcard.di.AddMedCardViewModelProvider
import ru.syrivel.lk.addmedcard.documents.passport.di.AddCardDocumentsPassportViewModelFactory
import ru.syrivel.lk.addmedcard.documents.passport.view.AddMedCardDocumentsPassportFragment
import ru.syrivel.lk.addmedcard.documents.proxy.di.AddMedCardViewModelFactory
import ru.syrivel.lk.addmedcard.documents.proxy.view.AddMedCardDocumentsProxyFragment
import ru.syrivel.lk.addmedcard.documents.selfie.view.AddMedCardDocumentsSelfieFragment
import ru.syrivel.lk.addmedcard.view.AddMedCardFragment
import ru.syrivel.lk.analyzes.detail.model.builders.AnalysisDetailCellsBuilder
import ru.syrivel.lk.analyzes.detail.di.AnalysisDetailArgumentsSupplier
import ru.syrivel.lk.analyzes.detail.view.AnalysisDetailFragment
import ru.syrivel.lk.analyzes.detail.view.ConfidentialRequestDialogFragment
import ru.syrivel.lk.analyzes.detail.di.ConfidentialRequestViewModelProvider
import ru.syrivel.lk.analyzes.list.model.AnalyzesListViewModel
import ru.syrivel.lk.analyzes.list.view.AnalyzesListFragment
import ru.syrivel.lk.analyzes.search.view.AnalyzesSearchFragment
import ru.syrivel.lk.announcement.view.AnnouncementsBannerFragment
import ru.syrivel.lk.anxietytest.anxietytestinfo.di.AnxietyTestInfoViewModelCreator
import ru.syrivel.lk.anxietytest.anxietytestinfo.view.AnxietyTestInfoFragment
import ru.syrivel.lk.anxietytest.anxietytestquestions.di.CountingTrackerFactory
import ru.syrivel.lk.anxietytest.anxietytestquestions.view.AnxietyTestQuestionsFragment
import ru.syrivel.lk.anxietytest.anxietytestresultsstep.di.AnxietyTestResultsStepModule
import ru.syrivel.lk.anxietytest.anxietytestresultsstep.view.AnxietyTestResultsStepFragment
import ru.syrivel.lk.appointments.checkin.view.CheckInLateBottomSheetFragment
import ru.syrivel.lk.appointments.common.move.MoveAppointmentFragmentResult
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments
import ru.syrivel.lk.appointments.details.di.AppointmentDetailArgsSupplier
import ru.syrivel.lk.appointments.details.di.AppointmentDetailViewModelProvider
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel
import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment
import ru.syrivel.lk.appointments.details.view.adapter.builders.AppointmentDetailCellsBuilder
import ru.syrivel.lk.appointments.list.di.AppointmentsListArgsProvider
import ru.syrivel.lk.appointments.list.di.AppointmentsListViewModelCreator
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.appointments.list.view.adapter.builder.AppointmentsListDateTimeBuilderImpl
import ru.syrivel.lk.appointments.make.appointmentCategories.di.ChooseAppointmentCategoriesViewModelFactory
import ru.syrivel.lk.appointments.make.appointmentCategories.model.ChooseAppointmentCategoriesViewModel
import ru.syrivel.lk.appointments.make.appointmentCategories.view.ChooseAppointmentCategoriesFragment
import ru.syrivel.lk.appointments.make.appointmentType.choose.di.ChooseAppointmentTypeArgsProvider
import ru.syrivel.lk.appointments.make.appointmentType.choose.di.ChooseAppointmentTypeViewModelProvider
import ru.syrivel.lk.appointments.make.appointmentType.choose.model.ChooseAppointmentTypeViewModel
import ru.syrivel.lk.appointments.make.appointmentType.choose.view.ChooseAppointmentTypeFragment
import ru.syrivel.lk.appointments.make.appointmentType.choose.view.adapter.builder.ChooseAppointmentTypeBuilder
import ru.syrivel.lk.appointments.make.appointmentType.search.di.SearchAppointmentTypeArguments
import ru.syrivel.lk.appointments.make.appointmentType.search.di.SearchAppointmentTypeViewModelFactory
import ru.syrivel.lk.appointments.make.appointmentType.search.model.SearchAppointmentTypeDelegate
import ru.syrivel.lk.appointments.make.appointmentType.search.view.SearchAppointmentTypeFragment
import ru.syrivel.lk.appointments.make.clinic.di.ChooseClinicViewModelProvider
import ru.syrivel.lk.appointments.make.clinic.view.ChooseClinicFragment
import ru.syrivel.lk.appointments.make.confirm.di.ConfirmAppointmentViewModelFunction
import ru.syrivel.lk.appointments.make.confirm.sms.di.ConfirmAppointmentSmsCodeModule
import ru.syrivel.lk.appointments.make.confirm.sms.di.ConfirmSmsCodeArgsSupplier
import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogArguments
import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogFragment
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment
import ru.syrivel.lk.appointments.make.confirm.view.adapter.builder.ConfirmAppointmentCellsBuilder
import ru.syrivel.lk.appointments.make.covid.analysis.choose.di.ChooseCovidAnalysisArgsProvider
import ru.syrivel.lk.appointments.make.covid.analysis.choose.view.ChooseCovidAnalysisFragment
import ru.syrivel.lk.appointments.make.covid.analysis.search.di.ProvideArgumentsSupplier
import ru.syrivel.lk.appointments.make.covid.analysis.search.view.SearchCovidAnalysisFragment
import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments
import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments
import ru.syrivel.lk.appointments.make.covid.vaccination.choose.di.ChooseCovidVaccinationArgsSupplier
import ru.syrivel.lk.appointments.make.covid.vaccination.choose.view.ChooseCovidVaccinationFragment
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.doctors.all.di.AllDoctorsDoctorsArgsProvider
import ru.syrivel.lk.appointments.make.doctors.all.di.AllDoctorsViewModelProvider
import ru.syrivel.lk.appointments.make.doctors.all.model.AllDoctorsViewModel
import ru.syrivel.lk.appointments.make.doctors.all.view.AllDoctorsFragment
import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.builder.AllDoctorsCellsBuilder
import ru.syrivel.lk.appointments.make.doctors.choose.di.ChooseDoctorViewModelFactory
import ru.syrivel.lk.appointments.make.doctors.choose.di.DoctorsArgsProvider
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel
import ru.syrivel.lk.appointments.make.doctors.choose.view.ChooseDoctorFragment
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.builder.ChooseDoctorsCellsBuilder
import ru.syrivel.lk.appointments.make.doctors.search.di.DoctorsSearchArgsSupplier
import ru.syrivel.lk.appointments.make.doctors.search.di.DoctorsSearchViewModelProvider
import ru.syrivel.lk.appointments.make.doctors.search.model.DoctorsSearchViewModelDelegate
import ru.syrivel.lk.appointments.make.doctors.search.view.DoctorsSearchFragment
import ru.syrivel.lk.appointments.make.doctors.search.view.adapter.DoctorsSearchCellsBuilder
import ru.syrivel.lk.appointments.make.doctors.search.view.arguments.SearchDoctorArguments
import ru.syrivel.lk.appointments.make.patients.di.ChoosePatientTypeViewModelFactory
import ru.syrivel.lk.appointments.make.patients.view.ChoosePatientFragment
import ru.syrivel.lk.appointments.make.patients.view.CovidInfoDialogFragment
import ru.syrivel.lk.appointments.make.schedule.di.ScheduleArgsGetter
import ru.syrivel.lk.appointments.make.schedule.di.ScheduleViewModelCreator
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.appointments.make.schedule.view.adapter.builders.ScheduleDoctorCellsBuilder
import ru.syrivel.lk.appointments.make.services.common.view.adapter.BaseMedicalServiceSearchCellsBuilder
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.di.ChooseCosmetologyArgsLambda
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.di.ChooseCosmetologyViewModelProvider
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.model.ChooseCosmetologyViewModel
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.view.ChooseCosmetologyFragment
import ru.syrivel.lk.appointments.make.services.cosmetology.search.di.DoctorsArgsSupplier as CosmetologySearchArgsSupplier
import ru.syrivel.lk.appointments.make.services.cosmetology.search.di.ProvideCosmetologyTypesSearchViewModelFunction
import ru.syrivel.lk.appointments.make.services.cosmetology.search.view.CosmetologyTypesSearchFragment
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.di.ChooseDiagnosticArgsSupplier
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.di.ChooseDiagnosticViewModelCreator
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.model.ChooseDiagnosticViewModel
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.view.ChooseDiagnosticFragment
import ru.syrivel.lk.appointments.make.services.diagnostics.search.di.DoctorsArgsProvider as DiagnosticsSearchArgsProvider
import ru.syrivel.lk.appointments.make.services.diagnostics.search.di.DiagnosticsTypesSearchProvider
import ru.syrivel.lk.appointments.make.services.diagnostics.search.view.DiagnosticsTypesSearchFragment
import ru.syrivel.lk.appointments.make.success.details.arguments.SuccessAppointmentDetailsArguments
import ru.syrivel.lk.appointments.make.success.details.di.SuccessAppointmentDetailsArgumentsProvider
import ru.syrivel.lk.appointments.make.success.details.view.SuccessAppointmentDetailsFragment
import ru.syrivel.lk.appointments.make.success.details.view.adapter.SuccessAppointmentDetailsCellsBuilder
import ru.syrivel.lk.appointments.make.success.screen.arguments.SuccessAppointmentArguments
import ru.syrivel.lk.appointments.make.success.screen.di.SuccessAppointmentArgumentsGetter
import ru.syrivel.lk.appointments.make.success.screen.di.SuccessAppointmentModule
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentCellBuilder
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment
import ru.syrivel.lk.appointments.make.time.di.TimeChooseArgsGetter
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel
import ru.syrivel.lk.appointments.make.time.view.TimeChooseFragment
import ru.syrivel.lk.appointments.search.di.AppointmentsSearchModule
import ru.syrivel.lk.appointments.search.view.AppointmentsSearchFragment
import ru.syrivel.lk.appointments.preparation.arguments.AppointmentPreparationArguments
import ru.syrivel.lk.appointments.preparation.di.AppointmentPreparationArgsAction
import ru.syrivel.lk.appointments.preparation.di.AppointmentPreparationViewModelFunction
import ru.syrivel.lk.appointments.preparation.view.AppointmentPreparationFragment
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCellsBuilder
import ru.syrivel.lk.appointments.survey.questionnaire.di.AppointmentQuestionnaireFillViewModelFactory
import ru.syrivel.lk.appointments.survey.questionnaire.di.QuestionnaireArgumentsSupplier
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireFillFragment
import ru.syrivel.lk.appointments.survey.questionnaireResult.di.AppointmentQuestionnaireResultViewModelFactory
import ru.syrivel.lk.appointments.survey.questionnaireResult.di.ShowArgsSupplier
import ru.syrivel.lk.appointments.survey.questionnaireResult.model.QuestionnaireResultViewModel
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.AppointmentQuestionnaireResultFragment
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.adapter.builder.AppointmentQuestionnaireResultCellBuilder
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.appointments.survey.survey.di.SurveyArgumentsSupplier
import ru.syrivel.lk.appointments.survey.survey.view.AppointmentSurveyFragment
import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginModule
import ru.syrivel.lk.auth.login.guest.view.GuestLoginViewModelProvider
import ru.syrivel.lk.auth.password.change.di.PasswordChangeModule
import ru.syrivel.lk.auth.password.change.sms.di.PasswordChangeSmsCodeArgsGetter
import ru.syrivel.lk.auth.password.change.sms.di.SmsCodeScreenProvider
import ru.syrivel.lk.auth.password.change.sms.view.PasswordChangeSmsCodeDialogFragment
import ru.syrivel.lk.auth.password.change.view.PasswordChangeFragment
import ru.syrivel.lk.auth.password.recovery.di.PasswordRecoveryModule
import ru.syrivel.lk.auth.password.recovery.sms.di.PasswordRecoverySmsCodeViewModelFactory
import ru.syrivel.lk.auth.password.recovery.sms.model.PasswordRecoverySmsCodeViewModel
import ru.syrivel.lk.auth.password.recovery.sms.view.PasswordRecoverySmsCodeDialogFragment
import ru.syrivel.lk.auth.password.recovery.view.PasswordRecoveryFragment
import ru.syrivel.lk.auth.password.temp.di.TempPasswordChangeModule
import ru.syrivel.lk.auth.password.temp.view.TempPasswordChangeDialogFragment
import ru.syrivel.lk.auth.registration.adddocuments.di.RegistrationDocumentsErrorModule
import ru.syrivel.lk.auth.registration.adddocuments.di.RegistrationDocumentsInstructionModuleProvideViewModel1
import ru.syrivel.lk.auth.registration.adddocuments.di.RegistrationDocumentsPassportModule
import ru.syrivel.lk.auth.registration.adddocuments.di.RegistrationDocumentsProvider
import ru.syrivel.lk.auth.registration.adddocuments.di.RegistrationDocumentsSelfieModuleProvideViewModel1
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentInstructionFragment
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsErrorFragment
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsPassportFragment
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsSelfieFragment
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsSuccessFragment
import ru.syrivel.lk.auth.registration.di.RegistrationModule
import ru.syrivel.lk.auth.registration.esia.di.EsiaRegistrationViewModelProvider
import ru.syrivel.lk.auth.registration.esia.view.EsiaRegistrationFragment
import ru.syrivel.lk.auth.registration.sms.di.RegistrationSmsCodeArgsSupplier
import ru.syrivel.lk.auth.registration.sms.di.RegistrationSmsViewModelCreator
import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogFragment
import ru.syrivel.lk.auth.registration.type.di.RegistrationTypeViewModelProvider
import ru.syrivel.lk.auth.registration.type.view.RegistrationTypeFragment
import ru.syrivel.lk.auth.registration.view.RegistrationFragment
import ru.syrivel.lk.chat.conversation.di.ChatConversationViewModelFactory
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel
import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment
import ru.syrivel.lk.chat.list.di.ChatListViewModelProvider
import ru.syrivel.lk.chat.list.model.ChatListViewModel
import ru.syrivel.lk.chat.list.view.ChatListFragment
import ru.syrivel.lk.chat.survey.di.ChatSurveyArgsSupplier
import ru.syrivel.lk.chat.survey.view.ChatSurveyFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventTrackerImpl
import ru.syrivel.lk.common.di.data.NetworkModule
import ru.syrivel.lk.common.fingerprint.observer.FingerprintAvailabilityObserverImpl
import ru.syrivel.lk.common.instructiotions.bloks.di.ProvideInstructionsArgumentsGetArgs
import ru.syrivel.lk.common.instructiotions.bloks.di.ProvideInstructionsDialogViewModelFunction
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsDialogFragment
import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate
import ru.syrivel.lk.common.medicalinfo.preview.di.MedicalAttachmentPreviewModule
import ru.syrivel.lk.common.medicalinfo.preview.view.MedicalAttachmentImagePreviewFragment
import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyCellsBuilder
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyDialogFragment
import ru.syrivel.lk.common.pdfreader.view.PdfReaderFragment
import ru.syrivel.lk.common.search.common.FindButtonFlagController
import ru.syrivel.lk.common.view.bottomsheet.patients.PatientSelectionBottomSheetBuilder
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.configurabletest.configurabletestquestions.di.ProvideArgsLambda
import ru.syrivel.lk.configurabletest.configurabletestquestions.di.ProvideViewModelLambda as ConfigurableTestViewModelFunction
import ru.syrivel.lk.configurabletest.configurabletestquestions.view.ConfigurableTestQuestionsFragment
import ru.syrivel.lk.configurabletest.configurabletestresultsstep.di.ConfigurableTestResultsStepModule
import ru.syrivel.lk.configurabletest.configurabletestresultsstep.view.ConfigurableTestResultsStepFragment
import ru.syrivel.lk.contacts.di.ContactsModuleProvideContactsViewModel1
import ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate
import ru.syrivel.lk.contacts.view.ContactsFragment
import ru.syrivel.lk.cuprum.screen.di.ProvideViewModelFunction as CuprumScreenViewModelFunction
import ru.syrivel.lk.cuprum.screen.view.CuprumScreenFragment
import ru.syrivel.lk.dashboard.di.DashboardViewModelCreator
import ru.syrivel.lk.dashboard.model.DashboardViewModel
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.dashboard.view.DashboardVrtEmbryoCountDialogFragment
import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder
import ru.syrivel.lk.data.addmedcard.api.services.AddMedCardApiService
import ru.syrivel.lk.data.analyzes.api.services.AnalyzesApiService
import ru.syrivel.lk.data.appointments.confirmation.api.services.AppointmentConfirmationApiService
import ru.syrivel.lk.data.appointments.scheduled.api.services.AppointmentsApiService
import ru.syrivel.lk.data.appointments.survey.api.service.AppointmentQuestionnaireResultApiService
import ru.syrivel.lk.data.apprating.api.services.AppRatingFeedbackApiService
import ru.syrivel.lk.data.auth.login.api.services.LoginApiService
import ru.syrivel.lk.data.auth.login.api.util.AuthInterceptor
import ru.syrivel.lk.data.auth.logout.api.LogoutApiService
import ru.syrivel.lk.data.auth.password.change.api.services.PasswordChangeApiService
import ru.syrivel.lk.data.auth.password.recovery.api.services.PasswordRecoveryApiService
import ru.syrivel.lk.data.auth.password.temp.api.services.TempPasswordChangeApiService
import ru.syrivel.lk.data.auth.registration.api.services.RegistrationApiService
import ru.syrivel.lk.data.auth.registration.esia.api.services.EsiaApiService
import ru.syrivel.lk.data.bankcard.api.service.BankCardApiService
import ru.syrivel.lk.data.chat.conversation.api.service.ChatConversationApiService
import ru.syrivel.lk.data.chat.conversation.api.service.ChatMessagesApiService
import ru.syrivel.lk.data.chat.conversation.storage.ChatSurveyStorageImpl
import ru.syrivel.lk.data.chat.list.api.services.ChatApiService
import ru.syrivel.lk.data.common.api.service.ConfigApiService
import ru.syrivel.lk.data.common.ehrs.api.services.EhrsApiService
import ru.syrivel.lk.data.common.initialization.system.EncryptionKeysManager
import ru.syrivel.lk.data.common.initialization.system.room.DbScheduler
import ru.syrivel.lk.data.configurablebanner.api.services.ConfigurableBannerApiService
import ru.syrivel.lk.data.cuprum.api.service.CuprumBannersApiService
import ru.syrivel.lk.data.dashboard.api.services.DashboardApiService
import ru.syrivel.lk.data.dashboard.api.services.DashboardReferralApiService
import ru.syrivel.lk.data.decisions.api.services.DecisionsApiService
import ru.syrivel.lk.data.departments.api.services.DepartmentApiService
import ru.syrivel.lk.data.doctors.api.service.DoctorsApiService
import ru.syrivel.lk.data.download.api.DownloadFileApiService
import ru.syrivel.lk.data.download.gateways.DownloadToInternalStorageGatewayImpl
import ru.syrivel.lk.data.eco.api.services.EcoApiService
import ru.syrivel.lk.data.examinations.api.services.ExaminationsApiService
import ru.syrivel.lk.data.faq.api.service.FaqApiService
import ru.syrivel.lk.data.featuretoggles.api.service.FeatureTogglesApiService
import ru.syrivel.lk.data.feedback.api.services.FeedbackApiService
import ru.syrivel.lk.data.headache.HeadacheFakeDoorResultGatewayImpl
import ru.syrivel.lk.data.manzana.api.services.LoyaltyProgramApiService
import ru.syrivel.lk.data.mode.api.services.BookingModeApiService
import ru.syrivel.lk.data.notifications.api.services.NotificationsApiService
import ru.syrivel.lk.data.onboarding.api.AnnouncementBannerApiService
import ru.syrivel.lk.guest.di.GuestViewModelProvider
import ru.syrivel.lk.guest.view.GuestFragment
import ru.syrivel.lk.data.onboarding.dynamic.api.OnboardingDynamicApiService
import ru.syrivel.lk.data.payments.api.services.DepositApiService
import ru.syrivel.lk.data.payments.api.services.MakePaymentApiService
import ru.syrivel.lk.data.payments.api.services.PaymentConfigApiService
import ru.syrivel.lk.data.payments.api.services.PaymentsApiService
import ru.syrivel.lk.data.pediatrics.checkup.api.services.PediatricsCheckupApiService
import ru.syrivel.lk.data.pediatrics.growth.api.services.PediatricsGrowthApiService
import ru.syrivel.lk.data.postcovid.gateways.PostcovidGatewayImpl
import ru.syrivel.lk.postcovid.di.PostCovidModuleProvideViewModel1
import ru.syrivel.lk.postcovid.view.PostCovidFragment
import ru.syrivel.lk.data.push.api.PushApiService
import ru.syrivel.lk.data.recommendations.diagnosis.api.service.TargetAppointmentApiService
import ru.syrivel.lk.data.recommendations.general.api.services.GeneralRecommendationApiService
import ru.syrivel.lk.data.recommendations.vaccination.api.services.RecommendationVaccinationApiService
import ru.syrivel.lk.data.referrals.achievements.api.service.ReferralAchievementsApiService
import ru.syrivel.lk.data.referrals.detail.api.service.ReferralDetailApiService
import ru.syrivel.lk.data.referrals.list.api.service.ReferralsListApiService
import ru.syrivel.lk.data.schedule.api.services.ScheduleApiService
import ru.syrivel.lk.data.serviceInfo.api.ServiceInfoApiService
import ru.syrivel.lk.data.statecontrol.api.services.StateControlApiService
import ru.syrivel.lk.data.stories.api.StoriesApiService
import ru.syrivel.lk.data.summary.api.services.SummaryApiService
import ru.syrivel.lk.data.survey.api.service.SurveyApiService
import ru.syrivel.lk.data.telemed.api.service.VoxApiService
import ru.syrivel.lk.data.tests.api.services.EmotionalStateTestSelectedAnswersApiService
import ru.syrivel.lk.data.tests.api.services.LifestyleTestSelectedAnswersApiService
import ru.syrivel.lk.data.vaccinations.api.services.VaccinationsApiService
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments
import ru.syrivel.lk.decisions.details.di.DecisionArgsSupplier
import ru.syrivel.lk.decisions.details.model.DecisionDetailViewModel
import ru.syrivel.lk.decisions.details.survey.view.DecisionMedicalStuffSurveyDialogFragment
import ru.syrivel.lk.decisions.details.view.DecisionDetailFragment
import ru.syrivel.lk.decisions.medicineinfo.view.MedicineInfoAnalyticsSurveyFragment
import ru.syrivel.lk.decisions.list.di.DecisionsListModule
import ru.syrivel.lk.decisions.list.di.DecisionsListProvider
import ru.syrivel.lk.decisions.list.model.DecisionsListViewModel
import ru.syrivel.lk.decisions.list.view.DecisionsListFragment
import ru.syrivel.lk.decisions.search.di.DecisionsSearchModule
import ru.syrivel.lk.decisions.search.view.DecisionsSearchFragment
import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments
import ru.syrivel.lk.departments.info.di.DepartmentInfoArgsProvider
import ru.syrivel.lk.departments.info.di.DepartmentInfoViewModelFactory
import ru.syrivel.lk.departments.info.model.builder.DepartmentInfoCellsBuilder
import ru.syrivel.lk.departments.info.view.DepartmentInfoFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType
import ru.syrivel.lk.domain.apptext.AppTextSource
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.featuretoggles.usecases.IsConfigurableBannerEnabledUseCase
import ru.syrivel.lk.domain.featuretoggles.usecases.IsRegistrationEnabledUseCase
import ru.syrivel.lk.domain.featuretoggles.usecases.IsResultReceiveByEmailEnabledUseCase
import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory
import ru.syrivel.lk.domain.map.DepartmentsFullScreenMapInteractor
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate
import ru.syrivel.lk.eco.step.view.EcoStepFragment
import ru.syrivel.lk.ehr.view.EditEhrDialogArguments
import ru.syrivel.lk.ehr.view.EditEhrDialogFragment
import ru.syrivel.lk.ehr.view.EditEhrFragment
import ru.syrivel.lk.addmedcard.documents.selfie.di.ProvideViewModelLambda as SelfieViewModelFunction
import ru.syrivel.lk.auth.ehr.view.EhrInputDialogFragment
import ru.syrivel.lk.banner.view.StartInfoBannerFragment
import ru.syrivel.lk.banner.view.StartInfoBannerOnboardingFragment
import ru.syrivel.lk.email.change.di.ChangeEmailDialogModule
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.di.EmotionalStateTestCommonInfoModule
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestcommoninfo.view.EmotionalStateTestCommonInfoFragment
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.di.EmotionalStateTestQuestionsViewModelFactory
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.view.EmotionalStateTestQuestionsFragment
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.view.adapter.builders.EmotionalStateTestQuestionsCellsBuilder
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestresultsstep.view.EmotionalStateTestResultsStepFragment
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments
import ru.syrivel.lk.examinations.detail.di.ExaminationArgsLambda
import ru.syrivel.lk.examinations.detail.di.ExaminationLoadDelegateFactory
import ru.syrivel.lk.examinations.detail.view.ExaminationDetailFragment
import ru.syrivel.lk.examinations.list.di.ExaminationsListModule
import ru.syrivel.lk.examinations.list.view.ExaminationsListFragment
import ru.syrivel.lk.examinations.search.di.ExaminationsSearchViewModelFactory
import ru.syrivel.lk.examinations.search.view.ExaminationsSearchFragment
import ru.syrivel.lk.faq.sections.view.FaqFragment
import ru.syrivel.lk.faq.start.arguments.FaqStartArguments
import ru.syrivel.lk.faq.start.di.FaqStartModule
import ru.syrivel.lk.faq.start.di.ProvideFaqArgumentsGetArgs
import ru.syrivel.lk.faq.start.view.FaqStartFragment
import ru.syrivel.lk.feedback.di.ProvideFeedbackViewModelLambda
import ru.syrivel.lk.feedback.view.FeedbackFragment
import ru.syrivel.lk.firebase.remote.RemoteConfigHandler
import ru.syrivel.lk.fullscreenstories.screen.di.FullScreenStoriesViewModelFunction
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.fullscreenstories.screen.di.FullScreenStoriesArgumentsSupplier
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment
import ru.syrivel.lk.glide.GlideUrlBuilder
import ru.syrivel.lk.headache.main.view.HeadacheFakeDoorFragment
import ru.syrivel.lk.hearingtest.hearingtestquestions.di.HearingTestQuestionsModule
import ru.syrivel.lk.hearingtest.hearingtestquestions.view.HearingTestQuestionsFragment
import ru.syrivel.lk.hearingtest.hearingtestresultsstep.di.HearingTestResultsStepModule
import ru.syrivel.lk.hearingtest.hearingtestresultsstep.view.HearingTestResultsStepFragment
import ru.syrivel.lk.hearingtest.hearingtestsounds.di.HearingTestSoundsFactory
import ru.syrivel.lk.hearingtest.hearingtestsounds.view.HearingTestSoundsFragment
import ru.syrivel.lk.home.di.HomeViewModelFactory
import ru.syrivel.lk.home.model.HomeViewModel
import ru.syrivel.lk.home.suggestions.view.FingerprintSuggestionDialogFragment
import ru.syrivel.lk.home.suggestions.view.PinCodeSuggestionDialogFragment
import ru.syrivel.lk.home.view.HomeFragment
import ru.syrivel.lk.launch.di.LaunchViewModelProvider
import ru.syrivel.lk.launch.view.LaunchFragment
import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.di.LifestyleTestChronicIllnessesInfoModule
import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.view.LifestyleTestChronicIllnessesInfoFragment
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.di.LifestyleTestCommonHealthQuestionsModule
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.view.LifestyleTestCommonHealthQuestionsFragment
import ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.di.LifestyleTestCommonInfoModule
import ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.view.LifestyleTestCommonInfoFragment
import ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.di.LifestyleTestHealthScaleModule
import ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.view.LifestyleTestHealthScaleFragment
import ru.syrivel.lk.loyaltyprogram.arguments.LoyaltyProgramArguments
import ru.syrivel.lk.loyaltyprogram.di.ProvideLoyaltyProgramArgsLambda
import ru.syrivel.lk.loyaltyprogram.di.ProvideViewModelLambda as LoyaltyProgramViewModelFunction
import ru.syrivel.lk.loyaltyprogram.view.LoyaltyProgramFragment
import ru.syrivel.lk.loyaltyprogram.view.adapter.LoyaltyProgramCellsBuilder
import ru.syrivel.lk.main.view.MainActivity
import ru.syrivel.lk.map.argument.DepartmentsFullScreenMapArguments
import ru.syrivel.lk.map.di.DepartmentsFullScreenMapModule
import ru.syrivel.lk.map.di.FragmentArgumentsGetter
import ru.syrivel.lk.map.view.DepartmentsFullScreenMapFragment
import ru.syrivel.lk.more.di.OperationCareViewModelFactory
import ru.syrivel.lk.more.view.MoreFragment
import ru.syrivel.lk.onboarding.v2.view.OnboardingFragment
import ru.syrivel.lk.onboarding.view.OnboardingInnerPagerFragment
import ru.syrivel.lk.debug.di.ProvideDebugViewModelFunction
import ru.syrivel.lk.debug.di.DebugViewModelProvider
import ru.syrivel.lk.debug.view.DebugFragment
import ru.syrivel.lk.payments.common.receipt.send.di.PaymentsSendReceiptsDialogModule
import ru.syrivel.lk.payments.common.receipt.send.view.PaymentsSendReceiptsDialogFragment
import ru.syrivel.lk.payments.controller.MakePaymentFragmentResultManager
import ru.syrivel.lk.payments.deposit.details.di.DepositDetailsModule
import ru.syrivel.lk.payments.deposit.details.view.DepositDetailsFragment
import ru.syrivel.lk.payments.deposit.list.di.DepositListModule
import ru.syrivel.lk.payments.deposit.list.view.DepositListFragment
import ru.syrivel.lk.payments.deposit.list.view.adapter.DepositListCellsBuilder
import ru.syrivel.lk.payments.detail.model.PaymentsInvoiceDetailViewModel
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailFragment
import ru.syrivel.lk.payments.detail.view.adapter.PaymentsDetailCellBuilder
import ru.syrivel.lk.payments.lastoperations.di.PaymentsLastOperationModule
import ru.syrivel.lk.payments.lastoperations.view.PaymentsLastOperationsFragment
import ru.syrivel.lk.payments.list.arguments.PaymentsListArguments
import ru.syrivel.lk.payments.list.di.ArgumentsBundleProvider
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel
import ru.syrivel.lk.payments.list.view.PaymentsListFragment
import ru.syrivel.lk.payments.paydialog.requestemail.di.RequestEmailForPaymentDialogModule
import ru.syrivel.lk.payments.paydialog.requestemail.view.RequestEmailForPaymentFragment
import ru.syrivel.lk.payments.paydialog.success.view.PaymentSuccessDialogFragment
import ru.syrivel.lk.pediatrics.checkup.detail.di.PediatricsCheckupDetailInfoArgumentsGetter
import ru.syrivel.lk.pediatrics.checkup.detail.di.PediatricsDetailViewModelFactory as PediatricsCheckupDetailViewModelFactory
import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoArguments
import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoFragment
import ru.syrivel.lk.pediatrics.checkup.list.view.PediatricsCheckupListFragment
import ru.syrivel.lk.pediatrics.growth.detail.di.GetNullableArgsLambda
import ru.syrivel.lk.pediatrics.growth.detail.di.PediatricsDetailViewModelFactory
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailArgument
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailFragment
import ru.syrivel.lk.pediatrics.growth.list.di.PediatricsGrowthListModule
import ru.syrivel.lk.pediatrics.growth.list.view.PediatricsGrowthListFragment
import ru.syrivel.lk.pediatrics.vaccination.di.PediatricsVaccinationModule
import ru.syrivel.lk.pediatrics.vaccination.view.PediatricsVaccinationFragment
import ru.syrivel.lk.pediatrics.vaccination.view.PediatricsVaccinationImageFragment
import ru.syrivel.lk.pincode.change.di.ChangePinCodeViewModelFactory
import ru.syrivel.lk.pincode.change.view.ChangePinCodeFragment
import ru.syrivel.lk.pincode.create.di.PinCodeArgsProvider
import ru.syrivel.lk.pincode.create.di.PinCodeViewModelCreator
import ru.syrivel.lk.pincode.create.model.CreatePinCodeViewModel
import ru.syrivel.lk.pincode.create.view.CreatePinCodeArguments
import ru.syrivel.lk.pincode.create.view.CreatePinCodeFragment
import ru.syrivel.lk.pincode.disable.di.DisablePinCodeViewModelProvider
import ru.syrivel.lk.pincode.disable.view.DisablePinCodeFragment
import ru.syrivel.lk.pincode.fingerprint.di.AddFingerprintModule
import ru.syrivel.lk.pincode.fingerprint.di.FingerprintArgumentsAction
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintArguments
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintFragment
import ru.syrivel.lk.pincode.lockscreen.di.LockScreenViewModelProvider
import ru.syrivel.lk.pincode.lockscreen.view.LockScreenFragment
import ru.syrivel.lk.push.intent.PushMessageNavigationHandler
import ru.syrivel.lk.push.handlers.ViewPushHandler
import ru.syrivel.lk.push.intent.PushStoryOpener
import ru.syrivel.lk.push.services.PushMessagingService
import ru.syrivel.lk.push.util.observer.PushStateObserverImpl
import ru.syrivel.lk.recall.di.RecallOnSitesModule
import ru.syrivel.lk.recall.view.RecallOnSitesFragment
import ru.syrivel.lk.recall.view.adapter.builder.RecallOnSitesCellBuilder
import ru.syrivel.lk.recommendation.view.RecommendationFragment
import ru.syrivel.lk.recommendations.diagnosis.diabetes.DiabetesFragment
import ru.syrivel.lk.recommendations.diagnosis.endometriosis.EndometriosisNoRiskFragment
import ru.syrivel.lk.recommendations.diagnosis.endometriosis.EndometriosisWithFactorsFragment
import ru.syrivel.lk.recommendations.diagnosis.hypertension.HypertensionFragment
import ru.syrivel.lk.recommendations.diagnosis.landing.di.provideViewModel as provideTargetAppointmentsLandingViewModel
import ru.syrivel.lk.recommendations.diagnosis.landing.view.TargetAppointmentsLandingFragment
import ru.syrivel.lk.recommendations.general.screen.di.ArgumentsFetcher as GeneralRecommendationArgumentsFetcher
import ru.syrivel.lk.recommendations.general.screen.di.GeneralRecommendationModule
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationFragment
import ru.syrivel.lk.recommendations.general.vaccination.di.VaccinationArgsSupplier
import ru.syrivel.lk.vaccinations.details.di.VaccinationArgsSupplier as VaccinationDetailArgsSupplier
import ru.syrivel.lk.recommendations.general.vaccination.view.GeneralRecommendationVaccinationFragment
import ru.syrivel.lk.recommendations.personal.screen.view.PersonalRecommendationFragment
import ru.syrivel.lk.appointments.recommended.view.AppointmentsRecommendedFragment
import ru.syrivel.lk.data.recommended.api.services.RecommendedApiService
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel
import ru.syrivel.lk.recommendations.screen.view.RecommendationsScreenFragment
import ru.syrivel.lk.recommendations.vaccination.screen.di.ProvideViewModelFunction as VaccinationScreenViewModelFunction
import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenCellsBuilder
import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenFragment
import ru.syrivel.lk.referrals.achievements.di.AchievementsReferralsModule
import ru.syrivel.lk.referrals.achievements.di.ArgumentsGetter
import ru.syrivel.lk.referrals.achievements.view.AchievementsReferralsFragment
import ru.syrivel.lk.referrals.description.view.ReferralDescriptionDialogFragment
import ru.syrivel.lk.referrals.details.di.ReferralDetailArgsGetter
import ru.syrivel.lk.referrals.details.di.ReferralDetailModule
import ru.syrivel.lk.referrals.details.view.ReferralDetailFragment
import ru.syrivel.lk.referrals.details.view.ReferralWhyToPrepareAnalyticsSurveyFragment
import ru.syrivel.lk.referrals.details.view.args.ReferralDetailArguments
import ru.syrivel.lk.referrals.details.view.builder.ReferralDetailCellsBuilder
import ru.syrivel.lk.referrals.functional.di.ReferralFunctionalScreenModule
import ru.syrivel.lk.referrals.functional.view.ReferralFunctionalScreenFragment
import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel
import ru.syrivel.lk.referrals.list.view.ReferralsListFragment
import ru.syrivel.lk.referrals.list.view.builder.ReferralsCellsBuilder
import ru.syrivel.lk.referrals.operationcare.di.OperationCareModule
import ru.syrivel.lk.referrals.operationcare.view.OperationCareFragment
import ru.syrivel.lk.referrals.operationcost.di.OperationCostModule
import ru.syrivel.lk.referrals.operationcost.view.OperationCostFragment
import ru.syrivel.lk.referrals.operationdoctors.arguments.OperationDoctorsArguments
import ru.syrivel.lk.referrals.operationdoctors.di.OperationDoctorsModule
import ru.syrivel.lk.referrals.operationdoctors.view.OperationDoctorsFragment
import ru.syrivel.lk.referrals.operationwhydo.view.OperationWhyDoFragment
import ru.syrivel.lk.referrals.survey.di.ReferralSurveyArgsProvider
import ru.syrivel.lk.referrals.survey.di.ReferralSurveyViewModelFactory
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyCellsBuilder
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyDialogFragment
import ru.syrivel.lk.settings.model.SettingsViewModel
import ru.syrivel.lk.settings.model.builders.SettingCellsBuilder
import ru.syrivel.lk.settings.view.SettingsFragment
import ru.syrivel.lk.statecontrol.statecondition.arguments.StateConditionArguments
import ru.syrivel.lk.statecontrol.statecondition.di.DecisionViewModelFactory
import ru.syrivel.lk.statecontrol.statecondition.di.StateConditionArgsLookup
import ru.syrivel.lk.statecontrol.statecondition.view.StateConditionFragment
import ru.syrivel.lk.statecontrol.statewrongdecription.arguments.StateWrongDescriptionArguments
import ru.syrivel.lk.statecontrol.statewrongdecription.di.StateWrongDescriptionViewModelFactory
import ru.syrivel.lk.statecontrol.statewrongdecription.di.StateWrongReasonArgsFunction
import ru.syrivel.lk.statecontrol.statewrongdecription.view.StateWrongDescriptionFragment
import ru.syrivel.lk.statecontrol.statewrongreason.view.StateWrongReasonFragment
import ru.syrivel.lk.stories.di.StoriesModule
import ru.syrivel.lk.stories.view.StoriesFragment
import ru.syrivel.lk.summary.attachment.list.di.SummaryAttachmentListViewModelFactory
import ru.syrivel.lk.summary.attachment.list.model.SummaryAttachmentListViewModel
import ru.syrivel.lk.summary.attachment.list.view.SummaryAttachmentListFragment
import ru.syrivel.lk.summary.attachment.preview.view.SummaryAttachmentPreviewImageFragment
import ru.syrivel.lk.summary.attachment.upload.di.UploadArgsProvider
import ru.syrivel.lk.summary.attachment.upload.di.UploadViewModelFactory
import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel
import ru.syrivel.lk.summary.attachment.upload.view.SummaryAttachmentUploadFragment
import ru.syrivel.lk.summary.common.di.SummaryModule
import ru.syrivel.lk.summary.common.view.SummaryFragment
import ru.syrivel.lk.summary.common.view.adapter.builders.SummaryCellsBuilder
import ru.syrivel.lk.summary.common.view.args.SummaryAttachmentUploadArguments
import ru.syrivel.lk.survey.model.SurveyCellsHandler
import ru.syrivel.lk.telemed.chat.di.ChatArgumentsGetter
import ru.syrivel.lk.telemed.chat.view.ChatFragment
import ru.syrivel.lk.telemed.common.melbevex.VoxCallManager
import ru.syrivel.lk.telemed.communicationType.di.CommunicationTypeModule
import ru.syrivel.lk.telemed.communicationType.view.CommunicationTypeChooseFragment
import ru.syrivel.lk.telemed.end.di.TelemedEndModule
import ru.syrivel.lk.telemed.end.view.TelemedEndFragment
import ru.syrivel.lk.telemed.room.di.TelemedRoomViewModelCreator
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel
import ru.syrivel.lk.telemed.room.view.TelemedRoomFragment
import ru.syrivel.lk.telemed.room.view.args.TelemedRoomArguments
import ru.syrivel.lk.tests.view.TestsFragment
import ru.syrivel.lk.vaccinations.details.di.VaccinationPresenterFactory
import ru.syrivel.lk.vaccinations.details.view.VaccinationDetailFragment
import ru.syrivel.lk.vaccinations.list.di.VaccinationsListViewModelProvider
import ru.syrivel.lk.vaccinations.list.view.VaccinationsListFragment
import ru.syrivel.lk.vaccinations.search.di.VaccinationsSearchModule
import ru.syrivel.lk.vaccinations.search.view.VaccinationsSearchFragment
import ru.syrivel.lk.visiontest.visiontestfirststep.di.VisionTestFirstStepModule
import ru.syrivel.lk.visiontest.visiontestfirststep.view.VisionTestFirstStepFragment
import ru.syrivel.lk.visiontest.visiontestfirststepinfo.di.VisionTestFirstStepInfoModule
import ru.syrivel.lk.visiontest.visiontestfirststepinfo.view.VisionTestFirstStepInfoFragment
import ru.syrivel.lk.visiontest.visiontestinfo.di.VisionTestInfoModule
import ru.syrivel.lk.visiontest.visiontestinfo.view.VisionTestInfoFragment
import ru.syrivel.lk.visiontest.visiontestresultsstep.di.VisionTestResultsStepModule
import ru.syrivel.lk.visiontest.visiontestresultsstep.view.VisionTestResultsStepFragment
import ru.syrivel.lk.visiontest.visiontestsecondstep.di.VisionTestSecondStepModule
import ru.syrivel.lk.visiontest.visiontestsecondstep.view.VisionTestSecondStepFragment
import ru.syrivel.lk.visiontest.visiontestsecondstepinfo.di.VisionTestSecondStepInfoModule
import ru.syrivel.lk.visiontest.visiontestsecondstepinfo.view.VisionTestSecondStepInfoFragment
import ru.syrivel.lk.visiontest.visiontestthirdstep.di.VisionTestThirdStepModule
import ru.syrivel.lk.visiontest.visiontestthirdstep.view.VisionTestThirdStepFragment
import ru.syrivel.lk.visiontest.visiontestthirdstepinfo.di.VisionTestThirdStepInfoModule
import ru.syrivel.lk.visiontest.visiontestthirdstepinfo.view.VisionTestThirdStepInfoFragment
import timber.log.Timber
import unnamed.AnalyticsEventsProvider
import unnamed.AnalyzesFilterHolder
import unnamed.AnalyzesGateway
import unnamed.AnalyzesListAdapter
import unnamed.AnalyzesListController
import unnamed.AnxietyTestInfoViewModel
import unnamed.AppointmentFlowScope
import unnamed.ConfidentialRequestViewModel
import unnamed.ConfidentialResultsRepository
import unnamed.SendLifestyleTestAnswersUseCase
import unnamed.DateFormatterHolder
import unnamed.DecisionViewModel
import unnamed.DefaultValueProvider
import unnamed.DoctorsWrapper
import unnamed.DownloadAttachmentUseCase
import unnamed.EmotionalStateTestQuestionsViewModel
import unnamed.EmptyHolder2
import unnamed.ErrorBodyHolder
import unnamed.ErrorViewModel
import unnamed.EventBusHolder
import unnamed.ExaminationLoadDelegate
import unnamed.FormattedDateHolder
import unnamed.GeneralRecommendationTestMapper
import unnamed.GetDoctorsByIdUseCase
import unnamed.ImageUrlResolver
import unnamed.LifestyleTestChronicIllnessesQuestionCellGroupBuilder
import unnamed.LifestyleTestCommonHealthQuestionsCellsBuilder
import unnamed.LifestyleTestCommonInfoNavigator
import unnamed.LifestyleTestCommonInfoQuestionsCellsBuilder
import unnamed.MedicalAttachmentDownloadMapper
import unnamed.MedicalAttachmentImageDelegate
import unnamed.MedicalInfoBuilder
import unnamed.MedicalInfoTableMapper
import unnamed.MedicalResultsMapper
import unnamed.MedicalTestScreenViewModel
import unnamed.ObjectQueryRepository
import unnamed.PagedInfectionsProvider
import unnamed.PaymentHolder
import unnamed.PushMessageMappings
import unnamed.PushMessageParser
import unnamed.PushMessageParser2
import unnamed.PushMessageProcessorHolder
import unnamed.RecommendedTestsRepositoryImpl
import unnamed.RequestCallDoctorViewModel
import unnamed.ResourcesHolder
import unnamed.ResourcesPresenter
import unnamed.ScheduleViewModel2
import unnamed.SearchIdleCellsProvider
import unnamed.SearchViewModelAdapter
import unnamed.CovidServiceSearchDelegate
import unnamed.SearchResultsDelegate
import unnamed.SendAnswerUseCase
import unnamed.SendConfidentialRequestAnalysisUseCase
import unnamed.ServiceHolder7
import unnamed.SettingsHolder2
import unnamed.StateControlRepository
import unnamed.GetAnalyzesListUseCase
import unnamed.TestAnswersRepository
import unnamed.SendEmotionalStateTestAnswersUseCase

/**
 * The app's graph, written in the shape of Dagger's generated component: the one place where the
 * app's objects are made. Modules arrive positionally in the order ScandinaviaApp.onCreate passes
 * them; each screen registers its AndroidInjector factory in the maps below as it comes in.
 * Bindings go through the first commit's factories and providers; where a binding is only one case
 * of a shared switching provider, the object is made here with that case's constructor call.
 */
internal class DaggerAppComponent(
    private val cutterMappers: CutterMappers,
    private val analyticsTest: AnalyticsTest,
    private val analyticsTest2: AnalyticsTest,
    private val dialogPresenter: DialogPresenter,
    private val daemonInstanceManager: DaemonInstanceManager,
    private val dialogPresenter2: DialogPresenter,
    private val appModule: AppModule,
    private val dataModule: DataModule,
    override val networkModule: NetworkModule,
    private val repositoryModule: RepositoryModule,
    private val interactorModule: InteractorModule,
    private val storageModule: StorageModule,
    private val preferencesModule: PreferencesModule,
    private val databaseModule: DatabaseModule,
    private val apiModule: ApiModule,
    private val presenterModule: PresenterModule,
    private val mapperModule: MapperModule,
    private val dataModule2: DataModule,
    private val analyticsTest3: AnalyticsTest,
    private val dataModule3: DataModule,
    private val navigationModule: NavigationModule,
    private val daemonInstanceManager2: DaemonInstanceManager,
    private val repositoryModule2: RepositoryModule,
    private val analyticsModule: AnalyticsModule,
    private val repositoryModule3: RepositoryModule,
    private val presenterModule2: PresenterModule,
    private val presenterModule3: PresenterModule,
    private val schedulersModule: SchedulersModule,
    private val presenterModule4: PresenterModule,
    private val mapperModule2: MapperModule,
    private val interactorModule2: InteractorModule,
    private val analyticsTest4: AnalyticsTest,
    private val launchModule: ViewReflector,
    private val application: ScandinaviaApp
) : AppComponent2, AppComponentImpl {

    // Singletons of the graph.
    private val analyticsEventTracker by lazy { AnalyticsEventTrackerImpl() }
    private val navControllerHolder by lazy { NavControllerHolder() }
    private val appSchedulers by lazy { SchedulerProvider() }
    // The app's Gson (JsonProvider's case 0): the backend's dates come as yyyy-MM-dd'T'HH:mm:ss.
    private val gson by lazy { GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create() }
    // The chat event bus: one object for the producers (ChatEventBus) and the consumers (ChatEventBusConsumer);
    // NetworkModuleProvider's case makes EventRelay.
    private val chatEventBus by lazy { EventRelay() }
    // The global-story event bus (SwitchProvider2 kind 0); the home screen reads it as showGlobalStoryConsumer.
    private val globalStoryEventBus by lazy { BufferedPublisher() }
    // The app's resources (strings, colours, dimensions) for the mappers and screens.
    private val appResources by lazy { ContextResourceProvider(application) }
    // Stateless helpers that many screens take: one object each.
    private val firebaseTracker by lazy { FirebaseAnalyticsTracker(application) }
    private val exceptionMessages by lazy { ExceptionMessageMapper(appResources) }
    private val mediaStoreSaver by lazy { MediaStoreSaver(application) }
    private val obdProvider by lazy { ObdProvider() }
    private val bookingDestinations by lazy { BookingDestinationBuilder() }
    private val idlePageState by lazy { IdlePageStateFactory() }
    private val departmentMapper by lazy { DepartmentMapper() }
    private val medicalInfoMapper by lazy { MedicalInfoMapper3() }
    private val triggerValues by lazy { TriggerValuesKt() }
    private val questionnaireMapper by lazy { QuestionnaireMapper() }
    private val appointmentSurveyMapper by lazy { AppointmentMapper2() }
    private val distanceCalculator by lazy { DistanceCalculator() }
    private val connectionChecker by lazy { ConnectionChecker(application) }
    private val permissionChecker by lazy { ContextPermissionChecker(application) }

    private val contextProvider = Provider3<Context> { application }
    private val schedulersProvider = Provider3<AppointmentSourceProvider> { appSchedulers }
    private val eventTrackerProvider = Provider3<SessionService> { analyticsEventTracker }

    // Storage: the encrypted Room database and preferences, made once by EncryptedStorageFactory
    // (DataServiceProvider case 0, ProviderFactory9 case 1) over the key stores that
    // SwitchingProvider14 (default case), SwitchingProvider25 (case 1) and DashboardModelFactory make:
    // the User Key kept in files under the keystore's master key (DependencyFactory2 case 4, API 23+).
    private val directories by lazy { FilesDirProvider(application) }
    private val userKeyStorage by lazy { KeyStorage(directories, MasterKeyCipher(AndroidMasterKeyLoader(), MasterKeyFactory2())) }
    private val passphraseStore by lazy { PassphraseStore(directories, UserKeyAesCipher(userKeyStorage)) }
    private val encryptionKeysManager by lazy {
        EncryptionKeysManager(userKeyStorage, passphraseStore, InputKeyGenerator(), RandomKeyGenerator())
    }
    private val storage: RoomDatabaseHolder by lazy {
        EncryptedStorageFactory(appSchedulers, passphraseStore, PassphraseGenerator(), encryptionKeysManager)
            .createPhotoLoader(application)
    }

    // The token table's DAO (Room keeps one per database); the interceptors, the push repository and the download and image
    // requests read the session's token through it.
    private val tokenDao by lazy { PushTokenDaoImpl(storage.database) }

    // Network: the interceptor chain of InterceptorsClientProvider, the auth interceptor on top,
    // and Retrofit from NetworkModule's builder (NetworkClientProvider).
    private val endpointSettings by lazy { SettingsHolder(ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))) }
    private val baseClientBuilder = Provider3<OkHttpClient.Builder> {
        InterceptorsClientProvider(
            networkModule,
            Provider { NetworkErrorInterceptor(connectionChecker) },
            Provider { HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE } }, // NetworkModuleProvider case 1
            Provider { ApiUrlInterceptor(endpointSettings) },
            Provider { UserAgentSetInterceptor(UserAgentBuilder(Build.VERSION.RELEASE)) },
            Provider { RequestSigningInterceptor() },
            Provider { HeaderInterceptor(Placeholder15()) },
            Provider { networkModule.provideAppVersionLockErrorInterceptor(gson, navControllerHolder) }
        ).get() as OkHttpClient.Builder
    }
    private val retrofitBuilder = Provider3<Retrofit.Builder> { networkModule.provideRetrofitBuilder(gson, endpointSettings) }
    // The sign-in calls go without the session's token (AuthInterceptor needs the gateway itself).
    private val plainRetrofit: Retrofit by lazy {
        NetworkClientProvider(networkModule, retrofitBuilder, Provider3 { baseClientBuilder.get().build() }).get() as Retrofit
    }
    // The forced logout's handler (a refused token refresh); MainActivity hands it the nav controller. The logout
    // gateway is asked for at the logout (it is built over the signed-in Retrofit, whose client holds this handler).
    private val navigationHolder by lazy {
        NavigationHolder(appSchedulers, ForceLogoutUseCase(object : CompletableProvider {
            override fun invoke(forceUpdate: Boolean) = logoutGateway(forceUpdate)
        }))
    }
    private val retrofit: Retrofit by lazy {
        NetworkClientProvider(networkModule, retrofitBuilder, Provider3 {
            baseClientBuilder.get().addInterceptor(AuthInterceptor(loginGateway))
                .authenticator(networkModule.provideAuthenticator(navigationHolder, loginGateway)).build()
        }).get() as Retrofit
    }
    private val errorBodyConverter by lazy { ServiceProxyFactory(plainRetrofit) }

    // Sign-in state: LoginGatewayImpl over the token table and the authorizations counter.
    private val loginGateway: DoctorsRepository by lazy {
        AuthGatewayProvider(
            CoreUtils(),
            Provider3<ViewStateStore> { tokenDao },
            Provider3<MutableIntValue> { AuthorizationsCounter(storage.dataSource) },
            Provider3 { plainRetrofit.create(LoginApiService::class.java) },
            Provider3 { ApiResultMapper(errorBodyConverter, appResources) },
            Provider3 { RefreshAuthResponseMapper(errorBodyConverter) }
        ).get() as DoctorsRepository
    }
    private val loginGatewayProvider = Provider3<DoctorsRepository> { loginGateway }

    // Counters kept in preferences (ProviderFactory8 case 1).
    private val counterSourceProvider = Provider3<CounterSource> { SessionCounterDelegate(TelemedPrefs(storage.dataSource)) }

    // The stored PIN (SecureStorageProvider).
    private val pinCodeRepositoryProvider = Provider3<SearchStateProvider> {
        SecureStorageProvider(
            DownloadModule(),
            provider2<ExpandableFormView> { PinCodeSettingsImpl(storage.dataSource) },
            provider2<ResourcesManager> { appResources },
            provider2<EncryptionKeysManager> { encryptionKeysManager }
        ).get() as SearchStateProvider
    }

    // service-info (DependencyProvider3 case 2) and the remote config the launch waits on.
    private val serviceInfoUseCases by lazy {
        ServiceInfoUseCases(
            ServiceInfoGateway(
                retrofit.create(ServiceInfoApiService::class.java),
                ModelStore(RegistrationResultFactory(appResources)),
                PaymentSettingsMapper(errorBodyConverter, RegistrationResultFactory(appResources))
            )
        )
    }
    private val serviceInfoProvider = InstanceProvider<ServiceInfoUseCases> { serviceInfoUseCases }
    // Feature toggles (RegistrationDocumentsProvider's default case), kept in memory by ModelStoreImpl.
    private val featureToggles by lazy {
        FeatureTogglesRepository(retrofit.create(FeatureTogglesApiService::class.java), FeatureFlagsMapper(errorBodyConverter), ModelStoreImpl())
    }
    private val featureToggleUseCase by lazy { FeatureToggleUseCase(featureToggles) }
    // The remote config: one fetch, cached; its failure is only logged (ThrowableHandler case 2).
    private val remoteConfigHandler by lazy {
        RemoteConfigHandler().apply {
            val config = FirebaseRemoteConfig.getInstance()
            config.setConfigSettingsAsync(RemoteConfigHandler.SETTINGS)
            remoteConfig = config
            val cache = CompletableCache(Completable.create { emitter ->
                config.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchEmitter(emitter))
            })
            configCache = cache
            completionObserver = CallbackCompletableObserver(
                { error -> Timber.e(error, "Error during remote config initialization") }, Functions.EMPTY_ACTION
            ).also { cache.subscribe(it) }
        }
    }

    // The stores a logout clears (LogoutInteractorFactory's providers), one instance each.
    private val notificationsCountStorage by lazy { NotificationsRepository() }
    private val ehrStorage by lazy { EhrListStore() }
    private val selectedEhrIdStorage by lazy { SelectedEhrIdStorage() }
    private val cuprumBannerStorage by lazy { CuprumBannerCache() }
    // The EHR repository (EhrSettingsProvider's construction, with the constructor EhrRepositoryImpl has). Its
    // ehrSettingsChangeProducer (ChangeProducerProvider, no file) is called after a rename, link or e-mail change
    // ("refreshes"/"reloads" the EHR selector, say the merged branches that call it): it reloads the list into the
    // store, so the repository's state stream (ObserveEhrSettingsChangeUseCase) tells the observers of the change.
    private val ehrRepository: EhrRepository by lazy {
        EhrRepositoryImpl(
            appSchedulers, retrofit.create(EhrsApiService::class.java), EhrListMapper(errorBodyConverter),
            ehrStorage, selectedEhrIdStorage,
            EhrSettingsChangeProducer { ehrRepository.getEhrListFlow().subscribeOn(appSchedulers.io()).subscribe({}, {}) }
        )
    }
    // The notifications-count event bus: the screens that change a count produce on it (OnActionListener:
    // notificationsCountEventBusProducer), the home screen observes it (RefreshSource, through ObserveNotificationsCountUseCase).
    private val notificationsCountEventBus by lazy { RefreshSignal() }
    private val notificationsApi by lazy { retrofit.create(NotificationsApiService::class.java) }
    // The chat messages repository (FeatureProvider2 case 0): the stored messages (chat_messages) and the chat
    // API with its three response mappers (SwitchingProvider7 case 2); ChatsUpdater saves socket messages through it.
    private val chatMessagesRepository: NotificationsApi by lazy {
        ChatInteractor(
            ChatMessageAuthorMaps(), LocalIdGenerator(), ChatMessageMapper,
            ChatServices(
                retrofit.create(ChatMessagesApiService::class.java),
                SlotListMapper(errorBodyConverter, ChatMessageMapper),
                SendMessageToArchivedChatCall(errorBodyConverter, ChatMessageMapper),
                AppointmentListMapper(errorBodyConverter, ChatMessageMapper)
            ),
            storage.database.getChatDao(), DbScheduler(storage.database.queryExecutor)
        )
    }
    // The dynamic onboarding: its repository (ScreenDependencyProvider case 2's ingredients) and toggle gateway
    // (over the debug menu's onboarding flags, SwitchingProvider8 case 4), and the screens already shown (one
    // set for the whole app).
    private val onboardingToggleGateway by lazy { OnboardingToggleGateway(DebugOnboardingFlags(storage.dataSource)) }
    private val onboardingRepository: OnboardingRepository by lazy {
        OnboardingRepositoryImpl(
            retrofit.create(OnboardingDynamicApiService::class.java),
            OnboardingBannersLoader(errorBodyConverter, ValueHolder16(endpointSettings)),
            endpointSettings,
            onboardingToggleGateway
        )
    }
    private val onboardingScreenVisibility by lazy { OnboardingScreenVisibility() }
    // One app-wide object each: the survey screens tell the appointments list (and the dashboard) to update through the first;
    // the appointments list and the appointment detail share the list's loading state through the second.
    private val surveyListNeedUpdateStorage by lazy { SurveyListNeedUpdateStorage() }
    private val appointmentsListStateStorage by lazy { ProgressController() }
    // The survey event bus: the survey screens produce on it (ResultListener), MedicalResultEventDelegate observes it
    // (ItemProvider). One object for the whole app.
    private val surveyEventBus by lazy { SurveyEventBus() }
    // The appointments repository (AppointmentsRepositoryFactory's construction, in AppointmentsRepository3's constructor order): the
    // scheduled appointments API and its response mappers, the appointment attempts counter, the appointment PDFs' downloads. The
    // doctors' photo URLs come from DateTimeFormatter2Impl (formatTime(doctorId, ..) is the photo URL the mappers read).
    private val appointmentsRepository: AppointmentsRepository2 by lazy {
        val photoUrls = doctorPhotoUrls()
        AppointmentsRepository3(
            DateTimeFormatter(),
            DownloadCompleteObserver(application),
            directories,
            PollingTimeout(),
            retrofit.create(AppointmentsApiService::class.java),
            ErrorBodyMapper2(errorBodyConverter),
            AppointmentsListFutureResponseMapper(errorBodyConverter, photoUrls, questionnaireMapper),
            BannerVisibilityFilter(errorBodyConverter, photoUrls, questionnaireMapper),
            ScheduledAppointmentsMapper(errorBodyConverter, photoUrls, questionnaireMapper),
            AppointmentFullMapper(errorBodyConverter, DoctorListResponseMapper(errorBodyConverter, photoUrls), appointmentSurveyMapper),
            ResultErrorMapper(errorBodyConverter),
            AppointmentMapper3(errorBodyConverter, appointmentSurveyMapper),
            DataResponseMapper(errorBodyConverter),
            AppointmentsCounter(storage.dataSource),
            tokenDao,
            UserAgentBuilder(Build.VERSION.RELEASE),
            selectedEhrIdStorage,
            ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))
        )
    }
    // The logout gateway (LogoutInteractorFactory) behind the lock screen's logout and forced logout.
    private val logoutGateway: CompletableProvider by lazy {
        LogoutInteractorFactory(
            CoreUtils(),
            Provider3<ViewStateStore> { tokenDao },
            pinCodeRepositoryProvider,
            Provider3<PushErrorMapper> { storage.database.getFileDao() },
            Provider3 { retrofit.create(LogoutApiService::class.java) },
            Provider3<ItemsView> { notificationsCountStorage },
            Provider3<EhrRecordsStore> { ehrStorage },
            Provider3 { selectedEhrIdStorage },
            Provider3<PostcovidGateway> { PostcovidGatewayImpl(storage.dataSource) },
            Provider3<CuprumBannerCache2> { cuprumBannerStorage },
            Provider3<HeadacheFakeDoorGateway> { HeadacheFakeDoorResultGatewayImpl(storage.dataSource) },
            Provider3<MessageRepository> { storage.database.getChatDao() },
            Provider3<StateHandler> { ReferralsCounter(storage.dataSource) }
        ).get() as CompletableProvider
    }

    // The push workers' view of the graph (AppComponentImpl): the received-push analytics call goes to another
    // host, so it gets the Retrofit without the session's token; the push token goes through the signed-in one.
    override val retrofitProvider: Provider<Retrofit> = Provider { plainRetrofit }
    override fun pushRepository(): PushRepository =
        PushRepositoryImpl(tokenDao, retrofit.create(PushApiService::class.java), storage.database.getFileDao())

    // dagger.android: one injector factory per activity, fragment and service class that is reached.
    private val activityInjectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
        MainActivity::class.java to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<MainActivity> { MainActivityInjector() } }
    )
    private val fragmentInjectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
        LaunchFragment::class.java to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<LaunchFragment> { LaunchFragmentInjector() } },
        GuestLoginFragment::class.java to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<GuestLoginFragment> { GuestLoginInjector() } },
        TempPasswordChangeDialogFragment::class.java to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<TempPasswordChangeDialogFragment> { TempPasswordChangeInjector() } },
        RegistrationDocumentsSuccessFragment::class.java to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<RegistrationDocumentsSuccessFragment> { RegistrationDocumentsSuccessInjector() } },
        HomeFragment::class.java to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<HomeFragment> { HomeFragmentInjector() } },
        // The first-login onboarding that HomeFragment opens (OnboardingEvent.ShowOnboarding): the main EHR for its greeting.
        OnboardingFragment::class.java to injector<OnboardingFragment> {
            it.getMainEhrUseCase = GetMainEhrUseCase(ehrRepository)
            it.eventTracker = analyticsEventTracker
        },
        // The two suggestion dialogs only log their events.
        PinCodeSuggestionDialogFragment::class.java to injector<PinCodeSuggestionDialogFragment> { it.eventTracker = analyticsEventTracker },
        FingerprintSuggestionDialogFragment::class.java to injector<FingerprintSuggestionDialogFragment> { it.eventTracker = analyticsEventTracker },
        HeadacheFakeDoorFragment::class.java to injector<HeadacheFakeDoorFragment> { it.eventTracker = analyticsEventTracker },
        // The analytics surveys (the referral's "why prepare", the medicine info's) track their answers.
        ReferralWhyToPrepareAnalyticsSurveyFragment::class.java to injector<ReferralWhyToPrepareAnalyticsSurveyFragment> { it.eventTracker = analyticsEventTracker },
        MedicineInfoAnalyticsSurveyFragment::class.java to injector<MedicineInfoAnalyticsSurveyFragment> { it.eventTracker = analyticsEventTracker },
        // The make-appointment tab's root (ChoosePatientModule): the patient choice view model in the fragment's store, over
        // ChoosePatientTypeViewModelFactory (as ChoosePatientViewModelProvider builds it), and the event tracker.
        ChoosePatientFragment::class.java to injector<ChoosePatientFragment> {
            val isUserAuthorized = IsUserAuthorizedUseCaseFactory(loginGatewayProvider)
            val factory = ChoosePatientTypeViewModelFactory(
                InstanceProvider { appSchedulers },
                InstanceProvider { analyticsEventTracker },
                InstanceProvider {
                    zeroDataFactory()
                },
                InstanceProvider { SourceHolder(ehrRepository) },
                InstanceProvider { isUserAuthorized.get() },
                // The appointment attempts use cases (AppointmentAttemptsProvider case 0) over the appointments repository.
                InstanceProvider { ReceiptsSingleFactory(HasAppointmentAttemptsUseCase(appointmentsRepository), IncreaseAttemptsUseCase(appointmentsRepository)) },
                InstanceProvider { ObserveEhrSettingsChangeUseCase(ehrRepository) },
                serviceInfoProvider,
                InstanceProvider { featureToggleUseCase },
                InstanceProvider { ClinicAnalytics(ABTestingProvider(remoteConfigHandler)) },
                InstanceProvider { ServiceNameResolver(obdProvider) },
                // The announcement banner (DependencyProvider4 case 0: its repository over the banner API and the stored banner).
                AnnouncementBannerUseCase(
                    AnnouncementBannerRepositoryImpl(
                        retrofit.create(AnnouncementBannerApiService::class.java), OnboardingBannerSource(storage.dataSource), BannerMapper(errorBodyConverter)
                    ),
                    isUserAuthorized.get(),
                    appSchedulers
                ),
                onboardingDelegate(),
                // The app rating (DependencyProvider4 case 1): the main EHR's e-mail for the feedback form, and the feedback send.
                AppRatingViewModelDelegate(
                    appSchedulers,
                    exceptionMessages,
                    GetNonNullMainEhrUseCase(ehrRepository),
                    SendAppRatingFeedbackUseCase(
                        AppRatingFeedbackRepository(retrofit.create(AppRatingFeedbackApiService::class.java), ErrorResultMapper(errorBodyConverter))
                    )
                )
            )
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(ChoosePatientTypeViewModel::class, factory)
            }.build())[ChoosePatientTypeViewModel::class.java]
            it.eventTracker = analyticsEventTracker
        },
        // Its covid info dialog: the resources its instruction cells are built from.
        CovidInfoDialogFragment::class.java to injector<CovidInfoDialogFragment> { it.cellsBuilder = InstructionCellsBuilder(appResources) },
        AppointmentQuestionnaireResultFragment::class.java to Provider<AndroidInjector.Factory<*>> {
            AndroidInjector.Factory<AppointmentQuestionnaireResultFragment> { QuestionnaireResultInjector() }
        },
        // AnxietyTestQuestionsFactory case 0: the questions' view model over the event tracker, kept in the fragment's store.
        AnxietyTestQuestionsFragment::class.java to injector<AnxietyTestQuestionsFragment> {
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(CountingEventTracker::class) { params -> CountingTrackerFactory(analyticsEventTracker)(params as OrderedParams) }
            }.build())[CountingEventTracker::class.java]
            it.resourcesManager = appResources
        },
        AnxietyTestResultsStepFragment::class.java to injector<AnxietyTestResultsStepFragment> {
            it.viewModel = AnxietyTestResultsStepModule.provideEventTrackingDelegate(it, analyticsEventTracker)
            it.resourcesManager = appResources
            it.bookingDestinationBuilderFactory = Provider { bookingDestinations }
        },
        // The hearing and vision test steps: a view model over the event tracker, and the resources.
        HearingTestQuestionsFragment::class.java to injector<HearingTestQuestionsFragment> {
            it.viewModel = HearingTestQuestionsModule.provideHearingTestQuestionsViewModel(it, analyticsEventTracker)
            it.resourcesManager = appResources
        },
        VisionTestFirstStepInfoFragment::class.java to injector<VisionTestFirstStepInfoFragment> {
            it.viewModel = VisionTestFirstStepInfoModule.provideViewModel(it, analyticsEventTracker)
        },
        VisionTestFirstStepFragment::class.java to injector<VisionTestFirstStepFragment> {
            it.viewModel = VisionTestFirstStepModule.provideFirstStepViewModel(it, analyticsEventTracker)
            it.resourcesManager = appResources
        },
        VisionTestSecondStepInfoFragment::class.java to injector<VisionTestSecondStepInfoFragment> {
            it.viewModel = VisionTestSecondStepInfoModule.provideVisionTestSecondStepInfoViewModel(it, analyticsEventTracker)
        },
        VisionTestSecondStepFragment::class.java to injector<VisionTestSecondStepFragment> {
            it.viewModel = VisionTestSecondStepModule.provideViewModel(it, analyticsEventTracker)
            it.resourcesManager = appResources
        },
        VisionTestThirdStepInfoFragment::class.java to injector<VisionTestThirdStepInfoFragment> {
            it.viewModel = VisionTestThirdStepInfoModule.provideEventTrackingHolder(it, analyticsEventTracker)
        },
        VisionTestThirdStepFragment::class.java to injector<VisionTestThirdStepFragment> {
            it.viewModel = VisionTestThirdStepModule.provideThirdStepViewModel(it, analyticsEventTracker)
            it.resourcesManager = appResources
        },
        HearingTestResultsStepFragment::class.java to injector<HearingTestResultsStepFragment> {
            it.viewModel = HearingTestResultsStepModule.provideHearingTestResultsStepViewModel(it, analyticsEventTracker)
            it.bookingDestinationBuilderFactory = InstanceProvider { bookingDestinations }
            it.resourcesManager = appResources
        },
        VisionTestResultsStepFragment::class.java to injector<VisionTestResultsStepFragment> {
            it.viewModel = VisionTestResultsStepModule.provideViewModel(it, analyticsEventTracker)
            it.bookingDestinationBuilderFactory = InstanceProvider { bookingDestinations }
            it.resourcesManager = appResources
        },
        // ChangePinCodeViewModelProvider: the change-PIN view model over the stored PIN (AppDependencyProvider
        // makes MessageSourceHolder from the PIN gateway), in the fragment's store.
        ChangePinCodeFragment::class.java to injector<ChangePinCodeFragment> {
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(PinCodeViewModel3::class, ChangePinCodeViewModelFactory(
                    schedulersProvider,
                    Provider3<ResourceProvider> { appResources },
                    Provider3 { MessageSourceHolder(pinCodeRepositoryProvider.get()) },
                    Provider3 { PinHasher },
                    Provider3 { PayloadHolder2(pinCodeRepositoryProvider.get()) },
                    GetCurrentPinCodeUseCaseFactory(pinCodeRepositoryProvider)
                ))
            }.build())[PinCodeViewModel3::class.java]
        },
        // LockScreenViewModelProvider: the lock screen's PIN view model over the logout gateway and the stored PIN
        // (LockScreenModule's initializer), in the fragment's store.
        LockScreenFragment::class.java to injector<LockScreenFragment> {
            it.viewModel = LockScreenViewModelProvider(
                ViewReflector(),
                schedulersProvider,
                Provider3 { it },
                Provider3 { LogoutUseCase(logoutGateway) },
                Provider3<ResourceProvider> { appResources },
                eventTrackerProvider,
                Provider3 { ForceLogoutUseCase(logoutGateway) },
                Provider3 { FingerprintFlowFactory() },
                Provider3 { PinHasher },
                Provider3 { PayloadHolder2(pinCodeRepositoryProvider.get()) },
                GetCurrentPinCodeUseCaseFactory(pinCodeRepositoryProvider),
                IsUserAuthorizedUseCaseFactory(loginGatewayProvider),
                Provider3 { ReferenceHolder3(pinCodeRepositoryProvider.get()) }
            ).get() as PinCodeViewModel
        },
        // PasswordRecoveryModule's view model over the recovery repository (step 1 sent without the session's token).
        PasswordRecoveryFragment::class.java to injector<PasswordRecoveryFragment> {
            it.viewModel = PasswordRecoveryModule.providePasswordRecoveryViewModel(
                ViewUtils(),
                schedulersProvider,
                it,
                eventTrackerProvider,
                Provider3 { exceptionMessages },
                Provider3 { obdProvider },
                Provider3 {
                    ViewStateHolder(DecisionRepositoryImpl(
                        tokenDao,
                        plainRetrofit.create(PasswordRecoveryApiService::class.java),
                        ApiResultMapper(errorBodyConverter, appResources),
                        ResultMapper2(errorBodyConverter)
                    ))
                },
                DateParser()
            )
        },
        // PasswordRecoverySmsCodeModule's view model: steps 2 and 3 of the recovery over the same kind of repository.
        PasswordRecoverySmsCodeDialogFragment::class.java to injector<PasswordRecoverySmsCodeDialogFragment> {
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                val factory = PasswordRecoverySmsCodeViewModelFactory(
                    schedulersProvider,
                    Provider3<ResourceProvider> { appResources },
                    Provider3 {
                        SubmitSmsCodeUseCase(DecisionRepositoryImpl(
                            tokenDao,
                            plainRetrofit.create(PasswordRecoveryApiService::class.java),
                            ApiResultMapper(errorBodyConverter, appResources),
                            ResultMapper2(errorBodyConverter)
                        ))
                    },
                    Provider3 { ScreenHolder(appResources) },
                    Provider3<EventTracker> { analyticsEventTracker },
                    it
                )
                addInitializer(PasswordRecoverySmsCodeViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[PasswordRecoverySmsCodeViewModel::class.java]
        },
        // RegistrationTypeViewModelProvider: the registration-type list and its VPN warning (TimedAutoRefresh over
        // ConnectionChecker, as SwitchSupplier builds it; nothing names this screen's refresh-on-start flag: on).
        RegistrationTypeFragment::class.java to injector<RegistrationTypeFragment> {
            it.viewModel = RegistrationTypeViewModelProvider.provideViewModel(
                GatewayModule(), it, OptionalDecisionMapper.INSTANCE,
                AppTextSource(ServiceInfoHolder(serviceInfoUseCases)), appSchedulers,
                TimedAutoRefresh(appSchedulers, connectionChecker, true)
            )
        },
        // RegistrationModule's view model: step 1 of the registration (RegistrationRepository), in the fragment's store;
        // GatewayProvider5's default case makes the TariffHolder over the counters.
        RegistrationFragment::class.java to injector<RegistrationFragment> {
            it.viewModel = RegistrationModule.provideRegistrationViewModel(
                SpannableHelper.INSTANCE,
                Provider3 { appSchedulers },
                it,
                RegistrationUseCase(registrationRepository()),
                Provider3<EventTracker> { analyticsEventTracker },
                Provider3 { exceptionMessages },
                Provider3 { obdProvider },
                GatewayProvider5(AnxietyTestDataModule(), counterSourceProvider, 2),
                DateParser(),
                AppTextSource(ServiceInfoHolder(serviceInfoUseCases))
            )
        },
        // RegistrationSmsProvider's view model: step 2 (the SMS code) over the same repository, for the dialog's arguments.
        RegistrationSmsCodeDialogFragment::class.java to injector<RegistrationSmsCodeDialogFragment> {
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                val factory = RegistrationSmsViewModelCreator(
                    Provider3 { RegistrationSmsCodeArgsSupplier(it, it).currentValue()!! },
                    schedulersProvider,
                    eventTrackerProvider,
                    appResources,
                    RegistrationStep2UseCase(registrationRepository())
                )
                addInitializer(RegistrationViewModel3::class) { params -> factory(params as OrderedParams) }
            }.build())[RegistrationViewModel3::class.java]
        },
        // EsiaRegistrationViewModelProvider's view model (ProvideViewModel): the ESIA page URL and the registration request
        // over EsiaRegistrationApi (signed out, so without the session's token), the contact centre's contacts for its error view.
        EsiaRegistrationFragment::class.java to injector<EsiaRegistrationFragment> {
            val esiaApi = EsiaRegistrationApi(
                plainRetrofit.create(EsiaApiService::class.java),
                EsiaAuthorizationUrlMapper(errorBodyConverter),
                EsiaErrorMapper(errorBodyConverter),
                endpointSettings
            )
            it.viewModel = EsiaRegistrationViewModelProvider.provideViewModel(
                EsiaRegistrationModule(),
                Provider<AppointmentSourceProvider> { appSchedulers },
                it,
                Provider { AuthorizationUseCase(esiaApi) },
                Provider { AppointmentRegistrationRequestUseCase(esiaApi) },
                Provider { serviceInfoUseCases },
                Provider { ServiceNameResolver(obdProvider) },
                Provider { exceptionMessages },
                AppTextSource(ServiceInfoHolder(serviceInfoUseCases))
            )
        },
        // AchievementsReferralsModule's view model (ModuleInstanceProvider2 case 1) over the dialog's arguments (ArgumentsGetter),
        // and the achievement images (AnxietyTestQuestionsFactory's default case: AchievementImageLoader over the API URL and Glide URL builders).
        AchievementsReferralsFragment::class.java to injector<AchievementsReferralsFragment> {
            it.viewModel = AchievementsReferralsModule.provideViewModel(ArgumentsGetter(it, it)(), it, analyticsEventTracker)
            it.imageDelegate = AchievementImageLoader(
                ApiUrlBuilder(ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))),
                glideUrlBuilder()
            )
        },
        // The summary tab's root: SummaryModule's view model over the EHR selector (ScreenDependenciesProvider's
        // EhrSelectorViewModel, its arguments in the constructor's order) and the summary repository
        // (RecommendationProvider's SummaryAttachmentStore); CellsBuilderProvider's SummaryCellsBuilder; the file downloads
        // (SwitchingProvider.5's default case over DependencyProvider3's download view model).
        SummaryFragment::class.java to injector<SummaryFragment> {
            val resources = appResources
            it.viewModel = SummaryModule.provideResultsViewModel(
                it,
                provider2<EventTracker> { analyticsEventTracker },
                provider2 {
                    GetSummaryUseCase(SummaryAttachmentStore(
                        selectedEhrIdStorage,
                        retrofit.create(SummaryApiService::class.java),
                        ErrorResponseHandler(errorBodyConverter),
                        ErrorResultAdapter(errorBodyConverter),
                        AttachmentListMapper(errorBodyConverter),
                        AppointmentSummaryMapper(errorBodyConverter, SummarySectionTypeMapper)
                    ))
                },
                provider2<PagedEhrDelegate> {
                    ehrSelectorViewModel(resources)
                },
                appSchedulers,
                featureToggleUseCase,
                provider2 { SummaryCellsBuilder(DateTimeFormatter(), resources) },
                // HomeFragmentInjector's OnboardingDelegate (SwitchingProvider10's default case).
                onboardingDelegate()
            )
            it.fileDownloader = DownloadFileFragmentDelegate(it, downloadDelegate())
        },
        // The visits tab's root: AppointmentsListViewModelCreator's view model over AppointmentsListDelegate (the EHR selector as in
        // SummaryFragment's entry; future and past lists both over the app's
        // appointmentsRepository) and HomeFragmentInjector's OnboardingDelegate.
        AppointmentsListFragment::class.java to injector<AppointmentsListFragment> { fragment ->
            val resources = appResources
            val appointments = AppointmentsRepositoryImpl(appointmentsRepository)
            // The future tab's source: the future fetch (loadAppointments), as the first commit's ScheduledAppointmentsInteractorImpl.
            val futureAppointments = object : AppointmentsRepository {
                override fun fetchAppointments(query: String, page: Int, sortType: AppointmentsListSortType) =
                    appointmentsRepository.loadAppointments(query, page, sortType) as Single<AppointmentsState>
            }
            val factory = AppointmentsListViewModelCreator(
                provider2 {
                    // The list's EHR selector adds the future/past tab cell, read from the tab store the delegate loads by.
                    val tabs = TabSelectionStore()
                    AppointmentsListDelegate(
                        analyticsEventTracker,
                        ExtendedRecommendationsList(
                            zeroDataFactory(), ExceptionMessageMapper(resources), idlePageState, featureToggleUseCase, appSchedulers,
                            resources, SourceHolder(ehrRepository), ValueHolder35(ehrRepository), EhrSelectorBuilder(),
                            GetSelectedEhrIdUseCase(ehrRepository), EhrIdSource(ehrRepository), ObserveEhrSettingsChangeUseCase(ehrRepository),
                            tabs
                        ),
                        tabs,
                        resources,
                        futureAppointments,
                        appointments,
                        lazy { AppointmentsListDateTimeBuilderImpl(DateTimeFormatter(), resources) },
                        IsResumedSessionUseCase(TelemedPrefs(storage.dataSource)),
                        GetTelemedAllConsultationsResumedFactory(counterSourceProvider).get(),
                        PagedInfectionsProvider(ehrRepository)
                    )
                },
                provider2 { serviceInfoUseCases },
                provider2 { ServiceNameResolver(obdProvider) },
                AppointmentsListArgsProvider(fragment, fragment).currentValue(),
                appSchedulers,
                onboardingDelegate(),
                surveyListNeedUpdateStorage,
                appointmentsListStateStorage
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AppointmentsViewModel2::class) { params -> factory(params as OrderedParams) }
            }.build())[AppointmentsViewModel2::class.java]
            fragment.schedulers = appSchedulers
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        },
        // AddMedCardModule's view model (AddMedCardViewModelProvider: the initializer ProvideAddMedCardViewModel in the
        // fragment's store) over the main EHR and the last known e-mail of the EHR repository.
        // (The provider only checks its module for null.)
        AddMedCardFragment::class.java to injector<AddMedCardFragment> {
            it.viewModel = AddMedCardViewModelProvider(
                Any(),
                Provider { appSchedulers },
                Provider { it },
                Provider { analyticsEventTracker },
                Provider { exceptionMessages },
                Provider { DateParser() },
                Provider { GetLastKnownUserEmailUseCase(ehrRepository) },
                Provider { GetMainEhrUseCase(ehrRepository) }
            ).get() as MainEhrViewModel
        },
        // DepositDetailsModule's view model (SearchOrDepositDetailsViewModelProvider case 1): the deposit's download URL, the
        // selected EHR as live data; the file downloads (ArgumentsProvider's default case).
        DepositDetailsFragment::class.java to Provider<AndroidInjector.Factory<*>> {
            object : DepositDetailsFragmentInjector() {
                private lateinit var fragment: DepositDetailsFragment
                override fun seedInstance(instance: DepositDetailsFragment) { fragment = instance }
                override fun build() = AndroidInjector<DepositDetailsFragment> {
                    it.viewModel = DepositDetailsModule.provideViewModel(
                        it,
                        ApiUrlBuilder(ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))),
                        SelectedEhrLiveDataProvider(GetSelectedEhrUseCase(ehrRepository), appSchedulers),
                        analyticsEventTracker
                    )
                    it.fileDownloader = DownloadFileFragmentDelegate(it, downloadDelegate())
                }
            }
        },
        AboutAppFragment::class.java to injector<AboutAppFragment> {
            it.schedulers = appSchedulers
            it.appConfig = ServiceNameResolver(obdProvider)
            it.serviceInfoUseCases = serviceInfoUseCases
            it.eventTracker = analyticsEventTracker
        },
        // CreatePinCodeProvider case 0: the create-PIN view model (PinCodeViewModelCreator, the module's slots in its order:
        // the PIN store's save use case, the fingerprint manager, the screen's arguments, the encoder, the PIN settings).
        CreatePinCodeFragment::class.java to injector<CreatePinCodeFragment> { fragment ->
            val factory = PinCodeViewModelCreator(
                schedulersProvider,
                eventTrackerProvider,
                Provider3<ResourceProvider> { appResources },
                Provider3 { MessageSourceHolder(pinCodeRepositoryProvider.get()) },
                Provider3 { FingerprintFlowFactory() },
                Provider3 { PinCodeArgsProvider(fragment, fragment).currentValue() as CreatePinCodeArguments },
                Provider3 { PinHasher },
                Provider3 { PayloadHolder2(pinCodeRepositoryProvider.get()) }
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(CreatePinCodeViewModel::class) { params -> factory(params) }
            }.build())[CreatePinCodeViewModel::class.java]
        },
        // SmsCodeScreenProvider case 0: the change-password SMS step over the password gateway (ModuleProviderFactory
        // case 2's ConfirmPasswordChangeUseCase over PasswordChangeRepositoryImpl; signed in, so with the session's token).
        // In case 0 the provider's schedulers slot yields the dialog and its fragment slot the schedulers.
        PasswordChangeSmsCodeDialogFragment::class.java to injector<PasswordChangeSmsCodeDialogFragment> { fragment ->
            fragment.viewModel = SmsCodeScreenProvider(
                BundleFactory,
                schedulersProvider,
                Provider3 { fragment },
                Provider3 { PasswordChangeSmsCodeArgsGetter(fragment, fragment).currentValue() },
                Provider3 {
                    ConfirmPasswordChangeUseCase(PasswordChangeRepositoryImpl(
                        tokenDao,
                        retrofit.create(PasswordChangeApiService::class.java),
                        ApiResultMapper(errorBodyConverter, appResources),
                        ErrorBodyMapper(errorBodyConverter)
                    ))
                },
                0
            ).get() as ChangePasswordViewModel
        },
        // The booking chain's categories step (ChooseAppointmentCategoriesProvider case 0): its view model in the fragment's
        // store, over the booking modes (ProviderFactory2 case 0 over BookingModeFetcher, as DelegateFactory2 builds it).
        ChooseAppointmentCategoriesFragment::class.java to injector<ChooseAppointmentCategoriesFragment> {
            val factory = ChooseAppointmentCategoriesViewModelFactory(
                analyticsEventTracker,
                IsUserAuthorizedUseCaseFactory(loginGatewayProvider).get(),
                appSchedulers,
                NoOpMarkerTwo(),
                StateWrapper(BookingModeFetcher(retrofit.create(BookingModeApiService::class.java), BookingModeMapper(errorBodyConverter))),
                zeroDataFactory(),
                featureToggleUseCase
            )
            it.categoriesViewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(ChooseAppointmentCategoriesViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[ChooseAppointmentCategoriesViewModel::class.java]
        },
        // The guest screen's view model (GuestViewModelProvider), which loads the announcement banner into its storage.
        GuestFragment::class.java to injector<GuestFragment> {
            GuestViewModelProvider(ViewReflector(), Provider3 { it }, Provider3<ParamsSource> {
                AnnouncementBannerRepositoryImpl(
                    retrofit.create(AnnouncementBannerApiService::class.java), OnboardingBannerSource(storage.dataSource), BannerMapper(errorBodyConverter)
                )
            }, schedulersProvider).get()
        },
        // The announcement banner dialog (opened by the make-appointment tab's root): the stored banner, as ChoosePatientFragment's
        // entry builds its repository.
        AnnouncementsBannerFragment::class.java to injector<AnnouncementsBannerFragment> {
            it.getAnnouncementBannerUseCases = AnnouncementBannerUseCases(AnnouncementBannerRepositoryImpl(
                retrofit.create(AnnouncementBannerApiService::class.java), OnboardingBannerSource(storage.dataSource), BannerMapper(errorBodyConverter)
            ))
        },
        // The booking chain's schedule step (ScheduleViewModelFactory: ScheduleViewModelCreator's view model in the fragment's
        // store). The search params (AppointmentSearchParams2) are read from the screen's arguments as DependencyProvider's case 0
        // reads them, each source over one ScheduleRepository2 (the schedule API and its mappers); the main and the extended list
        // get a RecommendationsPresenter each (ScreenStateProvider); the default dates range is SwitchingInstanceProvider's case 1;
        // ExtendedSearchParameters as SwitchingProvider17's case 0 builds it; the department by id from the departments
        // repository (DepartmentListProvider), the user's location from the location client's last location.
        ScheduleFragment::class.java to injector<ScheduleFragment> { fragment ->
            val args = ScheduleArgsGetter(fragment, fragment)()
            val resources = appResources
            val schedule = ScheduleRepository2(
                retrofit.create(ScheduleApiService::class.java),
                DoctorScheduleMapper(resources, errorBodyConverter, doctorPhotoUrls()),
                DoctorScheduleMapper2(resources, errorBodyConverter, doctorPhotoUrls()),
                AvailableDatesMapper(errorBodyConverter),
                AvailableDateMapper(errorBodyConverter)
            )
            val extendedSearch = ExtendedSearchParameters(
                args.doctorData.selectedDoctorId, args.mode, args.movingAppointment != null, args.clinicData, args.availableClinicIds
            )
            val searchParams = AppointmentSearchParams2(
                args.patientData.id, args.doctorData.selectedDoctorId, args.clinicData.clinicId,
                if (extendedSearch.isEnabled()) args.availableClinicIds else emptyList(),
                args.patientData.patientType, args.doctorData.selectedDoctorSpeciality, args.appointmentType,
                args.scheduleDatesRangeData?.timeFrom, args.scheduleDatesRangeData?.timeTo, args.isLoyaltyMember,
                GetScheduleByEhrUseCase(args.mode, schedule), GetScheduleByDoctorTypeUseCase(args.mode, schedule),
                AppointmentCategoryMode2(args.mode, schedule), CategorizedAppointment(args.mode, schedule), ValueHolder22(schedule)
            )
            val defaultDatesRange = ScheduleDatesRangeData(
                DateModel(ViewUtils2.getStartOfDay().timeInMillis),
                DateModel(ViewUtils2.getStartOfDay().apply { add(Calendar.MONTH, 6) }.timeInMillis),
                null, null
            )
            // A chosen clinic can be changed from the list's end (as the adapter's last flag says).
            val listPresenter = provider2 {
                RecommendationsPresenter(
                    appSchedulers,
                    ChangeDoctorZeroData(
                        application, appSchedulers, analyticsEventTracker, ServiceNameResolver(obdProvider), serviceInfoUseCases,
                        args.clinicData.clinicId != null
                    ),
                    ExceptionMessageMapper(resources),
                    idlePageState
                )
            }
            val departments = DepartmentListHolder(
                retrofit.create(DepartmentApiService::class.java),
                DepartmentListConverter(departmentMapper, errorBodyConverter),
                DepartmentResponseMapper(departmentMapper, errorBodyConverter)
            )
            val factory = ScheduleViewModelCreator(
                provider2 { args },
                provider2 { appSchedulers },
                provider2 { analyticsEventTracker },
                listPresenter,
                provider2 { defaultDatesRange },
                provider2 { searchParams },
                provider2 { ScheduleDoctorCellsBuilder(DateTimeFormatter()) },
                provider2 { MonthBuilder(args.scheduleDatesRangeData ?: defaultDatesRange, DateTimeFormatter()) },
                listPresenter,
                provider2 { DateTimeFormatter() },
                provider2 { extendedSearch },
                provider2 { DepartmentsMapArgumentsFactory },
                provider2 { GetDepartmentUseCase(departments) },
                provider2 { StateHolder15(LastLocationRepository(LocationClientHolder(application))) },
                firebaseTracker,
                ClinicAnalytics(ABTestingProvider(remoteConfigHandler)),
                DistanceToDepartmentUseCase(distanceCalculator)
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ScheduleViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[ScheduleViewModel::class.java]
            fragment.schedulers = appSchedulers
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            val bonusInfo = StorageHolder(BonusInfoPreference(storage.dataSource))
            fragment.isShowBonusInfoUseCase = IsShowBonusInfoUseCase(bonusInfo)
            fragment.setIsShowBonusInfoUseCase = SetIsShowBonusInfoUseCase(bonusInfo)
        },
        // ConfirmAppointmentSmsCodeModule's view model over the dialog's arguments; its confirmation use cases (AppointmentSmsCodeViewModelFactory's
        // AppointmentBookingParams2, GatewayProvider2/6 case 0) over one AppointmentConfirmationService, the move over appointmentsRepository.
        ConfirmAppointmentSmsCodeDialogFragment::class.java to injector<ConfirmAppointmentSmsCodeDialogFragment> {
            val args = Provider3 { ConfirmSmsCodeArgsSupplier(it, it).currentValue() as ConfirmAppointmentSmsCodeDialogArguments }
            it.viewModel = ConfirmAppointmentSmsCodeModule.provideConfirmSmsViewModel(
                schedulersProvider,
                eventTrackerProvider,
                it,
                args,
                Provider3 {
                    val a = args.get()
                    val confirmation = appointmentConfirmationService()
                    AppointmentBookingParams2(
                        a.appointmentId, a.referenceCode, a.mode, a.doctorId, a.doctorSpeciality, a.appointmentDateTime,
                        DateTimeHelper(confirmation), AppointmentsPresenter(appointmentsRepository), ConfirmStep2UseCase(confirmation),
                        StateHolder11(confirmation), ConfirmInOneStepUseCase(confirmation), IsUserAuthorizedUseCaseFactory(loginGatewayProvider).get()
                    )
                },
                Provider3<ResourceProvider> { appResources },
                serviceInfoProvider,
                Provider3 { CounterSourceValueHolder(counterSourceProvider.get()) }
            )
        },
        // The chat list (ChatListViewModelFactory/ChatListViewModelProvider): its view model in the fragment's store over the
        // chats' repository (ChatListProvider: ChatMessageRepository over the chat API, the selected EHR and
        // SwitchingProvider6's DoctorSpecialitiesMapper), the EHR selector as in SummaryFragment's entry, the chat event bus,
        // and one survey-block gateway (ModuleProviderSwitch case 1 over ProviderFactory2 case 6's ChatSurveyStorageImpl) for
        // both survey use cases (DependencyProvider6 case 1, DistanceUseCaseProvider). Doctors' photo URLs as in appointmentsRepository.
        ChatListFragment::class.java to injector<ChatListFragment> { fragment ->
            val resources = appResources
            val surveyBlockGateway = ChatSurveyGateway(ChatSurveyStorageImpl(storage.dataSource))
            val factory = ChatListViewModelProvider(
                provider2 { appSchedulers },
                provider2 { DateTimeFormatHolder(DateTimeFormatter(), resources) },
                provider2 {
                    ChatListUseCase(ChatMessageRepository(
                        retrofit.create(ChatApiService::class.java),
                        selectedEhrIdStorage,
                        DoctorSpecialitiesMapper(errorBodyConverter, triggerValues)
                    ))
                },
                ehrSelectorViewModel(resources),
                chatEventBus,
                GatewayRepository2(surveyBlockGateway),
                MakeSurveyShownUseCase(surveyBlockGateway),
                analyticsEventTracker,
                onboardingDelegate()
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ChatListViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[ChatListViewModel::class.java]
            fragment.doctorPhotoUrlResolver = doctorPhotoUrls()
            fragment.glideUrlBuilder = glideUrlBuilder()
            fragment.bookingDestinationBuilderFactory = Provider { bookingDestinations }
        },
        // ConfirmAppointmentModule's view model (ConfirmAppointmentViewModelFunction) over the screen's arguments; its booking use cases
        // as AppointmentBookingParamsProvider builds AppointmentBookingParams2 from the arguments, over one AppointmentConfirmationService,
        // the move over appointmentsRepository; the doctor photo as the other booking screens load it.
        ConfirmAppointmentFragment::class.java to injector<ConfirmAppointmentFragment> { fragment ->
            fragment.appointmentsListStateStorage = appointmentsListStateStorage
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.moveAppointmentFragmentResult = MoveAppointmentFragmentResult
            val function = ConfirmAppointmentViewModelFunction(
                Provider { fragment.confirmArguments },
                Provider<AppointmentSourceProvider> { appSchedulers },
                Provider<SessionService> { analyticsEventTracker },
                Provider { zeroDataFactory() },
                Provider<ResourceProvider> { appResources },
                Provider { obdProvider },
                Provider {
                    val a = fragment.confirmArguments
                    val confirmation = appointmentConfirmationService()
                    // The slot's schedule (scheduleData.id) first, its appointment type (scheduleData.doctorId) fourth: the booking
                    // request sends them as scheduleId and appointmentTypeId.
                    AppointmentBookingParams2(
                        a.scheduleData.id, a.appointmentType.title, a.mode, a.scheduleData.doctorId, a.doctorData.selectedDoctorSpeciality,
                        DateTimeModel(a.scheduleData.slotId), DateTimeHelper(confirmation), AppointmentsPresenter(appointmentsRepository),
                        ConfirmStep2UseCase(confirmation), StateHolder11(confirmation), ConfirmInOneStepUseCase(confirmation), IsUserAuthorizedUseCaseFactory(loginGatewayProvider).get()
                    )
                },
                Provider { CounterSourceValueHolder(counterSourceProvider.get()) },
                serviceInfoUseCases,
                DateParser(),
                ConfirmAppointmentCellsBuilder(DateTimeFormatter(), appResources),
                firebaseTracker
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AppointmentEventHandler::class) { params -> function(params as OrderedParams) as AppointmentEventHandler }
            }.build())[AppointmentEventHandler::class.java]
        },
        // The summary attachment list (SummaryAttachmentListViewModelProvider: SummaryAttachmentListViewModelFactory's view model in
        // the fragment's store) over the summary repository as in SummaryFragment's entry (its attachments of the selected EHR through
        // SummaryDocumentsSource), the attachment cells (UploadDocumentsMapper), the attachments' URLs; the file downloads.
        SummaryAttachmentListFragment::class.java to injector<SummaryAttachmentListFragment> {
            val resources = appResources
            val factory = SummaryAttachmentListViewModelFactory(
                provider2 { appSchedulers },
                provider2<ResourceProvider> { resources },
                provider2<EventTracker> { analyticsEventTracker },
                provider2 { ValueHolder23(summaryAttachmentRepository()) },
                provider2 { UploadDocumentsMapper(DateTimeFormatter(), resources) },
                provider2 { attachmentUrlProvider() },
                provider2<DocumentsSource> { SummaryDocumentsSource(summaryAttachmentRepository()) },
                ZeroDataFactoryProvider(serviceInfoProvider, schedulersProvider, Provider3 { ServiceNameResolver(obdProvider) }, contextProvider, eventTrackerProvider),
                selectedEhrIdStorage
            )
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(SummaryAttachmentListViewModel::class) { params -> factory(params) as SummaryAttachmentListViewModel }
            }.build())[SummaryAttachmentListViewModel::class.java]
            it.fileDownloader = DownloadFileFragmentDelegate(it, downloadDelegate())
        },
        // Its image preview: the attachment's URL and the signed Glide URL it is loaded with.
        SummaryAttachmentPreviewImageFragment::class.java to injector<SummaryAttachmentPreviewImageFragment> {
            it.photoDelegate = attachmentUrlProvider()
        },
        // The examinations list (ExaminationsListModule): its list delegate over the EHR selector as in SummaryFragment's entry and the
        // examinations gateway (ExaminationsFactory's construction), the sharing/download delegate over the same gateway, and the survey
        // event bus (surveyEventBus) that reloads the list after a survey is submitted.
        ExaminationsListFragment::class.java to injector<ExaminationsListFragment> {
            val resources = appResources
            val examinations = examinationsGateway()
            it.viewModel = ExaminationsListModule.provideExaminationsListViewModule(
                it,
                provider2 { DefaultAnalyticsEvents(appSchedulers, analyticsEventTracker, ObjectQueryImpl(examinations)) },
                provider2 {
                    ExaminationsListViewModelDelegate(
                        analyticsEventTracker, ehrSelectorViewModel(resources), resources, ScheduleFormatters(DateTimeFormatter()), GetExaminationsListUseCase(examinations)
                    )
                },
                MedicalResultEventDelegate(surveyEventBus, appSchedulers)
            )
        },
        // The appointment survey (AppointmentSurveyViewModelProvider: AppointmentsSurveyModule's view model in the fragment's store,
        // its arguments in SurveyOwner's order): the appointment over the appointments repository, the main EHR's patient type, the
        // survey's get/send use cases (surveyRepository()), the selected EHR id, the event tracker; the doctor's photo in its header.
        AppointmentSurveyFragment::class.java to injector<AppointmentSurveyFragment> { fragment ->
            val surveys = surveyRepository()
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(SurveyOwner::class) {
                    SurveyOwner(
                        zeroDataFactory(),
                        SurveyCellsHandler(),
                        appSchedulers,
                        surveyListNeedUpdateStorage,
                        SurveyArgumentsSupplier(fragment, fragment)() as AppointmentSurveyArguments,
                        analyticsEventTracker,
                        GetAppointmentUseCase(appointmentsRepository),
                        DateTimeLabelFormatter(DateTimeFormatter()),
                        PagedInfectionsProvider(ehrRepository),
                        surveys,
                        surveys,
                        GetSelectedEhrIdUseCase(ehrRepository)
                    )
                }
            }.build())[SurveyOwner::class.java]
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        },
        // The questionnaire before a visit (AppointmentQuestionnaireFillViewModelFactory, in the presenter's order): the survey of
        // the visit's trigger and the answers' send over the survey API after the session check (SurveyHost: the token store,
        // the survey and send mappers, the login gateway's check); the doctor's photo in its header.
        AppointmentQuestionnaireFillFragment::class.java to injector<AppointmentQuestionnaireFillFragment> { fragment ->
            fragment.viewModel = AppointmentQuestionnaireFillViewModelFactory(
                AppointmentOptionalMapper(),
                Provider3 { fragment },
                Provider3 { QuestionnaireArgumentsSupplier(fragment, fragment).currentValue() },
                Provider3 { appSchedulers },
                ZeroDataFactoryProvider(serviceInfoProvider, schedulersProvider, Provider3 { ServiceNameResolver(obdProvider) }, contextProvider, eventTrackerProvider),
                Provider3 { analyticsEventTracker },
                Provider3 { surveyListNeedUpdateStorage },
                SurveyCellsHandlerProvider(),
                Provider3 { AppointmentSurveyCellsBuilder() },
                Provider3 { DateTimeLabelFormatter(DateTimeFormatter()) },
                Provider3 {
                    SurveyHost(
                        tokenDao, retrofit.create(SurveyApiService::class.java), SurveyLoader(errorBodyConverter, SurveyConditionMapper),
                        ErrorMessageHandler(errorBodyConverter), IsUserAuthorizedUseCaseFactory(loginGatewayProvider).get()
                    )
                }
            ).get() as AppointmentQuestionnairePresenter
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        },
        // The visit's preparation (AppointmentPreparationModule: its view model over the event tracker and the screen's
        // arguments, kept in the fragment's store); the app's resources for its texts and its calendar event.
        AppointmentPreparationFragment::class.java to injector<AppointmentPreparationFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AppointmentFullCell::class) { params ->
                    AppointmentPreparationViewModelFunction(
                        object : Provider2<EventTracker> { override fun get() = analyticsEventTracker },
                        AppointmentPreparationArgsAction(fragment, fragment)() as AppointmentPreparationArguments
                    )(params as OrderedParams)
                }
            }.build())[AppointmentFullCell::class.java]
            fragment.resourcesManager = appResources
        },
        // The appointment survey's thanks screen (RecallOnSitesModule): its cells over the app's resources, for the sent bonus.
        RecallOnSitesFragment::class.java to injector<RecallOnSitesFragment> {
            it.viewModel = RecallOnSitesModule.provideRecallOnSitesViewModel(RecallOnSitesCellBuilder(appResources), it)
        },
        // The chat's survey (ChatSurveyViewModelFactory/ChatSurveyPresenterFactory, in ChatSurveyPresenter's order): the chat's
        // details over the conversation API (ChatConversationDataSource with DashboardMapper, doctors' photo URLs as
        // appointmentsRepository reads them), the survey's get/send use cases, the selected EHR and its id, the event tracker.
        ChatSurveyFragment::class.java to injector<ChatSurveyFragment> { fragment ->
            val surveys = surveyRepository()
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ChatSurveyPresenter::class) {
                    ChatSurveyPresenter(
                        zeroDataFactory(),
                        SurveyCellsHandler(),
                        appSchedulers,
                        surveyListNeedUpdateStorage,
                        ChatSurveyArgsSupplier(fragment, fragment).currentValue(),
                        analyticsEventTracker,
                        GetChatDetailsUseCase(ChatConversationDataSource(
                            retrofit.create(ChatConversationApiService::class.java),
                            DashboardMapper(errorBodyConverter, triggerValues, doctorPhotoUrls())
                        )),
                        surveys,
                        surveys,
                        GetSelectedEhrIdUseCase(ehrRepository),
                        GetSelectedEhrUseCase(ehrRepository)
                    )
                }
            }.build())[ChatSurveyPresenter::class.java]
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        },
        // The instructions dialog (InstructionsDialogViewModelProvider, InstructionsModule): its view model over the config's
        // instructions (ConfigRepositoryImpl on ConfigApiService, for the telemed and the how-it-works use case), kept in the dialog's store.
        InstructionsDialogFragment::class.java to injector<InstructionsDialogFragment> {
            val configRepository = ConfigRepositoryImpl(retrofit.create(ConfigApiService::class.java), TelemedInstructionsConverter(errorBodyConverter))
            val function = ProvideInstructionsDialogViewModelFunction(
                ProvideInstructionsArgumentsGetArgs(it, it).currentValue(),
                schedulersProvider,
                Provider3 { ServiceNameResolver(obdProvider) },
                Provider3 { Placeholder4() },
                eventTrackerProvider,
                Provider3 { zeroDataFactory() },
                SummaryLookupHolder(configRepository),
                GetAppointmentInstructionUseCase(configRepository),
                serviceInfoUseCases
            )
            it.phoneNumberFormatResolver = obdProvider
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(InstructionsViewModel::class) { _ -> function(Unit) as InstructionsViewModel }
            }.build())[InstructionsViewModel::class.java]
        },
        // The visit details' late check-in sheet (it injects itself in onAttach): the doctor photo loader, as the booking screens build it.
        CheckInLateBottomSheetFragment::class.java to injector<CheckInLateBottomSheetFragment> { it.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE)) },
        // The home tab's root: DashboardViewModelProvider's view model (DashboardViewModelCreator, its arguments in the provider's
        // order) over one DashboardRepositoryImpl (DashboardPresenterFactory's construction) and one ConfigurableBannerRepositoryImpl;
        // the fragment's image loaders, stories navigator and stories manager (as HomeFragmentInjector makes it).
        DashboardFragment::class.java to injector<DashboardFragment> { fragment ->
            val resources = appResources
            val photoUrls = doctorPhotoUrls()
            val configurableBanners = ConfigurableBannerRepositoryImpl(
                retrofit.create(ConfigurableBannerApiService::class.java),
                selectedEhrIdStorage,
                AppointmentBannersMapper(errorBodyConverter, ListenerHolder(endpointSettings)),
                IsConfigurableBannerEnabledUseCase(featureToggleUseCase)
            )
            val configurableBannerGetUseCase = ConfigurableBannerGetUseCase(configurableBanners)
            val referralsSource = ReferralsSource(
                retrofit.create(DashboardReferralApiService::class.java),
                PaginatedResponseMapper(errorBodyConverter, ReferralGroupMapper(photoUrls))
            )
            val dashboardRepository = DashboardRepositoryImpl(
                DateTimeFormatter(),
                appSchedulers,
                AppointmentsListFutureResponseMapper(errorBodyConverter, photoUrls, questionnaireMapper),
                BannerVisibilityFilter(errorBodyConverter, photoUrls, questionnaireMapper),
                selectedEhrIdStorage,
                retrofit.create(DashboardApiService::class.java),
                DashboardBannerMapper(errorBodyConverter, BannerImageUrlBuilder(endpointSettings)),
                EcoResponseMapper(errorBodyConverter),
                ecoCollapseStateStorage,
                ecoStepStorage,
                SummarySectionsMapper(errorBodyConverter, SummarySectionTypeMapper),
                configurableBannerGetUseCase,
                referralsSource
            )
            // One banner store for the view model and its cells builder; one VRT info flag for its reader and its setter.
            val bannerStore = dashboardBannerStore
            val abTesting = AbTestingHolder(ABTestingProvider(remoteConfigHandler))
            val vrtInfo = CompletableSourceProvider(VrtInfoFlag(storage.dataSource))
            val cuprumBanners = CuprumBannerRepository(
                retrofit.create(CuprumBannersApiService::class.java), CuprumBannerMapper2(errorBodyConverter), cuprumBannerStorage
            )
            val factory = DashboardViewModelCreator(
                schedulersProvider,
                Provider3<EventTracker> { analyticsEventTracker },
                Provider3<PagedEhrDelegate> { ehrSelectorViewModel(resources) },
                Provider3 { AppointmentRepositoryWrapper(dashboardRepository) },
                Provider3 { DashboardCellsBuilder(resources, DateTimeFormatter(), bannerStore, abTesting, CuprumBannerMapper) },
                Provider3<AppointmentScreen> { appointmentsListStateStorage },
                Provider3 { PagedInfectionsProvider(ehrRepository) },
                Provider3<AnalyticsTracker> { firebaseTracker },
                Provider3 { abTesting },
                Provider3 {
                    ResultHolder(ReferralAchievementsSource(
                        retrofit.create(ReferralAchievementsApiService::class.java),
                        GetSelectedEhrIdUseCase(ehrRepository),
                        ReferralAchievementsMapper2(errorBodyConverter)
                    ))
                },
                MedicalResultEventDelegate(surveyEventBus, appSchedulers),
                BannerPresenter(
                    appSchedulers, RepositoryHolder5(cuprumBanners), ApiResultHolder(cuprumBanners), NavigatorHolder(cuprumBanners),
                    OnboardingBannerSource(storage.dataSource), analyticsEventTracker
                ),
                fragment,
                surveyListNeedUpdateStorage,
                bannerStore,
                RepositoryHolder2(configurableBanners),
                configurableBannerGetUseCase,
                ValueWrapper7(configurableBanners),
                DashboardEcoSetCollapseStateUseCase(dashboardRepository),
                PayloadHolder(dashboardRepository),
                BoxedValue(dashboardRepository),
                ConversationHolder(dashboardRepository),
                // The referrals use case's gateway: the selected EHR's id, for which the referrals are requested.
                ScreenDependencies(
                    object : ScreenRepository { override fun getEhrDataSource(): Single<*> = ehrRepository.getEhrIdResult() },
                    referralsSource,
                    featureToggleUseCase
                ),
                GetSurveyAppointmentsUseCase(dashboardRepository),
                IsShowVrtInfoUseCase(vrtInfo),
                SessionHolder(vrtInfo),
                featureToggleUseCase,
                ResultPair(SourceHolder(ehrRepository), loyaltyProgramSource),
                notificationsCountEventBus,
                SubscribeOnUseCase(referralEventBus, appSchedulers)
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(DashboardViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[DashboardViewModel::class.java]
            val glideUrlBuilder = glideUrlBuilder()
            fragment.glideUrlBuilder = glideUrlBuilder
            fragment.dashboardBannerPhotoDelegate = BannerHolder(glideUrlBuilder)
            fragment.configurableBannerController = FullScreenStoriesNavigator<DashboardFragment>(HomeTabController(NavigationIntents)).let { Provider { it } }
            fragment.storiesManager = FullScreenStoriesManager(Provider { bookingDestinations }, Provider { BookingController() })
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        },
        // The dashboard's IVF embryo count dialog (it injects itself in onAttach) has no members to inject.
        DashboardVrtEmbryoCountDialogFragment::class.java to injector<DashboardVrtEmbryoCountDialogFragment> { },
        // The more tab's root: OnboardingBannerViewModel in the fragment's store (MoreViewModelProvider: the initializer
        // MoreModule$provideOperationCareViewModel$1 = OperationCareViewModelFactory, which builds it), its 14 arguments in the
        // initializer's order;
        // the fragment's stories manager (as HomeFragmentInjector), tab switcher, banner navigator and Glide URL builder.
        MoreFragment::class.java to injector<MoreFragment> { fragment ->
            val configurableBanners = ConfigurableBannerRepositoryImpl(
                retrofit.create(ConfigurableBannerApiService::class.java),
                selectedEhrIdStorage,
                AppointmentBannersMapper(errorBodyConverter, ListenerHolder(endpointSettings)),
                IsConfigurableBannerEnabledUseCase(featureToggleUseCase)
            )
            val pinCodeWasSuggested = SetupPinCodeWasSuggestedUseCase(storage.dataSource)
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(OnboardingBannerViewModel::class) { params ->
                    OperationCareViewModelFactory(
                        Provider { appSchedulers },
                        Provider { ObserveSelectedEhrChatUnviewedMessageNotificationsCountUseCase { Observable.just(0L) } },
                        // The finance and chat badges: their counts' sources (CounterRepositoryCombiner and the chat count use case)
                        // don't compile yet, and the notifications-count response carries no counts (see LoadEhrNotificationsCountUseCase
                        // in HomeFragmentInjector), so both counts are 0 for now.
                        Provider {
                            ValueHolder8(object : PaymentSource2 {
                                override fun countItems(): Observable<Long> = Observable.just(0L)
                                override fun getCompletedItems(): Observable<*> = Observable.empty<Any>()
                                override fun getPendingItems(): Observable<*> = Observable.empty<Any>()
                            })
                        },
                        Provider { GetSelectedEhrUseCase(ehrRepository) },
                        analyticsEventTracker,
                        // ScreenDependencyProvider case 3: diagnoses, general (target group), personal (age), vaccinations.
                        ContextBundle(
                            ObserveRecommendationsUseCase(diagnosisStateStore),
                            ItemPair(GetSelectedEhrUseCase(ehrRepository), RecommendationTargetGroupResolver),
                            ValuePair2(GetSelectedEhrUseCase(ehrRepository), AgeGroups),
                            ModelHolder7(vaccinationsGateway)
                        ),
                        dashboardBannerStore,
                        // The tests/recommendations badge counters' source (SelectedEhrObserver, DashboardSetupProvider's use case)
                        // doesn't compile yet: no badges; the PIN flag is the stored one.
                        SuggestionsCountersRepository { pinCodeWasSuggested.observe().map { SuggestionCounters(0, 0, it) } },
                        ConfigurableBannerGetUseCase(configurableBanners),
                        RepositoryHolder2(configurableBanners),
                        featureToggleUseCase,
                        onboardingDelegate(),
                        pinCodeWasSuggested,
                        SetupPinCodeSetSuggestedUseCase()
                    ).invoke(params as OrderedParams)
                }
            }.build())[OnboardingBannerViewModel::class.java]
            fragment.storiesManager = FullScreenStoriesManager(Provider { bookingDestinations }, Provider { BookingController() })
            fragment.tabSwitcher = NavigationIntents
            fragment.configurableBannerController = FullScreenStoriesNavigator<MoreFragment>(HomeTabController(NavigationIntents)).let { Provider { it } }
            fragment.glideUrlBuilder = glideUrlBuilder()
        },
        // The booking chain's all-doctors list (AllDoctorsViewModelProvider): pages of doctors from the doctors API through a
        // RecommendationsPresenter (paged list state), the cells builder with the phone banner's checker, the banner analytics.
        AllDoctorsFragment::class.java to injector<AllDoctorsFragment> { fragment ->
            val args = AllDoctorsDoctorsArgsProvider(fragment, fragment).currentValue() as ChooseDoctorArguments
            val ab = ABTestingHolder(ABTestingProvider(remoteConfigHandler))
            val checker = AppointmentTypeChecker(args.mode, ab)
            val factory = AllDoctorsViewModelProvider(
                Provider3 { args },
                Provider3 { analyticsEventTracker },
                Provider3 {
                    RecommendationsPresenter(
                        appSchedulers, bookingZeroData(), exceptionMessages, idlePageState
                    )
                },
                Provider3 { AppointmentCategoryParams2(args.mode, bookingDoctors()) },
                featureToggleUseCase,
                AllDoctorsCellsBuilder(checker)
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AllDoctorsViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[AllDoctorsViewModel::class.java]
            fragment.phoneBannerCondition = checker
            fragment.phoneBannerAnalytics = PhoneBannerAnalytics(analyticsEventTracker, ab, firebaseTracker)
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        },
        // The booking chain's doctor search (DoctorsSearchViewModelProvider case 0: DoctorSearchViewModel in the fragment's store,
        // its initializer DoctorSearchViewModelFactory): the search delegate over the doctors API (doctors; specialities too when
        // opened from the doctor step), its paged list state (RecommendationsPresenter; idle cells EmptySearchState as ProviderFactory11 case 0), the
        // find button's toggle (FindButtonFlagController); the phone banner's checker and analytics. The doctors query's "online"
        // filter is the online category (as the doctor step's isOnline).
        DoctorsSearchFragment::class.java to injector<DoctorsSearchFragment> { fragment ->
            val args = DoctorsSearchArgsSupplier(fragment, fragment).currentValue() as SearchDoctorArguments
            val ab = ABTestingHolder(ABTestingProvider(remoteConfigHandler))
            val checker = AppointmentTypeChecker(args.mode, ab)
            fragment.viewModel = DoctorsSearchViewModelProvider(
                FormatHelper.PRIMARY,
                Provider3 { fragment },
                Provider3 { analyticsEventTracker },
                Provider3 { FindButtonFlagController(appSchedulers, featureToggleUseCase) },
                Provider3 {
                    DoctorsSearchViewModelDelegate(
                        args.isNewPatient,
                        args.patientData,
                        RecommendationsPresenter(
                            appSchedulers, bookingZeroData(), exceptionMessages, EmptySearchState(args.isNewPatient)
                        ),
                        CategoryTypeState(args.mode, bookingDoctors()),
                        DoctorsSearchCellsBuilder(appResources),
                        AppointmentCategoryArgs2(args.mode, bookingDoctors()),
                        args.mode == AppointmentCategoryTypeModel.ONLINE,
                        featureToggleUseCase,
                        bookingZeroData(),
                        checker
                    )
                },
                0
            ).get() as DoctorSearchViewModel
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.phoneBannerCondition = checker
            fragment.phoneBannerAnalytics = PhoneBannerAnalytics(analyticsEventTracker, ab, firebaseTracker)
        },
        // The type step's search (SearchOrDepositDetailsViewModelProvider case 0: AppointmentTypeSearchViewModel in the fragment's store,
        // SearchAppointmentTypeViewModelFactory): the search delegate over the schedule API's appointment types (AppointmentFilter as
        // ArgumentsProvider case builds it from the step's arguments), its paged list state, the "nothing found" cells (NothingFoundZeroData),
        // the find button's toggle; the phone banner's checker and analytics.
        SearchAppointmentTypeFragment::class.java to injector<SearchAppointmentTypeFragment> { fragment ->
            val args = SearchAppointmentTypeArguments(fragment, fragment).currentValue()
            val ab = ABTestingHolder(ABTestingProvider(remoteConfigHandler))
            val checker = AppointmentTypeChecker(args.mode, ab)
            val types = ScheduleAppointmentTypesRepository(retrofit.create(ScheduleApiService::class.java), AppointmentTypeMapper(errorBodyConverter))
            val factory = SearchAppointmentTypeViewModelFactory(
                SearchAppointmentTypeDelegate(
                    args,
                    RecommendationsPresenter(
                        appSchedulers, bookingZeroData(), exceptionMessages, idlePageState
                    ),
                    nothingFoundZeroData(),
                    AppointmentFilter(
                        args.doctorData.selectedDoctorSpeciality, args.patientData.patientType, args.doctorData.selectedDoctorId, args.mode, types
                    ),
                    checker,
                    featureToggleUseCase
                ),
                analyticsEventTracker,
                FindButtonFlagController(appSchedulers, featureToggleUseCase)
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AppointmentTypeSearchViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[AppointmentTypeSearchViewModel::class.java]
            fragment.phoneBannerCondition = checker
            fragment.phoneBannerAnalytics = PhoneBannerAnalytics(analyticsEventTracker, ab, firebaseTracker)
        },
        // The booking chain's appointment type step (ChooseAppointmentTypeViewModelProvider): its view model in the fragment's store,
        // over the schedule API's appointment types (ScheduleAppointmentTypesRepository with the category of the step), the configurable
        // banners of its place and the toggles; the phone banner's checker (SwitchingProvider29 case 0) and analytics; the banner navigator.
        ChooseAppointmentTypeFragment::class.java to injector<ChooseAppointmentTypeFragment> { fragment ->
            val args = ChooseAppointmentTypeArgsProvider(fragment, fragment).currentValue()
            val ab = ABTestingHolder(ABTestingProvider(remoteConfigHandler))
            val checker = AppointmentTypeChecker(args.mode, ab)
            val banners = bookingConfigurableBanners()
            val factory = ChooseAppointmentTypeViewModelProvider(
                InstanceProvider { args },
                InstanceProvider { appSchedulers },
                InstanceProvider { bookingZeroData() },
                InstanceProvider { analyticsEventTracker },
                InstanceProvider { ChooseAppointmentTypeBuilder(bookingZeroData(), ModelHolder3(args.mode), checker) },
                InstanceProvider {
                    AppointmentCategoryRequest2(
                        args.mode,
                        ScheduleAppointmentTypesRepository(retrofit.create(ScheduleApiService::class.java), AppointmentTypeMapper(errorBodyConverter))
                    )
                },
                ConfigurableBannerGetUseCase(banners),
                RepositoryHolder2(banners),
                featureToggleUseCase
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ChooseAppointmentTypeViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[ChooseAppointmentTypeViewModel::class.java]
            fragment.configurableBannerController = FullScreenStoriesNavigator<ChooseAppointmentTypeFragment>(HomeTabController(NavigationIntents)).let { Provider { it } }
            fragment.phoneBannerCondition = checker
            fragment.phoneBannerAnalytics = PhoneBannerAnalytics(analyticsEventTracker, ab, firebaseTracker)
            fragment.glideUrlBuilder = glideUrlBuilder()
        },
        // The booking chain's doctor step (ChooseDoctorViewModelFactory): doctors and specialities from the doctors API
        // (DoctorSearchRepository, SwitchingProvider29 case 1), the first-attempt use cases (AppointmentAttemptsProvider case 0),
        // the banners of its place, the cells builder (CellsBuilderProvider2); the phone banner's checker (FeatureProvider) and analytics.
        ChooseDoctorFragment::class.java to injector<ChooseDoctorFragment> { fragment ->
            val args = DoctorsArgsProvider(fragment, fragment)()
            val ab = ABTestingHolder(ABTestingProvider(remoteConfigHandler))
            val checker = AppointmentTypeChecker(args.mode, ab)
            val banners = bookingConfigurableBanners()
            val factory = ChooseDoctorViewModelFactory(
                Provider3 { args },
                Provider3 { appSchedulers },
                Provider3 { analyticsEventTracker },
                Provider3 { ChooseDoctorsCellsBuilder(appResources, checker) },
                Provider3 { bookingZeroData() },
                Provider3 { AppointmentCategoryMode(args.mode, bookingDoctors()) },
                Provider3 { ReceiptsSingleFactory(HasAppointmentAttemptsUseCase(appointmentsRepository), IncreaseAttemptsUseCase(appointmentsRepository)) },
                Provider3 { AppointmentModeParams(args.mode, bookingDoctors()) },
                serviceInfoProvider,
                Provider3 { ServiceNameResolver(obdProvider) },
                ConfigurableBannerGetUseCase(banners),
                RepositoryHolder2(banners),
                featureToggleUseCase
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ChooseDoctorViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[ChooseDoctorViewModel::class.java]
            fragment.phoneBannerAnalytics = PhoneBannerAnalytics(analyticsEventTracker, ab, firebaseTracker)
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.phoneBannerCondition = checker
            fragment.configurableBannerController = FullScreenStoriesNavigator<ChooseDoctorFragment>(HomeTabController(NavigationIntents)).let { Provider { it } }
            fragment.glideUrlBuilder = glideUrlBuilder()
        },
        // The booking chain's service searches (CosmetologyTypesSearchViewModelProvider / DiagnosticsTypesSearchProvider: the view
        // model in the fragment's store through the module's function, ProvideCosmetologyTypesSearchViewModelFunction /
        // ToolbarScreenFactory; the diagnostics entry uses its provider), over serviceSearchState() (below), the screen's
        // arguments, the find button's toggle.
        CosmetologyTypesSearchFragment::class.java to injector<CosmetologyTypesSearchFragment> { fragment ->
            val args = CosmetologySearchArgsSupplier(fragment, fragment)()
            val factory = ProvideCosmetologyTypesSearchViewModelFunction(
                Provider3 { appSchedulers },
                Provider3 { serviceSearchState(args, DoctorSearchCellsBuilder(appResources)) },
                Provider3 { serviceSearchParams(args) },
                Provider3 { exceptionMessages },
                FindButtonFlagController(appSchedulers, featureToggleUseCase)
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(SearchToolbarScreen::class) { params -> factory(params as OrderedParams) }
            }.build())[SearchToolbarScreen::class.java]
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.eventTracker = analyticsEventTracker
        },
        DiagnosticsTypesSearchFragment::class.java to injector<DiagnosticsTypesSearchFragment> { fragment ->
            val args = DiagnosticsSearchArgsProvider(fragment, fragment).currentValue() as ChooseDoctorArguments
            fragment.viewModel = DiagnosticsTypesSearchProvider(
                ViewHelpers2,
                Provider3 { fragment },
                Provider3 { appSchedulers },
                Provider3 { exceptionMessages },
                Provider3 { serviceSearchState(args, DiagnosticsSearchCellsBuilder(appResources)) },
                Provider3 { FindButtonFlagController(appSchedulers, featureToggleUseCase) },
                Provider3 { serviceSearchParams(args) }
            ).get() as ToolbarScreen
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.eventTracker = analyticsEventTracker
        },
        // The booking chain's cosmetology / diagnostics service step (ChooseCosmetologyViewModelProvider / DiagnosticsChooseProvider:
        // the view model in the fragment's store through ChooseCosmetologyViewModelLambda / ChooseDiagnosticViewModelCreator): the
        // services of the step's category (CategoryModeParams over the services loader, serviceSearchLoader()), the paged list state,
        // the configurable banners of its place; the banner navigator, the resources and the image URL builder.
        ChooseCosmetologyFragment::class.java to injector<ChooseCosmetologyFragment> { fragment ->
            val args = ChooseCosmetologyArgsLambda(fragment, fragment)() as ChooseDoctorArguments
            val banners = bookingConfigurableBanners()
            fragment.viewModel = ChooseCosmetologyViewModelProvider(
                ResultUnwrapper,
                Provider3 { fragment },
                Provider3 { args },
                Provider3 {
                    RecommendationsPresenter(appSchedulers, bookingZeroData(), exceptionMessages, idlePageState)
                },
                Provider3 { CategoryModeParams(args.mode, serviceSearchLoader()) },
                Provider3 { ConfigurableBannerGetUseCase(banners) },
                Provider3 { RepositoryHolder2(banners) },
                Provider3 { analyticsEventTracker }
            ).get() as ChooseCosmetologyViewModel
            fragment.resourcesManager = appResources
            fragment.configurableBannerController = FullScreenStoriesNavigator<ChooseCosmetologyFragment>(HomeTabController(NavigationIntents)).let { Provider { it } }
            fragment.glideUrlBuilder = glideUrlBuilder()
        },
        ChooseDiagnosticFragment::class.java to injector<ChooseDiagnosticFragment> { fragment ->
            val args = ChooseDiagnosticArgsSupplier(fragment, fragment).get() as ChooseDoctorArguments
            val banners = bookingConfigurableBanners()
            val factory = ChooseDiagnosticViewModelCreator(
                Provider { args },
                Provider {
                    RecommendationsPresenter(appSchedulers, bookingZeroData(), exceptionMessages, idlePageState)
                },
                CategoryModeParams(args.mode, serviceSearchLoader()),
                ConfigurableBannerGetUseCase(banners),
                RepositoryHolder2(banners),
                analyticsEventTracker
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ChooseDiagnosticViewModel::class) { params -> factory(params as Any) as ChooseDiagnosticViewModel }
            }.build())[ChooseDiagnosticViewModel::class.java]
            fragment.resourcesManager = appResources
            fragment.configurableBannerController = FullScreenStoriesNavigator<ChooseDiagnosticFragment>(HomeTabController(NavigationIntents)).let { Provider { it } }
            fragment.glideUrlBuilder = glideUrlBuilder()
        },
        // The referrals list (ReferralsListViewModelProvider's view model, its arguments in the constructor's order): its pages and
        // first-open flag from one ReferralsListRepository (SwitchingProvider26's default case wraps it in the Holder, DependencyProvider2's
        // case 8 in GetReferralsUseCases); its opened-once count is the ReferralsCounter the logout clears. The pager shows the default
        // zero data, as the EHR selector's; referral events (referralEventBus) reload it.
        ReferralsListFragment::class.java to injector<ReferralsListFragment> { fragment ->
            val resources = appResources
            val referrals = ReferralsListRepository(
                selectedEhrIdStorage,
                retrofit.create(ReferralsListApiService::class.java),
                ErrorResponseMapper2(errorBodyConverter, ReferralGroupMapper(doctorPhotoUrls())),
                ReferralsCounter(storage.dataSource)
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ReferralsListViewModel::class) {
                    ReferralsListViewModel(
                        appSchedulers,
                        SubscribeOnUseCase(referralEventBus, appSchedulers),
                        analyticsEventTracker,
                        RecommendationsPresenter(
                            appSchedulers,
                            zeroDataFactory(),
                            ExceptionMessageMapper(resources),
                            idlePageState
                        ),
                        ReferralsCellsBuilder(AbTestingHolder(ABTestingProvider(remoteConfigHandler))),
                        Holder(referrals),
                        GetReferralsUseCases(referrals),
                        EhrIdSource(ehrRepository),
                        notificationsCountEventBus,
                        PagedInfectionsProvider(ehrRepository),
                        onboardingDelegate()
                    )
                }
            }.build())[ReferralsListViewModel::class.java]
            fragment.dateTimeFormatter = DateTimeFormatter()
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        },
        // The chat conversation (ChatConversationViewModelFactory/ChatConversationViewModelProvider): its view model in the fragment's
        // store over the chat details (GetChatDetailsUseCase as in ChatSurveyFragment's entry), the chat messages repository, the
        // zero-data cells builder, the selected EHR, the survey repository for both survey-hiding use cases, the archive message
        // (service info), the chat event bus in both roles and the notifications-count bus; doctors' photo URLs as in the chat list.
        ChatConversationFragment::class.java to injector<ChatConversationFragment> { fragment ->
            val surveys = surveyRepository()
            val factory = ChatConversationViewModelFactory(
                fragment,
                GetChatDetailsUseCase(ChatConversationDataSource(
                    retrofit.create(ChatConversationApiService::class.java),
                    DashboardMapper(errorBodyConverter, triggerValues, doctorPhotoUrls())
                )),
                chatMessagesRepository,
                appSchedulers,
                StateHolder14(zeroDataFactory()),
                GetSelectedEhrUseCase(ehrRepository),
                MakeSurveyHiddenUseCase(surveys),
                surveys,
                GetArchivedChatMessageUseCase(serviceInfoUseCases),
                chatEventBus,
                chatEventBus,
                notificationsCountEventBus,
                analyticsEventTracker
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ChatConversationViewModel::class) { params -> factory(params) }
            }.build())[ChatConversationViewModel::class.java]
            fragment.bookingDestinationBuilderFactory = Provider { bookingDestinations }
            fragment.glideUrlBuilder = glideUrlBuilder()
            fragment.doctorPhotoUrlResolver = doctorPhotoUrls()
        },
        // The change-email dialog (opened by the settings and feedback screens): its view model as ChangeEmailDialogModule makes it,
        // over the EHR repository (updateEhr sends the new address).
        ChangeEmailDialogFragment::class.java to injector<ChangeEmailDialogFragment> {
            it.viewModel = ChangeEmailDialogModule.provideChangeEmailViewModel(it, appSchedulers, ChangeEmailUseCase(ehrRepository))
        },
        // The edit-EHR dialog (opened by the settings screen's EHR rows): EhrNameEditor for the EHR its arguments name (the edited id,
        // and the main EHR's id for a child one), renaming through the EHR repository's main and child renames
        // (EditEhrViewModelFactory's renameMainEhrUseCase / renameChildEhrUseCase).
        EditEhrDialogFragment::class.java to injector<EditEhrDialogFragment> {
            val args = getParcelableArgument<EditEhrDialogArguments>(it, "_ARG_KEY", it.requireArguments())
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(EhrNameEditor::class) {
                    EhrNameEditor(
                        args.ehrId, args.optionalEhrId?.let(::EhrId), appSchedulers, analyticsEventTracker,
                        exceptionMessages, EhrSaver(ehrRepository), RenameChildEhrUseCase(ehrRepository),
                        EhrNameValidator()
                    )
                }
            }.build())[EhrNameEditor::class.java]
        },
        // The medical card (EHR) number dialog (nothing in this version opens it: the login picks among the backend's cards in
        // its profile selector): it signs in through the login use case with the number it is given.
        EhrInputDialogFragment::class.java to injector<EhrInputDialogFragment> {
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(EhrInputViewModel::class) {
                    EhrInputViewModel(EhrInteractor(EhrAuthorizeApi(ValuePair(loginGateway, RightValue(featureToggles)))), appSchedulers)
                }
            }.build())[EhrInputViewModel::class.java]
        },
        // The start banner screens (nothing in this version opens them): the stored announcement banner is their banner.
        StartInfoBannerFragment::class.java to injector<StartInfoBannerFragment> {
            it.onboardingBannerUseCases = OnboardingBannerUseCases(StoredOnboardingBanner(OnboardingBannerSource(storage.dataSource)))
        },
        StartInfoBannerOnboardingFragment::class.java to injector<StartInfoBannerOnboardingFragment> {
            it.onboardingBannerUseCases = OnboardingBannerUseCases(StoredOnboardingBanner(OnboardingBannerSource(storage.dataSource)))
        },
        // The edit-EHR screen (nothing in this version opens it: the settings' EHR rows open the edit-EHR dialog): EditEhrViewModel for
        // the card its arguments name, renaming and deleting through the EHR repository (the arguments carry no main card, so the
        // rename is the card's own).
        EditEhrFragment::class.java to injector<EditEhrFragment> {
            val args = getParcelableArgument<EhrArgs>(it, "_ARG_KEY", it.requireArguments())
            val repository = EhrEditRepository(ehrRepository)
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(EditEhrViewModel::class) {
                    EditEhrViewModel(
                        args.number, null, args.name, appSchedulers, analyticsEventTracker, EhrRenameUseCase(repository),
                        LinkedEhrRenameUseCase(repository), DeleteEhrUseCase(repository), exceptionMessages, EhrNameValidator()
                    )
                }
            }.build())[EditEhrViewModel::class.java]
        },
        // The onboarding's inner pager (nothing in this version opens it: the outer pager has only its welcome page): the view model
        // that the debug screen has (DebugViewModelProvider) in the fragment's store, reporting the pages it opens.
        OnboardingInnerPagerFragment::class.java to injector<OnboardingInnerPagerFragment> {
            it.viewModel = debugViewModel(it).apply { eventTracker = analyticsEventTracker }
        },
        // The debug screen (nothing in this version opens it: the login screen's debug button stays hidden): DebugViewModelProvider's
        // OnboardingViewModel over the API endpoints of ApiEndpointRepository (the lk.api.endpoint setting still wins).
        DebugFragment::class.java to injector<DebugFragment> {
            it.viewModel = DebugViewModelProvider(
                DebugModule(), FragmentInstanceProvider(it), Provider3 { appSchedulers }, Provider3 { appResources },
                ApiEndpointsInteractorProvider(::debugEndpoints), OnboardingToggleGatewayProvider(onboardingToggleGateway)
            ).get() as OnboardingViewModel
        },
        // The settings screen (the more tab's profile): SettingsViewModel, its arguments in the constructor's order (the PIN repository
        // for the PIN cells and the fingerprint switch, the EHR repository's use cases, the payment config, the bank-card deletion
        // (BankCardDataSource + EHR reload + the settings-change producer), the loyalty status stream, the onboarding delegate and the
        // logout gateway).
        SettingsFragment::class.java to injector<SettingsFragment> { fragment ->
            val resources = appResources
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(SettingsViewModel::class) {
                    SettingsViewModel(
                        FragmentHolder(pinCodeRepositoryProvider.get()),
                        FingerprintAvailabilityObserverImpl(FingerprintFlowFactory()),
                        appSchedulers,
                        resources,
                        zeroDataFactory(),
                        SettingCellsBuilder(resources),
                        analyticsEventTracker,
                        SourceHolder(ehrRepository),
                        ForceUpdateEhrListUseCase(ehrRepository),
                        FragmentHolder(pinCodeRepositoryProvider.get()),
                        SetupPinCodeSetSuggestedUseCase(),
                        ObserveEhrSettingsChangeUseCase(ehrRepository),
                        DoctorCellData(counterSourceProvider.get()),
                        LoyaltyFlagSingleFactory(featureToggleUseCase),
                        GetMainEhrUseCase(ehrRepository),
                        featureToggleUseCase,
                        firebaseTracker,
                        WrappedModel(PaymentConfigRepository(TitlePairTransformer(errorBodyConverter), retrofit.create(PaymentConfigApiService::class.java))),
                        ThreePartHolder(
                            BankCardDataSource(retrofit.create(BankCardApiService::class.java), ErrorMessageConverter(errorBodyConverter)),
                            ehrRepository,
                            (ehrRepository as EhrRepositoryImpl).ehrSelector
                        ),
                        EhrIdSource(ehrRepository),
                        ValueHolder35(ehrRepository),
                        ApiHolder(loyaltyProgramSource),
                        GetSelectedEhrIdUseCase(ehrRepository),
                        onboardingDelegate(),
                        logoutGateway
                    )
                }
            }.build())[SettingsViewModel::class.java]
            fragment.homeTabSwitcher = Provider { NavigationIntents }
        },
        // The decisions list (DecisionsListProvider case 0: DecisionsListModule's view model in the fragment's store): the sharing/
        // download presenter and the sorted paged list over the decisions gateway (ValueHolder9 = the use case SwitchingProvider19
        // case 8 wraps it in), the survey event bus that reloads the list; the doctors' photos in its cells.
        DecisionsListFragment::class.java to injector<DecisionsListFragment> { fragment ->
            val resources = appResources
            val decisions = decisionsGateway()
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.viewModel = DecisionsListProvider(
                DecisionsListModule(),
                Provider3 { fragment },
                provider2 { ScreenAnalytics(appSchedulers, analyticsEventTracker, DownloadDecisionFileUseCase(decisions)) },
                Provider3 {
                    DecisionsSortedListDelegate(
                        analyticsEventTracker, ehrSelectorViewModel(resources), resources, MonthLabelFormatters(DateTimeFormatter()), ValueHolder9(decisions)
                    )
                },
                provider2 { MedicalResultEventDelegate(surveyEventBus, appSchedulers) },
                0
            ).get() as DecisionsListViewModel
        },
        // The cuprum screen (the more tab's cuprum card; the dashboard's cuprum banners when empty): CuprumScreenViewModelProvider's view
        // model in the fragment's store (its initializer CuprumScreenModule$provideViewModel$1 = ProvideViewModelFunction) over a banner
        // presenter built as the dashboard's, the cells mapper, the zero-data factory and an EHR guard over the selected EHR's id.
        CuprumScreenFragment::class.java to injector<CuprumScreenFragment> { fragment ->
            val cuprumBanners = CuprumBannerRepository(
                retrofit.create(CuprumBannersApiService::class.java), CuprumBannerMapper2(errorBodyConverter), cuprumBannerStorage
            )
            val factory = CuprumScreenViewModelFunction(
                appSchedulers,
                BannerPresenter(
                    appSchedulers, RepositoryHolder5(cuprumBanners), ApiResultHolder(cuprumBanners), NavigatorHolder(cuprumBanners),
                    OnboardingBannerSource(storage.dataSource), analyticsEventTracker
                ),
                CuprumBannerMapper,
                zeroDataFactory(),
                EhrSelectionObserver(EhrIdSource(ehrRepository), appSchedulers)
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(CuprumBannersViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[CuprumBannersViewModel::class.java]
        },
        // The stories screen (the more tab's stories cell): StoriesModule's view model (DashboardBannerViewModel, imported there as
        // StoriesViewModel) over the graph's banner store, which the dashboard fills, and an EHR guard over the selected EHR's id; the
        // banner images' loader, stories manager and tab switcher as in the dashboard's and more tab's entries.
        StoriesFragment::class.java to injector<StoriesFragment> { fragment ->
            fragment.viewModel = StoriesModule.provideOperationCareViewModel(
                fragment, dashboardBannerStore, EhrSelectionObserver(EhrIdSource(ehrRepository), appSchedulers)
            )
            fragment.dashboardBannerPhotoDelegate = BannerHolder(
                glideUrlBuilder()
            )
            fragment.storiesManager = FullScreenStoriesManager(Provider { bookingDestinations }, Provider { BookingController() })
            fragment.homeTabSwitcher = NavigationIntents
        },
        // The FAQ start (the more tab's FAQ cell, the chat's FAQ action): FaqStartModule's view model over the FAQ source, the EHR list
        // and the graph's FAQ sections storage (the FAQ screen reads the chosen sections from it); the zero-data factory; the tracker.
        FaqStartFragment::class.java to injector<FaqStartFragment> { fragment ->
            fragment.viewModel = FaqStartModule.provideViewModel(
                fragment, ProvideFaqArgumentsGetArgs(fragment, fragment)() as FaqStartArguments, appSchedulers,
                GetFaqGroupUseCase(faqRepository), SourceHolder(ehrRepository), faqSectionsStorage
            )
            fragment.zeroDataFactory =
                zeroDataFactory()
            fragment.eventTracker = analyticsEventTracker
        },
        // The feedback screen (the more tab's feedback cell): FeedbackModule's view model (EmailEditViewModel, from
        // ProvideFeedbackViewModelLambda) over the form holder
        // ProfileViewModel (message, email, attachments within FeedbackAttachmentLimits), the send through FeedbackSenderImpl on the
        // signed-in Retrofit, the main EHR (the form's email), the tracker; the graph's transit-navigation flag.
        FeedbackFragment::class.java to injector<FeedbackFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(EmailEditViewModel::class) { params ->
                    val mainEhr = GetMainEhrUseCase(ehrRepository)
                    ProvideFeedbackViewModelLambda(
                        Provider { appSchedulers }, Provider { analyticsEventTracker },
                        Provider { FormCache(FeedbackSenderImpl(retrofit.create(FeedbackApiService::class.java), ErrorResultMapper(errorBodyConverter))) },
                        ProfileViewModel(
                            appSchedulers, AttachmentProcessor(mediaStoreSaver), FeedbackAttachmentLimits(),
                            GetMainEhrEmailUseCase(mainEhr), GetNonNullMainEhrUseCase(ehrRepository),
                            FeedbackAttachmentMessages(application), FeedbackMessageLimits(application)
                        ),
                        mainEhr
                    ).invoke(params as OrderedParams)
                }
            }.build())[EmailEditViewModel::class.java]
            fragment.transitNavigationStateStorage = transitNavigationStateStorage
        },
        // The FAQ screen (a section chosen on the FAQ start): FaqGroupViewModel over the sections the start screen left in the graph's
        // faqSectionsStorage, the section and group of its arguments, their main EHR, the support form's holder ProfileViewModel (as the
        // feedback screen's), the send through the FAQ source; the patient sheet for booking buttons; the tab intents.
        FaqFragment::class.java to injector<FaqFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(FaqGroupViewModel::class) {
                    val args = fragment.faqArguments
                    val mainEhr = GetMainEhrUseCase(ehrRepository)
                    FaqGroupViewModel(
                        args.group, args.accountId, faqSectionsStorage, args.ehrList.firstOrNull { it.isMain },
                        appSchedulers, analyticsEventTracker, SendFaqSupportRequestUseCase(faqRepository),
                        ProfileViewModel(
                            appSchedulers, AttachmentProcessor(mediaStoreSaver), FeedbackAttachmentLimits(),
                            GetMainEhrEmailUseCase(mainEhr), GetNonNullMainEhrUseCase(ehrRepository),
                            FeedbackAttachmentMessages(application), FeedbackMessageLimits(application)
                        ),
                        GetMainEhrEmailUseCase(mainEhr)
                    )
                }
            }.build())[FaqGroupViewModel::class.java]
            fragment.homeTabSwitcher = Provider { NavigationIntents }
            fragment.patientSelectionBuilder = PatientSelectionBottomSheetBuilder(application)
            fragment.bookingDestinationsBuilder = Provider { bookingDestinations }
        },
        // The loyalty programme (the more tab's loyalty cell, the dashboard's and payments' loyalty links): LoyaltyProgramModule's
        // view model (ProvideViewModelLambda) over the arguments' status, the cells builder, the app's loyalty source (its last
        // operations, a page at a time), the selected EHR; the tab intents and the date formatter of the operations' cells.
        LoyaltyProgramFragment::class.java to injector<LoyaltyProgramFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(LoyaltyProgramViewModel::class) {
                    LoyaltyProgramViewModelFunction(
                        InstanceProvider { ProvideLoyaltyProgramArgsLambda(fragment, fragment).currentValue() as LoyaltyProgramArguments },
                        LoyaltyProgramCellsBuilder(exceptionMessages),
                        DisposableHolder(loyaltyProgramSource), GetSelectedEhrIdUseCase(ehrRepository), appSchedulers
                    )(null) as LoyaltyProgramViewModel
                }
            }.build())[LoyaltyProgramViewModel::class.java]
            fragment.homeTabSwitcher = Provider { NavigationIntents }
            fragment.dateTimeFormatter = DateTimeFormatter()
        },
        // The children's vaccination page (VaccinationComponentProvider's default case: PediatricsVaccinationModule over the
        // selected EHR's patient data and the event tracker); its images are saved through the media store, its booking button
        // takes a new booking builder per click. The full-screen image dialog it opens saves through the media store too.
        PediatricsVaccinationFragment::class.java to injector<PediatricsVaccinationFragment> {
            it.viewModel = PediatricsVaccinationModule.provideViewModel(it, Provider3 { selectedEhrPatientData() }, eventTrackerProvider)
            it.uriFileConverter = mediaStoreSaver
            it.bookingDestinationBuilderFactory = Provider { bookingDestinations }
        },
        PediatricsVaccinationImageFragment::class.java to injector<PediatricsVaccinationImageFragment> {
            it.uriFileConverter = mediaStoreSaver
        },
        // The children's growth diary (PediatricsGrowthListModule): the growth view model over the growth records, the event
        // tracker and the selected EHR's patient; dates as the app formats them, the zero-data factory for load errors, a new
        // booking builder per booking.
        PediatricsGrowthListFragment::class.java to injector<PediatricsGrowthListFragment> {
            it.viewModel = PediatricsGrowthListModule.providePediatricsListViewModel(
                it,
                Provider { appSchedulers },
                Provider { ReferenceHolder(pediatricsGrowthRepository) },
                Provider<SessionService> { analyticsEventTracker },
                Provider { PlaceholderHolder2() },
                Provider<ServiceProvider> { selectedEhrPatientData() }
            )
            it.dateTimeFormatter = DateTimeFormatter()
            it.zeroDataFactory = zeroDataFactory()
            it.bookingDestinationBuilderFactory = Provider { bookingDestinations }
        },
        // Its measurement dialog (PediatricsDetailViewModelFactory, in the dialog's store): create, update and remove over the
        // growth records, the patient's age on a date and a record's data from them too, the selected EHR, the dialog's
        // arguments (GetNullableArgsLambda), error messages and the event tracker.
        PediatricsGrowthDetailFragment::class.java to injector<PediatricsGrowthDetailFragment> { fragment ->
            val records = pediatricsGrowthRepository
            val factory = PediatricsDetailViewModelFactory(
                schedulersProvider,
                PediatricsGrowthCreateUseCase(records), PediatricsGrowthUpdateUseCase(records), PediatricsGrowthRemoveUseCase(records),
                ItemWrapper(records), RepositoryHolder(records), GetSelectedEhrUseCase(ehrRepository),
                Provider3 { GetNullableArgsLambda(fragment, fragment).invoke() as PediatricsGrowthDetailArgument? },
                Provider3 { exceptionMessages },
                eventTrackerProvider
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(PediatricsGrowthDetailViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[PediatricsGrowthDetailViewModel::class.java]
            fragment.dateTimeFormatter = DateTimeFormatter()
        },
        // The recommendations' vaccination screen (VaccinationScreenViewModelFactory): its view model over the graph's vaccinations
        // gateway (observed through ModelHolder7, reloaded for an EHR through VaccinationInteractor), the cells builder with the
        // zero-data factory, the selected EHR and an EHR guard, in the fragment's store (its initializer
        // VaccinationScreenModule$provideViewModel$1 = ProvideViewModelFunction); the booking builder and the analytics.
        VaccinationScreenFragment::class.java to injector<VaccinationScreenFragment> { fragment ->
            val factory = VaccinationScreenViewModelFunction(
                appSchedulers,
                VaccinationInteractor(vaccinationsGateway),
                ModelHolder7(vaccinationsGateway),
                VaccinationScreenCellsBuilder(
                    zeroDataFactory()
                ),
                SelectedEhrLiveDataProvider(GetSelectedEhrUseCase(ehrRepository), appSchedulers),
                EhrSelectionObserver(EhrIdSource(ehrRepository), appSchedulers)
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(VaccinationViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[VaccinationViewModel::class.java]
            fragment.stateHolder = InstanceProvider { bookingDestinations }
            fragment.analytics = Analytics(analyticsEventTracker)
        },
        // The registration's documents instruction (RegistrationDocumentsInstructionModule): the step-3 view model over the
        // registration repository (as its other steps), the resources and the picked file's copier, in the fragment's store.
        RegistrationDocumentInstructionFragment::class.java to injector<RegistrationDocumentInstructionFragment> { fragment ->
            val factory = RegistrationDocumentsInstructionModuleProvideViewModel1(
                appSchedulers, RegistrationStep3UseCase(registrationRepository()), appResources, mediaStoreSaver
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(RegistrationStep3ViewModel::class) { params -> factory(params as OrderedParams) as RegistrationStep3ViewModel }
            }.build())[RegistrationStep3ViewModel::class.java]
        },
        // The visit details (AppointmentDetailViewModelProvider, in the view model's order): the appointment, its cancel and its
        // check-in over the appointments repository, the selected EHR, the last location, the feature toggles, the service info,
        // the payment debts (PaymentsDebtsUseCase on the billing summary), the shared counters and the telemed sessions, kept in
        // the fragment's store; the move result, doctor photos, route chooser, home tab intents and booking builder as the
        // booking screens get them.
        AppointmentDetailFragment::class.java to injector<AppointmentDetailFragment> { fragment ->
            val args = AppointmentDetailArgsSupplier(fragment, fragment).currentValue() as AppointmentDetailArguments
            val factory = AppointmentDetailViewModelProvider(
                schedulersProvider,
                args,
                eventTrackerProvider,
                Provider3 { zeroDataFactory() },
                Provider3 { appResources },
                Provider3 { DateTimeFormatter() },
                Provider3 { exceptionMessages },
                Provider3 { AppointmentDetailCellsBuilder(DateTimeFormatter(), appResources) },
                Provider3 { GetAppointmentUseCase(appointmentsRepository) },
                Provider3 { StateHolder15(LastLocationRepository(LocationClientHolder(application))) },
                Provider3 { AppointmentDetailDependency(appointmentsRepository) },
                Provider3 { AnalyticsEventsViewModel(appSchedulers, analyticsEventTracker, ObjectFetcher(appointmentsRepository)) },
                Provider3 { DepartmentsMapArgumentsFactory },
                serviceInfoProvider,
                Provider3 { PaymentsDebtsUseCase(retrofit.create(PaymentsApiService::class.java), ListResultMapper(errorBodyConverter)) },
                Provider3 { ServiceNameResolver(obdProvider) },
                Provider3 { appointmentsListStateStorage },
                Provider3 { SourceHolder3(counterSourceProvider.get()) },
                featureToggleUseCase,
                PagedInfectionsProvider(ehrRepository),
                IsResumedSessionUseCase(TelemedPrefs(storage.dataSource)),
                ModelHolder9(counterSourceProvider.get()),
                UserCheckInUseCase(appointmentsRepository)
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AppointmentDetailViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[AppointmentDetailViewModel::class.java]
            fragment.dateTimeFormatter = DateTimeFormatter()
            fragment.moveAppointmentFragmentResult = MoveAppointmentFragmentResult
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.transitNavigationStateStorage = transitNavigationStateStorage
            fragment.navigatorIntentHandler = NavigatorLauncher(application)
            fragment.homeTabSwitcher = Provider { NavigationIntents }
            fragment.bookingDestinationBuilderFactory = Provider { bookingDestinations }
        },
        // The referral detail: ReferralDetailModule's view model over the fragment's arguments (ReferralDetailArgsGetter) and one
        // ReferralDetailRepository (read through ItemHolder, status changes through ChangeReferralStatusUseCase) on the referral detail API;
        // a changed status goes to referralEventBus, which the referrals list reloads on. Booking from a referral builds its
        // steps with AppointmentConfirmationDestinations (the referrals' confirm event).
        ReferralDetailFragment::class.java to injector<ReferralDetailFragment> { fragment ->
            val resources = appResources
            val referrals = ReferralDetailRepository(
                retrofit.create(ReferralDetailApiService::class.java),
                ReferralDetailMapper(errorBodyConverter, doctorPhotoUrls(), resources, triggerValues),
                selectedEhrIdStorage
            )
            fragment.viewModel = ReferralDetailModule.provideReferralDetailViewModel(
                fragment,
                provider2 { ReferralDetailArgsGetter(fragment, fragment).currentValue() as ReferralDetailArguments },
                provider2 { appSchedulers },
                provider2<EventTracker> { analyticsEventTracker },
                ZeroDataFactoryProvider(serviceInfoProvider, schedulersProvider, Provider3 { ServiceNameResolver(obdProvider) }, contextProvider, eventTrackerProvider),
                provider2 { ReferralDetailCellsBuilder(DateTimeFormatter(), resources) },
                provider2 { ItemHolder(referrals) },
                provider2 { GetSelectedEhrUseCase(ehrRepository) },
                provider2 { ChangeReferralStatusUseCase(referrals) },
                referralEventBus,
                provider2<AnalyticsTracker> { firebaseTracker }
            )
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.referralBookingDestinationBuilder = AppointmentConfirmationDestinations(bookingDestinations)
        },
        // The referral detail's survey dialog (OpenSurvey; ReferralSurveyViewModelProvider: ReferralSurveyViewModelFactory's view
        // model in the dialog's store, over its arguments (ReferralSurveyArgsProvider)): the survey of the referral's trigger over
        // the survey repository, its answers sent under the selected EHR (SendReferralSurveyUseCase); the event tracker.
        ReferralSurveyDialogFragment::class.java to injector<ReferralSurveyDialogFragment> { dialog ->
            val surveys = surveyRepository()
            val factory = ReferralSurveyViewModelFactory(
                ReferralSurveyArgsProvider(dialog, dialog)(), appSchedulers, zeroDataFactory(), SurveyCellsHandler(), surveys,
                ReferralSurveyCellsBuilder, SendReferralSurveyUseCase(GetSelectedEhrIdUseCase(ehrRepository), surveys)
            )
            dialog.viewModel = ViewModelProvider(dialog, ViewModelFactoryBuilder().apply {
                addInitializer(ReferralSurveyViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[ReferralSurveyViewModel::class.java]
            dialog.eventTracker = analyticsEventTracker
        },
        // The booking's success screen: cells from its arguments (SuccessAppointmentArgumentsGetter), the view model in the
        // fragment's store (SuccessAppointmentModule), the stories parent as on the dashboard, the doctor photo loader.
        SuccessAppointmentFragment::class.java to injector<SuccessAppointmentFragment> { fragment ->
            val args = SuccessAppointmentArgumentsGetter(fragment, fragment).currentValue() as SuccessAppointmentArguments
            fragment.analytics = PushAnalyticsTracker(analyticsEventTracker)
            fragment.viewModel = SuccessAppointmentModule.provideViewModel(
                fragment,
                SuccessAppointmentCellBuilder(DateTimeFormatter(), appResources, args),
                appSchedulers,
                featureToggleUseCase
            )
            fragment.storyManager = FullScreenStoriesManager(Provider { bookingDestinations }, Provider { BookingController() })
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        },
        // The success screen's details page: its cells from the arguments (SuccessAppointmentDetailsArgumentsProvider), as
        // SuccessAppointmentDetailsCellsFactory builds them.
        SuccessAppointmentDetailsFragment::class.java to injector<SuccessAppointmentDetailsFragment> { fragment ->
            val args = SuccessAppointmentDetailsArgumentsProvider(fragment, fragment).invoke() as SuccessAppointmentDetailsArguments
            fragment.cellsBuilder = SuccessAppointmentDetailsCellsBuilder(DateTimeFormatter(), appResources, args)
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.analytics = PushAnalyticsTracker(analyticsEventTracker)
        },
        // The full-screen stories (a dashboard/more/booking story or banner): FullScreenStoriesViewModelProvider's view model in the
        // fragment's store over its navigation data, the EHR list, the sign-in check and the stories interactor (GatewayHolder2 over
        // the stories API, the dashboard's banner store, the selected EHR id and the banner group mapper, as
        // DoctorsSearchViewModelProvider's default case builds StoriesDependencies); the booking's patient picker, the tab switcher, image URLs, tracker.
        FullScreenStoriesFragment::class.java to injector<FullScreenStoriesFragment> { fragment ->
            val arguments = FullScreenStoriesArgumentsSupplier(fragment, fragment).currentValue() as FullScreenStoriesArguments
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(FullScreenStoriesViewModel::class) { params ->
                    FullScreenStoriesViewModelFunction(
                        arguments, SourceHolder(ehrRepository), IsUserAuthorizedUseCaseFactory(loginGatewayProvider).get(), appSchedulers,
                        Provider {
                            GatewayHolder2(DoctorsSearchViewModelProvider(
                                AppointmentHelpers.INSTANCE, Provider3 { retrofit.create(StoriesApiService::class.java) }, Provider3 { dashboardBannerStore },
                                Provider3 { selectedEhrIdStorage },
                                Provider3 { BannerGroupMapper2(errorBodyConverter, DashboardBannerMapper(errorBodyConverter, BannerImageUrlBuilder(endpointSettings))) },
                                1
                            ).get() as StoriesDependencies)
                        },
                        analyticsEventTracker
                    ).invoke(params as OrderedParams) as FullScreenStoriesViewModel
                }
            }.build())[FullScreenStoriesViewModel::class.java]
            fragment.homeTabSwitcher = dagger.Lazy { NavigationIntents }
            fragment.patientSelectionBuilder = PatientSelectionBottomSheetBuilder(application)
            fragment.glideUrlBuilder = glideUrlBuilder()
            fragment.eventTracker = analyticsEventTracker
        },
        // The PDF reader (a summary attachment): the file download of its menu, as the other attachment screens have it.
        PdfReaderFragment::class.java to injector<PdfReaderFragment> { it.fileDownloader = DownloadFileFragmentDelegate(it, downloadDelegate()) },
        // The recommendations screen (RecommendationsScreenViewModelProvider): its view model over the selected EHR, the potential
        // diagnoses (the graph's PotentialDiagnosisSource), the general, personal and vaccination delegates, the zero-data factory,
        // the boolean_flags counters (RecommendationRepository) and an EHR guard, in the fragment's store; the analytics.
        RecommendationsScreenFragment::class.java to injector<RecommendationsScreenFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(RecommendationsViewModel::class) {
                    RecommendationsViewModel(
                        appSchedulers,
                        SelectedEhrLiveDataProvider(GetSelectedEhrUseCase(ehrRepository), appSchedulers),
                        DiagnosisDelegate(analyticsEventTracker, potentialDiagnosisSource),
                        GeneralRecommendationsDelegate(GetSelectedEhrUseCase(ehrRepository), RecommendationTargetGroupMapper(appResources)),
                        zeroDataFactory(),
                        PersonalRecommendationDelegate(GetSelectedEhrUseCase(ehrRepository), appSchedulers),
                        VaccinationViewModelDelegate(vaccinationsGateway),
                        recommendationRepository,
                        GetSelectedEhrIdUseCase(ehrRepository),
                        EhrSelectionObserver(EhrIdSource(ehrRepository), appSchedulers)
                    )
                }
            }.build())[RecommendationsViewModel::class.java]
            fragment.analytics = Analytics(analyticsEventTracker)
            fragment.vaccinationAnalytics = Analytics(analyticsEventTracker)
        },
        // The general recommendation (RecommendationProvider's default case: GeneralRecommendationModule's view model over the
        // screen's arguments, the target group's strings, the selected EHR's patient data and the service phone); the analytics
        // and a new booking builder per booking.
        GeneralRecommendationFragment::class.java to injector<GeneralRecommendationFragment> { fragment ->
            fragment.viewModel = RecommendationProvider(
                GeneralRecommendationModule, provider2 { GeneralRecommendationArgumentsFetcher(fragment, fragment).currentValue() },
                provider2 { fragment }, provider2 { TargetGroupHolder(appResources) }, provider2<ServiceProvider> { selectedEhrPatientData() },
                provider2 { ServiceInfoRepository(serviceInfoUseCases, ServiceNameResolver(obdProvider)) }, provider2 { appSchedulers }, 1
            ).get() as GeneralRecommendationViewModel
            fragment.eventTracker = analyticsEventTracker
            fragment.bookingDestinationBuilderFactory = Provider { bookingDestinations }
        },
        // Its vaccination list (the general recommendation's target group, the service phone for its call button), in the
        // fragment's store.
        GeneralRecommendationVaccinationFragment::class.java to injector<GeneralRecommendationVaccinationFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(VaccinationRecommendationsPresenter::class) {
                    VaccinationRecommendationsPresenter(
                        VaccinationArgsSupplier(fragment, fragment).invoke().targetGroup, ListBuilder(application), analyticsEventTracker,
                        FormattedServicePhoneUseCase(ServiceInfoRepository(serviceInfoUseCases, ServiceNameResolver(obdProvider))), appSchedulers
                    )
                }
            }.build())[VaccinationRecommendationsPresenter::class.java]
        },
        // The personal recommendation (the recommendations screen's personal banner): its view model over the selected EHR's
        // patient data, the checkup call (checkups/notification) and the service phone, in the fragment's store; the analytics,
        // a new booking builder per booking and the booking tab's intents.
        PersonalRecommendationFragment::class.java to injector<PersonalRecommendationFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AppointmentPatientViewModel::class) {
                    AppointmentPatientViewModel(
                        appSchedulers, selectedEhrPatientData(), RequestCheckupCall(retrofit.create(RecommendedApiService::class.java)),
                        FormattedServicePhoneUseCase(ServiceInfoRepository(serviceInfoUseCases, ServiceNameResolver(obdProvider)))
                    )
                }
            }.build())[AppointmentPatientViewModel::class.java]
            fragment.eventTracker = analyticsEventTracker
            fragment.bookingDestinationBuilderFactory = Provider { bookingDestinations }
            fragment.homeTabSwitcher = Provider { NavigationIntents }
            fragment.resourcesManager = appResources
            fragment.googleAnalyticsEventTracker = firebaseTracker
        },
        // The recommended appointments (nothing in the app opens it): its view model's blocks and the selected EHR's patient for
        // the online booking, in the fragment's store; the analytics and a new booking builder per booking.
        AppointmentsRecommendedFragment::class.java to injector<AppointmentsRecommendedFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(RecommendedViewModel::class) { RecommendedViewModel(selectedEhrPatientData()) }
            }.build())[RecommendedViewModel::class.java]
            fragment.eventTracker = ConfirmController(analyticsEventTracker)
            fragment.bookingDestinationBuilderFactory = Provider { bookingDestinations }
        },
        // The hearing test's sounds step (HearingTestSoundsFactory, index 0): its view model (EhrBadgeDependencies, built by
        // HearingTestSoundsModuleProvideViewModel1) over the analytics, the tests' badge store, the schedulers and the selected EHR.
        HearingTestSoundsFragment::class.java to injector<HearingTestSoundsFragment> { fragment ->
            fragment.viewModel = HearingTestSoundsFactory(
                SpannableHelper.INSTANCE, provider2 { fragment }, Provider3 { analyticsEventTracker }, Provider3 { testCountLoader },
                Provider3 { appSchedulers }, Provider3 { PagedInfectionsProvider(ehrRepository) }, 0
            ).get() as EhrBadgeDependencies
            fragment.router = appResources
        },

        // The tests screen (OperationCareViewModelFactory/OperationCareViewModelCreator): its view model over the schedulers, the
        // selected EHR, the service info use cases, the analytics, the tests' badge store, the notifications-count bus and an
        // EHR guard, in the fragment's store; the booking builder for its booking router.
        TestsFragment::class.java to injector<TestsFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(OperationCareViewModel::class) {
                    OperationCareViewModel(
                        appointmentSourceProvider = appSchedulers,
                        pagedInfectionsProvider = PagedInfectionsProvider(ehrRepository),
                        scheduleGatewayWrapper = serviceInfoUseCases,
                        getPatientId = analyticsEventTracker,
                        testCountLoader = testCountLoader,
                        onActionListener = notificationsCountEventBus,
                        ehrSelectionObserver = EhrSelectionObserver(EhrIdSource(ehrRepository), appSchedulers)
                    )
                }
            }.build())[OperationCareViewModel::class.java]
            fragment.bookingDestinationBuilderFactory = Provider { bookingDestinations }
        },
        // The tests screen's post-covid test (PostCovidViewModelProvider, PostCovidModuleProvideViewModel1): its steps' view model
        // over the questions' catalog, the kept result, the analytics, the answers (AnswerStorage), the tests' badge store, the
        // schedulers and the selected EHR, in the dialog's store; the recommendations' target group for its result.
        PostCovidFragment::class.java to injector<PostCovidFragment> { fragment ->
            val factory = PostCovidModuleProvideViewModel1(
                ConditionCatalog, PostcovidGatewayImpl(storage.dataSource), analyticsEventTracker, AnswerStorage(), testCountLoader,
                appSchedulers, GetSelectedEhrUseCase(ehrRepository)
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(PostcovidStepsViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[PostcovidStepsViewModel::class.java]
            fragment.getGeneralRecommendationProfileUseCaseFactory = Provider { RecommendationTargetGroupResolver }
        },
        // The contacts screen (ContactsViewModelProvider, ContactsModuleProvideContactsViewModel1): AppointmentsViewModel over the
        // contacts departments delegate (ContactsModelProvider: the service info, the departments, the feature toggles, the user's
        // location and distances, Play services for the map, the "permission was requested" flag), the map arguments, the
        // authorization check, the service phone and the announcement banner (as ChoosePatientFragment's); the transit flag.
        ContactsFragment::class.java to injector<ContactsFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AppointmentsViewModel::class) { params ->
                    val resources = appResources
                    val isUserAuthorized = IsUserAuthorizedUseCaseFactory(loginGatewayProvider).get()
                    val permissionRequested = LocationPermissionRequestedPreference(storage.dataSource)
                    val departments = DepartmentListHolder(
                        retrofit.create(DepartmentApiService::class.java),
                        DepartmentListConverter(departmentMapper, errorBodyConverter),
                        DepartmentResponseMapper(departmentMapper, errorBodyConverter)
                    )
                    ContactsModuleProvideContactsViewModel1(
                        Provider { analyticsEventTracker },
                        Provider { resources },
                        Provider { ContactsDepartmentsViewModelDelegate(
                            appSchedulers,
                            zeroDataFactory(),
                            SearchDependencies(resources, DepartmentDistanceFormatter(resources), EmptyState(), ServiceNameResolver(obdProvider)),
                            GetDepartmentUseCase(departments),
                            serviceInfoUseCases,
                            featureToggleUseCase,
                            analyticsEventTracker,
                            permissionChecker,
                            ModelWrapper(LastLocationRepository(LocationClientHolder(application))),
                            DistanceToDepartmentUseCase(distanceCalculator),
                            ModelHolder(permissionRequested),
                            ResponseHolder2(permissionRequested)
                        ) },
                        Provider { DepartmentsMapArgumentsFactory },
                        Provider { isUserAuthorized },
                        appSchedulers,
                        ServiceNameResolver(obdProvider),
                        AnnouncementBannerUseCase(
                            AnnouncementBannerRepositoryImpl(
                                retrofit.create(AnnouncementBannerApiService::class.java), OnboardingBannerSource(storage.dataSource), BannerMapper(errorBodyConverter)
                            ),
                            isUserAuthorized,
                            appSchedulers
                        )
                    ).invoke(params) as AppointmentsViewModel
                }
            }.build())[AppointmentsViewModel::class.java]
            fragment.transitNavigationStateStorage = transitNavigationStateStorage
        },
        // The decisions search (DecisionsSearchModule's view model in the fragment's store): the paged search over the decisions
        // gateway (ClinicPagedSearchDelegate; its list state as ModuleProviderFactory2's DecisionsSearchModule case builds it:
        // NothingFoundZeroData, IdleSearchResults), the sharing/download presenter as the decisions list's; the doctors' photos.
        DecisionsSearchFragment::class.java to injector<DecisionsSearchFragment> { fragment ->
            val resources = appResources
            val decisions = decisionsGateway()
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.viewModel = DecisionsSearchModule.provideDecisionsSearchViewModel(
                fragment,
                Provider3 { analyticsEventTracker },
                Provider3 {
                    ClinicPagedSearchDelegate(
                        RecommendationsPresenter(
                            appSchedulers,
                            nothingFoundZeroData(),
                            ExceptionMessageMapper(resources),
                            IdleSearchResults()
                        ),
                        SearchForDecisionsUseCase(decisions),
                        DateFormatterHolder(DateTimeFormatter(), resources)
                    )
                },
                Provider3 { ScreenAnalytics(appSchedulers, analyticsEventTracker, DownloadDecisionFileUseCase(decisions)) }
            )
        },
        // The examinations search (ExaminationsSearchViewModelFactory's ViewModelDelegate in the fragment's store): the paged search
        // over the examinations gateway (SearchPageLoader as SwitchingExaminationsProvider case 0 builds it; its list state as
        // SwitchProvider3's default case: NothingFoundZeroData, ExaminationsIdleStateProvider), the sharing/download presenter as the
        // examinations list's.
        ExaminationsSearchFragment::class.java to injector<ExaminationsSearchFragment> { fragment ->
            val resources = appResources
            val examinations = examinationsGateway()
            val factory = ExaminationsSearchViewModelFactory(
                provider2 { analyticsEventTracker },
                provider2 {
                    SearchPageLoader(
                        RecommendationsPresenter(
                            appSchedulers,
                            nothingFoundZeroData(),
                            ExceptionMessageMapper(resources),
                            ExaminationsIdleStateProvider()
                        ),
                        SearchForExaminationsUseCase(examinations),
                        DateTimeFormatterHolder(DateTimeFormatter())
                    )
                },
                provider2 { DefaultAnalyticsEvents(appSchedulers, analyticsEventTracker, ObjectQueryImpl(examinations)) }
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ViewModelDelegate::class) { params -> factory(params as OrderedParams) }
            }.build())[ViewModelDelegate::class.java]
        },
        // The vaccinations list (VaccinationsListViewModelProvider: the FilterViewModel in the fragment's store, its initializer
        // ProvideVaccinationsListViewModuleLambda): the sharing/download presenter over the vaccinations source and the sorted paged
        // list over it (SourceWrapper2), with the EHR selector as the decisions list has it.
        VaccinationsListFragment::class.java to injector<VaccinationsListFragment> { fragment ->
            val resources = appResources
            fragment.viewModel = VaccinationsListViewModelProvider(
                BundleFactory,
                Provider3 { fragment },
                Provider3 { AppointmentAnalyticsScreen(appSchedulers, analyticsEventTracker, ObjectLookupAdapter(vaccinationsRepository)) },
                Provider3 {
                    VaccinationsSortViewModelDelegate(
                        analyticsEventTracker, ehrSelectorViewModel(resources), resources, SourceWrapper2(vaccinationsRepository),
                        MonthLabelFormatters2(DateTimeFormatter())
                    )
                }
            ).get() as FilterViewModel
        },
        // The visits search (AppointmentsSearchModule's view model in the fragment's store): the paged search over the app's
        // appointmentsRepository (ProductsPagedSearchDelegate: AppointmentsSearchRepository and StateHolder8 as SwitchingProvider.4 case 4 and
        // DependencyProvider2 case 2 build them, the cells' texts by the visits list's date-time builder; its list state with
        // ModuleProvider8 case 0's SearchIdleStateProvider), the doctors' photos and the cells' schedulers.
        AppointmentsSearchFragment::class.java to injector<AppointmentsSearchFragment> { fragment ->
            val resources = appResources
            fragment.schedulers = appSchedulers
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.viewModel = AppointmentsSearchModule.provideAppointmentsSearchViewModel(
                fragment,
                provider2 { analyticsEventTracker },
                provider2 {
                    ProductsPagedSearchDelegate(
                        RecommendationsPresenter(
                            appSchedulers,
                            nothingFoundZeroData(),
                            ExceptionMessageMapper(resources),
                            SearchIdleStateProvider()
                        ),
                        AppointmentsSearchRepository(appointmentsRepository),
                        StateHolder8(AppointmentsListDateTimeBuilderImpl(DateTimeFormatter(), resources))
                    )
                }
            )
        },
        // The telemed communication type choice (CommunicationTypeModule's view model in the fragment's store): the cells'
        // resources and the analytics tracker.
        CommunicationTypeChooseFragment::class.java to injector<CommunicationTypeChooseFragment> { fragment ->
            fragment.viewModel = CommunicationTypeModule.provideCommunicationTypeChooseViewModel(
                fragment,
                ValueWrapper3(appResources),
                analyticsEventTracker
            )
        },
        // The clinic page: the view model from DepartmentInfoViewModelFactory (the arguments' id, source and subways), over
        // the departments API as the schedule's entry reads one clinic; the route chooser as the visit details'.
        DepartmentInfoFragment::class.java to injector<DepartmentInfoFragment> { fragment ->
            val args = DepartmentInfoArgsProvider(fragment, fragment)()
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(DepartmentInfoViewModel::class) { params ->
                    val departments = DepartmentListHolder(
                        retrofit.create(DepartmentApiService::class.java),
                        DepartmentListConverter(departmentMapper, errorBodyConverter),
                        DepartmentResponseMapper(departmentMapper, errorBodyConverter)
                    )
                    DepartmentInfoViewModelFactory(
                        Provider3 { appSchedulers },
                        args,
                        Provider3 { analyticsEventTracker },
                        Provider3 { DepartmentInfoCellsBuilder(appResources, permissionChecker, EmptyState()) },
                        Provider3 { zeroDataFactory() },
                        fragment,
                        Provider3 { GetDepartmentUseCase(departments) },
                        Provider3 { StateHolder15(LastLocationRepository(LocationClientHolder(application))) },
                        Provider3 { DepartmentsMapArgumentsFactory },
                        serviceInfoUseCases,
                        obdProvider
                    ).invoke(params as OrderedParams)
                }
            }.build())[DepartmentInfoViewModel::class.java]
            fragment.navigatorIntentHandler = NavigatorLauncher(application)
        },
        // The clinics' full-screen map: the view model from DepartmentsFullScreenMapModule (the arguments' source, markers
        // and observing mode), the user's location from the last known one and the fused location updates; the route chooser as the clinic page's.
        DepartmentsFullScreenMapFragment::class.java to injector<DepartmentsFullScreenMapFragment> { fragment ->
            val args = FragmentArgumentsGetter(fragment, fragment).currentValue() as DepartmentsFullScreenMapArguments
            fragment.viewModel = DepartmentsFullScreenMapModule.provideDepartmentsFullScreenMapViewModel(
                fragment,
                Provider { analyticsEventTracker },
                Provider { args },
                Provider {
                    val locationClient = LocationClientHolder(application)
                    LocationFragment(DepartmentsFullScreenMapInteractor(
                        StateHolder15(LastLocationRepository(locationClient)),
                        ObserveUserLocationUseCase(LocationUpdatesRepository(locationClient))
                    ))
                }
            )
            fragment.navigatorIntentHandler = NavigatorLauncher(application)
        },
        // The eco programme's step screen (ZeroDataViewProvider's default case): StepViewModel over the schedulers, the
        // analytics and the step gateway's three use cases (the gateway: DependencyProvider3 case 3, EcoStepRepository over
        // EcoApiService, DataMapper and the step storage the dashboard clears), in the fragment's store; the cells builder
        // with the zero-data factory; the step image (DoctorsSearchRouter case 7's VrtPhaseImageUrlProvider + the Glide URL builder).
        EcoStepFragment::class.java to injector<EcoStepFragment> { fragment ->
            val ecoSteps = EcoStepRepository(retrofit.create(EcoApiService::class.java), DataMapper(errorBodyConverter), ecoStepStorage)
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(StepViewModel::class) {
                    StepViewModel(appSchedulers, analyticsEventTracker, GetEcoStepUseCase(ecoSteps), SendEcoStepRatingUseCase(ecoSteps), GatewayUseCase(ecoSteps))
                }
            }.build())[StepViewModel::class.java]
            fragment.cellsBuilder = EcoStepCellsBuilder(
                zeroDataFactory()
            )
            fragment.ecoStepImageDelegate = StoriesGroupPage(VrtPhaseImageUrlProvider(endpointSettings), glideUrlBuilder())
        },
        // The payments list (PaymentsListModule: PaymentsListViewModel in the fragment's store, its arguments in
        // ProvidePaymentsListViewModelLambda's order): the payments repository as PaymentsUseCaseProvider builds it (the billing
        // API, the selected EHR, the response mappers, the toggles, the deposits over the deposits API), the order wait over the
        // payment API (waitOrderPaymentUseCase), the loyalty program's source; the payment result listener.
        PaymentsListFragment::class.java to injector<PaymentsListFragment> { fragment ->
            val resources = appResources
            val dates = DateTimeFormatter()
            val payments = PaymentsRepository(
                appSchedulers,
                selectedEhrIdStorage,
                retrofit.create(PaymentsApiService::class.java),
                ErrorBodyMapper3(errorBodyConverter),
                ListResultMapper(errorBodyConverter),
                DebtsResponseMapper(errorBodyConverter),
                PaymentReceiptResponseMapper(errorBodyConverter, dates),
                InvoicesResponseHandler(errorBodyConverter, dates),
                DateFormatterSource(errorBodyConverter, dates),
                PaymentsServicesToInvoiceResponseMapper(errorBodyConverter),
                featureToggleUseCase,
                DepositsProvider(retrofit.create(DepositApiService::class.java), DepositListMapper(errorBodyConverter))
            )
            val args = ArgumentsBundleProvider(fragment, fragment).currentValue() as PaymentsListArguments?
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(PaymentsListViewModel::class) {
                    PaymentsListViewModel(
                        ValueHolder21(serviceInfoUseCases.gateway),
                        appSchedulers,
                        ExceptionMessageMapper(resources),
                        analyticsEventTracker,
                        ehrSelectorViewModel(resources),
                        PayloadHolder4(payments),
                        ServiceNameResolver(obdProvider),
                        PaymentsZeroDataView(serviceInfoUseCases, appSchedulers, ServiceNameResolver(obdProvider), application, analyticsEventTracker),
                        PaymentsInvoiceMapper(dates, resources),
                        notificationsCountEventBus,
                        WaitOrderPaymentUseCase(retrofit.create(MakePaymentApiService::class.java)),
                        featureToggleUseCase,
                        ApiHolder(loyaltyProgramSource),
                        LoyaltyFlagSingleFactory(featureToggleUseCase),
                        firebaseTracker,
                        ResultPair(SourceHolder(ehrRepository), loyaltyProgramSource),
                        ValueHolder10(payments),
                        onboardingDelegate(),
                        args?.result
                    )
                }
            }.build())[PaymentsListViewModel::class.java]
            fragment.resultManager = MakePaymentFragmentResultManager
        },
        // The deposit list (DepositListModule: DepositListHolder in the fragment's store): the selected EHR's deposits
        // (DepositListViewModel over DepositsProvider: the deposits API and DepositListMapper, as TestResultsFactory case 0 builds
        // it), their cells, the schedulers, the zero-data cell factory, the analytics.
        DepositListFragment::class.java to injector<DepositListFragment> { fragment ->
            fragment.viewModel = DepositListModule.provideViewModel(
                fragment,
                DepositListCellsBuilder,
                DepositListViewModel(
                    PagedInfectionsProvider(ehrRepository),
                    DepositsProvider(retrofit.create(DepositApiService::class.java), DepositListMapper(errorBodyConverter))
                ),
                appSchedulers,
                zeroDataFactory(),
                analyticsEventTracker
            )
        },
        // The recommendations' diagnosis landing (SwitchingProvider24's TargetAppointmentsLandingModule.provideViewModel): its
        // analysis-steps view model in the fragment's store.
        TargetAppointmentsLandingFragment::class.java to injector<TargetAppointmentsLandingFragment> { it.viewModel = provideTargetAppointmentsLandingViewModel(it) },
        // The landing's diagnosis screens (DiabetesFragmentInjectorBase, HypertensionFragmentInjector,
        // EndometriosisNoRiskFragmentInjectorBuilder): the analytics, the home tabs' intents and the booking builder for their
        // booking buttons.
        DiabetesFragment::class.java to injector<DiabetesFragment> {
            it.eventTracker = analyticsEventTracker
            it.tabSwitcher = NavigationIntents
            it.bookingBuilder = Provider { bookingDestinations }
        },
        HypertensionFragment::class.java to injector<HypertensionFragment> {
            it.eventTracker = analyticsEventTracker
            it.tabSwitcher = NavigationIntents
            it.bookingBuilder = Provider { bookingDestinations }
        },
        EndometriosisNoRiskFragment::class.java to injector<EndometriosisNoRiskFragment> {
            it.eventTracker = analyticsEventTracker
            it.tabSwitcher = NavigationIntents
            it.bookingBuilder = InstanceProvider { bookingDestinations }
        },
        EndometriosisWithFactorsFragment::class.java to injector<EndometriosisWithFactorsFragment> {
            it.eventTracker = analyticsEventTracker
            it.tabSwitcher = NavigationIntents
            it.bookingBuilder = Provider { bookingDestinations }
        },
        // The referral detail's operation care screen (OperationCareModule): its view model (the analytics of its call button) in
        // the fragment's store.
        OperationCareFragment::class.java to injector<OperationCareFragment> {
            it.viewModel = OperationCareModule.provideOperationCareViewModel(it, analyticsEventTracker)
        },
        // The referral detail's functional screen (ReferralFunctionalScreenModule): its view model (the analytics of its phone and
        // addresses buttons) in the fragment's store.
        ReferralFunctionalScreenFragment::class.java to injector<ReferralFunctionalScreenFragment> {
            it.viewModel = ReferralFunctionalScreenModule.provideViewModel(it, analyticsEventTracker)
        },
        // The referral detail's "why do it" screen (OperationWhyDoProvider case 0, WhyDoItEventTrackerFactory): its view model (it
        // logs the step on creation and holds the call button's analytics) in the fragment's store; the resources its texts read.
        OperationWhyDoFragment::class.java to injector<OperationWhyDoFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(WhyDoItEventTracker::class) { WhyDoItEventTracker(analyticsEventTracker) }
            }.build())[WhyDoItEventTracker::class.java]
            fragment.resourcesManager = appResources
        },
        // The referral detail's operation cost screen (OperationCostModule): its view model (the analytics of its call button) in the
        // fragment's store; the resources its texts read.
        OperationCostFragment::class.java to injector<OperationCostFragment> {
            it.viewModel = OperationCostModule.provideOperationCostViewModel(it, analyticsEventTracker)
            it.resourcesManager = appResources
        },
        // The examination detail (the view model from ExaminationLoadDelegateFactory, in the fragment's store, its arguments in the
        // factory's order): the clinic's service info, the examination from the examinations gateway, the medical-info cells
        // (MedicalInfoBuilder: the section tables over the result-row analytics, the date/property cells), the sharing/download
        // presenter as the examinations list's, the survey event bus, the attachments' download URLs, the e-mail toggle; the file
        // downloads, the transit flag, the event tracker and resources the base screen reads.
        ExaminationDetailFragment::class.java to injector<ExaminationDetailFragment> { fragment ->
            val resources = appResources
            val examinations = examinationsGateway()
            val arguments = ExaminationArgsLambda(fragment, fragment).currentValue() as ExaminationDetailArguments
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ExaminationLoadDelegate::class) { params ->
                    ExaminationLoadDelegateFactory(
                        Provider3 { obdProvider },
                        arguments,
                        Provider3 { appSchedulers },
                        Provider3 {
                            MedicalInfoBuilder(
                                MedicalInfoTableMapper(MedicalResultsMapper(analyticsEventTracker), EmptyHolder2()),
                                ResourcesPresenter(resources, DateTimeFormatter(), EmptyHolder2()),
                                resources
                            )
                        },
                        Provider3 { analyticsEventTracker },
                        Provider3 { zeroDataFactory() },
                        Provider3 { resources },
                        Provider3 { examinations },
                        Provider3 { DefaultAnalyticsEvents(appSchedulers, analyticsEventTracker, ObjectQueryImpl(examinations)) },
                        serviceInfoUseCases,
                        EventBusHolder(surveyEventBus),
                        DownloadAttachmentUseCase(MedicalAttachmentDownloadMapper(ApiUrlBuilder(ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))))),
                        IsResultReceiveByEmailEnabledUseCase(featureToggleUseCase)
                    ).invoke(params as OrderedParams)
                }
            }.build())[ExaminationLoadDelegate::class.java]
            fragment.fileDownloader = DownloadFileFragmentDelegate(fragment, downloadDelegate())
            fragment.transitNavigationStateStorage = transitNavigationStateStorage
            fragment.eventTracker = analyticsEventTracker
            fragment.resourcesManager = resources
        },
        // The confidential-result request dialog of the medical detail screens (ConfidentialRequestViewModelProvider's view model in
        // the dialog's store): the schedulers, the request over the feedback API with the selected EHR, the last known e-mail.
        ConfidentialRequestDialogFragment::class.java to injector<ConfidentialRequestDialogFragment> { dialog ->
            dialog.viewModel = ViewModelProvider(dialog, ViewModelFactoryBuilder().apply {
                addInitializer(ConfidentialRequestViewModel::class) {
                    ConfidentialRequestViewModelProvider(
                        Provider { appSchedulers },
                        SendConfidentialRequestAnalysisUseCase(
                            ConfidentialResultsRepository(retrofit.create(AnalyzesApiService::class.java), selectedEhrIdStorage, DateTimeFormatter())
                        ),
                        Provider { GetLastKnownUserEmailUseCase(ehrRepository) }
                    )(it as ViewModelParameters)
                }
            }.build())[ConfidentialRequestViewModel::class.java]
        },
        // The medical detail screens' full-screen text (a result's text, a recommendation): the screen event it reports.
        RecommendationFragment::class.java to injector<RecommendationFragment> { it.eventTracker = analyticsEventTracker },
        // The medical attachment's image preview (MedicalAttachmentPreviewModule's view model: the attachments' download URLs), the
        // image load (the API URL signed for Glide), the file downloads.
        MedicalAttachmentImagePreviewFragment::class.java to injector<MedicalAttachmentImagePreviewFragment> { fragment ->
            val urls = ApiUrlBuilder(ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource)))
            fragment.viewModel = MedicalAttachmentPreviewModule.provideViewModel(
                fragment,
                DownloadAttachmentUseCase(MedicalAttachmentDownloadMapper(urls))
            )
            fragment.imageDelegate = MedicalAttachmentImageDelegate(urls, glideUrlBuilder())
            fragment.fileDownloader = DownloadFileFragmentDelegate(fragment, downloadDelegate())
        },
        // The time step (TimeChooseModule's view model, TimeChoosePresenterProvider's zero data): the chosen doctor's days and slots over
        // the schedule screen's AppointmentSearchParams2 and ScheduleRepository2 (no clinic filter from the doctor card), the doctor's
        // description over bookingDoctors(), the bonus-info flag, the change-doctor/clinic cells (canChangeClinic = the arguments' flag)
        // and the week flipper over the arguments' dates range; the photo over the doctors' photo URLs with the app's User-Agent.
        TimeChooseFragment::class.java to injector<TimeChooseFragment> { fragment ->
            val args = TimeChooseArgsGetter(fragment, fragment).currentValue()
            val resources = appResources
            val schedule = ScheduleRepository2(
                retrofit.create(ScheduleApiService::class.java),
                DoctorScheduleMapper(resources, errorBodyConverter, doctorPhotoUrls()),
                DoctorScheduleMapper2(resources, errorBodyConverter, doctorPhotoUrls()),
                AvailableDatesMapper(errorBodyConverter),
                AvailableDateMapper(errorBodyConverter)
            )
            val searchParams = AppointmentSearchParams2(
                args.patientData.id, args.doctorData.selectedDoctorId, args.clinicData.clinicId, emptyList(),
                args.patientData.patientType, args.doctorData.selectedDoctorSpeciality, args.appointmentType,
                args.scheduleDatesRangeData.timeFrom, args.scheduleDatesRangeData.timeTo, null,
                GetScheduleByEhrUseCase(args.mode, schedule), GetScheduleByDoctorTypeUseCase(args.mode, schedule),
                AppointmentCategoryMode2(args.mode, schedule), CategorizedAppointment(args.mode, schedule), ValueHolder22(schedule)
            )
            val bonusInfo = StorageHolder(BonusInfoPreference(storage.dataSource))
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(TimeChooseViewModel::class) {
                    TimeChooseViewModel(
                        appointmentType = args.appointmentType,
                        selectedDate = DateModel(args.startTime),
                        doctor = ChangeDoctorZeroData(
                            application, appSchedulers, analyticsEventTracker, ServiceNameResolver(obdProvider), serviceInfoUseCases,
                            args.isRescheduling
                        ),
                        availableDatesRange = args.scheduleDatesRangeData,
                        clinicData = args.clinicData,
                        doctorData = args.doctorData,
                        patientData = args.patientData,
                        schedulers = appSchedulers,
                        doctorRepository = analyticsEventTracker,
                        timeSlotsUseCase = searchParams,
                        getDoctorDescriptionUseCase = GetDoctorDescriptionUseCase(bookingDoctors()),
                        isShowBonusInfoUseCase = IsShowBonusInfoUseCase(bonusInfo),
                        setIsShowBonusInfoUseCase = SetIsShowBonusInfoUseCase(bonusInfo),
                        dateFormatter = DateTimeFormatter(),
                        dateSelectionMapper = MonthBuilder(args.scheduleDatesRangeData, DateTimeFormatter())
                    )
                }
            }.build())[TimeChooseViewModel::class.java]
            fragment.eventTracker = analyticsEventTracker
            fragment.doctorPhotoDelegate = DoctorPhotoDelegate(
                DoctorPhotoDelegate.PhotoUrlProvider(doctorPhotoUrls()),
                DoctorPhotoDelegate.ImageLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            )
        },
        // The clinic step (ChooseClinicPresenterProvider's presenter, ChooseClinicViewModelProvider's view model): the clinics that
        // take the booking (AppointmentCategoryRequest over the departments' DepartmentListHolder, as the contacts build it), the
        // selection held by one SeenIdsHolder for both, the location pieces the contacts' delegate takes, the clinics' cells builder
        // (ClinicCellsBuilder over the payment config as the graph's other WrappedModel) and the map's live location as the full-screen map has it.
        ChooseClinicFragment::class.java to injector<ChooseClinicFragment> { fragment ->
            val args = fragment.args
            val seenIds = SeenIdsHolder()
            val locationClient = LocationClientHolder(application)
            val presenter = provider2 {
                val permissionRequested = LocationPermissionRequestedPreference(storage.dataSource)
                val departments = DepartmentListHolder(
                    retrofit.create(DepartmentApiService::class.java),
                    DepartmentListConverter(departmentMapper, errorBodyConverter),
                    DepartmentResponseMapper(departmentMapper, errorBodyConverter)
                )
                ChooseClinicPresenter(
                    args.doctorData, args.patientData, args.appointmentType, args.clinicIds, seenIds, appSchedulers, zeroDataFactory(),
                    ClinicCellsBuilder(WrappedModel(PaymentConfigRepository(TitlePairTransformer(errorBodyConverter), retrofit.create(PaymentConfigApiService::class.java)))),
                    EmptyState(), AppointmentCategoryRequest(args.mode, departments), analyticsEventTracker,
                    permissionChecker, ModelWrapper(LastLocationRepository(locationClient)),
                    DistanceToDepartmentUseCase(distanceCalculator), ModelHolder(permissionRequested), ResponseHolder2(permissionRequested)
                )
            }
            val factory = ChooseClinicViewModelProvider(
                provider2 { args },
                eventTrackerProvider,
                presenter,
                provider2 {
                    LocationFragment(DepartmentsFullScreenMapInteractor(
                        StateHolder15(LastLocationRepository(locationClient)),
                        ObserveUserLocationUseCase(LocationUpdatesRepository(locationClient))
                    ))
                },
                seenIds
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(DepartmentMapViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[DepartmentMapViewModel::class.java]
        },
        // The covid choice screens (analysis, vaccination): the services of the arguments' mode over the service steps' loader
        // (serviceSearchLoader(), the diagnostics' and cosmetology's), the shared zero-data cells for empty and failed loads.
        ChooseCovidAnalysisFragment::class.java to injector<ChooseCovidAnalysisFragment> { fragment ->
            val args = ChooseCovidAnalysisArgsProvider(fragment, fragment).currentValue() as CommonChooseCovidServiceArguments
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ChooseCovidServiceViewModel::class) {
                    ChooseCovidServiceViewModel(serviceSearchLoader(), args.patientData.patientType, args.mode, zeroDataFactory(), appSchedulers)
                }
            }.build())[ChooseCovidServiceViewModel::class.java]
        },
        ChooseCovidVaccinationFragment::class.java to injector<ChooseCovidVaccinationFragment> { fragment ->
            val args = ChooseCovidVaccinationArgsSupplier(fragment, fragment).currentValue() as CommonChooseCovidServiceArguments
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ChooseCovidServiceViewModel::class) {
                    ChooseCovidServiceViewModel(serviceSearchLoader(), args.patientData.patientType, args.mode, zeroDataFactory(), appSchedulers)
                }
            }.build())[ChooseCovidServiceViewModel::class.java]
        },
        // The covid analysis search (SearchCovidAnalysisModule: its arguments as ProvideArgumentsSupplier reads them): the services of
        // the arguments' mode that the services loader finds by the query (CovidServiceSearchDelegate), its paged list state as the
        // other service searches' (serviceSearchState), the find button's toggle (FindButtonFlagController).
        SearchCovidAnalysisFragment::class.java to injector<SearchCovidAnalysisFragment> { fragment ->
            val args = ProvideArgumentsSupplier(fragment, fragment)() as CommonSearchCovidServiceArguments
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(SearchViewModelAdapter::class) {
                    SearchViewModelAdapter(
                        CovidServiceSearchDelegate(
                            RecommendationsPresenter(
                                appSchedulers,
                                EmptyStateView(serviceInfoUseCases, appSchedulers, ServiceNameResolver(obdProvider), application, analyticsEventTracker),
                                exceptionMessages,
                                idlePageState
                            ),
                            serviceSearchLoader(), args.patientData.patientType, args.mode
                        ),
                        FindButtonFlagController(appSchedulers, featureToggleUseCase)
                    )
                }
            }.build())[SearchViewModelAdapter::class.java]
            fragment.eventTracker = analyticsEventTracker
        },
        // The vaccination detail (VaccinationDetailViewModelProvider: VaccinationPresenterFactory's presenter in the fragment's
        // store): the vaccinations source, the sharing/download presenter as the vaccinations list's, the zero-data factory and the
        // cells' texts and dates (ResourceAccess); the doctors' photos.
        VaccinationDetailFragment::class.java to injector<VaccinationDetailFragment> { fragment ->
            val factory = VaccinationPresenterFactory(
                VaccinationDetailArgsSupplier(fragment, fragment).currentValue(),
                schedulersProvider,
                Provider3 { AccountHolder(vaccinationsRepository) },
                Provider3 { AppointmentAnalyticsScreen(appSchedulers, analyticsEventTracker, ObjectLookupAdapter(vaccinationsRepository)) },
                eventTrackerProvider,
                Provider3 { zeroDataFactory() },
                Provider3 { ResourceAccess(DateTimeFormatter(), appResources) }
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(VaccinationPresenter::class) { params -> factory(params as OrderedParams) }
            }.build())[VaccinationPresenter::class.java]
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        },
        // The vaccinations search (VaccinationsSearchModule's CombinedViewModel in the fragment's store): the paged search over the
        // vaccinations source (RecallSearchPagingDelegate; its list state as MultiProviderFactory's VaccinationsSearchModule case
        // builds it: NothingFoundZeroData, IdleStateFactory), the sharing/download presenter as the vaccinations list's.
        VaccinationsSearchFragment::class.java to injector<VaccinationsSearchFragment> { fragment ->
            val resources = appResources
            fragment.viewModel = VaccinationsSearchModule.provideVaccinationsSearchViewModel(
                fragment,
                object : Provider2<SessionService> {
                    override fun get() = analyticsEventTracker
                },
                object : Provider2<RecallSearchPagingDelegate> {
                    override fun get() = RecallSearchPagingDelegate(
                        RecommendationsPresenter(appSchedulers, nothingFoundZeroData(), ExceptionMessageMapper(resources), IdleStateFactory()),
                        ProfileHolder2(vaccinationsRepository),
                        DateFormatterHolder2(DateTimeFormatter())
                    )
                },
                object : Provider2<AppointmentAnalyticsScreen> {
                    override fun get() = AppointmentAnalyticsScreen(appSchedulers, analyticsEventTracker, ObjectLookupAdapter(vaccinationsRepository))
                }
            )
        },
        // The children's checkups list (PediatricsCheckupListViewModelProvider: PatientDataViewModel in the fragment's store): the
        // checkups repository for the list and for the visited update, the groups' date format, the zero-data factory, the
        // analytics and the selected EHR's patient data.
        PediatricsCheckupListFragment::class.java to injector<PediatricsCheckupListFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(PatientDataViewModel::class) {
                    PatientDataViewModel(
                        appSchedulers,
                        ResultHolder4(pediatricsCheckupRepository),
                        BoxedPayload(pediatricsCheckupRepository),
                        CellsBuilder(DateTimeFormatter()),
                        zeroDataFactory(),
                        analyticsEventTracker,
                        selectedEhrPatientData()
                    )
                }
            }.build())[PatientDataViewModel::class.java]
        },
        // One checkup (its PediatricsDetailViewModelFactory's view model in the fragment's store): the checkups repository, the
        // checkup's id from the arguments, the selected EHR's patient data and the analytics; the booking destinations.
        PediatricsCheckupDetailInfoFragment::class.java to injector<PediatricsCheckupDetailInfoFragment> { fragment ->
            val factory = PediatricsCheckupDetailViewModelFactory(
                schedulersProvider,
                Provider3 { ApiHolder2(pediatricsCheckupRepository) },
                Provider3 { PediatricsCheckupDetailInfoArgumentsGetter(fragment, fragment).currentValue() as PediatricsCheckupDetailInfoArguments },
                Provider3 { selectedEhrPatientData() },
                eventTrackerProvider
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(PediatricsCheckupDetailViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[PediatricsCheckupDetailViewModel::class.java]
            fragment.bookingDestinationBuilderFactory = Provider { bookingDestinations }
        },
        // The telemed room (TelemedRoomViewModelProvider/TelemedRoomViewModelCreator): its view model in the fragment's store, over
        // the call service's auth repository (credentials, login, file upload), the graph's call client with its session listener,
        // the chat repository that the room's chat shares, and a call manager for the arguments' link (VoxCallManagerProvider).
        TelemedRoomFragment::class.java to injector<TelemedRoomFragment> { fragment ->
            val args = requireNotNull(fragment.arguments?.getParcelable<TelemedRoomArguments>("TelemedRoomFragment_ARG_KEY"))
            val creator = TelemedRoomViewModelCreator(
                args,
                mediaStoreSaver,
                serviceInfoUseCases,
                appSchedulers,
                TelemedController(voxAuthRepository),
                analyticsEventTracker,
                appResources,
                VoxCredentialsUseCase(voxAuthRepository),
                obdProvider,
                DataSourceHolder(serviceInfoUseCases),
                voxSessionListener,
                telemedChatRepository,
                VoxCallManager(voxClient, telemedChatRepository, args.telemedLink),
                ScheduleHolder(counterSourceProvider.get())
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(TelemedRoomViewModel::class) { params -> creator(params as OrderedParams) }
            }.build())[TelemedRoomViewModel::class.java]
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        },
        // The room's chat (ChatViewModelProvider, in TelemedChatPresenter's order): the presenter in the dialog's store over the
        // chat repository the room shares, the telemed chat's zero data (HearingTestSoundsFactory's other case) and the
        // messages/files sent counters.
        ChatFragment::class.java to injector<ChatFragment> { fragment ->
            val args = ChatArgumentsGetter(fragment, fragment)()
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(TelemedChatPresenter::class) {
                    TelemedChatPresenter(
                        appSchedulers,
                        analyticsEventTracker,
                        appResources,
                        mediaStoreSaver,
                        TelemedController(voxAuthRepository),
                        args.telemedLink,
                        telemedChatRepository,
                        HearingTestSoundsFactory(
                            CollectionArrays, provider2 { serviceInfoUseCases }, Provider3 { appSchedulers },
                            Provider3 { ServiceNameResolver(obdProvider) }, Provider3 { application }, Provider3 { analyticsEventTracker }, 1
                        ).get() as TelemedChatZeroDataState,
                        MessagesSentUseCase(counterSourceProvider.get()),
                        ScheduleHolder(counterSourceProvider.get())
                    )
                }
            }.build())[TelemedChatPresenter::class.java]
        },
        // The telemed end screen (TelemedEndModule): the resumed-session check and the resumed-consultations counter as the
        // visits list's.
        TelemedEndFragment::class.java to injector<TelemedEndFragment> { fragment ->
            fragment.viewModel = TelemedEndModule.provideTelemedEndViewModel(
                fragment,
                provider2 { analyticsEventTracker },
                IsResumedSessionUseCase(TelemedPrefs(storage.dataSource)),
                GetTelemedAllConsultationsResumedFactory(counterSourceProvider).get()
            )
        },
        // The add-card documents' proxy step (AddMedCardDocumentsProxyProvider): the same documents view model; its continue
        // button sends the card request through the use case's repository.
        AddMedCardDocumentsProxyFragment::class.java to injector<AddMedCardDocumentsProxyFragment> { fragment ->
            val factory = AddMedCardViewModelFactory(appSchedulers, addMedCardUseCase(), mediaStoreSaver, appResources)
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AddMedCardViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[AddMedCardViewModel::class.java]
        },
        // PasswordChangeModule: the password change view model over the password gateway (PasswordChangeRepositoryImpl, as the
        // SMS step gets it), the password policy from the resources, in the fragment's store.
        PasswordChangeFragment::class.java to injector<PasswordChangeFragment> { fragment ->
            fragment.viewModel = PasswordChangeModule.providePasswordChangeViewModel(
                fragment,
                schedulersProvider,
                Provider3<ResourceProvider> { appResources },
                eventTrackerProvider,
                Provider3 { ScreenHolder(appResources) },
                Provider3 { exceptionMessages },
                Provider3 {
                    ServiceRequestSourceHolder(PasswordChangeRepositoryImpl(
                        tokenDao,
                        retrofit.create(PasswordChangeApiService::class.java),
                        ApiResultMapper(errorBodyConverter, appResources),
                        ErrorBodyMapper(errorBodyConverter)
                    ))
                }
            )
            fragment.resourcesManager = appResources
        },
        // The add-card documents' passport and selfie steps (AddMedCardPassportProvider, AddMedCardDocumentsSelfieProvider): the
        // documents view model over the picked file's copier and the resources, in each fragment's store (the selfie module's
        // initializer builds the same view model from the same four values).
        AddMedCardDocumentsPassportFragment::class.java to injector<AddMedCardDocumentsPassportFragment> { fragment ->
            val factory = AddCardDocumentsPassportViewModelFactory(appSchedulers, addMedCardUseCase(), mediaStoreSaver, appResources)
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AddMedCardViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[AddMedCardViewModel::class.java]
        },
        // The selfie step's own view model function (AddCardDocumentsSelfieModule's ProvideViewModelLambda).
        AddMedCardDocumentsSelfieFragment::class.java to injector<AddMedCardDocumentsSelfieFragment> { fragment ->
            val factory = SelfieViewModelFunction(appSchedulers, addMedCardUseCase(), mediaStoreSaver, appResources)
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AddMedCardViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[AddMedCardViewModel::class.java]
        },
        // The registration documents' passport and selfie steps (RegistrationDocumentsPassportModule, RegistrationDocumentsSelfieModule):
        // the step-3 view model as the instruction step gets it, in each fragment's store.
        RegistrationDocumentsPassportFragment::class.java to injector<RegistrationDocumentsPassportFragment> { fragment ->
            fragment.viewModel = RegistrationDocumentsPassportModule.provideViewModel(
                fragment, appSchedulers, appResources, RegistrationStep3UseCase(registrationRepository()), mediaStoreSaver
            )
        },
        RegistrationDocumentsSelfieFragment::class.java to injector<RegistrationDocumentsSelfieFragment> { fragment ->
            val factory = RegistrationDocumentsSelfieModuleProvideViewModel1(
                appSchedulers, RegistrationStep3UseCase(registrationRepository()), appResources, mediaStoreSaver
            )
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(RegistrationStep3ViewModel::class) { params -> factory(params as OrderedParams) as RegistrationStep3ViewModel }
            }.build())[RegistrationStep3ViewModel::class.java]
        },
        // The registration error screen (RegistrationDocumentsErrorModule): the service's phone and e-mail from service-info.
        RegistrationDocumentsErrorFragment::class.java to injector<RegistrationDocumentsErrorFragment> { fragment ->
            fragment.viewModel = RegistrationDocumentsErrorModule.provideViewModel(
                fragment, provider2 { appSchedulers }, provider2 { serviceInfoUseCases }, provider2 { ServiceNameResolver(obdProvider) }
            )
        },
        // AddFingerprintModule: the fingerprint activation view model over the sensor flow and the PIN store (its flag turns
        // fingerprint sign-in on), with the source from the screen's arguments (FingerprintArgumentsAction).
        AddFingerprintFragment::class.java to injector<AddFingerprintFragment> { fragment ->
            fragment.viewModel = AddFingerprintModule.provideViewModel(
                Provider { appSchedulers },
                fragment,
                Provider { analyticsEventTracker },
                Provider { FingerprintFlowFactory() },
                Provider { FingerprintArgumentsAction(fragment, fragment)() as AddFingerprintArguments },
                Provider { FragmentHolder(pinCodeRepositoryProvider.get()) }
            )
        },
        // DisablePinCodeViewModelProvider (over DisablePinCodeModule's initializer, DisablePinCodeViewModelCreator): the disable-PIN view model over the stored PIN
        // (its reset removes the PIN), in the fragment's store.
        DisablePinCodeFragment::class.java to injector<DisablePinCodeFragment> {
            it.viewModel = DisablePinCodeViewModelProvider(
                DisablePinCodeModule(),
                Provider<AppointmentSourceProvider> { appSchedulers },
                Provider { it },
                Provider<ResourceProvider> { appResources },
                Provider { PinHasher },
                Provider { PayloadHolder2(pinCodeRepositoryProvider.get()) },
                Provider { MessageSourceHolder(pinCodeRepositoryProvider.get()) },
                Provider { GetCurrentPinCodeUseCase(pinCodeRepositoryProvider.get()) }
            ).get() as DisablePinCodeViewModel
        },
        // The vision test's info screen (VisionTestInfoModule): its view model over the analytics, the tests' badge store, the
        // schedulers and the selected EHR, in the fragment's store; the resources.
        VisionTestInfoFragment::class.java to injector<VisionTestInfoFragment> {
            it.viewModel = VisionTestInfoModule.provideVisionTestInfoViewModel(it, analyticsEventTracker, testCountLoader, appSchedulers, PagedInfectionsProvider(ehrRepository))
            it.resourcesManager = appResources
        },
        // The anxiety test's info screen (AnxietyTestInfoFactory case 0): its view model (AnxietyTestInfoViewModelCreator) over the
        // analytics, the tests' badge store, the schedulers and the selected EHR, in the fragment's store; the resources.
        AnxietyTestInfoFragment::class.java to injector<AnxietyTestInfoFragment> {
            val creator = AnxietyTestInfoViewModelCreator(analyticsEventTracker, testCountLoader, appSchedulers, PagedInfectionsProvider(ehrRepository))
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(AnxietyTestInfoViewModel::class) { params -> creator(params as OrderedParams) }
            }.build())[AnxietyTestInfoViewModel::class.java]
            it.resourcesManager = appResources
        },
        // The emotional state test: its info screen (DecisionsListProvider's default case: EmotionalStateTestCommonInfoModule's
        // badge view model over the tests' badge store, the schedulers and the selected EHR), its questions
        // (EmotionalStateTestQuestionsViewModelFactory: the cells builder, the resources, the answers sender over the test answers
        // repository, the schedulers and the analytics, in the fragment's store) and its results (the booking builder, the tab intents).
        EmotionalStateTestCommonInfoFragment::class.java to injector<EmotionalStateTestCommonInfoFragment> {
            it.viewModel = DecisionsListProvider(
                EmotionalStateTestCommonInfoModule, Provider3 { it }, provider2 { testCountLoader }, Provider3 { appSchedulers },
                provider2 { GetSelectedEhrUseCase(ehrRepository) }, 1
            ).get() as BadgeInteractor
        },
        EmotionalStateTestQuestionsFragment::class.java to injector<EmotionalStateTestQuestionsFragment> {
            val factory = EmotionalStateTestQuestionsViewModelFactory(
                Provider { EmotionalStateTestQuestionsCellsBuilder }, Provider { appResources },
                SendEmotionalStateTestAnswersUseCase(testAnswersRepository), Provider { appSchedulers }, Provider { analyticsEventTracker }
            )
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(EmotionalStateTestQuestionsViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[EmotionalStateTestQuestionsViewModel::class.java]
            it.resourcesManager = appResources
        },
        EmotionalStateTestResultsStepFragment::class.java to injector<EmotionalStateTestResultsStepFragment> {
            it.bookingDestinationBuilderFactory = Provider { bookingDestinations }
            it.tabSwitcher = NavigationIntents
            it.resourcesManager = appResources
        },
        // The configurable tests (erectile dysfunction, urination): the questions (ConfigurableTestQuestionsViewModelProvider: the
        // arguments, the schedulers, the zero-data cells, the test's question set and answers over the recommended tests' repository,
        // the cells' resources, the tests' badge store and the selected EHR, in the fragment's store) and the result
        // (ConfigurableTestResultsStepModule: the analytics and the user agent; the result image's URL on the API; the booking builder).
        ConfigurableTestQuestionsFragment::class.java to injector<ConfigurableTestQuestionsFragment> {
            val factory = ConfigurableTestViewModelFunction(
                arguments = ProvideArgsLambda(it, it).currentValue(),
                repositoryProvider = Provider { appSchedulers },
                zeroDataViewProvider = Provider { zeroDataFactory() },
                dataSourceProvider = Provider { SettingsHolder2(recommendedTestsRepository) },
                useCaseProvider = Provider { PaymentHolder(recommendedTestsRepository) },
                resourcesProvider = Provider { ResourcesHolder(appResources) },
                navigator = testCountLoader,
                analytics = PagedInfectionsProvider(ehrRepository)
            )
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(ErrorViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[ErrorViewModel::class.java]
            it.stateHolder = appResources
        },
        ConfigurableTestResultsStepFragment::class.java to injector<ConfigurableTestResultsStepFragment> {
            it.viewModel = ConfigurableTestResultsStepModule.provideConfigurableTestResultsStepViewModel(it, analyticsEventTracker, UserAgentBuilder(Build.VERSION.RELEASE))
            it.generalRecommendationTestImageUrlResolverImpl =
                ImageUrlResolver(ApiUrlBuilder(ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))))
            it.bookingDestinationBuilderFactory = InstanceProvider { bookingDestinations }
            it.dependencyHolder = appResources
        },
        // The lifestyle test (its modules build each step's view model in the fragment's store): the first step's questions over
        // the tests' badge store, the schedulers and the selected EHR; the chronic illnesses and the health questions over the
        // resources; the health scale's answers sender over the test answers repository, the analytics and the schedulers.
        // Its health info and results steps inject nothing.
        LifestyleTestCommonInfoFragment::class.java to injector<LifestyleTestCommonInfoFragment> {
            it.viewModel = LifestyleTestCommonInfoModule.provideLifestyleTestCommonInfoViewModel(
                it, Provider { LifestyleTestCommonInfoQuestionsCellsBuilder() }, Provider { appResources },
                testCountLoader, appSchedulers, GetSelectedEhrUseCase(ehrRepository)
            )
            it.navigator = LifestyleTestCommonInfoNavigator()
        },
        LifestyleTestChronicIllnessesInfoFragment::class.java to injector<LifestyleTestChronicIllnessesInfoFragment> {
            it.viewModel = LifestyleTestChronicIllnessesInfoModule.provideLifestyleTestChronicIllnessesInfoViewModel(
                it, provider2 { LifestyleTestChronicIllnessesQuestionCellGroupBuilder() }, provider2 { appResources }
            )
            it.resourceProvider = appResources
        },
        LifestyleTestCommonHealthQuestionsFragment::class.java to injector<LifestyleTestCommonHealthQuestionsFragment> {
            it.viewModel = LifestyleTestCommonHealthQuestionsModule.provideLifestyleTestCommonHealthQuestionsViewModel(
                it, Provider { LifestyleTestCommonHealthQuestionsCellsBuilder() }, Provider { appResources }
            )
            it.helper = appResources
        },
        LifestyleTestHealthScaleFragment::class.java to injector<LifestyleTestHealthScaleFragment> {
            it.viewModel = LifestyleTestHealthScaleModule.provideLifestyleTestHealthScaleViewModel(
                it, analyticsEventTracker, SendLifestyleTestAnswersUseCase(testAnswersRepository), AppointmentFlowScope { appSchedulers }
            )
        },
        // The operation's doctors (OperationDoctorsModule's view model in the fragment's store): the referral's surgeons by their
        // ids (GetDoctorsByIdUseCase over the booking's doctors repository), the zero-data factory for a failed load, the
        // arguments as ArgumentsSupplier reads them (DoctorsSearchRouter case 11); the doctors' photos and the booking builder.
        OperationDoctorsFragment::class.java to injector<OperationDoctorsFragment> { fragment ->
            fragment.viewModel = OperationDoctorsModule.provideOperationDoctorsViewModel(
                fragment, analyticsEventTracker, InstanceProvider { GetDoctorsByIdUseCase(bookingDoctors()) },
                InstanceProvider { appSchedulers }, InstanceProvider { zeroDataFactory() },
                InstanceProvider { DoctorsSearchRouter(OperationDoctorsModule, Provider3 { fragment }, 11).get() as OperationDoctorsArguments }
            )
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.bookingDestinationBuilderFactory = Provider { bookingDestinations }
        },
        // The decision detail (DecisionDetailViewModelProvider's view model in the fragment's store, DecisionDetailViewModelCreator's
        // order): the clinic's service info, the decision over the decisions gateway (ValueHolder9, as the decisions list), the
        // medical-info cells (CreationDateItemsBuilder: the section tables over the result-row analytics, the date/property cells),
        // the sharing/download presenter as the decisions list's, the survey event bus, the e-mail toggle; the doctors' photos, the
        // transit flag, the event tracker and resources the base screen reads.
        DecisionDetailFragment::class.java to injector<DecisionDetailFragment> { fragment ->
            val resources = appResources
            val decisions = decisionsGateway()
            val arguments = DecisionArgsSupplier(fragment, fragment).currentValue()
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(DecisionDetailViewModel::class) {
                    DecisionDetailViewModel(
                        serviceInfoUseCases,
                        obdProvider,
                        appSchedulers,
                        zeroDataFactory(),
                        resources,
                        CreationDateItemsBuilder(
                            resources,
                            ResourcesPresenter(resources, DateTimeFormatter(), EmptyHolder2()),
                            MedicalInfoTableMapper(MedicalResultsMapper(analyticsEventTracker), EmptyHolder2())
                        ),
                        arguments.decisionSource,
                        ScreenAnalytics(appSchedulers, analyticsEventTracker, DownloadDecisionFileUseCase(decisions)),
                        EventBusHolder(surveyEventBus),
                        analyticsEventTracker,
                        arguments.arg,
                        ValueHolder9(decisions),
                        IsResultReceiveByEmailEnabledUseCase(featureToggleUseCase)
                    )
                }
            }.build())[DecisionDetailViewModel::class.java]
            fragment.transitNavigationStateStorage = transitNavigationStateStorage
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.mainDiagnosisPhotoDelegate = MainDiagnosisPhotoDelegate(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.eventTracker = analyticsEventTracker
            fragment.resourcesManager = resources
        },
        // The decision detail's survey dialogs (DecisionMedicalStuffSurveyViewModelFactory's initializer; MedicalInfoSurveyViewModelProvider):
        // the survey of the arguments' trigger for the result, sent with the selected EHR's id over the survey repository; the event tracker.
        DecisionMedicalStuffSurveyDialogFragment::class.java to injector<DecisionMedicalStuffSurveyDialogFragment> { dialog ->
            dialog.viewModel = medicalInfoSurveyViewModel(dialog)
            dialog.eventTracker = analyticsEventTracker
        },
        MedicalInfoSurveyDialogFragment::class.java to injector<MedicalInfoSurveyDialogFragment> { dialog ->
            dialog.viewModel = medicalInfoSurveyViewModel(dialog)
            dialog.eventTracker = analyticsEventTracker
        },
        // The description dialog of a referral card (the decision detail's description cell): the event tracker of its buttons.
        ReferralDescriptionDialogFragment::class.java to injector<ReferralDescriptionDialogFragment> { it.eventTracker = analyticsEventTracker },
        // The state control, started by the health-state push (PushMessageNavigationHandler): DecisionViewModelFactory's view
        // model loads the doctor's decision over the decisions gateway and sends the answer through the state-control repository.
        StateConditionFragment::class.java to injector<StateConditionFragment> { fragment ->
            val resources = appResources
            fragment.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
            fragment.resourceProvider = resources
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                val factory = DecisionViewModelFactory(
                    StateConditionArgsLookup(fragment, fragment).currentValue() as StateConditionArguments,
                    schedulersProvider,
                    eventTrackerProvider,
                    Provider3 { ValueHolder9(decisionsGateway()) },
                    Provider3 { SendAnswerUseCase(stateControlGateway()) },
                    Provider3 { zeroDataFactory() },
                    Provider3 { FormattedDateHolder(DateTimeFormatter(), resources) }
                )
                addInitializer(DecisionViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[DecisionViewModel::class.java]
        },
        // The "not better" step: the comment and the doctor's call back (DoctorsWrapper over the state-control repository).
        StateWrongDescriptionFragment::class.java to injector<StateWrongDescriptionFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                val factory = StateWrongDescriptionViewModelFactory(
                    Provider3 { StateWrongReasonArgsFunction(fragment, fragment).currentValue() as StateWrongDescriptionArguments },
                    Provider3<ResourceProvider> { appResources },
                    DoctorsWrapper(stateControlGateway()),
                    schedulersProvider,
                    Provider3<ThrowableMapper> { exceptionMessages },
                    eventTrackerProvider
                )
                addInitializer(RequestCallDoctorViewModel::class) { params -> factory(params as OrderedParams) }
            }.build())[RequestCallDoctorViewModel::class.java]
        },
        // The state control's wrong-reason step: its view model keeps the reason picked.
        StateWrongReasonFragment::class.java to injector<StateWrongReasonFragment> { fragment ->
            fragment.viewModel = ViewModelProvider(fragment)[StateWrongReasonViewModel::class.java]
        },
        // The analysis (lab result) detail (AnalysisDetailViewModelFactory's view model in the fragment's store, its arguments in
        // the factory's order; the screen's arguments as AnalysisDetailArgumentsSupplier reads them): the clinic's service
        // info, the result from the analyzes gateway, the analysis cells
        // (AnalysisDetailCellsBuilder: the section tables, the property cells, the dates), the sharing/download presenter over
        // the gateway's PDF download, the survey event bus, the attachments' download URLs, the e-mail toggle; the file
        // downloads, the transit flag, the event tracker and resources the base screen reads.
        AnalysisDetailFragment::class.java to injector<AnalysisDetailFragment> { fragment ->
            val resources = appResources
            val analyzes = analyzesGateway()
            val arguments = AnalysisDetailArgumentsSupplier(fragment, fragment)()
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(MedicalTestScreenViewModel::class) {
                    MedicalTestScreenViewModel(
                        serviceInfoUseCases,
                        obdProvider,
                        appSchedulers,
                        zeroDataFactory(),
                        resources,
                        analyticsEventTracker,
                        AnalysisDetailCellsBuilder(
                            MedicalInfoTableMapper(MedicalResultsMapper(analyticsEventTracker), EmptyHolder2()),
                            ResourcesPresenter(resources, DateTimeFormatter(), EmptyHolder2()),
                            resources,
                            DateTimeFormatter()
                        ),
                        arguments.source,
                        AnalyticsEventsProvider(appSchedulers, analyticsEventTracker, ObjectQueryRepository(analyzes)),
                        EventBusHolder(surveyEventBus),
                        arguments.id,
                        ServiceHolder7(analyzes),
                        DownloadAttachmentUseCase(MedicalAttachmentDownloadMapper(ApiUrlBuilder(ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))))),
                        IsResultReceiveByEmailEnabledUseCase(featureToggleUseCase)
                    )
                }
            }.build())[MedicalTestScreenViewModel::class.java]
            fragment.fileDownloader = DownloadFileFragmentDelegate(fragment, downloadDelegate())
            fragment.transitNavigationStateStorage = transitNavigationStateStorage
            fragment.eventTracker = analyticsEventTracker
            fragment.resourcesManager = resources
        },
        // The analyses (lab results) list (AnalyzesListModule's view model in the fragment's store, as MultiProviderFactory case 0):
        // the sharing/download presenter over the analyzes gateway, the list controller (ServiceProviderFactory5 case 0's order:
        // the event tracker, the EHR selector, resources, the gateway, the cells builder with its date formatter), the survey
        // event bus's silent reloads.
        AnalyzesListFragment::class.java to injector<AnalyzesListFragment> { fragment ->
            val resources = appResources
            val analyzes = analyzesGateway()
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(AnalyzesListViewModel::class) {
                    AnalyzesListViewModel(
                        AnalyticsEventsProvider(appSchedulers, analyticsEventTracker, ObjectQueryRepository(analyzes)),
                        AnalyzesListController(
                            analyticsEventTracker,
                            ehrSelectorViewModel(resources),
                            resources,
                            GetAnalyzesListUseCase(analyzes),
                            AnalyzesListAdapter(DateTimeFormatter(), resources)
                        ),
                        MedicalResultEventDelegate(surveyEventBus, appSchedulers)
                    )
                }
            }.build())[AnalyzesListViewModel::class.java]
        },
        // The analyses search (AnalyzesSearchViewModelFactory's view model in the fragment's store: the event tracker, the
        // sharing/download presenter over the analyzes gateway, the search delegate: the paging presenter with the nothing-found
        // zero data and the analyses search's idle state, the gateway's search pages, the rows' date formatter and resources).
        AnalyzesSearchFragment::class.java to injector<AnalyzesSearchFragment> { fragment ->
            val resources = appResources
            val analyzes = analyzesGateway()
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(ScheduleViewModel2::class) {
                    ScheduleViewModel2(
                        analyticsEventTracker,
                        AnalyticsEventsProvider(appSchedulers, analyticsEventTracker, ObjectQueryRepository(analyzes)),
                        SearchResultsDelegate(
                            RecommendationsPresenter(appSchedulers, nothingFoundZeroData(), ExceptionMessageMapper(resources), SearchIdleCellsProvider()),
                            AnalyzesFilterHolder(analyzes),
                            DateFormatterHolder(DateTimeFormatter(), resources)
                        )
                    )
                }
            }.build())[ScheduleViewModel2::class.java]
        },
        // The invoice detail (the payments list's tap; PaymentsInvoiceDetailViewModelProvider's dependencies): the invoice from
        // billing/invoices/{id} (GetInvoiceDetailUseCase over the payments repository), its cells, receipts sent by email
        // (ReceiptsRepository: the repository + the EHRs reloaded when the email is saved), toggles, payment config and the main
        // EHR's cards, SberPay (SberPayLauncher), the VPN warning; paying goes through invoicePaymentGateway (members).
        PaymentsInvoiceDetailFragment::class.java to injector<PaymentsInvoiceDetailFragment> { fragment ->
            val dates = DateTimeFormatter()
            val payments = paymentsGateway(dates)
            val sberPay = SberPayLauncher(application)
            val args = fragment.arguments?.getParcelable<PaymentsInvoiceDetailArguments>("PaymentsInvoiceDetailFragment_ARG_KEY")
                ?: throw IllegalArgumentException(PaymentsInvoiceDetailArguments::class.java.name + " not found in bundle")
            fragment.viewModel = ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
                addInitializer(PaymentsInvoiceDetailViewModel::class) {
                    val gateway = invoicePaymentGateway()
                    PaymentsInvoiceDetailViewModel(
                        GetMainEhrEmailUseCase(GetMainEhrUseCase(ehrRepository)),
                        args,
                        appSchedulers,
                        zeroDataFactory(),
                        PaymentsDetailCellBuilder(appResources, dates, PaymentsInvoiceMapper(dates, appResources)),
                        GetInvoiceDetailUseCase(payments),
                        ReceiptsRepository(payments, ehrRepository),
                        featureToggleUseCase,
                        analyticsEventTracker,
                        sberPay,
                        SberPayInvoiceViewModel(appSchedulers, gateway, GetSberPayInvoiceUseCase(gateway)),
                        WrappedModel(PaymentConfigRepository(TitlePairTransformer(errorBodyConverter), retrofit.create(PaymentConfigApiService::class.java))),
                        GetMainEhrBankCardListUseCase(ehrRepository),
                        TimedAutoRefresh(appSchedulers, connectionChecker, true)
                    )
                }
            }.build()).get(PaymentsInvoiceDetailViewModel::class.java)
            fragment.sberPayRunner = sberPay
            fragment.resultManager = MakePaymentFragmentResultManager
            fragment.dateTimeFormatter = dates
        },
        // The send-receipts dialog (the invoice detail's and last operations' "send"): PaymentsSendReceiptsDialogModule over the
        // main EHR's email.
        PaymentsSendReceiptsDialogFragment::class.java to injector<PaymentsSendReceiptsDialogFragment> { fragment ->
            fragment.viewModel = PaymentsSendReceiptsDialogModule.provideViewModel(
                fragment, GetMainEhrEmailUseCase(GetMainEhrUseCase(ehrRepository))
            )
        },
        // The last operations (the payments list's "all operations"): PaymentsLastOperationModule's view model over the payments
        // repository's last operations, their cells (PaymentsInvoiceMapper), receipts sent by email (ReceiptsRepository).
        PaymentsLastOperationsFragment::class.java to injector<PaymentsLastOperationsFragment> { fragment ->
            val dates = DateTimeFormatter()
            val payments = paymentsGateway(dates)
            fragment.viewModel = PaymentsLastOperationModule.providePaymentsListViewModel(
                fragment, InstanceProvider { appSchedulers }, InstanceProvider { RefHolder(payments) },
                InstanceProvider { zeroDataFactory() },
                InstanceProvider { PaymentsInvoiceMapper(dates, appResources) },
                ReceiptsRepository(payments, ehrRepository), analyticsEventTracker
            )
            fragment.eventTracker = analyticsEventTracker
        },
        // The summary attachment upload (SummaryAttachmentUploadViewModelProvider: UploadViewModelFactory's view model in the
        // fragment's store) over the summary repository as in the attachment list's entry; its arguments (open source, count)
        // from the bundle the list passes.
        SummaryAttachmentUploadFragment::class.java to injector<SummaryAttachmentUploadFragment> {
            val resources = appResources
            val args = UploadArgsProvider(it, it).currentValue() as SummaryAttachmentUploadArguments
            val factory = UploadViewModelFactory(
                Provider3 { args },
                schedulersProvider,
                Provider3<ResourceProvider> { resources },
                Provider3 { DateTimeFormatter() },
                Provider3 { DateParser() },
                Provider3 { mediaStoreSaver },
                Provider3 { ViewModelHolder(counterSourceProvider.get()) },
                Provider3 { CallbackHolder(summaryAttachmentRepository()) },
                Provider3 { ErrorMessageResolver(resources) },
                eventTrackerProvider
            )
            it.viewModel = ViewModelProvider(it, ViewModelFactoryBuilder().apply {
                addInitializer(SummaryAttachmentUploadViewModel::class) { params -> factory(params as OrderedParams) as SummaryAttachmentUploadViewModel }
            }.build())[SummaryAttachmentUploadViewModel::class.java]
        },
        RequestEmailForPaymentFragment::class.java to injector<RequestEmailForPaymentFragment> {
            it.viewModel = RequestEmailForPaymentDialogModule.provideRequestEmailForPaymentViewModel(it)
        },
        // The payment success dialog: its analytics event and the notifications count refreshed when it closes.
        PaymentSuccessDialogFragment::class.java to injector<PaymentSuccessDialogFragment> {
            it.eventTracker = analyticsEventTracker
            it.notificationsCountEventBusProducer = notificationsCountEventBus
        }
    )
    private val serviceInjectors: Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
        PushMessagingService::class.java to injector<PushMessagingService> {
            it.updatePushTokenWorkStarter = UpdatePushTokenWorkStarter(application)
            it.isUserAuthorizedUseCase = IsUserAuthorizedUseCaseFactory(loginGatewayProvider).get()
            it.pushRenderer = PushRenderer(application)
            it.receivedPushHandler = PushAnalyticsTracker(ReceivedPushSource(application, PushMessageParser2(gson)))
        }
    )

    private fun <T> injector(inject: (T) -> Unit) =
        Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<T> { AndroidInjector<T> { inject(it) } } }

    // The registration steps' repository (MultiProviderFactory's createRegistrationRepository).
    private fun registrationRepository() = RegistrationRepository(
        plainRetrofit.create(RegistrationApiService::class.java),
        EhrRouteHandler(errorBodyConverter),
        ErrorBodyConverter3(errorBodyConverter),
        RegistrationStep3ResponseMapper(errorBodyConverter)
    )

    // The doctors' photo URLs, as the appointments repository's mappers get them (DateTimeFormatter2Impl).
    // The image requests' URL builder, with the session's token and the app's user agent.
    private fun glideUrlBuilder() = GlideUrlBuilder(UserAgentBuilder(Build.VERSION.RELEASE), tokenDao, appSchedulers)

    private fun doctorPhotoUrls(): DoctorPhotoUrlResolver = object : DoctorPhotoUrlResolver,
        DateTimeFormatter2 by DateTimeFormatter2Impl(ApiUrlBuilder(ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource)))) {}

    // The booking confirmation (AppDependencyProvider/ProviderFactory9's mappers over the confirmation API); the doctors' photo
    // URLs as appointmentsRepository reads them.
    private fun appointmentConfirmationService() = AppointmentConfirmationService(
        PollingTimeout(),
        retrofit.create(AppointmentConfirmationApiService::class.java),
        AppointmentQuestionnaireConverter(errorBodyConverter, appointmentSurveyMapper),
        AppointmentDetailsMapper(errorBodyConverter, appResources, DoctorListResponseMapper(errorBodyConverter,
            doctorPhotoUrls())),
        AppointmentLimitErrorConverter(errorBodyConverter),
        AppointmentBookingConverter(errorBodyConverter, appointmentSurveyMapper),
        ResultCallAdapter(errorBodyConverter)
    )

    // The summary repository (RecommendationProvider's SummaryAttachmentStore), as SummaryFragment's entry builds it.
    private fun summaryAttachmentRepository(): SummaryAttachmentRepository = SummaryAttachmentStore(
        selectedEhrIdStorage,
        retrofit.create(SummaryApiService::class.java),
        ErrorResponseHandler(errorBodyConverter),
        ErrorResultAdapter(errorBodyConverter),
        AttachmentListMapper(errorBodyConverter),
        AppointmentSummaryMapper(errorBodyConverter, SummarySectionTypeMapper)
    )
    // The summary attachments' URLs (medical-record-attachment/...) and the Glide URL builder with the session's token.
    private fun attachmentUrlProvider() = AttachmentUrlProvider(
        ApiUrlBuilder(ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))),
        glideUrlBuilder()
    )
    // The examinations gateway (ExaminationsFactory: downloads into the app's files, the examinations API, the selected
    // EHR, the list/detail response mappers).
    private fun examinationsGateway() = ExaminationsFactory(
        CoreUtils(),
        Provider3 { directories },
        Provider3<ViewStateStore> { tokenDao },
        Provider3 { downloadCompleteObserver },
        Provider3 { retrofit.create(ExaminationsApiService::class.java) },
        Provider3 { DateTimeFormatter() },
        Provider3 { ExaminationMapper(errorBodyConverter) },
        Provider3<ApiEndpointGateway> { ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource)) },
        Provider3 { UserAgentBuilder(Build.VERSION.RELEASE) },
        Provider3 { DateTimeMapper(errorBodyConverter) },
        Provider3 { selectedEhrIdStorage },
        Provider3 { MedicalInfoMapper2(errorBodyConverter, medicalInfoMapper, MedicalInfoViewMapper(medicalInfoMapper, triggerValues), EmptyAppointmentStub()) }
    ).get() as ExaminationsGateway

    // The survey screens' get/send use cases and the survey hiding (ScreenDependencyProvider's default case: SurveyRepository over
    // the survey API, the survey response mapper with its condition mapper, the sent-answers result mapper).
    private fun surveyRepository() = SurveyRepository(
        retrofit.create(SurveyApiService::class.java),
        SurveyLoader(errorBodyConverter, SurveyConditionMapper),
        ErrorMessageHandler(errorBodyConverter)
    )

    // The referral event bus: the referral detail screen produces on it (ReferralEventBusProducer), the referrals list and the dashboard
    // observe it (StateRepository, through SubscribeOnUseCase). The survey event bus: the survey screens produce on it
    // (ResultListener), MedicalResultEventDelegate observes it (ItemProvider). One object each for the whole app.
    private val referralEventBus by lazy { ReferralEventBus() }
    // The dashboard's eco (IVF) card state, kept for the app's lifetime (DashboardRepositoryImpl).
    private val ecoCollapseStateStorage by lazy { EcoCollapseStateStorage() }
    private val ecoStepStorage by lazy { EcoStepStorage() }

    // One object each for the whole app: the dashboard's story banners (the dashboard loads them, the more tab shows its
    // stories card when there are some), the potential diagnoses' state (PotentialDiagnosisSource fills it) and the vaccinations
    // (the recommendations screens load them through selectMessage; the more tab observes them).
    private val dashboardBannerStore by lazy { DashboardBannerStore2() }
    private val diagnosisStateStore by lazy { DiagnosisStateStore() }
    private val vaccinationsGateway: ChatMessageListener by lazy {
        VaccinationsSubscription(
            appSchedulers, retrofit.create(RecommendationVaccinationApiService::class.java), VaccinationMapper(), ValueHolder19(),
            serviceInfoUseCases
        )
    }

    // The booking screens' shared objects: the configurable banners (as MoreFragment's entry builds them), the zero-data factory
    // (ZeroDataFactoryProvider, as ChoosePatientFragment's entry) and the doctors repository over the doctors API.
    private fun bookingConfigurableBanners() = ConfigurableBannerRepositoryImpl(
        retrofit.create(ConfigurableBannerApiService::class.java),
        selectedEhrIdStorage,
        AppointmentBannersMapper(errorBodyConverter, ListenerHolder(endpointSettings)),
        IsConfigurableBannerEnabledUseCase(featureToggleUseCase)
    )
    private fun bookingZeroData() = EmptyStateView(serviceInfoUseCases, appSchedulers, ServiceNameResolver(obdProvider), application, analyticsEventTracker)

    /** The zero-data cell factory that many screens share. */
    private fun zeroDataFactory() = ZeroDataFactoryProvider(serviceInfoProvider, schedulersProvider, Provider3 { ServiceNameResolver(obdProvider) }, contextProvider, eventTrackerProvider).get()

    /** The search screens' nothing-found cells. */
    private fun nothingFoundZeroData() = NothingFoundZeroData(serviceInfoUseCases, appSchedulers, ServiceNameResolver(obdProvider), application, analyticsEventTracker)
    private fun bookingDoctors() = DoctorSearchRepository(
        retrofit.create(DoctorsApiService::class.java),
        DoctorListResponseMapper(errorBodyConverter, doctorPhotoUrls()),
        AppointmentDiscountMapper(errorBodyConverter),
        AppointmentMapper(errorBodyConverter, DateTimeFormatter())
    )

    // The service searches' paged search (ProviderOfSearchState as ViewModelProviderFactory case 0 builds it): services found by the
    // text (AppointmentCategoryParams over the services loader, DelegateFactory2), doctors found by it (CategoryTypeState over the
    // doctors repository; the same DoctorSearchRepository as bookingDoctors()), the paged list state (RecommendationsPresenter
    // with the booking zero data as bookingZeroData(), no idle cells), the screen's cells builder and the patient's type.
    // The services loader: DoctorsSlotSearch over the doctors API and AppointmentScheduleMapper (ModuleFactory2 case 3).
    private fun serviceSearchLoader() = DoctorsSlotSearch(retrofit.create(DoctorsApiService::class.java), AppointmentScheduleMapper(errorBodyConverter))
    private fun serviceSearchParams(args: ChooseDoctorArguments) =
        AppointmentSearchParams(args.mode, serviceSearchLoader(), args.patientData.patientType)
    private fun serviceSearchState(args: ChooseDoctorArguments, cellsBuilder: BaseMedicalServiceSearchCellsBuilder) = ProviderOfSearchState(
        RecommendationsPresenter(
            appSchedulers,
            EmptyStateView(serviceInfoUseCases, appSchedulers, ServiceNameResolver(obdProvider), application, analyticsEventTracker),
            exceptionMessages,
            idlePageState
        ),
        AppointmentCategoryParams(args.mode, serviceSearchLoader()),
        CategoryTypeState(
            args.mode,
            DoctorSearchRepository(
                retrofit.create(DoctorsApiService::class.java),
                DoctorListResponseMapper(errorBodyConverter, doctorPhotoUrls()),
                AppointmentDiscountMapper(errorBodyConverter),
                AppointmentMapper(errorBodyConverter, DateTimeFormatter())
            )
        ),
        cellsBuilder,
        args.patientData.patientType
    )

    // The loyalty status source (LoyaltyProgramFactory's LoyaltyHistoryLoader): one for the app, over one LoyaltyProgramStorage,
    // so a reload (setDelay with an EHR id) reaches every screen that observes the status (settings, payments list, dashboard).
    private val loyaltyProgramSource by lazy {
        LoyaltyHistoryLoader(
            retrofit.create(LoyaltyProgramApiService::class.java),
            LoyaltyProgramResponseMapper(errorBodyConverter),
            LoyaltyProgramStorage(),
            appSchedulers,
            LoyaltyFlagSingleFactory(featureToggleUseCase),
            LoyaltyLastOperationsMapper(errorBodyConverter, DateTimeFormatter())
        )
    }

    // The decisions gateway (DecisionsReportProvider's construction: downloads into the app's files, the decisions API, the
    // selected EHR, the list/short-info/full-decision response mappers).
    private fun decisionsGateway() = DecisionsRepository(
        DateTimeFormatter(),
        downloadCompleteObserver,
        directories,
        tokenDao,
        UserAgentBuilder(Build.VERSION.RELEASE),
        selectedEhrIdStorage,
        retrofit.create(DecisionsApiService::class.java),
        ShortInfoResponseMapper(errorBodyConverter),
        EhrListResponseHandler(errorBodyConverter, doctorPhotoUrls()),
        SurveyDecisionUseCase(
            errorBodyConverter, medicalInfoMapper, MedicalInfoViewMapper(medicalInfoMapper, triggerValues), doctorPhotoUrls(), triggerValues
        ),
        ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))
    )

    // The FAQ source (FaqRepository over FaqApiService on the signed-in Retrofit) and the FAQ sections the start screen hands to the FAQ screen.
    private val faqRepository by lazy {
        FaqRepository(retrofit.create(FaqApiService::class.java), FaqSectionParser(errorBodyConverter), ErrorBodyHandler(errorBodyConverter))
    }
    private val faqSectionsStorage by lazy { ItemsHolder() }

    // The screens' shared "transit navigation" flag (the feedback, contacts and decision screens name it); held in memory.
    private val transitNavigationStateStorage: TransitNavigationStateStorage by lazy { LoadingCheckable() }

    // The checkup screens' patient source (ServiceProvider, the modules' selectedEhrAppointmentDataProviderFabric): the selected
    // EHR's patient data, kept by CheckupSources.PatientDataLoaded while its screen observes it.
    private fun selectedEhrPatientData() = object : ServiceProvider {
        override val service = CheckupSources.PatientDataLoaded(
            GetSelectedEhrUseCase(ehrRepository), AbTestingHolder(ABTestingProvider(remoteConfigHandler))
        )
    }

    // The children's growth records (PediatricsGrowthRepository) over the growth API, for the selected EHR.
    private val pediatricsGrowthRepository: RecordsRepository by lazy {
        PediatricsGrowthRepository(
            retrofit.create(PediatricsGrowthApiService::class.java),
            DoctorListMapper(errorBodyConverter), EhrResponseMapper(errorBodyConverter), MessageResponseMapper(errorBodyConverter),
            DownloadResultMapper(errorBodyConverter), AppointmentResponseMapper(errorBodyConverter), RemoveRecordMapper(errorBodyConverter),
            selectedEhrIdStorage, DateTimeFormatter()
        )
    }

    // The boolean_flags table's DAO (the tests' and recommendations' badges and counters; Room keeps one per database), the two
    // stores over it, and the potential diagnoses' loader that fills diagnosisStateStore.
    private val booleanFlagsDao: VaccinationsApi by lazy { storage.database.getSettingsDao() }
    private val testCountLoader by lazy { TestCountLoader(booleanFlagsDao) }
    private val recommendationRepository by lazy { RecommendationRepository(booleanFlagsDao) }
    private val potentialDiagnosisSource by lazy {
        PotentialDiagnosisSource(
            appSchedulers, retrofit.create(TargetAppointmentApiService::class.java), PotentialDiagnosesHandler(errorBodyConverter),
            diagnosisStateStore, recommendationRepository
        )
    }

    // The vaccinations source (VaccinationsGateway over VaccinationsApiService; downloads into the app's files as the decisions
    // gateway's do): the list, its search, the PDF and one vaccination for the selected EHR.
    private val vaccinationsRepository: VaccinationsRepository by lazy {
        VaccinationsGateway(
            DateTimeFormatter(), downloadCompleteObserver, directories, tokenDao, UserAgentBuilder(Build.VERSION.RELEASE), selectedEhrIdStorage,
            retrofit.create(VaccinationsApiService::class.java), VaccinationsPageHandler(errorBodyConverter),
            ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))
        )
    }

    // The children's checkups (CheckupRepositoryImpl, as CheckupViewModelProvider builds it) over the checkups API, for the
    // selected EHR.
    private val pediatricsCheckupRepository: CheckupRepository by lazy {
        CheckupRepositoryImpl(
            retrofit.create(PediatricsCheckupApiService::class.java),
            MessageGroupMapper(errorBodyConverter), AppointmentType2(errorBodyConverter), CheckupUpdateResponseMapper(errorBodyConverter),
            selectedEhrIdStorage
        )
    }

    // The call service (SwitchingProvider5 case 1, DashboardModelFactory's auth repository): one call client for the graph, its
    // session listener (MelbevexSessionListener over StateHolder5), and the telemed chat's repository (AttachmentHolder, as
    // SwitchingProvider7 case 1 builds it) that the room, its call manager and its chat share.
    private val voxClient by lazy { Melbevex.getClientInstance(Executors.newSingleThreadExecutor(), application, ClientConfig()) }
    private val voxAuthRepository by lazy {
        VoxAuthRepository(retrofit.create(VoxApiService::class.java), serviceInfoUseCases, appSchedulers, voxClient)
    }
    private val voxSessionListener by lazy { MelbevexSessionListener(voxClient, StateHolder5(voxAuthRepository)) }
    private val telemedChatRepository by lazy {
        AttachmentHolder(
            Melbevex.getMessenger(), analyticsEventTracker,
            CellHolder(counterSourceProvider.get()), ServiceWrapper(counterSourceProvider.get())
        )
    }

    // The add-card request (AddMedCardUseCase over its repository: the childConnection call with the card's documents).
    private fun addMedCardUseCase() =
        AddMedCardUseCase(AddMedCardRepository(retrofit.create(AddMedCardApiService::class.java), gson, errorBodyConverter))

    // The self-tests' answers (TestResultsFactory's default case): the lifestyle and emotional state answer services.
    private val testAnswersRepository by lazy {
        TestAnswersRepository(
            retrofit.create(LifestyleTestSelectedAnswersApiService::class.java),
            retrofit.create(EmotionalStateTestSelectedAnswersApiService::class.java)
        )
    }

    // The recommended tests' question sets and answers (the general recommendation gateway: DependencyProvider5 case 7 and
    // SwitchingProvider30 case 5 hold it for the configurable test's view model).
    private val recommendedTestsRepository by lazy {
        RecommendedTestsRepositoryImpl(
            retrofit.create(GeneralRecommendationApiService::class.java),
            ErrorBodyHolder(errorBodyConverter),
            GeneralRecommendationTestMapper(errorBodyConverter)
        )
    }

    /** A medical result's survey (the decision detail's survey dialogs) in the dialog's store, over its arguments. */
    private fun medicalInfoSurveyViewModel(dialog: Fragment): MedicalInfoSurveyViewModel {
        val surveys = surveyRepository()
        val arguments = getParcelableArgument<MedicalInfoSurveyDialogArguments>(dialog, "_ARG_KEY", dialog.requireArguments())
        return ViewModelProvider(dialog, ViewModelFactoryBuilder().apply {
            addInitializer(MedicalInfoSurveyViewModel::class) {
                MedicalInfoSurveyViewModel(
                    arguments, appSchedulers, zeroDataFactory(), SurveyCellsHandler(), surveys, surveys, MedicalInfoSurveyCellsBuilder(),
                    GetSelectedEhrIdUseCase(ehrRepository)
                )
            }
        }.build())[MedicalInfoSurveyViewModel::class.java]
    }

    /** The state-control answers and the doctor's call back (StateControlRepository over its API service). */
    private fun stateControlGateway() = StateControlRepository(
        retrofit.create(StateControlApiService::class.java),
        PagedInfectionsProvider(ehrRepository),
        DefaultValueProvider(errorBodyConverter),
    )

    // The analyzes (lab results) gateway (AnalyzesService; as the examinations gateway: downloads into the app's files, the
    // medical-test API, the selected EHR, the detail response mapper).
    private fun analyzesGateway() = AnalyzesGateway(
        directories,
        tokenDao,
        downloadCompleteObserver,
        DateTimeFormatter(),
        ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource)),
        UserAgentBuilder(Build.VERSION.RELEASE),
        retrofit.create(AnalyzesApiService::class.java),
        selectedEhrIdStorage,
        errorBodyConverter,
        MedicalInfoMapper2(errorBodyConverter, medicalInfoMapper, MedicalInfoViewMapper(medicalInfoMapper, triggerValues), EmptyAppointmentStub())
    )

    // The payments repository as the payments list's entry builds it (PaymentsUseCaseProvider's parts).
    private fun paymentsGateway(dates: DateTimeFormatter) = PaymentsRepository(
        appSchedulers,
        selectedEhrIdStorage,
        retrofit.create(PaymentsApiService::class.java),
        ErrorBodyMapper3(errorBodyConverter),
        ListResultMapper(errorBodyConverter),
        DebtsResponseMapper(errorBodyConverter),
        PaymentReceiptResponseMapper(errorBodyConverter, dates),
        InvoicesResponseHandler(errorBodyConverter, dates),
        DateFormatterSource(errorBodyConverter, dates),
        PaymentsServicesToInvoiceResponseMapper(errorBodyConverter),
        featureToggleUseCase,
        DepositsProvider(retrofit.create(DepositApiService::class.java), DepositListMapper(errorBodyConverter))
    )

    // The invoice payment (PaymentOrderApi, ProviderFactory9 case 2): PaymentRepositoryImpl posts billing/payment/invoices/{id}
    // and PaymentMapper reads the answer as the screen's next action (payment page, SberPay invoice, or the outcome's status).
    private fun invoicePaymentGateway(): PaymentOrderApi =
        PaymentRepositoryImpl(retrofit.create(MakePaymentApiService::class.java), PaymentMapper(errorBodyConverter))

    // The debug screen's view model (DebugViewModelProvider: ProvideDebugViewModelFunction over the API endpoints of
    // ApiEndpointRepository, which the lk.api.endpoint setting overrides, and the onboarding toggle gateway) in the fragment's store.
    private fun debugEndpoints(): ReferralDetailSections {
        val endpoints = ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))
        return ReferralDetailSections(
            DependencyHolder(endpoints), SettingsHolder(endpoints), SetCurrentApiEndpointUseCase(endpoints), HolderWrapper(endpoints)
        )
    }
    private fun debugViewModel(fragment: Fragment): OnboardingViewModel {
        val initializer = ProvideDebugViewModelFunction(appSchedulers, appResources, debugEndpoints(), onboardingToggleGateway)
        return ViewModelProvider(fragment, ViewModelFactoryBuilder().apply {
            addInitializer(OnboardingViewModel::class) { initializer(it) }
        }.build())[OnboardingViewModel::class.java]
    }
    private fun <T> provider2(make: () -> T) = object : Provider2<T> { override fun get(): T = make() }

    // The screens' file downloads (the download view model, made per screen as the modules make it): through the download
    // manager with the session's token, or into the app's files (DownloadToInternalStorageGatewayImpl, VaccinationComponentProvider
    // case 0, on the signed-in Retrofit). One receiver of finished downloads for the app.
    private val downloadCompleteObserver by lazy { DownloadCompleteObserver(application) }
    private fun downloadDelegate() = AttachmentPreviewViewModel(
        appSchedulers,
        DownloadFileByDownloadManagerUseCase(DownloadManagerFileDownloader(tokenDao, UserAgentBuilder(Build.VERSION.RELEASE), downloadCompleteObserver)),
        DirectDownloadFileUseCase(CachedFileDownloader(
            DownloadToInternalStorageGatewayImpl(connectionChecker, directories, retrofit.create(DownloadFileApiService::class.java)),
            directories
        ))
    )

    // HomeFragmentInjector's OnboardingDelegate (SwitchingProvider10's default case makes the ServiceBinding); the tab roots use it too.
    private fun onboardingDelegate() = OnboardingDelegate(
        appSchedulers,
        ServiceBinding(onboardingRepository, onboardingToggleGateway),
        MarkOnboardingAsViewedUseCase(onboardingRepository),
        onboardingScreenVisibility,
        OnboardingVersionHolder(storage.dataSource)
    )

    // ScreenDependenciesProvider's EhrSelectorViewModel, its arguments in the constructor's order (the summary and visits tabs).
    private fun ehrSelectorViewModel(resources: ContextResourceProvider) = EhrSelectorViewModel(
        zeroDataFactory(),
        ExceptionMessageMapper(resources),
        idlePageState,
        featureToggleUseCase,
        appSchedulers,
        resources,
        SourceHolder(ehrRepository),
        ValueHolder35(ehrRepository),
        EhrSelectorBuilder(),
        GetSelectedEhrIdUseCase(ehrRepository),
        EhrIdSource(ehrRepository),
        ObserveEhrSettingsChangeUseCase(ehrRepository)
    )

    private fun <T> dispatching(map: Map<Class<*>, Provider<AndroidInjector.Factory<*>>>): DispatchingAndroidInjector<T> =
        DispatchingAndroidInjector_Factory.newInstance<T>(map, emptyMap())

    override fun inject(app: ScandinaviaApp) {
        app.dispatchingActivityInjector = dispatching<Activity>(activityInjectors)
        app.dispatchingFragmentInjector = dispatching<Fragment>(fragmentInjectors)
        app.dispatchingServiceInjector = dispatching<Service>(serviceInjectors)
        app.shortcutsInitializer = ShortcutsInitializer(
            { IsUserAuthorizedUseCaseFactory(loginGatewayProvider).get().invoke().toObservable() },
            { Schedulers.io() },
            AppShortcutFactory(application)
        )
        app.channelsBuilder = ClinicCardsOnSessionStart(application)
        app.marketingTrackerAppsFlyer = MarketingTrackerAppsFlyer(InstallSourceTracker())
        app.analyticsEventTracker = analyticsEventTracker
        // The lock on return (MainActivity is its Expandable); LockScreenManager, written for the same job, is not built.
        app.lockScreenManager = SessionLifecycleCallbacks(appSchedulers, GetCurrentPinCodeUseCaseFactory(pinCodeRepositoryProvider))
    }

    private inner class MainActivityInjector : AndroidInjector<MainActivity> {
        override fun inject(instance: MainActivity) {
            instance.navControllerHolder = navControllerHolder
            instance.navigationHolder = navigationHolder
            // MultiProviderFactory case 1 and CellsBuilderProvider2 make these two.
            val isUserAuthorizedUseCase = IsUserAuthorizedUseCaseFactory(loginGatewayProvider).get()
            instance.deepLinkIntentMapper = DeepLinkIntentMapper(appSchedulers, isUserAuthorizedUseCase, appResources, NavigationIntents)
            instance.bottomNavigationIntentMapper = BottomNavigationIntentMapper(appSchedulers, isUserAuthorizedUseCase)
            // MapperProvider case 0 builds the parser; the stories navigator opens a story through the handler.
            lateinit var pushHandler: PushMessageNavigationHandler
            pushHandler = PushMessageNavigationHandler(
                appSchedulers, isUserAuthorizedUseCase, PushMessageParser(PushMessageMappings(), PushMessageParser2(gson)),
                PushMessageProcessorHolder(ehrRepository), Provider { NavigationIntents }, PushStoryOpener { pushHandler }
            )
            instance.pushMessageNavigationHandler = pushHandler
            // An opened push: its analytics event (as the received one's properties) and the view report.
            instance.viewPushSubscriber = ViewPushSubscriber(
                appSchedulers, isUserAuthorizedUseCase, PushMessageParser(PushMessageMappings(), PushMessageParser2(gson)),
                ViewPushHandler(appSchedulers, pushRepository()),
                Logger {
                    analyticsEventTracker.track(AnalyticsEvent("push_opened",
                        mapOf("push_type" to it.type, "push_text" to it.text, "push_date_time" to it.dateTime)))
                }
            )
        }
    }

    private inner class LaunchFragmentInjector : AndroidInjector<LaunchFragment> {
        override fun inject(instance: LaunchFragment) {
            instance.viewModel = LaunchViewModelProvider(
                launchModule,
                LaunchFragmentProvider(instance),
                schedulersProvider,
                eventTrackerProvider,
                IsUserAuthorizedUseCaseFactory(loginGatewayProvider),
                GetCurrentPinCodeUseCaseFactory(pinCodeRepositoryProvider),
                serviceInfoProvider,
                ZeroDataFactoryProvider(serviceInfoProvider, schedulersProvider, Provider3 { ServiceNameResolver(obdProvider) }, contextProvider, eventTrackerProvider),
                IsFirstAppLaunchUseCaseFactory(counterSourceProvider),
                GetRegisteredViaAppUseCaseFactory(counterSourceProvider),
                GetAppointmentsBookedUseCaseFactory(counterSourceProvider),
                GetNumberOfAppointmentsCanceledUseCaseFactory(counterSourceProvider),
                GetTelemedMessagesSentUseCaseFactory(counterSourceProvider),
                InstanceProvider<DataHolder> { DataHolder(counterSourceProvider.get()) },
                GetTelemedMessagesReceivedUseCaseFactory(counterSourceProvider),
                GetTelemedFilesReceivedUseCaseFactory(counterSourceProvider),
                GetTelemedAllConsultationsResumedFactory(counterSourceProvider),
                Provider3<RemoteConfigReadyObserver> { remoteConfigHandler }
            ).get() as ConsultationsViewModel
        }
    }

    private inner class GuestLoginInjector : AndroidInjector<GuestLoginFragment> {
        override fun inject(instance: GuestLoginFragment) {
            // The onboarding-completed flag (SwitchingProvider.3 case 3) read and set by
            // ServiceProviderFactory case 1 and DependencyProvider2 case 5; the start's storage state
            // DAO (StorageStateDaoImpl) for the two storage-init use cases.
            val onboardingCompleted = OnboardingCompletedPref(storage.dataSource)
            val stateDao = StorageStateDaoImpl(storage.database)
            instance.viewModel = GuestLoginViewModelProvider(
                GuestLoginModule(),
                Provider3 { instance },
                schedulersProvider,
                Provider3<ResourceProvider> { appResources },
                Provider3 { ValuePair(loginGateway, RightValue(featureToggles)) },
                eventTrackerProvider,
                Provider3<ThrowableMapper> { exceptionMessages },
                Provider3 { obdProvider },
                Provider3 { Binding(DataSourceProvider(onboardingCompleted), NoOpLifecycleListener(onboardingCompleted)) },
                Provider3 { GetStorageInitStateUseCase(stateDao) },
                Provider3 { ResetStorageInitStateUseCase(stateDao) },
                Provider3 { IsRegistrationEnabledUseCase(featureToggleUseCase) }
            ).get() as LoginViewModel
        }
    }

    private inner class TempPasswordChangeInjector : AndroidInjector<TempPasswordChangeDialogFragment> {
        override fun inject(instance: TempPasswordChangeDialogFragment) {
            // ProviderFactory7 case 1 over ProviderSwitchFactory case 1 (the repository), with
            // SwitchingProvider.3 case 2 (the API service) and SwitchingProvider8 case 2 (the mapper).
            instance.viewModel = TempPasswordChangeModule.provideChangePasswordViewModel(
                Provider { appSchedulers },
                instance,
                Provider<ResourceProvider> { appResources },
                Provider<SessionService> { analyticsEventTracker },
                Provider {
                    PasswordValidator(TempPasswordChangeRepository(
                        retrofit.create(TempPasswordChangeApiService::class.java),
                        ResponseMapper(errorBodyConverter),
                        tokenDao,
                        AuthorizationsCounter(storage.dataSource)
                    ))
                }
            )
        }
    }

    private inner class RegistrationDocumentsSuccessInjector : AndroidInjector<RegistrationDocumentsSuccessFragment> {
        override fun inject(instance: RegistrationDocumentsSuccessFragment) {
            // RegistrationDocumentsProvider case 0; the registration texts come from service-info
            // (SwitchingProvider9 case 0 makes the ServiceInfoHolder).
            instance.viewModel = RegistrationDocumentsProvider(
                ViewHelpers(),
                Provider3 { instance },
                Provider3 { AppTextSource(ServiceInfoHolder(serviceInfoUseCases)) },
                schedulersProvider,
                0
            ).get() as RegistrationTextViewModel
        }
    }

    private inner class QuestionnaireResultInjector : AndroidInjector<AppointmentQuestionnaireResultFragment> {
        override fun inject(instance: AppointmentQuestionnaireResultFragment) {
            // The use case of DoctorsSearchRouter case 1 over SwitchingProvider.5's AppointmentRecordSource, the
            // formatter of SwitchingProvider24 case 0 and the photo loader of SwitchingProvider30 case 2.
            instance.viewModel = AppointmentQuestionnaireResultViewModelFactory(
                RetrofitHolder(),
                Provider3 { instance },
                Provider3 { ShowArgsSupplier(instance, instance).currentValue() },
                Provider3 { appSchedulers },
                ZeroDataFactoryProvider(serviceInfoProvider, schedulersProvider, Provider3 { ServiceNameResolver(obdProvider) }, contextProvider, eventTrackerProvider),
                Provider3 { analyticsEventTracker },
                Provider3 {
                    GetQuestionnaireResultUseCase(AppointmentRecordSource(
                        retrofit.create(AppointmentQuestionnaireResultApiService::class.java),
                        SurveyResultMapper2(errorBodyConverter, SurveyConditionMapper)
                    ))
                },
                Provider3 { AppointmentQuestionnaireResultCellBuilder },
                Provider3 { DateTimeLabelFormatter(DateTimeFormatter()) }
            ).get() as QuestionnaireResultViewModel
            instance.doctorPhotoDelegate = DoctorPhotoLoader(UserAgentBuilder(Build.VERSION.RELEASE))
        }
    }

    private inner class HomeFragmentInjector : AndroidInjector<HomeFragment> {
        override fun inject(instance: HomeFragment) {
            // The stories parent's booking results become booking destinations (BookingDestinationBuilder per result).
            instance.storiesManager = FullScreenStoriesManager(Provider { bookingDestinations }, Provider { BookingController() })
            instance.homeTabSwitcher = InstanceProvider { NavigationIntents }
            // Injected but not read by HomeFragment; the same object MainActivityInjector makes.
            instance.bottomNavProvider = InstanceProvider {
                BottomNavigationIntentMapper(appSchedulers, IsUserAuthorizedUseCaseFactory(loginGatewayProvider).get())
            }
            val onboardingCompleted = OnboardingCompletedPref(storage.dataSource)
            instance.viewModel = HomeViewModelFactory(
                departmentMapper,
                Provider3 { instance },
                schedulersProvider,
                eventTrackerProvider,
                Provider3 { PushStateObserverImpl(application) },
                Provider3 { ObserveDownloadUseCase(downloadCompleteObserver) },
                Provider3 { UpdatePushTokenWorkStarter(application) },
                Provider3 { FingerprintAvailabilityObserverImpl(FingerprintFlowFactory()) },
                // The first entrance (ProviderSwitch case 5 over ModuleDelegatingProvider case 5's flag) and the stored PIN.
                Provider3 { EntranceChecker(pinCodeRepositoryProvider.get(), BooleanConsumer(FirstLaunchFlag(storage.dataSource))) },
                Provider3 { GetNonNullMainEhrUseCase(ehrRepository) },
                Provider3 { ViewModelHolder2(counterSourceProvider.get()) },
                // notifications/count for the selected EHR (the order of ConsumerAdapter's apply 6: no selected EHR -> done at once);
                // the response model reads no counts (UnreadCountsResponse: code/message only), so nothing is stored yet.
                Provider3 {
                    LoadEhrNotificationsCountUseCase {
                        GetSelectedEhrUseCase(ehrRepository).execute().flatMapCompletable { ehr ->
                            if (ehr.hasValue()) {
                                notificationsApi.getEhrNotificationsCount().map(ErrorResponseConverter(errorBodyConverter)).ignoreElement()
                            } else {
                                Completable.complete()
                            }
                        }
                    }
                },
                // ProviderFactory9 case 4: the selected EHR's ids and the count event bus.
                Provider3 { NotificationsCounterTriggerUseCase(EhrIdSource(ehrRepository), ObserveNotificationsCountUseCase(notificationsCountEventBus)) },
                // The More tab's badge: the unviewed items of the notifications-count store (the one the logout clears).
                Provider3 {
                    SelectedEhrSummaryNotificationsCountUseCase {
                        notificationsCountStorage.selection.map { items -> items.count { !it.viewed }.toLong() }
                    }
                },
                // Each selected EHR (set ids only) is stored on the server's side: EhrSwitcher's first step
                // (ActionDispatcher accept 3); then its loyalty status is requested (the force-reload use case, ResultPair through
                // DispatchConsumer 13), which every reader of the status stream waits for (payments list, settings, loyalty
                // programme). Its badge refresh and other handlers have no classes yet.
                Provider3 {
                    SelectedEhrSwitchUseCase {
                        EhrIdSource(ehrRepository).observeEhrIds().filter { !it.isUnset() }.doOnNext { ehrRepository.setSelectedEhrId(it.value) }
                            .doOnNext(DispatchConsumer(13, ResultPair(SourceHolder(ehrRepository), loyaltyProgramSource)))
                    }
                },
                Provider3 { SetOnboardingCompletedUseCase { Completable.fromAction { onboardingCompleted.set(true) } } },
                Provider3 { firebaseTracker },
                Provider3 { featureToggleUseCase },
                Provider3 { IsOnboardingCompletedUseCase { Single.fromCallable { onboardingCompleted.get() } } },
                Provider3 { object : DataHolder5 {} },               // DataHolder5 has no member; the view model only holds it
                Provider3 { chatEventBus },
                // SwitchingProvider12's default case over DependencyFactory case 1's socket service (a new one per view model).
                Provider3 {
                    ChatsUpdater(
                        appSchedulers,
                        chatMessagesRepository,
                        notificationsCountEventBus,
                        ChatSocketService(
                            SocketConnection(SocketAuthProvider(
                                networkModule.provideAuthenticator(navigationHolder, loginGateway)
                            )),
                            tokenDao,
                            GetNonNullMainEhrUseCase(ehrRepository),
                            appSchedulers,
                            ChatSocketUrlProvider(ApiUrlBuilder(ApiEndpointRepository(SelectedApiEndpointPreference(storage.dataSource))))
                        )
                    )
                },
                Provider3 { globalStoryEventBus },
                // SwitchingProvider10's default case makes the ServiceBinding.
                Provider3 {
                    onboardingDelegate()
                }
            ).get() as HomeViewModel
        }
    }
}
