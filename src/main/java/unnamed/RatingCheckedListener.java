/*
 * Listens to a survey rating radio group. On each change it stores the rating for the checked
 * smiley in the cell. Only if the cell already reports an error does it refresh the cell and set
 * the title colour from the error state read after that refresh.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.survey.view.delegates.SurveyRatingCellDelegate;

/**
 * Maps the chosen smiley to a rating from 1 (big sad) to 6 (in love). Then, when cell.hasError is
 * true, it refreshes the cell and recolours the title.
 */
public final class RatingCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final SurveyRatingCell cell;
    public final View view;
    public final SurveyRatingCellDelegate delegate;

    public RatingCheckedListener(SurveyRatingCell cell, View view, SurveyRatingCellDelegate delegate) {
        this.cell = cell;
        this.view = view;
        this.delegate = delegate;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AbstractValidatedField cell = this.cell;
        View view = this.view;
        // Any other id, such as -1 when the group's selection is cleared, matches no case and
        // leaves the stored value unchanged.
        switch (checkedId) {
            case R.id.smileBigSadRadioButton: {
                cell.updateValue(1);
                break;
            }
            case R.id.smileSadRadioButton: {
                cell.updateValue(2);
                break;
            }
            case R.id.smileThinkingRadioButton: {
                cell.updateValue(3);
                break;
            }
            case R.id.smileRadioButton: {
                cell.updateValue(4);
                break;
            }
            case R.id.bigSmileRadioButton: {
                cell.updateValue(5);
                break;
            }
            case R.id.smileInLoveRadioButton: {
                cell.updateValue(6);
                break;
            }
        }
        // Read after the update; when there is no error, nothing else happens and the title keeps
        // whatever colour it had.
        final boolean value = cell.getHasError();
        if (value) {
            cell.refresh();
            final View itemView = view;
            final TextView textView = (AppCompatTextView)itemView.findViewById(R.id.surveyRatingTitleTextView);
            final Context context = itemView.getContext();
            int colorRes;
            // Read again after refresh(), so the colour follows the refreshed state: a cell whose
            // error is cleared by the refresh gets text_body, otherwise text_error.
            if (cell.getHasError()) {
                colorRes = R.color.text_error;
            }
            else {
                colorRes = R.color.text_body;
            }
            // The colour resource is resolved against the item view's context before being applied
            // to the title.
            textView.setTextColor(ContextColorsKt.toPixels(context, colorRes));
        }
    }

}
