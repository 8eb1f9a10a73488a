/*
 * Adapts a Fragment into a no-argument callback that passes it to
 * EhrInfoDialogs.showEhrInfoDialog.
 */
package ru.syrivel.lk.examinations.list.view;

import androidx.fragment.app.Fragment;

import unnamed.EhrInfoDialogs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class ShowEhrInfoDialogFunction extends FunctionReference implements Function0 {
    public ShowEhrInfoDialogFunction(Object receiver) {
        // The owner here is EhrInfoDialogs, whose static method takes the fragment as its
        // parameter, as the signature string records.
        super(0, receiver, EhrInfoDialogs.class, "showEhrInfoDialog", "showEhrInfoDialog(Landroidx/fragment/app/Fragment;)V", 1);
    }

    @Override
    public Object invoke() {
        // A receiver that is not a Fragment throws ClassCastException.
        EhrInfoDialogs.showEhrInfoDialog((Fragment) this.receiver);
        return Unit.INSTANCE;
    }
}
