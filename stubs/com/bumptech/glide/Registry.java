// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: the components a load can use. It keeps the
// URL loader (OkHttp client) and the decoders and transcoders for requests of other types than Bitmap/Drawable (e.g. SVG).
package com.bumptech.glide;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Registry {
    final List<Object[]> decoders = new ArrayList<>();
    final List<Object[]> transcoders = new ArrayList<>();
    OkHttpUrlLoader.Factory urlLoader = new OkHttpUrlLoader.Factory();

    public <Model, Data> Registry replace(Class<Model> modelClass, Class<Data> dataClass,
                                          ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        if (modelClass == GlideUrl.class && dataClass == InputStream.class && factory instanceof OkHttpUrlLoader.Factory) {
            urlLoader = (OkHttpUrlLoader.Factory) factory;
        }
        return this;
    }

    public <Data, TResource> Registry append(String bucket, Class<Data> dataClass, Class<TResource> resourceClass,
                                             ResourceDecoder<Data, TResource> decoder) {
        decoders.add(new Object[] {dataClass, resourceClass, decoder});
        return this;
    }

    public <TResource, Transcode> Registry register(Class<TResource> resourceClass, Class<Transcode> transcodeClass,
                                                    ResourceTranscoder<TResource, Transcode> transcoder) {
        transcoders.add(new Object[] {resourceClass, transcodeClass, transcoder});
        return this;
    }
}
