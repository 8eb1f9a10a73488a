// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: options handed to decoders and transcoders.
package com.bumptech.glide.load;

public final class Options {
}
