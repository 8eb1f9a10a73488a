/*
 * Runs one of many small RxJava callbacks chosen by a fixed id. The constructor stores an id and a
 * target, and apply (as a Function) or accept (as a Consumer) switches on that id to run one body
 * against the target cast to a specific type. apply turns a value into another: a page of service
 * cells, mapped cells, an adapted Retrofit Response, or a Single of loyalty status. accept pushes
 * new state into the target's subjects, enables a button, forwards progress or logs. Both fields
 * are final, so an instance runs the same branch of a method on every call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import androidx.appcompat.widget.AppCompatButton;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import retrofit2.Response;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.make.appointmentType.choose.model.ChooseAppointmentTypeViewModel;
import ru.syrivel.lk.appointments.make.services.common.model.BaseChooseMedicalServiceViewModel;
import ru.syrivel.lk.appointments.survey.questionnaireResult.model.QuestionnaireResultViewModel;
import ru.syrivel.lk.auth.password.recovery.sms.model.PasswordRecoverySmsCodeViewModel;
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel;
import ru.syrivel.lk.guest.navigation.GuestNavigationTab;
import ru.syrivel.lk.home.navigation.HomeNavigationTab;
import ru.syrivel.lk.settings.model.SettingsViewModel;

import timber.log.Timber;

// Shared callback implementation; id selects which callback body runs for the target.
public final class CallbackDispatcher implements Function, Consumer {
    /**
     * Selects which branch runs. In apply only 0 to 6 are matched and any other id runs the
     * settings branch. In accept only 0 to 3 and 5 to 8 are matched (the shortcut lambda is ShortcutsPublisher) and any other id runs the vaccination
     * branch. target must be the type the chosen branch casts to, or a ClassCastException is
     * thrown.
     */
    public final int id;
    /**
     * The receiver for the chosen branch; it is read and cast again on each call and never
     * replaced.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a mismatched id and target only fail at the first
     * apply or accept call.
     */
    public CallbackDispatcher(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    /**
     * Ids 2 to 6 each pass a Retrofit Response to the target's adaptResponse, so only id 0, id 1
     * and the default branch build their result here.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                BaseChooseMedicalServiceViewModel serviceViewModel = (BaseChooseMedicalServiceViewModel) this.target;
                // obj must be a Pair whose first item is the page of services and whose second is
                // a list of banners; only the first banner is ever used.
                Pair pair = (Pair) obj;
                MedicalServiceListModel serviceList = (MedicalServiceListModel) pair.getFirst();
                List banners = (List) pair.getSecond();
                int totalPages = serviceList.getTotalPages();
                List<MedicalServiceModel> medicalServices = serviceList.getMedicalServices();
                List mapMedicalServices;
                // With banners present, one view event is sent for the first banner and its cell
                // is appended after the service cells, so it sits at the end of the page. Example:
                // three services and two banners give four cells, the last being the first banner.
                if (!banners.isEmpty()) {
                    AnalyticsEvent event = AnalyticsEventsFactory.INSTANCE.configBannerView(((ConfigurableBannerModel) CollectionsKt.first(banners)).getTitle(), serviceViewModel.getConfigurableBanner().getSecond());
                    serviceViewModel.getEventTracker().setListener(event);
                    List bannerCells = CollectionsKt.listOf(new ConfigurableBannerCell((ConfigurableBannerModel) CollectionsKt.first(banners), true));
                    mapMedicalServices = CollectionsKt.plus(serviceViewModel.buildServicesCells(medicalServices), bannerCells);
                } else {
                    mapMedicalServices = serviceViewModel.buildServicesCells(medicalServices);
                }
                // totalPages comes from the page itself and is passed on unchanged alongside the
                // cells.
                return new PagedContentData(totalPages, mapMedicalServices);
            case 1:
                return ((QuestionnaireResultViewModel) this.target).mapCells((QuestionnaireResultState.Loaded) obj);
            case 2:
                return ((ApiResultMapper) this.target).adaptResponse((Response) obj);
            case 3:
                return ((DashboardMapper) this.target).adaptResponse((Response) obj);
            case 4:
                return ((DateTimeMapper) this.target).adaptResponse((Response) obj);
            case 5:
                return ((ErrorBodyHolder) this.target).adaptResponse((Response) obj);
            case 6:
                return ((AppointmentScheduleMapper) this.target).adaptResponse((Response) obj);
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                // obj is the feature flag; unboxing a null Boolean throws a NullPointerException.
                Boolean isLoyaltyProgramEnabled = (Boolean) obj;
                Single result;
                if (isLoyaltyProgramEnabled.booleanValue()) {
                    Observable loyaltyPrograms = settingsViewModel.getLoyaltyProgramUseCase().getApi().observeLoyaltyProgram();
                    // Only Status results pass, so Undefined is skipped, as in the payments list.
                    Observable statuses = loyaltyPrograms.ofType(LoyaltyProgramResult.Status.class);
                    // firstOrError ends the Single with the first Status emitted; if the source
                    // completes before any Status, the Single fails with NoSuchElementException
                    // instead.
                    result = statuses.firstOrError().subscribeOn(settingsViewModel.getSchedulers().main());
                } else {
                    // With the flag off no request is made and Disabled is emitted at once.
                    result = Single.just(LoyaltyProgramResult.Status.Disabled.INSTANCE);
                }
                return result;
        }
    }

    /**
     * Each branch returns right after its work, so no case falls through into the next one.
     */
    @Override
    public final void accept(Object obj) {
        // Any id outside 0 to 3 and 5 to 8 runs the vaccination branch.
        switch (this.id) {
            case 0:
                ChooseAppointmentTypeViewModel chooseTypeViewModel = (ChooseAppointmentTypeViewModel) this.target;
                Throwable th = (Throwable) obj;
                // Logs the error, then replaces the doctors list with a single empty-state item,
                // so the screen shows zero data rather than the earlier items.
                Timber.e(th);
                List zeroDataItems = CollectionsKt.listOf(chooseTypeViewModel.getZeroDataFactory().getEmptyState());
                chooseTypeViewModel.getDoctorsState().onNext(zeroDataItems);
                return;
            // obj is the enabled flag for the button; a null value throws on unboxing.
            case 1:
                ((AppCompatButton) this.target).setEnabled(((Boolean) obj).booleanValue());
                return;
            case 2:
                PasswordRecoverySmsCodeViewModel recoveryViewModel = (PasswordRecoverySmsCodeViewModel) this.target;
                RecoveryState recoveryState = (RecoveryState) obj;
                // Only an ErrorMessage state shows text; every other RecoveryState resets the
                // source to Idle.
                if (recoveryState instanceof RecoveryState.ErrorMessage) {
                    recoveryViewModel.getProfileSource().onNext(new UiState7.ErrorText(((RecoveryState.ErrorMessage) recoveryState).getMessage()));
                } else {
                    recoveryViewModel.getProfileSource().onNext(UiState7.Idle.INSTANCE);
                }
                return;
            case 3:
                // Hands the view model and the new message list to a static helper on that class.
                ChatConversationViewModel.updateMessages((ChatConversationViewModel) this.target, (List) obj);
                return;
            case 5:
                BaseDownloadPresenter downloadPresenter = (BaseDownloadPresenter) this.target;
                // The subscription handle is only received here. The effect is to switch the screen state
                // to the pending state.
                Disposable subscription = (Disposable) obj;
                // The Disposable is never read; the call alone emits Cancelled to the presenter's
                // state subject.
                downloadPresenter.stateSubject.onNext(FileSelectionState.Cancelled.INSTANCE);
                return;
            case 6:
                ProfileViewModel clientCardViewModel = (ProfileViewModel) this.target;
                File file = (File) obj;
                Unit handled;
                // A null file leaves state untouched and only reaches the log below. A file that
                // arrives once the attachment limit is reached is dropped without an error, and it
                // still counts as handled, so nothing is logged for it.
                if (file != null) {
                    // Once the limit is reached none of the checks below run and no state is
                    // emitted.
                    if (!clientCardViewModel.isLimitReached()) {
                        FileOperations validator = clientCardViewModel.attachmentLimiter;
                        boolean supported = validator.isFileValid(file);
                        ValueWrapper2 attachmentState = clientCardViewModel.requestState;
                        AttachmentsHolder attachments = clientCardViewModel.attachments;
                        FeedbackAttachmentMessages errors = clientCardViewModel.arguments;
                        // Checks run in order: format, then file size (deleteFile is true for a
                        // file over the limit), then the total size of all files. The first failure
                        // sets its error and the file is not added.
                        if (!supported) {
                            attachmentState.onNext(clientCardViewModel.createFileListRequest(attachments, errors.getWrongFormatMessage()));
                        } else if (validator.deleteFile(file)) {
                            attachmentState.onNext(clientCardViewModel.createFileListRequest(attachments, errors.getFileLimitSizeMessage()));
                        } else if (validator.isListValid(new ArrayList(CollectionsKt.plus((List) attachments.files, file)))) {
                            // Reached when isListValid returns true for the current files plus
                            // this one; that candidate list is a fresh copy, so attachments.files
                            // is not changed by the check.
                            attachmentState.onNext(clientCardViewModel.createFileListRequest(attachments, errors.getSummaryFilesLimitSizeMessage()));
                        } else {
                            // The file list is replaced by a new list with the file at the end
                            // rather than changed in place, and the emitted request carries a null
                            // error.
                            attachments.files = CollectionsKt.plus((List) attachments.files, file);
                            attachmentState.onNext(clientCardViewModel.createFileListRequest(attachments, null));
                        }
                    }
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }
                // Only a null file leaves handled null, and the message is only logged while at
                // least one Timber tree is planted.
                if (handled == null && Timber.treeCount() > 0) {
                    Timber.e((Throwable) null, "Nullable file has been received");
                }
                return;
            // obj must be a ProgressBarEvent; it is forwarded unchanged to the target listener.
            case 7:
                ((ProgressListener) this.target).onProgress((ProgressBarEvent) obj);
                return;
            case 8:
                PediatricsGrowthDetailViewModel growthViewModel = (PediatricsGrowthDetailViewModel) this.target;
                // As in case 5, the Disposable is not read; the call itself resets the record
                // state to Empty.
                Disposable growthSubscription = (Disposable) obj;
                GrowthState.Empty emptyState = GrowthState.Empty.INSTANCE;
                growthViewModel.recordState.onNext(emptyState);
                return;
            default:
                // Builds the detail cells in fixed order: infection header, divider, doctor,
                // divider, five labelled rows and a download button, then emits the whole list in
                // one onNext.
                VaccinationPresenter vaccinationPresenter = (VaccinationPresenter) this.target;
                VaccinationModel vaccination = (VaccinationModel) obj;
                ResourceAccess resourceAccess = vaccinationPresenter.appointmentUseCase;
                ArrayList cells = new ArrayList();
                cells.add(new PlainHeaderCell(null, vaccination.infection));
                cells.add(new DividerCell(0));
                cells.add(new DoctorInfoCell3(vaccination.doctorName, vaccination.doctorPhotoUrl));
                cells.add(new DividerCell(0));
                // Each row takes its label from string resources through the context and its value
                // from the model; only the date is formatted, as day, month and year, and all five
                // rows pass the same trailing 0 and 12.
                cells.add(new InfoRow(resourceAccess.context.getString(R.string.vaccination_detail_creation_date), resourceAccess.dateFormatter.formatDayMonthYear(vaccination.date), 0, 12));
                cells.add(new InfoRow(resourceAccess.context.getString(R.string.vaccination_detail_patient), vaccination.patientName, 0, 12));
                cells.add(new InfoRow(resourceAccess.context.getString(R.string.vaccination_detail_vaccine), vaccination.vaccine, 0, 12));
                cells.add(new InfoRow(resourceAccess.context.getString(R.string.vaccination_detail_series_and_type), vaccination.seriesAndType, 0, 12));
                cells.add(new InfoRow(resourceAccess.context.getString(R.string.vaccination_detail_procedure), vaccination.procedure, 0, 12));
                // The button label reuses the analysis detail download string rather than a
                // vaccination one.
                cells.add(new PrimaryButtonCell(resourceAccess.context.getString(R.string.analysis_detail_download_button)));
                vaccinationPresenter.stateSubject.onNext(cells);
                return;
        }
    }
}
