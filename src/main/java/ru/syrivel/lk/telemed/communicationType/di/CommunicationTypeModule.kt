/*
 * Builds the view model for CommunicationTypeChooseFragment. It registers one initializer that
 * makes a TelemedCommunicationTypeCell from the given tracker and cell builder, then resolves that
 * class through a ViewModelProvider scoped to the fragment.
 */
package ru.syrivel.lk.telemed.communicationType.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.telemed.communicationType.view.CommunicationTypeChooseFragment
import unnamed.EventTracker
import unnamed.TelemedCommunicationTypeCell
import unnamed.ValueWrapper3
import unnamed.ViewModelFactoryBuilder

internal object CommunicationTypeModule {

    @JvmStatic
    fun provideCommunicationTypeChooseViewModel(
        fragment: CommunicationTypeChooseFragment,
        cellBuilder: ValueWrapper3,
        eventTracker: EventTracker
    ): TelemedCommunicationTypeCell {
        val factory = ViewModelFactoryBuilder().apply {
            addInitializer(TelemedCommunicationTypeCell::class) {
                TelemedCommunicationTypeCell(eventTracker, cellBuilder)
            }
        }.build()
        // If the fragment's store already holds an instance, the provider returns it and skips the
        // initializer, so later arguments are ignored.
        return ViewModelProvider(fragment, factory)[TelemedCommunicationTypeCell::class.java]
    }
}
