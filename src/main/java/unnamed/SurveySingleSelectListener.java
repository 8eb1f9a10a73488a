package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import ru.avapeter.selfservice.R;

public final class SurveySingleSelectListener
implements RadioGroup.OnCheckedChangeListener {
    public final SurveySingleSelectItem cell;
    public final SurveySingleSelectHolder holder;
    public final View view;

    public SurveySingleSelectListener(SurveySingleSelectItem surveySingleSelectItem, SurveySingleSelectHolder surveySingleSelectHolder, View view) {
        this.cell = surveySingleSelectItem;
        this.holder = surveySingleSelectHolder;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SurveySingleSelectItem cell = this.cell;
        SurveySingleSelectHolder holder = this.holder;
        View view = this.view;
        NullChecks.checkNotNullParameter("$cell", cell);
        NullChecks.checkNotNullParameter("this$0", holder);
        NullChecks.checkNotNullParameter("$this_with", view);
        // checkedId is used directly as a position in cell.answers, so each radio button's id must
        // equal its answer's index.
        cell.updateValue(cell.answers.get(checkedId).answerId);
        AppCompatTextView title = (AppCompatTextView)view.findViewById(R.id.surveySingleSelectTitle);
        NullChecks.checkParameterIsNotNull("surveySingleSelectTitle", title);
        // Runs after updateValue so that the title's error style reflects the newly chosen answer.
        SurveySingleSelectHolder.applyErrorStyle(cell, title);
    }
}
