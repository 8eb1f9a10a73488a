/*
 * Provider that returns a new SurveyConditionMapper on every get call. It never shares instances.
 */
package unnamed;

public final class SimpleProviderFactory implements Provider2 {

    public final FragmentNavUtils module;

    public SimpleProviderFactory(FragmentNavUtils fragmentNavUtils) {
        this.module = fragmentNavUtils;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        // Throws NullPointerException if the module is null. The module is not otherwise used.
        this.module.getClass();
        SurveyConditionMapper surveyConditionMapper = new SurveyConditionMapper();
        return surveyConditionMapper;
    }
}
