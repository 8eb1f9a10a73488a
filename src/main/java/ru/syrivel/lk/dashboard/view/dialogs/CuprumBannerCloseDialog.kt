/*
 * Bottom sheet that offers three buttons for closing a banner and reports the choice back to its
 * parent fragment. The parent is captured as a CloseListener in onAttach and dropped in onDetach.
 * The arguments bundle supplies a position and banner data, which are read lazily on first use.
 * Cancel only dismisses, while the other two buttons dismiss and then pass the position and banner
 * as a pair to the listener. Button views come from a cache keyed by id that onDestroyView clears,
 * so a recreated view never gets old children.
 */
package ru.syrivel.lk.dashboard.view.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

import unnamed.getParcelableArgument
import unnamed.setOnClick

class CuprumBannerCloseDialog : AbsBottomSheetDialogFragment() {

    private val viewCache = LinkedHashMap<Int, View>()

    private var listener: CloseListener? = null

    interface CloseListener {
        fun onBannerClosed(data: Pair<Int, CuprumBanner.Data>)
    }

    /**
     * Parsed on first access, which happens inside a click handler, so a missing bundle or entry
     * throws there rather than when the dialog is created.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getParcelableArgument<CuprumBannerCloseDialogArguments>(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException(
                CuprumBannerCloseDialogArguments::class.java.name + " not found in bundle"
            )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that does not implement CloseListener leaves this null, and the close buttons
        // then only dismiss.
        listener = parentFragment as? CloseListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_close_cuprum_banner, container, false)

    private val cancelButton: AppCompatButton
        get() = findCachedViewById(R.id.closeCuprumBannerDialogButtonCancel) as AppCompatButton
    private val notRead: AppCompatButton
        get() = findCachedViewById(R.id.closeCuprumBannerDialogButtonNotInterested) as AppCompatButton
    private val read: AppCompatButton
        get() = findCachedViewById(R.id.closeCuprumBannerDialogButtonRead) as AppCompatButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        cancelButton.setOnClick { dismissAllowingStateLoss() }

        notRead.setOnClick {
            dismissAllowingStateLoss()
            // The listener is still set after dismissal, because it is cleared only in onDetach.
            listener?.onBannerClosed(args.position to args.banner)
        }

        read.setOnClick {
            dismissAllowingStateLoss()
            listener?.onBannerClosed(args.position to args.banner)
        }

    }

    override fun onStart() {
        super.onStart()
        setPeekHeightToScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    // Looks a view up in the fragment's root view once and keeps it until the view is destroyed.
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // A lookup that finds nothing is not cached, so the next call searches again.
            view = this.view?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }
}
