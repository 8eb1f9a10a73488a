/*
 * Bottom-sheet dialog that shows a doctor rating's title and description and closes when its done
 * button is pressed. onCreateView inflates the layout first. onViewCreated then finds the views
 * through getView(), so it depends on that earlier step. The RatingDialogData is loaded from the
 * fragment's own arguments by RatingArgumentLoader on first read and reused after that.
 */
package ru.syrivel.lk.appointments.make.schedule.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.LazyThreadSafetyMode;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LambdaBase;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.RatingDialogData;
import kotlin.Unit;
import unnamed.ViewVisibility;

public final class ScheduleDoctorRatingDialogFragment extends AbsBottomSheetDialogFragment {

   /**
    * NONE mode runs the initializer without locking. The value is first read in onViewCreated, so
    * missing arguments surface there as IllegalArgumentException.
    */
   public final Lazy rating$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RatingArgumentLoader(this, this));

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      View root = this.getView();
      // If getView() returned null, this cast yields null and the setText below throws
      // NullPointerException.
      AppCompatTextView doctorRatingDialogTitle = (AppCompatTextView) (root == null ? null : root.findViewById(R.id.doctorRatingDialogTitle));
      doctorRatingDialogTitle.setText(((RatingDialogData) rating$delegate.getValue()).title);
      root = this.getView();
      // The variable is reused for the description view; this second read returns the cached lazy
      // value without reloading it.
      doctorRatingDialogTitle = (AppCompatTextView) (root == null ? null : root.findViewById(R.id.doctorRatingDialogDescription));
      doctorRatingDialogTitle.setText(((RatingDialogData) rating$delegate.getValue()).description);
      root = this.getView();
      View doneButton = null;
      if (root != null) {
         doneButton = root.findViewById(R.id.doneButton);
      }
      // Throws at once if the button is missing, rather than failing later.
      Intrinsics.checkNotNullExpressionValue(doneButton, "doneButton");

      // Closes the dialog when the done button is pressed.
      final class DoneClickAction extends LambdaBase implements Function0 {
         @Override
         public Object invoke() {
            // As an inner class, the action reaches the enclosing fragment and dismisses it.
            ScheduleDoctorRatingDialogFragment.this.dismiss();
            return Unit.INSTANCE;
         }

         public DoneClickAction() {
            super(0);
         }
      }
      ViewVisibility.setClickAction(doneButton, new DoneClickAction());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment machinery adds the returned view to the
      // container itself.
      return inflater.inflate(R.layout.dialog_schedule_doctor_rating_description, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Calls the empty cache hook below, so teardown does nothing beyond what the superclass
      // does.
      this.clearFindViewByIdCache();
   }

   // The Kotlin synthetic views' cache: this screen looks its views up each time, so there is nothing to clear.
   public void clearFindViewByIdCache() {
   }
}
