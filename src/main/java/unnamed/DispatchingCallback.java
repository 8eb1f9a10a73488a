/*
 * Adapts one class to serve as both an RxJava Consumer and an RxJava Function for several
 * unrelated screens. A fixed type number and one captured object are set at construction, and each
 * call branches on that number to pick a body. accept performs side effects such as error
 * reporting, analytics and pushing states to subjects. apply transforms a value, either by
 * delegating to the captured service or mapper or by building screen cells. The branches share
 * nothing beyond the two final fields, so call order between them does not matter, except that
 * some branches write state into their captured view model.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import renrerel.kotlin.datetime.model.DateModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.MapBuilder;

import org.json.JSONException;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel;
import ru.syrivel.lk.appointments.survey.common.view.adapter.builder.AppointmentSurveyCommonData;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.common.util.DoctorsModelUtilsKt;
import ru.syrivel.lk.data.auth.password.recovery.api.services.PasswordRecoveryApiService;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel;
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoiceModel;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;
import ru.syrivel.lk.pincode.create.model.CreatePinCodeViewModel;
import ru.syrivel.lk.settings.model.SettingsViewModel;

/**
 * Shared callback for several screens: {@code type} selects which body runs,
 * {@code capturedTarget} is the object the body works on.
 */
public final class DispatchingCallback implements Function, Consumer {

   /**
    * The same type number selects unrelated bodies in accept and apply. accept handles 0 to 5 and
    * apply handles 0 to 8. Any other number falls through to the default branch of each method, so
    * the captured target must match the branch that will actually run. (accept 3, EhrListPresenter's,
    * and apply's AppComponentHolder default are left out: both hosts stay out of the build; apply 8
    * is the default.)
    */
   public final int type;
   /**
    * Cast to a different concrete type in each branch. If it does not match the branch that runs,
    * the cast throws ClassCastException before any work is done.
    */
   public final Object capturedTarget;

   /**
    * Both values are fixed for the life of the instance, so one instance always runs the same
    * accept branch and the same apply branch.
    */
   public DispatchingCallback(int type, Object capturedTarget) {
      this.type = type;
      this.capturedTarget = capturedTarget;
   }

   /**
    * Runs the side effect chosen by type and returns nothing. The value is cast to whatever that
    * branch expects: a Throwable, a Disposable or a Boolean.
    */
   @Override
   public void accept(Object value) throws JSONException {
      switch (type) {
         case 0:
            // Hands the error to the handler's own static routine, with the captured handler as
            // its receiver.
            AppointmentEventHandler.handleError((AppointmentEventHandler) capturedTarget, (Throwable) value);
            return;
         case 1: {
            final ChooseDoctorViewModel this$0 = (ChooseDoctorViewModel) capturedTarget;
            Disposable it = (Disposable) value;
            NullChecks.checkNotNullParameter("this$0", this$0);

            // The incoming Disposable only triggers this branch. The screen state is replaced by a
            // list holding a single loading cell.
            List cells = CollectionsKt.listOf(LoadingCell2.INSTANCE);
            this$0.getStateSubject().onNext(cells);
            return;
         }
         case 2: {
            final AppointmentRegistrationViewModel this$0 = (AppointmentRegistrationViewModel) capturedTarget;

            Throwable it = (Throwable) value;
            // Dereferences the view model, so a null target fails here with NullPointerException
            // before anything is reported.
            this$0.getClass();

            CoreUtils.reportError("Received an unspecified error during ESIA communication", it);
            // Reports first and then shows the registration text built from the result handler's
            // description of this same error. The user sees a message even for an error the
            // handler does not classify.
            this$0.loadRegistrationText(this$0.getResultHandler().describe(it));
            return;
         }
         case 4: {
            final CreatePinCodeViewModel this$0 = (CreatePinCodeViewModel) capturedTarget;
            Boolean fingerprintAvailable = (Boolean) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            // Records the PIN activation for analytics before the UI state changes. The "From"
            // parameter carries the view model's activation source.
            AnalyticsEvent lockScreenEvent = AnalyticsEventsFactory.INSTANCE.getLockScreen();
            AnalyticsEventsFactory.PinCodeActivationSource source = this$0.getActivationSource();
            NullChecks.checkNotNullParameter("source", source);
            Map params = AnalyticsParams.of(
                  "From",
                  source.getParamValue());
            AnalyticsEvent event = new AnalyticsEvent("Activate PIN-code", params);
            // The analytics event goes to the navigator's setListener, and the PIN view then
            // becomes visible.
            this$0.getNavigator4().setListener(event);
            NullChecks.checkParameterIsNotNull("fingerprintAvailable", fingerprintAvailable);
            final boolean it = fingerprintAvailable;
            // The view state carries whether fingerprint unlock is available, taken from the
            // Boolean the Consumer received.
            final PinCodeViewState.VisibleState result = new PinCodeViewState.VisibleState(
                  it);
            this$0.getPinCodeState().onNext(result);
            return;
         }
         case 5: {
            final SettingsViewModel this$0 = (SettingsViewModel) capturedTarget;

            Throwable error = (Throwable) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkParameterIsNotNull("error", error);

            // The error is both logged and reported under the same message, then published as an
            // error state with no message argument.
            CoreUtils.logThrowable("Error during deleting a bank card", error);
            CoreUtils.reportError("Error during deleting a bank card", error);

            final ViewState2.ErrorState result = new ViewState2.ErrorState(null, error);
            this$0.getMutableEvents().setValue(result);
            return;
         }
         default: {
            // Used for any type not handled above. The target must be a ValueFunction that takes
            // the Boolean, so a mismatched target fails at this cast.
            final ValueFunction function = (ValueFunction) capturedTarget;
            Boolean it = (Boolean) value;
            NullChecks.checkNotNullParameter("$onChecked", function);
            NullChecks.checkParameterIsNotNull("it", it);
            function.invoke(it);
            return;
         }
      }
   }

   /**
    * Returns the mapped value for the type. Depending on the branch, that is a passthrough, a
    * delegated network or response call, a Boolean map, a Completable, a screen state or a
    * filtered source.
    */
   @Override
   public Object apply(Object value) {
      switch (type) {
         case 0: {
            final SurveyOwner this$0 = (SurveyOwner) capturedTarget;
            // Expects a Pair of the appointment model and the API result. Only the first part is
            // read, and the second is returned unchanged.
            final Pair destructuringParam = (Pair) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkNotNullParameter("<name for destructuring parameter 0>",
                  destructuringParam);
            AppointmentFullModel component1 = (AppointmentFullModel) destructuringParam.getFirst();
            ApiResult component2 = (ApiResult) destructuringParam.getSecond();

            // Specialities are narrowed to the appointment's age type before joining. The result
            // feeds the survey header data.
            String doctorSpeciality = DoctorsModelUtilsKt.joinDoctorSpecialities(
                  component1.getDoctorSpecialities().specialitiesFor(component1.getAgeType()));
            String date = this$0.dateFormatter.formatDateTime(component1.getDate());
            String doctorName = component1.getDoctorName();
            String doctorPhotoUrl = component1.getDoctorPhotoUrl();

            AppointmentSurveyCommonData appointmentData = new AppointmentSurveyCommonData(date,
                  doctorName,
                  doctorPhotoUrl,
                  doctorSpeciality);
            // Side effect: later readers of appointmentData on the owner see this appointment only
            // after this branch has run for it.
            this$0.appointmentData = appointmentData;

            return component2;
         }
         case 1:
            // Cases 1, 3 and 4 share a shape: each passes the Retrofit response to its own
            // target's adaptResponse and returns whatever that yields.
            return ((SurveyLoader) capturedTarget).adaptResponse((retrofit2.Response) value);
         case 2:
            // Maps a recovery request straight to the service call, so the returned object is
            // whatever the service produces.
            return ((PasswordRecoveryApiService) capturedTarget).submitNewPasswordAfterRecovery(
                  (PasswordRecoveryRequest) value);
         case 3:
            return ((ResponseMapper) capturedTarget).adaptResponse((retrofit2.Response) value);
         case 4:
            return ((ErrorBodyHandler) capturedTarget).adaptResponse((retrofit2.Response) value);
         case 5: {
            Iterable elements = (List) capturedTarget;
            Iterable entityList = (List) value;
            NullChecks.checkNotNullParameter("$elements", elements);
            NullChecks.checkNotNullParameter("entityList", entityList);

            // entities indexed by their key, keeping the list order
            int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entityList, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap entityMap = new LinkedHashMap<>(initialCapacity);
            for (Object entity : entityList) {
               entityMap.put(((SurveyElement) entity).key, entity);
            }

            // elements without a stored entity default to true
            MapBuilder result = new MapBuilder<>();
            // Output keys follow the order of the captured element names. A name repeated in that
            // list still yields one entry.
            for (String element : (Iterable<String>) elements) {
               if (entityMap.containsKey(element)) {
                  Object item = entityMap.get(element);
                  NullChecks.checkNotNull(item);

                  // A stored entity maps to the negation of its value. For elements ["a","b"]
                  // where only "a" is stored with value true, the result is {a=false, b=true}.
                  result.put(element, !((SurveyElement) item).value);
                  continue;
               }
               result.put(element, Boolean.TRUE);
            }
            return result.build();
         }
         case 6: {
            final ConsultationsViewModel this$0 = (ConsultationsViewModel) capturedTarget;
            ContactsState it = (ContactsState) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkNotNullParameter("it", it);

            // The start time is taken when apply runs, not when the Completable is subscribed, so
            // the elapsed time also covers any delay before subscription.
            long startTime = System.currentTimeMillis();
            Completable remoteConfigReady = this$0.getRemoteConfigReadyObserver().getValue();
            ElapsedTimer elapsedTimer = new ElapsedTimer(this$0, startTime);
            // Throws NullPointerException right away if the observer holds no Completable yet.
            remoteConfigReady.getClass();

            // A failed wait is tracked and logged (DispatchingConsumer3 case 10), then completes.
            return remoteConfigReady.doOnComplete(elapsedTimer)
                  .doOnError(new DispatchingConsumer3(10, this$0)).onErrorComplete();
         }
         case 7: {
            final PaymentsListViewModel this$0 = (PaymentsListViewModel) capturedTarget;
            PaymentsListViewModel.LoadedResults result = (PaymentsListViewModel.LoadedResults) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", result);
            final PaymentsListViewModel.LoadedResults destructuringParam = result;
            // This mapper is used below for resources, the date formatter and operation mapping,
            // as well as for the loyalty flag.
            PaymentsInvoiceMapper component1 = this$0.getLoyaltyFlagSource();

            LoyaltyProgramResult.Status loyaltyProgram = destructuringParam.getLoyaltyProgram();
            // Throws NullPointerException if the mapper is null, before the loyalty cells are
            // built.
            component1.getClass();
            NullChecks.checkNotNullParameter("result", loyaltyProgram);

            // A Disabled loyalty program contributes no cells. Any other status adds exactly one
            // loyalty cell, which every branch below appends to its cell list.
            List loyaltyProgramCells = loyaltyProgram instanceof LoyaltyProgramResult.Status.Disabled ?
                  EmptyList.INSTANCE :
                  AppointmentHelpers.toList(new LoyaltyProgramCell(loyaltyProgram));

            PaymentsAllResultModel invoices = destructuringParam.getInvoices();
            if (invoices instanceof PaymentsAllResultModel.Data) {
               PaymentsAllResultModel.Data destructuringParam2 = (PaymentsAllResultModel.Data) invoices;
               // The view model's EHR ids are updated before any cells are built, so they change
               // even if mapping later throws.
               this$0.setEhrIds(destructuringParam2.ehrIds);

               FeatureToggles featureToggles = destructuringParam.getToggles();
               NullChecks.checkNotNullParameter("featureToggles", featureToggles);

               List cells = new ArrayList();
               final List<PaymentsDepositModel> deposits = destructuringParam2.deposits;
               // Order of the Data cells: deposits, payments header, other-cards header, debt
               // banner, invoice preview, services, operations section, then loyalty.
               if (!deposits.isEmpty()) {
                  ArrayList depositItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(
                        deposits,
                        10));

                  for (PaymentsDepositModel deposit : deposits) {
                     long id = deposit.getContractId();
                     // A deposit is pre-selected only when it is the sole deposit. With two or
                     // more deposits, none is selected.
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
               // The payments header appears if any payable content exists: invoices, services,
               // EHR ids, bills or debt info.
               if (hasInvoices || !services.isEmpty() || !ehrIds.isEmpty() || hasBills
                     || hasDebtInfo) {
                  PaymentsHeaderCell headerCell = new PaymentsHeaderCell();
                  cells.add(headerCell);
               }

               FeatureToggles.Finances finances = featureToggles.getFinances();
               // The other-cards header needs the feature toggle and also either EHR ids or bills.
               // Debt info alone does not show it.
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
               // With five invoices, the first three are mapped, and the more cell gets 5 minus
               // the number of cells mapped from those three.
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
               // The full invoice list is mapped again regardless of size. The vertical cell
               // receives both the preview and the complete list.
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
                     // The creation day is shown as "today" or "yesterday" when it matches, and
                     // otherwise as a full day-and-month date from the mapper's formatter.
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

                  // Sums the fees as floats, so a total over many services can carry float
                  // rounding. With no services this block is skipped entirely.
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

               // The whole operations block, including the tax and receipt buttons, appears only
               // when the operations list is non-empty. The dividers and spacers frame the
               // optional buttons.
               if (!invoicesList.isEmpty()) {
                  DividerCell dividerCell = new DividerCell(0, 0, 15);
                  cells.add(dividerCell);

                  cells.add(new SpaceDividerCell(16));
                  // Each action button is added only when its finances toggle is on. When both are
                  // on, the tax form button comes before the receipt button.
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
                  if (invoicesList.size() > 5) {
                     ArrayList firstOperationItems = component1.mapInvoicesWithData(CollectionsKt.take(invoicesList, 5));
                     // The hidden count comes from the model's total size, not from the loaded
                     // list. For example, with 7 loaded and a total of 20, five rows are shown and
                     // the more item shows 15.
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

               cells = (List) CollectionsKt.plus(cells, loyaltyProgramCells);

               // The payments list is loaded whole, as one page.
               ScreenState8.Content state2 = new ScreenState8.Content(1, cells);
               return state2;
            }

            // An Empty result shows the navigator's empty-state cell followed by any loyalty cell.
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
               // The debt ids replace the view model's EHR ids, as in the Data branch, before the
               // cells are built.
               this$0.setEhrIds(debts);
               NullChecks.checkNotNullParameter("debts", debts);

               List cells3 = new ArrayList();
               // Both headers are added only when at least one debt exists. Loyalty cells follow
               // them, and the empty-state cell is then placed first.
               if (!debts.isEmpty()) {
                  PaymentsHeaderCell headerCell = new PaymentsHeaderCell();
                  cells3.add(headerCell);
                  OtherCardsHeaderCell otherHeaderCell = new OtherCardsHeaderCell();
                  cells3.add(otherHeaderCell);
               }
               cells3 = (List) CollectionsKt.plus(cells3, loyaltyProgramCells);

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
         default: {
            // Runs for type 8 and any number not handled above, so the target must be a
            // PinCodeViewModel3.
            final PinCodeViewModel3 this$0 = (PinCodeViewModel3) capturedTarget;
            String encodedPinCode = (String) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkNotNullParameter("encodedPinCode", encodedPinCode);

            MessageSourceHolder component12 = this$0.getNavigator5();

            component12.getClass();

            // The encoded PIN string is passed unchanged to the navigator source's name filter,
            // and that result is returned as the mapped value.
            return component12.getSource().filterByName(encodedPinCode);
         }
      }
   }
}
