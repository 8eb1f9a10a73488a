// Stand-in for binaryprefs (com.github.yandextaxitech:binaryprefs), not served by any registry: opens the preferences of a
// name, kept in <filesDir>/preferences/<name>/values with one encrypted file per key.
package com.ironz.binaryprefs;

import android.content.Context;

import com.ironz.binaryprefs.encryption.KeyEncryption;
import com.ironz.binaryprefs.encryption.ValueEncryption;

import java.io.File;

public final class BinaryPreferencesBuilder {
    private final Context context;
    private String name = "default";
    private KeyEncryption keyEncryption;
    private ValueEncryption valueEncryption;

    public BinaryPreferencesBuilder(Context context) {
        this.context = context;
    }

    public BinaryPreferencesBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BinaryPreferencesBuilder keyEncryption(KeyEncryption keyEncryption) {
        this.keyEncryption = keyEncryption;
        return this;
    }

    public BinaryPreferencesBuilder valueEncryption(ValueEncryption valueEncryption) {
        this.valueEncryption = valueEncryption;
        return this;
    }

    /** Reads every stored value at once; a value that cannot be decrypted fails the build. */
    public Preferences build() {
        File dir = new File(new File(new File(context.getFilesDir(), "preferences"), name), "values");
        return new BinaryPreferences(dir, keyEncryption, valueEncryption);
    }
}
