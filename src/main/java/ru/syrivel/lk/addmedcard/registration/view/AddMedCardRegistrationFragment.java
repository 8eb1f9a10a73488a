/*
 * Runs the add-medical-card registration screen. onViewCreated wires the buttons, the policy text,
 * the field setup helpers, a birth-date mask, validation and the success screen. E4DsnLysGg binds
 * the toolbar and observes three view-model streams. Registration events drive a loading dialog,
 * an SMS code dialog or an info dialog. Success events navigate to the instruction screen with the
 * collected card data, and email events fill the email field. Callbacks from the base class for
 * errors, messages, success and retries are forwarded to the view model or toggle layouts, so
 * viewModel must be assigned before any of them run.
 */
package ru.syrivel.lk.addmedcard.registration.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.auth.registration.sms.view.RegistrationSmsCodeDialogFragment;
import ru.syrivel.lk.common.registration.BaseRegistrationFragment;
import ru.syrivel.lk.common.sms.view.BaseSmsCodeDialogFragment;
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment;

import unnamed.AddMedCardInstructionArgs;
import unnamed.DateMaskHelper;
import unnamed.RegistrationSmsCodeArgs;
import unnamed.InfoDialogHelper;
import unnamed.BundleArgument;
import unnamed.DialogFragmentShower;
import unnamed.AddMedCardResult;
import unnamed.ToolbarHost;
import unnamed.BackButtonClickListener;
import unnamed.LinkMovement;
import unnamed.DateChangeListener;
import unnamed.ConfirmController;
import unnamed.ActionBar;
import unnamed.EventSource;
import unnamed.ViewVisibility;
import unnamed.Intrinsics;
import unnamed.NavigateUpListener;
import unnamed.RegistrationState;
import unnamed.BundleBuilder;
import unnamed.RegistrationEvent;
import unnamed.AddMedCardViewModel;
import unnamed.ToolbarBinder;
import unnamed.FragmentHost;
import unnamed.ActionsHolder;
import unnamed.Observer;
import unnamed.RegistrationViewModel;
import unnamed.LoadingDialogHelper;

public final class AddMedCardRegistrationFragment extends BaseRegistrationFragment implements InfoDialogFragment.Listener, BaseSmsCodeDialogFragment.Listener {

    public static final int requestCode = 0;

    /**
     * Read only through getViewModel, which throws while this is still null, so it must be set
     * before E4DsnLysGg or any forwarding callback runs.
     */
    public AddMedCardViewModel viewModel;

    public final int layoutRes;

    public AddMedCardRegistrationFragment() {
        // Fixed at construction and returned unchanged by getLayoutRes.
        layoutRes = R.layout.fragment_add_med_card_registration;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Views are looked up again from mView each time rather than cached in fields.
        View rootView0 = this.mView;
        View view2 = null;
        ((AppCompatButton) (rootView0 == null ? null : rootView0.findViewById(R.id.registrationButtonView))).setOnClickListener(new NavigateUpListener(this));
        View rootView = this.mView;
        final AppCompatTextView appCompatTextView = (AppCompatTextView) (rootView == null ? null : rootView.findViewById(R.id.policyTextView));
        appCompatTextView.setText(buildPolicyText());
        // The built policy text and the LinkMovement method are set together on the same view.
        appCompatTextView.setMovementMethod(LinkMovement.INSTANCE);
        // Field setup runs before the date mask, validation and the success screen are configured.
        setupPhoneInput();
        setupEmailInput();
        setupPasswordInput();
        setupRegionSpinner();
        setupConsentCheckboxes();
        setupLinks();
        View rootView2 = this.mView;
        TextInputEditText textInputEditText = (TextInputEditText) (rootView2 == null ? null : rootView2.findViewById(R.id.birthDateInputEditText));
        DateMaskHelper.Mask mask = DateMaskHelper.mask;
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "this");
        // Applies the mask from R.string.date_mask to the birth-date field, with a
        // DateChangeListener bound to this fragment; the nulls, false and the trailing int are
        // passed exactly as given.
        DateMaskHelper.Mask.apply$default(mask, textInputEditText, ViewVisibility.getString(textInputEditText, R.string.date_mask), null, null, null, false, new DateChangeListener(this), null, 188);
        setupValidation();
        setupSuccessScreen();
        View rootView3 = this.mView;
        if (rootView3 != null) {
            view2 = rootView3.findViewById(R.id.registrationSuccessfulBackButton);
        }
        ((AppCompatButton) view2).setOnClickListener(new BackButtonClickListener(view, this));
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public AddMedCardViewModel getViewModel() {
        AddMedCardViewModel addMedCardViewModel = this.viewModel;
        if (addMedCardViewModel != null) {
            return addMedCardViewModel;
        }
        // Throws when viewModel was never assigned; the trailing throw null only meets Java's rule
        // that every path returns or throws.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void E4DsnLysGg(Bundle savedInstanceState) {
        // mCalled is set directly, in place of a super call.
        mCalled = true;
        View rootView = this.mView;
        ToolbarHost toolbarHost = null;
        View view;
        if (rootView == null) {
            view = null;
        } else {
            view = rootView.findViewById(R.id.toolbar);
        }

        Intrinsics.checkNotNullExpressionValue(view, "toolbar");
        Toolbar toolbar = (Toolbar) view;
        FragmentHost fragmentHost = getFragmentHost();
        // The toolbar is bound only when the host is a ToolbarHost, and the up arrow is enabled
        // only when bind returns a non-null ActionBar.
        if (fragmentHost instanceof ToolbarHost) {
            toolbarHost = (ToolbarHost) fragmentHost;
        }
        if (toolbarHost != null) {
            ActionBar bind = ToolbarBinder.bind(toolbarHost, toolbar);
            if (bind != null) {
                bind.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Observers use the view lifecycle owner, so they follow the fragment's view rather than
        // the fragment itself.
        getViewModel().registrationEvents.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                try {
                    if (obj != null) {
                        RegistrationEvent registrationEvent = (RegistrationEvent) obj;
                        AddMedCardRegistrationFragment addMedCardRegistrationFragment2 = AddMedCardRegistrationFragment.this;
                        Objects.requireNonNull(addMedCardRegistrationFragment2);
                        RegistrationEvent.Progress progress = RegistrationEvent.Progress.LOADING;
                        // Every event except LOADING first hides the loading dialog, so a Message
                        // event replaces the spinner with the info dialog.
                        if (!Intrinsics.areEqual(registrationEvent, progress)) {
                            LoadingDialogHelper.hide(addMedCardRegistrationFragment2);
                        }
                        // DONE only hides the loading dialog and does nothing else.
                        if (!Intrinsics.areEqual(registrationEvent, RegistrationEvent.Finished.DONE)) {
                            if (Intrinsics.areEqual(registrationEvent, progress)) {
                                LoadingDialogHelper.show(addMedCardRegistrationFragment2, R.string.please_wait, false);
                            } else if (registrationEvent instanceof RegistrationEvent.SmsCodeRequired) {
                                RegistrationEvent.SmsCodeRequired smsCodeRequired = (RegistrationEvent.SmsCodeRequired) registrationEvent;
                                // Copies all six fields of the SMS event into the dialog
                                // arguments.
                                RegistrationSmsCodeArgs registrationSmsCodeArgs = new RegistrationSmsCodeArgs(smsCodeRequired.phone, smsCodeRequired.sessionId, smsCodeRequired.requestId, smsCodeRequired.timeout, smsCodeRequired.attempts, smsCodeRequired.expiresAt);
                                FragmentManager childFragmentManager = addMedCardRegistrationFragment2.getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                                // The tag is "RegistrationSmsCodeDialogFragment_TAG" and is used
                                // both to look up and to show the dialog.
                                String build = Intrinsics.stringPlus("RegistrationSmsCodeDialogFragment", "_TAG");
                                Fragment findFragmentByTag = childFragmentManager.findFragmentByTag(build);
                                // Reuses a dialog already registered under the tag; otherwise a
                                // new one is created by reflection, whose checked exceptions reach
                                // the catch below.
                                if (findFragmentByTag == null) {
                                    findFragmentByTag = (Fragment) RegistrationSmsCodeDialogFragment.class.newInstance();
                                }
                                if (findFragmentByTag instanceof DialogFragment) {
                                    DialogFragment dialogFragment = (DialogFragment) findFragmentByTag;
                                    // Repeated SmsCodeRequired events do not show a second dialog
                                    // while one is already added.
                                    if (!dialogFragment.isAdded()) {
                                        BundleArgument[] arguments = new BundleArgument[1];
                                        String build2 = Intrinsics.stringPlus("RegistrationSmsCodeDialogFragment", "_ARG_KEY");
                                        arguments[0] = new BundleArgument<>(build2, registrationSmsCodeArgs);
                                        // The arguments bundle holds a single entry, under the key
                                        // "RegistrationSmsCodeDialogFragment_ARG_KEY".
                                        DialogFragmentShower.show(dialogFragment, BundleBuilder.build(arguments), childFragmentManager, findFragmentByTag, build);
                                    }
                                }
                            } else if (registrationEvent instanceof RegistrationEvent.Message) {
                                String str = ((RegistrationEvent.Message) registrationEvent).text;
                                String string = addMedCardRegistrationFragment2.getString(R.string.ok);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ok)");
                                // Passes dialog id 0, the event text, an empty string and the
                                // localized OK string.
                                InfoDialogHelper.show(addMedCardRegistrationFragment2, 0, str, "", string);
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // Any failure, including the reflective instantiation above, propagates
                    // through rethrow.
                    throw rethrow(throwable);
                }
            }

            // Passes checked exceptions from newInstance() on unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so the original Throwable is thrown
                // unwrapped; the RuntimeException return type is never produced and exists only so
                // callers can write throw rethrow(...).
                throw (T) thrown;
            }
        });
        getViewModel().successEvents.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                if (obj != null) {
                    AddMedCardResult addMedCardResult = (AddMedCardResult) obj;
                    AddMedCardRegistrationFragment addMedCardRegistrationFragment2 = AddMedCardRegistrationFragment.this;
                    Objects.requireNonNull(addMedCardRegistrationFragment2);
                    // Copies all eight result fields into the instruction arguments, in the
                    // constructor's order.
                    AddMedCardInstructionArgs addMedCardInstructionArgs = new AddMedCardInstructionArgs(addMedCardResult.lastName, addMedCardResult.firstName, addMedCardResult.middleName, addMedCardResult.birthDate, addMedCardResult.policyNumber, addMedCardResult.phone, addMedCardResult.email, addMedCardResult.ehrId);
                    NavController navController = addMedCardRegistrationFragment2.getNavController();
                    BundleArgument[] arguments = new BundleArgument[1];
                    String build = Intrinsics.stringPlus("AddMedCardInstructionFragment", "_ARG_KEY");
                    arguments[0] = new BundleArgument<>(build, addMedCardInstructionArgs);
                    // Navigates along the registration-to-instruction action with a single
                    // argument under the key "AddMedCardInstructionFragment_ARG_KEY".
                    navController.navigate(R.id.action_add_med_card_registration_to_instruction, BundleBuilder.build(arguments), null);
                }
            }
        });
        ((EventSource) getViewModel().emailEvents.source).observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // A null emission is ignored; any other value replaces the email field's text.
                if (obj != null) {
                    String str = (String) obj;
                    AddMedCardRegistrationFragment addMedCardRegistrationFragment2 = AddMedCardRegistrationFragment.this;
                    View rootView = addMedCardRegistrationFragment2.mView;
                    ((TextInputEditText) (rootView == null ? null : rootView.findViewById(R.id.emailInputEditText))).setText(str);
                }
            }
        });
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Errors are not displayed here; the view model decides how to handle them.
        getViewModel().handleError(error);
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        getViewModel().showMessage(message);
    }

    @Override
    public void showSuccess() {
        View rootView = this.mView;
        View view = null;
        // Hides the user-fields layout and shows the success layout, both taken from the same root
        // view.
        View findViewById = rootView == null ? null : rootView.findViewById(R.id.userFieldsRootLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "userFieldsRootLayout");
        ViewVisibility.hide(findViewById);
        View rootView2 = this.mView;
        if (rootView2 != null) {
            view = rootView2.findViewById(R.id.registrationSuccessfulLayout);
        }
        Intrinsics.checkNotNullExpressionValue(view, "registrationSuccessfulLayout");
        ViewVisibility.show(view);
    }

    @Override
    public void showEhrNotFound() {
        // Sends a fixed localized string down the same view-model message path that showMessage
        // uses.
        RegistrationViewModel viewModel = getViewModel();
        String string = getString(R.string.confirm_appointment_ehr_not_found_message);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confi\u2026nt_ehr_not_found_message)");
        viewModel.showMessage(string);
    }

    @Override
    public void onStateChanged(RegistrationState state) {
        // The state is ignored apart from the parameter check.
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public void reloadData() {
        RegistrationViewModel viewModel = getViewModel();
        // resetState runs before loadData, so loading starts from a reset state.
        viewModel.resetState();
        viewModel.loadData();
    }

    @Override
    public void onDialogCancel(int dialogId) {
        // The dialog id is ignored, and none of the three dialog callbacks takes any action.
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onDialogNegative(int dialogId) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onDialogPositive(int dialogId) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void ZxZ8jcmjS6PU1yklaqolzf0O() {
        ConfirmController confirmController = getViewModel().confirmController;
        // Sets the confirm action to CANCEL before marking mCalled.
        confirmController.setAction(ActionsHolder.CANCEL);
        mCalled = true;
    }

    @Override
    public void onTryAgain() {
        // Unlike reloadData, this only resets state and does not load data again.
        getViewModel().resetState();
    }
}
