/*
 * Zero-argument reference to the top-level showEhrInfoDialog function, bound to a receiver that
 * invoke casts to Fragment and passes along; a receiver of another type fails with
 * ClassCastException.
 */
package ru.syrivel.lk.vaccinations.list.view;

import androidx.fragment.app.Fragment;

import unnamed.EhrInfoDialogKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;
public final class VaccinationsShowEhrInfoAction extends FunctionReference implements Function0 {

    public VaccinationsShowEhrInfoAction(Object model) { super(0, model, EhrInfoDialogKt.class,
        "showEhrInfoDialog", "showEhrInfoDialog(Landroidx/fragment/app/Fragment;)V", 1);
    }

    @Override
    public Object invoke() {
        EhrInfoDialogKt.showEhrInfoDialog((Fragment) this.receiver);
        return Unit.INSTANCE;
    }
}
