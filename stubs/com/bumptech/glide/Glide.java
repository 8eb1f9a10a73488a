// Stand-in for Glide (com.github.bumptech.glide), not served by any registry: the entry point, Glide.with(..).load(..)...into(..).
// On first use it runs the app's AppGlideModule named in the manifest (see AppGlideModule).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.module.AppGlideModule;

public class Glide {
    private static volatile Glide glide;
    private final Context context;
    private final Registry registry = new Registry();
    private final BitmapPool bitmapPool = new BitmapPool();

    private Glide(Context context) {
        this.context = context;
    }

    /** Made once per application (a new Application, as in each Robolectric test, gets a new one). */
    public static Glide get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Rebuilt whenever the application context differs, unlike Glide, which keeps one instance
        // for the process.
        if (glide == null || glide.context != app) {
            synchronized (Glide.class) {
                if (glide == null || glide.context != app) {
                    Glide created = new Glide(app);
                    AppGlideModule module = findModule(app);
                    if (module != null) {
                        module.applyOptions(app, new GlideBuilder());
                        module.registerComponents(app, created, created.registry);
                    }
                    glide = created;
                }
            }
        }
        return glide;
    }

    private static AppGlideModule findModule(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) return null;
            // Returns the first entry valued GlideModule, whereas Glide's manifest parsing
            // collects every such entry.
            for (String key : metaData.keySet()) {
                if ("GlideModule".equals(metaData.get(key))) {
                    return (AppGlideModule) Class.forName(key).getDeclaredConstructor().newInstance();
                }
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate the GlideModule named in the manifest", e);
        }
    }

    public Context getContext() {
        return context;
    }

    public Registry getRegistry() {
        return registry;
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }

    /**
     * Passes the activity on as a plain Context; Glide instead ties an activity's requests to its
     * lifecycle.
     */
    public static RequestManager with(Activity activity) {
        return with((Context) activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return with((Context) activity);
    }

    public static RequestManager with(Fragment fragment) {
        return with(fragment.requireContext());
    }

    public static RequestManager with(View view) {
        return with(view.getContext());
    }
}
