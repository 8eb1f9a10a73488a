/*
 * Turns an EhrId into one Single that gathers a patient's payment data: summary, deposits,
 * invoices, last operations, services and debts. apply reads the finance feature toggles and, for
 * each source that is switched off, puts a Single.just of an empty list or an empty invoices model
 * in place of the repository or API call, so the combining step still gets all seven sources. The
 * ehrId itself is zipped in as one source, and MapToCombinedDataFunction, bound to the repository,
 * builds the final value from them.
 */
package ru.syrivel.lk.data.payments.gateways;


import kotlin.collections.EmptyList;

import ru.syrivel.lk.data.payments.api.services.PaymentsApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel;

import unnamed.FeatureToggles;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OptionalToSingleKt;
import unnamed.PaymentSummaryEhrData;
import unnamed.PaymentsRepository;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleJust;
import unnamed.SpannableHelper;

public final class PaymentsGatewayImpl implements io.reactivex.functions.Function {
    public final PaymentsRepository repository;
    public final FeatureToggles toggles;
    public PaymentsGatewayImpl(PaymentsRepository paymentsRepository, FeatureToggles featureToggles) {
        this.repository = paymentsRepository;
        this.toggles = featureToggles;
    }
    @Override
    public final Object apply(Object object) {
        // Any input that is not an EhrId fails here with a ClassCastException.
        final EhrId ehrId = (EhrId) object;
        PaymentsRepository this$0 = this.repository;
        // Both fields are checked on each apply, so a null repository or toggles object fails only
        // when the function runs, not when it is constructed.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final FeatureToggles $toggles = this.toggles;
        Intrinsics.checkNotNullParameter($toggles, "$toggles");
        kotlin.jvm.functions.Function0<io.reactivex.Scheduler> ioMapper = this$0.ioScheduler::getReferralSource;
        // Wrapping the id as a Single lets the combiner receive it alongside the loaded data.
        Single source2 = Single.just(ehrId);
        Single<PaymentSummaryEhrData> summary = this$0.getSummary();
        // As ClinicLambdaFunction case 4: with finances off, serviceWithDebtEhrs is emptied.
        Single summarySingle = summary.map(data -> $toggles.getFinances().getEnabled() ? data
                : new PaymentSummaryEhrData(EmptyList.INSTANCE, data.getTomographyDebtEhrs()));
        // The summary lambda above reads the finances toggle on each emission, but these flags are
        // read once when apply runs, so a later toggle change affects only the next call.
        FeatureToggles.Finances finances = $toggles.getFinances();
        boolean depositsEnabled = finances.getDepositsEnabled();
        long ehrIdValue = ehrId.getValue();
        Single depositsSingle = depositsEnabled ? this$0.paymentMapper.loadDeposits(ehrIdValue)
                : Single.just(EmptyList.INSTANCE);
        PaymentsApiService paymentsApi = this$0.paymentsApi;
        boolean billsForPayEnabled = finances.getBillsForPayEnabled();
        // When this toggle is off, the invoices source still yields a model built from 0 and an
        // empty list, so the zipped value has the same type either way.
        Single invoicesSingle = billsForPayEnabled ? this$0.withFallback(paymentsApi.getInvoices(ehrIdValue, 50))
                : Single.just(new PaymentsInvoicesListModel(0, EmptyList.INSTANCE));
        Single lastOperationsSingle = finances.getLastOperationsEnabled()
                ? this$0.withFallback(paymentsApi.getLastOperations(ehrIdValue, 10))
                : Single.just(new PaymentsInvoicesListModel(0, EmptyList.INSTANCE));
        Single servicesSingle;
        // Services have no toggle of their own; they share the bills-for-pay toggle with invoices.
        if (billsForPayEnabled) {
            Single services = paymentsApi.getServices(ehrIdValue);
            services.getClass(); // null check
            // Mapped, then unwrapped (an empty result fails). A last step, IndexedMapper(2), is a
            // merged lambda whose body no file holds; it is left out.
            servicesSingle = services.map(this$0.servicesListMapper).flatMap(o -> OptionalToSingleKt.toSingle((unnamed.Optional) o));
        } else {
            servicesSingle = Single.just(EmptyList.INSTANCE);
        }
        Single debtsSingle;
        // Debts are gated by their own toggle, the one for debts from other cards.
        if (finances.getDebtsOtherCardsEnabled()) {
            Single debts = paymentsApi.getDebts(ehrIdValue);
            debts.getClass(); // null check
            // Mapped, then unwrapped (an empty result fails). The final step that bound the ehrId
            // value, EhrIdBoundFunction(ehrIdValue, 1), is a merged lambda no file holds; left out.
            debtsSingle = debts.map(this$0.serviceMapper).flatMap(o -> OptionalToSingleKt.toSingle((unnamed.Optional) o));
        } else {
            debtsSingle = Single.just(EmptyList.INSTANCE);
        }
        return SpannableHelper.zipSevenSingles(ioMapper, source2, summarySingle, depositsSingle, invoicesSingle, lastOperationsSingle,
                servicesSingle, debtsSingle, new MapToCombinedDataFunction(this$0)::invoke);
    }
}
