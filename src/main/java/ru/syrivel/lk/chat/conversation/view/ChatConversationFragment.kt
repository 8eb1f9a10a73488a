/*
 * Shows one chat conversation: a doctor photo and title from the fragment arguments, a message
 * list fed by the view model's history state, and input or archive panels switched by chat status.
 * Views and clicks are wired in onViewCreated, and LiveData observers are registered in
 * onActivityCreated, all tied to the view lifecycle. Older history is requested through a
 * LoadMoreDetector on the list, which is detached before each load and when the view is destroyed.
 * Repository completables run on the io scheduler, deliver on the ui scheduler and are handed to
 * the view model's untilCleared.
 */
package ru.syrivel.lk.chat.conversation.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import io.reactivex.internal.observers.CallbackCompletableObserver
import javax.inject.Inject
import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.common.showKeyboard
import renrerel.kotlin.fragment.arguments
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_chat_conversation.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.chat.conversation.arguments.ChatConversationArguments
import ru.syrivel.lk.chat.conversation.arguments.ChatMessageSendingRetryArgument
import ru.syrivel.lk.chat.conversation.model.ChatConversationViewModel
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel
import ru.syrivel.lk.faq.start.arguments.FaqStartArguments
import ru.syrivel.lk.glide.GlideUrlBuilder
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.Action
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AppointmentAnalyticsEvents
import unnamed.BookingDestinationBuilder
import unnamed.ChatHistoryState
import unnamed.ChatSurveyCell
import unnamed.Countable
import unnamed.DoctorPhotoUrlResolver
import unnamed.CallbackDispatcher4
import unnamed.ChatConversationAdapter
import unnamed.ErrorConsumer
import unnamed.LoadState2
import unnamed.LoadMoreDetector
import unnamed.ResetLoadingHistoryAction
import unnamed.Provider
import unnamed.RoundPhotoTransform
import unnamed.ViewModelActionConsumer
import unnamed.ViewUtils.Companion.findNavHostProvider
import unnamed.hideKeyboard
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone

/**
 * Implements Action through run2, which closes the survey, and the bottom sheet CellListener
 * through onCellSelected and onDismissed.
 */
class ChatConversationFragment : BaseFragment(), Action, BottomSheetListDialogFragment.CellListener<ChatMessageSendingRetryArgument> {
	override val layoutResId = R.layout.fragment_chat_conversation
	@Inject lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>
	@Inject lateinit var glideUrlBuilder: GlideUrlBuilder
	@Inject lateinit var doctorPhotoUrlResolver: DoctorPhotoUrlResolver
	private val chatArguments: ChatConversationArguments by arguments()
	@Inject lateinit var viewModel: ChatConversationViewModel
	/**
	 * Created once per fragment instance, so the same adapter and its items are reattached to each
	 * new RecyclerView in onViewCreated; every callback wraps this fragment.
	 */
	internal val listAdapter by lazy {
		ChatConversationAdapter(
				ReloadAction(this)::invoke,
				RetryHistoryLoadingAction(this)::invoke,
				RetrySendingMessageAction(this)::invoke,
				OpenFaqAction(this)::invoke,
				MakeAppointmentAction(this)::invoke,
				CloseSurveyClickFunction(this)::currentValue,
				SurveyButtonClickFunction(this)::invoke
		)
	}
	/**
	 * Compared by text in onCellSelected to tell which bottom sheet cell was chosen; getString
	 * needs the fragment attached, so first use must happen while it is.
	 */
	internal val messageSendingRetryButtonText by lazy {
		getString(R.string.chat_conversation_message_sending_retry_button)
	}
	internal val removeMessageButtonText by lazy {
		getString(R.string.remove)
	}
	/**
	 * Only cleared here, in onDestroyView, where it is removed from chatConversationContent and
	 * set back to null.
	 */
	var layoutChangeListener: View.OnLayoutChangeListener? = null
	/**
	 * Null until onViewCreated builds it for the current list; onDestroyView and loadHistory
	 * disconnect it from the list.
	 */
	private var historyLoadingTrigger: LoadMoreDetector? = null

	/**
	 * Synthetic view lookups, usable only while the fragment's view exists.
	 */
	internal val recyclerView get() = chatConversationRecyclerView
	private val messageInput get() = chatConversationInputTextView
	private val sendMessageButton get() = chatConversationSendMessageButton

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		val chatNameSubject = chatArguments.scheduleId
		Glide.with(this)
				.load(glideUrlBuilder.buildUrl(doctorPhotoUrlResolver.formatTime(chatNameSubject, true)))
				.placeholder(R.drawable.ic_doctor_photo_thumb)
				.error(R.drawable.ic_doctor_photo_thumb)
				.transform(RoundPhotoTransform())
				.into(chatConversationLogo)

		viewModel.historyState.observe(viewLifecycleOwner) { chatState ->
			if (chatState != null) {
				when (chatState) {
					is ChatHistoryState.HistoryLoaded -> {
						// The survey value is read once at this moment rather than observed, so it
						// is appended only when a HistoryLoaded state arrives.
						val survey = viewModel.surveyTrigger.value?.value
						val cells = ArrayList<Countable>()
						cells.addAll(chatState.eventList)
						if (survey != null) {
							cells.add(ChatSurveyCell(survey))
						}
						// The callback runs after the items are applied, so itemCount already
						// counts the new cells: 12 events plus a survey give 13 items and a scroll
						// to position 12. The other two states replace items without scrolling.
						listAdapter.setItems(cells) {
							recyclerView.scrollToPosition(listAdapter.itemCount - 1)
						}
					}
					is ChatHistoryState.ItemsUpdate -> listAdapter.setItems(chatState.items)
					is ChatHistoryState.LoadedItems -> listAdapter.setItems(chatState.items)
					else -> Unit // do nothing
				}
			}
		}

		viewModel.chatStatus.observe(viewLifecycleOwner) { status ->
			if (status != null) {
				// With a non-null status exactly one panel shows, ACTIVE giving the input actions
				// and ARCHIVED the archive actions; a null status leaves both as they were.
				activeChatConversationActions.setVisibleOrGone(status == ChatStatusModel.ACTIVE)
				archivedChatConversationActions.setVisibleOrGone(status == ChatStatusModel.ARCHIVED)
				when (status) {
					ChatStatusModel.ARCHIVED -> messageInput.hideKeyboard()
					else -> Unit // do nothing
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupToolbar(chatConversationToolbar, ToolbarConfigurator)
		chatConversationToolbarTitle.text = chatArguments.doctorName
		recyclerView.adapter = listAdapter
		// Bottom navigation stays hidden for this screen's view; only onDestroy shows it again.
		setupTabVisibility(tabVisibility = false)
		chatConversationArchiveMakeAppointment.setOnClick { onMakeAppointmentClick() }
		sendMessageButton.setOnClick { onSendMessageClick() }
		chatConversationFaq.setOnClick { navigateToFaq() }
		viewModel.archiveHint.observe(viewLifecycleOwner, ChatTextSetter(chatConversationArchiveHint))
		setupHistoryLoadingTrigger()
	}

	private fun setupHistoryLoadingTrigger() {
		val list = recyclerView
		// The detector is given loadHistory as its callback.
		historyLoadingTrigger = LoadMoreDetector(list) { loadHistory() }
	}

	private fun setupTabVisibility(tabVisibility: Boolean) {
		findNavHostProvider()?.setBottomNavigationVisible(tabVisibility)
	}

	internal fun onMakeAppointmentClick() {
		// The analytics event is tracked whenever the status is known, even when no patient data
		// is available for booking below; the "from" parameter separates active and archived
		// chats.
		viewModel.chatStatus.value?.let { chatStatus ->
			val event = when (chatStatus) {
				ChatStatusModel.ACTIVE -> AnalyticsEvent("chat_booking_open", AnalyticsParams.of("from", "Active_chat"))
				ChatStatusModel.ARCHIVED -> AnalyticsEvent("chat_booking_open", AnalyticsParams.of("from", "Archive_chat"))
			}
			viewModel.eventTracker.track(event)
		}
		// Without patient data nothing is navigated; without a nav host provider the built intent
		// data is dropped.
		viewModel.patientData?.let { clinicPatient ->
			val tabData = TabSwitchData(HomeNavigationTab.MAKE_APPOINTMENT.id, true)
			val destinationsBuilder = bookingDestinationBuilderFactory.get()
					.create(AnalyticsEventsFactory.SuccessfulConfirmationSource.CHAT)
			destinationsBuilder.setPatient(clinicPatient)
			destinationsBuilder.setSecondaryAnalyticsEvent(AppointmentAnalyticsEvents.chatConfirmAppointmentEvent)
			val bookingDestinations = destinationsBuilder.build()
			val intentData = BottomNavigationIntentData(tabData, bookingDestinations, true)
			findNavHostProvider()?.handleIntentData(intentData)
		}
	}

	internal fun navigateToFaq() {
		val controller = findNavController()
		// The FAQ arguments travel in the bundle under the "FaqStartFragment_ARG_KEY" key.
		val faqArguments = FaqStartArguments(R.string.faq_chats_title, "CHAT")
		controller.navigate(
				R.id.action_chat_conversation_to_faq,
				bundleOf("FaqStartFragment_ARG_KEY" to faqArguments),
				null,
				null
		)
	}

	private fun onSendMessageClick() {
		sendMessageButton.isClickable = false
		// Input is trimmed, so "  hi " is sent as "hi" and whitespace-only input is not sent, yet
		// the field is still cleared and the keyboard kept open.
		val chatMessage = messageInput.text.toString().trim()
		if (chatMessage.isNotEmpty()) viewModel.sendMessage(viewModel.chatId, chatMessage)
		messageInput.text?.clear()
		messageInput.showKeyboard()
		sendMessageButton.isClickable = true
	}

	fun loadHistory() {
		// Disconnects the trigger first: its callback is nulled and every scroll listener on the
		// list is removed, so further scrolling no longer calls loadHistory through it.
		historyLoadingTrigger?.let { trigger ->
			trigger.loadTrigger = null
			trigger.recyclerView.clearOnScrollListeners()
		}
		val model = viewModel
		val historyPager = model.chatItemsBuilder
		// A new page is requested only when none is being loaded already
		val isLoading = synchronized(historyPager) {
			historyPager.state is LoadState2.Loading
		}
		if (!isLoading) {
			// The pager is marked Loading before subscribing, so a second call arriving meanwhile
			// finds Loading and requests nothing.
			model.updateHistoryState(LoadState2.Loading)
			val completable = model.chatMessagesRepository.markAsReadAt(model.chatId, model.chatItemsBuilder.lastMessageId)
					.subscribeOn(model.schedulers.io())
					.observeOn(model.schedulers.ui())
			// CallbackCompletableObserver takes the error consumer first and the completion action
			// second, so ResetLoadingHistoryAction runs when markAsReadAt completes.
			val observer = CallbackCompletableObserver(ViewModelActionConsumer(2, model), ResetLoadingHistoryAction(model)::execute)
			completable.subscribe(observer)
			// The subscription is handed to the view model, so its lifetime follows the view model
			// rather than this view.
			model.untilCleared(observer)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		setupTabVisibility(tabVisibility = true)
	}

	/**
	 * The chosen cell's text decides the action: the retry text calls cancelNotification and the
	 * remove text calls getNotificationDetails, both with the cell's messageId; any other text
	 * does nothing, and completion is ignored in both branches.
	 */
	override fun onCellSelected(cell: ChatMessageSendingRetryArgument) {
		cell as ChatMessageSendingRetryArgument
		if (cell.text == messageSendingRetryButtonText) {
			val model = viewModel
			val schedulers = model.schedulers
			val completable = model.chatMessagesRepository.cancelNotification(cell.messageId)
					.subscribeOn(schedulers.io())
					.observeOn(schedulers.ui())
			val observer = CallbackCompletableObserver(CallbackDispatcher4(3, model), DO_NOTHING)
			completable.subscribe(observer)
			model.untilCleared(observer)
		} else if (cell.text == removeMessageButtonText) {
			val model = viewModel
			val schedulers = model.schedulers
			val completable = model.chatMessagesRepository.getNotificationDetails(cell.messageId)
					.subscribeOn(schedulers.io())
					.observeOn(schedulers.ui())
			val observer = CallbackCompletableObserver(ErrorConsumer(1), DO_NOTHING)
			completable.subscribe(observer)
			model.untilCleared(observer)
		}
	}

	/**
	 * Dismissing the bottom sheet needs no handling.
	 */
	override fun onDismissed() = Unit

	fun clearViewCache() = Unit // do nothing

	/**
	 * Asks the view model to hide the survey for this chat, then has the adapter filter its
	 * current items.
	 */
	override fun run2() {
		viewModel.hideSurvey(viewModel.chatId)
		listAdapter.filterItems()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Same disconnection as in loadHistory, done here because the detector holds the
		// RecyclerView that is being destroyed.
		historyLoadingTrigger?.let { trigger ->
			trigger.loadTrigger = null
			trigger.recyclerView.clearOnScrollListeners()
		}
		layoutChangeListener?.let { prevListener ->
			layoutChangeListener = null
			chatConversationContent.removeOnLayoutChangeListener(prevListener)
		}
		messageInput.hideKeyboard()
	}
}
