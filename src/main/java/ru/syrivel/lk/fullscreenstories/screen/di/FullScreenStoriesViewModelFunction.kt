/*
 * Builds a FullScreenStoriesViewModel from dependencies fixed at construction, and hands it the
 * unwrapped navigation data rather than the arguments wrapper.
 */
package ru.syrivel.lk.fullscreenstories.screen.di

import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel

import unnamed.AnalyticsManager
import unnamed.BottomSheetStateStore
import unnamed.AppointmentSourceProvider
import unnamed.ErrorHandler
import unnamed.FullScreenStoriesRepository
import unnamed.OrderedParams
import unnamed.Provider
import unnamed.SessionEventSink
import unnamed.ValueFunction

internal class FullScreenStoriesViewModelFunction(
    private val arguments: FullScreenStoriesArguments,
    private val repository: FullScreenStoriesRepository,
    private val analytics: AnalyticsManager,
    private val errorHandler: AppointmentSourceProvider,
    private val stateStore: Provider<BottomSheetStateStore>,
    private val eventSink: SessionEventSink
) : ValueFunction<OrderedParams, Any> {
    /**
     * The params are ignored, so every call creates a new view model from the same inputs.
     * stateStore is passed on as the Provider itself, not as a resolved store.
     */
    override fun invoke(params: OrderedParams): Any = FullScreenStoriesViewModel(
        arguments.data,
        repository,
        analytics,
        errorHandler,
        stateStore,
        eventSink
    )
}
