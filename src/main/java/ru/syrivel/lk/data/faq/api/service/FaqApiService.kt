package ru.syrivel.lk.data.faq.api.service

import unnamed.Empty
import unnamed.FaqFeedbackRequest
import unnamed.QD1XflhDW084dD7zqa32
import unnamed.SupportFaqResponse
import unnamed.VT8ddOWROhNiZrKSWFBo2c86wGH
import unnamed.X3z8o5VDueAYbrZ6ky6dHU
import unnamed.YhGQoBzE0DTPANrSNUHkNbDOVgBm
import unnamed.iA4t2Z7TUmuzB5bMdIVM7HRGgA
import unnamed.jlYL78LnPlYibgAXLgnx7sWB7C
import unnamed.pAZRL5zqwz31OZHsnmPSijFP
import unnamed.zvgopbmb5U

interface FaqApiService {

    /**
     * The JSON part is named "faqFeedbackRequest"; FeedbackApiService sends the same request type
     * as "feedbackRequest", so the two part names are not interchangeable.
     */
    @QD1XflhDW084dD7zqa32("feedback/faq")
    @zvgopbmb5U
    fun sendFaqSupportRequest(@YhGQoBzE0DTPANrSNUHkNbDOVgBm parts: List<VT8ddOWROhNiZrKSWFBo2c86wGH.J44KRH0nZ2CA768UcJxQf>,
                              @YhGQoBzE0DTPANrSNUHkNbDOVgBm("faqFeedbackRequest") request: FaqFeedbackRequest): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<Empty>>

    /**
     * groupType is declared nullable even though it fills a path segment.
     */
    @jlYL78LnPlYibgAXLgnx7sWB7C("banner/faq/groups/{groupType}/blocks")
    fun getFaqGroup(
            @pAZRL5zqwz31OZHsnmPSijFP("groupType") groupType: String?): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<SupportFaqResponse>>
}
