/*
 * Keeps the background tint of one view and re-applies it to the view's current background
 * drawable. Two tints are stored: one set by callers through the tint list and mode setters, and
 * an internal one looked up from the DrawableManager for the background resource id. The setters,
 * the resource methods and attribute loading all end in applySupportBackgroundTint, which picks
 * which tint reaches the drawable. The view's own support tint, read through ViewTags.impl, can
 * take precedence over both stored tints depending on the API level.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class AppCompatBackgroundHelper {
    /**
     * Tint set by callers; created lazily by either setter and never reset to null in this class,
     * so once set it outranks the internal tint.
     */
    public TintInfo backgroundTint;
    /**
     * Tint derived from the background resource; null when the resource has no tint list.
     */
    public TintInfo internalBackgroundTint;
    public final DrawableManager mDrawableManager;
    public final View mView;
    /**
     * Scratch holder reused by applySupportBackgroundTint so it does not allocate on each call.
     */
    public TintInfo tmpInfo;
    /**
     * -1 means no background resource id is known.
     */
    public int backgroundResId = -1;

    public AppCompatBackgroundHelper(View view) {
        this.mView = view;
        this.mDrawableManager = DrawableManager.getInstance();
    }

    /**
     * A null list clears the internal tint entirely rather than keeping an empty holder, so the
     * fallback in applySupportBackgroundTint skips it.
     */
    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new TintInfo();
            }
            TintInfo tintInfo = this.internalBackgroundTint;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.internalBackgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * hasTintList becomes true even for a null list, so a null argument still marks the list as
     * explicitly set.
     */
    public final void setBackgroundTintList(ColorStateList colorStateList) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        TintInfo tintInfo = this.backgroundTint;
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintList = true;
        applySupportBackgroundTint();
    }

    public final PorterDuff.Mode getBackgroundTintMode() {
        TintInfo tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    public final ColorStateList getBackgroundTintList() {
        TintInfo tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    public final void setBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        TintInfo tintInfo = this.backgroundTint;
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applySupportBackgroundTint();
    }

    /**
     * Reads three styled attributes by index: 0 as the background resource id, 1 as a color state
     * list, 2 as an int tint mode parsed with a null default. The array is recycled in finally
     * even if a read throws.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        ColorStateList tintList;
        View view = this.mView;
        Context context = view.getContext();
        int[] iArr = ResourcesComponent.styleableAttrs;
        TypedArrayWrapper obtainStyledAttributes = TypedArrayWrapper.obtainStyledAttributes(context, attributeSet, iArr, i);
        View view2 = this.mView;
        ViewTags.applyStyleAttributes(view2, view2.getContext(), iArr, attributeSet, obtainStyledAttributes.typedArray, i);
        try {
            if (obtainStyledAttributes.hasValue(0)) {
                this.backgroundResId = obtainStyledAttributes.getResourceId(0, -1);
                DrawableManager drawableManager = this.mDrawableManager;
                Context context2 = view.getContext();
                int i2 = this.backgroundResId;
                // The tint list lookup runs under the manager's lock.
                synchronized (drawableManager) {
                    tintList = drawableManager.delegate.getTintList(context2, i2);
                }
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (obtainStyledAttributes.hasValue(1)) {
                // Goes through ViewTags.impl rather than this helper's own setters.
                ViewTags.impl.setSupportBackgroundTintList(view, obtainStyledAttributes.typedArray.getColorStateList(1));
            }
            if (obtainStyledAttributes.hasValue(2)) {
                PorterDuff.Mode parseTintMode = TintModeParser.parseTintMode(obtainStyledAttributes.getInt(2, -1), null);
                int i2 = Build.VERSION.SDK_INT;
                ViewTags.impl.setSupportBackgroundTintMode(view, parseTintMode);
                // Only on API 21, after setting the mode, the current background is re-assigned
                // when it exists and a tint list or mode is present, with drawable state refreshed
                // first for stateful drawables.
                if (i2 == 21) {
                    Drawable background = view.getBackground();
                    boolean z = (ViewTags.impl.getSupportBackgroundTintList(view) == null && ViewTags.impl.getSupportBackgroundTintMode(view) == null) ? false : true;
                    if (background != null && z) {
                        if (background.isStateful()) {
                            background.setState(view.getDrawableState());
                        }
                        ViewTags.backgroundSetter.setBackground(view, background);
                    }
                }
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public final void applySupportBackgroundTint() {
        View view = this.mView;
        Drawable background = view.getBackground();
        if (background != null) {
            int i = Build.VERSION.SDK_INT;
            // On API 21 always, above it only with an internal tint, the view's own tint is tried first
            boolean applyFrameworkTintUsingColorFilter = i > 21 ? this.internalBackgroundTint != null : i == 21;
            if (applyFrameworkTintUsingColorFilter) {
                if (this.tmpInfo == null) {
                    this.tmpInfo = new TintInfo();
                }
                TintInfo tintInfo = this.tmpInfo;
                // Cleared on each call so values from an earlier call cannot leak into this one.
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                ColorStateList supportBackgroundTintList = ViewTags.impl.getSupportBackgroundTintList(view);
                if (supportBackgroundTintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = supportBackgroundTintList;
                }
                PorterDuff.Mode supportBackgroundTintMode = ViewTags.impl.getSupportBackgroundTintMode(view);
                if (supportBackgroundTintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = supportBackgroundTintMode;
                }
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    DrawableManager.applyTint(background, tintInfo, view.getDrawableState());
                    return;
                }
            }
            // Caller tint wins over the internal tint; with neither, the drawable is left
            // untouched.
            TintInfo tintInfo2 = this.backgroundTint;
            if (tintInfo2 != null) {
                DrawableManager.applyTint(background, tintInfo2, view.getDrawableState());
            } else {
                TintInfo tintInfo3 = this.internalBackgroundTint;
                if (tintInfo3 != null) {
                    DrawableManager.applyTint(background, tintInfo3, view.getDrawableState());
                }
            }
        }
    }

    /**
     * Forgets the resource id and its internal tint; a caller tint stays in effect.
     */
    public final void resetBackgroundResource() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    /**
     * Unlike loadFromAttributes, a null tint list from the lookup is passed on and clears the
     * internal tint.
     */
    public final void setBackgroundResource(int i) {
        ColorStateList colorStateList;
        this.backgroundResId = i;
        DrawableManager drawableManager = this.mDrawableManager;
        if (drawableManager != null) {
            Context context = this.mView.getContext();
            synchronized (drawableManager) {
                colorStateList = drawableManager.delegate.getTintList(context, i);
            }
        } else {
            colorStateList = null;
        }
        setInternalBackgroundTint(colorStateList);
        applySupportBackgroundTint();
    }
}
