/*
 * Single RxJava callback class whose kind number selects what apply and accept do to the stored
 * target. As a Function, kind 0 resolves an EHR id, kinds 1 and 2 adapt Retrofit responses, kind 3
 * runs a feature predicate, and every other kind tests an EHR's age. As a Consumer, each kind
 * pushes a value or state into one view model, repository or presenter. Each branch casts target
 * and the emitted value without checks, so a type that doesn't match the kind fails with
 * ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoryGroup;
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;

public final class SwitchedCallback implements Consumer, io.reactivex.functions.Function {
    /**
     * Selects the branch in both apply and accept. The same number means different work in each
     * method.
     */
    public final int kind;
    /**
     * Receiver for the selected branch. Its runtime type must match what that kind casts it to.
     */
    public final Object target;

    public SwitchedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                List list = (List) target;
                EhrId id = (EhrId) object;
                NullChecks.checkNotNullParameter("$ehrsList", list);
                NullChecks.checkParameterIsNotNull("selectedEhrId", id);
                long ehrId = id.getValue();
                // An unset id falls back to the first record marked main, or else to the list's
                // first record. With records [A, B(main)] the result is B's id; with neither
                // marked main it is A's. An empty list makes get(0) throw
                // IndexOutOfBoundsException.
                if (EhrId.isUnset(ehrId)) {
                    Iterator it = list.iterator();
                    Object next;
                    // Linear search that leaves next null when no record is main.
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        if (((EhrModel) next).isMain()) {
                            break;
                        }
                    }
                    EhrModel ehrModel = (EhrModel) next;
                    if (ehrModel != null) {
                        ehrId = ehrModel.getEhrId_9oMRRPU();
                    } else {
                        ehrId = ((EhrModel) list.get(0)).getEhrId_9oMRRPU();
                    }
                }
                // An id that was already set is returned as the same value, rewrapped.
                return EhrId.of(ehrId);
            case 1:
                // Kinds 1 and 2 hand the raw Retrofit response to their mapper, which builds the
                // result.
                return ((DataMapper) target).adaptResponse((retrofit2.Response) object);
            case 2:
                return ((ListResultMapper) target).adaptResponse((retrofit2.Response) object);
        }
        // Any kind other than 0 to 3, including negative ones, reaches the age check. Only kind 3
        // reaches the predicate.
        if (kind != 3) {
            ValuePair2 valuePair2 = (ValuePair2) target;
            EhrModel ehrModel2 = (EhrModel) object;
            NullChecks.checkNotNullParameter("this$0", valuePair2);
            NullChecks.checkNotNullParameter("selectedEhr", ehrModel2);
            int yearsOld = ehrModel2.getYearsOld();
            // getClass here throws NullPointerException when the pair's second value is null.
            valuePair2.getSecond().getClass();
            // The accepted range runs from the first age of the young adults group to the last age
            // of the seniors group. If those were 18 and 75, ages 18 and 75 pass, while 17 and 76
            // fail.
            int lowestAge = AgeGroups.youngAdults.getFirst();
            // Both bounds are inclusive, so an age equal to the lowest group's first or to the highest
            // group's last passes.
            return Boolean.valueOf(yearsOld <= AgeGroups.seniors.getLast() && lowestAge <= yearsOld);
        }
        // Kind 3 delegates to the wrapped Kotlin function, whose result must be a Boolean or the
        // cast fails.
        kotlin.jvm.functions.Function1 examPredicateFunction = (kotlin.jvm.functions.Function1) target;
        FeatureToggles features = (FeatureToggles) object;
        NullChecks.checkNotNullParameter("$tmp0", examPredicateFunction);
        return (Boolean) examPredicateFunction.invoke(features);
    }

    /**
     * Kinds 0 to 7, 9 and 10 are handled by the cases below, and any other kind reaches the
     * telemed presenter. Kinds 8 and 11 moved out: PaymentsSavedCardsTrackConsumer,
     * DecisionLoadingConsumer.
     */
    @Override
    public void accept(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ChoosePatientTypeViewModel choosePatientTypeViewModel = (ChoosePatientTypeViewModel) target;
                NullChecks.checkNotNullParameter("this$0", choosePatientTypeViewModel);
                // Kind 0 ignores the emitted value and shows a list holding a single loading cell.
                List singletonListOf = kotlin.collections.CollectionsKt.listOf(LoadingCell2.INSTANCE);
                choosePatientTypeViewModel.viewStateSource.onNext(new ChoosePatientViewState(singletonListOf, null, false));
                return;
            case 1:
                ((ValueWrapper2) target).setValue((SummaryItemKind) object);
                return;
            case 2:
                ((PasswordRecoveryViewModel) target).onRecoveryError((Throwable) object);
                return;
            case 3:
                RegistrationStep3ViewModel registrationStep3ViewModel = (RegistrationStep3ViewModel) target;
                NullChecks.checkNotNullParameter("this$0", registrationStep3ViewModel);
                // Kind 3 ignores the emitted value and posts the loading message through the error
                // event.
                registrationStep3ViewModel.getErrorEvent().setValue(MessageContent.Loading.INSTANCE);
                return;
            case 4:
                RegistrationTypeViewModel registrationTypeViewModel = (RegistrationTypeViewModel) target;
                RegistrationResult.RegistrationText registrationText = (RegistrationResult.RegistrationText) object;
                NullChecks.checkNotNullParameter("this$0", registrationTypeViewModel);
                // Only the text shown before the type name is taken from the registration text.
                registrationTypeViewModel.getTypeNameSubject().set(registrationText.getMessageBefore());
                return;
            case 5:
                EhrRepositoryImpl ehrRepositoryImpl = (EhrRepositoryImpl) target;
                EmailChangeResult emailChangeResult = (EmailChangeResult) object;
                NullChecks.checkNotNullParameter("this$0", ehrRepositoryImpl);
                // Only a ChangeEmail result triggers EHR selection; every other result is ignored.
                if (emailChangeResult instanceof EmailChangeResult.ChangeEmail) {
                    ehrRepositoryImpl.ehrSelector.invoke();
                    return;
                }
                return;
            case 6:
                VaccinationsSubscription vaccinationsSubscription = (VaccinationsSubscription) target;
                List list = (List) object;
                NullChecks.checkNotNullParameter("this$0", vaccinationsSubscription);
                NullChecks.checkParameterIsNotNull("vaccinationList", list);
                VaccinationState.VaccinationSuccess vaccinationSuccess = new VaccinationState.VaccinationSuccess(list);
                ValueHolder19 valueHolder19 = vaccinationsSubscription.parent;
                // Fails with NullPointerException if the parent holder is null, before the success
                // state is pushed to its relay.
                valueHolder19.getClass();
                valueHolder19.getValue().getRelay().accept(vaccinationSuccess);
                return;
            case 7:
                FullScreenStoriesViewModel fullScreenStoriesViewModel = (FullScreenStoriesViewModel) this.target;
                FullScreenStoryGroup fullScreenStoryGroup = (FullScreenStoryGroup) object;
                NullChecks.checkNotNullParameter("this$0", fullScreenStoriesViewModel);
                NullChecks.checkParameterIsNotNull("bannerGroup", fullScreenStoryGroup);
                // Kind 7 rebinds the pager to the emitted group. It then resets position, collapse
                // state, progress and tracking, all to the first story at index 0.
                List list2 = AppointmentHelpers.toList(fullScreenStoryGroup);
                GroupedDelegatesController groupedDelegatesController = fullScreenStoriesViewModel.getDelegates();
                groupedDelegatesController.bindGroups(list2);
                fullScreenStoriesViewModel.setCurrentPosition(0);
                groupedDelegatesController.setCollapsed(false);
                groupedDelegatesController.dispatchProgressEvent(0, ProgressBarEvent.Initial.INSTANCE);
                fullScreenStoriesViewModel.trackStory(0);
                return;
            case 9:
                PaymentsListViewModel paymentsListViewModel = (PaymentsListViewModel) target;
                NullChecks.checkNotNullParameter("this$0", paymentsListViewModel);
                // Kind 9 returns the payments refresh state to idle.
                paymentsListViewModel.getRefreshSubject().post(ViewState6.Idle.INSTANCE);
                return;
            case 10:
                PediatricsGrowthDetailViewModel pediatricsGrowthDetailViewModel = (PediatricsGrowthDetailViewModel) target;
                NullChecks.checkNotNullParameter("this$0", pediatricsGrowthDetailViewModel);
                // Kind 10 ignores the emitted value and publishes the empty growth state.
                pediatricsGrowthDetailViewModel.recordState.onNext(GrowthState.Empty.INSTANCE);
                return;
            default:
                // The emitted value must be a Pair. The presenter is passed explicitly to a static
                // handler.
                TelemedFileAttachmentPresenter.onSendingResult((TelemedFileAttachmentPresenter) target, (Pair) object);
                return;
        }
    }
}
