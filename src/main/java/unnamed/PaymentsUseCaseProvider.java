/*
 * Builds a PaymentsRepository on demand behind the Provider2 interface. The constructor stores a
 * CoreUtils module and twelve Provider3 sources, one for each repository dependency. get() takes
 * one value from each source and casts it to its expected type. It passes each value to
 * ParameterChecks.checkNotNull under its dependency name, then hands all twelve to the
 * PaymentsRepository constructor. Besides the stored providers, nothing is kept between calls, and
 * the result is created with new, so every get() returns a separate repository built from what the
 * providers give at that moment.
 */
package unnamed;

import ru.syrivel.lk.data.payments.api.services.PaymentsApiService;

public final class PaymentsUseCaseProvider implements Provider2 {
    public final CoreUtils module;

    /**
     * Supplies the PaymentsApiService, which goes in as the third PaymentsRepository argument.
     */
    public final Provider3<PaymentsApiService> apiServiceProvider;

    public final Provider3<SelectedEhrIdStorage> selectedEhrIdStorageProvider;

    public final Provider3<ListResultMapper> paymentSummaryEhrMapperProvider;

    public final Provider3<InvoicesMapper> invoicesMapperProvider;

    /**
     * Supplies a DateFormatterSource that get() checks under the name servicesMapper and passes as
     * the ninth PaymentsRepository argument.
     */
    public final Provider3<DateFormatterSource> servicesMapperProvider;

    public final Provider3<ErrorMapper> debtsResponseMapperProvider;

    public final Provider3<InvoiceDetailResponseMapper> invoiceDetailResponseMapperProvider;

    /**
     * Its AppointmentSourceProvider is checked as schedulers and becomes the first
     * PaymentsRepository argument.
     */
    public final Provider3<AppointmentSourceProvider> schedulersProvider;

    public final Provider3<FeatureTogglesHolder> getFeatureTogglesProvider;

    public final Provider3<ErrorBodyMapper3> sendReceiptResponseMapperProvider;

    public final Provider3<DepositGateway> depositGatewayProvider;

    public final Provider3<PaymentsServicesToInvoiceResponseMapper> paymentsServicesToInvoiceResponseMapperProvider;

    /**
     * Parameters arrive in the same order as the fields. The tenth is a concrete GatewayProvider3
     * rather than a Provider3, and the assignment below compiles only because it can be used as a
     * Provider3<FeatureTogglesHolder>.
     */
    public PaymentsUseCaseProvider(CoreUtils coreUtils, Provider3<PaymentsApiService> provider3, Provider3<SelectedEhrIdStorage> provider32, Provider3<ListResultMapper> provider33, Provider3<InvoicesMapper> provider34, Provider3<DateFormatterSource> provider35, Provider3<ErrorMapper> provider36, Provider3<InvoiceDetailResponseMapper> provider37, Provider3<AppointmentSourceProvider> provider38, GatewayProvider3 gatewayProvider3, Provider3<ErrorBodyMapper3> provider39, Provider3<DepositGateway> provider310, Provider3<PaymentsServicesToInvoiceResponseMapper> provider311) {
        this.module = coreUtils;
        this.apiServiceProvider = provider3;
        this.selectedEhrIdStorageProvider = provider32;
        this.paymentSummaryEhrMapperProvider = provider33;
        this.invoicesMapperProvider = provider34;
        this.servicesMapperProvider = provider35;
        this.debtsResponseMapperProvider = provider36;
        this.invoiceDetailResponseMapperProvider = provider37;
        this.schedulersProvider = provider38;
        this.getFeatureTogglesProvider = gatewayProvider3;
        this.sendReceiptResponseMapperProvider = provider39;
        this.depositGatewayProvider = provider310;
        this.paymentsServicesToInvoiceResponseMapperProvider = provider311;
    }

    @Override
    public final Object get() {
        // All twelve providers are queried once each before any cast or check runs. A provider
        // that throws here stops the build before the remaining providers are read and before any
        // repository exists.
        Object obj = this.apiServiceProvider.get();
        Object obj2 = this.selectedEhrIdStorageProvider.get();
        Object obj3 = this.paymentSummaryEhrMapperProvider.get();
        Object obj4 = this.invoicesMapperProvider.get();
        Object obj5 = this.servicesMapperProvider.get();
        Object obj6 = this.debtsResponseMapperProvider.get();
        Object obj7 = this.invoiceDetailResponseMapperProvider.get();
        Object obj8 = this.schedulersProvider.get();
        Object obj9 = this.getFeatureTogglesProvider.get();
        Object obj10 = this.sendReceiptResponseMapperProvider.get();
        Object obj11 = this.depositGatewayProvider.get();
        Object obj12 = this.paymentsServicesToInvoiceResponseMapperProvider.get();
        // Each cast is checked at runtime, so a provider returning the wrong type throws
        // ClassCastException before the repository is built. The string names the dependency for
        // ParameterChecks.checkNotNull.
        ParameterChecks.checkNotNull("apiService", (PaymentsApiService) obj);
        ParameterChecks.checkNotNull("selectedEhrIdStorage", (SelectedEhrIdStorage) obj2);
        ParameterChecks.checkNotNull("paymentSummaryEhrMapper", (ListResultMapper) obj3);
        ParameterChecks.checkNotNull("invoicesMapper", (InvoicesMapper) obj4);
        ParameterChecks.checkNotNull("servicesMapper", (DateFormatterSource) obj5);
        ParameterChecks.checkNotNull("debtsResponseMapper", (ErrorMapper) obj6);
        ParameterChecks.checkNotNull("invoiceDetailResponseMapper", (InvoiceDetailResponseMapper) obj7);
        ParameterChecks.checkNotNull("schedulers", (AppointmentSourceProvider) obj8);
        ParameterChecks.checkNotNull("getFeatureToggles", (FeatureTogglesHolder) obj9);
        ParameterChecks.checkNotNull("sendReceiptResponseMapper", (ErrorBodyMapper3) obj10);
        ParameterChecks.checkNotNull("depositGateway", (DepositGateway) obj11);
        ParameterChecks.checkNotNull("paymentsServicesToInvoiceResponseMapper", (PaymentsServicesToInvoiceResponseMapper) obj12);
        // Argument order follows the PaymentsRepository constructor, not the field order:
        // schedulers comes first and the deposit gateway is twelfth. Any change to either side
        // must keep each value in its typed slot.
        return new PaymentsRepository((AppointmentSourceProvider) obj8, (SelectedEhrIdStorage) obj2, (PaymentsApiService) obj, (ErrorBodyMapper3) obj10, (ListResultMapper) obj3, (ErrorMapper) obj6, (InvoiceDetailResponseMapper) obj7, (InvoicesMapper) obj4, (DateFormatterSource) obj5, (PaymentsServicesToInvoiceResponseMapper) obj12, (FeatureTogglesHolder) obj9, (DepositGateway) obj11);
    }
}
