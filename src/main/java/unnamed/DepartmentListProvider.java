/*
 * Builds a new DepartmentListHolder on every get() call from an API service and two mappers, each
 * obtained from its own provider at that moment. The module is only touched by getClass(), and
 * every dependency is null-checked before construction, so a null from any provider throws instead
 * of reaching the holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.departments.api.services.DepartmentApiService;

public final class DepartmentListProvider implements Provider2 {
  public final CoreUtils module;

  public final Provider3<DepartmentApiService> departmentApiServiceProvider;

  public final Provider3<DepartmentListConverter> responseMapperProvider;

  public final Provider3<DepartmentResponseMapper> singleResponseMapperProvider;

  public DepartmentListProvider(
      CoreUtils module,
      Provider3<DepartmentApiService> departmentApiServiceProvider,
      Provider3<DepartmentListConverter> responseMapperProvider,
      Provider3<DepartmentResponseMapper> singleResponseMapperProvider) {
    this.module = module;
    this.departmentApiServiceProvider = departmentApiServiceProvider;
    this.responseMapperProvider = responseMapperProvider;
    this.singleResponseMapperProvider = singleResponseMapperProvider;
  }

  @Override
  public final Object get() {
    CoreUtils module = this.module;
    // All three providers are queried in this order before any check runs, so a failing provider
    // stops the build before later ones are asked.
    DepartmentApiService apiService = departmentApiServiceProvider.get();
    DepartmentListConverter responseMapper = responseMapperProvider.get();
    DepartmentResponseMapper singleResponseMapper = singleResponseMapperProvider.get();
    // getClass() throws NullPointerException if the module field is null, before any dependency is
    // checked.
    module.getClass();
    // Each dependency is passed to checkNotNullParameter under its parameter name before
    // construction.
    Intrinsics.checkNotNullParameter(apiService, "apiService");
    Intrinsics.checkNotNullParameter(responseMapper, "responseMapper");
    // The third dependency is reported under the name singleDepartmentResponseMapper, so a failure
    // message names that parameter.
    Intrinsics.checkNotNullParameter(singleResponseMapper, "singleDepartmentResponseMapper");
    return new DepartmentListHolder(apiService, responseMapper, singleResponseMapper);
  }
}
