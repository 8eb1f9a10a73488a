/*
 * Acts as both an Rx Consumer and a Function, with kind choosing the Function behaviour. accept
 * passes the value, cast to Throwable, to a Timber logging call. For kind 0, apply takes an
 * AuthTokens2 from a list. For any other kind, it builds a TestRecommendationsState from an
 * Integer, Integer, Boolean Triple.
 */
package unnamed;

import java.util.List;

import kotlin.Triple;

import timber.log.Timber;

public final class TypedRxAdapter implements Consumer, Function {

    public final int kind;

    public TypedRxAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            // Default shares case 0's body, so every kind logs.
            default: case 0: {
                Timber.iWxGtQnFK3Ejj4XQu0((Throwable) o);
                break;
            }
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0: {
                // Input is cast from Object, so a value of the wrong type throws
                // ClassCastException.
                return apply((List<AuthTokens2>) o);
            }
            default: {
                return apply((Triple<Integer, Integer, Boolean>) o);
            }
        }
    }

    private AuthTokens2 apply(List<AuthTokens2> list) {
        AuthTokens2 first = (AuthTokens2) kotlin.collections.S0pL2XZBZA4.DIFUziB4lpas(list);
        // A null from the collection helper, for example with an empty list, falls back to
        // AuthTokens2.EMPTY.
        if (first == null) {
            first = AuthTokens2.EMPTY;
        }
        return first;
    }

    private TestRecommendationsState apply(Triple<Integer, Integer, Boolean> triple) {
        Integer testCounter = (Integer) triple.getFirst();
        Integer recommendationsCounter = (Integer) triple.getSecond();
        // Unboxing throws NullPointerException if any triple element is null.
        boolean booleanValue = (Boolean) triple.getThird();
        int testCount = testCounter.intValue();
        int recommendationsCount = recommendationsCounter.intValue();
        return new TestRecommendationsState(testCount, recommendationsCount, booleanValue);
    }
}
