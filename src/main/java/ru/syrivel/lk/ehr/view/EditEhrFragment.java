/*
 * Screen for renaming or deleting one ehr entry, driven by an EditEhrViewModel. The entry's
 * arguments are read lazily from the fragment's bundle and fill the name field and number label
 * when the view is created; after that, every text change is fed to an EhrNameChangeConsumer. The
 * view model answers through four observed streams. Rename and delete progress toggle a loading
 * dialog and close the screen on success, error messages mark the name field, and a flag enables
 * the confirm menu item. Tapping confirm starts a rename, and the positive button of dialog 12441
 * starts a delete. The view model must be set before onActivityCreated runs.
 */
package ru.syrivel.lk.ehr.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import kotlin.LazyThreadSafetyMode;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment;
import ru.syrivel.lk.common.view.fragments.BaseFragment;

import unnamed.CommonExtensions;
import unnamed.DeleteEvent;
import unnamed.EditEhrViewModel;
import unnamed.EditEhrViewModelCallback;
import unnamed.EhrArgs;
import unnamed.EhrData;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import unnamed.EhrNameChangeConsumer;
import unnamed.EhrRenameUseCase;
import unnamed.ErrorHandler;
import unnamed.EventObserver;
import unnamed.EventSource;
import androidx.fragment.app.FragmentActivity;
import unnamed.KeyboardUtils;
import unnamed.LazyValue;
import unnamed.LinkedEhrRenameUseCase;
import unnamed.LoadingDialogs;
import unnamed.RenameEvent;
import unnamed.ResultWrapper;
import unnamed.RxFunctions;
import unnamed.ScreenEvents;
import unnamed.StringUtils;
import androidx.appcompat.app.ActionBar;
import unnamed.TextChangeSource;
import unnamed.TextInputHelper;
import unnamed.ToolbarBinder;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ViewVisibility;

public final class EditEhrFragment extends BaseFragment implements InfoDialogFragment.Listener {

    public static final int ZERO_INDEX = 0;

    /**
     * Exposed through the overridden getters getMenuResId and getLayoutResId instead of being
     * hard-coded there.
     */
    public final Integer menuResId = R.menu.menu_confirm;
    public final int layoutResId = R.layout.fragment_edit_ehr;

    /**
     * Built in the constructor, but the bundle is not read until getArgs is first called. Mode
     * NONE means the lazy value takes no lock, so it must only be read from one thread.
     */
    public final LazyValue args$delegate;
    public EditEhrViewModel viewModel;
    /**
     * Stored by onCreateOptionsMenu and null until then, which makes setConfirmEnabled do nothing
     * before the menu exists.
     */
    public Menu menu;

    public EditEhrFragment() {
        // The same fragment is passed as both the owner and the source of the argument bundle.
        args$delegate = CommonExtensions.lazy(LazyThreadSafetyMode.NONE, new EditEhrFragment$ArgsProvider(this, this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((EventSource) getViewModel().renameState.observable).observe(this.getViewLifecycleOwner(), new EventObserver() {
            @Override
            public final void onChanged(Object $dstr$isFinished) {
                if ($dstr$isFinished != null) {
                    RenameEvent event =
                        (RenameEvent) $dstr$isFinished;
                    EditEhrFragment fragment = EditEhrFragment.this;
                    int i = ZERO_INDEX;
                    Objects.requireNonNull(fragment);
                    // Only Loading shows the renaming dialog; any other event, Success included,
                    // hides it, so a finished or failed rename removes the dialog.
                    if (event instanceof RenameEvent.Loading) {
                        String s = fragment.getString(R.string.edit_ehr_renaming_dialog_title);
                        LoadingDialogs.showLoadingDialog(fragment, s, false, 2);
                    } else {
                        LoadingDialogs.hideLoadingDialog(fragment);
                    }
                    // On Success a short message is shown, and then the screen is left through the
                    // activity's back press.
                    if ($dstr$isFinished instanceof
                       RenameEvent.Success) {
                        CommonExtensions.showMessage(fragment, R.string.edit_ehr_renamed, 0.1f);
                        fragment.requireActivity().onBackPressed();
                    }
                }
            }
        });
        ((EventSource) getViewModel().errorMessage.observable).observe(this.getViewLifecycleOwner(), new EventObserver() {
            @Override
            public final void onChanged(Object message) {
                if (message != null) {
                    String message2 = (String) message;
                    EditEhrFragment fragment = EditEhrFragment.this;
                    int i = ZERO_INDEX;
                    Objects.requireNonNull(fragment);
                    View view2;
                    // A non-blank message puts the name field into its error state with no text of
                    // its own (null is passed), while the message itself goes to errorTextView
                    // below; a blank message clears that state.
                    if (!StringUtils.isBlank(message2)) {
                        View view = fragment.getView();
                        if (view == null) {
                            view2 = null;
                        } else {
                            view2 = view.findViewById(R.id.ehrNameTIL);
                        }
                        TextInputHelper.showError((TextInputLayout) view2, (String) null, 1);
                    } else {
                        View view3 = fragment.getView();
                        if (view3 == null) {
                            view2 = null;
                        } else {
                            view2 = view3.findViewById(R.id.ehrNameTIL);
                        }
                        TextInputHelper.clearError((TextInputLayout) view2);
                    }
                    View view4 = fragment.getView();
                    View findViewById;
                    if (view4 == null) {
                        findViewById = null;
                    } else {
                        findViewById = view4.findViewById(R.id.errorTextView);
                    }
                    ((AppCompatTextView) findViewById).setText((CharSequence) message2);
                    View view5 = fragment.getView();
                    if (view5 == null) {
                        findViewById = null;
                    } else {
                        findViewById = view5.findViewById(R.id.errorTextView);
                    }
                    ViewVisibility.setVisible(findViewById, true ^ StringUtils.isBlank(message2));
                }
            }
        });
        ((EventSource) getViewModel().deleteState.observable).observe(this.getViewLifecycleOwner(), new EventObserver() {
            @Override
            public final void onChanged(Object $dstr$isFinished) {
                if ($dstr$isFinished != null) {
                    DeleteEvent event =
                        (DeleteEvent) $dstr$isFinished;
                    EditEhrFragment fragment = EditEhrFragment.this;
                    int i = ZERO_INDEX;
                    Objects.requireNonNull(fragment);
                    // Same pattern as the rename observer, using the delete dialog title and the
                    // deleted message.
                    if (event instanceof DeleteEvent.Loading) {
                        String s = fragment.getString(R.string.edit_ehr_delete_dialog_title);
                        LoadingDialogs.showLoadingDialog(fragment, s, false, 2);
                    } else {
                        LoadingDialogs.hideLoadingDialog(fragment);
                    }
                    if ($dstr$isFinished instanceof
                       DeleteEvent.Success) {
                        CommonExtensions.showMessage(fragment, R.string.edit_ehr_deleted, 0.1f);
                        fragment.requireActivity().onBackPressed();
                    }
                }
            }
        });
        ((EventSource) getViewModel().confirmEnabled.observable).observe(this.getViewLifecycleOwner(), new EventObserver() {
            @Override
            public final void onChanged(Object value) {
                if (value != null) {
                    // Each flag change is pushed straight to the menu item; onPrepareOptionsMenu
                    // re-applies values that arrived before the menu existed.
                    EditEhrFragment.this.setConfirmEnabled(((Boolean) value).booleanValue());
                }
            }
        });
    }

    /**
     * Cancel and dismiss need no action; only the positive button starts work.
     */
    @Override
    public void onDialogNegativeClick(int id) {
    }

    @Override
    public void onDialogDismiss(int id) {
    }

    @Override
    public void onDialogPositiveClick(int id) {
        // Only the dialog with id 12441 triggers deletion; positive clicks from any other dialog
        // are ignored.
        if (id == 12441) {
            EditEhrViewModel editEhrViewModel = getViewModel();
            // Deletion runs only when ehrData is not set, and it deletes by ehrId; untilCleared ties
            // the subscription to the view model's lifetime.
            if (editEhrViewModel.ehrData == null) {
                editEhrViewModel.untilCleared(editEhrViewModel.deleteEhrUseCase.repository.delete(editEhrViewModel.ehrId).subscribeOn(editEhrViewModel.schedulers.io()).doOnSubscribe(new EditEhrViewModelCallback(editEhrViewModel, 3)).subscribe(new EditEhrViewModelCallback(editEhrViewModel, 4), new EditEhrViewModelCallback(editEhrViewModel, 5)));
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu2) {
        // Re-applies the current flag each time the menu is prepared, covering updates that came
        // while menu was still null. The value must already be set, since unboxing a null Boolean
        // throws.
        Object confirmEnabled = getViewModel().confirmEnabled.getValue();
        setConfirmEnabled(((Boolean) confirmEnabled).booleanValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        EditEhrViewModel viewModel2 = getViewModel();
        ScreenEvents screenEvents = ScreenEvents.INSTANCE;
        // Records a screen view for EDIT_EHR on every start, not only the first.
        viewModel2.screenTracker.track(ScreenEvents.EDIT_EHR);
        View view = this.getView();
        View findViewById;
        if (view == null) {
            findViewById = null;
        } else {
            findViewById = view.findViewById(R.id.ehrNameEditText);
        }
        // Wraps the name field so each text change reaches an EhrNameChangeConsumer holding this
        // fragment. Errors go to ErrorHandler.handle and completion does nothing. The subscription
        // is registered with addDisposable, and a new one is created on every onStart.
        TextChangeSource textChangeSource = new TextChangeSource((TextView) findViewById);
        EhrNameChangeConsumer observer = new EhrNameChangeConsumer(this);
        addDisposable(textChangeSource.subscribe(observer,
            ErrorHandler::handle,
            RxFunctions.EMPTY_ACTION,
            RxFunctions.EMPTY_CONSUMER));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Returning false leaves every other item, such as the up button, to default handling.
        if (itemId != R.id.menu_item_confirm) {
            return false;
        }
        EditEhrViewModel editEhrViewModel = getViewModel();
        // The new name is taken from the view model's ehrName value, not read from the text field
        // here.
        String newName = editEhrViewModel.ehrName.getValue();
        EhrData ehrData = editEhrViewModel.ehrData;
        ResultWrapper<EhrId> renameResult;
        // Without ehrData the entry is renamed by ehrId alone. With ehrData, the linked-rename use
        // case also receives ehrData.id, so one confirm button serves both kinds of entry.
        if (ehrData == null) {
            EhrRenameUseCase renameUseCase = editEhrViewModel.renameEhrUseCase;
            Objects.requireNonNull(renameUseCase);
            renameResult = renameUseCase.repository.rename(editEhrViewModel.ehrId, newName);
        } else {
            LinkedEhrRenameUseCase linkedRenameUseCase = editEhrViewModel.renameLinkedEhrUseCase;
            Objects.requireNonNull(linkedRenameUseCase);
            renameResult = linkedRenameUseCase.repository.rename(ehrData.id, editEhrViewModel.ehrId, newName);
        }
        editEhrViewModel.untilCleared(renameResult.doOnSubscribe(new EditEhrViewModelCallback(editEhrViewModel, 0)).subscribeOn(editEhrViewModel.schedulers.io()).subscribe(new EditEhrViewModelCallback(editEhrViewModel, 1), new EditEhrViewModelCallback(editEhrViewModel, 2)));
        // Progress and results reach the renameState observer set up in onActivityCreated; true
        // marks the tap as handled.
        return true;
    }

    @Override
    public void onStop() {
        // The keyboard is hidden before super.onStop, while the fragment's view is still attached.
        KeyboardUtils.hideKeyboard(this);
        super.onStop();
    }

    @Override
    public Integer getMenuResId() {
        return this.menuResId;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu2, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu2, inflater);
        // Kept so that setConfirmEnabled can find the confirm item later.
        this.menu = menu2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base sets up the confirm menu.
        super.onViewCreated(view, savedInstanceState);
        View view2 = this.getView();
        View findViewById;
        if (view2 == null) {
            findViewById = null;
        } else {
            findViewById = view2.findViewById(R.id.toolbar);
        }
        // The toolbar becomes the action bar only when the host is an AppCompatActivity, and its
        // up button shows a close icon.
        Toolbar toolbar = (Toolbar) findViewById;
        FragmentActivity host = getActivity();
        AppCompatActivity toolbarHost = host instanceof AppCompatActivity ? (AppCompatActivity) host : null;
        if (toolbarHost != null) {
            ActionBar binder = ToolbarBinder.setupToolbar(toolbarHost, toolbar);
            if (binder != null) {
                binder.setDisplayHomeAsUpEnabled(true);
                binder.setHomeAsUpIndicator(R.drawable.ic_toolbar_close);
            }
        }
        // The name is copied from the arguments only on a fresh start; after recreation
        // savedInstanceState is non-null, so the field keeps its restored text.
        if (savedInstanceState == null) {
            View view3 = this.getView();
            ((TextInputEditText) (view3 == null ? null : view3.findViewById(R.id.ehrNameEditText))).setText(getArgs().name);
        }
        View view4 = this.getView();
        if (view4 == null) {
            findViewById = null;
        } else {
            findViewById = view4.findViewById(R.id.unlinkButton);
        }
        // The arguments must resolve here, because getArgs throws if the bundle lacks them. The
        // unlink button is hidden in every case.
        Objects.requireNonNull(getArgs());
        ViewVisibility.setVisible(findViewById, false);
        // The long number from the arguments is formatted into the edit_ehr_number string for the
        // number label.
        View view5 = this.getView();
        ((AppCompatTextView) (view5 == null ? null : view5.findViewById(R.id.ehrNumberTextView))).setText(getString(R.string.edit_ehr_number, Long.valueOf(getArgs().number)));
    }

    public final EditEhrViewModel getViewModel() {
        // Returns the field as is, with no lazy creation; onActivityCreated and later callbacks
        // rely on it being non-null.
        return this.viewModel;
    }

    public final void setConfirmEnabled(boolean isEnabled) {
        // Does nothing before the menu exists or when the menu has no confirm item.
        Menu menu2 = this.menu;
        MenuItem menuItem;
        if (menu2 == null) {
            menuItem = null;
        } else {
            menuItem = menu2.findItem(R.id.menu_item_confirm);
        }
        if (menuItem != null) {
            menuItem.setEnabled(isEnabled);
        }
    }

    public final EhrArgs getArgs() {
        // The first call resolves the arguments through EditEhrFragment$ArgsProvider; later calls
        // return the same object.
        return (EhrArgs) this.args$delegate.getValue();
    }
}
