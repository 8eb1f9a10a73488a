/*
 * Builds the patient step's view state as a Single from a Params input. It resolves the title onto
 * the view model, then either publishes the adult and child types and loads patients from the
 * repository, or turns the same two types straight into cells. Either list is mapped through the
 * view model's view-state builder. apiAdapter must be a ChoosePatientViewModel and the input a
 * Params, or the casts throw ClassCastException.
 */
package ru.syrivel.lk.appointments.make.patients.model;

import java.util.ArrayList;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import unnamed.ChoosePatientViewModel;
import unnamed.CollectionHelpers;
import kotlin.jvm.internal.FunctionAdapter;
import unnamed.IterableHelpers;
import unnamed.NullChecks;
import unnamed.PatientTypeCell;
import unnamed.PatientTypeItem;
import unnamed.PatientsMapper;
import unnamed.RxSingle;
import unnamed.StringSource;

/**
 * Case 0 of ChoosePatientStepFunction.apply, moved here: ChoosePatientViewModel (and RxSingle, StringSource,
 * CollectionHelpers, PatientsMapper) are missing; nothing constructs it.
 */
public final class ChoosePatientParamsFunction implements io.reactivex.functions.Function {
  /**
   * The view model, kept as Object and cast on every apply.
   */
  public final Object apiAdapter;

  public ChoosePatientParamsFunction(Object obj) {
    this.apiAdapter = obj;
  }

  @Override
  public final Object apply(Object input) {
        ChoosePatientViewModel viewModel = (ChoosePatientViewModel) this.apiAdapter;
        ChoosePatientViewModel.Params params = (ChoosePatientViewModel.Params) input;
        StringSource titleSource = params.titleSource;
        String title = viewModel.stringResolver.resolve(titleSource);
        // A null resolved title fails here, before viewModel.title is set.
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
          // The relay gets the types only on this branch; otherwise the types themselves become
          // the emitted list.
          viewModel.patientTypes.accept(types);
          RxSingle patients = viewModel.patientsUseCase.repository.loadPatients();
          PatientsMapper patientsMapper = new PatientsMapper(0);
          source = new io.reactivex.internal.operators.single.SingleMap<>(patients, patientsMapper);
        } else {
          // The initial capacity is the size of types (2 here), or 10 if the helper cannot read a
          // size.
          ArrayList cells = new ArrayList<>(IterableHelpers.collectionSizeOrDefault(types, 10));
          for (PatientTypeItem item : (Iterable<PatientTypeItem>) types) {
            cells.add(new PatientTypeCell(item));
          }
          source = RxSingle.just(cells);
        }
        // The builder gets the load flag, the selection and the earlier view state; each value the
        // source emits is passed to it.
        ChoosePatientViewModel$buildViewStateData$1 buildViewStateData = new ChoosePatientViewModel$buildViewStateData$1(viewModel,
            shouldLoadPatients, params.selection, params.viewState);
        io.reactivex.functions.Function buildViewStateFunction =
            value -> ((kotlin.jvm.functions.Function1) buildViewStateData).invoke(value);
        // RxJava maps lazily, so nothing loads until the returned Single is subscribed.
        return new io.reactivex.internal.operators.single.SingleMap<>(source, buildViewStateFunction);
  }
}
