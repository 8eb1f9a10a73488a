package ru.syrivel.lk.appointments.make.clinic.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.common.view.arguments.DepartmentMarkerArgument;
import ru.syrivel.lk.data.common.sharing.DownloadGateway;
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo;
import ru.syrivel.lk.domain.common.location.LocationModel;
import ru.syrivel.lk.domain.departments.model.DepartmentModel;
import ru.syrivel.lk.domain.departments.model.SubwayModel;
import ru.syrivel.lk.summary.common.view.args.RemoveAttachmentDialogArguments;

import unnamed.AbstractResponseHandler;
import unnamed.AppointmentScheduleMapper;
import unnamed.Cells;
import unnamed.ChooseClinicPresenter;
import unnamed.ClinicPagedSearchDelegate;
import unnamed.DateFormatterHolder;
import unnamed.DateTimeFilter;
import unnamed.DatedNotice;
import unnamed.DecisionPage;
import unnamed.DecisionsListCell;
import unnamed.DepartmentCell;
import unnamed.DepartmentLocationFilter;
import unnamed.DepartmentRating;
import unnamed.DepartmentsState;
import unnamed.ExaminationsGateway;
import unnamed.FeatureToggles;
import unnamed.LocationState;
import unnamed.MapState;
import unnamed.ModelWrapper2;
import unnamed.PagedContentData;
import unnamed.PaymentSummaryEhrData;
import io.reactivex.functions.Function;
import unnamed.NullChecks;
import unnamed.RemoveAttachmentResult;
import unnamed.ResultErrorMapper;
import unnamed.SeenIdsHolder;

/**
 * Shared function object whose body is selected by {@code caseIndex};
 * {@code captured} holds the value the selected body works on.
 */
public final class ClinicLambdaFunction implements Function {
    public final int caseIndex;
    public final Object captured;

    public ClinicLambdaFunction(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    /**
     * Each case casts captured and input to the types that case expects and returns that case's
     * mapped result.
     */
    @Override
    public final Object apply(Object input) {
        int caseIndex = this.caseIndex;
        Object captured = this.captured;
        // Any caseIndex other than 0 to 8 returns null. If captured or input has the wrong type
        // for the selected case, the cast throws ClassCastException.
        switch (caseIndex) {
            case 0:
                {
                    ChooseClinicPresenter presenter = (ChooseClinicPresenter) captured;
                    DepartmentsState departmentsState = (DepartmentsState) input;
                    // A null presenter throws NullPointerException here, before any state is read.
                    presenter.getClass();
                    SeenIdsHolder seenIds = presenter.seenIdsHolder;
                    ClinicSelectedFunction isSelected = new ClinicSelectedFunction(seenIds);
                    ModelWrapper2 modelWrapper = presenter.modelWrapper;
                    modelWrapper.getClass();
                    NullChecks.checkNotNullParameter("model", departmentsState);
                    DepartmentLocationFilter filter = new DepartmentLocationFilter();
                    List<DepartmentRating> ratings = departmentsState.departments;
                    Iterable filteredRatings = kotlin.collections.CollectionsKt.filter(ratings, filter);
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(filteredRatings, 10);
                    ArrayList cells = new ArrayList<>(capacity);
                    for (DepartmentRating rating : (Iterable<DepartmentRating>) filteredRatings) {
                        DepartmentModel department = rating.department;
                        long id = department.getId();
                        String name = department.getName();
                        String address = department.getAddress();
                        String link = modelWrapper.buildLink(rating);
                        DepartmentModel department1 = rating.department;
                        List<SubwayModel> subways = department1.getSubways();
                        // Selection is looked up by department id through the seen-ids holder,
                        // once per filtered rating.
                        boolean isSelectedValue = (Boolean) isSelected.invoke(department1.getId());
                        AppointmentDiscountInfo discountInfo = department1.getDiscountInfo();
                        cells.add(new DepartmentCell(id, name, address, link, subways, null, true,
                                isSelectedValue, discountInfo));
                    }
                    Iterable ratingsAll = ratings;
                    Cells.Data clinicsData = new Cells.Data(cells);
                    MapState mapState;
                    // When location is unavailable, the map stays Idle and no markers are built at
                    // all.
                    if (!presenter.isLocationAvailable()) {
                        mapState = MapState.Idle.INSTANCE;
                    } else {
                        LocationState locationState = departmentsState.selection;
                        LocationModel location = locationState.location;
                        // The user location is passed only when the selection marks it as
                        // available. The raw selection location is still passed as the second
                        // argument either way.
                        LocationModel userLocation = locationState.locationAvailable ? location : null;
                        presenter.locationRepository.getClass();
                        int capacity1 = kotlin.collections.CollectionsKt.collectionSizeOrDefault(ratingsAll, 10);
                        ArrayList markerList = new ArrayList<>(capacity1);
                        // Markers are built from the full, unfiltered ratings list, while the
                        // clinic cells above use only the ratings that pass
                        // DepartmentLocationFilter. The map can therefore show departments that
                        // the list hides.
                        for (DepartmentRating rating : (Iterable<DepartmentRating>) ratingsAll) {
                            LocationModel model2 = rating.department.getLocation();
                            DepartmentMarkerArgument argument;
                            // A department without a location still adds a null entry, so
                            // markerList always has exactly one entry per rating when it reaches
                            // the call below.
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
                                // The Float from rating.rating is divided by 1000 and cast to int,
                                // which truncates toward zero: 2500f gives 2 and 999f gives 0. A
                                // null value stays null, so the marker gets no distance.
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
                    return new Pair<>(clinicsData, mapState);
                }
            case 1:
                return ((AbstractResponseHandler) captured).adaptResponse((retrofit2.Response) input);
            case 2:
                return ((ResultErrorMapper) captured).adaptResponse((retrofit2.Response) input);
            case 3:
                {
                    // The downloaded document is identified by the filter's label, value and date,
                    // passed in that order.
                    DownloadGateway gateway = (ExaminationsGateway) captured;
                    DateTimeFilter filter = (DateTimeFilter) input;
                    NullChecks.checkNotNullParameter("this$0", gateway);
                    NullChecks.checkNotNullParameter("exam", filter);
                    String label = filter.getLabel();
                    NullChecks.checkNotNullParameter("$this$toDownloadId", label);
                    return gateway.createFileDownloadInfo(label, filter.getValue(), filter.getDate());
                }
            case 4:
                {
                    FeatureToggles featureToggles = (FeatureToggles) captured;
                    PaymentSummaryEhrData ehrData = (PaymentSummaryEhrData) input;
                    NullChecks.checkNotNullParameter("$featureToggles", featureToggles);
                    NullChecks.checkNotNullParameter("data", ehrData);
                    // When the finances toggle is off, serviceWithDebtEhrs is replaced with an
                    // empty list and tomographyDebtEhrs is kept. When the toggle is on, the input
                    // is returned unchanged.
                    if (!featureToggles.getFinances().getEnabled()) {
                        EmptyList list = EmptyList.INSTANCE;
                        NullChecks.checkNotNullParameter("serviceWithDebtEhrs", list);
                        List<Long> list1 = ehrData.getTomographyDebtEhrs();
                        NullChecks.checkNotNullParameter("tomographyDebtEhrs", list1);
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
                    NullChecks.checkNotNullParameter("this$0", delegate);
                    NullChecks.checkNotNullParameter("model", page);
                    PagedContentData result;
                    if (page instanceof DecisionPage.Success) {
                        DecisionPage.Success success = (DecisionPage.Success) page;
                        DateFormatterHolder formatter = delegate.searchParams;
                        formatter.getClass();
                        Iterable decisions = success.decisions;
                        NullChecks.checkNotNullParameter("newDecisions", decisions);
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(decisions, 10);
                        ArrayList items = new ArrayList<>(capacity);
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
                            items.add(new DecisionsListCell(id, dateText, title, subtitle,
                                    unread, url, pinned));
                        }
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
                    NullChecks.checkNotNullParameter("$tmp0", function);
                    // The predicate result is returned boxed; this case only delegates and adds no
                    // logic of its own.
                    return (Boolean) function.invoke(featureToggles);
                }
            case 8:
                {
                    RemoveAttachmentDialogArguments arguments = (RemoveAttachmentDialogArguments) captured;
                    RemoveAttachmentResult result = (RemoveAttachmentResult) input;
                    NullChecks.checkNotNullParameter("$args", arguments);
                    NullChecks.checkNotNullParameter("result", result);
                    // A Success result is rebuilt with the execution and uploading dates from the
                    // dialog arguments, not from the result. A Failure passes through unchanged.
                    if (result instanceof RemoveAttachmentResult.Success) {
                        String executionDate = arguments.getExecutionDate();
                        String uploadingDate = arguments.getUploadingDate();
                        result = new RemoveAttachmentResult.Success(executionDate, uploadingDate);
                    } else if (!(result instanceof RemoveAttachmentResult.Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return result;
                }
        }
        return null;
    }
}
