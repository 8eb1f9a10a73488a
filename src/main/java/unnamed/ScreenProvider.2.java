/*
 * Builds one of two objects on each get call, chosen by caseId, from fresh values pulled from its
 * two providers. Case 0 reads COVID search arguments and an appointment slots repository and
 * combines the category, patient type and filter flag into booking params. Any other caseId gets
 * the vision-test fragment and session service and asks the module for the third-step view model,
 * checking the result before returning it.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.visiontest.visiontestthirdstepinfo.di.VisionTestThirdStepInfoModule;
import ru.syrivel.lk.visiontest.visiontestthirdstepinfo.view.VisionTestThirdStepInfoFragment;

public final class ScreenProvider implements Provider {
   public final int caseId;
   public final Object source;
   public final Provider3 firstProvider;
   public final Provider3 secondProvider;

   @Override
   public final Object get() {
      switch(this.caseId) {
         case 0: {
            // The arguments must carry a non-null patient, since patientType is read through it.
            CommonSearchCovidServiceArguments arguments = (CommonSearchCovidServiceArguments)this.firstProvider.get();
            AppointmentSlotsRepository2 gateway = (AppointmentSlotsRepository2)this.secondProvider.get();
            boolean filtered = arguments.isFiltered();
            PatientType patientType = arguments.patient.patientType;
            AppointmentCategoryTypeModel categoryType = arguments.categoryType;
            return new AppointmentBookingParams(categoryType, patientType, gateway, filtered);
         }
         default: {
            VisionTestThirdStepInfoFragment fragment = (VisionTestThirdStepInfoFragment)this.firstProvider.get();
            SessionService sessionService = (SessionService)this.secondProvider.get();
            VisionTestThirdStepInfoViewModel viewModel = VisionTestThirdStepInfoModule.provideViewModel(fragment, sessionService);
            AppointmentHelpers.checkProvidesNonNull(viewModel);
            return viewModel;
         }
      }
   }

   /**
    * caseId comes last in the parameter list but is stored first; callers must pass 0 for booking
    * params and any other value for the view model.
    */
   public ScreenProvider(Object source, Provider3 firstProvider, Provider3 secondProvider, int caseId) {
      this.caseId = caseId;
      this.source = source;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }
}
