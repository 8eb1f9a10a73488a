/*
 * Routes one callback object to one of many small handlers. The constructor stores a kind code and
 * a captured owner, and accept or apply switches on that code. The chosen branch casts the owner
 * to the type it expects and pushes a state, message or list into that owner's holders. The same
 * kind picks the branch in both methods, so an instance must be called only through the method
 * whose branch matches its owner and input types; a mismatch fails with a ClassCastException at
 * the cast. The handler keeps no mutable state of its own, and all effects land on the owner.
 */
package unnamed;

import io.sentry.SentryLevel;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.domain.common.location.LocationModel;
import ru.syrivel.lk.home.model.HomeViewModel;
import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel;

import timber.log.Timber;

// One callback class for several lambdas; kind selects which one runs.
public final class ActionHandler implements ValueConsumer, ValueMapper {

    /**
     * Branch selector fixed at construction. In accept, values 0 to 9 have their own branch and
     * anything else, negatives included, runs the survey branch. In apply, only 0 and 1 are
     * special and every other value runs the vaccination check.
     */
    public final int kind;
    /**
     * Owner the chosen branch acts on; each branch casts it to one concrete type, so it must match
     * the kind it was built with.
     */
    public final Object captured;

    public ActionHandler(int i, Object o) {
        kind = i;
        captured = o;
    }

    @Override
    public void accept(Object p1) {
        // Each case ends in a return, so one call runs exactly one branch, and p1 is cast to that
        // branch's own input type.
        switch (this.kind) {
            case 0: {
                AppointmentEventHandler contactsState = (AppointmentEventHandler) this.captured;
                ContactsState event = (ContactsState) p1;
                NullChecks.checkNotNullParameter("this$0", contactsState);
                ResourceProvider resPlug = contactsState.resourceProvider;
                // The title is a fixed resource string, while the body formats the event's ehrName
                // into its template; the pair is handed to the owner's confirmMessages consumer.
                String title = resPlug.getString(R.string.confirm_appointment_ehr_not_found);
                String message = resPlug.getFormattedString(R.string.confirm_appointment_ehr_not_found_message, event.ehrName);
                ScreenState11.ConfirmMessage confirmMessage = new ScreenState11.ConfirmMessage(title, message);
                contactsState.confirmMessages.accept(confirmMessage);
                return;
            }
            case 1: {
                CredentialsFormViewModel viewModel = (CredentialsFormViewModel) this.captured;
                SubmitResult result = (SubmitResult) p1;
                viewModel.getClass();
                boolean z = result instanceof SubmitResult.Failure;
                ResultStateHolder archive = viewModel.stateHolder;
                // A Failure carries its message into RequestError and Done resets the holder to
                // Idle; any other SubmitResult subtype posts nothing.
                if (z) {
                    String message = ((SubmitResult.Failure) result).message;
                    RequestState.RequestError requestError = new RequestState.RequestError(message);
                    archive.postResult(requestError);
                } else if (result instanceof SubmitResult.Done) {
                    RequestState.Idle idle = RequestState.Idle.instance;
                    archive.postResult(idle);
                }
                return;
            }
            case 2: {
                InstructionsViewModel viewModel = (InstructionsViewModel) this.captured;
                SubscriptionToken subscription = (SubscriptionToken) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // The subscription token is ignored: subscribing alone switches the screen to a
                // loading state wrapping the shared loading cell.
                LoadingCell2 cellLoadingCell = LoadingCell2.instance;
                ScreenState3.LoadingState loadingState = new ScreenState3.LoadingState(cellLoadingCell);
                viewModel.stateSubject.accept(loadingState);
                return;
            }
            case 3: {
                ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate delegate = (ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate) this.captured;
                SubscriptionToken subscription = (SubscriptionToken) p1;
                NullChecks.checkNotNullParameter("this$0", delegate);
                ResultStateHolder departments = delegate.departmentsState;
                // Nothing is posted while the departments state holds no list yet.
                List<CellItem> list = (List<CellItem>) departments.getDelegate();
                if (list != null) {
                    // Only a list of exactly one cell can count as a placeholder; for an empty or
                    // longer list singleCell stays null and the instanceof test fails.
                    Object singleCell = (list.size() == 1) ? list.get(0) : null;
                    if (singleCell instanceof PlaceholderCell) {
                        // A lone placeholder is replaced with the list
                        // S0pL2XZBZA4.BqRHWPfkTc6ZT0YMe3OI6 returns for the empty list and the
                        // loading cell.
                        List listLoadingCell = kotlin.collections.S0pL2XZBZA4.BqRHWPfkTc6ZT0YMe3OI6(EmptyList.INSTANCE, LoadingCell2.instance);
                        departments.postResult(listLoadingCell);
                    } else {
                        Object zeroDataCell = null;
                        // Stops at the first ZeroDataItem, since only its presence matters, not
                        // its position or count.
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            CellItem cell = (CellItem) iterator.next();
                            if (cell instanceof ZeroDataItem) {
                                zeroDataCell = cell;
                                break;
                            }
                        }
                        if (zeroDataCell != null) {
                            List listLoadingCell = kotlin.collections.S0pL2XZBZA4.BqRHWPfkTc6ZT0YMe3OI6(EmptyList.INSTANCE, LoadingCell2.instance);
                            departments.postResult(listLoadingCell);
                        } else if (delegate.isMapAvailable()) {
                            Object mapPreviewCell = null;
                            Iterator mapIterator = list.iterator();
                            while (mapIterator.hasNext()) {
                                CellItem cell = (CellItem) mapIterator.next();
                                if (cell instanceof MapPreviewCell) {
                                    mapPreviewCell = cell;
                                    break;
                                }
                            }
                            if (mapPreviewCell == null) {
                                List loadingList = kotlin.collections.S0pL2XZBZA4.BqRHWPfkTc6ZT0YMe3OI6(EmptyList.INSTANCE, LoadingCell2.instance);
                                departments.postResult(loadingList);
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                HomeViewModel model = (HomeViewModel) this.captured;
                FileResult w = (FileResult) p1;
                NullChecks.checkNotNullParameter("this$0", model);
                // Errors are logged only when at least one Timber tree is planted; the result is
                // forwarded below in every case, error or success.
                if (w instanceof FileResult.Error) {
                    Throwable throwable = ((FileResult.Error) w).throwable;
                    if (Timber.treeCount() > 0) {
                        Timber.X3Yl47W6qeLqh(throwable, "Received downloading file error");
                    }
                }
                NullChecks.checkNotNullExpressionValue("result", w);
                model.resultState.accept(w);
                return;
            }
            case 5: {
                LocationFragment locationFragment = (LocationFragment) this.captured;
                LocationModel locationModel = (LocationModel) p1;
                // The location goes to the fragment unchanged, with no checks.
                locationFragment.onLocationReceived(locationModel);
                return;
            }
            case 6: {
                PediatricsGrowthDetailViewModel viewModel = (PediatricsGrowthDetailViewModel) this.captured;
                TitleChange change = (TitleChange) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // Only the title text is taken from the change and pushed to titleState.
                String title = change.title;
                viewModel.titleState.accept(title);
                return;
            }
            case 7: {
                ReferralsListViewModel model = (ReferralsListViewModel) this.captured;
                boolean isLoad = ((Boolean) p1).booleanValue();
                // Only a true loading flag is pushed; false reaches the else branch, which does
                // nothing beyond calling getClass on the model, so isLoadingSubject is not reset
                // from here.
                if (isLoad) {
                    Boolean value = Boolean.valueOf(isLoad);
                    model.isLoadingSubject.accept(value);
                } else {
                    model.getClass();
                }
                return;
            }
            case 8: {
                RequestCallDoctorViewModel viewModel = (RequestCallDoctorViewModel) this.captured;
                SubscriptionToken subscription = (SubscriptionToken) p1;
                PropertyRef<Object>[] properties = RequestCallDoctorViewModel.delegatedProperties;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // Subscription itself is the trigger: the token is ignored and
                // ProcessState.Finished goes into the relay of requestCallDoctorStateFlow.
                ProcessState.Finished finished = ProcessState.Finished.instance;
                PropertyRef<Object> property = RequestCallDoctorViewModel.delegatedProperties[0];
                StateSource stateFlow = viewModel.requestCallDoctorStateFlow;
                stateFlow.getClass();
                NullChecks.checkNotNullParameter("property", property);
                stateFlow.relay.accept(finished);
                return;
            }
            case 9: {
                ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel viewModel = (ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel) this.captured;
                File file = (File) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // A null file takes the else branch at the end, which only reports "File is null"
                // at WARNING level and posts no UI state or analytics.
                if (file != null) {
                    UiState5.ErrorMessage errorMessage = null;
                    // files larger than 10 MB are rejected
                    boolean isSizeOk = file.length() <= 10485760L;
                    // The size check runs first, so an oversized file gets the size message even
                    // when its extension is also wrong. A file of exactly 10485760 bytes (10 ×
                    // 1024 × 1024) still passes.
                    ResourceProvider resPlug = viewModel.resourceProvider;
                    if (isSizeOk) {
                        String name = file.getName();
                        NullChecks.checkNotNullExpressionValue("file.name", name);
                        String pattern = "^.*\\.(jpg|jpeg|png|pdf)$";
                        // Flag 2 is Pattern.CASE_INSENSITIVE, so "SCAN.PDF" passes. The whole name
                        // must end in one of the four extensions, so "scan.pdf.zip" fails.
                        boolean isFormatOk = Pattern.compile(pattern, 2)
                                .matcher(name).matches();
                        if (!isFormatOk) {
                            String uploadFileWrong = resPlug.getString(R.string.upload_documents_file_wrong_format);
                            errorMessage = new UiState5.ErrorMessage(uploadFileWrong);
                        }
                    } else {
                        String uploadFileLimit = resPlug.getString(R.string.upload_documents_file_limit_size);
                        errorMessage = new UiState5.ErrorMessage(uploadFileLimit);
                    }
                    BehaviorState<String> description = viewModel.description;
                    ResultStateHolder uiState = viewModel.uiEvents;
                    // On rejection, the stored size, extension and description are all blanked so
                    // no earlier file's data stays behind. The error is then posted to the UI, and
                    // the same text is reported at WARNING level.
                    if (errorMessage != null) {
                        viewModel.fileSize = "";
                        viewModel.fileExtension = "";
                        description.setValue("");
                        uiState.postResult(errorMessage);
                        String message = errorMessage.message;
                        SentryLevel sentryLevel = SentryLevel.WARNING;
                        ErrorReporter2.report(message, sentryLevel);
                    } else {
                        // Size is stored as the byte count in decimal text; for example, a
                        // 2048-byte file gives "2048".
                        String fileSize = String.valueOf(file.length());
                        viewModel.fileSize = fileSize;
                        String name = file.getName();
                        NullChecks.checkNotNullExpressionValue("name", name);
                        String fileExtension = kotlin.text.J44KRH0nZ2CA768UcJxQf.bonJCK8loJosWcu7Y6uxjf(name, "");
                        viewModel.fileExtension = fileExtension;
                        String path = file.getPath();
                        NullChecks.checkNotNullExpressionValue("file.path", path);
                        // The description holds the full path, while the Loaded state below
                        // carries only the bare file name.
                        description.setValue(path);
                        String loadedName = file.getName();
                        NullChecks.checkNotNullExpressionValue("file.name", loadedName);
                        UiState5.Loaded loadedFile = new UiState5.Loaded(loadedName);
                        uiState.postResult(loadedFile);
                    }
                    AnalyticsEvent2 eventLockScreen = AnalyticsEventsFactory.lockScreen;
                    String name = file.getName();
                    NullChecks.checkNotNullExpressionValue("name", name);
                    // The analytics format and size are read from the file again here, so they are
                    // filled for rejected files as well as accepted ones.
                    String format = kotlin.text.J44KRH0nZ2CA768UcJxQf.bonJCK8loJosWcu7Y6uxjf(name, "");
                    String size = String.valueOf(file.length());
                    String success = String.valueOf(errorMessage == null);
                    NullChecks.checkNotNullParameter("size", size);
                    Pair[] pairs = new Pair[3];
                    Pair formatPair = new Pair("format", format);
                    pairs[0] = formatPair;
                    Pair sizePair = new Pair("size", size);
                    pairs[1] = sizePair;
                    // Capitalises the first letter of "true" or "false", giving "True" or "False"
                    // in the event; the length check passes for both words.
                    if (success.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char first = success.charAt(0);
                        String firstChar = Character.isLowerCase(first)
                                ? AppointmentKind.titlecase(first, Locale.getDefault())
                                : String.valueOf(first);
                        StringBuilder sb = builder.append(firstChar);
                        String substring = success.substring(1);
                        NullChecks.checkNotNullExpressionValue("this as java.lang.String).substring(startIndex)", substring);
                        sb.append(substring);
                        success = sb.toString();
                    }
                    Pair successPair = new Pair("success", success);
                    pairs[2] = successPair;
                    // The map holds the keys format, size and success, and the event goes to the
                    // navigator consumer under the name result_upload_file_is_here.
                    Map params = kotlin.collections.J44KRH0nZ2CA768UcJxQf.mxa6r0Zve7E0ROGthnl1jyF8(pairs);
                    AnalyticsEvent2 successEvent = new AnalyticsEvent2("result_upload_file_is_here", params);
                    viewModel.navigator.accept(successEvent);
                } else {
                    Object fileNull = ErrorReporter2.report("File is null", SentryLevel.WARNING);
                    NullChecks.checkNotNullExpressionValue("run {\n                  \u2026NG)\n                    }", fileNull);
                }
                return;
            }
            default: {
                ru.syrivel.lk.survey.model.BaseSurveyViewModel viewModel = (ru.syrivel.lk.survey.model.BaseSurveyViewModel) this.captured;
                // Any kind outside 0 to 9 lands here: subscribing replaces the survey cells with a
                // one-element list holding only the loading cell.
                SubscriptionToken subscription = (SubscriptionToken) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                LoadingCell2 loadingCell = LoadingCell2.instance;
                List listSingletonListOf = AppointmentMappers.singletonListOf(loadingCell);
                viewModel.cellsSubject.accept(listSingletonListOf);
                return;
            }
        }
    }

    @Override
    public Object apply(Object input) {
        // Only kinds 0 and 1 have their own mapping; every other kind returns the vaccination
        // check as a boxed Boolean.
        switch (this.kind) {
            case 0: {
                EhrSelectorViewModel viewModel = (EhrSelectorViewModel) this.captured;
                EhrRecords ehrRecords = (EhrRecords) input;
                // Records are published to the LiveData before the page request is built, so
                // observers get them whatever the request later yields.
                viewModel.ehrsLiveData.setValue(ehrRecords);
                Page2 pageFactory = viewModel.pagePlug;
                SingleTask single;
                // A missing pagePlug and a null result from invoke(0) both fall back to the
                // FragmentUtils.failure single with the same message.
                if (pageFactory != null) {
                    single = (SingleTask) pageFactory.invoke(0);
                    if (single == null)
                        single = FragmentUtils.failure("Delegate is not initialized?");
                } else
                    single = FragmentUtils.failure("Delegate is not initialized?");
                // Page values pass through DispatchFunction2 with kind 2 and this view model; the
                // SingleMap is only built here, not subscribed.
                DispatchFunction2 mapper = new DispatchFunction2(2, viewModel);
                io.reactivex.internal.operators.single.SingleMap result = new io.reactivex.internal.operators.single.SingleMap<>(single, mapper);
                return result;
            }
            case 1: {
                ThreePartHolder holder = (ThreePartHolder) this.captured;
                NavigationState state = (NavigationState) input;
                NullChecks.checkNotNullParameter("this$0", holder);
                NullChecks.checkNotNullParameter("result", state);
                // The single from holder.second is wrapped as a completable, and
                // BonusInfoSubscriber and CallableSingle2 then chain it with a DispatchCallable of
                // kind 2 that holds the navigation state.
                SingleTask single = holder.second.get();
                CompletableFromSource completableFromSingle = new CompletableFromSource<>(single);
                BonusInfoSubscriber subscriber = new BonusInfoSubscriber(completableFromSingle);
                DispatchCallable callable = new DispatchCallable(2, state);
                CallableSingle2 singleFromCallable = new CallableSingle2<>(subscriber, callable);
                return singleFromCallable;
            }
            default: {
                ContextBundle owner = (ContextBundle) this.captured;
                VaccinationState state = (VaccinationState) input;
                NullChecks.checkNotNullParameter("this$0", owner);
                NullChecks.checkNotNullParameter("it", state);
                // True only for a VaccinationSuccess whose vaccinations list has at least one
                // entry; an empty success or any other state gives false.
                boolean b = (state instanceof VaccinationState.VaccinationSuccess)
                        && !((VaccinationState.VaccinationSuccess) state)
                        .vaccinations.isEmpty();
                return b;
            }
        }
    }
}
