package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * One function object serves several call sites. caseIndex picks the branch, and captured must
 * have the type that branch casts it to, or apply throws ClassCastException.
 */
public final class MultiCaseFunction implements io.reactivex.functions.Function {
    public final int caseIndex;
    public final Object captured;

    public MultiCaseFunction(int i, Object obj) {
        this.caseIndex = i;
        this.captured = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ScheduleViewModel this$0 = (ScheduleViewModel) this.captured;
                DoctorSchedules result = (DoctorSchedules) obj;
                NullChecks.checkNotNullParameter("this$0", this$0);
                NullChecks.checkNotNullParameter("result", result);
                // The schedules are applied to the view model before any cells are built from the
                // same result.
                this$0.applySchedules(result);
                int firstSlotIndex = result.getFirstSlotIndex();
                // A first slot index of zero is only reported. Cells are still built and returned.
                if (firstSlotIndex == 0) {
                    io.sentry.Sentry.captureMessage("No available slots");
                }
                String currentValue = this$0.getDoctorData().getSelectedDoctorSpeciality();
                ArrayList build = this$0.getScheduleCellBuilder().buildCells(result);
                // true as soon as one schedule cell holds a slot with a discount
                boolean hasDiscount = false;
                if (!build.isEmpty()) {
                    Iterator it = build.iterator();
                    // The label lets the inner slot loop stop both loops at the first discounted
                    // slot, so the remaining cells are not scanned.
                    cells:
                    while (it.hasNext()) {
                        Object cellItem = it.next();
                        DoctorScheduleCell scheduleCell = cellItem instanceof DoctorScheduleCell ? (DoctorScheduleCell) cellItem : null;
                        if (scheduleCell != null) {
                            List<DoctorSchedulesCellData> slots = scheduleCell.getSlots();
                            if (slots != null && !slots.isEmpty()) {
                                Iterator<DoctorSchedulesCellData> slotIterator = slots.iterator();
                                while (slotIterator.hasNext()) {
                                    if (slotIterator.next().getDiscountInfo() != null) {
                                        hasDiscount = true;
                                        break cells;
                                    }
                                }
                            }
                        }
                    }
                }
                // Assigned on every call, so a result without discounts clears a value left by an
                // earlier result.
                this$0.setDiscountHidden(hasDiscount);
                return new PagedContentData(firstSlotIndex, build);
            case 1:
                EhrListPresenter presenter = (EhrListPresenter) this.captured;
                List allEhrsModel = (List) obj;
                presenter.getClass();
                // Only the first EHR marked as main is used. Later entries marked main are
                // ignored.
                Object mainEhr = null;
                Iterator ehrIterator = allEhrsModel.iterator();
                while (ehrIterator.hasNext()) {
                    Object next = ehrIterator.next();
                    if (((EhrModel) next).isMain()) {
                        mainEhr = next;
                        break;
                    }
                }
                EhrModel ehrModel = (EhrModel) mainEhr;
                if (ehrModel != null) {
                    long value = ehrModel.getEhrId_9oMRRPU();
                    // Navigation happens only when a main EHR exists and its id is set. An empty
                    // list never navigates.
                    if (!EhrId.isUnset(value)) {
                        Attribute.NumberAttribute attribute = new Attribute.NumberAttribute(value, "EHR_ID");
                        presenter.router.navigateTo(attribute);
                    }
                }
                // An empty list returns the empty records without calling the record source.
                if (allEhrsModel.isEmpty()) {
                    return io.reactivex.Single.just(EhrRecords.Companion.getEMPTY());
                }
                EhrRecordsSource selectedEhrsRecords = presenter.ehrSource.loadRecords();
                // Both follow-up steps capture the whole EHR list, not only the main entry.
                SwitchedCallback topEhrsAppt = new SwitchedCallback(0, allEhrsModel);
                io.reactivex.internal.operators.single.SingleMap mergedRecords = new io.reactivex.internal.operators.single.SingleMap<>(selectedEhrsRecords,
                        topEhrsAppt);
                RetryFunction retry = new RetryFunction(1, allEhrsModel);
                return new io.reactivex.internal.operators.single.SingleMap<>(mergedRecords, retry);
            case 2:
                CellListViewModel viewModel = (CellListViewModel) this.captured;
                Pair pair = (Pair) obj;
                DelegatedProperty<Object>[] delegatedProperties = CellListViewModel.$$delegatedProperties;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                MedicalInfoDraft state = (MedicalInfoDraft) pair.getFirst();
                Boolean resultReceiveByEmailEnabled = (Boolean) pair.getSecond();
                // A completed draft yields Failed even when it has sections. Otherwise empty
                // sections mean Loading, and non-empty sections mean Idle.
                ViewState viewState = state.completed ? ViewState.Failed.INSTANCE : !state.sections.isEmpty() ? ViewState.Idle.INSTANCE : ViewState.Loading.INSTANCE;
                // The view state is emitted before the cells are built.
                viewModel.tableFilterSubject.onNext(viewState);
                NullChecks.checkParameterIsNotNull("resultReceiveByEmailEnabled", resultReceiveByEmailEnabled);
                boolean booleanValue = resultReceiveByEmailEnabled.booleanValue();
                return viewModel.cellBuilder.build(state, booleanValue);
            case 3:
                kotlin.jvm.functions.Function1 tmp0 = (kotlin.jvm.functions.Function1) this.captured;
                AuthTokens p0 = (AuthTokens) obj;
                NullChecks.checkNotNullParameter("$tmp0", tmp0);
                return (String) tmp0.invoke(p0);
            case 4:
                return ((MessageResponseMapper) this.captured).map((retrofit2.Response) obj);
            // Every caseIndex other than 0 through 4 lands here.
            default:
                ReceiptsRepository repository = (ReceiptsRepository) this.captured;
                DeepLinkAction deepLinkResult = (DeepLinkAction) obj;
                NullChecks.checkNotNullParameter("this$0", repository);
                NullChecks.checkNotNullParameter("result", deepLinkResult);
                io.reactivex.Single load = repository.mapper.load();
                load.getClass();
                io.reactivex.internal.operators.completable.CompletableFromSingle completableFromSource = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(load);
                BonusInfoSubscriber bonusInfoSubscriber = new BonusInfoSubscriber(completableFromSource);
                // The deep link result is not used for the load. It is only handed on to the
                // handler step.
                ResultHandlerFunction resultHandler = new ResultHandlerFunction(1, deepLinkResult);
                return new CallableSingle2<>(bonusInfoSubscriber, resultHandler);
        }
    }
}
