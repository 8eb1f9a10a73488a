/*
 * Builds one of three dependency objects on each get() call, chosen by the classId set at
 * construction. Each branch casts the stored module, pulls two dependencies from the two
 * providers, null-checks them and constructs the product. The products are category-mode
 * parameters, an EHR-id result pair or an attachment URL provider. The module itself is used only
 * for a null check through getClass.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.glide.GlideUrlBuilder;
import ru.syrivel.lk.summary.attachment.preview.di.SummaryAttachmentPreviewModule;

public final class ProvidingFactory implements ValueProvider {
    public final int classId;
    public final Object module;
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;

    public ProvidingFactory(Object module, DependencyProvider firstProvider, DependencyProvider secondProvider, int classId) {
        this.classId = classId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int i = classId;
        // The local names are swapped relative to the fields. In every branch the constructor's
        // firstProvider supplies the first dependency (arguments, request source or API URL
        // builder) and its secondProvider supplies the second.
        DependencyProvider firstProvider = this.secondProvider;
        DependencyProvider secondProvider = this.firstProvider;
        Object module = this.module;
        // Ids 0 and 1 select their own branches; any other id falls through to the attachment
        // preview case.
        switch (i) {
            case 0:
                ResultUnwrapper resultUnwrapper = (ResultUnwrapper) module;
                ChooseDoctorArguments chooseDoctorArguments = (ChooseDoctorArguments) secondProvider.get();
                AppointmentsLoader appointmentsLoader = (AppointmentsLoader) firstProvider.get();
                resultUnwrapper.getClass();
                NullChecks.checkNotNullParameter("arguments", chooseDoctorArguments);
                NullChecks.checkNotNullParameter("gateway", appointmentsLoader);
                // Only the mode field of the arguments is kept.
                return new CategoryModeParams(chooseDoctorArguments.mode, appointmentsLoader);
            case 1:
                FragmentNavUtils fragmentNavUtils = (FragmentNavUtils) module;
                TimedRequestSource timedRequestSource = (TimedRequestSource) secondProvider.get();
                SelectedEhrIdUseCase selectedEhrIdUseCase = (SelectedEhrIdUseCase) firstProvider.get();
                fragmentNavUtils.getClass();
                NullChecks.checkNotNullParameter("gateway", timedRequestSource);
                NullChecks.checkNotNullParameter("getSelectedEhrIdUseCase", selectedEhrIdUseCase);
                // The use case goes first here, which is the reverse of the order in which the
                // providers are read.
                return new ResultPair(selectedEhrIdUseCase, timedRequestSource);
            default:
                SummaryAttachmentPreviewModule summaryAttachmentPreviewModule = (SummaryAttachmentPreviewModule) module;
                ApiUrlBuilder apiUrlBuilder = (ApiUrlBuilder) secondProvider.get();
                GlideUrlBuilder glideUrlBuilder = (GlideUrlBuilder) firstProvider.get();
                summaryAttachmentPreviewModule.getClass();
                NullChecks.checkNotNullParameter("buildFullApiUrlUseCase", apiUrlBuilder);
                NullChecks.checkNotNullParameter("glideUrlBuilder", glideUrlBuilder);
                return new AttachmentUrlProvider(apiUrlBuilder, glideUrlBuilder);
        }
    }
}
