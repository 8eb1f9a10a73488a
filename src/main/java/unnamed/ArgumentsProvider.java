/*
 * Builds one of four objects on demand, chosen by the index fixed at construction: an appointment
 * filter, an appointment gateway, an onboarding banners loader, or a download delegate for the
 * deposit details screen. Each get() call reads both dependency providers, casts the shared target
 * to the module type for that index, null-checks everything, and constructs a new instance. The
 * first provider supplies the input-side dependency, such as arguments, a converter or a fragment,
 * and the second supplies the service it works with.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments;
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate;
import ru.syrivel.lk.payments.deposit.details.di.DepositDetailsModule;
import ru.syrivel.lk.payments.deposit.details.view.DepositDetailsFragment;

public final class ArgumentsProvider implements DependencyFactory {
    /**
     * Selects the branch in get(). Values 0, 1 and 2 have their own cases, and every other value,
     * negatives included, falls through to the deposit details branch.
     */
    public final int index;
    /**
     * Module object for the chosen branch. Its type must match the index, or the cast in get()
     * throws ClassCastException.
     */
    public final Object target;
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;

    public ArgumentsProvider(Object obj, DependencyProvider provider, DependencyProvider provider2, int i) {
        this.index = i;
        this.target = obj;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        int i = this.index;
        // The local names are crossed: provider holds secondProvider and provider2 holds
        // firstProvider.
        DependencyProvider provider = this.secondProvider;
        DependencyProvider provider2 = this.firstProvider;
        Object obj = this.target;
        switch (i) {
            case 0:
                OptionalDecisionMapper optionalDecisionMapper = (OptionalDecisionMapper) obj;
                AppointmentTypeStepArguments appointmentTypeStepArguments = (AppointmentTypeStepArguments) provider2.get();
                AppointmentsLoader2 appointmentsLoader2 = (AppointmentsLoader2) provider.get();
                // getClass() throws NullPointerException if the target is null, and it runs only
                // after both providers have already been read.
                optionalDecisionMapper.getClass();
                NullChecks.checkNotNullParameter("arguments", appointmentTypeStepArguments);
                NullChecks.checkNotNullParameter("gateway", appointmentsLoader2);
                // The speciality and doctor id come from doctorData and the source id from
                // appointmentSource, so both nested objects must be non-null here.
                return new AppointmentFilter(appointmentTypeStepArguments.doctorData.doctorSpeciality, appointmentTypeStepArguments.appointmentSource.id, appointmentTypeStepArguments.doctorData.doctorId, appointmentTypeStepArguments.mode, appointmentsLoader2);
            case 1:
                ImageRequester imageRequester = (ImageRequester) obj;
                ChooseDoctorArguments chooseDoctorArguments = (ChooseDoctorArguments) provider2.get();
                AppointmentSlotsRepository2 appointmentSlotsRepository2 = (AppointmentSlotsRepository2) provider.get();
                imageRequester.getClass();
                NullChecks.checkNotNullParameter("arguments", chooseDoctorArguments);
                NullChecks.checkNotNullParameter("gateway", appointmentSlotsRepository2);
                return new AppointmentGateway(chooseDoctorArguments.mode, appointmentSlotsRepository2);
            case 2:
                ResourcesComponent resourcesComponent = (ResourcesComponent) obj;
                ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) provider2.get();
                EndpointController endpointController = (EndpointController) provider.get();
                resourcesComponent.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                NullChecks.checkNotNullParameter("imageUrlResolver", endpointController);
                return new OnboardingBannersLoader(errorBodyConverter, endpointController);
            default:
                DepositDetailsModule depositDetailsModule = (DepositDetailsModule) obj;
                DepositDetailsFragment depositDetailsFragment = (DepositDetailsFragment) provider2.get();
                DownloadDelegate downloadDelegate = (DownloadDelegate) provider.get();
                depositDetailsModule.getClass();
                NullChecks.checkNotNullParameter("fragment", depositDetailsFragment);
                NullChecks.checkNotNullParameter("downloadFileDelegate", downloadDelegate);
                return new DownloadFileFragmentDelegate<>(depositDetailsFragment, downloadDelegate);
        }
    }
}
