/*
 * Holds one target used by two interfaces: onSuccess passes its Boolean to
 * RemoteConfigManager.iWxGtQnFK3Ejj4XQu0 with the target as manager, and apply calls YRCqs4nyxZgF
 * on it as a RoomDatabase.
 */
package unnamed;

import androidx.room.RoomDatabase;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class ConfigCallback implements Transformer, OnSuccessListener {
    /**
     * Its type must match the interface in use, or the cast throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onSuccess(Object obj) {
        RemoteConfigManager.iWxGtQnFK3Ejj4XQu0((RemoteConfigManager) this.target, (Boolean) obj);
    }

    public ConfigCallback(Object obj) {
        this.target = obj;
    }

    // The argument is ignored; the call goes to the held database
    @Override
    public final Object apply(Object obj) {
        RoomDatabase database = (RoomDatabase) this.target;
        database.YRCqs4nyxZgF();
        return null;
    }
}
