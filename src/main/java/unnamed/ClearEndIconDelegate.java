/*
 * Configures an end icon that shows nothing. setUp clears the click listener, drawable and content
 * description on the layout given to the base constructor.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearEndIconDelegate extends CuObTB7uX1LVli34ClVA1 {
    public ClearEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout, 0);
    }

    @Override
    public final void setUp() {
        this.iWxGtQnFK3Ejj4XQu0.setEndIconOnClickListener(null);
        this.iWxGtQnFK3Ejj4XQu0.setEndIconDrawable(null);
        this.iWxGtQnFK3Ejj4XQu0.setEndIconContentDescription(null);
    }
}
