/*
 * Wraps a fragment as a no-argument callable that shows the EHR info dialog through the static
 * EhrInfoDialogHelper.showEhrInfoDialog, passing the stored receiver as the Fragment.
 */
package ru.syrivel.lk.analyzes.list.view;

import androidx.fragment.app.Fragment;

import unnamed.EhrInfoDialogHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
/**
 * Ссылка на метод EhrInfoDialogHelper.showEhrInfoDialog(Fragment)
 */
public final class ShowEhrInfoDialogFunction extends FunctionReference implements Function0 {

    public ShowEhrInfoDialogFunction(final Object p0) {
        // p0 is kept as the receiver that invoke later casts to Fragment, and arity 0 matches
        // Function0.
        super(0, p0, EhrInfoDialogHelper.class, "showEhrInfoDialog", "showEhrInfoDialog(Landroidx/fragment/app/Fragment;)V", 1);
    }

    @Override
    public Object invoke() {
        EhrInfoDialogHelper.showEhrInfoDialog((Fragment) this.receiver);
        return Unit.INSTANCE;
    }
}
