// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: one running or finished load into a target.
package com.bumptech.glide.request;

public interface Request {
    void begin();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();
}
