// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: options built apart from a request and applied to it.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
