// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: builds one load and runs it. The data is
// fetched and decoded on a background thread (URLs through OkHttp), downsampled to the target size, transformed, and
// delivered to the listeners and the target on the main thread. No memory or disk cache is kept.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private static final ExecutorService SOURCE_EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Glide glide;
    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private List<RequestListener<TranscodeType>> listeners = new ArrayList<>();
    private TransitionOptions<?, ? super TranscodeType> transitionOptions;

    RequestBuilder(Glide glide, Context context, Class<TranscodeType> transcodeClass) {
        this.glide = glide;
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    /** Replaces the listeners added before. */
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        listeners = new ArrayList<>();
        return addListener(listener);
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        if (listener != null) listeners.add(listener);
        return this;
    }

    public RequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        this.transitionOptions = transitionOptions;
        return this;
    }

    @SuppressWarnings("unchecked")
    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        // Every transcode type other than Bitmap gets a Drawable target, and the view's scale type
        // adds no transformation. Glide, when none is set, applies center-crop or fit-center from
        // the scale type, and it rejects transcode types it has no target for.
        ViewTarget<ImageView, ?> target = Bitmap.class.equals(transcodeClass)
                ? new BitmapImageViewTarget(view) : new DrawableImageViewTarget(view);
        return into((ViewTarget<ImageView, TranscodeType>) target);
    }

    /** Cancels the target's earlier load, then starts this one. */
    public <Y extends Target<TranscodeType>> Y into(Y target) {
        // In this stub, a builder that never had load() called fails as a null model, where Glide
        // throws IllegalArgumentException. The earlier request is always cleared, whereas Glide
        // restarts an equivalent earlier request instead.
        Request previous = target.getRequest();
        if (previous != null) previous.clear();
        LoadJob<TranscodeType> job = new LoadJob<>(this.clone(), target);
        target.setRequest(job);
        job.begin();
        return target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public RequestBuilder<TranscodeType> clone() {
        RequestBuilder<TranscodeType> copy = super.clone();
        copy.listeners = new ArrayList<>(listeners);
        return copy;
    }

    private Drawable drawable(int id, Drawable drawable) {
        return drawable != null ? drawable : id != 0 ? ContextCompat.getDrawable(context, id) : null;
    }

    /** One load of a builder's model into a target. Called on the main thread except run(). */
    private static final class LoadJob<R> implements Request, SizeReadyCallback, Runnable {
        private final RequestBuilder<R> b;
        private final Target<R> target;
        private volatile boolean cancelled;
        private boolean running;
        private boolean complete;
        private int width;
        private int height;

        LoadJob(RequestBuilder<R> builder, Target<R> target) {
            this.b = builder;
            this.target = target;
        }

        @Override
        public void begin() {
            if (b.model == null) {
                complete = true;
                fail(new GlideException("Received null model"));
                return;
            }
            running = true;
            target.onLoadStarted(b.drawable(b.placeholderId, b.placeholderDrawable));
            target.getSize(this);
        }

        @Override
        public void onSizeReady(int width, int height) {
            if (cancelled) return;
            this.width = width;
            this.height = height;
            SOURCE_EXECUTOR.execute(this);
        }

        @Override
        public void run() {
            try {
                Object[] result = load();
                MAIN.post(() -> succeed(b.transcodeClass.cast(result[0]), (DataSource) result[1]));
            } catch (Throwable e) {
                GlideException error = e instanceof GlideException ? (GlideException) e
                        : new GlideException("Failed to load resource", e);
                MAIN.post(() -> fail(error));
            }
        }

        private void succeed(R resource, DataSource source) {
            if (cancelled) return;
            running = false;
            complete = true;
            boolean handled = false;
            for (RequestListener<R> listener : b.listeners) {
                handled |= listener.onResourceReady(resource, b.model, target, source, true);
            }
            if (!handled) {
                @SuppressWarnings("unchecked")
                Transition<? super R> transition = b.transitionOptions == null ? null
                        : (Transition<? super R>) b.transitionOptions.build(source, true);
                target.onResourceReady(resource, transition);
            }
        }

        /** Without an error drawable the placeholder is shown. */
        private void fail(GlideException e) {
            if (cancelled) return;
            running = false;
            boolean handled = false;
            for (RequestListener<R> listener : b.listeners) {
                handled |= listener.onLoadFailed(e, b.model, target, true);
            }
            if (!handled) {
                Drawable error = b.drawable(b.errorId, b.errorDrawable);
                target.onLoadFailed(error != null ? error : b.drawable(b.placeholderId, b.placeholderDrawable));
            }
        }

        /** Returns {resource, DataSource}. */
        private Object[] load() throws Exception {
            Object model = b.model;
            if (model instanceof String) {
                String s = (String) model;
                model = s.startsWith("http://") || s.startsWith("https://") ? new GlideUrl(s)
                        : s.contains("://") ? Uri.parse(s) : new File(s);
            }
            if (model instanceof Uri) {
                Uri uri = (Uri) model;
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) model = new GlideUrl(uri.toString());
                else if ("file".equals(uri.getScheme())) model = new File(uri.getPath());
            }
            DataSource source = model instanceof GlideUrl ? DataSource.REMOTE : DataSource.LOCAL;
            byte[] data = null;
            Bitmap bitmap = null;
            Drawable drawable = null;
            if (model instanceof GlideUrl) data = fetch((GlideUrl) model);
            else if (model instanceof File) data = readFully(new FileInputStream((File) model));
            else if (model instanceof Uri) data = readFully(b.context.getContentResolver().openInputStream((Uri) model));
            else if (model instanceof byte[]) data = (byte[]) model;
            else if (model instanceof Bitmap) bitmap = (Bitmap) model;
            else if (model instanceof Drawable) drawable = (Drawable) model;
            else if (model instanceof Integer) {
                int id = (Integer) model;
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(b.context.getResources(), id, bounds);
                if (bounds.outWidth > 0) {
                    bitmap = BitmapFactory.decodeResource(b.context.getResources(), id, sampled(bounds));
                }
                if (bitmap == null) drawable = ContextCompat.getDrawable(b.context, id);
            } else {
                throw new GlideException("No loader for model " + model.getClass().getName());
            }

            if (!isBitmapResult()) return new Object[] {decodeRegistered(data), source};
            if (data != null) bitmap = decode(data);
            if (drawable != null && (!b.transformations.isEmpty() || Bitmap.class.equals(b.transcodeClass))) {
                bitmap = toBitmap(drawable);
            }
            if (bitmap == null) {
                if (drawable == null) throw new GlideException("Failed to decode image from " + b.model);
                return new Object[] {drawable, source};
            }
            Resource<Bitmap> resource = new BitmapResource(bitmap);
            for (Transformation<Bitmap> t : b.transformations) {
                resource = t.transform(b.context, resource, width, height);
            }
            bitmap = resource.get();
            return new Object[] {Bitmap.class.equals(b.transcodeClass) ? bitmap
                    : new BitmapDrawable(b.context.getResources(), bitmap), source};
        }

        private boolean isBitmapResult() {
            return b.transcodeClass.isAssignableFrom(Bitmap.class) || b.transcodeClass.isAssignableFrom(BitmapDrawable.class);
        }

        private byte[] fetch(GlideUrl url) throws IOException, GlideException {
            okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url.toStringUrl());
            for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
            try (Response response = b.glide.getRegistry().urlLoader.getClient().newCall(request.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new GlideException("Request failed with status code: " + response.code());
                }
                return body.bytes();
            }
        }

        private Bitmap decode(byte[] data) throws GlideException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, sampled(bounds));
            if (bitmap == null) throw new GlideException("Failed to decode image from " + b.model);
            return bitmap;
        }

        /** The largest power-of-two sample size that keeps the image at least as big as the strategy asks. */
        private BitmapFactory.Options sampled(BitmapFactory.Options bounds) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (bounds.outWidth > 0 && bounds.outHeight > 0 && width > 0 && height > 0) {
                float scale = b.downsampleStrategy.getScaleFactor(bounds.outWidth, bounds.outHeight, width, height);
                int sample = 1;
                while (scale > 0 && sample * 2 * scale <= 1f) sample *= 2;
                options.inSampleSize = sample;
            }
            return options;
        }

        private Bitmap toBitmap(Drawable drawable) {
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(width, 1);
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(height, 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        }

        /** Other result types (e.g. a PictureDrawable from SVG) go through a registered decoder and transcoder. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Object decodeRegistered(byte[] data) throws Exception {
            Registry registry = b.glide.getRegistry();
            Options options = new Options();
            for (Object[] transcoder : registry.transcoders) {
                if (!b.transcodeClass.isAssignableFrom((Class<?>) transcoder[1])) continue;
                for (Object[] decoder : registry.decoders) {
                    if (decoder[1] != transcoder[0] || decoder[0] != InputStream.class || data == null) continue;
                    ResourceDecoder d = (ResourceDecoder) decoder[2];
                    if (!d.handles(new ByteArrayInputStream(data), options)) continue;
                    Resource decoded = d.decode(new ByteArrayInputStream(data), width, height, options);
                    if (decoded == null) continue;
                    Resource<?> result = ((ResourceTranscoder) transcoder[2]).transcode(decoded, options);
                    if (result != null) return result.get();
                }
            }
            throw new GlideException("No decoder for " + b.transcodeClass.getName() + " from " + b.model);
        }

        private static byte[] readFully(InputStream in) throws IOException {
            if (in == null) throw new IOException("No stream");
            try (InputStream stream = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return out.toByteArray();
            }
        }

        @Override
        public void clear() {
            // The cancelled flag is never reset. A later begin() on a cleared job only shows the
            // placeholder and never delivers, whereas a Glide request can be begun again after
            // clear().
            if (cancelled) return;
            cancelled = true;
            running = false;
            target.removeCallback(this);
            target.onLoadCleared(b.drawable(b.placeholderId, b.placeholderDrawable));
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public boolean isComplete() {
            return complete;
        }

        @Override
        public boolean isCleared() {
            return cancelled;
        }
    }
}
