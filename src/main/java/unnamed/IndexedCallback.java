/*
 * Packs several small Rx callbacks into one class: the constructor fixes an index and a target,
 * and each call to accept or apply casts the target to the type that index expects and runs that
 * branch. In accept, several branches take a Throwable or a result and push a new value into a
 * state holder on the target, while others only change loading or subscriptions. In apply,
 * branches turn the incoming value into an Observable, a query result, an adapted response or a
 * screen state. Index and target must be paired correctly, since each branch casts without a
 * check.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;
import renrerel.kotlin.rx.RxExtensionsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.common.lists.model.SortablePagedEhrListViewModelDelegate;
import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.examinations.model.ExaminationsListSortType;
import ru.syrivel.lk.settings.model.SettingsViewModel;

import timber.log.Timber;

/** Consumer and function whose behaviour on {@code target} is selected by {@code index}. */
public final class IndexedCallback implements Consumer, Function {

  /**
   * Selects the branch in both accept and apply, and values not listed fall to the default branch.
   * The same index expects a different target type in each method, e.g. 0 means
   * AppointmentEventHandler in accept but ScheduleViewModel in apply.
   */
  public final int index;
  /**
   * Cast per call to the type the chosen branch needs and never checked up front, so a wrong
   * pairing only fails with ClassCastException when the callback fires.
   */
  public final Object target;

  public IndexedCallback(int index, Object target) {
    this.index = index;
    this.target = target;
  }

  /**
   * The value is a Throwable in branches 0, 5, 6 and default, a FileResult in branch 4, and unused
   * by branches 1, 2 and 3.
   */
  @Override
  public void accept(Object value) {
    switch (index) {
      case 0:
        AppointmentEventHandler appointmentEventHandler = (AppointmentEventHandler) this.target;
        Throwable moveError = (Throwable) value;
        // The error is always reported, but logged to Timber only when a tree is planted. The
        // screen state then gets a Failure carrying the localized replace-error text.
        CoreUtils.reportError("Failed to move appointment to another date", moveError);
        if (Timber.treeCount() > 0) {
          Timber.e(moveError, "Failed to move appointment to another date");
        }
        ScreenState11.Failure failure =
            new ScreenState11.Failure(
                appointmentEventHandler.resourceProvider.getString(
                    ru.avapeter.selfservice.R.string.confirm_appointment_replace_error));
        appointmentEventHandler.screenState.setValue(failure);
        return;
      case 1:
        TimeChooseViewModel timeChooseViewModel = (TimeChooseViewModel) this.target;
        // Ignores the emitted value and only switches the view model into its loading state.
        timeChooseViewModel.showLoading();
        return;
      case 2:
        EhrSelectorViewModel ehrSelectorViewModel = (EhrSelectorViewModel) this.target;
        // The two stored observers are checked separately, so a null one is skipped while the
        // other is still disposed.
        LambdaObserver loadObserver = ehrSelectorViewModel.getSelectedEhrObserver();
        if (loadObserver != null) {
          RxExtensionsKt.disposeIfActive(loadObserver);
        }
        LambdaObserver pendingObserver = ehrSelectorViewModel.getEhrSettingsObserver();
        if (pendingObserver != null) {
          RxExtensionsKt.disposeIfActive(pendingObserver);
        }
        return;
      case 3:
        SortablePagedEhrListViewModelDelegate sortablePagedEhrListViewModelDelegate =
            (SortablePagedEhrListViewModelDelegate) this.target;
        // The sort event is sent before loading is cleared.
        sortablePagedEhrListViewModelDelegate.getRouter().setErrorListener(
            sortablePagedEhrListViewModelDelegate.errorEvent());
        // Clearing the flag here ends loading whatever value was emitted.
        sortablePagedEhrListViewModelDelegate.getListDelegate().setLoading(false);
        return;
      case 4:
        AttachmentPreviewViewModel attachmentPreviewViewModel =
            (AttachmentPreviewViewModel) this.target;
        FileResult fileResult = (FileResult) value;
        FileState fileState;
        // The result maps one to one: Success carries its file URI into FileReady, and Error
        // carries its throwable into FileState.Error. Any other subtype throws
        // NoWhenBranchMatchedException, as a Kotlin when with no else would.
        if (fileResult instanceof FileResult.Success) {
          fileState =
              new FileState.FileReady(((FileResult.Success) fileResult).getFileUri());
        } else if (fileResult instanceof FileResult.Error) {
          fileState =
              new FileState.Error(((FileResult.Error) fileResult).getThrowable());
        } else {
          throw new NoWhenBranchMatchedException();
        }
        attachmentPreviewViewModel.getState().setValue(fileState);
        return;
      case 5:
        FaqGroupViewModel faqGroupViewModel = (FaqGroupViewModel) this.target;
        Throwable sendError = (Throwable) value;
        // The same message goes to both logging and error reporting. The questions live data then
        // gets a Failure with null data and only the throwable.
        CoreUtils.logThrowable("Error during FAQ support request sending", sendError);
        CoreUtils.reportError("Error during FAQ support request sending", sendError);
        LoadResult.Failure loadFailure = new LoadResult.Failure(null, sendError);
        faqGroupViewModel.getQuestionsLiveData().setValue(loadFailure);
        return;
      case 6:
        PaymentsLastOperationsViewModel paymentsLastOperationsViewModel =
            (PaymentsLastOperationsViewModel) this.target;
        Throwable loadError = (Throwable) value;
        // On error the receipt state is set to Selected with a null receipt.
        Timber.e(loadError);
        ReceiptState.Selected selected =
            new ReceiptState.Selected(null);
        paymentsLastOperationsViewModel.getMutableReceiptState().setValue(selected);
        return;
      default:
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
        Throwable settingsError = (Throwable) value;
        Timber.e(settingsError);
        StateHolder cellsLiveData = settingsViewModel.getCellsLiveData();
        // Cells may be null before the first value. In that case hasLoadingCell stays false and
        // the cells are left unchanged.
        Iterable iterable = (List) cellsLiveData.getValue();
        boolean hasLoadingCell = false;
        if (iterable != null) {
          Object loadingCell = null;
          // Stops at the first LoadingCell found, because only its presence matters, not its
          // position.
          for (Object cell : iterable) {
            if (cell instanceof LoadingCell) {
              loadingCell = cell;
              break;
            }
          }
          if (loadingCell != null) {
            hasLoadingCell = true;
          }
        }
        // The error state replaces the cells only while a loading cell is shown.
        if (hasLoadingCell) {
          // The whole list is replaced by one zero-data cell built from the error. For example,
          // three cells that include a loading cell become a single error cell.
          cellsLiveData.setValue(
              CollectionsKt.listOf(settingsViewModel.getZeroDataState().fromError(settingsError)));
        }
        return;
    }
  }

  /**
   * The value type depends on index: a List for 0, an Optional holding an EhrModel for 1,
   * FeatureToggles for 2, a retrofit Response for 3 to 5, and an ExaminationsState for the
   * default.
   */
  @Override
  public Object apply(Object value) {
    switch (index) {

      case 0:
        ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.target;
        List list = (List) value;
        // Only the last cell of the main schedule is inspected. An empty cell list makes
        // lastOrNull return null, which counts as not bookable.
        List cells = scheduleViewModel.getMainScheduleState().getItems();
        Countable countable =
                (Countable) CollectionsKt.lastOrNull(cells);
        boolean bookableCell = false;
        if (countable != null
                && countable instanceof DoctorScheduleCell
                && ((DoctorScheduleCell) countable).getBookable()) {
          bookableCell = true;
        }
        // An empty list always takes the extended-schedule path below. A non-empty list is passed on
        // as one page only when the picked cell is not a bookable DoctorScheduleCell.
        if (!bookableCell && !list.isEmpty()) {
          // Wraps the list in a one-item Observable and maps it through SwitchFunction with index
          // 1 and this view model.
          io.reactivex.Observable source = io.reactivex.Observable.just(list);
          SwitchFunction switchFunction = new SwitchFunction(1, scheduleViewModel);
          return new io.reactivex.internal.operators.observable.ObservableMap<>(source, switchFunction);
        }
        // Extended-schedule cells are loaded through wrapWithRetry, and each emission is combined
        // with the incoming list by ScheduleCellsMapper.
        io.reactivex.Observable observableWrapWithRetry =
            ScheduleViewModel.wrapWithRetry(scheduleViewModel.getExtendedScheduleState().getCells());
        io.reactivex.Observable result =
            new io.reactivex.internal.operators.observable.ObservableMap<>(observableWrapWithRetry, new ScheduleCellsMapper(scheduleViewModel, list));
        return result;

      case 1:
        ErrorViewModel errorViewModel = (ErrorViewModel) this.target;
        Optional optional = (Optional) value;
        Object ehr = optional.getValue();
        NullChecks.checkNotNull(ehr);
        long ehrId = ((EhrModel) ehr).getEhrId_9oMRRPU();
        TestCountLoader testCountLoader = errorViewModel.testCountLoader;
        // Builds a badge query for this ehr id with the fixed kind TESTS, the urination test type,
        // the badge subtype and the last flag set to true. The repository's sendQuery result is
        // returned as the mapped value.
        BadgeRequest request =
            new BadgeRequest(
                ehrId,
                "TESTS",
                TestType.URINATION_TEST.toString(),
                TestSubType.BADGE.toString(),
                true);
        return testCountLoader.getRepository().sendQuery(request);
      case 2:
        // Delegates to the companion's loadResults, passing the view model and the toggles.
        return DashboardViewModel.Companion.loadResults((DashboardViewModel) this.target, (FeatureToggles) value);

      case 3:
        // Branches 3, 4 and 5 differ only in the target type whose adaptResponse turns the
        // retrofit Response into the mapped value.
        return ((AbstractResponseHandler) this.target).adaptResponse((retrofit2.Response) value);

      case 4:
        return ((EhrResponseMapper) this.target).adaptResponse((retrofit2.Response) value);

      case 5:
        return ((ErrorMessageHandler) this.target).adaptResponse((retrofit2.Response) value);

      default:
        ExaminationsListViewModelDelegate examinationsListViewModelDelegate =
            (ExaminationsListViewModelDelegate) this.target;
        ExaminationsState examinationsState = (ExaminationsState) value;
        ScreenState8 screenState;
        if (examinationsState instanceof ExaminationsState.Success) {
          ExaminationsState.Success success = (ExaminationsState.Success) examinationsState;
          Iterable examinations = success.getExaminations();
          List previousCells;
          // Page 0 starts from an empty list. Later pages start from the current items, or from an
          // empty list if none are set yet, so header checks can see earlier pages.
          if (success.getCurrentPage() == 0) {
            previousCells = EmptyList.INSTANCE;
          } else {
            previousCells =
                (List)
                    examinationsListViewModelDelegate.getItems().getValue();
            if (previousCells == null) {
              previousCells = EmptyList.INSTANCE;
            }
          }
          ExaminationsListSortType currentSortType =
              (ExaminationsListSortType) examinationsListViewModelDelegate.getSortType().getValue();
          ScheduleFormatters scheduleFormatters = examinationsListViewModelDelegate.getScheduleFormatters();
          ArrayList arrayList = new ArrayList();
          DateTimeFilter dateTimeFilterLastOrNull = null;

          // Examinations are walked in order. arrayList collects this page's new cells, and
          // dateTimeFilterLastOrNull holds the previous examination used for the month check.
          for (DateTimeFilter examination : (Iterable<DateTimeFilter>) examinations) {
            // Rebuilt on each pass so the backward header search sees earlier pages plus the cells
            // added so far on this page.
            List combinedCells = kotlin.collections.CollectionsKt.plus(previousCells, arrayList);

            // Month header, only when sorted by date and the month differs from the previous examination.
            java.lang.String propsMonthYear = null;
            if (currentSortType == ExaminationsListSortType.DATE) {
              DateTimeModel currentDateTime = examination.getDate();
              DateTimeModel previousDateTime = dateTimeFilterLastOrNull != null ? dateTimeFilterLastOrNull.getDate() : null;
              if (currentDateTime != null) {
                DateModel currentDate = currentDateTime;
                DateModel previousDate = previousDateTime;
                boolean sameMonth = false;
                // Only a differing month or year starts a new header. The first examination, or one
                // after an undated examination, always gets one.
                if (previousDate != null && currentDate.getMonth() == previousDate.getMonth()
                    && currentDate.getYear() == previousDate.getYear()) {
                  sameMonth = true;
                }
                if (!sameMonth) {
                  // The year is shown only when it differs from the current year. A date in the
                  // current year uses the month-only format, any other year the month-and-year
                  // format, and the result is then capitalized.
                  int actualYear = new DateModel(new Date()).getYear();
                  java.lang.String formatted;
                  if (currentDate.getYear() != actualYear) {
                    formatted = scheduleFormatters.getMonthYearFormat().format(currentDate.getDate());
                  } else {
                    formatted = scheduleFormatters.getMonthFormat().format(currentDate.getDate());
                  }
                  propsMonthYear = kotlin.text.StringsKt.capitalize(formatted);
                }
              }
            }

            // Walks backward from the end of the combined cells to find the latest TextItem
            // header, leaving null when there is none.
            ListIterator iterator = combinedCells.listIterator(combinedCells.size());
            Object previous;
            while (true) {
              if (!iterator.hasPrevious()) {
                previous = null;

                break;
              }
              previous = iterator.previous();
              if (previous instanceof TextItem) {
                break;
              }
            }
            TextItem lastHeader = previous instanceof TextItem ? (TextItem) previous : null;
            // A header is added only when one was computed and its text differs from the latest
            // header, so a month already headed on an earlier page is not repeated. Its boolean is
            // true only for the first examination of this page.
            TextItem textItem =
                (lastHeader != null && NullChecks.areEqual(lastHeader.getText(), propsMonthYear)) || propsMonthYear == null
                    ? null
                    : new TextItem(propsMonthYear, dateTimeFilterLastOrNull == null);

            DateTimeModel examinationDateTime = examination.getDate();
            java.lang.String dateText = (examinationDateTime != null)
                ? scheduleFormatters.getDateTimeFormatter()
                    .formatDayMonthFullYear(examinationDateTime)
                : null;

            // Undated examinations get an empty date text instead of null.
            if (dateText == null) {
              dateText = "";
            }
            // Enabled passes through booleanOrFalse, while label, value and selected are copied
            // from the examination as they are.
            ExaminationCell examinationCell = new ExaminationCell(examination.getLabel(), examination.getValue(), dateText, BooleanOrFalseKt.booleanOrFalse(examination.getEnabled()), examination.getSelected());
            if (textItem != null) {
              arrayList.add(textItem);
            }
            arrayList.add(examinationCell);
            dateTimeFilterLastOrNull = examination;
          }
          List newCells = CollectionsKt.toList(arrayList);

          // Content holds only this page's new cells with the total page count. Previous cells are
          // used for header comparison but are not included here.
          screenState = new ScreenState8.Content(success.getTotalPages(), newCells);
        } else if (examinationsState instanceof ExaminationsState.Loading) {
          // Loading maps to EmptyState, and any other state becomes Content with zero pages and no
          // cells.
          screenState = ScreenState8.EmptyState.INSTANCE;
        } else {
          screenState = new ScreenState8.Content(0, EmptyList.INSTANCE);
        }
        return screenState;
    }
  }
}
