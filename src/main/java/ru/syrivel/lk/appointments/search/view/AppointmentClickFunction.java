/*
 * Handles a tap on an appointment search result. It looks up the list item at the tapped position
 * through the bound AppointmentsSearchFragment's view model adapter. If that item is an
 * Appointment, it navigates to the appointment detail screen with the appointment id packed into
 * the navigation bundle. The position arrives as a boxed Number.
 */
package ru.syrivel.lk.appointments.search.view;

import androidx.navigation.NavController;

import ru.avapeter.selfservice.R;

import unnamed.ActionsHolder;
import unnamed.Appointment;
import unnamed.AppointmentDetailArguments;
import unnamed.AppointmentListItem;
import unnamed.BundleKt;
import unnamed.Function1;
import unnamed.FunctionReferenceImpl;
import unnamed.Intrinsics;
import unnamed.Pair;
import unnamed.Unit;

public final class AppointmentClickFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object positionArg) {
        int position = ((Number) positionArg).intValue();
        AppointmentsSearchFragment fragment = (AppointmentsSearchFragment) receiver;
        int requestCode = AppointmentsSearchFragment.REQUEST_CODE;
        AppointmentListItem item = fragment.getViewModel().adapter.getItem(position);
        // Any item that is not an Appointment becomes null here, so tapping it does nothing.
        Appointment appointment = item instanceof Appointment ? (Appointment) item : null;
        if (appointment != null) {
            AppointmentDetailArguments arguments = new AppointmentDetailArguments(appointment.getId(), ActionsHolder.actions.APPOINTMENT_SEARCH, null, null, 12);
            NavController navController = fragment.getNavController();
            int actionId = R.id.action_search_appointment_to_appointment_detail;
            // The detail arguments are stored under the key AppointmentDetailFragment_ARG_KEY,
            // built by concatenation.
            Pair[] pairArray = {new Pair<String, Object>(Intrinsics.stringPlus("AppointmentDetailFragment", "_ARG_KEY"), arguments)};
            navController.navigate(actionId, BundleKt.bundleOf(pairArray), null);
        }
        return Unit.INSTANCE;
    }

    public AppointmentClickFunction(Object receiver) {
        // The receiver is later cast to AppointmentsSearchFragment in invoke, so any other
        // receiver type fails with ClassCastException on the first tap.
        super(1, receiver, AppointmentsSearchFragment.class, "onAppointmentClick", "onAppointmentClick(I)V", 0);
    }
}
