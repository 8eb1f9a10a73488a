/*
 * Relays preference value changes for one key to a listener list shared by every notifier created
 * for that key. Notifications are posted to a Handler rather than run on the caller's thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;

public final class PrefsNotifier implements PrefsChangeListener {
  public final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners;
  /**
   * The no-argument Handler binds to the Looper of the constructing thread, so construction needs
   * a thread with a Looper.
   */
  public final Handler handler = new Handler();

  public PrefsNotifier(String key, ConcurrentHashMap<String, List<SharedPreferences.OnSharedPreferenceChangeListener>> mapping) {
    // The first notifier for a key creates and registers an empty list. Later ones reuse it, so
    // add and remove affect them all.
    if (mapping.containsKey(key)) {
      listeners = mapping.get(key);
    } else {
      List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new ArrayList<>();
      mapping.put(key, listeners);
      this.listeners = listeners;
    }
  }

  @Override
  public final void onValueUpdated(String key, byte[] data) {
    // The posted task gets only this notifier and the key.
    handler.post(new PrefsNotifyTask(this, key));
  }

  @Override
  public final void onValueRemoved(String key) {
    handler.post(new PrefsNotifyTask(this, key));
  }

  @Override
  public final void addListener(SharedPrefsListener listener) {
    listeners.add(listener);
  }

  @Override
  public final void removeListener(SharedPrefsListener listener) {
    listeners.remove(listener);
  }
}
