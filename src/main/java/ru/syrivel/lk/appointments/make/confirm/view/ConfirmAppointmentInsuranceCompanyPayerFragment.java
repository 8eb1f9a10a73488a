/*
 * Shows a small dialog, not full screen and without a toolbar, that offers a neutral and a
 * positive button and reports the chosen one to its parent fragment. onAttach looks the parent up
 * and keeps it as payerListener. initViews then wires each button to call the matching listener
 * method and close the dialog. The layout comes from layoutId, which the constructor sets and
 * getLayoutRes hands to the base class.
 */
package ru.syrivel.lk.appointments.make.confirm.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.ViewClickExtensions;

public class ConfirmAppointmentInsuranceCompanyPayerFragment extends BaseDialogFragment {
   /**
    * Set once in the constructor and returned by getLayoutRes, so the base dialog shows the
    * insurance-payer layout.
    */
   public final int layoutId;
   /**
    * Holds the parent fragment if it implements PayerActionListener, else null. The click handlers
    * read this field when a click happens, not when the handler is set.
    */
   public ConfirmAppointmentInsuranceCompanyPayerFragment.PayerActionListener payerListener;

   @Override
   public int getLayoutRes() {
      return this.layoutId;
   }

   @Override
   public boolean isToolbarVisible() {
      return false;
   }

   @Override
   public boolean isFullScreen() {
      return false;
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      Fragment parentFragment = this.getParentFragment();
      // If the parent fragment doesn't implement PayerActionListener,
      // payerListener is null and both buttons only close the dialog.
      this.payerListener = parentFragment instanceof ConfirmAppointmentInsuranceCompanyPayerFragment.PayerActionListener ? (ConfirmAppointmentInsuranceCompanyPayerFragment.PayerActionListener)parentFragment : null;
   }

   @Override
   public void initViews(Bundle savedInstanceState) {
      // Switches on the base class's cancelable flag for this dialog before the buttons are wired.
      this.cancelable = true;
      View view = this.getDialogView();
      AppCompatButton neutralButton = (AppCompatButton)view.findViewById(R.id.insurancePayNeutralButton);
      Intrinsics.checkNotNullExpressionValue(neutralButton, "insurancePayNeutralButton");
      // The listener is notified before the dialog closes, so the parent gets the choice while the
      // dialog is still shown. With no listener the button only closes the dialog.
      ViewClickExtensions.setOnClickAction(neutralButton, new Function0() {
         @Override
         public Object invoke() {
            ConfirmAppointmentInsuranceCompanyPayerFragment.PayerActionListener listener = ConfirmAppointmentInsuranceCompanyPayerFragment.this.payerListener;
            if (listener != null) {
               listener.onNeutralClick();
            }

            ConfirmAppointmentInsuranceCompanyPayerFragment.this.closeDialog(false, false);
            return Unit.INSTANCE;
         }
      });
      AppCompatButton positiveButton = (AppCompatButton)view.findViewById(R.id.insurancePayPositiveButton);
      Intrinsics.checkNotNullExpressionValue(positiveButton, "insurancePayPositiveButton");
      // Same order as the neutral button, but reports onPositiveClick.
      ViewClickExtensions.setOnClickAction(positiveButton, new Function0() {
         @Override
         public Object invoke() {
            ConfirmAppointmentInsuranceCompanyPayerFragment.PayerActionListener listener = ConfirmAppointmentInsuranceCompanyPayerFragment.this.payerListener;
            if (listener != null) {
               listener.onPositiveClick();
            }

            ConfirmAppointmentInsuranceCompanyPayerFragment.this.closeDialog(false, false);
            return Unit.INSTANCE;
         }
      });
   }

   public ConfirmAppointmentInsuranceCompanyPayerFragment() {
      this.layoutId = R.layout.dialog_fragment_insurance_payer;
   }

   /**
    * Implemented by the parent fragment to learn which button was pressed. Each click calls one of
    * these methods once, just before closeDialog(false, false).
    */
   public interface PayerActionListener {
      void onNeutralClick();

      void onPositiveClick();
   }
}
