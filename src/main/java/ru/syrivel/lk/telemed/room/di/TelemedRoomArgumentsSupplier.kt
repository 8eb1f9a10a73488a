/*
 * Supplies the room screen's Parcelable arguments on each request by reading them from the host
 * fragment's arguments bundle under a fixed key.
 */
package ru.syrivel.lk.telemed.room.di

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.telemed.room.view.TelemedRoomFragment
import ru.syrivel.lk.telemed.room.view.args.TelemedRoomArguments

import unnamed.ResultSupplier
import unnamed.TokenRetriever

class TelemedRoomArgumentsSupplier(
    fragment: TelemedRoomFragment,
    private val hostFragment: TelemedRoomFragment
) : ResultSupplier<Parcelable> {

    private val fragment: Fragment = fragment

    override fun currentValue(): Parcelable {
        var arguments: Parcelable? = null
        val bundle = hostFragment.arguments
        if (bundle != null) {
            arguments = TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", bundle)
        }
        // A missing bundle and a missing entry both leave arguments null, and either case throws
        // IllegalArgumentException naming TelemedRoomArguments.
        requireNotNull(arguments) { TelemedRoomArguments::class.java.name + " not found in bundle" }
        return arguments
    }
}
