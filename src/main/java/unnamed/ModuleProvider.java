/*
 * Builds either a download presenter or a lifestyle-test health questions view model, chosen by
 * the index fixed at construction. The index 0 branch resolves all three providers and passes
 * their values to the presenter constructor. Any other index resolves only the first provider,
 * which yields the fragment. It hands the second and third providers themselves to the module's
 * static factory, so those dependencies are fetched when the factory calls them and not by this
 * class.
 */
package unnamed;

import ru.syrivel.lk.common.medicalinfo.preview.di.MedicalAttachmentPreviewModule;
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.di.LifestyleTestCommonHealthQuestionsModule;
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.view.LifestyleTestCommonHealthQuestionsFragment;

public final class ModuleProvider implements DependencyFactory {
    /**
     * 0 selects the presenter, and every other value selects the view model branch.
     */
    public final int index;
    public final Object target;
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;
    public final DependencyProvider thirdProvider;

    public ModuleProvider(Object obj, DependencyProvider provider, DependencyProvider provider2, DependencyProvider provider3, int i) {
        this.index = i;
        this.target = obj;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        int i = this.index;
        // The locals run in reverse: provider is the third provider, provider2 the second and
        // provider3 the first.
        DependencyProvider provider = this.thirdProvider;
        DependencyProvider provider2 = this.secondProvider;
        DependencyProvider provider3 = this.firstProvider;
        Object obj = this.target;
        switch (i) {
            case 0:
                MedicalAttachmentPreviewModule medicalAttachmentPreviewModule = (MedicalAttachmentPreviewModule) obj;
                AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) provider3.get();
                DownloadFileUseCase downloadFileUseCase = (DownloadFileUseCase) provider2.get();
                DirectDownloadUseCase directDownloadUseCase = (DirectDownloadUseCase) provider.get();
                // getClass() throws NullPointerException for a null module, but only after all
                // three providers have already been read.
                medicalAttachmentPreviewModule.getClass();
                NullChecks.checkNotNullParameter("schedulers", appointmentSourceProvider);
                NullChecks.checkNotNullParameter("downloadFileByDownloadManagerUseCase", downloadFileUseCase);
                NullChecks.checkNotNullParameter("directDownloadFileUseCase", directDownloadUseCase);
                return new DownloadPresenter(appointmentSourceProvider, downloadFileUseCase, directDownloadUseCase);
            default:
                LifestyleTestCommonHealthQuestionsModule lifestyleTestCommonHealthQuestionsModule = (LifestyleTestCommonHealthQuestionsModule) obj;
                LifestyleTestCommonHealthQuestionsFragment lifestyleTestCommonHealthQuestionsFragment = (LifestyleTestCommonHealthQuestionsFragment) provider3.get();
                // The module instance is only null-checked here, because the factory method is
                // static.
                lifestyleTestCommonHealthQuestionsModule.getClass();
                HealthQuestionsViewModel provideLifestyleTestCommonHealthQuestionsViewModel = LifestyleTestCommonHealthQuestionsModule.provideLifestyleTestCommonHealthQuestionsViewModel(lifestyleTestCommonHealthQuestionsFragment, provider2, provider);
                AppointmentHelpers.checkProvidesNonNull(provideLifestyleTestCommonHealthQuestionsViewModel);
                return provideLifestyleTestCommonHealthQuestionsViewModel;
        }
    }
}
