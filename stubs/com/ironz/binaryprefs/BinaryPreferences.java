// Stand-in for binaryprefs (com.github.yandextaxitech:binaryprefs), not served by any registry: SharedPreferences kept in
// memory and written one file per key (name from the key encryption, content from the value encryption).
package com.ironz.binaryprefs;

import com.ironz.binaryprefs.encryption.KeyEncryption;
import com.ironz.binaryprefs.encryption.ValueEncryption;
import com.ironz.binaryprefs.exception.FileOperationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class BinaryPreferences implements Preferences {
    private static final byte STRING = 1, INT = 2, LONG = 3, FLOAT = 4, BOOLEAN = 5, STRING_SET = 6;
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "binaryprefs-writer");
        t.setDaemon(true);
        return t;
    });

    private final File dir;
    private final KeyEncryption keyEncryption;
    private final ValueEncryption valueEncryption;
    /**
     * Filled once by the constructor and changed afterwards only by this object's editors;
     * binaryprefs also sees changes that other processes make to the same preferences, which this
     * stub never picks up.
     */
    private final Map<String, Object> values = new HashMap<>();
    private final List<OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    BinaryPreferences(File dir, KeyEncryption keyEncryption, ValueEncryption valueEncryption) {
        this.dir = dir;
        this.keyEncryption = keyEncryption;
        this.valueEncryption = valueEncryption;
        if (!dir.exists() && !dir.mkdirs()) {
            throw new FileOperationException(String.format("Can't create preferences directory in %s", dir.getAbsolutePath()));
        }
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.getName().endsWith(".tmp")) continue;
            try {
                values.put(keyEncryption.decrypt(file.getName()), read(valueEncryption.decrypt(Files.readAllBytes(file.toPath()))));
            } catch (IOException e) {
                throw new FileOperationException(e);
            }
        }
    }

    /**
     * Handles only the six SharedPreferences value types; binaryprefs also stores byte, short,
     * char, double and Persistable values, which this stub has no tag for.
     */
    private static Object read(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        switch (in.readByte()) {
            case STRING: return in.readUTF();
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case FLOAT: return in.readFloat();
            case BOOLEAN: return in.readBoolean();
            case STRING_SET:
                Set<String> set = new HashSet<>();
                for (int i = in.readInt(); i > 0; i--) set.add(in.readUTF());
                return set;
            default: throw new IOException("Unknown value type");
        }
    }

    @SuppressWarnings("unchecked")
    private static byte[] write(Object value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        if (value instanceof String) { out.writeByte(STRING); out.writeUTF((String) value); }
        else if (value instanceof Integer) { out.writeByte(INT); out.writeInt((Integer) value); }
        else if (value instanceof Long) { out.writeByte(LONG); out.writeLong((Long) value); }
        else if (value instanceof Float) { out.writeByte(FLOAT); out.writeFloat((Float) value); }
        else if (value instanceof Boolean) { out.writeByte(BOOLEAN); out.writeBoolean((Boolean) value); }
        else {
            Set<String> set = (Set<String>) value;
            out.writeByte(STRING_SET);
            out.writeInt(set.size());
            for (String s : set) out.writeUTF(s);
        }
        out.flush();
        return bytes.toByteArray();
    }

    /** Writes through a temporary file, so a half-written value never replaces the old one. */
    private void store(String key, Object value) {
        File file = new File(dir, keyEncryption.encrypt(key));
        try {
            if (value == null) {
                if (file.exists() && !file.delete()) throw new IOException("Can't delete " + file);
                return;
            }
            File tmp = new File(dir, file.getName() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(valueEncryption.encrypt(write(value)));
                out.getFD().sync();
            }
            if (!tmp.renameTo(file)) throw new IOException("Can't replace " + file);
        } catch (IOException e) {
            throw new FileOperationException(e);
        }
    }

    @Override
    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    @Override
    public synchronized String getString(String key, String defValue) {
        Object v = values.get(key);
        return v != null ? (String) v : defValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = values.get(key);
        return v != null ? new HashSet<>((Set<String>) v) : defValues;
    }

    @Override
    public synchronized int getInt(String key, int defValue) {
        Object v = values.get(key);
        return v != null ? (Integer) v : defValue;
    }

    @Override
    public synchronized long getLong(String key, long defValue) {
        Object v = values.get(key);
        return v != null ? (Long) v : defValue;
    }

    @Override
    public synchronized float getFloat(String key, float defValue) {
        Object v = values.get(key);
        return v != null ? (Float) v : defValue;
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object v = values.get(key);
        return v != null ? (Boolean) v : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public Editor edit() {
        return new BinaryEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    private final class BinaryEditor implements Editor {
        private final Map<String, Object> changes = new HashMap<>();
        private boolean clear;

        private Editor put(String key, Object value) {
            changes.put(key, value);
            return this;
        }

        @Override public Editor putString(String key, String value) { return put(key, value); }

        @Override public Editor putStringSet(String key, Set<String> values) {
            return put(key, values == null ? null : new LinkedHashSet<>(values));
        }

        @Override public Editor putInt(String key, int value) { return put(key, value); }

        @Override public Editor putLong(String key, long value) { return put(key, value); }

        @Override public Editor putFloat(String key, float value) { return put(key, value); }

        @Override public Editor putBoolean(String key, boolean value) { return put(key, value); }

        @Override public Editor remove(String key) { return put(key, null); }

        @Override public Editor clear() {
            clear = true;
            return this;
        }

        /** Changes the values in memory and returns what must be written (null value = delete). */
        private Map<String, Object> applyInMemory() {
            Map<String, Object> writes = new HashMap<>();
            synchronized (BinaryPreferences.this) {
                if (clear) {
                    for (String key : values.keySet()) writes.put(key, null);
                    values.clear();
                }
                for (Map.Entry<String, Object> e : changes.entrySet()) {
                    if (e.getValue() == null) values.remove(e.getKey());
                    else values.put(e.getKey(), e.getValue());
                    writes.put(e.getKey(), e.getValue());
                }
            }
            for (String key : new ArrayList<>(changes.keySet())) {
                for (OnSharedPreferenceChangeListener l : listeners) l.onSharedPreferenceChanged(BinaryPreferences.this, key);
            }
            return writes;
        }

        private void persist(Map<String, Object> writes) {
            synchronized (dir) {
                for (Map.Entry<String, Object> e : writes.entrySet()) store(e.getKey(), e.getValue());
            }
        }

        @Override
        public boolean commit() {
            try {
                persist(applyInMemory());
                return true;
            } catch (FileOperationException e) {
                return false;
            }
        }

        @Override
        public void apply() {
            Map<String, Object> writes = applyInMemory();
            WRITER.execute(() -> persist(writes));
        }
    }
}
