// Stand-in for Glide's OkHttp3 integration (com.github.bumptech.glide:okhttp3-integration), not served by any registry:
// registering its Factory makes image URLs load through the given OkHttp client.
package com.bumptech.glide.integration.okhttp3;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpUrlLoader {
    private OkHttpUrlLoader() {
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private static volatile Call.Factory internalClient;
        private final Call.Factory client;

        /** Uses one shared default client. */
        public Factory() {
            this(getInternalClient());
        }

        public Factory(Call.Factory client) {
            this.client = client;
        }

        public Call.Factory getClient() {
            return client;
        }

        @Override
        public void teardown() {
        }

        private static Call.Factory getInternalClient() {
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) internalClient = new OkHttpClient();
                }
            }
            return internalClient;
        }
    }
}
