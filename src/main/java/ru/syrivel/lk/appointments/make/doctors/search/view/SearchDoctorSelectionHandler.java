/*
 * Handles a doctor pick on the doctor search screen as a function object bound to a
 * DoctorsSearchFragment. The filters come from getSearchArgs. Two or more specialities open the
 * DialogFactory speciality dialog. Otherwise the doctor id and the single speciality, or an empty
 * string, are wrapped in a DoctorSelectedEvent and passed to selectDoctor.
 */
package ru.syrivel.lk.appointments.make.doctors.search.view;

import java.util.List;
import java.util.Objects;

import ru.avapeter.selfservice.R;

import unnamed.DialogFactory;
import unnamed.DialogLauncher;
import unnamed.DoctorSelectedEvent;
import unnamed.Function1;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.ListUtils;
import unnamed.SelectionRequest;
import unnamed.Unit;

public final class SearchDoctorSelectionHandler extends FunctionReference implements Function1 {

   @Override
   public Object invoke(Object p0) {
      SelectionRequest request = (SelectionRequest)p0;
      Intrinsics.checkNotNullParameter(request, "p0");
      DoctorsSearchFragment def = (DoctorsSearchFragment) receiver;
      int classInit = DoctorsSearchFragment.CLASS_INIT;
      // Fails with NullPointerException on a null receiver before getSearchArgs is called.
      Objects.requireNonNull(def);
      List<String> specialities = request.specialityMapper.map(def.getSearchArgs().params.filter);
      // A doctor with several specialities lets the user pick one first.
      if (specialities.size() >= 2) {
         long doctorId = request.doctorId;
         String title = def.getString(R.string.appointment_select_speciality);
         Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.appointment_select_speciality)");
         // The whole speciality list goes to the dialog, and the pick completes there.
         DialogLauncher.show(def, DialogFactory.create(title, doctorId, specialities, null, 8));
      } else {
         long doctorId = request.doctorId;
         String speciality = ListUtils.getOrNull(specialities, 0);
         if (speciality == null) {
            speciality = "";
         }

         // The id and the speciality travel together in one event, and the speciality is never
         // null at this point.
         def.selectDoctor(new DoctorSelectedEvent(doctorId, speciality));
      }

      return Unit.INSTANCE;
   }

   public SearchDoctorSelectionHandler(Object receiver) {
      // Arity 1 and the bound receiver, which invoke casts back to DoctorsSearchFragment.
      super(1, receiver, DoctorsSearchFragment.class, "onDoctorSelected", "onDoctorSelected(Lru/syrivel/lk/domain/doctors/model/DoctorModel;)V", 0);
   }
}
