/*
 * Serves nine bindings from one provider class, picking one by classId each time get is called.
 * Each branch casts the stored module, and the value fetched from the single upstream provider, to
 * the types that binding expects. It then null-checks the fetched value and wraps it, returns it,
 * or uses it to build a service. Nothing is cached here, so every get call asks the upstream
 * provider again and builds a fresh result wherever the branch constructs one.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.data.cuprum.api.service.CuprumBannersApiService;
import ru.syrivel.lk.data.mode.api.services.BookingModeApiService;
import ru.syrivel.lk.decisions.search.di.DecisionsSearchModule;
import ru.syrivel.lk.pediatrics.growth.list.di.PediatricsGrowthListModule;
import ru.syrivel.lk.telemed.chat.di.ChatModule$provideChatArguments$$inlined$getArgs$1;
import ru.syrivel.lk.telemed.chat.view.ChatFragment;
import ru.syrivel.lk.telemed.chat.view.args.ChatArguments;
import ru.syrivel.lk.vaccinations.search.di.VaccinationsSearchModule;

public final class ModuleProviderSwitch implements Provider2 {
    public final int classId;
    public final Object module;
    public final Provider3 provider;

    /**
     * The module's runtime type must match the branch chosen by classId, otherwise the cast in get
     * throws ClassCastException.
     */
    public ModuleProviderSwitch(Object module, Provider3 provider, int classId) {
        this.classId = classId;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        Provider3 p = this.provider;
        Object m = this.module;

        switch (i) {
            case 0:
                SinkFactory sink = (SinkFactory) m;
                ServiceFactory retro = (ServiceFactory) p.get();
                // Calling getClass on the module throws NullPointerException when the module is
                // null; every branch uses the same pattern.
                sink.getClass();
                ParameterChecks.checkNotNullParameter("retrofit", retro);

                // Builds the BookingModeApiService implementation from the factory and passes the
                // result through checkProvidesNonNull before returning it; case 3 does the same
                // for CuprumBannersApiService.
                BookingModeApiService service = retro.create(BookingModeApiService.class);
                AppointmentHelpers.checkProvidesNonNull(service);
                return service;

            case 1:
                CoreUtils utils = (CoreUtils) m;
                SelectionState storage = (SelectionState) p.get();
                utils.getClass();
                ParameterChecks.checkNotNullParameter("storage", storage);
                return new SourceWrapper(storage);

            case 2:
                ColorSpaceUtils color = (ColorSpaceUtils) m;
                SettingsStore store = (SettingsStore) p.get();
                color.getClass();
                ParameterChecks.checkNotNullParameter("preferencesAdapter", store);
                return new PinCodeSettingsImpl(store);

            case 3:
                ProgressDialogHelper helper = (ProgressDialogHelper) m;
                ServiceFactory retroB = (ServiceFactory) p.get();
                helper.getClass();
                ParameterChecks.checkNotNullParameter("retrofit", retroB);

                CuprumBannersApiService banners = retroB.create(CuprumBannersApiService.class);
                AppointmentHelpers.checkProvidesNonNull(banners);
                return banners;

            case 4:
                DecisionsSearchModule ds = (DecisionsSearchModule) m;
                DateTimeFormatter fmt = (DateTimeFormatter) p.get();
                ds.getClass();
                ParameterChecks.checkNotNullParameter("dateTimeFormatter", fmt);
                return new DateFormatterWrapper(fmt);

            case 5:
                PediatricsGrowthListModule growth = (PediatricsGrowthListModule) m;
                DefaultZeroDataFactory factory = (DefaultZeroDataFactory) p.get();
                growth.getClass();
                ParameterChecks.checkNotNullParameter("defaultZeroDataFactory", factory);
                // The zero-data factory is returned as is, and the module is used only for its
                // null check.
                return factory;

            case 6:
                PinCodeView pin = (PinCodeView) m;
                SearchStateProvider gate = (SearchStateProvider) p.get();
                pin.getClass();
                ParameterChecks.checkNotNullParameter("pinCodeGateway", gate);
                return new ModelHolder5(gate);

            case 7:
                CollectionArrays col = (CollectionArrays) m;
                ChatFragment frag = (ChatFragment) p.get();
                col.getClass();
                ParameterChecks.checkNotNullParameter("fragment", frag);

                // The lazy uses LazyThreadSafetyMode.NONE and is read at once, so the chat
                // arguments are resolved from the fragment during this call, and every get makes a
                // new lazy.
                ChatArguments args = (ChatArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ChatModule$provideChatArguments$$inlined$getArgs$1(frag, frag)).getValue();
                AppointmentHelpers.checkProvidesNonNull(args);
                return args;

            // Any classId other than 0 to 7 lands here and expects a VaccinationsSearchModule.
            default:
                VaccinationsSearchModule vs = (VaccinationsSearchModule) m;
                DateTimeFormatter fmt2 = (DateTimeFormatter) p.get();
                vs.getClass();
                ParameterChecks.checkNotNullParameter("dateTimeFormatter", fmt2);
                return new DateFormatterHolder2(fmt2);
        }
    }
}
