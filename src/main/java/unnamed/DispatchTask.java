/*
 * Runs one of several actions on an owner object, chosen by the kind code fixed at construction,
 * so one Runnable class can stand for many deferred callbacks. Each case casts owner to the type
 * its action needs, so kind and owner must be paired; a mismatch raises ClassCastException when
 * the task runs. Kinds 2 to 4 pass the owner to a static method, kind 5 drives chat history
 * loading, and unlisted codes treat owner as a Supplier.
 */
package unnamed;

import com.melbevex.sdk.internal.hardware.VoxBluetoothManager;
import com.melbevex.sdk.internal.signaling.Signaling;

import java.nio.ByteBuffer;
import java.util.Collections;

import org.webrtc.YuvConverter;

import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object owner;

    public DispatchTask(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0 -> {
                ((ListHolder) owner).getClass();
                Collections.emptyList();
                throw null;
            }
            case 2 -> {
                VoxBluetoothManager.X3Yl47W6qeLqh((VoxBluetoothManager) owner);
                return;
            }
            case 3 -> {
                Signaling.iIilfuZaFlSg5L1puZ((Signaling) owner);
                return;
            }
            case 4 -> {
                YuvConverter.iWxGtQnFK3Ejj4XQu0((ByteBuffer) owner);
                return;
            }
            case 5 -> {
                ChatConversationFragment fragment = (ChatConversationFragment) owner;
                int defaultCode = ChatConversationFragment.DEFAULT_CODE;
                boolean shouldLoadMore = false;
                // A missing historyLoadingTrigger counts as nothing to load.
                LoadMoreDetector detector = fragment.historyLoadingTrigger;
                if (detector != null) {
                    shouldLoadMore = detector.shouldLoadMore();
                }
                // If the detector asks for more, history loads at once; otherwise a scroll
                // listener is attached so later scrolling can trigger loading.
                if (shouldLoadMore) {
                    fragment.loadHistory();
                } else {
                    LoadMoreDetector detector2 = fragment.historyLoadingTrigger;
                    // The null check on scrollListener makes sure only one listener is ever
                    // attached, however often this case runs.
                    if (detector2 != null && detector2.scrollListener == null) {
                        InfiniteScrollListener listener = new InfiniteScrollListener(detector2);
                        detector2.scrollListener = listener;
                        detector2.recyclerView.YRCqs4nyxZgF(listener);
                    }
                }
                return;
            }
            // Kind 1 and any code other than 0 and 2 to 5 end up here, so owner must be a
            // Supplier.
            default -> {
                Supplier supplier = (Supplier) owner;
                supplier.invoke();
                return;
            }
        }
    }
}
