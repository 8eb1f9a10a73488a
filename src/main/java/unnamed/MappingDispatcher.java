package unnamed;

import ru.syrivel.lk.data.auth.support.api.services.SupportLoginApiService;

/**
 * Runs one of several mappings, chosen by kind. The target must be the type that kind casts it to,
 * or a ClassCastException is thrown on apply.
 */
public final class MappingDispatcher implements io.reactivex.functions.Function {
    public final int kind;
    public final Object target;

    public MappingDispatcher(int k, Object t) { kind = k; target = t; }

    @Override
    public final Object apply(Object arg) {
        // Kinds 0 and 1 are matched exactly. Any other value, including negatives, falls to the
        // default branch.
        switch (kind) {
            case 0:
                return ((ErrorBodyMapper2) target).adaptResponse((retrofit2.Response) arg);
            // Case 7 and the old default stand in PostcovidBadgeFunction and VaccinationCellsFunction;
            // cases 2 to 6 and 8 are left out (their hosts are missing or other versions); any other
            // kind lands on case 1.
            default:
            case 1:
                return ((SupportLoginApiService) target).requestSupportLogin((LoginRequest) arg);
        }
    }
}
