package ru.syrivel.lk

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ru.avapeter.selfservice.R

/** The survey tests' common steps: a survey dialog opens with the stand-in's survey 41, is answered and sent (survey/reviews). */
object SurveySteps {

    /** Waits until [survey] shows its questions, asked of the stand-in for [trigger] (survey/surveys), and returns its view. */
    fun opened(activity: FragmentActivity, survey: () -> DialogFragment?, trigger: String): View {
        StartApp.settle(activity) { survey()?.view?.let { ShownViews.find(it, "Do you have chest pain?") } != null }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/survey/surveys?trigger=$trigger" })
        return survey()!!.requireView()
    }

    /**
     * Picks [answer] (option [optionId] of question 411), writes [note] (question 412) and sends; once the survey's child [next]
     * (a tag) shows, checks the one review sent: survey 41 of EHR 5001 for [recordId] and [trigger], with the answers.
     */
    fun answerAndSend(activity: FragmentActivity, survey: () -> DialogFragment?, answer: String, optionId: Long, note: String, next: String, trigger: String, recordId: Long) {
        val dialog = survey()!!.requireView()
        ShownViews.find(dialog, answer)!!.performClick()
        dialog.findViewById<TextView>(R.id.surveyCommentTextTextView).setText(note)
        StartApp.settle(activity)
        dialog.findViewById<View>(R.id.surveySendReviewButton).performClick()
        StartApp.settle(activity) { survey()!!.childFragmentManager.findFragmentByTag(next) != null }

        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/survey/reviews" })
        val body = JsonParser.parseString(StartApp.sentBody("survey/reviews")).asJsonObject
        assertEquals(41L, body["surveyId"].asLong)
        assertEquals(5001L, body["ehrId"].asLong)
        assertEquals(recordId, body["medicalRecordId"].asLong)
        assertEquals(trigger, body["trigger"].asString)
        val answers = body["answers"].asJsonArray.map { it.asJsonObject }.associateBy { it["questionId"].asLong }
        assertEquals(optionId, answers.getValue(411L)["singleselectValue"].asJsonArray.single().asLong)
        assertEquals(note, answers.getValue(412L)["textValue"].asString)
    }
}
