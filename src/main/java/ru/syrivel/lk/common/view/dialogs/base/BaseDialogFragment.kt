package ru.syrivel.lk.common.view.dialogs.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import ru.avapeter.selfservice.R
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    val lifecycleHelper = CompositeDisposable()

    val dialogView: View by lazy {
        // Null root because the AlertDialog supplies the parent; requireActivity throws if this is
        // first read before the fragment is attached.
        requireActivity().layoutInflater.inflate(layoutRes, null)
    }

    /**
     * Final, so subclasses configure the dialog only through layoutRes, isCanceledOnTouchOutside
     * and shouldBeCancelable.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        initViews(savedInstanceState)
        return AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(shouldBeCancelable())
            .create().also {
                it.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_with_insets)
                it.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection only happens when a subclass overrides shouldInject to return true.
        if (shouldInject()) {
            AndroidSupportInjection.inject(this)
        }
    }

    open fun shouldInject() = false

    override fun onDestroy() {
        super.onDestroy()
        lifecycleHelper.dispose()
    }

    abstract val layoutRes: Int

    open val isCanceledOnTouchOutside: Boolean get() = cancelable

    open fun shouldBeCancelable(): Boolean = cancelable

    // Subclasses drop their cached views here.
    open fun clearCache() {}

    /** Whether back and a touch outside close the dialog, for dialogs that set it in [initViews]. */
    @JvmField
    var cancelable = false

    open fun isToolbarVisible() = false

    open fun isFullScreen() = false

    /** Sets up [dialogView] before the dialog is built. */
    open fun initViews(savedInstanceState: Bundle?) {}

    fun closeDialog(allowingStateLoss: Boolean, unused: Boolean) {
        if (allowingStateLoss) dismissAllowingStateLoss() else dismiss()
    }

}
