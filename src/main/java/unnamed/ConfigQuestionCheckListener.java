/*
 * Bridges a radio group's selection change to the cell delegate: each change forwards the bound
 * question's id and the newly checked button id to the delegate's binary transform.
 */
package unnamed;

import android.widget.RadioGroup;

import ru.syrivel.lk.configurabletest.configurabletestquestions.view.adapter.delegates.TestQuestionsCellDelegate;

public final class ConfigQuestionCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final TestQuestionsCellDelegate delegate;
    public final QuestionModel question;

    public ConfigQuestionCheckListener(TestQuestionsCellDelegate testQuestionsCellDelegate, QuestionModel questionModel) {
        this.delegate = testQuestionsCellDelegate;
        this.question = questionModel;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        TestQuestionsCellDelegate delegate = this.delegate;
        NullChecks.checkNotNull("this$0", delegate);
        QuestionModel question = this.question;
        NullChecks.checkNotNull("$question", question);
        Integer questionId = question.getQuestionId();
        // The checked view id is boxed to an Integer so both arguments reach invoke as objects;
        // when the group is cleared the platform passes -1 here.
        Integer checkedId = i;
        delegate.getBinaryTransform().invoke(questionId, checkedId);
    }
}
