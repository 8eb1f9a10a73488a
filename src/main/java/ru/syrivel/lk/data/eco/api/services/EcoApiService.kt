package ru.syrivel.lk.data.eco.api.services

import unnamed.FaqResponse
import unnamed.MessageRequest
import unnamed.QD1XflhDW084dD7zqa32
import unnamed.RatingRequest
import unnamed.X3z8o5VDueAYbrZ6ky6dHU
import unnamed.aTp0kevXuPt
import unnamed.g1Z3uhzt5cUABHHwe5qjEAe4
import unnamed.iA4t2Z7TUmuzB5bMdIVM7HRGgA
import unnamed.jlYL78LnPlYibgAXLgnx7sWB7C
import unnamed.pAZRL5zqwz31OZHsnmPSijFP

interface EcoApiService {

    /**
     * Rating and review are sent to sub-paths of this same phase id, so all three calls must use
     * the same id for one step.
     */
    @jlYL78LnPlYibgAXLgnx7sWB7C("decision/vrt/phases/{id}")
    fun getEcoStep(@pAZRL5zqwz31OZHsnmPSijFP("id") id: Int): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<FaqResponse>>

    @QD1XflhDW084dD7zqa32("decision/vrt/phases/{id}/rating")
    fun sendEcoStepRating(@pAZRL5zqwz31OZHsnmPSijFP("id") id: Int, @g1Z3uhzt5cUABHHwe5qjEAe4 request: RatingRequest): aTp0kevXuPt

    /**
     * The message goes to the "review" path, not "rating"; the two requests differ only by path
     * and body type.
     */
    @QD1XflhDW084dD7zqa32("decision/vrt/phases/{id}/review")
    fun sendEcoStepWishMessage(@pAZRL5zqwz31OZHsnmPSijFP("id") id: Int, @g1Z3uhzt5cUABHHwe5qjEAe4 request: MessageRequest): aTp0kevXuPt

}
