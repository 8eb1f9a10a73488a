package ru.syrivel.lk.tests.view

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ru.syrivel.lk.postcovid.arguments.PostCovidArguments
import ru.syrivel.lk.postcovid.view.PostCovidFragment

/*
 * The tests screen's symptoms-after-covid card: opening the post-covid test dialog, moved here unchanged out of
 * TestsFragment's click on that card. It stays out of the build with PostCovidFragment (another version: its router is
 * PostCovidFragment.Router, not the IRouter TestsFragment implemented, and its view model and adapter do not compile yet).
 * Until then the card's click only hides its badge.
 */
internal fun TestsFragment.openPostCovidTest() {
            val fragmentManager = childFragmentManager
            // Unlike the other cards, this dialog receives the whole EhrModel rather than the
            // appointment patient data derived from it.
            val patientData = viewModel.ehr.value!!
            val arguments = PostCovidArguments(patientData)

            // Reuse an already attached dialog, otherwise create a new one
            var fragment = fragmentManager.findFragmentByTag("PostCovidFragment_TAG")
            if (fragment == null) {
                // Class.newInstance needs a public no-argument constructor on PostCovidFragment
                // and throws at runtime without one.
                fragment = PostCovidFragment::class.java.newInstance()
            }
            // The tag can resolve to an already attached fragment, so the dialog is shown only
            // when that fragment is a DialogFragment and passes the check on it; otherwise the
            // click just hides the badge.
            if (fragment is DialogFragment && !fragment.isAdded) {
                // Arguments are set before show() so the dialog has them when it is created; the
                // same tag is used for lookup and for show so a later click finds this instance.
                fragment.arguments = bundleOf("PostCovidFragment_ARG_KEY" to arguments)
                fragment.show(fragmentManager, "PostCovidFragment_TAG")
            }
}
