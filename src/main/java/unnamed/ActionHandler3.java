/*
 * Runs one of six consumer branches or a single mapper through one class. The constructor fixes a
 * kind code and a captured owner, and accept switches on that code, casts the owner and input, and
 * writes a state into the owner's holders, Sentry or analytics tracker. apply ignores kind
 * entirely, so any instance used as a mapper must capture a ContextBundle and receive a
 * VaccinationState. The handler stores nothing after construction.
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

import timber.log.Timber;

// One callback class for several lambdas; kind selects which one runs.
public final class ActionHandler3 implements ValueConsumer, io.reactivex.functions.Function {

    /**
     * Selects which branch of accept runs. Values 2, 4, 5, 8 and 9 have their own branch; any other
     * value takes the default branch. Accept cases 3 and 7 now stand in
     * DepartmentsLoadingConsumer and ReferralsLoadingFlagConsumer, apply's case 0 in
     * EhrRecordsPageFunction; accept cases 0, 1 and 6 and apply's case 1 are left out (written for
     * other versions of their hosts or for hosts that stay out).
     */
    public final int kind;
    /**
     * Owner for the chosen branch: accept casts it according to kind, and apply always casts it to
     * ContextBundle.
     */
    public final Object captured;

    public ActionHandler3(int i, Object o) {
        kind = i;
        captured = o;
    }

    @Override
    public void accept(Object p1) {
        // Each case returns after its work, so one call runs exactly one branch; a kind whose
        // owner is of another type fails at the cast.
        switch (this.kind) {
            case 2: {
                InstructionsViewModel viewModel = (InstructionsViewModel) this.captured;
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // The token is ignored; subscribing is what puts the loading state into the state
                // holder through setValue.
                LoadingCell2 cellLoadingCell = LoadingCell2.INSTANCE;
                ScreenState3.LoadingState loadingState = new ScreenState3.LoadingState(cellLoadingCell);
                viewModel.getStateHolder().setValue(loadingState);
                return;
            }
            case 4: {
                HomeViewModel model = (HomeViewModel) this.captured;
                FileResult w = (FileResult) p1;
                NullChecks.checkNotNullParameter("this$0", model);
                // Error results are logged only when a Timber tree is planted; every result, error
                // or success, then goes to getFileDownloadResult.
                if (w instanceof FileResult.Error) {
                    Throwable throwable = ((FileResult.Error) w).getThrowable();
                    if (Timber.treeCount() > 0) {
                        Timber.e(throwable, "Received downloading file error");
                    }
                }
                NullChecks.checkNotNullExpressionValue("result", w);
                model.getFileDownloadResult().setValue(w);
                return;
            }
            case 5: {
                LocationFragment locationFragment = (LocationFragment) this.captured;
                LocationModel locationModel = (LocationModel) p1;
                // The location goes to the fragment unchanged.
                locationFragment.onLocationReceived(locationModel);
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
                // A null file skips validation, UI updates and analytics, and is only reported to
                // Sentry as "File is null" at WARNING.
                if (file != null) {
                    UiState5.ErrorMessage errorMessage = null;
                    // files larger than 10 MB are rejected
                    boolean isSizeOk = file.length() <= 10485760L;
                    // Size is checked before format, so a 20 MB "photo.gif" gets only the size
                    // message, while a file of exactly 10485760 bytes passes.
                    ResourceProvider resPlug = viewModel.getResourceProvider();
                    if (isSizeOk) {
                        String name = file.getName();
                        NullChecks.checkNotNullExpressionValue("file.name", name);
                        String pattern = "^.*\\.(jpg|jpeg|png|pdf)$";
                        // Flag 2 is Pattern.CASE_INSENSITIVE, so "Scan.JPG" passes, while
                        // "scan.jpg.txt" fails because the name must end in one of the extensions.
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
                    // A rejection blanks the stored size, extension and description, posts the
                    // error, and sends its text to Sentry at WARNING.
                    if (errorMessage != null) {
                        viewModel.setFileSize("");
                        viewModel.setFileExtension("");
                        description.setValue("");
                        uiState.postResult(errorMessage);
                        String message = errorMessage.getMessage();
                        SentryLevel sentryLevel = SentryLevel.WARNING;
                        io.sentry.Sentry.captureMessage(message, sentryLevel);
                    } else {
                        String fileSize = String.valueOf(file.length());
                        viewModel.setFileSize(fileSize);
                        String name = file.getName();
                        NullChecks.checkNotNullExpressionValue("name", name);
                        // substringAfterLast returns the text after the last dot, or the empty
                        // default when there is none: "report.final.pdf" gives "pdf" and "README"
                        // gives "".
                        String fileExtension = kotlin.text.StringsKt.substringAfterLast(name, '.', "");
                        viewModel.setFileExtension(fileExtension);
                        String path = file.getPath();
                        NullChecks.checkNotNullExpressionValue("file.path", path);
                        // The description holds the full path, while the Loaded state gets only
                        // the file name.
                        description.setValue(path);
                        String loadedName = file.getName();
                        NullChecks.checkNotNullExpressionValue("file.name", loadedName);
                        UiState5.Loaded loadedFile = new UiState5.Loaded(loadedName);
                        uiState.postResult(loadedFile);
                    }
                    AnalyticsEvent eventLockScreen = AnalyticsEventsFactory.INSTANCE.getLockScreen();
                    String name = file.getName();
                    NullChecks.checkNotNullExpressionValue("name", name);
                    // Format and size are recomputed so the event is filled for accepted and
                    // rejected files alike; a rejected 5000-byte "scan.tiff" reports format tiff,
                    // size 5000 and success False.
                    String format = kotlin.text.StringsKt.substringAfterLast(name, '.', "");
                    String size = String.valueOf(file.length());
                    String success = String.valueOf(errorMessage == null);
                    NullChecks.checkNotNullParameter("size", size);
                    Pair[] pairs = new Pair[3];
                    Pair formatPair = new Pair("format", format);
                    pairs[0] = formatPair;
                    Pair sizePair = new Pair("size", size);
                    pairs[1] = sizePair;
                    // Titlecases the first character in the default locale, so "true" or "false"
                    // becomes "True" or "False".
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
                    Map params = kotlin.collections.MapsKt.mapOf(pairs);
                    AnalyticsEvent successEvent = new AnalyticsEvent("result_upload_file_is_here", params);
                    // The event, with keys format, size and success, goes to the analytics tracker
                    // through setListener.
                    viewModel.getAnalyticsTracker().setListener(successEvent);
                } else {
                    Object fileNull = io.sentry.Sentry.captureMessage("File is null", SentryLevel.WARNING);
                    NullChecks.checkNotNullExpressionValue("run {\n                  \u2026NG)\n                    }", fileNull);
                }
                return;
            }
            default: {
                ru.syrivel.lk.survey.model.BaseSurveyViewModel viewModel = (ru.syrivel.lk.survey.model.BaseSurveyViewModel) this.captured;
                // Subscribing replaces the survey cells with a one-element list holding only the
                // loading cell; the token itself is ignored.
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                LoadingCell2 loadingCell = LoadingCell2.INSTANCE;
                List listSingletonListOf = kotlin.collections.CollectionsKt.listOf(loadingCell);
                viewModel.getCellsSubject().setValue(listSingletonListOf);
                return;
            }
        }
    }

    @Override
    public Object apply(Object input) {
        // The switch has only a default, so the result is the same whatever value kind holds.
        switch (this.kind) {
            default: {
                ContextBundle owner = (ContextBundle) this.captured;
                VaccinationState state = (VaccinationState) input;
                NullChecks.checkNotNullParameter("this$0", owner);
                NullChecks.checkNotNullParameter("it", state);
                // True only for a VaccinationSuccess with a non-empty vaccination list; an empty
                // success or any other state gives false.
                boolean b = (state instanceof VaccinationState.VaccinationSuccess)
                        && !((VaccinationState.VaccinationSuccess) state)
                        .getVaccinationList().isEmpty();
                return b;
            }
        }
    }
}
