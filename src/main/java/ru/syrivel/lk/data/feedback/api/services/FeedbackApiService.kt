package ru.syrivel.lk.data.feedback.api.services

import unnamed.FaqFeedbackRequest
import unnamed.QD1XflhDW084dD7zqa32
import unnamed.SurveyModel
import unnamed.VT8ddOWROhNiZrKSWFBo2c86wGH
import unnamed.X3z8o5VDueAYbrZ6ky6dHU
import unnamed.YhGQoBzE0DTPANrSNUHkNbDOVgBm
import unnamed.iA4t2Z7TUmuzB5bMdIVM7HRGgA
import unnamed.zvgopbmb5U

interface FeedbackApiService {

    /**
     * Returns a SurveyModel rather than an empty body, unlike the FAQ feedback call.
     */
    @QD1XflhDW084dD7zqa32("feedback")
    @zvgopbmb5U
    fun sendFeedback(@YhGQoBzE0DTPANrSNUHkNbDOVgBm parts: List<VT8ddOWROhNiZrKSWFBo2c86wGH.J44KRH0nZ2CA768UcJxQf>,
                     @YhGQoBzE0DTPANrSNUHkNbDOVgBm("feedbackRequest") request: FaqFeedbackRequest): iA4t2Z7TUmuzB5bMdIVM7HRGgA<X3z8o5VDueAYbrZ6ky6dHU<SurveyModel>>
}
