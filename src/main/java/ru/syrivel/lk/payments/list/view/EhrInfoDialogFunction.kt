/*
 * Wraps the static MultipleEhrsDialogHelper.showEhrInfoDialog as a zero-argument supplier. The
 * fragment is bound as the receiver when the object is built, and each currentValue call casts it
 * back to Fragment, shows the dialog and returns UnitValue.INSTANCE.
 */
package ru.syrivel.lk.payments.list.view

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.MultipleEhrsDialogHelper
import unnamed.ResultSupplier
import unnamed.UnitValue

internal class EhrInfoDialogFunction(thiz: Any?) : FunctionReferenceImpl(0, thiz, MultipleEhrsDialogHelper::class.java, "showEhrInfoDialog", "showEhrInfoDialog(Landroidx/fragment/app/Fragment;)V", 1), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        MultipleEhrsDialogHelper.showEhrInfoDialog(
            this.receiver as Fragment
        )
        return UnitValue.INSTANCE
    }
}
