/*
 * Turns the delegate's position callback into the ApiEndpointCell at that position and passes it
 * to listener.
 */
package ru.syrivel.lk.debug.view.adapter

import unnamed.ApiEndpointCell
import unnamed.ApiEndpointDiffCallback
import unnamed.ItemsAdapter

class ApiEndpointsAdapter(
    listener: (ApiEndpointCell) -> Unit
) : ItemsAdapter(ApiEndpointDiffCallback()) {

    init {
        // The cast throws if that item is not an ApiEndpointCell.
        delegates.addDelegate(ApiEndpointAdapterDelegate { position ->
            (getItem(position) as ApiEndpointCell)
                .let(listener)
        })
    }
}
