package unnamed;

/**
 * Case 4 of MappingDispatcher.apply, moved here: ExamPredicateFunction and InvokableFunction are missing; nothing constructs it.
 */
public final class RegistrationResultFunction implements io.reactivex.functions.Function {
    public final Object target;

    public RegistrationResultFunction(Object t) { target = t; }

    @Override
    public final Object apply(Object arg) {
                InvokableFunction self = (ExamPredicateFunction) target;
                ContactsState arg2 = (ContactsState) arg;
                NullChecks.checkNotNullParameter("$tmp0", self);
                // The result is cast to RegistrationResult, so invoke must return that type.
                return (RegistrationResult) self.invoke(arg2);
    }
}
