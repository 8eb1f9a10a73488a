package ru.syrivel.lk.appointments.make.patients.model;

import java.util.ArrayList;

import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;

import unnamed.AbstractResponseHandler;
import unnamed.ActivityService;
import unnamed.AgeBands;
import unnamed.AppointmentResponseMapper;
import unnamed.Binding;
import unnamed.ChoosePatientViewModel;
import unnamed.CollectionHelpers;
import kotlin.jvm.internal.FunctionAdapter;
import unnamed.FunctionDispatcher;
import unnamed.IsUserAuthorizedUseCase;
import unnamed.IterableHelpers;
import unnamed.LoadingState;
import unnamed.NullChecks;
import unnamed.PatientTypeCell;
import unnamed.PatientTypeItem;
import unnamed.PatientsMapper;
import unnamed.PaymentSettingsMapper;
import unnamed.PinCodeState;
import unnamed.RecommendationStateMapper;
import unnamed.RxFunction;
import unnamed.RxObservable;
import unnamed.RxSingle;
import unnamed.StringSource;

/**
 * Shared function object; {@link #classId} selects which of the bundled functions is applied
 * to the captured object.
 */
public final class ChoosePatientStepFunction implements RxFunction {
  public final int classId;
  public final Object apiAdapter;

  /**
   * The object must match the type the chosen classId casts it to, or apply fails with a
   * ClassCastException.
   */
  public ChoosePatientStepFunction(int i, Object obj) {
    this.classId = i;
    this.apiAdapter = obj;
  }

  @Override
  public final Object apply(Object input) {
    boolean result = true;
    AbstractResponseHandler responseHandler;
    switch (this.classId) {
      case 0: {
        ChoosePatientViewModel viewModel = (ChoosePatientViewModel) this.apiAdapter;
        ChoosePatientViewModel.Params params = (ChoosePatientViewModel.Params) input;
        StringSource titleSource = params.titleSource;
        String title = viewModel.stringResolver.resolve(titleSource);
        NullChecks.checkNotNull("<set-?>", title);
        viewModel.title = title;
        PatientType adult = PatientType.ADULT;
        PatientType child = PatientType.CHILD;
        Iterable types = CollectionHelpers.listOf(new PatientTypeItem[]{
            new PatientTypeItem(adult.getTitle(), adult),
            new PatientTypeItem(child.getTitle(), child)});
        boolean shouldLoadPatients = params.shouldLoadPatients;
        RxSingle source;
        if (shouldLoadPatients) {
          // Patient types are published only when patients are loaded; otherwise they become the
          // emitted cells themselves.
          viewModel.patientTypes.accept(types);
          RxSingle patients = viewModel.patientsUseCase.repository.loadPatients();
          PatientsMapper patientsMapper = new PatientsMapper(0);
          source = new io.reactivex.internal.operators.single.SingleMap<>(patients, patientsMapper);
        } else {
          // Capacity follows the size of the types list, 2 here, with 10 used only when the size
          // is unknown.
          ArrayList cells = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(types, 10));
          for (PatientTypeItem item : (Iterable<PatientTypeItem>) types) {
            cells.add(new PatientTypeCell(item));
          }
          source = RxSingle.just(cells);
        }
        // The builder gets the same flag, so it can tell whether the source emits mapped patients
        // or type cells.
        ChoosePatientViewModel$buildViewStateData$1 buildViewStateData = new ChoosePatientViewModel$buildViewStateData$1(viewModel,
            shouldLoadPatients, params.selection, params.viewState);
        FunctionAdapter buildViewStateFunction = new FunctionAdapter(1, buildViewStateData);
        return new io.reactivex.internal.operators.single.SingleMap<>(source, buildViewStateFunction);
      }
      case 1:
        responseHandler = (AppointmentResponseMapper) this.apiAdapter;
        break;
      case 2:
        responseHandler = (PaymentSettingsMapper) this.apiAdapter;
        break;
      case 3: {
        Binding binding = (Binding) this.apiAdapter;
        Boolean isCompleted = (Boolean) input;
        NullChecks.checkNotNull("this$0", binding);
        NullChecks.checkNotNull("isCompleted", isCompleted);
        binding.stateHolder.refresh();
        // The refresh runs whether the flag is true or false; the result always equals the
        // incoming flag.
        return !isCompleted.booleanValue() ? false : result;
      }
      case 4: {
        IsUserAuthorizedUseCase isUserAuthorizedUseCase = (IsUserAuthorizedUseCase) this.apiAdapter;
        PinCodeState pinCodeModel = (PinCodeState) input;
        NullChecks.checkNotNull("$isUserAuthorizedUseCase", isUserAuthorizedUseCase);
        NullChecks.checkNotNull("pinCodeModel", pinCodeModel);
        RxSingle authorized = isUserAuthorizedUseCase.execute();
        FunctionDispatcher dispatcher = new FunctionDispatcher(8, pinCodeModel);
        return new io.reactivex.internal.operators.single.SingleMap<>(authorized, dispatcher);
      }
      // Every classId other than 0 to 4 lands here, so the captured object must then be an
      // ActivityService and the input an EhrModel.
      default: {
        ActivityService service = (ActivityService) this.apiAdapter;
        EhrModel selectedEhr = (EhrModel) input;
        NullChecks.checkNotNull("this$0", service);
        NullChecks.checkNotNull("selectedEhr", selectedEhr);
        int yearsOld = selectedEhr.getYearsOld();
        int minAge = AgeBands.LOWER.first;
        RxObservable stateObservable;
        // The personal recommendation is only loaded for ages inside the configured range
        if (yearsOld > AgeBands.UPPER.last || minAge > yearsOld ? false : result) {
          long ehrId = selectedEhr.getEhrId_9oMRRPU();
          String recommendationType = LocalRecommendation.PERSONAL_RECOMMENDATION.toString();
          io.reactivex.internal.operators.single.SingleMap recommendation = service.recommendationRepository.loadLocalRecommendation(ehrId,
              recommendationType);
          RecommendationStateMapper stateMapper = new RecommendationStateMapper(2);
          stateObservable = new io.reactivex.internal.operators.single.SingleMap<>(recommendation, stateMapper).toObservable();
        } else {
          stateObservable = RxObservable.just(LoadingState.Empty.INSTANCE);
        }
        return stateObservable;
      }
    }
    // Cases 1 and 2 share this call, so their input must be a retrofit2.Response or the cast fails.
    return responseHandler.adaptResponse((retrofit2.Response) input);
  }
}
