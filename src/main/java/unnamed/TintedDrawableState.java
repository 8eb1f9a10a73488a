/*
 * Holds the shareable state of a tinted drawable (configuration flags, a wrapped drawable's
 * constant state, a tint list and a tint mode) and creates TintedDrawable instances from it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int flags;
    public Drawable.ConstantState wrappedState;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = WrappedDrawable.DEFAULT_TINT_MODE;

    public TintedDrawableState(TintedDrawableState other) {
        // A null source keeps the defaults; otherwise references are copied, so the new state
        // shares the same wrapped state and tint list.
        if (other != null) {
            this.flags = other.flags;
            this.wrappedState = other.wrappedState;
            this.tint = other.tint;
            this.tintMode = other.tintMode;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.wrappedState;
        // ORs its own flags with the wrapped state's; for example, flags 0x1 and wrapped 0x4 give
        // 0x5.
        return this.flags | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable() {
        return new TintedDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new TintedDrawable(this, resources);
    }
}
