package ru.syrivel.lk.data.payments.gateways;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import kotlin.collections.EmptyList;

import ru.syrivel.lk.appointments.make.clinic.model.TogglesFunction;
import ru.syrivel.lk.data.payments.api.services.PaymentsApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel;

import unnamed.DebtFunction;
import unnamed.EhrIdBoundFunction;
import unnamed.FeatureToggles;
import kotlin.jvm.functions.Function2;
import unnamed.IndexedMapper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OptionalMapper2;
import unnamed.PaymentsRepository;
import unnamed.PaymentsServicesMapper;
import unnamed.ServicesMappingFunction;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleJust;
import unnamed.SingleZipper;

/**
 * Builds the payments screen data for one EhrId by combining seven sources, each gated by a
 * finances feature toggle.
 */
public final class PaymentsGatewayImpl implements io.reactivex.functions.Function {
    public final PaymentsRepository repository;
    public final FeatureToggles toggles;
    public PaymentsGatewayImpl(PaymentsRepository paymentsRepository, FeatureToggles featureToggles) {
        this.repository = paymentsRepository;
        this.toggles = featureToggles;
    }
    @Override
    public final Object apply(Object object) {
        final EhrId ehrId = (EhrId) object;
        PaymentsRepository this$0 = this.repository;
        Intrinsics.checkNotNullParameter("this$0", this$0);
        final FeatureToggles $toggles = this.toggles;
        Intrinsics.checkNotNullParameter("$toggles", $toggles);
        PaymentsGatewayImpl$getPayments$1$1$1 ioMapper = new PaymentsGatewayImpl$getPayments$1$1$1(this$0.ioScheduler);
        SingleJust source2 = Single.just(ehrId);
        SingleFlatMap summary = this$0.getSummary();
        TogglesFunction summaryMapper = new TogglesFunction(4, $toggles);
        SingleMap summarySingle = new SingleMap<>(summary, summaryMapper);
        FeatureToggles.Finances finances = $toggles.finances;
        boolean depositsEnabled = finances.depositsEnabled;
        long ehrIdValue = ehrId.value;
        // A disabled section still supplies an empty result, so the zip below always has every
        // source and never waits on a request that was not made.
        Single depositsSingle = depositsEnabled ? this$0.paymentMapper.map(ehrIdValue)
                : Single.just(EmptyList.INSTANCE);
        PaymentsApiService paymentsApi = this$0.paymentsApi;
        boolean billsForPayEnabled = finances.billsForPayEnabled;
        // At most 50 invoices are requested. When the section is off, a zero-count empty list
        // stands in.
        Single invoicesSingle = billsForPayEnabled ? this$0.withFallback(paymentsApi.getInvoices(ehrIdValue, 50))
                : Single.just(new PaymentsInvoicesListModel(0, EmptyList.INSTANCE));
        // At most 10 last operations are requested. This one goes through withFallback just as
        // invoices do, while services and debts do not.
        Single lastOperationsSingle = finances.lastOperationsEnabled
                ? this$0.withFallback(paymentsApi.getLastOperations(ehrIdValue, 10))
                : Single.just(new PaymentsInvoicesListModel(0, EmptyList.INSTANCE));
        Single servicesSingle;
        // Services have no toggle of their own and appear only when bills for pay are enabled.
        if (billsForPayEnabled) {
            Single services = paymentsApi.getServices(ehrIdValue);
            ServicesMappingFunction servicesMapper = new ServicesMappingFunction(4, this$0.servicesListMapper);
            services.getClass(); // null check
            SingleMap mappedServices = new SingleMap<>(services, servicesMapper);
            PaymentsServicesMapper servicesFlatMapper = PaymentsServicesMapper.INSTANCE;
            SingleFlatMap flattenedServices = new SingleFlatMap<>(mappedServices, servicesFlatMapper);
            IndexedMapper servicesResultMapper = new IndexedMapper(2);
            servicesSingle = new SingleMap<>(flattenedServices, servicesResultMapper);
        } else {
            servicesSingle = Single.just(EmptyList.INSTANCE);
        }
        Single debtsSingle;
        if (finances.debtsOtherCardsEnabled) {
            Single debts = paymentsApi.getDebts(ehrIdValue);
            DebtFunction debtsMapper = new DebtFunction(5, this$0.serviceMapper);
            debts.getClass(); // null check
            SingleMap mappedDebts = new SingleMap<>(debts, debtsMapper);
            OptionalMapper2 debtsFlatMapper = OptionalMapper2.INSTANCE;
            SingleFlatMap flattenedDebts = new SingleFlatMap<>(mappedDebts, debtsFlatMapper);
            // The ehrId value is bound into the final mapping step of the debts chain.
            EhrIdBoundFunction debtsResultMapper = new EhrIdBoundFunction(ehrIdValue, 1);
            debtsSingle = new SingleMap<>(flattenedDebts, debtsResultMapper);
        } else {
            debtsSingle = Single.just(EmptyList.INSTANCE);
        }
        // Zip emits once every source has emitted, and an error from any source fails the whole
        // result. The combiner gets results in argument order, so reordering sources here needs a
        // matching change there.
        return SingleZipper.zip(ioMapper, source2, summarySingle, depositsSingle, invoicesSingle, lastOperationsSingle,
                servicesSingle, debtsSingle, new PaymentsGatewayImpl$getPayments$1$1$2(this$0));
    }
}
