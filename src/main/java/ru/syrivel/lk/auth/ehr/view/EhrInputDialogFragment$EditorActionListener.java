/*
 * Keyboard action listener for the code field that starts authorization on editor action id 6, but
 * only when the current input length is allowed.
 */
package ru.syrivel.lk.auth.ehr.view;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EhrInputDialogFragment$EditorActionListener implements TextView.OnEditorActionListener {
   public final EhrInputDialogFragment fragment;

   public EhrInputDialogFragment$EditorActionListener(int imeAction, EhrInputDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
      boolean handled;
      // Action 6 is reported as handled even when the input is invalid, so it is consumed without
      // sending a request; other ids are not handled.
      if (actionId == 6) {
         if (this.fragment.isInputValid()) {
            EhrInputDialogFragment.authorize(this.fragment);
         }
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
