/*
 * Handles a doctor pick on the all-doctors screen as a function object bound to an
 * AllDoctorsFragment. invoke maps the fragment's filter arguments through the request's speciality
 * mapper. It then either opens a speciality dialog with one DoctorItem per speciality for the same
 * doctor id, or passes the single speciality straight to the fragment's selectDoctorSpeciality.
 * The constructor records arity 1, the bound receiver, and the name and signature the reference
 * reports.
 */
package ru.syrivel.lk.appointments.make.doctors.all.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.avapeter.selfservice.R;

import unnamed.Collections;
import unnamed.DialogLauncher;
import unnamed.DoctorItem;
import unnamed.Function1;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.ListUtils;
import unnamed.SelectionRequest;
import unnamed.SpecialityDialogData;
import unnamed.Unit;

public final class AllDoctorsSelectionHandler extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object p0) {
        SelectionRequest request = (SelectionRequest)p0;
        // Throws if the request is null, naming the parameter p0.
        Intrinsics.checkNotNullParameter(request, "p0");
        AllDoctorsFragment def = (AllDoctorsFragment) receiver;
        int classInit = AllDoctorsFragment.CLASS_INIT;
        Objects.requireNonNull(def);

        // The size of this list picks the branch: two or more open the dialog, while zero or one
        // select directly.
        List<String> specialities = request.specialityMapper.map(def.getArgs().params.filter);
        // A doctor with several specialities lets the user pick one first.
        if (specialities.size() >= 2) {
            long doctorId = request.doctorId;
            String title = def.getString(R.string.appointment_select_speciality);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.appointment_select_speciality)");
            // Initial capacity comes from sizeOrDefault on the speciality list, with 10 passed as
            // the fallback.
            List items = new ArrayList(Collections.sizeOrDefault(specialities, 10));
            Iterator it = specialities.iterator();

            while(it.hasNext()) {
                String specialityName = (String)it.next();
                // Every item carries the same doctor id and differs only in the speciality name.
                items.add(new DoctorItem(doctorId, specialityName, null));
            }

            // Nothing is selected here; the user's choice comes back later through the dialog.
            DialogLauncher.show(def, new SpecialityDialogData(title, items));

        } else {
            long doctorId = request.doctorId;

            String speciality = ListUtils.getOrNull(specialities, 0);
            if (speciality == null) {
                // A null from getOrNull becomes an empty string, so selectDoctorSpeciality never
                // receives null.
                speciality = "";
            }

            def.selectDoctorSpeciality(doctorId, speciality);
        }

        return Unit.INSTANCE;
    }

    public AllDoctorsSelectionHandler(Object receiver) {
        // Arity 1 matches invoke's single argument; the receiver passed here is what invoke casts
        // to AllDoctorsFragment.
        super(1, receiver, AllDoctorsFragment.class, "onDoctorSelected", "onDoctorSelected(Lru/syrivel/lk/domain/doctors/model/DoctorModel;)V", 0);
    }
}
