/*
 * Shows a single recommendation on its own screen. The fragment reads RecommendationArguments from
 * its bundle, sets the toolbar title from the HTML-formatted title, and fills a RecyclerView with
 * one RecommendationCell holding the recommendation text. On each resume it reports the page name
 * to the injected EventTracker, so injection must be done before onResume runs.
 */
package ru.syrivel.lk.recommendation.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.recommendation.arguments.RecommendationArguments
import unnamed.AnalyticsEvent
import unnamed.EventTracker
import unnamed.QuestionsAdapter
import unnamed.RecommendationCell
import unnamed.ConsoleLogger.Companion.fromHtml
import unnamed.getParcelableArgument as readParcelable

class RecommendationFragment : BaseFragment() {

    @Inject
    lateinit var eventTracker: EventTracker

    override val layoutResId: Int = R.layout.fragment_medical_info_recommendation

    private val adapter = QuestionsAdapter()

    // Read lazily from the fragment's bundle; missing arguments are a programming error
    private val args: RecommendationArguments by lazy(LazyThreadSafetyMode.NONE) {
        // If the fragment has no arguments bundle, parcelable stays null and requireNotNull throws
        // IllegalArgumentException on first access. With LazyThreadSafetyMode.NONE there is no
        // locking, so args should only be read on the main thread.
        val parcelable = arguments?.let { readParcelable<RecommendationArguments>(this, "_ARG_KEY", it) }
        requireNotNull(parcelable) { RecommendationArguments::class.java.name + " not found in bundle" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)) {
            title = args.recommendationTitle.fromHtml()
            setDisplayHomeAsUpEnabled(true)
        }

        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())


        val recommendation = RecommendationCell(
                content = args.recommendationText
        )
        // The list always holds exactly one cell.
        adapter.show(listOf(recommendation))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from another screen, so one visit
        // can log several events.
        eventTracker.track(AnalyticsEvent(args.pageName, null))
    }
}
