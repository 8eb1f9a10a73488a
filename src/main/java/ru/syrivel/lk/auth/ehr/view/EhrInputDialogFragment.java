/*
 * Dialog that asks for a numeric code and sends it, with the phone number and password from its
 * arguments, to an authorization call in the view model. setupDialog ties the OK button, the
 * keyboard action and text changes to validation and authorize, then observes the view model
 * state: Loading shows progress, Message shows an error, and Success or Failure closes the dialog.
 * onDismiss reads the final state and reports one outcome to a parent fragment implementing
 * Callbacks. The viewModel field is shared by all of this and must be assigned before setup.
 */
package ru.syrivel.lk.auth.ehr.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.avapeter.selfservice.R;
import unnamed.BaseDialogFragment;

import unnamed.ActionsHolder;
import unnamed.Checks;
import unnamed.EhrArgs;
import unnamed.EhrInputViewModel;
import unnamed.EhrInteractor;
import unnamed.EhrResult;
import unnamed.EhrState;
import unnamed.FlowController;
import unnamed.InputRules;
import unnamed.AuthResultHandler;
import unnamed.LambdaBase;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.NumberParser;
import unnamed.StateObserver;
import unnamed.PhoneNumber;
import unnamed.StringUtils;
import unnamed.TextInputHelper;
import unnamed.TextWatcherBinder;
import unnamed.UnaryFunction;
import unnamed.UnitValue;
import unnamed.ViewRunnable;
import unnamed.ViewVisibility;

public final class EhrInputDialogFragment extends BaseDialogFragment {
    public final int layoutId;
    public final boolean backPressCancelable;
    public Callbacks callbacks;
    public EhrInputViewModel viewModel;
    /**
     * Arguments are loaded on first use with no synchronization, and the loader throws if the
     * bundle lacks them, so authorize needs them present in the fragment arguments.
     */
    public final LazyValue argsLazy = LazyFactory.lazy(kotlin.LazyThreadSafetyMode.NONE,
            new EhrInputDialogFragment$ArgsLoader(this, this));
    public final boolean outsideCancelable;
    public static final int INITIAL_FLAG = 0;

    /**
     * Reads the code field, parses it to a long and calls the interactor's authorize API with the
     * normalized phone number, the password and the code. The call runs on the io scheduler and
     * delivers on the ui scheduler, with AuthResultHandler modes 0, 1 and 2 handling subscription,
     * success and error. The subscription is registered through untilCleared. Validity is not
     * checked here: the OK button relies on being disabled while the input is invalid.
     */
    public static final void authorize(EhrInputDialogFragment fragment) {
        EhrInputViewModel viewModel = fragment.requireViewModel();
        String password = ((EhrArgs) fragment.argsLazy.getValue()).password;
        String phoneNumber = ((EhrArgs) fragment.argsLazy.getValue()).phoneNumber;
        AppCompatEditText inputView = (TextInputEditText) fragment.dialogView().findViewById(R.id.ehrInputTextView);
        // An unparsable or missing input is sent as 0
        long code = 0L;
        if (inputView != null) {
            CharSequence inputText = inputView.getText();
            if (inputText != null) {
                Long parsed = NumberParser.toLongOrNull(inputText.toString());
                if (parsed != null) {
                    code = parsed;
                }
            }
        }
        EhrInteractor interactor = viewModel.interactor;
        viewModel.untilCleared(interactor.api.authorize(PhoneNumber.normalize(phoneNumber), password, code)
                .subscribeOn(viewModel.schedulers.io())
                .observeOn(viewModel.schedulers.ui())
                .doOnSubscribe(new AuthResultHandler(viewModel, 0))
                .subscribe(new AuthResultHandler(viewModel, 1), new AuthResultHandler(viewModel, 2)));
    }

    /**
     * Returns the view model, calling Checks.throwUninitialized when the field is unassigned;
     * every state read and request in this class goes through it.
     */
    public final EhrInputViewModel requireViewModel() {
        EhrInputViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Checks.throwUninitialized("viewModel");
        }
        return viewModel;
    }

    /**
     * True when the input length is in the inclusive range from the view model's rules. With
     * minLength 4 and maxLength 6, lengths 4, 5 and 6 pass, while 3 and 7 fail. The rules are
     * reread on each call.
     */
    public final boolean isInputValid() {
        int length = ((TextInputEditText) this.dialogView().findViewById(R.id.ehrInputTextView)).length();
        EhrInputViewModel viewModel = this.requireViewModel();
        int minLength = ((InputRules) viewModel.rules.getValue()).minLength;
        int maxLength = ((InputRules) viewModel.rules.getValue()).maxLength;
        return minLength <= length && maxLength >= length;
    }

    /**
     * Returns the dialog to its idle layout. It then either shows the message below the field or,
     * for an empty message, clears the field's error and hides the error text; other code passes
     * "" to reset the error display.
     */
    public final void showErrorMessage(String errorMessage) {
        View dialogView = this.dialogView();
        LinearLayout idleStateLayout = (LinearLayout) dialogView.findViewById(R.id.idleStateLayout);
        ViewVisibility.show(idleStateLayout);
        LinearLayout progressStateLayout = (LinearLayout) dialogView.findViewById(R.id.progressStateLayout);
        ViewVisibility.hide(progressStateLayout);
        if (!StringUtils.isEmpty(errorMessage)) {
            TextInputLayout ehrInputLayout = (TextInputLayout) dialogView.findViewById(R.id.ehrInputLayout);
            // The message text goes to errorTextView, while the input layout receives null here.
            TextInputHelper.setError(ehrInputLayout, null, 1);
            ((AppCompatTextView) dialogView.findViewById(R.id.errorTextView)).setText(errorMessage);
            AppCompatTextView errorTextView = (AppCompatTextView) dialogView.findViewById(R.id.errorTextView);
            ViewVisibility.show(errorTextView);
        } else {
            TextInputLayout ehrInputLayout = (TextInputLayout) dialogView.findViewById(R.id.ehrInputLayout);
            TextInputHelper.clearError(ehrInputLayout);
            AppCompatTextView errorTextView = (AppCompatTextView) dialogView.findViewById(R.id.errorTextView);
            ViewVisibility.hide(errorTextView);
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void setupDialog(Bundle savedInstanceState) {
        this.setupDone = true;
        View dialogView = this.dialogView();
        AppCompatButton okButtonView = (AppCompatButton) dialogView.findViewById(R.id.okButtonView);
        // The OK button calls authorize directly and is guarded only by its enabled state, which
        // the text handler and the initial setting below keep in step with isInputValid.
        ViewVisibility.setOnClick(okButtonView, new EhrInputDialogFragment$AuthorizeRef(this));
        TextInputEditText textInputView = (TextInputEditText) dialogView.findViewById(R.id.ehrInputTextView);
        // Showing the keyboard is posted to the field's queue, so it runs after the current pass
        // rather than during setup.
        textInputView.post(() -> ViewVisibility.showKeyboard(textInputView));
        final class TextChangeHandler extends LambdaBase implements UnaryFunction {
            @Override
            public Object invoke(Object text) {
                EhrInputDialogFragment fragment = EhrInputDialogFragment.this;
                ((AppCompatButton) fragment.dialogView().findViewById(R.id.okButtonView))
                        .setEnabled(fragment.isInputValid());
                if (((TextInputLayout) fragment.dialogView().findViewById(R.id.ehrInputLayout)).isErrorEnabled()) {
                    fragment.showErrorMessage("");
                }
                return UnitValue.INSTANCE;
            }

            public TextChangeHandler() {
                super(1);
            }
        }
        TextWatcherBinder.bindTextChanges(textInputView, new TextChangeHandler());
        textInputView.setOnEditorActionListener(new EhrInputDialogFragment$EditorActionListener(6, this));
        ((AppCompatButton) this.dialogView().findViewById(R.id.okButtonView)).setEnabled(this.isInputValid());
        // State changes drive the layout while lifecycleOwner() is active, and null values are
        // ignored. Success and Failure only dismiss here; onDismiss reads the same state to report
        // the outcome.
        this.requireViewModel().state.observe(this.lifecycleOwner(), new StateObserver() {
            @Override
            public final void onChanged(Object value) {
                if (value != null) {
                    EhrState state = (EhrState) value;
                    if (state instanceof EhrState.Idle) {
                        EhrInputDialogFragment.this.showErrorMessage("");
                    } else if (state instanceof EhrState.Loading) {
                        View view = EhrInputDialogFragment.this.dialogView();
                        AppCompatTextView errorTextView = (AppCompatTextView) view.findViewById(R.id.errorTextView);
                        ViewVisibility.hide(errorTextView);
                        LinearLayout idleStateLayout = (LinearLayout) view.findViewById(R.id.idleStateLayout);
                        ViewVisibility.hide(idleStateLayout);
                        LinearLayout progressStateLayout = (LinearLayout) view.findViewById(R.id.progressStateLayout);
                        ViewVisibility.show(progressStateLayout);
                        TextInputEditText ehrInputTextView = (TextInputEditText) view.findViewById(R.id.ehrInputTextView);
                        ViewVisibility.hideKeyboard(ehrInputTextView);
                    } else if (state instanceof EhrState.Success) {
                        EhrInputDialogFragment.this.dismissDialog(false, false);
                    } else if (state instanceof EhrState.Failure) {
                        EhrInputDialogFragment.this.dismissDialog(false, false);
                    } else if (state instanceof EhrState.Message) {
                        EhrInputDialogFragment.this.showErrorMessage(((EhrState.Message) state).text);
                    }
                }
            }
        });
    }

    @Override
    public boolean isOutsideCancelable() {
        return this.outsideCancelable;
    }

    @Override
    public boolean isBackPressCancelable() {
        return this.backPressCancelable;
    }

    @Override
    public boolean isDismissAllowed() {
        // Dismissal is refused only while the state is Loading; a null state or any other state
        // allows it.
        return !(this.requireViewModel().state.getValue() instanceof EhrState.Loading);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = this.getParentFragment();
        // Callbacks come only from a parent fragment implementing Callbacks; with no such parent
        // they stay null and outcomes are not delivered.
        this.callbacks = parentFragment instanceof Callbacks ? (Callbacks) parentFragment : null;
    }

    @Override
    public void onStop() {
        FlowController controller = this.requireViewModel().controller;
        // Leaving the started state dispatches CANCEL to the view model's controller before the
        // base class handles the stop.
        controller.dispatch(ActionsHolder.CANCEL);
        super.onStop();
    }

    @Override
    public void onPause() {
        TextInputEditText ehrInputTextView = (TextInputEditText) this.dialogView().findViewById(R.id.ehrInputTextView);
        ViewVisibility.hideKeyboard(ehrInputTextView);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is destroyed, callbacks is null, so any dismiss handled later reports
        // nothing.
        this.callbacks = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Maps the state at dismissal to one callback. Failure gives onError with its error,
        // Success gives onResult wrapping its result, and anything else, including Idle, Message
        // or no state, gives onCancel. The callback runs before super.onDismiss.
        EhrState state = this.requireViewModel().state.getValue();
        if (state instanceof EhrState.Failure) {
            Callbacks callbacks = this.callbacks;
            if (callbacks != null) {
                callbacks.onError(((EhrState.Failure) state).error);
            }
        } else if (state instanceof EhrState.Success) {
            EhrResult result = new EhrResult(((EhrState.Success) state).result);
            Callbacks callbacks = this.callbacks;
            if (callbacks != null) {
                callbacks.onResult(result);
            }
        } else {
            Callbacks callbacks = this.callbacks;
            if (callbacks != null) {
                callbacks.onCancel();
            }
        }

        super.onDismiss(dialog);
    }

    /**
     * The dialog uses the EHR input layout and is cancelable both by back press and by an outside
     * touch.
     */
    public EhrInputDialogFragment() {
        this.layoutId = R.layout.dialog_fragment_ehr_input;
        this.backPressCancelable = true;
        this.outsideCancelable = true;
    }

    /**
     * Implemented by the parent fragment to learn how the dialog ended; onDismiss calls at most
     * one of these per dismissal.
     */
    public interface Callbacks {
        void onError(Throwable error);

        void onResult(EhrResult result);

        void onCancel();
    }
}
