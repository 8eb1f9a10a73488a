/*
 * Builds a dIo941Yhpm from the fixed survey id and a string that the captured factory derives from
 * the Context it pulls out of the container passed to X3Yl47W6qeLqh.
 */
package unnamed;

import android.content.Context;

public final class SurveyRequestFactory implements h1IqwgnpZuN2HNvBvZ5I {
    public final String surveyId;
    public final SMfTshwZ0jrcmPaNMR.S0pL2XZBZA4 factory;

    public SurveyRequestFactory(String surveyId, SMfTshwZ0jrcmPaNMR.S0pL2XZBZA4 factory) {
        this.surveyId = surveyId;
        this.factory = factory;
    }

    @Override
    public final Object X3Yl47W6qeLqh(fbsxRYCYQQJor4QuCdG9liZvdKb1 container) {
        Context context = container.iWxGtQnFK3Ejj4XQu0(Context.class);
        String resolved = this.factory.X3Yl47W6qeLqh(context);
        return new dIo941Yhpm(this.surveyId, resolved);
    }
}
