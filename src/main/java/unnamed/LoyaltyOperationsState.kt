/*
 * Loyalty operations loading state: Idle before loading, then Loaded with possibly null
 * operations.
 */
package unnamed

import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramLastOperationsListModel

sealed class LoyaltyOperationsState {

    class Idle : LoyaltyOperationsState()

    class Loaded(
        val operations: LoyaltyProgramLastOperationsListModel?,
    ) : LoyaltyOperationsState()
}
