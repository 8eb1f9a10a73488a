/*
 * Lets the app's files call view, fragment and bundle helpers by plain names, while the bodies
 * live in helper objects. Each function forwards to one of those objects, entered with run so that
 * the object's member extensions apply to the receiver, and returns what the target returns. Two
 * functions, findNavHostProvider and readParcelableArgument, have a top-level twin with the same
 * JVM signature, so each carries @JvmName. Only showInfoDialog and withAdapterPosition do work of
 * their own.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

/*
 * The helpers that the app's files import from this package by their own names: each calls the one that holds
 * the body (ViewUtils2's view helpers, ViewUtils' host lookup, the other helper objects, androidx's own).
 */

fun View.setOnClick(action: () -> Unit) = ViewUtils2.run { this@setOnClick.setOnClick(action) }

fun View.clearClick() = ViewUtils2.run { this@clearClick.clearClick() }

fun View.setVisible() = ViewUtils2.run { this@setVisible.setVisible() }

/**
 * Unlike the no-argument setVisible, this forwards to setVisibleOrGone, so false takes the view
 * out of the layout instead of leaving it invisible.
 */
fun View.setVisible(isVisible: Boolean) = ViewUtils2.run { this@setVisible.setVisibleOrGone(isVisible) }

fun View.setGone() = ViewUtils2.run { this@setGone.setGone() }

fun View.setInvisible() = ViewUtils2.run { this@setInvisible.setInvisible() }

fun View.setVisibleOrGone(isVisible: Boolean) = ViewUtils2.run { this@setVisibleOrGone.setVisibleOrGone(isVisible) }

fun View.setVisibleOrInvisible(isVisible: Boolean) =
    ViewUtils2.run { this@setVisibleOrInvisible.setVisibleOrInvisible(isVisible) }

fun View.setVisibleWithCallback(isVisible: Boolean, callable: () -> Unit) =
    ViewUtils2.run { this@setVisibleWithCallback.setVisibleWithCallback(isVisible, callable) }

fun showAndHideAll(view: LinearLayout?, vararg views: View?) = ViewUtils2.showAndHideAll(view, *views)

fun View.fadeInDefault() = ViewUtils2.run { this@fadeInDefault.fadeInDefault() }

fun View.fadeOut(duration: Long) = ViewUtils2.run { this@fadeOut.fadeOut(duration) }

fun View.dpToPx(dp: Int): Int = ViewUtils2.run { this@dpToPx.dpToPx(dp) }

fun Context.dpToPx(dp: Int): Int = ViewUtils2.run { this@dpToPx.dpToPx(dp) }

fun View.dpToPxFloat(dp: Float): Float = ViewUtils2.run { this@dpToPxFloat.dpToPxFloat(dp) }

fun View.setWidth(value: Int) = ViewUtils2.run { this@setWidth.setWidth(value) }

fun View.setHeight(value: Int) = ViewUtils2.run { this@setHeight.setHeight(value) }

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    ViewUtils2.run { this@setMargins.setMargins(left, top, right, bottom) }

/**
 * Each default reads the current margin from marginLayoutParams at call time, so a side left out
 * keeps its value; e.g. setMarginsRelative(top = 8) changes only the top.
 */
fun View.setMarginsRelative(
    start: Int = ViewUtils2.run { marginLayoutParams.marginStart },
    end: Int = ViewUtils2.run { marginLayoutParams.marginEnd },
    top: Int = ViewUtils2.run { marginLayoutParams.topMargin },
    bottom: Int = ViewUtils2.run { marginLayoutParams.bottomMargin }
) = ViewUtils2.run { this@setMarginsRelative.setMarginsRelative(start, end, top, bottom) }

fun ViewGroup.inflateView(layout: Int, attachToRoot: Boolean): View =
    ViewUtils2.run { this@inflateView.inflateView(layout, attachToRoot) }

fun View.hideKeyboard() = ViewUtils2.run { this@hideKeyboard.hideKeyboard() }

fun View.getDrawable(id: Int): Drawable? = ViewUtils2.run { this@getDrawable.getDrawable(id) }

fun View.getColor(id: Int): Int = ViewUtils2.run { this@getColor.getColor(id) }

fun View.getString(id: Int): String = ViewUtils2.run { this@getString.getString(id) }

/**
 * Gives the same result as getString above under a second name.
 */
fun View.getString2(id: Int): String = getString(id)

fun View.getFont(style: Int) = ViewUtils2.run { this@getFont.getFont(style) }

fun View.getDimensionPixelSize(id: Int) = ViewUtils2.run { this@getDimensionPixelSize.getDimensionPixelSize(id) }

fun View.getTransitionPair(): Pair<View, String> = ViewUtils2.run { this@getTransitionPair.getTransitionPair() }

fun TextView.setStartDrawable(drawable: Drawable?) = ViewUtils2.run { this@setStartDrawable.setStartDrawable(drawable) }

fun TextView.setEndDrawable(drawable: Drawable?) = ViewUtils2.run { this@setEndDrawable.setEndDrawable(drawable) }

/**
 * Forwards to NavHostFragment.findNavController, which searches up the fragment's parents for a
 * controller and throws IllegalStateException if it finds none.
 */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

fun findNavHostProvider(fragment: BaseFragment): BottomNavigationHost? = ViewUtils.findNavHostProvider(fragment)

@JvmName("findOwnNavHostProvider")
fun BaseFragment.findNavHostProvider(): BottomNavigationHost? = ViewUtils.findNavHostProvider(this)

/**
 * Forwards to androidx's bundleOf; createBundle below goes through BundleFactory instead.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = BundleFactory.createBundle(*pairs)

fun BaseFragment.showToast(text: String) = FragmentUtils2.run { this@showToast.showToast(text) }

/**
 * The default button title comes from the fragment's getString, so it is read only when the caller
 * omits it, and the fragment must then be attached.
 */
fun Fragment.showDefaultCloseDialog(
    requestCode: Int,
    title: String,
    message: String,
    positiveButtonTitle: String = getString(R.string.close)
) = CommonHelpers.run { this@showDefaultCloseDialog.showDefaultCloseDialog(requestCode, title, message, positiveButtonTitle) }

fun clearError(textInputLayout: TextInputLayout) = CommonHelper.clearError(textInputLayout)

fun Fragment.launchIfPermitted(launcher: ActivityPermissionRequester.PermissionRequest, onPermissionDenied: () -> Unit) =
    SpannableHelper.run { this@launchIfPermitted.launchIfPermitted(launcher, onPermissionDenied) }

fun <T : Parcelable?> readParcelableArgument(fragment: Fragment, key: String, bundle: Bundle): T =
    getParcelableArgument(fragment, key, bundle)

@JvmName("readOwnParcelableArgument")
fun <T : Parcelable?> Fragment.readParcelableArgument(key: String, bundle: Bundle): T? = getParcelableArgument<T>(key, bundle)

fun CharSequence?.hasText(): Boolean = isNotNullOrBlank()

/**
 * ViewUtils.findMainEhr gets a mutable copy made by toMutableList, not the caller's list.
 */
fun List<EhrModel>.findMainEhr(): EhrModel? = ViewUtils.findMainEhr(toMutableList())

/** The "sent" info dialog of the analytics surveys: one button; its close comes back to the fragment with [requestCode]. */
fun Fragment.showInfoDialog(title: Int, message: Int, requestCode: Int, positiveBtnText: Int, cancelable: Boolean) {
    // cancelable sets both back-press and outside-touch dismissal, so the dialog is either
    // dismissable both ways or neither; content and the negative button stay null, which leaves
    // one button.
    val args = ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments(
        title = getString(title),
        message = getString(message),
        content = null,
        positiveButtonText = getString(positiveBtnText),
        negativeButtonText = null,
        resultCode = requestCode,
        cancelable = cancelable,
        cancelableOnTouchOutside = cancelable
    )
    val dialog = ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment()
    dialog.arguments = androidx.core.os.bundleOf("InfoDialogFragment_ARG_KEY" to args)
    // The transaction goes through childFragmentManager, which ties the dialog to this fragment,
    // and commit() only schedules it, so the dialog is not yet added when this returns.
    childFragmentManager.beginTransaction().add(dialog, "InfoDialogFragment_TAG").commit()
}

fun androidx.fragment.app.Fragment.showToastWithMargin(messageResId: Int, margin: Float) =
    FragmentUtils2.run { this@showToastWithMargin.showToastWithMargin(messageResId, margin) }

/** Runs [action] with the holder's position in its adapter, if it still has one. */
fun androidx.recyclerview.widget.RecyclerView.ViewHolder.withAdapterPosition(action: (Int) -> Unit) {
    // takeIf yields null for NO_POSITION, so action is skipped for a holder no longer bound;
    // otherwise action gets the position, e.g. 3 for the fourth item.
    bindingAdapterPosition.takeIf { it != androidx.recyclerview.widget.RecyclerView.NO_POSITION }?.let(action)
}
