// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: an image URL with its request headers.
package com.bumptech.glide.load.model;

import java.net.URL;
import java.util.Map;

public class GlideUrl {
    private final String url;
    private final Headers headers;

    public GlideUrl(String url) {
        this(url, Headers.DEFAULT);
    }

    public GlideUrl(URL url) {
        this(url.toString(), Headers.DEFAULT);
    }

    public GlideUrl(String url, Headers headers) {
        if (url == null || url.isEmpty()) throw new IllegalArgumentException("Must not be null or empty");
        this.url = url;
        this.headers = headers;
    }

    public String toStringUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    /** The cache key is the URL alone, so the same image sent with other headers is the same entry. */
    public String getCacheKey() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideUrl && url.equals(((GlideUrl) o).url) && headers.equals(((GlideUrl) o).headers);
    }

    @Override
    public int hashCode() {
        return url.hashCode() * 31 + headers.hashCode();
    }
}
