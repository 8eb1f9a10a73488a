// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: a failed load and its causes.
package com.bumptech.glide.load.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GlideException extends Exception {
    private final List<Throwable> causes;

    public GlideException(String message) {
        this(message, Collections.<Throwable>emptyList());
    }

    public GlideException(String message, Throwable cause) {
        this(message, cause == null ? Collections.<Throwable>emptyList() : Collections.singletonList(cause));
    }

    public GlideException(String message, List<Throwable> causes) {
        super(message, causes.isEmpty() ? null : causes.get(0));
        this.causes = causes;
    }

    public List<Throwable> getCauses() {
        return causes;
    }

    /** The innermost causes: a GlideException among the causes is replaced by its own root causes. */
    public List<Throwable> getRootCauses() {
        List<Throwable> roots = new ArrayList<>();
        for (Throwable t : causes) {
            if (t instanceof GlideException) {
                roots.addAll(((GlideException) t).getRootCauses());
                continue;
            }
            while (t.getCause() != null && t.getCause() != t) t = t.getCause();
            roots.add(t);
        }
        return roots;
    }
}
