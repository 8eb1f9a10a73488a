// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: receives the size a target wants.
package com.bumptech.glide.request.target;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
