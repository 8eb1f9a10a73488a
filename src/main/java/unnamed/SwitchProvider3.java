/*
 * A switch-style provider that builds one of two objects, chosen by id. Id 0 builds a
 * MedicalInfoMapper2, and any other id builds a RecommendationsPresenter. The module and the four
 * providers carry different types in each branch. Each get() call pulls fresh values from all four
 * providers, checks them for null and passes them to a new instance, so nothing is cached between
 * calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchProvider3 implements Provider2 {
    public final int id;
    public final Provider3 fifthProvider;
    public final Provider3 fourthProvider;
    public final Object module;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    /**
     * The trailing int is the id. The caller must supply a module and providers whose types match
     * the branch that this id selects, because get() casts them and a mismatch throws
     * ClassCastException.
     */
    public SwitchProvider3(Object obj, Provider3 provider3, Provider2 provider2, Provider2 provider22, Provider3 provider32, int i) {
        this.id = i;
        this.module = obj;
        this.secondProvider = provider3;
        this.thirdProvider = provider2;
        this.fourthProvider = provider22;
        this.fifthProvider = provider32;
    }

    @Override
    public final Object get() {
        // Only 0 has its own case; every other value, negatives included, falls to the default
        // branch.
        switch (this.id) {
            case 0: {
                RetrofitHolder retrofitHolder = (RetrofitHolder) this.module;
                // The second through fifth providers feed the four MedicalInfoMapper2 constructor
                // arguments, in the same order.
                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) this.secondProvider.get();
                MedicalInfoMapper3 medicalInfoPropertyMapper = (MedicalInfoMapper3) this.thirdProvider.get();
                MedicalInfoViewMapper medicalInfoViewResponseMapper = (MedicalInfoViewMapper) this.fourthProvider.get();
                EmptyAppointmentStub medicalAttachmentMapper = (EmptyAppointmentStub) this.fifthProvider.get();
                // getClass() fails fast if the module is null; the holder itself adds nothing to
                // the result.
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter(serviceProxyFactory, "errorBodyConverter");
                Intrinsics.checkNotNullParameter(medicalInfoPropertyMapper, "medicalInfoPropertyMapper");
                Intrinsics.checkNotNullParameter(medicalInfoViewResponseMapper, "medicalInfoViewResponseMapper");
                Intrinsics.checkNotNullParameter(medicalAttachmentMapper, "medicalAttachmentMapper");
                // The named null checks come before construction, so a provider that returns null
                // fails with that argument's name.
                return new MedicalInfoMapper2(serviceProxyFactory, medicalInfoPropertyMapper, medicalInfoViewResponseMapper, medicalAttachmentMapper);
            }
            default: {
                AppHelpers2 appHelpers2 = (AppHelpers2) this.module;
                // In this branch the same four providers supply schedulers, zero-data,
                // error-message and idle-state factories, in that order.
                AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) this.secondProvider.get();
                NothingFoundZeroData nothingFoundZeroData = (NothingFoundZeroData) this.thirdProvider.get();
                ExceptionMessageMapper exceptionMessageMapper = (ExceptionMessageMapper) this.fourthProvider.get();
                ExaminationsIdleStateProvider examinationsIdleStateProvider = (ExaminationsIdleStateProvider) this.fifthProvider.get();
                // This is the same null-only use of the module as in case 0.
                appHelpers2.getClass();
                Intrinsics.checkNotNullParameter(appointmentSourceProvider, "schedulers");
                Intrinsics.checkNotNullParameter(nothingFoundZeroData, "zeroDataFactory");
                Intrinsics.checkNotNullParameter(exceptionMessageMapper, "errorMessageFactory");
                Intrinsics.checkNotNullParameter(examinationsIdleStateProvider, "idleStateFactory");
                return new RecommendationsPresenter(appointmentSourceProvider, nothingFoundZeroData, exceptionMessageMapper, examinationsIdleStateProvider);
            }
        }
    }
}
