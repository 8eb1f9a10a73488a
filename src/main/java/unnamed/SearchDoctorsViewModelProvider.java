/*
 * Builds the doctor-search state for the appointment flow. On each get() it pulls fresh values
 * from its five providers and null-checks them. It then constructs a CategoryState from the paged
 * delegate, the two search use cases, the cells builder and the category taken from the arguments'
 * search params. The module itself supplies nothing except a null check.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;

public final class SearchDoctorsViewModelProvider implements Provider2 {
  public final SurveySentResultMapper module;

  public final Provider3<ChooseDoctorArguments> argumentsProvider;

  public final Provider3<RecommendationsPresenter> pagedDelegateProvider;

  public final Provider3<DoctorSearchCellsBuilder> cellsBuilderProvider;

  public final Provider3<AppointmentCategoryParams> searchCosmetologyTypesProvider;

  public final Provider3<CategoryTypeState> searchDoctorsProvider;

  public SearchDoctorsViewModelProvider(SurveySentResultMapper module,
      Provider3<ChooseDoctorArguments> argumentsProvider,
      Provider3<RecommendationsPresenter> pagedDelegateProvider,
      Provider3<DoctorSearchCellsBuilder> cellsBuilderProvider,
      Provider3<AppointmentCategoryParams> searchCosmetologyTypesProvider,
      Provider3<CategoryTypeState> searchDoctorsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
    this.pagedDelegateProvider = pagedDelegateProvider;
    this.cellsBuilderProvider = cellsBuilderProvider;
    this.searchCosmetologyTypesProvider = searchCosmetologyTypesProvider;
    this.searchDoctorsProvider = searchDoctorsProvider;
  }

  @Override
  public final Object get() {
    // All five providers are resolved before any check runs, so a null from a later provider is
    // only detected after the earlier ones have already been called.
    ChooseDoctorArguments args = argumentsProvider.get();
    RecommendationsPresenter pagedDelegate = pagedDelegateProvider.get();
    DoctorSearchCellsBuilder cellsBuilder = cellsBuilderProvider.get();
    AppointmentCategoryParams searchForCosmetologyTypesUseCase = searchCosmetologyTypesProvider.get();
    CategoryTypeState searchForDoctorsUseCase = searchDoctorsProvider.get();
    // Calling getClass() on module throws NullPointerException if it is null; its result is
    // unused.
    module.getClass();
    // args is checked here, before its searchParams field is dereferenced in the constructor call
    // below.
    NullChecks.checkParameter("args", args);
    NullChecks.checkParameter("pagedDelegate", pagedDelegate);
    NullChecks.checkParameter("cellsBuilder", cellsBuilder);
    NullChecks.checkParameter("searchForCosmetologyTypesUseCase", searchForCosmetologyTypesUseCase);
    NullChecks.checkParameter("searchForDoctorsUseCase", searchForDoctorsUseCase);
    // Of the arguments, only searchParams.category is passed on; a null searchParams would throw
    // at this point.
    return new CategoryState(pagedDelegate, searchForCosmetologyTypesUseCase, searchForDoctorsUseCase,
        cellsBuilder, args.searchParams.category);
  }
}
