/*
 * Builds a full-screen dialog that shows a survey as a RecyclerView list under a toolbar, with the
 * rows, the list status and the send status all coming from a view model that each subclass
 * supplies. onViewCreated wires the toolbar, creates the SurveyAdapter with retry and send
 * callbacks, subscribes to three observable streams and then starts loading. Sending collects
 * answers from the current row items, builds a SurveySubmission and keeps the resulting Disposable
 * on the view model, while the state stream drives the loading overlay, the error dialog and
 * onSurveySent. The list-state stream updates the last placeholder row and redraws rows that
 * report errors.
 */
package ru.syrivel.lk.appointments.survey.common.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment;

import unnamed.SurveyViewModel;
import unnamed.GridSpacingDecoration;
import unnamed.Lazies;
import unnamed.InfoDialogHelper;
import unnamed.SurveyAdapter;
import unnamed.LoadingHelper;
import unnamed.ListState;
import unnamed.SurveyConfig;
import unnamed.ViewVisibility;
import unnamed.Intrinsics;
import unnamed.BaseListAdapter;
import unnamed.ListItem;
import unnamed.PlaceholderItem;
import unnamed.SelectableItem;
import unnamed.LazyValue;
import unnamed.Observer;
import unnamed.SurveyState;
import unnamed.FunctionReference;
import unnamed.Function0;
import unnamed.Unit;
import unnamed.StringUtils;
import unnamed.ToggleItem;
import unnamed.SurveyAnswer;
import unnamed.RatingItem;
import unnamed.ListConverter;
import unnamed.ChoiceItem;
import unnamed.SurveySubmission;
import unnamed.Disposable;
import unnamed.SurveyCallbacks;
import unnamed.NumberItem;
import unnamed.TextItem;

/**
 * Базовый фрагмент экрана анкеты по записи, который отображает тулбар и RecyclerView со списком.
 * Содержимое списка определяется конкретным классом ViewModel, расширяющим SurveyViewModel.
 */
public abstract class BaseAppointmentSurveyFragment<VM extends SurveyViewModel> extends BaseDialogAndroidXFragment {
    /**
     * Layout resource handed to the base dialog class through getLayoutResId.
     */
    public final int layoutId = R.layout.fragment_appointment_survey_common;
    /**
     * Assigned only in onViewCreated; findLastPlaceholderIndex and the items and list-state
     * observers dereference it, so none of them may run before that assignment.
     */
    public SurveyAdapter listAdapter;

    /**
     * Идентификатор ресурса с отступом между ячейками списка
     */
    public final LazyValue<Integer> spanCount = Lazies.lazy(() -> R.dimen.appointment_survey_cell_separator_margin);

    /**
     * Возвращает ViewModel типа VM, для которого и создан фрагмент
     */
    public abstract VM getViewModel();

    /**
     * Создаёт конфигурацию анкеты для адаптера списка
     */
    public abstract SurveyConfig createSurveyProvider();

    /**
     * Отображается в тулбаре
     */
    public abstract String getTitle();

    /**
     * Вызывается при успешной отправке анкеты
     */
    public abstract void onSurveySent(Long id);

    /**
     * Key passed as the last argument to the SurveyAdapter built in onViewCreated.
     */
    public abstract String getSurveyKey();

    /**
     * Возвращает индекс последнего плейсхолдера в списке адаптера или -1
     */
    public final int findLastPlaceholderIndex() {
        // Stays -1 when the list has no PlaceholderItem; the loop only overwrites it on a match.
        int lastPlaceholderIndex = -1;
        BaseListAdapter adapter = listAdapter;
        // Fails with an uninitialized-property exception if called before onViewCreated has
        // created the adapter.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }

        List<ListItem> currentList = adapter.getItems();
        Intrinsics.checkNotNullExpressionValue(currentList, "listAdapter.items");

        // Starts the iterator past the last element so the backward walk meets the last
        // placeholder first.
        ListIterator<ListItem> iterator = currentList.listIterator(currentList.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous() instanceof PlaceholderItem) {
                // After previous(), nextIndex() equals the index of the element just returned: for
                // [Rating, Placeholder, Text] the walk returns Text, then the placeholder, and
                // nextIndex() gives 1.
                lastPlaceholderIndex = iterator.nextIndex();
                break;
            }
        }

        return lastPlaceholderIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before the dialog window is created, so the full-screen style applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public int getLayoutResId() {
        return layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The title view is looked up inside the dialogToolbar view, so both ids must exist in the
        // layout.
        AppCompatTextView titleTextView = getView().findViewById(R.id.dialogToolbar).findViewById(R.id.titleToolbar);
        titleTextView.setText(getTitle());

        AppCompatImageButton dismissChatDialogButton = getView().findViewById(R.id.dialogToolbar)
                .findViewById(R.id.dismissChatDialogButton);
        Intrinsics.checkNotNullExpressionValue(dismissChatDialogButton, "dialogToolbar.dismissChatDialogButton");
        // Tapping the close button runs DismissHandler, which dismisses this dialog.
        ViewVisibility.setClickListener(dismissChatDialogButton, new DismissHandler(this));

        // Создаём адаптер в зависимости от провайдера данных
        SurveyConfig surveyConfig = createSurveyProvider();
        // The adapter gets the subclass's config plus callbacks for the retry and send buttons; it
        // must exist before the observers below are registered because they use it.
        listAdapter = new SurveyAdapter(surveyConfig, new ZeroDataRetryHandler(this),
                new SendSurveyHandler(this), getSurveyKey());

        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setAdapter(listAdapter);

        // Настраиваем рецайклер вью
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // spanCount's value is a dimension resource id, not a count, and is passed for both
        // spacing arguments.
        recyclerView.addItemDecoration(new GridSpacingDecoration(
                        requireContext(),
                        listAdapter,
                        0,
                        spanCount.getValue(),
                        spanCount.getValue(),
                        4
                ));

        // Подписываемся на список элементов анкеты
        getViewModel().getItems().observe(
                getViewLifecycleOwner(),
                (Observer<List<ListItem>>) (items) -> {
                    // Null emissions are skipped, so the adapter keeps its previous list.
                    if (items != null) {
                        listAdapter.submitList(items);
                    }
                });

        // Подписываемся на состояние отправки анкеты
        getViewModel().getState().observe(getViewLifecycleOwner(), (state) -> {
            // A null state leaves the UI unchanged.
            if (state == null) {
                return;
            }
            if (state instanceof SurveyState.Idle) {
                LoadingHelper.hideLoading(this);
            } else if (state instanceof SurveyState.Loading) {
                // Loading shows the overlay with an empty message; every other branch hides it
                // first.
                LoadingHelper.showLoading(this, "", true);
            } else if (state instanceof SurveyState.Success) {
                LoadingHelper.hideLoading(this);
                // The overlay is hidden before the sent survey id is handed to the subclass.
                onSurveySent(((SurveyState.Success) state).getId());
            } else if (state instanceof SurveyState.Failure) {
                LoadingHelper.hideLoading(this);
                String errorText = getString(R.string.error_while_sending_request);
                // Failure keeps the user on the screen and shows a generic request error text.
                InfoDialogHelper.showInfoDialog(this, 0, "", errorText, null, 8);
            }
        });

        // Подписываемся на состояние списка: обновляем плейсхолдер и элементы с ошибками
        getViewModel().getListState().observe(getViewLifecycleOwner(), (listState) -> {
            if (listState == null) {
                return;
            }
            // Looks up the last placeholder row; placeholderItem is null when that position holds
            // anything else, and the flag updates below are then skipped.
            ListItem listItemForUpdate = listAdapter.getItem(findLastPlaceholderIndex());
            PlaceholderItem placeholderItem = (listItemForUpdate instanceof PlaceholderItem)
                    ? (PlaceholderItem)listItemForUpdate : null;
            // Idle clears both flags, Failure sets only the error flag and Loading sets only the
            // loading flag.
            if (listState instanceof ListState.Idle) {
                if (placeholderItem != null) {
                    placeholderItem.setLoading(false);
                    placeholderItem.setError(false);
                }
            } else if (listState instanceof ListState.Failure) {
                if (placeholderItem != null) {
                    placeholderItem.setLoading(false);
                    placeholderItem.setError(true);
                }

                Iterable<? extends ListItem> itemsIterator = listAdapter.getItems();
                Intrinsics.checkNotNullExpressionValue(itemsIterator, "listAdapter.items");
                int index = 0;

                // Обновляем элементы и запоминаем позиции тех, у которых есть ошибка
                List<Integer> failureChoices = null;
                // Every SelectableItem is refreshed, then asked whether it now has an error; rows
                // of other types are ignored. If only the rows at 0 and 2 report errors after
                // refresh, failureChoices ends as [0, 2].
                for (ListItem listItem : itemsIterator) {
                    // prevIndex is the position of the current row, since index is incremented
                    // after being read.
                    int prevIndex = index++;

                    if (listItem instanceof SelectableItem) {
                        SelectableItem item = (SelectableItem)listItem;
                        item.refresh();
                        if (item.getHasError()) {
                            // Created lazily, so it stays null when no row has an error and no
                            // per-row redraw follows.
                            if (failureChoices == null) {
                                failureChoices = new ArrayList<>();
                            }
                            failureChoices.add(prevIndex);
                        }
                    }
                }

                // Перерисовываем элементы с ошибками
                if (failureChoices != null) {
                    for (Integer failureIndex : failureChoices) {
                        listAdapter.notifyItemChanged(failureIndex);
                    }
                }
            } else if (listState instanceof ListState.Loading) {
                if (placeholderItem != null) {
                    placeholderItem.setLoading(true);
                    placeholderItem.setError(false);
                }
            }

            // Обновление самого placeholderItem, чтобы отображать в UI новый статус
            listAdapter.notifyItemChanged(findLastPlaceholderIndex());
        });

        // Первоначальная загрузка данных
        getViewModel().load();
    }

    /**
     * Повторная загрузка данных анкеты
     */
    private static class ZeroDataRetryHandler extends FunctionReference implements Function0 {
        /**
         * Binds this fragment as receiver; the name strings are reference metadata, and invoke
         * calls the view model's retry directly.
         */
        ZeroDataRetryHandler(Object receiver) {
            super(0, receiver, BaseAppointmentSurveyFragment.class, "onZeroDataRetryClicked",
                    "onZeroDataRetryClicked()V", 0);
        }

        @Override
        public Object invoke() {
            ((BaseAppointmentSurveyFragment)receiver).getViewModel().retry();
            // Returns Unit to meet the zero-argument function contract; the other handlers do the
            // same.
            return Unit.INSTANCE;
        }
    }

    private static final class SendSurveyHandler extends FunctionReference implements Function0  {
        /**
         * Wraps onSendSurveyClicked so the adapter's send button can reach this private method.
         */
        SendSurveyHandler(Object receiver) {
            super(0, receiver, BaseAppointmentSurveyFragment.class, "onSendSurveyClicked",
                    "onSendSurveyClicked()V", 0);
        }

        @Override
        public Object invoke() {
            ((BaseAppointmentSurveyFragment)receiver).onSendSurveyClicked();
            return Unit.INSTANCE;
        }
    }

    private void onSendSurveyClicked() {
        // reset runs on every tap before canSend is checked, whichever branch follows.
        getViewModel().reset();

        // Если анкету отправить нельзя, переводим список в состояние ошибки
        if (getViewModel().canSend()) {
            SurveyViewModel viewModel = getViewModel();
            // Any earlier send still held by the view model is disposed first, so only the newest
            // send subscription is kept there.
            Disposable sendDisposable = viewModel.getSendDisposable();
            if (sendDisposable != null) {
                sendDisposable.dispose();
            }

            // Собираем ответы из элементов списка
            List<ListItem> items = (List<ListItem>) viewModel.getItems().getValue();
            ArrayList<SurveyAnswer> answers = new ArrayList<>();
            if (items != null) {
                for (ListItem listItem : items) {
                    if (listItem instanceof RatingItem) {
                        RatingItem ratingItem = (RatingItem) listItem;
                        long questionId = ratingItem.getQuestionId();
                        // The rating is narrowed to int and then widened to long, so a rating of 4
                        // becomes answer value 4L.
                        long rating = ratingItem.getRating().intValue();
                        answers.add(new SurveyAnswer(Long.valueOf(rating), Long.valueOf(questionId), null, null, null,
                                null, 60));
                    } else if (listItem instanceof TextItem) {
                        TextItem textItem = (TextItem) listItem;
                        String text = textItem.getText();
                        // Blank text counts as unanswered and produces no answer.
                        if (StringUtils.isBlank(text)) {
                            text = null;
                        }
                        if (text == null) {
                            continue;
                        }
                        answers.add(new SurveyAnswer(null, textItem.getQuestionId(), text, null, null, null, 57));
                    } else if (listItem instanceof NumberItem) {
                        NumberItem numberItem = (NumberItem) listItem;
                        // Number rows are added without any check on their value.
                        answers.add(new SurveyAnswer(null, numberItem.getQuestionId(), null,
                                numberItem.getNumber(), null, null, 53));
                    } else if (listItem instanceof ToggleItem) {
                        ToggleItem toggleItem = (ToggleItem) listItem;
                        Boolean checked = toggleItem.getChecked();
                        // A toggle with no choice yet is skipped; otherwise its boolean is boxed
                        // into the answer.
                        if (checked == null) {
                            continue;
                        }
                        boolean checkedValue = checked;
                        answers.add(new SurveyAnswer(null, Long.valueOf(toggleItem.getQuestionId()), null, null,
                                Boolean.valueOf(checkedValue), null, 45));
                    } else if (listItem instanceof ChoiceItem) {
                        ChoiceItem choiceItem = (ChoiceItem) listItem;
                        // Selected options are converted to a list before being stored in the
                        // answer.
                        answers.add(new SurveyAnswer(null, choiceItem.getQuestionId(), null, null, null,
                                ListConverter.toList(choiceItem.getSelectedOptions()), 29));
                    }
                }
            }

            long surveyId = viewModel.getSurveyId();
            long appointmentId = viewModel.getAppointmentId();
            String surveyType = viewModel.getSurveyType();
            // The submission carries the view model's survey id, type and appointment id with the
            // collected answers; the chain is given the view model's ui scheduler, and the
            // resulting subscription is stored back on the view model, where the next tap can
            // dispose it.
            viewModel.setSendDisposable(viewModel.sendSurvey(new SurveySubmission(surveyId, surveyType,
                    appointmentId, answers)).hIIXmdBoTD(new SurveyCallbacks(viewModel, 3))
                    .kyl54uuCb0VMz(viewModel.getSchedulers().ui())
                    .subscribe(new SurveyCallbacks(viewModel, 4), new SurveyCallbacks(viewModel, 5)));
        } else {
            // A rejected send only flips the list state to Failure, which the list-state observer
            // turns into placeholder and per-row error redraws.
            getViewModel().getListStateData().setValue(ListState.Failure.INSTANCE);
        }
    }

    private static final class DismissHandler extends FunctionReference implements Function0 {
        DismissHandler(Object receiver) {
            // Dismisses the dialog through the base class when the toolbar close button fires.
            super(0, receiver, BaseAppointmentSurveyFragment.class, "dismiss", "dismiss()V", 0);
        }

        @Override
        public Object invoke() {
            ((BaseAppointmentSurveyFragment)receiver).dismiss();
            return Unit.INSTANCE;
        }
    }

    public static final int DEFAULT_POSITION = 0;
}
