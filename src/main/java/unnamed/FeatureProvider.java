/*
 * Acts as one factory for four unrelated objects, chosen by providerId: each get call casts module
 * to the type its branch needs, pulls fresh values from argumentsProvider and dependencyProvider
 * in that order, null-checks them and builds a new object. The two providers hold different kinds
 * of values in each branch, so the id, module and providers must be supplied as a matching set; a
 * mismatch shows up only at get time as a ClassCastException.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments;
import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.glide.GlideUrlBuilder;
import ru.syrivel.lk.visiontest.visiontestresultsstep.di.VisionTestResultsStepModule;
import ru.syrivel.lk.visiontest.visiontestresultsstep.view.VisionTestResultsStepFragment;

public final class FeatureProvider implements Factory {
    public final Object module;
    public final Provider dependencyProvider;
    public final Provider argumentsProvider;
    public final int providerId;

    public FeatureProvider(Object module, Provider argumentsProvider, Provider dependencyProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.argumentsProvider = argumentsProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        EventTracker eventTracker;
        // In every branch the module.getClass() call throws NullPointerException on a null module,
        // after both providers have already been read.
        switch (providerId){
            case(0):
                BundleFactory bundleFactory = (BundleFactory)module;
                AppointmentTypeStepArguments args = (AppointmentTypeStepArguments)argumentsProvider.get();
                WishMessageHolder message = (WishMessageHolder)dependencyProvider.get();
                bundleFactory.getClass();
                NullChecks.checkNotNullParameter("args", args);
                NullChecks.checkNotNullParameter("ab", message);
                // Only the mode field of args is kept; the message is passed through unchanged.
                return new AppointmentTypeChecker(args.mode, message);
            case (1):
                ComponentHolder componentHolder = (ComponentHolder)module;
                // Here argumentsProvider supplies the gateway and dependencyProvider the
                // arguments, the reverse of what the field names suggest.
                AppointmentSlotsRepository2 repository2 = (AppointmentSlotsRepository2)argumentsProvider.get();
                CommonChooseCovidServiceArguments chooseArguments = (CommonChooseCovidServiceArguments)dependencyProvider.get();
                componentHolder.getClass();
                NullChecks.checkNotNullParameter("gateway", repository2);
                NullChecks.checkNotNullParameter("arguments", chooseArguments);
                // The enabled flag and patient type are read from chooseArguments and passed along
                // with its mode and the gateway.
                boolean enabled = chooseArguments.isEnabled();
                PatientType patientType = chooseArguments.patientData.type;
                return new AppointmentCategoryArgs(chooseArguments.mode, patientType, repository2, enabled);
            case(2):
                ListFactory listFactory = (ListFactory)module;
                GlideUrlBuilder builder = (GlideUrlBuilder)argumentsProvider.get();
                DoctorPhotoUrlResolver photoUrlResolver = (DoctorPhotoUrlResolver)dependencyProvider.get();
                listFactory.getClass();
                NullChecks.checkNotNullParameter("glideUrlBuilder", builder);
                NullChecks.checkNotNullParameter("doctorPhotoUrlResolver", photoUrlResolver);
                return new ImageCaptionPair(builder, photoUrlResolver);
            // Any id other than 0, 1 or 2, negatives included, falls here and delegates to the
            // static provideViewModel.
            default:
                VisionTestResultsStepModule resultsStepModule = (VisionTestResultsStepModule)module;
                VisionTestResultsStepFragment fragment = (VisionTestResultsStepFragment)argumentsProvider.get();
                eventTracker = (EventTracker) dependencyProvider.get();
                resultsStepModule.getClass();
                EventTrackerHolder eventTrackerHolder = VisionTestResultsStepModule.provideViewModel(fragment, eventTracker);
                ComponentRegistry.checkProvidesNonNull(eventTrackerHolder);
                return eventTrackerHolder;
        }
    }
}
