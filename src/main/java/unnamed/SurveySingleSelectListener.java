/*
 * Handles selection changes for one single-select survey item. It stores the chosen answer's id on
 * the item and then restyles the item's title through SurveySingleSelectRenderer.applyErrorStyle.
 * The item, the renderer and the item's view are captured when the listener is constructed.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import ru.avapeter.selfservice.R;

public final class SurveySingleSelectListener
implements RadioGroup.OnCheckedChangeListener {
    public final SurveySingleSelectItem cell;
    public final SurveySingleSelectRenderer holder;
    public final View view;

    public SurveySingleSelectListener(SurveySingleSelectItem surveySingleSelectItem, SurveySingleSelectRenderer surveySingleSelectHolder, View view) {
        this.cell = surveySingleSelectItem;
        this.holder = surveySingleSelectHolder;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SurveySingleSelectItem cell = this.cell;
        SurveySingleSelectRenderer holder = this.holder;
        View view = this.view;
        // These checks throw if any captured value is null, before the item is changed.
        NullChecks.checkNotNullParameter("$cell", cell);
        NullChecks.checkNotNullParameter("this$0", holder);
        NullChecks.checkNotNullParameter("$this_with", view);
        // checkedId is used directly as an index into getAnswers(), so the radio button ids must
        // equal the answers' positions. For example, checkedId 2 stores the id of the third
        // answer.
        cell.updateValue(cell.getAnswers().get(checkedId).getId());
        AppCompatTextView title = (AppCompatTextView)view.findViewById(R.id.surveySingleSelectTitle);
        NullChecks.checkParameterIsNotNull("surveySingleSelectTitle", title);
        // Runs after updateValue so the title's style reflects the value that was just stored.
        SurveySingleSelectRenderer.applyErrorStyle(cell, title);
    }
}
