package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;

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
            case 2:
                CellListViewModel viewModel = (CellListViewModel) this.captured;
                Pair pair = (Pair) obj;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                MedicalInfoDraft state = (MedicalInfoDraft) pair.getFirst();
                Boolean resultReceiveByEmailEnabled = (Boolean) pair.getSecond();
                // A completed draft yields Failed even when it has sections. Otherwise empty
                // sections mean Loading, and non-empty sections mean Idle.
                ViewState3 viewState = state.getCompleted() ? ViewState3.Failed.INSTANCE : !state.getSections().isEmpty() ? ViewState3.Idle.INSTANCE : ViewState3.Loading.INSTANCE;
                // The view state is emitted before the cells are built.
                viewModel.tableFilterSubject.onNext(viewState);
                NullChecks.checkParameterIsNotNull("resultReceiveByEmailEnabled", resultReceiveByEmailEnabled);
                boolean booleanValue = resultReceiveByEmailEnabled.booleanValue();
                return viewModel.cellBuilder.buildCells(state, booleanValue);
            case 3:
                kotlin.jvm.functions.Function1 tmp0 = (kotlin.jvm.functions.Function1) this.captured;
                AuthTokens p0 = (AuthTokens) obj;
                NullChecks.checkNotNullParameter("$tmp0", tmp0);
                return (String) tmp0.invoke(p0);
            case 4:
                return ((MessageResponseMapper) this.captured).adaptResponse((retrofit2.Response) obj);
            // Every caseIndex other than 0, 2, 3 and 4 lands here (case 1, EhrListPresenter's, moved to
            // EhrListPresenterMainEhrFunction).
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
