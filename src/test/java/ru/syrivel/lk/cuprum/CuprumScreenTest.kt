/*
 * Follows the path from the more tab's card to the articles screen. Once an article title appears,
 * it checks the top fragment, both titles and the recorded request. The backend is started once
 * for the class and stopped after its tests.
 */
package ru.syrivel.lk.cuprum

import android.view.View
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
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.cuprum.screen.view.CuprumScreenFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the more tab's cuprum card opens the cuprum screen (CuprumScreenFragment), which loads the articles
 * (banner/articles) and shows their titles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class CuprumScreenTest {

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
    fun cuprumCardOpensTheArticles() {
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        // Waits until the card is shown, because the click below goes straight to the view found
        // by its id.
        StartApp.settle(activity) { activity.findViewById<View>(R.id.cuprumScreenNavigationCardView)?.isShown == true }

        // The articles come from banner/articles (the dashboard may have loaded them first).
        activity.findViewById<View>(R.id.cuprumScreenNavigationCardView).performClick()
        // The screen counts as loaded once this title is among the shown texts.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("How to get ready for a blood test") }
        val screen = StartApp.shownScreen(activity)
        // The first part of shownScreen lists fragment class names, with the top one last.
        assertTrue(screen.first.toString(), screen.first.last() == CuprumScreenFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Five habits for a healthy heart", "How to get ready for a blood test")))
        // Any GET whose path starts with /banner/articles passes, so query parameters such as a
        // limit do not matter.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/banner/articles") })
    }
}
