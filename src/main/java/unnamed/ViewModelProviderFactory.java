/*
 * Dagger-style provider that builds one of two objects, chosen by the int stored in
 * routeComparator. Variant 0 resolves five providers and assembles a ProviderOfSearchState from
 * the doctor arguments' patient data. Any other value asks TempPasswordChangeModule for a
 * TempPasswordChangeViewModel and checks that it is non-null. Each get call resolves its providers
 * again.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.auth.password.temp.di.TempPasswordChangeModule;
import ru.syrivel.lk.auth.password.temp.model.TempPasswordChangeViewModel;
import ru.syrivel.lk.auth.password.temp.view.TempPasswordChangeDialogFragment;

public final class ViewModelProviderFactory implements Factory {

    public final int routeComparator;
    public final Object routeMerger;
    public final Provider3 mutableKey;
    public final Provider3 rangeList;
    public final Provider3 routeFormatter;

    public final Provider3 medicalServiceUtils;
    public final Provider3 utils;

    /**
     * Parameters land in fields shifted by one: the int utils becomes routeComparator, the second
     * argument becomes mutableKey, the third rangeList, and so on, so the utils field holds the
     * sixth argument, medicalServiceUtils. For example, passing utils = 0 makes get take the
     * ProviderOfSearchState branch.
     */
    public ViewModelProviderFactory(final Object o, final Provider3 routeComparator, final Provider3 mutableKey, final Provider3 rangeList, final Provider3 routeFormatter, final Provider3 medicalServiceUtils, final int utils) {
        this.routeComparator = utils;
        this.routeMerger = o;
        this.mutableKey = routeComparator;
        this.rangeList = mutableKey;
        this.routeFormatter = rangeList;
        this.medicalServiceUtils = routeFormatter;
        this.utils = medicalServiceUtils;
    }

    @Override
    public Object get() {
        switch (this.routeComparator) {
            default: {
                final TempPasswordChangeModule tempPasswordChangeModule = (TempPasswordChangeModule) this.routeMerger;
                // Only rangeList is resolved here; the other four providers are passed unresolved
                // to the module method.
                final TempPasswordChangeDialogFragment tempPasswordChangeDialogFragment = (TempPasswordChangeDialogFragment) this.rangeList.get();
                // getClass serves as a null check, throwing NullPointerException if the module
                // object is null.
                tempPasswordChangeModule.getClass();
                final TempPasswordChangeViewModel provideChangePasswordViewModel = TempPasswordChangeModule.provideChangePasswordViewModel(this.mutableKey, tempPasswordChangeDialogFragment, this.routeFormatter, this.medicalServiceUtils, this.utils);
                AppointmentHelpers.checkProvidesNonNull(provideChangePasswordViewModel);
                return provideChangePasswordViewModel;
            }
            case 0: {
                // Every provider is resolved and cast here, and routeMerger is null-checked
                // through getClass before the result is built.
                final ChooseDoctorArguments chooseDoctorArguments = (ChooseDoctorArguments) this.mutableKey.get();
                final RecommendationsPresenter routeMerger = (RecommendationsPresenter) this.rangeList.get();
                final DiagnosticsSearchCellsBuilder createdProxy = (DiagnosticsSearchCellsBuilder) this.routeFormatter.get();
                final AppointmentCategoryParams authorizationUseCase = (AppointmentCategoryParams) this.medicalServiceUtils.get();
                final AppointmentGateway personalDataUseCase = (AppointmentGateway) this.utils.get();
                ((ViewHelpers2) this.routeMerger).getClass();
                return new ProviderOfSearchState(routeMerger, authorizationUseCase, personalDataUseCase, createdProxy, chooseDoctorArguments.patientData.firstEvent);
            }
        }
    }
}
