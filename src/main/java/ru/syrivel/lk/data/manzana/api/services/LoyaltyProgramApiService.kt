package ru.syrivel.lk.data.manzana.api.services

import unnamed.LoyaltyHistoryResponse
import unnamed.LoyaltyResponse
import unnamed.WeZ5mopglODCZO91eX
import unnamed.X3z8o5VDueAYbrZ6ky6dHU
import unnamed.iA4t2Z7TUmuzB5bMdIVM7HRGgA
import unnamed.jlYL78LnPlYibgAXLgnx7sWB7C

interface LoyaltyProgramApiService {

    /**
     * Both loyalty calls are keyed by ehrId alone.
     */
    @jlYL78LnPlYibgAXLgnx7sWB7C("billing/loyalty-programs")
    fun getLoyaltyProgram(@WeZ5mopglODCZO91eX("ehrId") ehrId: Long): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<LoyaltyResponse>>

    /**
     * Pages by item offset, not page number: offset 20 with limit 10 asks for items 21 to 30.
     */
    @jlYL78LnPlYibgAXLgnx7sWB7C("billing/loyalty-programs/last-operations")
    fun getLoyaltyProgramLastOperations(@WeZ5mopglODCZO91eX("ehrId") ehrId: Long,
                                        @WeZ5mopglODCZO91eX("offset") offset: Int,
                                        @WeZ5mopglODCZO91eX("limit") limit: Int): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<LoyaltyHistoryResponse>>
}
