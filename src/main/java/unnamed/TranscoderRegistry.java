/*
 * Registry of transcoders keyed by source and target class and matched by assignability, not exact
 * class. getTranscoder returns an identity transcoder when the source already fits the target.
 * Otherwise it returns the first entry whose source accepts the requested source and whose target
 * fits the requested target, and it throws if none matches. findTargetClasses applies the same
 * matching to collect every distinct target class. Both methods are synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;

public final class TranscoderRegistry {
    /**
     * Holds TranscoderEntry objects in insertion order. Lookups scan it from front to back, so an
     * earlier matching entry wins.
     */
    public final ArrayList transcoderEntries = new ArrayList();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;

        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(
                Class<Z> sourceClass,
                Class<R> targetClass,
                ResourceTranscoder<Z, R> transcoder
        ) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }
    }

    // ======================================================================
    // Get Transcoder
    // ======================================================================

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
            Class<Z> sourceClass,
            Class<R> targetClass
    ) {
        // Identity case: source is already assignable to the target
        if (targetClass.isAssignableFrom(sourceClass)) {
            return (ResourceTranscoder<Z, R>) BundleFactory.IDENTITY;
        }

        // Example: for a request from B to A, where B extends S, an entry registered for S to T
        // matches when T is a subtype of A, because S accepts B and A accepts T.
        for (TranscoderEntry<?, ?> entry : (ArrayList<TranscoderEntry<?, ?>>) transcoderEntries) {
            // Runtime type check: entry covers (sourceClass -> targetClass)
            if (entry.sourceClass.isAssignableFrom(sourceClass)
                    && targetClass.isAssignableFrom(entry.targetClass)) {

                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }

        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + sourceClass + " to " + targetClass
        );
    }

    // ======================================================================
    // Find compatible targets for a given source class
    // ======================================================================

    @SuppressWarnings("unchecked")
    public synchronized ArrayList findTargetClasses(
            Class sourceClass,
            Class targetClassHint
    ) {
        ArrayList result = new ArrayList();

        // Direct match: source can be assigned to target hint
        if (targetClassHint.isAssignableFrom(sourceClass)) {
            // Returns the hint alone without scanning the entries, even if some entries would also
            // match.
            result.add(targetClassHint);
            return result;
        }

        for (TranscoderEntry<?, ?> entry : (ArrayList<TranscoderEntry<?, ?>>) transcoderEntries) {
            boolean matchesSource = entry.sourceClass.isAssignableFrom(sourceClass);
            boolean matchesTarget = targetClassHint.isAssignableFrom(entry.targetClass);

            // The contains check adds each target class only once, even when several entries
            // produce it, and keeps the order of the first matching entries.
            if (matchesSource && matchesTarget && !result.contains(entry.targetClass)) {
                //noinspection unchecked
                result.add(entry.targetClass);
            }
        }

        // The list is empty, not null, when nothing matches.
        return result;
    }


}
