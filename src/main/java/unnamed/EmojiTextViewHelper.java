/*
 * Keeps a TextView's transformation method and input filters in step with an emoji on/off flag.
 * The outer class always builds an EmojiCompatHelper, which forwards to an EnabledHelper only
 * while a static field in the emoji2 package is non-null. EnabledHelper adds or strips an
 * EmojiInputFilter and wraps or unwraps an EmojiTransformationMethod, and updateEnabled reapplies
 * both whenever the flag changes.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final HelperBase helper;

    /**
     * Every method throws NullPointerException through throw null, so callers depend on the
     * subclass overrides.
     */
    public static class HelperBase {
        public void setEnabled(boolean z) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void updateEnabled(boolean z) {
            throw null;
        }

        public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            throw null;
        }
    }

    public static final class EnabledHelper extends HelperBase {
        public final EmojiInputFilter emojiFilter;
        /**
         * Starts true; filterInputs and wrapTransformationMethod read it to choose between adding
         * and removing emoji handling.
         */
        public boolean enabled;
        public final TextView textView;

        public EnabledHelper(TextView textView) {
            this.enabled = true;
            this.textView = textView;
            this.emojiFilter = new EmojiInputFilter(textView);
        }

        @Override
        public final void setEnabled(boolean z) {
            if (z) {
                TextView textView = this.textView;
                textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
            }
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final void updateEnabled(boolean z) {
            this.enabled = z;
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
            textView.setFilters(filterInputs(textView.getFilters()));
        }

        @Override
        public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            // The disabled branch removes every EmojiInputFilter, not just this helper's own; for
            // filters [A, E, B] with E an EmojiInputFilter, the map holds index 1 and the result
            // is [A, B]. With no match the original array is returned.
            if (!this.enabled) {
                SparseArray sparseArray = new SparseArray(1);
                for (int i = 0; i < inputFilterArr.length; i++) {
                    InputFilter inputFilter = inputFilterArr[i];
                    if (inputFilter instanceof EmojiInputFilter) {
                        sparseArray.put(i, inputFilter);
                    }
                }
                if (sparseArray.size() != 0) {
                    int length = inputFilterArr.length;
                    InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
                    int i2 = 0;
                    for (int i3 = 0; i3 < length; i3++) {
                        if (sparseArray.indexOfKey(i3) < 0) {
                            inputFilterArr2[i2] = inputFilterArr[i3];
                            i2++;
                        }
                    }
                    return inputFilterArr2;
                }
            } else {
                int length2 = inputFilterArr.length;
                for (int i4 = 0; i4 < length2; i4++) {
                    // This is an identity check, so only this helper's own filter counts; an array
                    // holding a different EmojiInputFilter instance still gets this one appended,
                    // e.g. [A, B] becomes [A, B, emojiFilter].
                    if (inputFilterArr[i4] == this.emojiFilter) {
                        return inputFilterArr;
                    }
                }
                InputFilter[] inputFilterArr3 = new InputFilter[(inputFilterArr.length + 1)];
                System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length2);
                inputFilterArr3[length2] = this.emojiFilter;
                return inputFilterArr3;
            }
            return inputFilterArr;
        }

        @Override
        public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            // When enabled, password methods and methods already wrapped are returned as they are,
            // and anything else, including null, is wrapped once.
            if (this.enabled) {
                return !(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod) ? new EmojiTransformationMethod(transformationMethod) : transformationMethod;
            }
            // When disabled, one level of EmojiTransformationMethod is unwrapped to the method
            // stored inside it.
            return transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).S8XFiHFE1Or1VbnW8l33sE6MOIX8 : transformationMethod;
        }
    }

    // Delegates only once the shared emoji instance is set; otherwise leaves inputs untouched
    public static final class EmojiCompatHelper extends HelperBase {
        public final EnabledHelper delegate;

        public EmojiCompatHelper(TextView textView) {
            this.delegate = new EnabledHelper(textView);
        }

        @Override
        public final void setEnabled(boolean z) {
            if (androidx.emoji2.text.SkGhdaWEKaWfcqtwESGtUicNna.gSqg6zhiM8ID7mTz5vNKOZBoGYSA != null) {
                this.delegate.setEnabled(z);
            }
        }

        /**
         * Reports the delegate's flag even while the static field is null, so it reflects
         * updateEnabled calls that were not yet applied to the view.
         */
        @Override
        public final boolean isEnabled() {
            return this.delegate.isEnabled();
        }

        /**
         * With the static field null, only the flag is recorded; the TextView is not touched until
         * a later call runs while the field is set.
         */
        @Override
        public final void updateEnabled(boolean z) {
            if (androidx.emoji2.text.SkGhdaWEKaWfcqtwESGtUicNna.gSqg6zhiM8ID7mTz5vNKOZBoGYSA != null) {
                this.delegate.updateEnabled(z);
            } else {
                this.delegate.enabled = z;
            }
        }

        @Override
        public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            if (androidx.emoji2.text.SkGhdaWEKaWfcqtwESGtUicNna.gSqg6zhiM8ID7mTz5vNKOZBoGYSA != null) {
                inputFilterArr = this.delegate.filterInputs(inputFilterArr);
            }
            return inputFilterArr;
        }

        @Override
        public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
            if (androidx.emoji2.text.SkGhdaWEKaWfcqtwESGtUicNna.gSqg6zhiM8ID7mTz5vNKOZBoGYSA != null) {
                return this.delegate.wrapTransformationMethod(transformationMethod);
            }
            return transformationMethod;
        }
    }

    /**
     * A null TextView throws NullPointerException; otherwise the helper is always an
     * EmojiCompatHelper.
     */
    public EmojiTextViewHelper(TextView textView) {
        if (textView != null) {
            this.helper = new EmojiCompatHelper(textView);
            return;
        }
        throw new NullPointerException("textView cannot be null");
    }
}
