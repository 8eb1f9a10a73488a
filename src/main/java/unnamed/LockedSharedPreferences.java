/*
 * Serves preference reads, edits and change listeners through the PreferenceStore interface. Reads
 * go straight to PrefsReader without taking either lock here. Edits come back as LockedEditor
 * objects that are handed the write lock, and listener registration runs under that same write
 * lock. Both locks come from the one ReadWriteLock held by the LockHolder, so editors and listener
 * changes contend on a single lock.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

public final class LockedSharedPreferences implements PreferenceStore {
    public final BinaryFileStorage backend;
    public final ListenerRegistry changeListener;
    public final ValueStore factory;
    public final ViewModelFactoryBuilder recreateEntry;
    public final KeyEncoder keyConverter;
    public final Transformer resolver;
    public final Lock readLock;
    public final Lock writeLock;
    public final PrefsReader reader;

    public LockedSharedPreferences(BinaryFileStorage binaryFileStorage, PrefsChangeListener prefsChangeListener, ValueStore valueStore, ViewModelFactoryBuilder viewModelFactoryBuilder, KeyConverter keyConverter, Transformer transformer, LockHolder lockHolder, PrefsReader prefsReader) {
        this.backend = binaryFileStorage;
        this.changeListener = prefsChangeListener;
        this.factory = valueStore;
        this.recreateEntry = viewModelFactoryBuilder;
        this.keyConverter = keyConverter;
        this.resolver = transformer;
        // lockHolder.lock must be a ReadWriteLock or these casts throw ClassCastException; both
        // locks below belong to that same instance.
        Object lock = lockHolder.lock;
        this.readLock = ((ReadWriteLock) lock).readLock();
        this.writeLock = ((ReadWriteLock) lock).writeLock();
        this.reader = prefsReader;
    }

    @Override
    public final boolean contains(String str) {
        return this.reader.contains(str);
    }

    @Override
    public final Map<String, Object> getAll() {
        return this.reader.getAll();
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        // A stored value of a different type makes the cast throw ClassCastException, for example
        // an Integer read through getLong. A null result makes the unboxing throw
        // NullPointerException.
        Object value = this.reader.read(str, Boolean.valueOf(z));
        return ((Boolean) value).booleanValue();
    }

    @Override
    public final float getFloat(String str, float f) {
        Object value = this.reader.read(str, Float.valueOf(f));
        return ((Float) value).floatValue();
    }

    @Override
    public final int getInt(String str, int i) {
        Object value = this.reader.read(str, Integer.valueOf(i));
        return ((Integer) value).intValue();
    }

    @Override
    public final long getLong(String str, long j) {
        Object value = this.reader.read(str, Long.valueOf(j));
        return ((Long) value).longValue();
    }

    @Override
    public final String getString(String str, String str2) {
        // Unlike the numeric getters, a null from the reader is returned as is rather than
        // failing.
        return (String) this.reader.read(str, str2);
    }

    @Override
    public final Set<String> getStringSet(String str, Set<String> set) {
        return (Set) this.reader.read(str, set);
    }

    @Override
    public final LockedEditor edit() {
        // The read lock is held only while the editor is constructed; the write lock is passed on
        // to the editor rather than taken here.
        this.readLock.lock();
        try {
            LockedEditor lockedEditor = new LockedEditor(this.backend, this.changeListener, this.keyConverter, this.resolver, this.recreateEntry, this.factory, this.writeLock);
            return lockedEditor;
        } finally {
            this.readLock.unlock();
        }
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.writeLock.lock();
        try {
            // A new forwarder wraps this store and the listener before it is added to the
            // registry. All of this happens under the write lock, so registration never overlaps
            // with holders of the read lock.
            PrefsChangeForwarder watchable = new PrefsChangeForwarder(this, onSharedPreferenceChangeListener);
            this.changeListener.addListener(watchable);
        } finally {
            this.writeLock.unlock();
        }
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.writeLock.lock();
        try {
            // A fresh forwarder is built for removal instead of the one that was registered, so a
            // listener is removed only if the registry treats forwarders for the same listener as
            // equal.
            PrefsChangeForwarder watchable = new PrefsChangeForwarder(this, onSharedPreferenceChangeListener);
            this.changeListener.removeListener(watchable);
        } finally {
            this.writeLock.unlock();
        }
    }
}
