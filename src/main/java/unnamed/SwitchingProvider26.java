/*
 * A single provider class that builds one of ten dependencies, chosen by the id given at
 * construction. Each branch casts the stored module to the type it expects, takes one input from
 * the stored provider and null-checks the module and that input. It then wraps the input in a new
 * object, returns it unchanged, derives an API service from it, or reads fragment arguments from
 * it. Every get call repeats this work; nothing is cached.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.appointments.make.services.cosmetology.search.di.CosmetologyTypesSearchModule$provideDoctorsArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.services.cosmetology.search.view.CosmetologyTypesSearchFragment;
import ru.syrivel.lk.auth.accounts.di.TestAccountsModule;
import ru.syrivel.lk.auth.support.di.SupportLoginModule;
import ru.syrivel.lk.data.dashboard.api.services.DashboardReferralApiService;
import ru.syrivel.lk.data.payments.api.services.MakePaymentApiService;
import ru.syrivel.lk.firebase.remote.RemoteConfigHandler;
import ru.syrivel.lk.map.argument.DepartmentsFullScreenMapArguments;
import ru.syrivel.lk.map.di.DepartmentsFullScreenMapModule;
import ru.syrivel.lk.map.di.DepartmentsFullScreenMapModule$provideDepartmentArgs$$inlined$getArgs$1;
import ru.syrivel.lk.map.view.DepartmentsFullScreenMapFragment;

public final class SwitchingProvider26 implements rkXoThSWNz9VS {
    public final int id;
    /**
     * Typed as Object because each id expects a different module class; a module that does not
     * match the id fails with ClassCastException in get.
     */
    public final Object module;
    /**
     * Supplies the single input each branch needs; each branch casts the result to the type it
     * expects.
     */
    public final Provider3 provider;

    public SwitchingProvider26(Object module, Provider3 provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    // The id selects which dependency this provider builds from its module.
    @Override
    public final Object get() {
        // Ids 0 through 8 have their own branches; any other id, negative ones included, falls to
        // the default branch.
        switch (this.id) {
            case 0: {
                CosmetologyTypesSearchModule cosmetologyTypesSearchModule = (CosmetologyTypesSearchModule)this.module;
                CosmetologyTypesSearchFragment cosmetologyTypesSearchFragment = (CosmetologyTypesSearchFragment)this.provider.get();
                // getClass here only forces a NullPointerException when the module is null. The
                // same idiom appears in every branch except id 4, where the module is passed to
                // fetchTyped instead.
                cosmetologyTypesSearchModule.getClass();
                Intrinsics.checkNotNullParameter(cosmetologyTypesSearchFragment, "fragment");
                // The lazy wrapper is read at once and not kept, so the arguments are read from
                // the fragment again on every get call.
                ChooseDoctorArguments chooseDoctorArguments = (ChooseDoctorArguments)LazyKt.lazy(LazyThreadSafetyMode.NONE, new CosmetologyTypesSearchModule$provideDoctorsArgs$$inlined$getArgs$1(cosmetologyTypesSearchFragment, cosmetologyTypesSearchFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(chooseDoctorArguments);
                return chooseDoctorArguments;
            }
            case 1: {
                TestAccountsModule testAccountsModule = (TestAccountsModule)this.module;
                ItemsGateway itemsGateway = (ItemsGateway)this.provider.get();
                testAccountsModule.getClass();
                Intrinsics.checkNotNullParameter(itemsGateway, "gateway");
                return new GetAccountsUseCase(itemsGateway);
            }
            case 2: {
                SupportLoginModule supportLoginModule = (SupportLoginModule)this.module;
                LoyaltyService loyaltyService = (LoyaltyService)this.provider.get();
                supportLoginModule.getClass();
                Intrinsics.checkNotNullParameter(loyaltyService, "supportLoginGateway");
                return new UseCaseHolder(loyaltyService);
            }
            case 3: {
                FormatHelper formatHelper = (FormatHelper)this.module;
                RemoteConfigHandler remoteConfigHandler = (RemoteConfigHandler)this.provider.get();
                formatHelper.getClass();
                Intrinsics.checkNotNullParameter(remoteConfigHandler, "remoteConfigHandler");
                // The handler is returned unchanged; the only work done is the null checks on the
                // module and the handler.
                return remoteConfigHandler;
            }
            case 4: {
                NetworkModule networkModule = (NetworkModule)this.module;
                ZwBUB4nXjFaBunbGwu retrofit = (ZwBUB4nXjFaBunbGwu)this.provider.get();
                // Unlike the other branches, the module goes to EhrIdFilter.fetchTyped together
                // with the name retrofit and MakePaymentApiService.class as the type to return.
                MakePaymentApiService makePaymentApiService = (MakePaymentApiService)EhrIdFilter.fetchTyped(networkModule, "retrofit", retrofit, MakePaymentApiService.class);
                AppointmentHelpers.checkProvidesNonNull(makePaymentApiService);
                return makePaymentApiService;
            }
            case 5: {
                AnxietyTestDataModule anxietyTestDataModule = (AnxietyTestDataModule)this.module;
                ZwBUB4nXjFaBunbGwu retrofit = (ZwBUB4nXjFaBunbGwu)this.provider.get();
                anxietyTestDataModule.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // X3Yl47W6qeLqh receives DashboardReferralApiService.class, and its result is
                // assigned without a cast, so the call returns that type.
                DashboardReferralApiService dashboardReferralApiService = retrofit.X3Yl47W6qeLqh(DashboardReferralApiService.class);
                AppointmentHelpers.checkProvidesNonNull(dashboardReferralApiService);
                return dashboardReferralApiService;
            }
            case 6: {
                AppHelpers2 appHelpers2 = (AppHelpers2)this.module;
                ExaminationsApi examinationsApi = (ExaminationsApi)this.provider.get();
                appHelpers2.getClass();
                Intrinsics.checkNotNullParameter(examinationsApi, "gateway");
                return new ExaminationsGateway(examinationsApi);
            }
            case 7: {
                DepartmentsFullScreenMapModule departmentsFullScreenMapModule = (DepartmentsFullScreenMapModule)this.module;
                DepartmentsFullScreenMapFragment departmentsFullScreenMapFragment = (DepartmentsFullScreenMapFragment)this.provider.get();
                departmentsFullScreenMapModule.getClass();
                Intrinsics.checkNotNullParameter(departmentsFullScreenMapFragment, "fragment");
                // Follows the same read-at-once lazy pattern as id 0, here yielding
                // DepartmentsFullScreenMapArguments from the map fragment.
                DepartmentsFullScreenMapArguments departmentsFullScreenMapArguments = (DepartmentsFullScreenMapArguments)LazyKt.lazy(LazyThreadSafetyMode.NONE, new DepartmentsFullScreenMapModule$provideDepartmentArgs$$inlined$getArgs$1(departmentsFullScreenMapFragment, departmentsFullScreenMapFragment)).getValue();
                AppointmentHelpers.checkProvidesNonNull(departmentsFullScreenMapArguments);
                return departmentsFullScreenMapArguments;
            }
            case 8: {
                SinkFactory sinkFactory = (SinkFactory)this.module;
                AppointmentScheduler appointmentScheduler = (AppointmentScheduler)this.provider.get();
                sinkFactory.getClass();
                Intrinsics.checkNotNullParameter(appointmentScheduler, "gateway");
                return new ItemHolder7(appointmentScheduler);
            }
            // Reached for id 9 and for any id outside 0 to 8; if the module is of another type,
            // the cast below throws ClassCastException.
            default: {
                BannerMapper bannerMapper = (BannerMapper)this.module;
                ReferralsListGateway referralsListGateway = (ReferralsListGateway)this.provider.get();
                bannerMapper.getClass();
                Intrinsics.checkNotNullParameter(referralsListGateway, "referralsListGateway");
                return new Holder(referralsListGateway);
            }
        }
    }
}
