// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: registered to fetch a model type as a data type.
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory<T, Y> {
    void teardown();
}
