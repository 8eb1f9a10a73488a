// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: handed to AppGlideModule.applyOptions; this
// stand-in has no settings to change.
package com.bumptech.glide;

public final class GlideBuilder {
}
