/*
 * Checks, for two summary sections, that the question mark on the opened list brings up the info
 * dialog about several cards. Both tests share opensTheEhrInfo, which takes the section's string
 * resource and a check that recognises the expected list fragment. It opens the section, waits for
 * the question mark in that fragment's view, taps it, and waits for the dialog in the list's child
 * fragment manager to resume. It then walks the dialog's view tree with collect and looks for the
 * title text.
 */
package ru.syrivel.lk.ehr

import android.view.View
import androidx.fragment.app.Fragment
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
import ru.syrivel.lk.analyzes.list.view.AnalyzesListFragment
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.examinations.list.view.ExaminationsListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The question mark of the EHR selector on the lab results and examinations lists (their ShowEhrInfoDialogFunction) opens
 * the EHR info dialog ("several medical cards").
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class EhrInfoDialogTest {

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
    fun theResultsListsQuestionMarkOpensTheEhrInfo() = opensTheEhrInfo(R.string.summary_section_analyzes) { it is AnalyzesListFragment }

    @Test
    fun theExaminationsListsQuestionMarkOpensTheEhrInfo() =
        opensTheEhrInfo(R.string.summary_section_examinations) { it is ExaminationsListFragment }

    private fun opensTheEhrInfo(section: Int, isList: (Fragment) -> Boolean) {
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val name = activity.getString(section)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(name) }
        ShownViews.listRow(activity, name).performClick()
        // takeIf(isList) returns null while another fragment is still on top, so the lookups below
        // keep waiting instead of reading the summary's views.
        val list = { StartApp.shownFragments(activity).last().takeIf(isList) }
        // Only the list's own view is searched, so a question mark elsewhere on screen cannot
        // match.
        val questionMark = { list()?.view?.findViewById<View>(R.id.questionMarkButtonView) }
        StartApp.settle(activity) { questionMark()?.isShown == true }
        // The list is captured once its question mark shows, so the dialog is looked up in this
        // same fragment's child manager even if the top fragment changes later.
        val shownList = list()!!
        questionMark()!!.performClick()
        // The nullable cast yields null until the dialog has been added, which settle treats as
        // not ready.
        val dialog = { shownList.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") as InfoDialogFragment? }
        StartApp.settle(activity) { dialog()?.isResumed == true }
        val texts = ArrayList<String>()
        collect(dialog()!!.dialogView, texts)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.multiple_ehrs_dialog_title)))
    }

    /**
     * Depth first: it adds each TextView's text, including EditText and Button since they extend
     * TextView, then recurses into every child of a ViewGroup. Any other view adds nothing.
     */
    private fun collect(view: View, texts: MutableList<String>) {
        if (view is android.widget.TextView) texts += view.text.toString()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
