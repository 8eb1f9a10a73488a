/*
 * Turns on the covid banner and opens the booking tab. It then clicks the link span under the
 * banner's "more" word and checks what the covid information dialog shows. The dialog is looked up
 * by its tag in the child fragment manager of the last shown fragment. A phone number cut from the
 * end of the banner's text must show up inside one of the dialog's formatted strings.
 */
package ru.syrivel.lk.appointments.make

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.appointments.make.patients.view.CovidInfoDialogFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * With the covid banner on, the booking tab's patient step shows the covid banner; its "more" link opens the covid information
 * (CovidInfoDialogFragment), whose steps name the clinic's service phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class CovidInfoDialogTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun theCovidBannersLinkOpensTheCovidInformation() {
        // Switched on before the tab opens, so the patient step is built with the banner on.
        switchOnFeatures("covidBanner")
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        StartApp.settle(activity) { SignedIn.shownView<TextView>(activity, R.id.covidTextView) != null }
        val banner = SignedIn.shownView<TextView>(activity, R.id.covidTextView)!!
        // The link is a ClickableSpan inside the text, so the text must be a Spanned; the cast
        // throws if it is plain.
        val text = banner.text as Spanned
        val more = text.indexOf(activity.getString(R.string.covid_banner_short_info_button_more))
        // The range covers only the first character of "more", and single() fails unless exactly
        // one clickable span covers it.
        text.getSpans(more, more + 1, ClickableSpan::class.java).single().onClick(banner)
        val patients = StartApp.shownFragments(activity).last()
        // Waiting for the resumed state makes sure the dialog's view exists before requireView
        // below.
        StartApp.settle(activity) { patients.childFragmentManager.findFragmentByTag("CovidInfoDialogFragment_TAG")?.isResumed == true }
        val info = patients.childFragmentManager.findFragmentByTag("CovidInfoDialogFragment_TAG") as CovidInfoDialogFragment
        // The banner ends with the contact centre's phone, which the information's steps name too.
        val phone = text.toString().substringAfterLast(": ")
        assertTrue(ShownViews.find(info.requireView(), activity.getString(R.string.covid_banner_hint_title)) != null)
        assertTrue(phone, ShownViews.find(info.requireView(), activity.getString(R.string.covid_banner_detail_body_2, phone)) != null)
    }
}
