/*
 * Handles a doctor pick on the choose-doctor screen as a function object bound to a
 * ChooseDoctorFragment. invoke maps the fragment's filter arguments to speciality names. With two
 * or more, it shows a dialog that DialogFactory builds from the title, the doctor id and the whole
 * list. Otherwise it passes the only speciality, or an empty string, to selectDoctorSpeciality.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view;

import java.util.List;
import java.util.Objects;

import ru.avapeter.selfservice.R;

import unnamed.DialogFactory;
import unnamed.DialogLauncher;
import unnamed.Function1;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.ListUtils;
import unnamed.SelectionRequest;
import unnamed.Unit;

public final class ChooseDoctorSelectionHandler extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object p0) {
        SelectionRequest request = (SelectionRequest)p0;
        Intrinsics.checkNotNullParameter(request, "p0");
        ChooseDoctorFragment def = (ChooseDoctorFragment) receiver;
        int classInit = ChooseDoctorFragment.CLASS_INIT;
        // Fails with NullPointerException on a null receiver before getArgs is called.
        Objects.requireNonNull(def);

        List<String> specialities = request.specialityMapper.map(def.getArgs().params.filter);
        // A doctor with several specialities lets the user pick one first.
        if (specialities.size() >= 2) {
            long doctorId = request.doctorId;
            String title = def.getString(R.string.appointment_select_speciality);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.appointment_select_speciality)");

            // The speciality list is handed over as is; the selection finishes through the dialog,
            // not in this handler.
            DialogLauncher.show(def, DialogFactory.create(title, doctorId, specialities, null, 8));

        } else {
            long doctorId = request.doctorId;

            String speciality = ListUtils.getOrNull(specialities, 0);
            if (speciality == null) {
                // This default keeps selectDoctorSpeciality from receiving null when the list
                // yields no first entry.
                speciality = "";
            }

            def.selectDoctorSpeciality(doctorId, speciality);
        }

        return Unit.INSTANCE;
    }

    public ChooseDoctorSelectionHandler(Object receiver) {
        // Arity 1, the bound receiver, and the name and signature that the reference reports for
        // itself.
        super(1, receiver, ChooseDoctorFragment.class, "onDoctorSelected", "onDoctorSelected(Lru/syrivel/lk/domain/doctors/model/DoctorModel;)V", 0);
    }
}
