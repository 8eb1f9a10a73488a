/*
 * Dependency provider that builds one of two objects from a module and three nested providers,
 * chosen by switchId. Id 0 builds a SearchPageLoader from a paged delegate, a search use case and
 * a cells builder. Any other id builds a communication-type cell through CommunicationTypeModule.
 * Both branches reuse the same three provider fields with different meanings, so the field names
 * fit only the id 0 branch.
 */
package unnamed;

import javax.inject.Provider;
import ru.syrivel.lk.telemed.communicationType.di.CommunicationTypeModule;
import ru.syrivel.lk.telemed.communicationType.view.CommunicationTypeChooseFragment;

public final class SwitchingExaminationsProvider implements Provider {
    public final int switchId;
    public final Object module;
    public final Provider2 pagedDelegateProvider;
    public final Provider2 searchUseCaseProvider;
    public final Provider2 cellsBuilderProvider;

    /**
     * Parameters come in a different order from the fields: switchId is last here.
     */
    public SwitchingExaminationsProvider(
            Object module,
            Provider2 pagedDelegateProvider,
            Provider2 searchUseCaseProvider,
            Provider2 cellsBuilderProvider,
            int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.pagedDelegateProvider = pagedDelegateProvider;
        this.searchUseCaseProvider = searchUseCaseProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider2 cellsBuilderProvider = this.cellsBuilderProvider;
        Provider2 searchUseCaseProvider = this.searchUseCaseProvider;
        Provider2 pagedDelegateProvider = this.pagedDelegateProvider;
        Object module = this.module;
        // Only 0 is matched explicitly. Every other id, negatives included, falls to default.
        switch (switchId) {
            case 0:
                {
                    // A module of the wrong type fails here with ClassCastException, before any
                    // nested provider is called.
                    AppHelpers2 helpers = (AppHelpers2) module;
                    RecommendationsPresenter pagedDelegate =
                            (RecommendationsPresenter) pagedDelegateProvider.get();
                    SearchForExaminationsUseCase searchUseCase =
                            (SearchForExaminationsUseCase) searchUseCaseProvider.get();
                    DateTimeFormatterHolder cellsBuilder =
                            (DateTimeFormatterHolder) cellsBuilderProvider.get();
                    // The null checks run only after all three gets, so each provider is invoked
                    // even if an earlier value is null.
                    helpers.getClass();
                    NullChecks.checkNotNullParameter("pagedDelegate", pagedDelegate);
                    NullChecks.checkNotNullParameter("searchForExaminationsUseCase", searchUseCase);
                    NullChecks.checkNotNullParameter(
                            "examinationsSearchCellsBuilder", cellsBuilder);
                    return new SearchPageLoader(pagedDelegate, searchUseCase, cellsBuilder);
                }
            default:
                {
                    // Here the providers yield, in order, the fragment, a value wrapper and a
                    // session service. The service is then cast to EventTracker, so it must
                    // implement that type.
                    CommunicationTypeModule communicationTypeModule =
                            (CommunicationTypeModule) module;
                    CommunicationTypeChooseFragment fragment =
                            (CommunicationTypeChooseFragment) pagedDelegateProvider.get();
                    ValueWrapper3 valueWrapper =
                            (ValueWrapper3) searchUseCaseProvider.get();
                    SessionService sessionService =
                            (SessionService) cellsBuilderProvider.get();
                    communicationTypeModule.getClass();
                    TelemedCommunicationTypeCell cell =
                            CommunicationTypeModule.provideCommunicationTypeChooseViewModel(
                                    fragment, valueWrapper, (EventTracker) sessionService);
                    // This branch checks the factory's result for null, whereas branch 0 checks
                    // its inputs instead.
                    AppointmentHelpers.checkProvidesNonNull(cell);
                    return cell;
                }
        }
    }
}
