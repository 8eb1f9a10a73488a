package ru.syrivel.lk.eco.step.view

import ru.syrivel.lk.eco.step.arguments.EcoStepArguments
import unnamed.ErrorStateMapper
import unnamed.EcoStepSource

// EcoStepFragment's names for what its arguments, view model and step gateway have.
internal val EcoStepArguments.currentStepIndex get() = stepIndex
internal val EcoStepArguments.ecoStreamId get() = extraId

internal fun ErrorStateMapper.create(error: Throwable) = fromError(error)

/** Rates the step: the phase id, the rating, the record it belongs to. */
internal fun EcoStepSource.sendRating(stepId: Int, rating: Int, ecoStreamId: Int) = findEcoStep(stepId, rating, ecoStreamId)

/** Sends the wish message for the step: the message, the phase id, the record it belongs to. */
internal fun EcoStepSource.sendWishMessage(message: String, stepId: Int, ecoStreamId: Int) = createEcoStep(message, stepId, ecoStreamId)

internal fun unnamed.AppointmentSourceProvider.io() = referralSource

/** The cells the list shows (set whole; the list differ works out the changes). */
internal var unnamed.ConfigurableCellAdapter.cells: List<unnamed.Countable>
    get() = items ?: emptyList()
    set(value) { items = value }
