/*
 * Every member forwards to one existing member or aliased import with the same arguments and keeps
 * no state of its own. The toolbar, phone and URL helpers pass the fragment to the aliased
 * fragment extensions. The button and arguments properties return existing members unchanged. The
 * margin helper sets only the top margin.
 */
package ru.syrivel.lk.referrals.functional.view

import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import renrerel.kotlin.fragment.callPhone as dial
import renrerel.kotlin.fragment.openUrl as open
import renrerel.kotlin.fragment.setupToolbar as setup
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.ReferralOpenSource
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.referrals.common.view.action.ReferralActionButton
import ru.syrivel.lk.referrals.functional.args.ReferralFunctionalScreenArguments
import unnamed.EventTrackingDelegate
import unnamed.ViewUtils2

// The referral functional screen names the fragment helpers, its button's and arguments' members and its analytics this way.

internal fun setupToolbar(fragment: Fragment, toolbar: Toolbar, block: ActionBar.() -> Unit) = fragment.setup(toolbar, block)
/**
 * The aliased imports keep these top-level names apart from the fragment extensions they forward
 * to. The phone number and URL are passed through as given.
 */
internal fun callPhone(fragment: Fragment, phone: String) = fragment.dial(phone)
internal fun openUrl(fragment: Fragment, url: String) = fragment.open(url)

internal val ReferralFunctionalScreenArguments.button get() = model
internal val ReferralButtonModel.type get() = action
internal fun ReferralOpenSource.getParamValue() = paramValue

/**
 * Forwards to bind with the button model and a block that runs with the AppCompatButton as
 * receiver.
 */
internal fun ReferralActionButton.setup(button: ReferralButtonModel, onBind: AppCompatButton.() -> Unit) = bind(button, onBind)
/** Top margin in dp (ViewUtils2.setMarginsValues). */
internal fun View.setMargins(top: Int) = with(ViewUtils2) { setMarginsValues(null, top, null, null) }

internal val EventTrackingDelegate.analytics get() = eventTracker
