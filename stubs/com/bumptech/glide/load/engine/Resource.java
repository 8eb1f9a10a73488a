// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: a loaded resource.
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
