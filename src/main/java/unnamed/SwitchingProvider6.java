/*
 * Builds one of three objects on each get call, chosen by the caseIndex fixed at construction: 0
 * yields a MonthBuilder, 1 a DoctorSpecialitiesMapper, and any other value a
 * MedicalAttachmentImageDelegate. Each branch casts the owner to that case's module type and pulls
 * its two dependencies from the second and third providers, in that order. It checks both
 * dependencies before constructing. A new instance is built on every call; nothing is cached.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments;
import ru.syrivel.lk.common.medicalinfo.preview.di.MedicalAttachmentPreviewModule;
import ru.syrivel.lk.glide.GlideUrlBuilder;

public final class SwitchingProvider6 implements Provider2 {
    public final int caseIndex;
    /**
     * Holds the owning module object rather than a provider; an owner of the wrong type for
     * caseIndex makes get throw ClassCastException.
     */
    public final Object firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    public SwitchingProvider6(Object owner, Provider3 secondProvider, Provider3 thirdProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = owner;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        Provider3 secondDependency = this.secondProvider;
        Provider3 thirdDependency = this.thirdProvider;
        Object owner = this.firstProvider;
        // caseIndex selects which binding this provider creates
        switch (this.caseIndex) {
            case 0:
                AppointmentMappers appointmentMappers = (AppointmentMappers) owner;
                TimeChooseArguments args = (TimeChooseArguments) secondDependency.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) thirdDependency.get();
                // getClass only forces a NullPointerException when the owner is null; nothing else
                // on the owner is used.
                appointmentMappers.getClass();
                // Each provider result is checked for null, and a null one throws, naming that
                // parameter, before anything is built.
                Intrinsics.checkNotNullParameter(args, "args");
                Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateTimeFormatter");
                return new MonthBuilder(args.getScheduleDatesRangeData(), dateTimeFormatter);
            case 1:
                RetrofitHolder retrofitHolder = (RetrofitHolder) owner;
                ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory) secondDependency.get();
                TriggerValuesKt surveyTriggerResponseMapper = (TriggerValuesKt) thirdDependency.get();
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter(errorBodyConverter, "errorBodyConverter");
                Intrinsics.checkNotNullParameter(surveyTriggerResponseMapper, "surveyTriggerResponseMapper");
                return new DoctorSpecialitiesMapper(errorBodyConverter, surveyTriggerResponseMapper);
            default:
                MedicalAttachmentPreviewModule medicalAttachmentPreviewModule = (MedicalAttachmentPreviewModule) owner;
                ApiUrlBuilder buildFullApiUrlUseCase = (ApiUrlBuilder) secondDependency.get();
                GlideUrlBuilder glideUrlBuilder = (GlideUrlBuilder) thirdDependency.get();
                medicalAttachmentPreviewModule.getClass();
                Intrinsics.checkNotNullParameter(buildFullApiUrlUseCase, "buildFullApiUrlUseCase");
                Intrinsics.checkNotNullParameter(glideUrlBuilder, "glideUrlBuilder");
                return new MedicalAttachmentImageDelegate(buildFullApiUrlUseCase, glideUrlBuilder);
        }
    }
}
