/*
 * Three-argument function reference bound to a ChatFragment: invoke unboxes a message id, text and
 * uuid, sets the view model's bottom sheet to the error-message action, then passes the values to
 * the fragment's errorSendingMessageAction.
 */
package ru.syrivel.lk.telemed.chat.view;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BottomSheetType;
import unnamed.Function3;
import unnamed.FunctionReference;
import unnamed.KProperty;
import unnamed.Unit;

public final class ChatErrorMessageFunction extends FunctionReference implements Function3 {

    public ChatErrorMessageFunction(Object fragment) {
        // Arity 3 and the signature describe a void method taking a long and two strings.
        super(3, fragment, ChatFragment.class, "errorSendingMessageAction",
            "errorSendingMessageAction(JLjava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        long messageId = ((Number) o1).longValue();
        String messageText = (String) o2;
        String uuid = (String) o3;
        // Only the text is null-checked; a null uuid reaches the fragment call unchanged.
        Intrinsics.checkNotNullParameter(messageText, "p1");

        ChatFragment fragment = (ChatFragment) this.receiver;
        KProperty[] delegatedProperties = ChatFragment.delegatedProperties;
        fragment.getViewModel().getBottomSheetType().setValue(BottomSheetType.ERROR_MESSAGE_ACTION);
        fragment.errorSendingMessageAction(messageId, messageText, uuid);
        return Unit.INSTANCE;
    }
}
