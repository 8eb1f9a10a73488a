/*
 * Turns a click on a main diagnosis cell into work on the bound DecisionDetailFragment. invoke
 * reads the cell's diagnosis info, tracks a decision_diagnosis_open analytics event whose
 * diagnosis parameter is the diagnosis code, then shows the info message in a snackbar over the
 * fragment's content view. The method it names, handleDiagnosisButtonClick, is not called; the
 * body does the work inline.
 */
package ru.syrivel.lk.decisions.details.view;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionsHolder;
import unnamed.AnalyticsParams;
import unnamed.ConfirmController;
import unnamed.DiagnosisComponent;
import unnamed.DiagnosisInfo;
import unnamed.FunctionReference;
import unnamed.MainDiagnosisCell;
import unnamed.ReferralClickFunction;
import unnamed.SnackbarEvent;
import unnamed.SnackbarUtils;
import unnamed.Unit;

public final class DiagnosisButtonClickFunction extends FunctionReference implements ReferralClickFunction {
    public DiagnosisButtonClickFunction(Object decisionDetailFragment) {
        // Arity 1 and the descriptor taking MainDiagnosisCell describe handleDiagnosisButtonClick.
        super(1, decisionDetailFragment, DecisionDetailFragment.class, "handleDiagnosisButtonClick", "handleDiagnosisButtonClick(Lru/syrivel/lk/decisions/details/model/cells/MainDiagnosisCell;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        MainDiagnosisCell cell = (MainDiagnosisCell) argument;
        // A null cell throws here, before the receiver is touched.
        Intrinsics.checkNotNullParameter(cell, "p0");
        DecisionDetailFragment fragment = (DecisionDetailFragment) receiver;
        int classInit = DecisionDetailFragment.CLASS_INIT;
        // A null receiver throws NullPointerException before any event is tracked or message
        // shown.
        Objects.requireNonNull(fragment);
        DiagnosisInfo info = cell.info;
        String tooltip = info.message;
        String esiaCode = info.diagnosis;
        DiagnosisComponent component = fragment.getDiagnosisComponent();
        // A null diagnosis code throws before the event is built.
        Intrinsics.checkNotNullParameter(esiaCode, "diagnosis");
        ConfirmController controller = component.controller;
        ActionsHolder actionsHolder = ActionsHolder.INSTANCE;
        Intrinsics.checkNotNullParameter(esiaCode, "diagnosis");
        SnackbarEvent decisionDiagnosisOpen = new SnackbarEvent("decision_diagnosis_open", AnalyticsParams.of("diagnosis", esiaCode));
        controller.track(decisionDiagnosisOpen);
        // Runs only after tracking succeeds. The text shown is info.message, while the event
        // carries only info.diagnosis.
        SnackbarUtils.showMessage(fragment.getContentView(), tooltip, null, 2);
        return Unit.INSTANCE;
    }
}
