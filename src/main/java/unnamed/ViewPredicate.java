/*
 * Declares a single test on an Android View. Alongside it sit seven empty final nested classes,
 * all extending one empty abstract base, which add no behaviour.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {

    public static final class ViewPredicateImplA extends ViewPredicateBase {
    }

    public static final class ViewPredicateImplB extends ViewPredicateBase {
    }

    public static final class ViewPredicateImplC extends ViewPredicateBase {
    }

    public static final class ViewPredicateImplD extends ViewPredicateBase {
    }

    public static final class ViewPredicateImplE extends ViewPredicateBase {
    }

    public static final class ViewPredicateImplF extends ViewPredicateBase {
    }

    public static final class ViewPredicateImplG extends ViewPredicateBase {
    }

    public static abstract class ViewPredicateBase {
    }

    /**
     * As the only abstract method, this lets a lambda implement the interface.
     */
    boolean matches(View view);
}
