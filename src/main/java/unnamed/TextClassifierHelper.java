/*
 * Resolves the TextClassifier for a TextView. A stored classifier takes priority; otherwise the
 * system TextClassificationManager's classifier is used, falling back to TextClassifier.NO_OP when
 * no manager is available.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.Objects;

public final class TextClassifierHelper {
    public final TextView textView;
    public TextClassifier classifier;

    public TextClassifierHelper(TextView textView) {
        this.textView = (TextView)Objects.requireNonNull(textView);
    }

    public final TextClassifier getTextClassifier() {
        TextClassifier result;
        // Nothing in this class assigns classifier, and the lookup result is not stored, so the
        // system service is queried again on each call.
        if (this.classifier == null) {
            TextClassificationManager manager = (TextClassificationManager)this.textView.getContext().getSystemService(TextClassificationManager.class);
            if (manager != null) {
                result = manager.getTextClassifier();
            } else {
                result = TextClassifier.NO_OP;
            }
        } else {
            result = this.classifier;
        }

        return result;
    }
}
