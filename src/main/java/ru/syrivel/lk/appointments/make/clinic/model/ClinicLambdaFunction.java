/*
 * Maps one value of a reactive stream to another through a single Function whose body is chosen by
 * an integer case and the object captured with it. Case 0 turns a departments state into clinic
 * list cells plus a map state. Cases 1, 2 and 5 hand a Retrofit response to the captured handler.
 * Case 3 builds download info, cases 4 and 8 rewrite payment and attachment-removal results, case
 * 6 maps a decisions page to paged cells, and case 7 runs a captured predicate. The default case
 * maps survey details to a screen state and tracks analytics on the way; the instance itself holds
 * only its two final fields.
 */
package ru.syrivel.lk.appointments.make.clinic.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.common.view.arguments.DepartmentMarkerArgument;
import ru.syrivel.lk.data.common.sharing.DownloadGateway;
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo;
import ru.syrivel.lk.domain.common.location.LocationModel;
import ru.syrivel.lk.domain.departments.model.DepartmentModel;
import ru.syrivel.lk.domain.departments.model.SubwayModel;
import ru.syrivel.lk.summary.common.model.SummaryViewModel;
import ru.syrivel.lk.summary.common.view.args.RemoveAttachmentDialogArguments;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsParams;
import unnamed.AbstractResponseHandler;
import unnamed.AppointmentScheduleMapper;
import unnamed.Cells;
import unnamed.ChooseClinicPresenter;
import unnamed.ClinicPagedSearchDelegate;
import unnamed.Countable;
import unnamed.DateFormatterHolder;
import unnamed.DateTimeFilter;
import unnamed.DatedNotice;
import unnamed.DecisionPage;
import unnamed.DecisionsListCell;
import unnamed.DepartmentCell;
import unnamed.DepartmentLocationFilter;
import unnamed.DepartmentRating;
import unnamed.DepartmentsState;
import unnamed.EventTracker;
import unnamed.ExaminationsGateway;
import unnamed.FeatureToggles;
import unnamed.LocationState;
import unnamed.MapState;
import unnamed.ClinicCellsBuilder;
import unnamed.PagedContentData;
import unnamed.PaymentSummaryEhrData;
import unnamed.ScreenState8;
import io.reactivex.functions.Function;
import unnamed.NullChecks;
import unnamed.RemoveAttachmentResult;
import unnamed.ResultErrorMapper;
import unnamed.SeenIdsHolder;
import unnamed.SurveyDetails;

/**
 * Shared function object whose body is selected by {@code caseIndex};
 * {@code captured} holds the value the selected body works on.
 */
public final class ClinicLambdaFunction implements Function {
    public final int caseIndex;
    public final Object captured;

    /**
     * Stores the case and the captured object without checking them, so a mismatch between the two
     * only shows when apply casts captured.
     */
    public ClinicLambdaFunction(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object input) {
        int caseIndex = this.caseIndex;
        Object captured = this.captured;
        // Any caseIndex other than 0 to 8 falls to the default branch, which expects a
        // SummaryViewModel and a Pair. If captured or input has the wrong type for the selected
        // case, the cast throws ClassCastException.
        switch (caseIndex) {
            case 0:
                {
                    // The presenter supplies the seen-ids holder, the cell builder, the
                    // location-availability check and the location repository used below.
                    ChooseClinicPresenter presenter = (ChooseClinicPresenter) captured;
                    DepartmentsState departmentsState = (DepartmentsState) input;
                    presenter.getClass();
                    SeenIdsHolder seenIds = presenter.seenIdsHolder;
                    // Each cell's selected flag comes from invoking this function with the
                    // department id against the presenter's seen ids.
                    ClinicSelectedFunction isSelected = new ClinicSelectedFunction(seenIds);
                    ClinicCellsBuilder modelWrapper = presenter.modelWrapper;
                    modelWrapper.getClass();
                    Intrinsics.checkNotNullParameter(departmentsState, "model");
                    DepartmentLocationFilter filter = new DepartmentLocationFilter();
                    List<DepartmentRating> ratings = departmentsState.departments;
                    // List cells come only from ratings that pass DepartmentLocationFilter, while
                    // the map markers below use every rating, so a department can have a marker
                    // without a list cell.
                    Iterable filteredRatings = kotlin.collections.CollectionsKt.filter(ratings, filter);
                    // collectionSizeOrDefault uses the iterable's size when it is a Collection and
                    // 10 otherwise; the value only presizes the list.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(filteredRatings, 10);
                    ArrayList cells = new ArrayList<>(capacity);
                    for (DepartmentRating rating : (Iterable<DepartmentRating>) filteredRatings) {
                        DepartmentModel department = rating.department;
                        long id = department.getId();
                        String name = department.getName();
                        String address = department.getAddress();
                        // The link is built from the whole rating, not just its department.
                        String link = modelWrapper.buildLink(rating);
                        DepartmentModel department1 = rating.department;
                        List<SubwayModel> subways = department1.getSubways();
                        boolean isSelectedValue = (Boolean) isSelected.invoke(department1.getId());
                        AppointmentDiscountInfo discountInfo = department1.getDiscountInfo();
                        // The null and true arguments are the same for every cell; only id, name,
                        // address, link, subways, selection and discount vary per department.
                        cells.add(new DepartmentCell(id, name, address, link, subways, null, true,
                                isSelectedValue, discountInfo));
                    }
                    Iterable ratingsAll = ratings;
                    Cells.Data clinicsData = new Cells.Data(cells);
                    MapState mapState;
                    // Without location availability the map state is Idle and no markers are built
                    // at all.
                    if (!presenter.isLocationAvailable()) {
                        mapState = MapState.Idle.INSTANCE;
                    } else {
                        LocationState locationState = departmentsState.selection;
                        LocationModel location = locationState.location;
                        // The user location is passed only when the selection reports it
                        // available, while the raw location is passed to MapState.Available either
                        // way.
                        LocationModel userLocation = locationState.locationAvailable ? location : null;
                        presenter.locationRepository.getClass();
                        int capacity1 = kotlin.collections.CollectionsKt.collectionSizeOrDefault(ratingsAll, 10);
                        ArrayList markerList = new ArrayList<>(capacity1);
                        for (DepartmentRating rating : (Iterable<DepartmentRating>) ratingsAll) {
                            LocationModel model2 = rating.department.getLocation();
                            DepartmentMarkerArgument argument;
                            // A department with no location yields a null marker, which
                            // filterNotNull drops below, so there can be fewer markers than
                            // ratings.
                            if (model2 == null) {
                                argument = null;
                            } else {
                                double latitude = model2.getLatitude();
                                double longitude = model2.getLongitude();
                                LatLng lng = new LatLng(latitude, longitude);
                                DepartmentModel department2 = rating.department;
                                long id = department2.getId();
                                String label = department2.getName();
                                String address2 = department2.getAddress();
                                Float rating2 = rating.rating;
                                // rating.rating is divided by 1000 and truncated toward zero, so
                                // 2500.0 becomes 2 and 999.0 becomes 0; a null value gives a null
                                // distance.
                                Integer distance = rating2 != null ? Integer.valueOf((int) (rating2.floatValue() / 1000)) : null;
                                List<SubwayModel> subways = department2.getSubways();
                                argument = new DepartmentMarkerArgument(id, label, address2, lng, distance,
                                        subways);
                            }
                            markerList.add(argument);
                        }
                        List markers = kotlin.collections.CollectionsKt.filterNotNull(markerList);
                        mapState = new MapState.Available(userLocation, location, markers);
                    }
                    // The pair holds the list cells first and the map state second.
                    return new Pair<>(clinicsData, mapState);
                }
            case 1:
                // Cases 1, 2 and 5 differ only in the handler type captured; each returns whatever
                // that handler's adaptResponse produces for the Retrofit response.
                return ((AbstractResponseHandler) captured).adaptResponse((retrofit2.Response) input);
            case 2:
                return ((ResultErrorMapper) captured).adaptResponse((retrofit2.Response) input);
            case 3:
                {
                    // The captured ExaminationsGateway is used only through its DownloadGateway
                    // type.
                    DownloadGateway gateway = (ExaminationsGateway) captured;
                    DateTimeFilter filter = (DateTimeFilter) input;
                    Intrinsics.checkNotNullParameter(gateway, "this$0");
                    Intrinsics.checkNotNullParameter(filter, "exam");
                    String label = filter.getLabel();
                    Intrinsics.checkNotNullParameter(label, "$this$toDownloadId");
                    // The filter's label, value and date become the download info; a null gateway,
                    // filter or label fails the checks above with an exception before the gateway
                    // is called.
                    return gateway.createFileDownloadInfo(label, filter.getValue(), filter.getDate());
                }
            case 4:
                {
                    FeatureToggles featureToggles = (FeatureToggles) captured;
                    PaymentSummaryEhrData ehrData = (PaymentSummaryEhrData) input;
                    Intrinsics.checkNotNullParameter(featureToggles, "$featureToggles");
                    Intrinsics.checkNotNullParameter(ehrData, "data");
                    // With finances disabled only the tomography debt list is kept and the other
                    // list is replaced by an empty one, so lists [1, 2] and [7] become [] and [7].
                    // With finances enabled the input object is returned unchanged.
                    if (!featureToggles.getFinances().getEnabled()) {
                        EmptyList list = EmptyList.INSTANCE;
                        Intrinsics.checkNotNullParameter(list, "serviceWithDebtEhrs");
                        List<Long> list1 = ehrData.getTomographyDebtEhrs();
                        Intrinsics.checkNotNullParameter(list1, "tomographyDebtEhrs");
                        ehrData = new PaymentSummaryEhrData(list, list1);
                    }
                    return ehrData;
                }
            case 5:
                return ((AppointmentScheduleMapper) captured).adaptResponse((retrofit2.Response) input);
            case 6:
                {
                    ClinicPagedSearchDelegate delegate = (ClinicPagedSearchDelegate) captured;
                    DecisionPage page = (DecisionPage) input;
                    Intrinsics.checkNotNullParameter(delegate, "this$0");
                    Intrinsics.checkNotNullParameter(page, "model");
                    PagedContentData result;
                    // Any page other than Success maps to zero pages and no items, so a failed
                    // load shows as empty content.
                    if (page instanceof DecisionPage.Success) {
                        DecisionPage.Success success = (DecisionPage.Success) page;
                        DateFormatterHolder formatter = delegate.searchParams;
                        formatter.getClass();
                        Iterable decisions = success.decisions;
                        Intrinsics.checkNotNullParameter(decisions, "newDecisions");
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(decisions, 10);
                        ArrayList items = new ArrayList<>(capacity);
                        // One cell is built per notice, in the order the page lists them.
                        for (DatedNotice notice : (Iterable<DatedNotice>) decisions) {
                            DateTimeModel dateTime = notice.date;
                            DateModel date;
                            String dateText;
                            if ((date = dateTime) != null) {
                                // the format call was lost; the day-month-year form most screens use
                                dateText = formatter.getFormatter().formatDayMonthFullYear(date);
                            } else {
                                dateText = null;
                            }
                            // A notice with no date gets an empty date text instead of null.
                            if (dateText == null) {
                                dateText = "";
                            }
                            String id = notice.id;
                            String title = notice.doctorName;
                            String subtitle = notice.doctorPhotoUrl;
                            boolean unread = notice.isConfidential;
                            String url = notice.doctorSpeciality;
                            boolean pinned = notice.isNew;
                            // Values go into the cell in constructor order exactly as read, and
                            // the date text is never null at this point.
                            items.add(new DecisionsListCell(id, dateText, title, subtitle,
                                    unread, url, pinned));
                        }
                        // The page count comes from the response, not from the number of items
                        // built.
                        int totalPages = success.totalPages;
                        result = new PagedContentData(totalPages, items);
                    } else {
                        EmptyList list = EmptyList.INSTANCE;
                        result = new PagedContentData(0, list);
                    }
                    return result;
                }
            case 7:
                {
                    kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) captured;
                    FeatureToggles featureToggles = (FeatureToggles) input;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    // The function's result is cast to Boolean; a null result passes through as
                    // null.
                    return (Boolean) function.invoke(featureToggles);
                }
            case 8:
                {
                    RemoveAttachmentDialogArguments arguments = (RemoveAttachmentDialogArguments) captured;
                    RemoveAttachmentResult result = (RemoveAttachmentResult) input;
                    Intrinsics.checkNotNullParameter(arguments, "$args");
                    Intrinsics.checkNotNullParameter(result, "result");
                    // A Success is rebuilt to carry the execution and uploading dates from the
                    // dialog arguments instead of its own; a Failure is returned as it came.
                    if (result instanceof RemoveAttachmentResult.Success) {
                        String executionDate = arguments.getExecutionDate();
                        String uploadingDate = arguments.getUploadingDate();
                        result = new RemoveAttachmentResult.Success(executionDate, uploadingDate);
                    } else if (!(result instanceof RemoveAttachmentResult.Failure)) {
                        // Any other RemoveAttachmentResult subtype throws
                        // NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    return result;
                }
            default:
                {
                    SummaryViewModel summary = (SummaryViewModel) captured;
                    Pair pair = (Pair) input;
                    Intrinsics.checkNotNullParameter(summary, "this$0");
                    Intrinsics.checkNotNullParameter(pair,
                            "<name for destructuring parameter 0>");
                    // The pair must carry survey details first and feature toggles second; other
                    // types throw ClassCastException.
                    SurveyDetails state = (SurveyDetails) pair.getFirst();
                    FeatureToggles toggles = (FeatureToggles) pair.getSecond();
                    ScreenState8 cellsState;
                    if (state instanceof SurveyDetails.Empty) {
                        cellsState = ScreenState8.EmptyState.INSTANCE;
                    } else {
                        if (!(state instanceof SurveyDetails.Content)) {
                            // A SurveyDetails that is neither Empty nor Content throws
                            // NoWhenBranchMatchedException.
                            throw new NoWhenBranchMatchedException();
                        }
                        AnalyticsEvent lockScreenEvent = AnalyticsEventsFactory.INSTANCE.getLockScreen();
                        SurveyDetails.Content details = (SurveyDetails.Content) state;
                        // value is the text of whether any attachments exist, so it starts as
                        // "true" or "false" and is sent as "True" or "False" after the first
                        // character is capitalised.
                        String value = String.valueOf(!details.getAttachments().isEmpty());
                        // Capitalises the first character of the value
                        if ((value.length() > 0 ? 1 : 0) != 0) {
                            StringBuilder builder = new StringBuilder();
                            char charAt = value.charAt(0);
                            String firstChar;
                            if (Character.isLowerCase(charAt)) {
                                Locale locale = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                                firstChar = kotlin.text.CharsKt.titlecase(charAt, locale);
                            } else {
                                firstChar = String.valueOf(charAt);
                            }
                            StringBuilder builder1 = builder.append((Object) firstChar);
                            String rest = value.substring(1);
                            Intrinsics.checkNotNullExpressionValue(rest,
                                    "this as java.lang.String).substring(startIndex)");
                            value = builder1.append(rest).toString();
                        }
                        // Both events are sent through the event tracker before the cells are
                        // built. An Empty state sends neither event.
                        Map params = AnalyticsParams.of("has_uploaded_results", value);
                        // For example, three attachments send has_uploaded_results with True and
                        // then quantity with 3.
                        AnalyticsEvent event = new AnalyticsEvent("Main Results Screen",
                                params);
                        // The same tracker receives both events, the results-screen event first
                        // and the upload-quantity event second.
                        EventTracker sessionService = summary.getEventTracker();
                        sessionService.track(event);
                        Map params1 = AnalyticsParams.of("quantity",
                                String.valueOf(details.getAttachments().size()));
                        sessionService.track(new AnalyticsEvent("result_upload_quantity",
                                params1));
                        // The cells depend on both the survey details and the toggles from the
                        // pair.
                        List<Countable> cells = summary.getSummaryCellsBuilder().build(details,
                                toggles);
                        // The summary is one page.
                        cellsState = new ScreenState8.Content(1, (List) cells);
                    }
                    return cellsState;
                }
        }
    }
}
