/*
 * ConstraintHelper base that can make its referenced views follow its own visibility and add its
 * elevation to their translationZ. init reads two flags from the layout attributes.
 * onAttachedToWindow applies them once, directly to the referenced views. Setting visibility or
 * elevation, and each pre-layout pass, go through the inherited applyLayoutFeatures.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferenceViewHelper extends ConstraintHelper {
    /**
     * Set in init from the layout attributes and read on attach; both stay false when no matching
     * attribute is present.
     */
    public boolean usesVisibility;
    public boolean usesElevation;

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Calls the inherited applyLayoutFeatures after each change so that the referenced views
        // can follow it.
        applyLayoutFeatures();
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        applyLayoutFeatures();
    }

    public ReferenceViewHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing in this class; it is public and not final, so a subclass can supply behaviour.
     */
    public void applyToWidget(androidx.constraintlayout.core.widgets.VirtualLayout widget, int mode, int length) {
        //nothing to do in base class;
    }

    @Override
    public final void updatePreLayout(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }

    @Override
    public void init(AttributeSet attrs) {
        super.init(attrs);
        // A null attrs leaves both flags false, so attaching changes no referenced view.
        if (attrs != null) {
            TypedArray a =
                    getContext().obtainStyledAttributes(attrs, androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout);
            for (int i = 0, N = a.getIndexCount(); i < N; i++) {
                int attr = a.getIndex(i);
                // Indices within the styleable array
                if (attr == 6) {
                    usesVisibility = true;
                } else if (attr == 22) {
                    usesElevation = true;
                }
            }
            // The TypedArray is recycled once the loop has read it.
            a.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Nothing is touched unless at least one flag was set in init.
        if (usesVisibility || usesElevation) {
            final ViewParent parent = getParent();
            // Ids resolve through the parent, so a parent that is not a ConstraintLayout leaves
            // the views alone.
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout container = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < mCount; i++) {
                    int id = mIds[i];
                    View view = container.getViewById(id);
                    // Ids that match no view in the container are skipped.
                    if (view != null) {
                        if (usesVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the current translationZ, so 2 plus an elevation
                        // of 4 gives 6; zero or negative elevation is not applied.
                        if (usesElevation && elevation > 0) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }

        }
    }
}
