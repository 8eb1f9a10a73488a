/*
 * Lets one Consumer class stand in for many RxJava callbacks. Each instance stores an integer
 * selector and a target object, and accept routes every incoming value to the case body for that
 * selector, which casts both and updates the target's state. Most cases push the value, or a state
 * built from it, into a holder on a view model. Others show a dialog, count a login, forward an
 * error or react only to a subscription starting. Any throwable raised inside accept, checked ones
 * included, leaves through rethrow$ unchanged, so the calling pipeline sees the original error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.sentry.SentryLevel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import ru.syrivel.lk.appointments.make.common.view.ScheduleBonusInfoBottomSheetDialogFragment;
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment;
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.data.auth.login.gateways.LoginGatewayImpl;
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel;
import ru.syrivel.lk.domain.common.Tabs;
import ru.syrivel.lk.home.model.HomeViewModel;
import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel;
import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel;
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel;

import timber.log.Timber;

/**
 * Routes one result to one handler chosen by type. The target and the value must have the classes
 * that the case for that type expects, or the cast throws ClassCastException. Any type outside 0
 * to 18, negatives included, falls to the default branch. Types 0, 2, 6 and 15 are
 * left out: their hosts (ConfidentialRequestViewModel's booking events, ListLoader, EhrListPresenter,
 * VaccinationViewModel's cards) are other versions or missing and stay out of the build.
 */
public final class DispatchingConsumer4 implements Consumer {
    /**
     * Set once in the constructor and never changed; it alone picks the branch in accept, so one
     * instance always runs the same case.
     */
    public final int type;

    /**
     * Receiver of the selected case, cast on every call; the constructor checks nothing, so a
     * wrong class shows up only when the first value arrives.
     */
    public final Object target;

    public DispatchingConsumer4(int type, Object target){
        this.type = type;
        this.target = target;
    }

    /**
     * The value's class depends on the case: a Boolean, a Disposable, a Throwable, a Pair, a List
     * or a domain result.
     */
    @Override
    public final void accept(Object p0){
        try {
            switch(this.type){
                case 1:{
					AppointmentsViewModel2 appointmentsViewModel2 = (AppointmentsViewModel2) target;
					Boolean needUpdate = (Boolean) p0;

					NullChecks.checkNotNullParameter("this$0", appointmentsViewModel2);
					AppointmentsListDelegate appointmentsListDelegate = appointmentsViewModel2.getAppointmentsDelegate();
					// Only PAST and FUTURE are handled: the current tab is selected again and the
					// list's loading flag is cleared, while any other tab changes nothing.
					Tabs tab = appointmentsListDelegate.getTabSelector().getTab();

					switch (tab) {
						case PAST: {
							appointmentsViewModel2.selectTab(Tabs.PAST);
							appointmentsListDelegate.getListDelegate().setLoading(false);
							break;
						}
						case FUTURE: {
							appointmentsViewModel2.selectTab(Tabs.FUTURE);
							appointmentsListDelegate.getListDelegate().setLoading(false);
							break;
						}
					}
					return;
				}
                case 3:{
					ScheduleFragment scheduleFragment = (ScheduleFragment) target;
					Boolean isShowBonusInfo = (Boolean) p0;

					NullChecks.checkNotNullParameter("this$0", scheduleFragment);
					NullChecks.checkNotNullExpressionValue("isShowBonusInfo", isShowBonusInfo);
					// Unboxes the flag; false skips both the dialog and the write that records it
					// as shown.
					if (isShowBonusInfo) {
						FragmentManager childFragmentManager = scheduleFragment.getChildFragmentManager();
						NullChecks.checkNotNullExpressionValue("childFragmentManager", childFragmentManager);
						// The tag lookup keeps the sheet single: an existing fragment is reused,
						// and it is added only if it is a DialogFragment not yet attached, so a
						// second true value does not stack another sheet.
						Fragment findFragmentByTag = childFragmentManager.findFragmentByTag("ScheduleBonusInfoBottomSheetDialogFragment_TAG");
						if (findFragmentByTag == null) {
							findFragmentByTag = ScheduleBonusInfoBottomSheetDialogFragment.class.newInstance();
						}
						if ((findFragmentByTag instanceof DialogFragment) && !((DialogFragment) findFragmentByTag).isAdded()) {
							FragmentUtils.addFragment(childFragmentManager, 0, findFragmentByTag, "ScheduleBonusInfoBottomSheetDialogFragment_TAG", 1);
						}
						SetIsShowBonusInfoUseCase bonusInfoUseCaseHolder = scheduleFragment.setIsShowBonusInfoUseCase;
						// The injected use case must be set before a true value arrives, or an
						// uninitialized-property exception is raised.
						if (bonusInfoUseCaseHolder == null) {
							NullChecks.throwUninitializedPropertyAccessException("setIsShowBonusInfoUseCase");
							throw null;
						}
						// Marks the bonus info as shown; doOnError attaches ErrorHandler2 before
						// BonusInfoSubscriber subscribes to the Completable.
						io.reactivex.Completable bonusInfoSource = bonusInfoUseCaseHolder.getRepository().setBonusInfoShown()
								.doOnError(new ErrorHandler2(0));
						new BonusInfoSubscriber(bonusInfoSource).subscribe();
					}
					return;
				}
                case 4:{
					TimeChooseViewModel timeChooseViewModel = (TimeChooseViewModel) target;
					// The Disposable is not used; its arrival alone shows the loading state.
					Disposable timeSlotSubscriber = (Disposable) p0;

					NullChecks.checkNotNullParameter("this$0", timeChooseViewModel);
					timeChooseViewModel.showLoading();
					return;
				}
                case 5:{
					AppointmentRegistrationViewModel appointmentRegistrationViewModel = (AppointmentRegistrationViewModel) target;
					Outcome3 outcome = (Outcome3) p0;

					appointmentRegistrationViewModel.getClass();
					// EmptyOutcome is a singleton, matched by equality, and sets the Empty contact
					// state; a FailedOutcome is sent to Sentry at ERROR level and its message goes
					// to loadRegistrationText; any other outcome is ignored.
					boolean areEqual = NullChecks.areEqual(outcome, Outcome3.EmptyOutcome.INSTANCE);
					if (areEqual) {
						appointmentRegistrationViewModel.itemsState.setValue(ContactState.Empty.INSTANCE);
						return;
					}
					if (outcome instanceof Outcome3.FailedOutcome) {
						Outcome3.FailedOutcome failedOutcome = (Outcome3.FailedOutcome) outcome;
						io.sentry.Sentry.captureMessage(failedOutcome.getMessage(), SentryLevel.ERROR);
						appointmentRegistrationViewModel.loadRegistrationText(failedOutcome.getMessage());
						return;
					}
					return;
				}
                case 7:{
					InstructionsViewModel instructionsViewModel = (InstructionsViewModel) target;
					Pair twoLines = (Pair) p0;

					instructionsViewModel.getClass();
					// The pair holds a string first and a list second; only APPOINTMENT uses the
					// string, while TELEMED shows the list alone.
					String str = (String) twoLines.getFirst();
					List list = (List) twoLines.getSecond();
					ScreenState3 screnState;
					switch (instructionsViewModel.getInstructionsType()) {
						case TELEMED:
							screnState = new ScreenState3.TelemedFaqState(list);
							break;
						case APPOINTMENT:
							screnState = new ScreenState3.AppointmentFaqState(str, list);
							break;
						default:
							// Any other instructions type throws here, and rethrow$ passes that
							// exception on to the caller.
							throw new NoWhenBranchMatchedException();
					}
					instructionsViewModel.getStateHolder().setValue(screnState);
					return;
				}
                case 8:{
					// Here the target is a callback rather than a view model, and the error is
					// handed to it as received.
					kotlin.jvm.functions.Function1 onError = (kotlin.jvm.functions.Function1) target;
					Throwable error = (Throwable) p0;

					NullChecks.checkNotNullParameter("$onError", onError);
					onError.invoke(error);
					return;
				}
                case 9:{
					AppointmentsViewModel appointmentsViewModel = (AppointmentsViewModel) target;
					// Casting to a primitive unboxes, so a null value throws NullPointerException.
					boolean visible = (boolean) p0;

					appointmentsViewModel.getAnnouncementFlag().setValue(visible);
					return;
				}
				case 10: {
					LoginGatewayImpl loginGatewayImpl = (LoginGatewayImpl) target;
					LoginResultModel ehrState = (LoginResultModel) p0;

					loginGatewayImpl.getClass();
					// Only a MessageState2 result counts as a login: the counter rises by one, for
					// example from 3 to 4, and both tokens replace the stored ones; other results
					// change nothing.
					if (ehrState instanceof LoginResultModel.MessageState2) {
          MutableIntValue authorizationsCountStorage = loginGatewayImpl.getAuthorizationsCountStorage();
          authorizationsCountStorage.setValue(authorizationsCountStorage.getValue() + 1);
          loginGatewayImpl.getUserAuthStorage().update(new AuthTokens2(((LoginResultModel.MessageState2)ehrState).getAccessToken(), ((LoginResultModel.MessageState2)ehrState).getRefreshToken()));
					}
					return;
				}
                case 11:{
					EmailEditViewModel emailEditViewModel = (EmailEditViewModel) target;
					Throwable throwable = (Throwable) p0;

					emailEditViewModel.getClass();
					// The failure carries no data, only the throwable, so observers of the result
					// subject receive the error itself.
					LoadResult4.Failure failure = new LoadResult4.Failure(null, throwable);
					emailEditViewModel.getResultSubject().setValue(failure);
					return;
				}
				case 12: {
					HomeViewModel homeViewModel = (HomeViewModel) target;
					ShowGlobalStoryEvent event = (ShowGlobalStoryEvent) p0;

					NullChecks.checkNotNullParameter("this$0", homeViewModel);
					homeViewModel.getShowGlobalStoryHolder().setValue(event);
					return;
				}
                case 13:{
					PaymentsLastOperationsViewModel paymentsLastOperationsViewModel = (PaymentsLastOperationsViewModel) target;
					Throwable error = (Throwable) p0;

					paymentsLastOperationsViewModel.getClass();
					// The error is logged before the holders change, so it is recorded even if a
					// holder observer throws.
					Timber.e(error);
					// On error, the list falls back to a single zero-data item built from the error.
					List paymentHistoryItemList = CollectionsKt.listOf(paymentsLastOperationsViewModel.getZeroDataFactory().fromError(error));
					paymentsLastOperationsViewModel.getItemsHolder().setValue(paymentHistoryItemList);
					paymentsLastOperationsViewModel.getMutableReceiptState().setValue(ReceiptState.Loading.INSTANCE);
					return;
				}
                case 14:{
					PediatricsCheckupDetailViewModel patientViewModel = (PediatricsCheckupDetailViewModel) target;
					AppointmentCategoryValues p0s = (AppointmentCategoryValues) p0;

					patientViewModel.getClass();
					// The patient state is set to Primary first and the received values go to
					// errorState second, so observers see the two updates in that order.
					SummaryItemKind.Primary patientState = SummaryItemKind.Primary.INSTANCE;
					patientViewModel.patientState.setValue(patientState);
					patientViewModel.errorState.setValue(p0s);
					return;
				}
                case 16:{
					ReferralsListViewModel referralsListViewModel2 = (ReferralsListViewModel) target;
					Disposable notificationsSubscriber = (Disposable) p0;

					NullChecks.checkNotNullParameter("this$0", referralsListViewModel2);
					// The Disposable is not used; its arrival alone triggers a notifications-count
					// action on the event bus producer.
					referralsListViewModel2.notificationsCountEventBusProducer.onAction();
					return;
				}
                case 17:{
					SummaryAttachmentUploadViewModel summaryAttachmentUploadViewModel = (SummaryAttachmentUploadViewModel) target;
					Throwable errors = (Throwable) p0;

					// The file selector turns the error into message text for an Alert event, and
					// the throwable is then logged with a fixed note.
					String message = summaryAttachmentUploadViewModel.getFileSelector().describe(errors);
					UiState5.Alert alert = new UiState5.Alert(message);
					summaryAttachmentUploadViewModel.getUiEvents().onNext(alert);
					CoreUtils.logThrowable("Network error during file uploading", errors);
					return;
				}
                case 18:{
					StateHolder stateHolder = (StateHolder)target;
					// Raw cast: any List is accepted, whatever its element type.
					stateHolder.setValue((List)p0);
					return;
				}
                default:{
					((TelemedRoomViewModel)target).launch((ContactsState)p0);
					return;
				}
            }
        } catch (Throwable e){
            // rethrow$ never returns normally; the throw only lets the compiler see that this path
            // ends.
            throw rethrow$(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(Throwable p0)throws T{
        // The cast to T is unchecked and erased, so it does nothing at runtime and the original
        // throwable propagates as is.
        throw (T)p0;
    }
}
