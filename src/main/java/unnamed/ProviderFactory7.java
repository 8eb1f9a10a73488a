/*
 * Serves nine different dependency bindings from one provider class, choosing the binding by the
 * index given at construction. Each branch casts the owner to a module type, fetches one
 * dependency from the wrapped provider, dereferences the module, runs a named null check on the
 * dependency and then builds or resolves the result. Most branches construct a new object around
 * the dependency; one creates an API service through the retrofit object and one reads fragment
 * arguments.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.auth.password.temp.di.TempPasswordChangeModule;
import ru.syrivel.lk.data.eco.api.services.EcoApiService;
import ru.syrivel.lk.glide.GlideUrlBuilder;
import ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.di.LifestyleTestHealthScaleModule;
import ru.syrivel.lk.payments.list.arguments.PaymentsListArguments;
import ru.syrivel.lk.payments.list.di.PaymentsListModule$provideArguments$$inlined$getNullableArgs$1;
import ru.syrivel.lk.payments.list.view.PaymentsListFragment;
import ru.syrivel.lk.vaccinations.search.di.VaccinationsSearchModule;

public final class ProviderFactory7 implements Provider2 {
    /**
     * Selects the branch in get; 0 to 7 have their own cases and any other value, negative
     * included, falls to the vaccinations search binding.
     */
    public final int caseIndex;
    /**
     * Module object for the chosen branch; its runtime type must match the cast in that branch or
     * get throws ClassCastException.
     */
    public final Object owner;
    /**
     * Supplies the single dependency each branch needs; its result is cast to the type that branch
     * expects.
     */
    public final Provider3 dependencyProvider;

    public ProviderFactory7(Object obj, Provider3 provider3, int i) {
        this.caseIndex = i;
        this.owner = obj;
        this.dependencyProvider = provider3;
    }

    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        Provider3 provider3 = this.dependencyProvider;
        Object owner = this.owner;
        switch (caseIndex) {
            case 0:
                ViewExtensionsKt v = (ViewExtensionsKt) owner;
                DistanceFormatter formatter = (DistanceFormatter) provider3.get();
                // getClass here only forces a NullPointerException when the module is null; the
                // same pattern repeats in every branch.
                v.getClass();
                NullChecks.checkNotNullParameter("distanceFormatter", formatter);
                return new ClinicCellsBuilder(formatter);
            case 1:
                TempPasswordChangeModule module = (TempPasswordChangeModule) owner;
                PasswordGateway passwordGateway = (PasswordGateway) provider3.get();
                module.getClass();
                NullChecks.checkNotNullParameter("passwordGateway", passwordGateway);
                return new PasswordValidator(passwordGateway);
            case 2:
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) owner;
                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) provider3.get();
                progressDialogHelper.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", serviceProxyFactory);
                return new ErrorMessageConverter(serviceProxyFactory);
            case 3:
                FormatHelper formatHelper = (FormatHelper) owner;
                GlideUrlBuilder glideUrlBuilder = (GlideUrlBuilder) provider3.get();
                formatHelper.getClass();
                NullChecks.checkNotNullParameter("glideUrlBuilder", glideUrlBuilder);
                return new BannerHolder(glideUrlBuilder);
            case 4:
                RetrofitHolder retrofitHolder = (RetrofitHolder) owner;
                ServiceProxyFactory serviceProxyFactory2 = (ServiceProxyFactory) provider3.get();
                retrofitHolder.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", serviceProxyFactory2);
                return new AppointmentType2(serviceProxyFactory2);
            case 5:
                ViewReflector viewReflector = (ViewReflector) owner;
                RetrofitClient retrofit = (RetrofitClient) provider3.get();
                viewReflector.getClass();
                NullChecks.checkNotNullParameter("retrofit", retrofit);
                // Builds the API service through the retrofit object's create method instead of a
                // constructor, then checks the result before returning it.
                EcoApiService service = retrofit.create(EcoApiService.class);
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;
            case 6:
                LifestyleTestHealthScaleModule lifestyleTestHealthScaleModule = (LifestyleTestHealthScaleModule) owner;
                PagedLoader pagedLoader = (PagedLoader) provider3.get();
                lifestyleTestHealthScaleModule.getClass();
                NullChecks.checkNotNullParameter("testsGateway", pagedLoader);
                return new SendLifestyleTestAnswersUseCase(pagedLoader);
            case 7:
                CommonHelpers commonHelpers = (CommonHelpers) owner;
                PaymentsListFragment paymentsListFragment = (PaymentsListFragment) provider3.get();
                commonHelpers.getClass();
                NullChecks.checkNotNullParameter("fragment", paymentsListFragment);
                // The lazy wrapper uses LazyThreadSafetyMode.NONE and is read at once with
                // getValue, so the arguments are computed immediately on the calling thread.
                return (PaymentsListArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new PaymentsListModule$provideArguments$$inlined$getNullableArgs$1(paymentsListFragment, paymentsListFragment)).getValue();
            // The default branch also catches any mistaken index, so an out-of-range value yields
            // a vaccinations result instead of an error.
            default:
                VaccinationsSearchModule vaccinationsSearchModule = (VaccinationsSearchModule) owner;
                VaccinationsRepository vaccinationsRepository = (VaccinationsRepository) provider3.get();
                vaccinationsSearchModule.getClass();
                NullChecks.checkNotNullParameter("gateway", vaccinationsRepository);
                return new ProfileHolder2(vaccinationsRepository);
        }
    }
}
