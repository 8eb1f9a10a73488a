/*
 * Sends a survey answer set as the mapping step of a chain that is given an authorization flag.
 * When the flag is false and a token is stored, it builds a bearer header; each answer is copied
 * into a request item, and the items are wrapped together with the EHR id, survey id, medical
 * record id and referral type. The result is whatever surveyService.sendSurvey returns for that
 * header and body.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SurveySubmitFunction implements Function2 {
    public final SurveyHost surveyHost;
    public final AnswerModel surveyBody;
    /**
     * May be null; it goes into the request as-is, between the EHR id and the medical record id.
     */
    public final Long surveyId;

    public SurveySubmitFunction(SurveyHost surveyHost, AnswerModel answerModel, Long l) {
        this.surveyHost = surveyHost;
        this.surveyBody = answerModel;
        this.surveyId = l;
    }

    @Override
    public final Object apply(Object obj) {
        Long l = this.surveyId;
        Boolean isAuthorized = (Boolean) obj;
        SurveyHost surveyHost = this.surveyHost;
        NullChecks.checkNotNullParameter("this$0", surveyHost);
        AnswerModel surveyBody = this.surveyBody;
        NullChecks.checkNotNullParameter("$body", surveyBody);
        NullChecks.checkNotNullParameter("isAuthorized", isAuthorized);
        // This stays null when the flag is true, or when it is false but no token is stored.
        String str = null;

        // Unauthorized requests carry the stored token as a bearer header
        if (!isAuthorized.booleanValue()) {
            String token = surveyHost.navigator.get().token;
            if (token != null) {
                String concatenated = "Bearer ".concat(token);
                str = concatenated;
            }
        }
        long ehrId = surveyBody.ehrId;
        long medicalRecordId = surveyBody.medicalRecordId;
        Iterable answers = surveyBody.answers;
        // Pre-sizes the list to the number of answers, with 10 as the fallback the helper uses
        // when the size is unknown.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(answers, 10));
        for (OptionalQueryParams it : (Iterable<OptionalQueryParams>) answers) {
            Long j = it.toDate;
            String comment = it.comment;
            Long j2 = it.fromDate;
            Boolean isCompleted = it.isCompleted;
            Boolean isArchived = it.isArchived;
            List<Integer> items = it.items;
            Boolean isDeleted = it.isDeleted;
            Number num = it.count;
            // A count becomes a one-element list truncated to an int, so a count of 3 gives [3],
            // while a null count gives a null list.
            QuestionAnswerRequest qAR = new QuestionAnswerRequest(j, comment, j2, isCompleted, isArchived, items, isDeleted, num != null ? ListFactory.singletonListOf(Integer.valueOf(num.intValue())) : null);
            arrayList.add(qAR);
        }
        SurveyRequest requestBody = new SurveyRequest(ehrId, l, medicalRecordId, surveyBody.referralType, arrayList);
        return surveyHost.surveyService.sendSurvey(str, requestBody);
    }

}
