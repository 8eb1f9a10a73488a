package unnamed;

public final class SocketFinishedHandler implements EventBus.Listener {
    public final SocketEventCallbacks handler;

    public SocketFinishedHandler(ChatSocketService chatSocketService) {
        this.handler = chatSocketService;
    }

    @Override
    public final void onEvent(Object[] objArr) {
        // The event arguments are ignored. Every event calls onFinished, so repeated events call
        // it repeatedly.
        SocketEventCallbacks socketLifecycleListener = this.handler;
        Intrinsics.checkNotNullParameter("$handler", socketLifecycleListener);
        socketLifecycleListener.onFinished();
    }
}
