// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: the options of a load (placeholder, error
// drawable, transformations, signature, downsampling). The disk cache strategy is kept but unused: no disk cache here.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    protected int placeholderId;
    protected Drawable placeholderDrawable;
    protected int errorId;
    protected Drawable errorDrawable;
    protected List<Transformation<Bitmap>> transformations = new ArrayList<>();
    protected Key signature;
    protected DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    protected DownsampleStrategy downsampleStrategy = DownsampleStrategy.DEFAULT;

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return self();
    }

    public T placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return self();
    }

    public T error(int resourceId) {
        errorId = resourceId;
        errorDrawable = null;
        return self();
    }

    public T error(Drawable drawable) {
        errorDrawable = drawable;
        errorId = 0;
        return self();
    }

    /** Replaces the transformations of these options; they run in the given order. */
    @SafeVarargs
    public final T transform(Transformation<Bitmap>... transformations) {
        this.transformations = new ArrayList<>(Arrays.asList(transformations));
        return self();
    }

    public T transform(Transformation<Bitmap> transformation, boolean isRequired) {
        // isRequired is ignored here; Glide keeps it and fails a load whose resource the
        // transformation cannot apply to.
        transformations = new ArrayList<>();
        transformations.add(transformation);
        return self();
    }

    public T centerCrop() {
        // Glide's centerCrop also sets CENTER_OUTSIDE downsampling, and its circleCrop
        // CENTER_INSIDE; here both leave downsampling unchanged.
        return transform(new CenterCrop(), true);
    }

    public T circleCrop() {
        return transform(new CircleCrop(), true);
    }

    public T signature(Key signature) {
        this.signature = signature;
        return self();
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy = strategy;
        return self();
    }

    public T downsample(DownsampleStrategy strategy) {
        downsampleStrategy = strategy;
        return self();
    }

    /** Takes over every option that the other options set. */
    public T apply(BaseRequestOptions<?> o) {
        // An option counts as set only when it differs from its default, so one set back to the
        // default is not taken over; Glide tracks which options were set.
        if (o.placeholderId != 0 || o.placeholderDrawable != null) {
            placeholderId = o.placeholderId;
            placeholderDrawable = o.placeholderDrawable;
        }
        if (o.errorId != 0 || o.errorDrawable != null) {
            errorId = o.errorId;
            errorDrawable = o.errorDrawable;
        }
        if (!o.transformations.isEmpty()) transformations = new ArrayList<>(o.transformations);
        if (o.signature != null) signature = o.signature;
        if (o.diskCacheStrategy != DiskCacheStrategy.AUTOMATIC) diskCacheStrategy = o.diskCacheStrategy;
        if (o.downsampleStrategy != DownsampleStrategy.DEFAULT) downsampleStrategy = o.downsampleStrategy;
        return self();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T clone() {
        try {
            BaseRequestOptions<?> copy = (BaseRequestOptions<?>) super.clone();
            copy.transformations = new ArrayList<>(transformations);
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
