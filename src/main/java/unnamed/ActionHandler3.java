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
public final class ActionHandler3 implements ValueConsumer, io.reactivex.functions.Function {

    /**
     * Selects which branch of accept and apply runs. Values 0 to 9 have their own branch in accept
     * and 0 to 1 in apply; any other value takes the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the branch for kind casts it to, or that branch throws
     * ClassCastException.
     */
    public final Object captured;

    /**
     * The caller must pair each kind with the captured object its branch expects; nothing here
     * checks the pairing.
     */
    public ActionHandler3(int i, Object o) {
        kind = i;
        captured = o;
    }

    @Override
    public void accept(Object p1) {
        // The type expected for p1 also depends on kind; a mismatch fails at the cast at the top
        // of the branch.
        switch (this.kind) {
            case 0: {
                AppointmentEventHandler contactsState = (AppointmentEventHandler) this.captured;
                ContactsState event = (ContactsState) p1;
                NullChecks.checkNotNullParameter("this$0", contactsState);
                ResourceProvider resPlug = contactsState.resourceProvider;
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
                if (z) {
                    String message = ((SubmitResult.Failure) result).message;
                    RequestState.RequestError requestError = new RequestState.RequestError(message);
                    archive.postResult(requestError);
                } else if (result instanceof SubmitResult.Done) {
                    RequestState.Idle idle = RequestState.Idle.INSTANCE;
                    archive.postResult(idle);
                }
                return;
            }
            case 2: {
                InstructionsViewModel viewModel = (InstructionsViewModel) this.captured;
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                LoadingCell2 cellLoadingCell = LoadingCell2.INSTANCE;
                ScreenState3.LoadingState loadingState = new ScreenState3.LoadingState(cellLoadingCell);
                viewModel.getStateHolder().setValue(loadingState);
                return;
            }
            case 3: {
                ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate delegate = (ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate) this.captured;
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) p1;
                NullChecks.checkNotNullParameter("this$0", delegate);
                StateHolder departments = delegate.departmentsState;
                List<CellItem> list = (List<CellItem>) departments.getDelegate();
                if (list != null) {
                    // Only a list of exactly one cell can be treated as placeholder-only; longer
                    // lists go to the scans below.
                    Object singleCell = (list.size() == 1) ? list.get(0) : null;
                    // A list holding just the placeholder is replaced by a loading list.
                    if (singleCell instanceof PlaceholderCell) {
                        List listLoadingCell = kotlin.collections.CollectionsKt.plus(EmptyList.INSTANCE, LoadingCell2.INSTANCE);
                        departments.postResult(listLoadingCell);
                    } else {
                        // The first zero-data cell anywhere in the list also switches the list to
                        // loading.
                        Object zeroDataCell = null;
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object cell = iterator.next();
                            if (cell instanceof ZeroDataItem) {
                                zeroDataCell = cell;
                                break;
                            }
                        }
                        if (zeroDataCell != null) {
                            List listLoadingCell = kotlin.collections.CollectionsKt.plus(EmptyList.INSTANCE, LoadingCell2.INSTANCE);
                            departments.postResult(listLoadingCell);
                        } else if (delegate.isMapAvailable()) {
                            Object mapPreviewCell = null;
                            Iterator mapIterator = list.iterator();
                            while (mapIterator.hasNext()) {
                                Object cell = mapIterator.next();
                                if (cell instanceof MapPreviewCell) {
                                    mapPreviewCell = cell;
                                    break;
                                }
                            }
                            if (mapPreviewCell == null) {
                                List loadingList = kotlin.collections.CollectionsKt.plus(EmptyList.INSTANCE, LoadingCell2.INSTANCE);
                                departments.postResult(loadingList);
                            }
                        }
                    }
                }
                // A null departments list posts nothing.
                return;
            }
            case 4: {
                HomeViewModel model = (HomeViewModel) this.captured;
                FileResult w = (FileResult) p1;
                NullChecks.checkNotNullParameter("this$0", model);
                if (w instanceof FileResult.Error) {
                    Throwable throwable = ((FileResult.Error) w).getThrowable();
                    // The error is logged only when a Timber tree is planted.
                    if (Timber.treeCount() > 0) {
                        Timber.e(throwable, "Received downloading file error");
                    }
                }
                NullChecks.checkNotNullExpressionValue("result", w);
                // Both error and success results are forwarded, so observers must handle the error
                // case themselves.
                model.getFileDownloadResult().setValue(w);
                return;
            }
            case 5: {
                LocationFragment locationFragment = (LocationFragment) this.captured;
                LocationModel locationModel = (LocationModel) p1;
                locationFragment.onLocationReceived(locationModel);
                return;
            }
            case 6: {
                PediatricsGrowthDetailViewModel viewModel = (PediatricsGrowthDetailViewModel) this.captured;
                TitleChange change = (TitleChange) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                String title = change.title;
                viewModel.titleState.accept(title);
                return;
            }
            case 7: {
                ReferralsListViewModel model = (ReferralsListViewModel) this.captured;
                // Unboxing throws NullPointerException if p1 is a null Boolean.
                boolean isLoad = ((Boolean) p1).booleanValue();
                // Only true is pushed to the loading subject; false pushes nothing from here.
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
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // On subscribe the request is in progress (Pending) whatever the subscription token holds.
                viewModel.getRequestCallDoctorStateHolder().set(ProcessState.Pending.INSTANCE);
                return;
            }
            case 9: {
                ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel viewModel = (ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel) this.captured;
                File file = (File) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                if (file != null) {
                    UiState5.ErrorMessage errorMessage = null;
                    // files larger than 10 MB are rejected
                    boolean isSizeOk = file.length() <= 10485760L;
                    ResourceProvider resPlug = viewModel.getResourceProvider();
                    // The format is checked only after the size passes, so an oversized file
                    // reports only the size error.
                    if (isSizeOk) {
                        String name = file.getName();
                        NullChecks.checkNotNullExpressionValue("file.name", name);
                        String pattern = "^.*\\.(jpg|jpeg|png|pdf)$";
                        // Flag 2 is Pattern.CASE_INSENSITIVE, so "SCAN.PDF" matches as well as
                        // "scan.pdf". Only the name's ending is checked, not the content.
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
                    BehaviorState<String> description = viewModel.getDescription();
                    StateHolder uiState = viewModel.getUiEvents();
                    // On rejection the size, extension and description are cleared, so values from
                    // an earlier accepted file don't stay shown. The error is also reported at
                    // WARNING level.
                    if (errorMessage != null) {
                        viewModel.setFileSize("");
                        viewModel.setFileExtension("");
                        description.setValue("");
                        uiState.postResult(errorMessage);
                        String message = errorMessage.getMessage();
                        SentryLevel sentryLevel = SentryLevel.WARNING;
                        io.sentry.Sentry.captureMessage(message, sentryLevel);
                    } else {
                        // The size is stored as the byte count in decimal, e.g. "2048".
                        String fileSize = String.valueOf(file.length());
                        viewModel.setFileSize(fileSize);
                        String name = file.getName();
                        NullChecks.checkNotNullExpressionValue("name", name);
                        String fileExtension = kotlin.text.StringsKt.substringAfterLast(name, '.', "");
                        viewModel.setFileExtension(fileExtension);
                        String path = file.getPath();
                        NullChecks.checkNotNullExpressionValue("file.path", path);
                        description.setValue(path);
                        String loadedName = file.getName();
                        NullChecks.checkNotNullExpressionValue("file.name", loadedName);
                        UiState5.Loaded loadedFile = new UiState5.Loaded(loadedName);
                        uiState.postResult(loadedFile);
                    }
                    // The analytics event below is sent for accepted and rejected files alike.
                    AnalyticsEvent eventLockScreen = AnalyticsEventsFactory.INSTANCE.getLockScreen();
                    String name = file.getName();
                    NullChecks.checkNotNullExpressionValue("name", name);
                    String format = kotlin.text.StringsKt.substringAfterLast(name, '.', "");
                    String size = String.valueOf(file.length());
                    // This is "true" when no error was set, otherwise "false".
                    String success = String.valueOf(errorMessage == null);
                    NullChecks.checkNotNullParameter("size", size);
                    Pair[] pairs = new Pair[3];
                    Pair formatPair = new Pair("format", format);
                    pairs[0] = formatPair;
                    Pair sizePair = new Pair("size", size);
                    pairs[1] = sizePair;
                    // This capitalises the first character: "true" becomes "True" and "false"
                    // becomes "False".
                    if (success.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char first = success.charAt(0);
                        String firstChar = Character.isLowerCase(first)
                                ? kotlin.text.CharsKt.titlecase(first, Locale.getDefault())
                                : String.valueOf(first);
                        StringBuilder sb = builder.append(firstChar);
                        String substring = success.substring(1);
                        NullChecks.checkNotNullExpressionValue("this as java.lang.String).substring(startIndex)", substring);
                        sb.append(substring);
                        success = sb.toString();
                    }
                    Pair successPair = new Pair("success", success);
                    pairs[2] = successPair;
                    // The map has the keys "format", "size" and "success", e.g. {format=pdf,
                    // size=2048, success=True}.
                    Map params = kotlin.collections.MapsKt.mapOf(pairs);
                    AnalyticsEvent successEvent = new AnalyticsEvent("result_upload_file_is_here", params);
                    viewModel.getAnalyticsTracker().setListener(successEvent);
                } else {
                    // For a null file only the report is made; no UI state or analytics event is
                    // posted.
                    Object fileNull = io.sentry.Sentry.captureMessage("File is null", SentryLevel.WARNING);
                    NullChecks.checkNotNullExpressionValue("run {\n                  \u2026NG)\n                    }", fileNull);
                }
                return;
            }
            default: {
                ru.syrivel.lk.survey.model.BaseSurveyViewModel viewModel = (ru.syrivel.lk.survey.model.BaseSurveyViewModel) this.captured;
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                LoadingCell2 loadingCell = LoadingCell2.INSTANCE;
                // This replaces all survey cells with a single loading cell.
                List listSingletonListOf = kotlin.collections.CollectionsKt.listOf(loadingCell);
                viewModel.getCellsSubject().setValue(listSingletonListOf);
                return;
            }
        }
    }

    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                EhrSelectorViewModel viewModel = (EhrSelectorViewModel) this.captured;
                EhrRecords ehrRecords = (EhrRecords) input;
                // The records are published before page 0 is requested, so observers see them even
                // if loading that page fails.
                viewModel.getEhrsLiveData().setValue(ehrRecords);
                kotlin.jvm.functions.Function1 pageFactory = viewModel.getPageLoader();
                io.reactivex.Single single;
                // A missing page factory and a null result from it both fall back to the same
                // failure value, so the mapping below always has a source.
                if (pageFactory != null) {
                    single = (io.reactivex.Single) pageFactory.invoke(0);
                    if (single == null)
                        single = FragmentUtils.failure("Delegate is not initialized?");
                } else
                    single = FragmentUtils.failure("Delegate is not initialized?");
                DispatchFunction2 mapper = new DispatchFunction2(2, viewModel);
                io.reactivex.internal.operators.single.SingleMap result = new io.reactivex.internal.operators.single.SingleMap<>(single, mapper);
                return result;
            }
            case 1: {
                ThreePartHolder holder = (ThreePartHolder) this.captured;
                NavigationState state = (NavigationState) input;
                NullChecks.checkNotNullParameter("this$0", holder);
                NullChecks.checkNotNullParameter("result", state);
                // This returns the single held by holder.second. The navigation state is handed to
                // the callable, which runs after that single completes.
                SingleTask single = holder.getSecond().get();
                io.reactivex.internal.operators.completable.CompletableFromSingle completableFromSingle = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single);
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
                // This is true only for a success whose vaccination list is non-empty; an empty
                // success and every other state give false.
                boolean b = (state instanceof VaccinationState.VaccinationSuccess)
                        && !((VaccinationState.VaccinationSuccess) state)
                        .getVaccinationList().isEmpty();
                return b;
            }
        }
    }
}
