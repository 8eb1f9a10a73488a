/*
 * Zero-argument action that opens the questionnaire dialog for the appointment shown by a
 * ConfirmedAppointmentCardFragment. invoke copies the fragment's AppointmentCardData into
 * QuestionnaireArgs with the BOOKING action type. It then looks up the questionnaire fragment by
 * tag in the card's child fragment manager and, if there is none, creates one. The dialog is shown
 * with the args bundled under a key, but only when it is a DialogFragment that has not been added.
 * Any throwable is rethrown unchanged.
 */
package ru.syrivel.lk.appointments.make.card.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireFillFragment;

import unnamed.ActionsHolder;
import unnamed.AppointmentCardData;
import unnamed.AppointmentId;
import unnamed.BundleBuilder;
import unnamed.DialogFragmentShower;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.Pair;
import unnamed.QuestionnaireArgs;
import unnamed.Unit;

public final class OpenQuestionnaireAction extends LambdaBase implements Function0 {
    public final ConfirmedAppointmentCardFragment fragment;

    public OpenQuestionnaireAction(ConfirmedAppointmentCardFragment confirmedAppointmentCardFragment) {
        super(0);
        this.fragment = confirmedAppointmentCardFragment;
    }

    @Override // unnamed.Function0
    public Object invoke() {
        try {
            ConfirmedAppointmentCardFragment confirmedAppointmentCardFragment = this.fragment;
            AppointmentCardData appointmentData = confirmedAppointmentCardFragment.getAppointmentData();
            String str = appointmentData.content.text;
            // A null content text becomes an empty string, so QuestionnaireArgs always gets a
            // non-null first value.
            if (str == null) {
                str = "";
            }
            ActionsHolder.ActionType actionType = ActionsHolder.ActionType.BOOKING;
            long j = appointmentData.timeMillis;
            AppointmentId appointmentId = new AppointmentId(appointmentData.id);
            String str2 = appointmentData.title;
            String str3 = appointmentData.subtitle;
            List<String> list = appointmentData.questions;
            String str4 = appointmentData.comment;
            Long l = appointmentData.price;
            // Argument order puts price before comment, which differs from the order the locals
            // were read.
            QuestionnaireArgs questionnaireArgs = new QuestionnaireArgs(str, actionType, j, appointmentId, str2, str3, list, l, str4);
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The tag is "AppointmentQuestionnaireFillFragment_TAG". The same tag is used for both
            // lookup and show, so a later invoke finds the instance this one added.
            String name_tag = Intrinsics.stringPlus("AppointmentQuestionnaireFillFragment", "_TAG");
            Fragment findFragmentByTag = childFragmentManager.findFragmentByTag(name_tag);
            if (findFragmentByTag == null) {
                // newInstance needs an accessible no-arg constructor and can throw checked
                // reflection exceptions, which the catch below passes on.
                findFragmentByTag = (Fragment) AppointmentQuestionnaireFillFragment.class.newInstance();
            }
            if (findFragmentByTag instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) findFragmentByTag;
                // Skipping an already added dialog stops a repeat invoke from showing a second
                // copy.
                if (!dialogFragment.isAdded()) {
                    Pair[] pairs = new Pair[1];
                    // The key is "AppointmentQuestionnaireFillFragment_ARG_KEY", under which the
                    // args are put in the bundle.
                    String argKey = Intrinsics.stringPlus("AppointmentQuestionnaireFillFragment", "_ARG_KEY");
                    pairs[0] = new Pair<>(argKey, questionnaireArgs);
                    DialogFragmentShower.show(dialogFragment, BundleBuilder.bundleOf(pairs), childFragmentManager, findFragmentByTag, name_tag);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; writing throw lets the compiler treat this branch as
            // ending the method.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the reflective instantiation unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable propagates without
        // being wrapped.
        throw (T) thrown;
    }
}
