/*
 * Lazily supplies the dialog's arguments. It reads the parcelable stored under "_ARG_KEY" from the
 * owner fragment's argument bundle and returns it, and fails fast with an exception naming EhrArgs
 * when it is absent.
 */
package ru.syrivel.lk.auth.ehr.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import unnamed.EhrArgs;
import unnamed.FragmentArgs;
import unnamed.LambdaBase;
import unnamed.NullaryFunction;

public final class EhrInputDialogFragment$ArgsLoader extends LambdaBase implements NullaryFunction {
   public final Fragment $this_args;
   public final EhrInputDialogFragment this$0;

   @Override
   public Object invoke() {
      Bundle arguments = this.this$0.getArguments();
      // A missing bundle and a missing key both end as null here, so both reach the same exception
      // below.
      Parcelable parcelable = arguments != null ? FragmentArgs.getParcelable(this.$this_args, "_ARG_KEY", arguments) : null;
      if (parcelable == null) {
         StringBuilder message = (new StringBuilder()).append(EhrArgs.class.getName()).append(" not found in bundle");
         throw new IllegalArgumentException(message.toString());
      } else {
         return parcelable;
      }
   }

   /**
    * The dialog creates this loader with itself as both the fragment whose arguments are read and
    * the owner.
    */
   public EhrInputDialogFragment$ArgsLoader(Fragment fragment, EhrInputDialogFragment owner) {
      super(0);
      this.$this_args = fragment;
      this.this$0 = owner;
   }
}
