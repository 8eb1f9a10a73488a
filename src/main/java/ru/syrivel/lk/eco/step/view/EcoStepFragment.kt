/*
 * Shows one step of a multi-step eco flow as a RecyclerView list of cells, driven by the view
 * model's currentStep LiveData. onActivityCreated builds the step neighbor map from the bundle
 * arguments, observes currentStep, turns each state into cells and starts the first load, while
 * onViewCreated attaches the lazily built adapter. Adapter callbacks come back into this fragment:
 * navigation and retry reload a step through the view model, rating and wish messages go to the
 * interactor APIs on the io scheduler, and shown steps, opened FAQs, ratings and wishes are all
 * tracked as analytics events.
 */
package ru.syrivel.lk.eco.step.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import renrerel.kotlin.fragment.openUrl
import renrerel.kotlin.fragment.setupToolbar
import renrerel.kotlin.rx.retryAttemptsCompletable as retryWithDelay

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_eco_step.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.eco.step.arguments.EcoStepArguments

import timber.log.Timber

import unnamed.AnalyticsEvent
import unnamed.Countable as Cell
import unnamed.EcoStepCellsBuilder
import unnamed.EcoStepContactCell
import unnamed.EcoStepDescriptionCell
import unnamed.EcoStepFaqCell
import unnamed.EcoStepImageCell
import unnamed.EcoStepImageDelegate
import unnamed.EcoStepListAdapter
import unnamed.EcoStepLoadingCell
import unnamed.EcoStepMap
import unnamed.EcoStepNavigationCell
import unnamed.EcoStepRatingCell
import unnamed.EcoStepState
import unnamed.EcoStepTitleCell
import unnamed.EcoStepViewModel
import unnamed.EcoStepWishCell
import unnamed.TokenRetriever
import unnamed.openSystemDialer

class EcoStepFragment : BaseFragment() {

	@Inject
	lateinit var viewModel: EcoStepViewModel

	@Inject
	lateinit var cellsBuilder: EcoStepCellsBuilder

	@Inject
	lateinit var ecoStepImageDelegate: EcoStepImageDelegate

	/**
	 * Assigned in onActivityCreated before the observer is registered; the observer reads its
	 * neighbors, so touching it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var ecoStepMap: EcoStepMap

	override val layoutResId = R.layout.fragment_eco_step

	/**
	 * Built on first access and bound to this fragment's methods; forward and backward navigation
	 * both go to loadStep with whatever index the cell passes.
	 */
	private val listAdapter: EcoStepListAdapter by lazy {
		EcoStepListAdapter(
			onEcoFaqClick = this::ecoFaqClick,
			imageDelegate = ecoStepImageDelegate,
			onStepForwardClick = this::loadStep,
			onStepBackwardClick = this::loadStep,
			onRetryClick = this::retry,
			onRatingChange = this::sendRating,
			onWishMessageSent = this::sendWishMessage,
			onContactPhoneClick = this::callContactPhone,
			onEcoLinkClick = this::onEcoLinkClick
		)
	}

	// Reads the step arguments stored in the fragment bundle under "_ARG_KEY"
	private val stepArguments: EcoStepArguments by lazy(LazyThreadSafetyMode.NONE) {
		val parcelable = arguments?.let { bundle -> TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle) }
		// A null arguments bundle or a missing key makes requireNotNull throw with the class name
		// in the message; a parcelable of another type fails at the cast instead.
		requireNotNull(parcelable as EcoStepArguments?) {
			EcoStepArguments::class.java.name + " not found in bundle"
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Must run before the observer below, whose StepState branch looks up neighbors in this
		// map.
		ecoStepMap = EcoStepMap(stepArguments.steps)

		viewModel.run {
			currentStep.observe(
				viewLifecycleOwner,
				Observer { state ->
					state?.let {
						// Each emission replaces the whole cell list: Loading becomes a single
						// loading cell and Failure a single error cell built from the failure's
						// error.
						listAdapter.cells = when (it) {
							is EcoStepState.Loading -> listOf(EcoStepLoadingCell)
							is EcoStepState.Failure -> listOf(cellsBuilder.errorCellFactory.create(it.error))
							is EcoStepState.StepState -> {
								val step = it.step
								// Title, image and description are always present, the FAQ only
								// when its list is non-empty, rating and wish only when the step
								// asks for them and ecoStreamId exists, contact only when present,
								// and navigation is always last.
								ArrayList<Cell>().apply {
									add(EcoStepTitleCell(step.title))
									add(EcoStepImageCell(it.code))
									add(EcoStepDescriptionCell(step.description))
									val stepFaq = step.faq
									if(stepFaq.isNotEmpty()) {
										add(EcoStepFaqCell(step.title, stepFaq))
									}
									if (step.needRating && stepArguments.ecoStreamId != null) {
										add(EcoStepRatingCell(it.code))
									}
									if (step.needWishMessage && stepArguments.ecoStreamId != null) {
										add(EcoStepWishCell(it.code))
									}
									step.contactInformation?.let { contactInfo ->
										add(EcoStepContactCell(contactInfo))
									}
									// If the current code has no entry in the map, both previous
									// and next are null.
									val neighbors = ecoStepMap.neighbors
									add(
										EcoStepNavigationCell(
											previous = neighbors[it.code]?.previous,
											next = neighbors[it.code]?.next
										)
									)
								}
							}
						}
						// Runs on every StepState emission, so a re-emitted step is tracked again.
						if (state is EcoStepState.StepState) {
							state.step.run {
								val stagesMap = mapOf("stage" to this.title)
								scheduler.track(AnalyticsEvent("Reproduction_click-on-stage", stagesMap))

								// Reports 'Да' when either flag is set, even if ecoStreamId is
								// null and neither cell was added.
								val feedbackMap = mapOf("availability" to if((needWishMessage) || (needRating)) "Да" else "Нет")
								scheduler.track(AnalyticsEvent("Reproduction_feedback_availability", feedbackMap))
							}
						}
					}
				}
			)
			// Runs each time onActivityCreated runs, so a recreated fragment reloads the step
			// index from its arguments.
			loadStep(stepArguments.currentStepIndex)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupToolbar(ecoStepToolbar) {
			setDisplayHomeAsUpEnabled(true)
		}
		ecoStepRecyclerView.run {
			adapter = listAdapter
			layoutManager = LinearLayoutManager(requireContext())
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	private fun loadStep(stepIndex: Int) {
		viewModel.loadStep(stepIndex)
	}

	private fun retry() {
		val currentValue = viewModel.currentStep.value
		// Only a Failure is retried, reloading the code it carries; any other state makes the
		// click a no-op.
		if (currentValue is EcoStepState.Failure) {
			viewModel.loadStep(currentValue.code)
		}
	}

	private fun ecoFaqClick(stepName: String, isOpen: Boolean) {
		// Only expanding an FAQ is tracked; collapsing sends nothing.
		if(isOpen) {
			val stageMap = mapOf("stage" to stepName)
			viewModel.scheduler.track(AnalyticsEvent("Reproduction_faq", stageMap))
		}
	}

	@SuppressLint("CheckResult")
	private fun sendRating(index: Int, rate: Int) {
		val ecoStreamId = stepArguments.ecoStreamId
		if (ecoStreamId != null) {
			// Fire-and-forget: retried with arguments 2 and 10L, errors logged by doOnError and
			// then swallowed by the empty subscriber.
			viewModel.ratingInteractor.api
				.sendRating(index, rate, ecoStreamId)
				.subscribeOn(viewModel.schedulersProvider.io())
				.retryWithDelay(2, 10L)
				.doOnError { err -> Timber.e(err) }
				.subscribe({}, {})
		}
		else if (Timber.treeCount() > 0) {
			Timber.d(null as Throwable?, "Eco step: undefined reproductologistMedicalRecordId for current step. No rating will be sent")
		}
		// Tracked even when no rating was sent because ecoStreamId is null, as long as the current
		// state is a StepState.
		val stepStateString = (viewModel.currentStep.value as? EcoStepState.StepState)?.step?.title
		if (stepStateString != null) {
			val map = mapOf(
				"stage" to stepStateString,
				"rating" to rate.toString())
			viewModel.scheduler.track(AnalyticsEvent("Reproduction_rating", map))
		}
	}

	@SuppressLint("CheckResult")
	private fun sendWishMessage(index: Int, message: String) {

		childFragmentManager.run {
			// Reuses a dialog already registered under the tag and shows it only when not added,
			// so repeated sends do not stack dialogs.
			val dialog = findFragmentByTag("EcoStepWishMessageSentDialogFragment_TAG")
				?: EcoStepWishMessageSentDialogFragment()
			if (dialog is DialogFragment && dialog.isAdded.not()) {
				dialog.show(this, "EcoStepWishMessageSentDialogFragment_TAG")
			}
		}

		// Drops the wish cell locally so the message cannot be sent twice; the next StepState
		// emission rebuilds the list and may add it back.
		listAdapter.cells = listAdapter.cells.filter {
			it !is EcoStepWishCell
		}
		val ecoStreamId = stepArguments.ecoStreamId
		if (ecoStreamId != null) {
			viewModel.wishInteractor.api
				.sendWishMessage(message, index, ecoStreamId)
				.subscribeOn(viewModel.schedulersProvider.io())
				.retryWithDelay(2, 10L)
				.doOnError { err -> Timber.e(err) }
				.subscribe({}, {})
		}
		else if (Timber.treeCount() > 0) {
			Timber.d(null as Throwable?, "Eco step: undefined reproductologistMedicalRecordId for current step. No message will be sent")
		}

		val stepStateString = (viewModel.currentStep.value as? EcoStepState.StepState)?.step?.title
		if (stepStateString != null) {
			viewModel.scheduler.track(AnalyticsEvent("Reproduction_wish", mapOf("stage" to stepStateString)))
		}
	}

	private fun callContactPhone(phone: String) {
		requireContext().openSystemDialer(phone)
	}

	private fun onEcoLinkClick(linkUrl: String) {
		openUrl(linkUrl)
	}

	companion object {

		const val defaultIndex = 0
	}
}
