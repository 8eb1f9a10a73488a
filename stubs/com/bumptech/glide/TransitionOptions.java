// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: which transition a finished load plays.
package com.bumptech.glide;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {
    /** Returns null for no transition. */
    protected abstract Transition<TranscodeType> build(DataSource dataSource, boolean isFirstResource);
}
