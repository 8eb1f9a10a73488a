// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: request headers of a GlideUrl.
package com.bumptech.glide.load.model;

import java.util.Collections;
import java.util.Map;

public interface Headers {
    Headers DEFAULT = new LazyHeaders.Builder().build();
    Headers NONE = Collections::emptyMap;

    Map<String, String> getHeaders();
}
