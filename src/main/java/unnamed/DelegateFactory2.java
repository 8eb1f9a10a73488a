/*
 * Builds one of four dependency objects chosen by kind, acting as a provider whose get constructs
 * a new instance on every call. Each branch casts payload to a module type and pulls one value
 * from firstProvider, then one from secondProvider. It null-checks both values and passes them to
 * a constructor. Kind 0 gives a BookingModeFetcher, 1 an AppointmentCategoryParams, 2 a
 * ConfigRepositoryImpl, and any other value a DownloadFileFragmentDelegate.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.data.common.api.service.ConfigApiService;
import ru.syrivel.lk.data.mode.api.services.BookingModeApiService;
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate;
import ru.syrivel.lk.summary.attachment.list.view.SummaryAttachmentListFragment;

public final class DelegateFactory2 implements Provider2 {
    /**
     * Selects the branch in get; every value other than 0, 1 and 2 falls through to the download
     * delegate branch.
     */
    public final int kind;
    public final Object payload;
    /**
     * Always read before secondProvider in get, so its value is obtained first in every branch.
     */
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public DelegateFactory2(Object obj, Provider3 provider3, Provider3 provider32, int i) {
        this.kind = i;
        this.payload = obj;
        this.firstProvider = provider3;
        this.secondProvider = provider32;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Provider3 provider3 = this.secondProvider;
        Provider3 provider32 = this.firstProvider;
        final Object obj3 = this.payload;
        // The casts in each branch must match what kind implies, otherwise get throws
        // ClassCastException.
        switch (i) {
            case 0:
                final SinkFactory sinkFactory = (SinkFactory) obj3;
                Object obj4 = provider32.get();
                Object obj5 = provider3.get();
                // Calling getClass on the payload throws NullPointerException if it is null; its
                // result is otherwise unused.
                sinkFactory.getClass();
                NullChecks.checkNotNullParameter("apiService", (BookingModeApiService) obj4);
                NullChecks.checkNotNullParameter("mapper", (BookingModeMapper) obj5);
                return new BookingModeFetcher((BookingModeApiService) obj4, (BookingModeMapper) obj5);
            case 1:
                ViewHelpers2 viewHelpers2 = (ViewHelpers2) obj3;
                Object obj6 = provider32.get();
                ChooseDoctorArguments chooseDoctorArguments = (ChooseDoctorArguments) obj6;
                Object obj7 = provider3.get();
                viewHelpers2.getClass();
                NullChecks.checkNotNullParameter("arguments", chooseDoctorArguments);
                NullChecks.checkNotNullParameter("gateway", (AppointmentsLoader) obj7);
                // Only the mode taken from the arguments is kept, not the arguments object itself.
                return new AppointmentCategoryParams(chooseDoctorArguments.getMode(), (AppointmentsLoader) obj7);
            case 2:
                CoreUtils coreUtils = (CoreUtils) obj3;
                Object obj8 = provider32.get();
                Object obj9 = provider3.get();
                coreUtils.getClass();
                NullChecks.checkNotNullParameter("apiService", (ConfigApiService) obj8);
                NullChecks.checkNotNullParameter("instructionMapper", (TelemedInstructionsConverter) obj9);
                return new ConfigRepositoryImpl((ConfigApiService) obj8, (TelemedInstructionsConverter) obj9);
            default:
                AnxietyTestDataModule anxietyTestDataModule = (AnxietyTestDataModule) obj3;
                Object obj10 = provider32.get();
                SummaryAttachmentListFragment summaryAttachmentListFragment = (SummaryAttachmentListFragment) obj10;
                Object obj11 = provider3.get();
                anxietyTestDataModule.getClass();
                NullChecks.checkNotNullParameter("fragment", summaryAttachmentListFragment);
                NullChecks.checkNotNullParameter("downloadFileDelegate", (DownloadDelegate) obj11);
                return new DownloadFileFragmentDelegate<>(summaryAttachmentListFragment, (DownloadDelegate) obj11);
        }
    }
}
