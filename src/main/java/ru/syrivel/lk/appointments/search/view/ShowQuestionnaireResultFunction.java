/*
 * Shows the questionnaire result dialog on behalf of AppointmentsSearchFragment. invoke takes the
 * result arguments and looks in the fragment's child FragmentManager for a fragment under the
 * AppointmentQuestionnaireResultFragment_TAG tag. If there is none, it creates a new
 * AppointmentQuestionnaireResultFragment by reflection. It then passes the fragment, a bundle
 * holding the arguments, the manager and the tag to DialogFragmentShower. Any throwable raised
 * along the way, including checked ones from newInstance, is rethrown unchanged.
 */
package ru.syrivel.lk.appointments.search.view;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.syrivel.lk.appointments.survey.questionnaireResult.view.AppointmentQuestionnaireResultFragment;

import unnamed.AppointmentQuestionnaireResultArguments;
import unnamed.BundleKt;
import unnamed.DialogFragmentShower;
import unnamed.Function1;
import unnamed.FunctionReferenceImpl;
import unnamed.Intrinsics;
import unnamed.Pair;
import unnamed.Unit;

public final class ShowQuestionnaireResultFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object argument) {
        try {
            AppointmentQuestionnaireResultArguments args = (AppointmentQuestionnaireResultArguments) argument;
            // A null argument passes the cast above but is rejected here with an exception, before
            // any fragment lookup happens.
            Intrinsics.checkNotNullParameter(args, "p0");
            AppointmentsSearchFragment fragment = (AppointmentsSearchFragment) receiver;
            int requestCode = AppointmentsSearchFragment.REQUEST_CODE;
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            FragmentManager fragmentManager = childFragmentManager;
            Class fragmentClass = AppointmentQuestionnaireResultFragment.class;
            String fragmentTag = Intrinsics.stringPlus("AppointmentQuestionnaireResultFragment", "_TAG");
            // Looking up by tag first lets a repeated call reuse the fragment already registered
            // instead of creating a second instance.
            Fragment existingFragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (existingFragment == null) {
                existingFragment = (Fragment) fragmentClass.newInstance();
            }
            Fragment actualFragment = existingFragment;
            // The dialog is shown only for a DialogFragment whose sWwlUTkWIyAzFAFFa4qoVUZ2EAijU
            // returns false; in every other case the call returns without showing anything.
            if (actualFragment instanceof DialogFragment && !((DialogFragment) actualFragment).sWwlUTkWIyAzFAFFa4qoVUZ2EAijU()) {
                Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair<String, Object>(Intrinsics.stringPlus("AppointmentQuestionnaireResultFragment", "_ARG_KEY"), args)});
                DialogFragmentShower.show((DialogFragment) actualFragment, bundle, fragmentManager, actualFragment, fragmentTag);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only ends this path so the
            // method needs no return value here.
            throw sneakyThrow(thrown);
        }
    }

    public ShowQuestionnaireResultFunction(Object receiver) {
        super(1, receiver, AppointmentsSearchFragment.class, "showQuestionnaireResult", "showQuestionnaireResult(Lru/syrivel/lk/appointments/survey/questionnaireResult/arguments/AppointmentQuestionnaireResultArguments;)V", 0);
    }

    // Rethrows checked exceptions from newInstance() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
