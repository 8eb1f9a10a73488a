/*
 * Supplies one of three view models, chosen by classId. A value of 0 builds an
 * AttachmentPreviewViewModel directly, 1 asks AchievementsReferralsModule for its view model, and
 * any other value asks StoriesModule for an OperationCareViewModel. Each get() pulls a value from
 * all three dependency providers, and this class keeps no result. The module and the provider
 * values are cast to the types the chosen branch expects, so classId and the constructor arguments
 * must be set up together.
 */
package unnamed;

import ru.syrivel.lk.referrals.achievements.di.AchievementsReferralsModule;
import ru.syrivel.lk.referrals.achievements.view.AchievementsReferralsFragment;
import ru.syrivel.lk.referrals.achievements.view.args.AchievementsReferralsArguments;
import ru.syrivel.lk.stories.di.StoriesModule;
import ru.syrivel.lk.stories.view.StoriesFragment;

public final class ModuleInstanceProvider2 implements Provider2 {
    /**
     * Any value other than 0 or 1 selects the stories branch, so a wrong id does not fail here but
     * on the casts in that branch.
     */
    public final int classId;
    public final Object module;
    public final Provider3 firstDependency;
    public final Provider3 secondDependency;
    public final Provider3 thirdDependency;

    public ModuleInstanceProvider2(Object obj, Provider3 provider3, Provider3 provider32, Provider3 provider33, int i) {
        this.classId = i;
        this.module = obj;
        this.firstDependency = provider3;
        this.secondDependency = provider32;
        this.thirdDependency = provider33;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                FormatHelper formatHelper = (FormatHelper) this.module;
                AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) this.firstDependency.get();
                DownloadFileByDownloadManagerUseCase valueHolder2 = (DownloadFileByDownloadManagerUseCase) this.secondDependency.get();
                DirectDownloadFileUseCase itemHolder5 = (DirectDownloadFileUseCase) this.thirdDependency.get();
                // getClass() is called only so that a null module throws NullPointerException; the
                // module is otherwise unused and the view model is constructed directly.
                formatHelper.getClass();
                // Each dependency is checked non-null under a parameter name before construction;
                // the first provider's value is checked as "schedulers".
                Intrinsics.checkNotNullParameter("schedulers", appointmentSourceProvider);
                Intrinsics.checkNotNullParameter("downloadFileByDownloadManagerUseCase", valueHolder2);
                Intrinsics.checkNotNullParameter("directDownloadFileUseCase", itemHolder5);
                return new AttachmentPreviewViewModel(appointmentSourceProvider, valueHolder2, itemHolder5);
            case 1:
                AchievementsReferralsModule achievementsReferralsModule = (AchievementsReferralsModule) this.module;
                AchievementsReferralsArguments achievementsReferralsArguments = (AchievementsReferralsArguments) this.firstDependency.get();
                AchievementsReferralsFragment achievementsReferralsFragment = (AchievementsReferralsFragment) this.secondDependency.get();
                SessionService sessionService = (SessionService) this.thirdDependency.get();
                // As in case 0, the module is only null-checked; provideViewModel is static, and
                // its result goes through AppointmentHelpers.checkProvidesNonNull before it is
                // returned.
                achievementsReferralsModule.getClass();
                AchievementsReferralsQueue achievementsReferralsQueue = AchievementsReferralsModule.provideViewModel(achievementsReferralsArguments, achievementsReferralsFragment, sessionService);
                AppointmentHelpers.checkProvidesNonNull(achievementsReferralsQueue);
                return achievementsReferralsQueue;
            default:
                StoriesModule storiesModule = (StoriesModule) this.module;
                StoriesFragment storiesFragment = (StoriesFragment) this.firstDependency.get();
                DashboardBannerStore dashboardBannerStore = (DashboardBannerStore) this.secondDependency.get();
                EhrSelectionObserver ehrSelectionObserver = (EhrSelectionObserver) this.thirdDependency.get();
                storiesModule.getClass();
                OperationCareViewModel operationCareViewModel = StoriesModule.provideOperationCareViewModel(storiesFragment, dashboardBannerStore, ehrSelectionObserver);
                AppointmentHelpers.checkProvidesNonNull(operationCareViewModel);
                return operationCareViewModel;
        }
    }
}
