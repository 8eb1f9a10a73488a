/*
 * Exposes guest availability, guest visibility and an optional GuestFragment to whatever
 * implements this interface.
 */
package unnamed

import ru.syrivel.lk.guest.view.GuestFragment

interface GuestFragmentProvider {

    val isGuestAvailable: Boolean

    val guestFragment: GuestFragment?

    val isGuestVisible: Boolean

}
