package ru.syrivel.lk.payments.list.model;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import renrerel.kotlin.datetime.model.DateModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import ru.avapeter.selfservice.R;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel;
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceModel;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;
import unnamed.*;

/**
 * Case 7 of DispatchingCallback.apply, moved here because PaymentsListViewModel stays out of the build.
 */
public final class PaymentsListStateFunction implements Function {
    public final Object capturedTarget;

    public PaymentsListStateFunction(Object capturedTarget) {
        this.capturedTarget = capturedTarget;
    }

    @Override
    public Object apply(Object value) {
            final PaymentsListViewModel this$0 = (PaymentsListViewModel) capturedTarget;
            PaymentsListViewModel.LoadedResults result = (PaymentsListViewModel.LoadedResults) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", result);
            final PaymentsListViewModel.LoadedResults destructuringParam = result;
            PaymentsInvoiceMapper component1 = this$0.getLoyaltyFlagSource();

            LoyaltyProgramResult.Status loyaltyProgram = destructuringParam.getLoyaltyProgram();
            component1.getClass();
            NullChecks.checkNotNullParameter("result", loyaltyProgram);

            // A disabled loyalty program contributes no cell. Otherwise one loyalty cell is
            // appended at the very end of the Loaded and Empty lists.
            List loyaltyProgramCells = loyaltyProgram instanceof LoyaltyProgramResult.Status.Disabled ?
                  EmptyList.INSTANCE :
                  AppointmentHelpers.toList(new LoyaltyProgramCell(loyaltyProgram));

            PaymentsAllResultModel invoices = destructuringParam.getInvoices();
            if (invoices instanceof PaymentsAllResultModel.Data) {
               PaymentsAllResultModel.Data destructuringParam2 = (PaymentsAllResultModel.Data) invoices;
               // Side effect: the view model keeps the EHR ids of the last loaded state. The Debts
               // branch overwrites them with the debt ids.
               this$0.setEhrIds(destructuringParam2.ehrIds);

               FeatureToggles featureToggles = destructuringParam.getToggles();
               NullChecks.checkNotNullParameter("featureToggles", featureToggles);

               List cells = new ArrayList();
               final List<PaymentsDepositModel> deposits = destructuringParam2.deposits;
               if (!deposits.isEmpty()) {
                  ArrayList depositItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(
                        deposits,
                        10));

                  for (PaymentsDepositModel deposit : deposits) {
                     long id = deposit.getContractId();
                     // A deposit is preselected only when it is the only deposit.
                     final boolean isSelected = deposits.size() == 1;

                     PaymentsDepositItem depositItem = new PaymentsDepositItem(id, deposit, isSelected);
                     depositItems.add(depositItem);
                  }

                  PaymentsDepositsHorizontalCell depositsHorizontalCell = new PaymentsDepositsHorizontalCell(
                        depositItems);
                  cells.add(depositsHorizontalCell);
               }

               List<PaymentsInvoiceModel> invoices2 = destructuringParam2.invoicesModel.getInvoices();
               final PaymentsInvoicesListModel invoicesListModel = destructuringParam2.invoicesListModel;
               List<PaymentsInvoiceModel> invoicesList = invoicesListModel.getInvoices();

               final boolean hasInvoices = !invoices2.isEmpty();
               final boolean hasBills = destructuringParam2.hasBills;
               final boolean hasDebtInfo = destructuringParam2.hasDebtInfo;
               final List<PaymentsServiceModel> services = destructuringParam2.services;
               Collection ehrIds = destructuringParam2.ehrIds;
               // The payments header appears if any of the five sources has content.
               if (hasInvoices || !services.isEmpty() || !ehrIds.isEmpty() || hasBills
                     || hasDebtInfo) {
                  PaymentsHeaderCell headerCell = new PaymentsHeaderCell();
                  cells.add(headerCell);
               }

               FeatureToggles.Finances finances = featureToggles.getFinances();
               // The other-cards header needs the feature toggle and either EHR ids or bills.
               if (finances.getDebtsOtherCardsEnabled() && (!ehrIds.isEmpty() || hasBills)) {
                  OtherCardsHeaderCell otherHeaderCell = new OtherCardsHeaderCell();
                  cells.add(otherHeaderCell);
               }

               if (hasDebtInfo) {
                  PaymentInfoBannerItem bannerItem = new PaymentInfoBannerItem();
                  cells.add(bannerItem);
               }

               // at most three invoices are shown, the rest is summed up in a "more" cell
               ArrayList cells2;
               // For example, 7 invoices give 3 invoice cells plus a "more" cell counting 4.
               // Exactly 3 or fewer are all shown without a "more" cell.
               if (invoices2.size() > 3) {
                  ArrayList firstInvoiceCells = PaymentsInvoiceMapper.Companion.mapInvoices(CollectionsKt.take(invoices2, 3));
                  int hiddenCount = invoices2.size() - firstInvoiceCells.size();

                  InvoiceMoreCellType moreCell = new InvoiceMoreCellType(hiddenCount);
                  cells2 = new ArrayList();
                  cells2.addAll(firstInvoiceCells);
                  cells2.add(moreCell);
               } else {
                  cells2 = PaymentsInvoiceMapper.Companion.mapInvoices(invoices2);
               }
               // The list cell receives both the possibly truncated list and the full mapped list
               // of every invoice.
               ArrayList invoiceCells = PaymentsInvoiceMapper.Companion.mapInvoices(invoices2);

               VerticalListCell listCell = new VerticalListCell(cells2, invoiceCells);
               cells.add(listCell);

               boolean hasServices = !services.isEmpty();
               ResourceProvider resources = component1.getResources();
               if (hasServices) {
                  ArrayList serviceCells = new ArrayList(CollectionsKt.collectionSizeOrDefault(
                        services,
                        10));

                  for (PaymentsServiceModel service : services) {
                     DateModel date = service.getCreationDate();
                     Calendar cal = Calendar.getInstance();
                     cal.setTime(date.getDate());
                     // A service created on the current day shows as "today" and one from the day
                     // before as "yesterday". Any other date goes through the date formatter.
                     String displayDate = ViewUtils2.INSTANCE.isCurrentDay(cal) ?
                           resources.getString(R.string.today) :
                           (ViewUtils2.INSTANCE.isYesterday(cal) ? resources.getString(
                                 R.string.yesterday) : component1.getDateFormatter().formatDayMonthFull(date));

                     PaymentsServiceCell serviceCell = new PaymentsServiceCell(service,
                           displayDate);
                     serviceCells.add(serviceCell);
                  }

                  ArrayList<Number> fees = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
                        services,
                        10));
                  Iterator<PaymentsServiceModel> iterator = services.iterator();
                  while (iterator.hasNext()) {
                     fees.add(Float.valueOf(iterator.next().getFee2()));
                  }

                  // Fees are summed as float, so the total can carry float rounding, e.g. 0.1 +
                  // 0.2 is not exactly 0.3.
                  float totalFee = 0.0F;
                  for (Number fee : fees) {
                     totalFee += fee.floatValue();
                  }

                  PaymentsServicesCell servicesCell = new PaymentsServicesCell(services,
                        services.hashCode() + services.size(),
                        totalFee);

                  PaymentsServicesVerticalListCell servicesListCell = new PaymentsServicesVerticalListCell(
                        serviceCells,
                        servicesCell);
                  cells.add(servicesListCell);
               }

               // The operations block appears only when the invoices list model is non-empty. It
               // is framed by a divider and a 16 spacer on each side, with the tax and receipt
               // buttons in between, each behind its own toggle.
               if (!invoicesList.isEmpty()) {
                  DividerCell dividerCell = new DividerCell(0, 0, 15);
                  cells.add(dividerCell);

                  cells.add(new SpaceDividerCell(16));
                  if (finances.getTaxInfoEnabled()) {
                     String title = resources.getString(
                           R.string.payments_fill_taxes_form_title);
                     IconActionButtonConfiguration configuration = new IconActionButtonConfiguration(
                           R.drawable.ic_reffund,
                           title,
                           null,
                           false);
                     PaymentsListActionClick.FillTaxesForm clickType = PaymentsListActionClick.FillTaxesForm.INSTANCE;
                     IconActionButtonCell buttonCell = new IconActionButtonCell(configuration,
                           clickType);
                     cells.add(buttonCell);
                  }
                  if (finances.getReceiptEnabled()) {
                     String title = resources.getString(
                           R.string.payments_obtain_receipt_button);
                     IconActionButtonConfiguration configuration2 = new IconActionButtonConfiguration(
                           R.drawable.ic_download_rounded,
                           title,
                           null,
                           false);
                     PaymentsListActionClick.LastOperations clickType2 = PaymentsListActionClick.LastOperations.INSTANCE;
                     IconActionButtonCell buttonCell2 = new IconActionButtonCell(configuration2,
                           clickType2);
                     cells.add(buttonCell2);
                  }
                  cells.add(new SpaceDividerCell(16));

                  DividerCell dividerCell2 = new DividerCell(0, 0, 15);
                  cells.add(dividerCell2);

                  // at most five operations are shown, followed by the count of the others
                  PaymentsOperationsListItem listItem;
                  // For example, 8 operations give 5 items plus a "more" item.
                  if (invoicesList.size() > 5) {
                     ArrayList firstOperationItems = component1.mapInvoicesWithData(CollectionsKt.take(invoicesList, 5));
                     // The hidden count comes from totalCount rather than the list size. With
                     // totalCount 12 it is 7, even if fewer operations were loaded.
                     int hiddenCount = invoicesListModel.getTotalSize() - 5;

                     List operationItems = CollectionsKt.plus(firstOperationItems,
                           new LastOperationsMoreItem(hiddenCount));

                     listItem = new PaymentsOperationsListItem(new ArrayList(operationItems));
                  } else {
                     ArrayList operationItems = component1.mapInvoicesWithData(invoicesList);
                     listItem = new PaymentsOperationsListItem(operationItems);
                  }
                  cells.add(listItem);
               }

               // Loyalty cells always come after all payment cells.
               cells = (List) CollectionsKt.plus(cells, loyaltyProgramCells);

               // The payments list is loaded whole, as one page.
               ScreenState8.Content state2 = new ScreenState8.Content(1, cells);
               return state2;
            }

            // The empty state is the only payment cell here; loyalty cells may still follow it.
            if (NullChecks.areEqual(invoices, PaymentsAllResultModel.Empty.INSTANCE)) {
               List cells = CollectionsKt.listOf(
                     this$0.getNavigator().getEmptyState());

               cells = (List) CollectionsKt.plus(cells, loyaltyProgramCells);
               ScreenState8.Content state = new ScreenState8.Content(1, cells);
               return state;
            }
            if (invoices instanceof PaymentsAllResultModel.DebtsOnly) {
               PaymentsAllResultModel.DebtsOnly debtsState = (PaymentsAllResultModel.DebtsOnly) invoices;

               final List<Long> debts = debtsState.debts;
               this$0.setEhrIds(debts);
               NullChecks.checkNotNullParameter("debts", debts);

               // Both headers are added only when there is at least one debt.
               List cells3 = new ArrayList();
               if (!debts.isEmpty()) {
                  PaymentsHeaderCell headerCell = new PaymentsHeaderCell();
                  cells3.add(headerCell);
                  OtherCardsHeaderCell otherHeaderCell = new OtherCardsHeaderCell();
                  cells3.add(otherHeaderCell);
               }
               cells3 = (List) CollectionsKt.plus(cells3, loyaltyProgramCells);

               // In the Debts state the empty-state cell goes first, ahead of the headers and
               // loyalty cells.
               cells3 = (List) CollectionsKt.plus(
                     CollectionsKt.listOf(this$0.getNavigator().getEmptyState()),
                     cells3);
               ScreenState8.Content state3 = new ScreenState8.Content(1, cells3);
               return state3;
            }
            // Any other PaymentsAllResultModel subtype ends here with an exception, so a new subtype needs
            // its own branch above.
            throw new NoWhenBranchMatchedException();
    }
}
