/*
 * One provider class builds three different objects, chosen by switchingProviderId. Id 0 gives
 * CovidServiceListViewModel, 1 gives TempPasswordChangeRepository, and any other value gives
 * ReferralsListRepository. The four Provider3 slots carry different dependency types for each id.
 * Every get() pulls all four slots again, casts them, null-checks them and constructs a new
 * object.
 */
package unnamed;

import ru.syrivel.lk.data.auth.password.temp.api.services.TempPasswordChangeApiService;
import ru.syrivel.lk.data.referrals.list.api.service.ReferralsListApiService;

public final class ProviderSwitchFactory implements Provider {
  public final Provider3 fourthProvider;

  public final Provider3 thirdProvider;

  public final Provider3 secondProvider;

  public final Provider3 firstProvider;

  public final Object module;

  /**
   * Any value other than 0 or 1, negatives included, falls to the referrals case.
   */
  public final int switchingProviderId;

  /**
   * Each slot must supply the type that the chosen id casts it to, otherwise get() fails at the
   * cast.
   */
  public ProviderSwitchFactory(Object module, Provider3 firstProvider,
      Provider3 secondProvider, Provider3 thirdProvider, Provider3 fourthProvider,
      int switchingProviderId) {
    this.switchingProviderId = switchingProviderId;
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public Object get() {
    switch (switchingProviderId) {
      case 0: {
        // For id 0 the slots hold the use case, the zero-data factory, the cells builder and the
        // schedulers.
        AppointmentCategoryArgs getCovidServiceListUseCase = (AppointmentCategoryArgs) firstProvider.get();
        DoctorsZeroDataState zeroDataFactory = (DoctorsZeroDataState) secondProvider.get();
        CellsBuilder cellsBuilder = (CellsBuilder) thirdProvider.get();
        AppointmentSourceProvider schedulers = (AppointmentSourceProvider) fourthProvider.get();
        // All four providers have already been queried, so each get() has run before any null is
        // detected.
        Intrinsics.checkNotNullParameter("getCovidServiceListUseCase", getCovidServiceListUseCase);
        Intrinsics.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
        Intrinsics.checkNotNullParameter("cellsBuilder", cellsBuilder);
        Intrinsics.checkNotNullParameter("schedulers", schedulers);
        // The order is reversed for the outer slots: the schedulers (fourth slot) come first and
        // the use case (first slot) comes last.
        return new CovidServiceListViewModel(schedulers, zeroDataFactory, cellsBuilder, getCovidServiceListUseCase);
      }

      case 1: {
        TempPasswordChangeApiService apiService = (TempPasswordChangeApiService) firstProvider.get();
        ResponseMapper responseMapper = (ResponseMapper) secondProvider.get();
        ViewStateStore userAuthStorage = (ViewStateStore) thirdProvider.get();
        MutableIntValue authorizationsCountStorage = (MutableIntValue) fourthProvider.get();
        Intrinsics.checkNotNullParameter("apiService", apiService);
        Intrinsics.checkNotNullParameter("responseMapper", responseMapper);
        Intrinsics.checkNotNullParameter("userAuthStorage", userAuthStorage);
        Intrinsics.checkNotNullParameter("authorizationsCountStorage", authorizationsCountStorage);
        // This constructor takes its arguments in slot order, unlike the other two cases.
        return new TempPasswordChangeRepository(apiService, responseMapper, userAuthStorage, authorizationsCountStorage);
      }

      default: {
        // For the default id, slot one holds storage and slot four holds the selected-EHR storage.
        StateHandler referralsStorage = (StateHandler) firstProvider.get();
        ReferralsListApiService apiService = (ReferralsListApiService) secondProvider.get();
        ErrorResponseMapper2 referralsListResponseMapper = (ErrorResponseMapper2) thirdProvider.get();
        AppointmentSlot selectedEhrIdStorage = (AppointmentSlot) fourthProvider.get();
        Intrinsics.checkNotNullParameter("referralsStorage", referralsStorage);
        Intrinsics.checkNotNullParameter("apiService", apiService);
        Intrinsics.checkNotNullParameter("referralsListResponseMapper", referralsListResponseMapper);
        Intrinsics.checkNotNullParameter("selectedEhrIdStorage", selectedEhrIdStorage);
        // The arguments come from the fourth, second, third and first slots, in that order.
        return new ReferralsListRepository(selectedEhrIdStorage, apiService, referralsListResponseMapper, referralsStorage);
      }
    }
  }
}
