/*
 * Acts as an RxJava Function whose behavior is chosen by caseId at construction, with target as
 * the object captured for that case. Cases 1 to 5 hand a Retrofit response to a mapper's
 * adaptResponse, case 0 checks an EHR list, and any other id runs a captured function on auth
 * tokens.
 */
package unnamed;

public final class DispatchingFunction4 implements io.reactivex.functions.Function {
    public final int caseId;
    public final Object target;

    public DispatchingFunction4(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.caseId;
        Object captured = this.target;
        switch (i) {
            case 0:
                // Case 0 ignores target. A response without EHRs becomes a failed stream with a
                // fixed message, and any other response is wrapped in a Single.
                EhrRecords response = (EhrRecords) obj;
                return response.getHasEhr()
                        ? io.reactivex.Single.just(response)
                        : FragmentUtils.failure("Failed to load User's EHRs list");
            case 1:
                return ((AbstractResponseHandler) captured).adaptResponse((retrofit2.Response) obj);
            case 2:
                return ((ApiResultMapper) captured).adaptResponse((retrofit2.Response) obj);
            case 3:
                return ((EcoResponseMapper) captured).adaptResponse((retrofit2.Response) obj);
            case 4:
                return ((AbstractResponseHandler) captured).adaptResponse((retrofit2.Response) obj);
            case 5:
                return ((AbstractResponseHandler) captured).adaptResponse((retrofit2.Response) obj);
            default:
                // Any id outside 0 to 5 lands here. target must then be a ValueFunction and the
                // input must be AuthTokens, and the function's result is cast to Boolean.
                ValueFunction predicate = (ValueFunction) captured;
                AuthTokens auth = (AuthTokens) obj;
                NullChecks.checkNotNullParameter("$tmp0", predicate);
                return (Boolean) predicate.invoke(auth);
        }
    }
}
