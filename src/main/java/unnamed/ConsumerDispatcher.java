/*
 * Serves as a shared RxJava Consumer whose ten branches each update a screen's state, log an
 * error, forward page data or a message, or send an analytics event built from the incoming value.
 * The branch is fixed by the kind passed at construction, so one instance runs the same handler
 * for every value it receives. Both target and arg must match the types that branch casts them to,
 * and accept returns nothing and throws only what those casts and the called methods throw.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.Locale;
import java.util.Map;

import renrerel.kotlin.exceptions.NoConnectionException;
import renrerel.kotlin.exceptions.ServiceUnavailableException;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.auth.password.recovery.sms.model.PasswordRecoverySmsCodeViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate;

import timber.log.Timber;

/**
 * One consumer shared by many call sites: kind picks the branch and target is cast to the receiver
 * that branch expects. Any kind outside 0 to 9 does nothing; a mismatched kind and target fails
 * with a ClassCastException.
 */
public final class ConsumerDispatcher implements Consumer {
 /**
  * Fixed for the life of the instance, so every call to accept takes the same branch.
  */
 public final  int kind;
  /**
   * Held as Object and cast on each accept call, so its real type is only checked when a value
   * arrives.
   */
  public final  Object target;

  public ConsumerDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    int kind = this.kind;
    Object target = this.target;
    ScheduleViewModel viewModel;

    switch(kind) {
      // 0: ScheduleViewModel - tracks availability of the advanced search result
      case 0:
        viewModel = (ScheduleViewModel) target;
        PagedContentData contentData = (PagedContentData) arg;

        // Runs after both casts, so a wrong type fails with ClassCastException before this null
        // check is reached.
        NullChecks.checkNotNullParameter("this$0", viewModel);

        boolean isEmpty = contentData.getCells().isEmpty();
        AnalyticsEvent event = AnalyticsEventsFactory.INSTANCE.getLockScreen();
        // A non-empty cell list gives "true" and an empty one gives "false", which the block below
        // turns into "True" or "False".
        String eventValue = String.valueOf(!isEmpty);

        // capitalizes the first letter ("true" -> "True")
        if (eventValue.length() > 0) {
          StringBuilder sb = new StringBuilder();
          char firstChar = eventValue.charAt(0);
          String formattedFirst;
          // Only a lowercase first character is titlecased, using the default locale; any other
          // first character is kept as is, and the rest of the string is appended unchanged.
          if (Character.isLowerCase(firstChar)) {
            formattedFirst = kotlin.text.CharsKt.titlecase(firstChar, Locale.getDefault());
          } else {
            formattedFirst = String.valueOf(firstChar);
          }
          eventValue = sb.append(formattedFirst).append(eventValue.substring(1)).toString();
        }

        Map params = AnalyticsParams.of("Availability", eventValue);
        // The Availability parameter is attached to a fixed event name and handed to the session
        // service through setListener.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(
                "Create Appointment Select Date And Time Step Advanced Search", params);
        viewModel.getSessionService().setListener(analyticsEvent);
        break;

      // 1: PasswordRecoverySmsCodeViewModel state update
      case 1:
        PasswordRecoverySmsCodeViewModel recoveryViewModel = (PasswordRecoverySmsCodeViewModel) target;
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) arg;
        NullChecks.checkNotNullParameter("this$0", recoveryViewModel);

        // Sets the profile source to the Dismissed singleton whenever this branch receives a
        // Disposable.
        UiState7.Dismissed dismissed = UiState7.Dismissed.INSTANCE;
        recoveryViewModel.getProfileSource().setValue(dismissed);
        break;

      // 2: state holder data update
      case 2:
        BehaviorState state = (BehaviorState) target;
        EhrRecords records = (EhrRecords) arg;
        // Stores the records as the state's current value, with no null check on either object.
        state.setValue(records);
        break;

      // 3: error handling, zero data cells for connection errors
      case 3:
        CellListViewModel listViewModel = (CellListViewModel) target;
        Throwable throwable = (Throwable) arg;

        listViewModel.getClass();
        // Every error is logged before the branch below decides how to show it.
        Timber.e(throwable);

        // Only NoConnectionException and ServiceUnavailableException replace the list with a
        // single zero-data cell built from the error; any other Throwable leaves the list as it is
        // and sets the loading flag to true.
        if (throwable instanceof NoConnectionException || throwable instanceof ServiceUnavailableException) {
          listViewModel.setListCells(kotlin.collections.CollectionsKt.listOf(listViewModel.getZeroDataProvider().fromError(throwable)));
        } else {
          Boolean value = true;
          listViewModel.isLoading().setValue(value);
        }
        break;

      // 4: presenter data callback
      case 4:
        BaseDelegatingPresenter presenter = (BaseDelegatingPresenter) target;
        PagedContentData pageData = (PagedContentData) arg;
        // Hands the page to the presenter unchanged; unlike the view-model branches, target is not
        // null-checked here.
        presenter.onPageData(pageData);
        break;

      // 5: ChangeEmailViewModel state update
      case 5:
        ChangeEmailViewModel viewModel5 = (ChangeEmailViewModel) target;
        io.reactivex.disposables.Disposable disposable5 = (io.reactivex.disposables.Disposable) arg;
        NullChecks.checkNotNullParameter("this$0", viewModel5);

        ChangeEmailState.Content content = ChangeEmailState.Content.INSTANCE;
        viewModel5.getStateSubject().setValue(content);
        break;

      // 6: paged search retry while loading
      case 6:
        PagedSearchViewModelDelegate delegate = (PagedSearchViewModelDelegate) target;
        ExaminationsState examState = (ExaminationsState) arg;

        NullChecks.checkNotNullParameter("this$0", delegate);

        // Only the Loading state emits Unit on the retry subject; every other state is ignored.
        if (examState instanceof ExaminationsState.Loading) {
          delegate.retrySubject.setValue(kotlin.Unit.INSTANCE);
        }
        break;

      // 7: SberPayInvoiceViewModel loading state
      case 7:
        SberPayInvoiceViewModel viewModel7 = (SberPayInvoiceViewModel) target;
        io.reactivex.disposables.Disposable disposable7 = (io.reactivex.disposables.Disposable) arg;
        NullChecks.checkNotNullParameter("this$0", viewModel7);

        PaymentState.LoadingState loadingState = PaymentState.LoadingState.INSTANCE;
        // Moves the payment state holder into the LoadingState singleton for each Disposable
        // received.
        viewModel7.getStateHolder().changeState(loadingState);
        break;

      // 8: PediatricsGrowthDetailViewModel error handling
      case 8:
        PediatricsGrowthDetailViewModel growthViewModel = (PediatricsGrowthDetailViewModel) target;
        throwable = (Throwable) arg;

        NullChecks.checkNotNullParameter("this$0", growthViewModel);
        // The error must be non-null; the navigator turns it into the message carried by the Error
        // state stored in recordState.
        NullChecks.checkNotNullExpressionValue("it", throwable);

        String errorMessage = growthViewModel.navigator.describe(throwable);
        GrowthState.Error errorState = new GrowthState.Error(errorMessage);
        growthViewModel.recordState.setValue(errorState);
        break;

      // 9: presenter message callback
      case 9:
        PinCodePresenter pinPresenter = (PinCodePresenter) target;
        String message = (String) arg;
        // The string is forwarded unchanged to showMessage.
        pinPresenter.showMessage(message);
        break;

    }
  }
}
