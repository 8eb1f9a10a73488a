/*
 * Picks one of several mappings by the id fixed at construction, casting the stored target and the
 * input to the types that mapping expects. Ids 0 to 4 each have their own branch, covering
 * fingerprint authentication results, cell-list reloading, dashboard cell merging, EHR response
 * mapping and deposit loading. Every other id goes to the SberPay invoice screen-action handler.
 * If target or input does not match the types the id's branch expects, the cast fails with
 * ClassCastException.
 */
package unnamed;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationResult;

import java.util.ArrayList;
import java.util.List;

import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

public final class SwitchingFunction implements Function2 {
    public final int id;
    public final Object target;

    public SwitchingFunction(final int id, final Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object apply(final Object input) {
        final int id = this.id;
        Object target = this.target;
        switch (id) {
            default: {
                // Every id other than 0 to 4 reaches this branch.
                return SberPayInvoiceViewModel.handleScreenAction((SberPayInvoiceViewModel)this.target, (ScreenAction)input);
            }
            case 4: {
                final DepositListViewModel viewModel = (DepositListViewModel)this.target;
                final Optional ehrModel = (Optional)input;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkNotNullParameter("ehrModel", ehrModel);
                // An empty optional is treated as a broken invariant and stops with
                // IllegalStateException instead of loading nothing.
                if (!ehrModel.hasValue()) {
                    throw new IllegalStateException("Unexpected situation");
                }
                final Object value = ehrModel.value;
                NullChecks.checkNotNullExpressionValue(value);
                // The id of the present EHR model selects whose deposits the repository loads, and
                // the repository's result is returned unchanged.
                final long ehrId = ((EhrModel)value).getEhrId_9oMRRPU();
                final DepositRepository depositRepository = viewModel.depositRepository;
                return depositRepository.loadDeposits(ehrId);
            }
            case 3: {
                return ((EhrListResponseHandler)target).mapResponse((ApiResponse)input);
            }
            case 2: {
                final DashboardViewModel dashboardViewModel = (DashboardViewModel)this.target;
                final List list = (List)input;
                NullChecks.checkNotNullParameter("this$0", dashboardViewModel);
                NullChecks.checkNotNullParameter("it", list);
                // A fresh countable cell is built from the input list before the current survey
                // state is inspected.
                final CountableCell countableCell = dashboardViewModel.cellsBuilder.buildCountableCell(list);
                final ReadWriteState surveyListState = dashboardViewModel.surveyListState;
                final List list2 = (List)surveyListState.getDelegate();
                // Only items that are CountableCell instances are gathered for the lookup; when
                // the state holds no list, target becomes null.
                if (list2 != null) {
                    final ArrayList<CountableCell> list3 = new ArrayList<CountableCell>();
                    for (final Object next : list2) {
                        if (next instanceof CountableCell) {
                            list3.add((CountableCell)next);
                        }
                    }
                    target = (CountableCell)kotlin.collections.S0pL2XZBZA4.DIFUziB4lpas(list3);
                }
                else {
                    target = null;
                }
                // When that lookup yields no countable cell, the dashboard router is hidden.
                if (target == null) {
                    dashboardViewModel.dashboardRouter.setVisible(false);
                }
                final List list4 = (List)surveyListState.getDelegate();
                final WithIdAndKey servicesCell = DashboardCellsBuilder.createServicesCell();
                List<Object> list5;
                if (list4 != null) {
                    final ArrayList<Object> list6 = new ArrayList<Object>();
                    // Rebuilds the state list in its original order, keeping the other cells and
                    // dropping any item that ends up null.
                    for (final CellItem cellItem : (List<CellItem>)list4) {
                        // an existing countable cell is replaced with the freshly built one
                        if (NullChecks.areEqual(cellItem.getClass(), CountableCell.class)) {
                            // The check compares classes exactly, so a subclass of CountableCell
                            // is kept unchanged instead of being replaced.
                            target = countableCell;
                        }
                        else {
                            target = cellItem;
                        }
                        if (target != null) {
                            list6.add(target);
                        }
                    }
                    // A list from nullIfEmpty is returned as is; otherwise, and also when the
                    // state holds no list, the result is a one-item list with the services cell.
                    list5 = AppHelpers2.nullIfEmpty((List<Object>)list6);
                    if (list5 != null) {
                        return list5;
                    }
                }
                list5 = ListFactory.singletonListOf((Object)servicesCell);
                return list5;
            }
            case 1: {
                final CellListViewModel viewModel = (CellListViewModel)target;
                final Boolean b2 = (Boolean)input;
                final PropertyReference<Object>[] delegatedProperties = CellListViewModel.delegatedProperties;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                // The Boolean input is only null-checked; its value does not change the result.
                NullChecks.checkNotNullParameter("it", b2);
                final Result3 cellsSource = viewModel.getCellsSource();
                final SwitchConsumer switchConsumer = new SwitchConsumer(2, viewModel);
                // Calling getClass acts as a null check, throwing NullPointerException before a
                // null cells source can be wrapped.
                cellsSource.getClass();
                // The returned operation pairs the cells source with a SwitchConsumer of id 2
                // bound to the same view model.
                return new LoyaltyOperation<>(cellsSource, switchConsumer);
            }
            case 0: {
                final FingerprintFlowFactory factory = (FingerprintFlowFactory)target;
                final AuthenticationResult authenticationResult = (AuthenticationResult)input;
                factory.getClass();
                // A successful authentication hides the error state; every other status shows it.
                if (authenticationResult.status == AuthenticationResult.Status.SUCCESS) {
                    return ErrorState.Hidden.INSTANCE;
                }
                String message = null;
                final CharSequence errorMessage = authenticationResult.errorMessage;
                if (errorMessage != null) {
                    message = errorMessage.toString();
                }
                // A null error message is replaced so that Shown always receives a non-null
                // string.
                if (message == null) {
                    message = "";
                }
                // The lockout flag is true only for the LOCKED_OUT failure reason; any other
                // failure leaves it false.
                final boolean lockedOut = authenticationResult.failureReason == AuthenticationFailureReason.LOCKED_OUT;
                return new ErrorState.Shown(message, lockedOut);
            }
        }
    }
}
