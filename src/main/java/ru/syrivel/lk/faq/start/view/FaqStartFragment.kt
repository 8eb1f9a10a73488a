/*
 * Shows the start screen of an FAQ group, where the injected view model's state decides whether
 * the error, loading or section-choice views are shown. When sections load, the screen reports an
 * error if there are none, opens the single-section screen directly if there is one, or builds one
 * button per section that logs an analytics event and opens that section. Both navigation paths
 * first store the loaded items in the view model's sectionsStorage and pass FaqArguments built
 * from this screen's arguments. Errors are rendered through the zero-data factory, and its button
 * retries loadFaqGroup.
 */
package ru.syrivel.lk.faq.start.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_faq_start.faqStartError
import kotlinx.android.synthetic.main.fragment_faq_start.faqStartLoading
import kotlinx.android.synthetic.main.fragment_faq_start.faqStartSelectionButtons
import kotlinx.android.synthetic.main.fragment_faq_start.faqStartSelectionContainer
import kotlinx.android.synthetic.main.fragment_faq_start.faqStartToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.faq.sections.arguments.FaqArguments
import ru.syrivel.lk.faq.start.arguments.FaqStartArguments
import unnamed.EventTracker
import unnamed.FaqGroupViewModel2
import unnamed.MedicalInfoState
import unnamed.MessageLogger
import unnamed.getParcelableArgument as getArgumentParcelable
import unnamed.ViewUtils2.setMargins as margin
import unnamed.isBackButtonVisible
import unnamed.onClick
import unnamed.setVisible

class FaqStartFragment: BaseFragment() {

    @Inject
    lateinit var viewModel: FaqGroupViewModel2

    @Inject
    lateinit var zeroDataFactory: DefaultZeroDataFactory

    @Inject
    lateinit var eventTracker: EventTracker

    override val layoutResId: Int = R.layout.fragment_faq_start

    // Screen arguments stored in the fragment bundle under the "<FragmentName>_ARG_KEY" key
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        // Accessing args when the bundle is absent or holds no parcelable makes requireNotNull
        // throw IllegalArgumentException naming FaqStartArguments; with LazyThreadSafetyMode.NONE
        // the value is computed once, on first access, without locking.
        val parcelable: FaqStartArguments? = arguments?.let { getArgumentParcelable(this, "_ARG_KEY", it) }
        requireNotNull(parcelable) { FaqStartArguments::class.java.name + " not found in bundle" }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // synthetic view references are only touched while the view exists.
        viewModel.state.observe(viewLifecycleOwner) { medicalInfoState ->
            if (medicalInfoState == null) return@observe
            // For the three handled states exactly one of error, loading and selection is visible;
            // any other state hides all three.
            faqStartError.setVisible(medicalInfoState is MedicalInfoState.ErrorState)
            faqStartLoading.setVisible(medicalInfoState is MedicalInfoState.IdleState)
            faqStartSelectionContainer.setVisible(medicalInfoState is MedicalInfoState.LoadedState)
            when (medicalInfoState) {
                is MedicalInfoState.ErrorState -> {
                    showError(medicalInfoState.error)
                }
                is MedicalInfoState.LoadedState -> {
                    // For example, 0 items shows an error, 1 item navigates straight to the
                    // single-section screen, and 3 items produce three buttons.
                    when (medicalInfoState.items.count()) {
                        0 -> {
                            val error = IllegalStateException("No sections provided for the ${args.title}")
                            MessageLogger.logThrowable("Unspecified error", error)
                            showError(error)
                            // These override the visibility set above, because LoadedState had
                            // just shown the container and hidden the error view.
                            faqStartSelectionContainer.setVisible(false)
                            faqStartError.setVisible(true)
                        }
                        1 -> {
                            // The items are stored in the shared view model's sectionsStorage
                            // before navigating.
                            viewModel.sectionsStorage.items = medicalInfoState.items
                            // The only item's id becomes accountId, and args.code is passed as
                            // position; navigation options and extras are null.
                            findNavController().navigate(
                                R.id.action_faq_start_to_faq_single_section,
                                bundleOf(
                                    "FaqFragment_ARG_KEY" to FaqArguments(
                                        group = args.title,
                                        accountId = medicalInfoState.items.first().id,
                                        position = args.code,
                                        ehrList = medicalInfoState.ehrModels
                                    )
                                ),
                                null,
                                null
                            )
                        }
                        else -> {
                            val layout = faqStartSelectionButtons
                            // Clearing first keeps repeated LoadedState emissions from stacking
                            // duplicate buttons.
                            layout.removeAllViews()
                            val inflater = LayoutInflater.from(layout.context)
                            medicalInfoState.items.forEach { item ->
                                val view = (inflater.inflate(R.layout.view_faq_section_button, layout, false) as TextView)
                                    .apply {
                                        text = item.name
                                        // Every button gets the same top margin of 16, spacing it
                                        // from the previous one.
                                        margin(top = 16)
                                        onClick {
                                            viewModel.sectionsStorage.items = medicalInfoState.items
                                            // Looking the item up by id in the same list always
                                            // finds a match; if ids repeat, the name of the first
                                            // item with that id is used.
                                            val faqTitle = medicalInfoState.items.first { it.id == item.id }.name
                                            // The click is tracked before navigation, with the
                                            // group title and the chosen section name.
                                            eventTracker.track(AnalyticsEventsFactory.faqBlocksClick(args.title, faqTitle, true))
                                            findNavController().navigate(
                                                R.id.action_faq_start_to_faq_section,
                                                bundleOf(
                                                    "FaqFragment_ARG_KEY" to FaqArguments(
                                                        group = args.title,
                                                        accountId = item.id,
                                                        position = args.code,
                                                        ehrList = medicalInfoState.ehrModels
                                                    )
                                                ),
                                                null,
                                                null
                                            )
                                        }
                                    }
                                // Buttons are inflated with attachToRoot false and added here in
                                // list order.
                                layout.addView(view)
                            }
                        }
                    }
                }
                else -> DO_NOTHING
            }
        }
    }

    /**
     * Maps the throwable to icon, title, text and button resources, then binds the error view's
     * button so that a tap calls loadFaqGroup on the view model.
     */
    private fun showError(error: Throwable) {
        val errorCell = zeroDataFactory.fromError(error)
        faqStartError.setContent(
            iconResId = errorCell.iconRes,
            titleResId = errorCell.titleRes,
            contentResId = errorCell.subtitleRes,
            buttonResId = errorCell.buttonRes, secondaryButtonResId = errorCell.actionRes,
            args = errorCell.args
        )

        // Each call replaces the click handler, so repeated errors leave a single retry action.
        faqStartError.button.onClick(viewModel::loadFaqGroup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(faqStartToolbar) {
            // args.code is used as a string resource id for the title, so missing arguments
            // already fail here, at view creation.
            title = getString(args.code)
            isBackButtonVisible = true
        }
    }
}
