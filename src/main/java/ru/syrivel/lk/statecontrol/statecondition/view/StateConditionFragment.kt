/*
 * Shows a state-control screen as a list whose items carry yes, no and reload callbacks, all wired
 * to the injected DecisionViewModel. onViewCreated builds the adapter with those callbacks and
 * sets up the toolbar. onActivityCreated then feeds the view model's items into that adapter
 * through StateListObserver, so the adapter must exist before that call. A yes answer is tracked,
 * navigates to the success screen and sends the answer in the background. A no answer is tracked
 * and navigates to the wrong-description screen with the doctor name.
 */
package ru.syrivel.lk.statecontrol.statecondition.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_state_condition.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.statecontrol.model.StateControlAnswerType
import ru.syrivel.lk.statecontrol.statecondition.arguments.StateConditionArguments
import ru.syrivel.lk.statecontrol.statewrongdecription.arguments.StateWrongDescriptionArguments
import unnamed.DecisionViewModel
import unnamed.DoctorPhotoLoader
import unnamed.ErrorConsumer
import unnamed.ExitStateClickListener
import unnamed.TokenRetriever
import unnamed.PaymentsListAdapter2
import unnamed.ResourceProvider
import unnamed.showBackButton as setHomeEnabled

class StateConditionFragment : BaseFragment() {

    private val layoutId = R.layout.fragment_state_condition

    @Inject
    lateinit var viewModel: DecisionViewModel

    @Inject
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    @Inject
    lateinit var resourceProvider: ResourceProvider

    // Screen arguments are read lazily from the fragment's bundle
    private val stateArguments: StateConditionArguments by lazy(LazyThreadSafetyMode.NONE) {
        // A null bundle skips the lookup and yields null, and requireNotNull then throws
        // IllegalArgumentException with a message naming the arguments class.
        val parcelable = arguments?.let { TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it) }
        requireNotNull(parcelable) {
            StateConditionArguments::class.java.name + " not found in bundle"
        } as StateConditionArguments
    }

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateConditionAdapter: PaymentsListAdapter2

    override val layoutResId: Int get() {
        return layoutId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onViewCreated, so the adapter is already built; tying the observer to
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.items.liveData.observe(viewLifecycleOwner, StateListObserver(stateConditionAdapter))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val onYesListener = fun() {
            viewModel.trackDoctorAnswer("HEALTH_IMPROVED", viewModel.doctorName)
            // Navigation happens before the send is started, so the screen changes without waiting
            // for the request to finish.
            findNavController().navigate(R.id.action_state_condition_to_success)
            // The answer is sent in the background; the subscription lives until the view model is cleared
            val single = viewModel.answerUseCase.repository
                .sendStateAnswer(StateControlAnswerType.IMPROVED, viewModel.stateControlId)
                .subscribeOn(viewModel.schedulers.referralSource)
            // The merged success callback (id 2) is lost; the send's result is not used here.
            val observer = ConsumerSingleObserver<Any?>(Functions.emptyConsumer(), ErrorConsumer(2))
            single.subscribe(observer)
            viewModel.untilCleared(observer)
        }

        val onNoListener = fun() {
            viewModel.trackDoctorAnswer("HEALTH_NOT_IMPROVED", viewModel.doctorName)
            // The no path only tracks and navigates; no answer is sent from this screen.
            val arguments = StateWrongDescriptionArguments(viewModel.doctorName)
            findNavController().navigate(
                R.id.action_state_condition_to_wrong_description,
                bundleOf(Pair("StateWrongDescriptionFragment_ARG_KEY", arguments))
            )
        }

        val onReloadListener = fun() {
            viewModel.reload()
        }

        // A new adapter is built on each view creation, so a recreated view gets fresh callbacks
        // bound to this fragment.
        stateConditionAdapter = PaymentsListAdapter2(
            imageLoaderDelegate = doctorPhotoDelegate,
            onYesListener,
            onNoListener,
            onReloadListener
        )

        with(recyclerView) {
            adapter = stateConditionAdapter
        }

        setupToolbar(toolbar) {
            setHomeEnabled(true)
            setTitle(getString(R.string.state_control_toolbar_title))
            show()
        }

        // Toolbar navigation clicks are handed to ExitStateClickListener, which receives this
        // fragment.
        toolbar.setNavigationOnClickListener(ExitStateClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
