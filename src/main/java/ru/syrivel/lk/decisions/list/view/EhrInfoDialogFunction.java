/*
 * Wraps a fragment as a no-argument callable: invoke casts the stored receiver to Fragment, passes
 * it to EhrInfoDialogHelper.showEhrInfoDialog and returns Unit, so a receiver that is not a
 * Fragment fails with ClassCastException.
 */
package ru.syrivel.lk.decisions.list.view;

import androidx.fragment.app.Fragment;

import unnamed.EhrInfoDialogHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
public final class EhrInfoDialogFunction extends FunctionReference implements Function0 {
  @Override
  public final Object invoke() {
    EhrInfoDialogHelper.showEhrInfoDialog((Fragment)this.receiver);
    return Unit.INSTANCE;
  }

  public EhrInfoDialogFunction(Object receiver) {
    super(0, receiver, EhrInfoDialogHelper.class, "showEhrInfoDialog", "showEhrInfoDialog(Landroidx/fragment/app/Fragment;)V", 1);
  }
}
