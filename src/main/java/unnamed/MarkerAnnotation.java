/*
 * Shared runtime instance of NoArgAnnotation, for code that needs an annotation object without
 * reading one from a declaration.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class MarkerAnnotation implements NoArgAnnotation {
    public static final MarkerAnnotation instance = new MarkerAnnotation();

    @Override
    public final Class<? extends Annotation> annotationType() {
        return NoArgAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any NoArgAnnotation counts as equal, which matches hashCode 0, since an annotation with
        // no members hashes to zero.
        return obj instanceof NoArgAnnotation;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "@" + NoArgAnnotation.class.getName() + "()";
    }
}
