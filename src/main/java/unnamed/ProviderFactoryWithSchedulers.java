/*
 * Builds one of two objects, chosen by index: 0 builds a RecommendationsPresenter from four
 * fetched dependencies. Any other value asks TelemedEndModule for a view model. The telemedicine
 * branch resolves first, third and fourth but hands second over as a provider instead of calling
 * get on it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.telemed.end.di.TelemedEndModule;
import ru.syrivel.lk.telemed.end.view.TelemedEndFragment;

public final class ProviderFactoryWithSchedulers implements Provider2 {
    public final int index;

    public final Object source;

    public final Provider3 first;

    public final Provider3 second;

    public final Provider3 third;

    public final Provider3 fourth;

    /**
     * third and fourth arrive as Provider2 but are stored and read as Provider3 like the others.
     */
    public ProviderFactoryWithSchedulers(
            Object source, Provider3 first, Provider3 second, Provider2 third, Provider2 fourth, int index) {

        this.index = index;
        this.source = source;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    private Object get0() {
         BannerMapper bannerMapper = (BannerMapper)this.source;
         Provider3 provider2 = this.fourth;
         Provider3 provider22 = this.third;
         Provider3 provider3 = this.second;
         Provider3 provider32 = this.first;
        // Dependencies are fetched in the order first, second, third, fourth.
        AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider)provider32.get();
        NothingFoundZeroData nothingFoundZeroData = (NothingFoundZeroData)provider3.get();
        IdlePageStateFactory idlePageStateFactory = (IdlePageStateFactory)provider22.get();
        ExceptionMessageMapper exceptionMessageMapper = (ExceptionMessageMapper)provider2.get();

        bannerMapper.getClass();
        Intrinsics.checkNotNullParameter(appointmentSourceProvider, "schedulers");
        Intrinsics.checkNotNullParameter(nothingFoundZeroData, "zeroDataFactory");
        Intrinsics.checkNotNullParameter(idlePageStateFactory, "idleStateFactory");
        Intrinsics.checkNotNullParameter(exceptionMessageMapper, "errorMessageFactory");
        // The fourth value goes in third position and the third value last, so argument order
        // differs from fetch order.
        return new RecommendationsPresenter(appointmentSourceProvider, nothingFoundZeroData, exceptionMessageMapper, idlePageStateFactory);
    }

    private Object get1() {
         TelemedEndModule telemedEndModule = (TelemedEndModule)this.source;
         Provider3 provider2 = this.fourth;
         Provider3 provider22 = this.third;
         Provider3 provider3 = this.second;
         Provider3 provider32 = this.first;
        TelemedEndFragment fragment = (TelemedEndFragment) provider32.get();
        Dispatcher dispatcher = (Dispatcher) provider22.get();
        ModelHolder9 modelHolder9 = (ModelHolder9) provider2.get();

        telemedEndModule.getClass();
        // The second provider is passed unresolved, cast to Provider2, so a second that is not a
        // Provider2 throws ClassCastException here.
        ResumedConsultationsHolder provideTelemedEndViewModel =
                TelemedEndModule.provideTelemedEndViewModel(
                        fragment,
                        (Provider2) provider3,
                        dispatcher,
                        modelHolder9
                );

        // The module's result goes through AppointmentHelpers.checkProvidesNonNull before it is
        // returned.
        AppointmentHelpers.checkProvidesNonNull(provideTelemedEndViewModel);
        return provideTelemedEndViewModel;
    }

    @Override
    public final Object get() {
        int i = this.index;

        switch (i) {
            case 0:
                return get0();
            // Every index other than 0, negative ones included, takes the telemedicine branch.
            default:
                return get1();
        }
    }
}
