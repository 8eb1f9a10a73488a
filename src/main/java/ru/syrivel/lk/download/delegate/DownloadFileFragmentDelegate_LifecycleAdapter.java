/*
 * Turns lifecycle events from a LifecycleOwner into calls on a DownloadFileFragmentDelegate, so
 * the delegate's onDestroy runs when the owner is destroyed.
 */
package ru.syrivel.lk.download.delegate;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;

public class DownloadFileFragmentDelegate_LifecycleAdapter implements GeneratedAdapter {
  public final DownloadFileFragmentDelegate mReceiver;

  public DownloadFileFragmentDelegate_LifecycleAdapter(final DownloadFileFragmentDelegate mReceiver) {
    this.mReceiver = mReceiver;
  }

  // Forwards ON_DESTROY to the delegate, unless the logger rejects the call
  @Override
  public final void callMethods(final LifecycleOwner source, final Lifecycle.Event event, final boolean onAny,
      final MethodCallsLogger logger) {
    final boolean hasLogger = (logger != null);
    // The catch-all pass does nothing, and only the specific ON_DESTROY event reaches the
    // delegate.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
    }
  }
}
