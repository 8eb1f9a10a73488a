// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: a target that is a view. It takes the view's
// laid-out size (waiting for the first layout of an attached view) and keeps the view's current request, so that a new
// load into the same view replaces the old one.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewTarget<T extends View, Z> implements Target<Z> {
    private static final Map<View, Request> REQUESTS = new WeakHashMap<>();
    protected final T view;
    private final List<SizeReadyCallback> waiting = new ArrayList<>();
    private ViewTreeObserver.OnPreDrawListener layoutListener;

    public ViewTarget(T view) {
        if (view == null) throw new NullPointerException("View must not be null!");
        this.view = view;
    }

    public T getView() {
        return view;
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        int width = targetDimen(view.getWidth(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().width);
        int height = targetDimen(view.getHeight(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().height);
        // A view that is not in a window will not be laid out: it gets the image at its own size.
        if ((width > 0 || width == SIZE_ORIGINAL) && (height > 0 || height == SIZE_ORIGINAL) || !view.isAttachedToWindow()) {
            cb.onSizeReady(width > 0 ? width : SIZE_ORIGINAL, height > 0 ? height : SIZE_ORIGINAL);
            return;
        }
        if (!waiting.contains(cb)) waiting.add(cb);
        if (layoutListener == null) {
            layoutListener = () -> {
                if (view.getWidth() > 0 || view.getHeight() > 0) {
                    view.getViewTreeObserver().removeOnPreDrawListener(layoutListener);
                    layoutListener = null;
                    List<SizeReadyCallback> ready = new ArrayList<>(waiting);
                    waiting.clear();
                    for (SizeReadyCallback c : ready) getSize(c);
                }
                return true;
            };
            view.getViewTreeObserver().addOnPreDrawListener(layoutListener);
        }
    }

    private static int targetDimen(int laidOut, int param) {
        if (laidOut > 0) return laidOut;
        if (param > 0) return param;
        return param == ViewGroup.LayoutParams.WRAP_CONTENT ? SIZE_ORIGINAL : 0;
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        waiting.remove(cb);
    }

    @Override
    public void setRequest(Request request) {
        synchronized (REQUESTS) {
            if (request == null) REQUESTS.remove(view);
            else REQUESTS.put(view, request);
        }
    }

    @Override
    public Request getRequest() {
        synchronized (REQUESTS) {
            return REQUESTS.get(view);
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        waiting.clear();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public String toString() {
        return "Target for: " + view;
    }
}
