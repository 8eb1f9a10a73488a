package unnamed;

/**
 * Hands an e-mail-change response to the EHR repository's events (moved out of ChatActionFunction,
 * where it was the role of any kind other than 0; this EhrRepositoryImpl has no ehrEvents).
 */
public final class EhrEmailChangeFunction implements io.reactivex.functions.Function {
    public final Object receiver;
    public final Object argument;

    public EhrEmailChangeFunction(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        Object obj2 = this.argument;
        Object obj3 = this.receiver;
                EhrRepositoryImpl ehrRepositoryImpl = (EhrRepositoryImpl) obj3;
                String str = (String) obj2;
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                return ehrRepositoryImpl.ehrEvents.onEmailChanged(apiResponse, str);
    }
}
