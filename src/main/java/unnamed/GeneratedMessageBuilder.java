/*
 * Builds messages by mutating a working instance taken from the default instance, and hands
 * merging, freezing and parsing to the schema SchemaRegistry returns for that instance's class.
 * The isBuilt flag records that buildPartial has frozen the working instance with makeImmutable.
 * Each mergeFrom first checks the flag and, if it is set, copies the instance before writing and
 * clears the flag. build runs buildPartial and then applies an initialization check.
 */
package unnamed;

import com.google.android.gms.internal.measurement.NrVHHSXTDAVwI;
import com.google.android.gms.internal.measurement.zzko;
import com.google.android.gms.internal.measurement.zzmm;

import java.io.IOException;

public class GeneratedMessageBuilder<MessageType extends NrVHHSXTDAVwI<MessageType, BuilderType>, BuilderType extends GeneratedMessageBuilder<MessageType, BuilderType>> extends AbstractMessageLiteBuilder<MessageType, BuilderType> {
    /**
     * Source of the first working instance and of fresh builders in clone, and the value
     * getDefaultInstanceForType returns.
     */
    public final NrVHHSXTDAVwI defaultInstance;
    public NrVHHSXTDAVwI instance;
    /**
     * True once buildPartial has frozen instance; writers must copy first while it is set.
     */
    public boolean isBuilt;

    public GeneratedMessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (NrVHHSXTDAVwI) defaultInstance.aum4cuEdsXhUXrukbQHtp3(4);
        isBuilt = false;
    }

    // Replaces the current instance with a fresh mutable copy holding the same data.
    public final void copyOnWrite() {
        // Called only while isBuilt is true, so the frozen message already handed out by
        // buildPartial stays untouched and later writes go to the copy.
        NrVHHSXTDAVwI newInstance = (NrVHHSXTDAVwI) instance.aum4cuEdsXhUXrukbQHtp3(4);
        SchemaRegistry.INSTANCE.schemaFor(newInstance.getClass()).mergeFrom(newInstance, instance);
        this.instance = newInstance;
    }

    @Override
    public final GeneratedMessageBuilder clone() {
        // Gets a fresh builder from aum4cuEdsXhUXrukbQHtp3(5) on the default instance. Calling
        // buildPartial here freezes this builder's instance, so its next merge will copy first.
        GeneratedMessageBuilder builder = (GeneratedMessageBuilder) this.defaultInstance.aum4cuEdsXhUXrukbQHtp3(5);
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final NrVHHSXTDAVwI getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public final void mergeFrom(NrVHHSXTDAVwI message) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        NrVHHSXTDAVwI current = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(current.getClass()).mergeFrom(current, message);
    }

    public final MessageType buildPartial() {
        // Repeated calls return the same frozen object without running makeImmutable again.
        if (this.isBuilt) {
            return (MessageType) this.instance;
        }
        NrVHHSXTDAVwI messageType = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(messageType.getClass()).makeImmutable(messageType);
        this.isBuilt = true;
        return (MessageType) this.instance;
    }

    public final MessageType build() {
        MessageType messagetype = buildPartial();
        // A byte of 1 returns at once and 0 throws zzmm. Any other value runs the schema's
        // isInitialized and calls aum4cuEdsXhUXrukbQHtp3(2). It returns the message only if it is
        // initialized and throws zzmm otherwise.
        byte booleanValue = (Byte) messagetype.aum4cuEdsXhUXrukbQHtp3(1);
        if (booleanValue != 1) {
            if (booleanValue != 0) {
                boolean z = SchemaRegistry.INSTANCE.schemaFor(messagetype.getClass()).isInitialized(messagetype);
                messagetype.aum4cuEdsXhUXrukbQHtp3(2);
                if (z) {
                    return messagetype;
                }
            }
            throw new zzmm();
        }
        return messagetype;
    }

    public final void mergeFrom(byte[] bArr, int length, ResultCache registry) throws zzko {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        try {
            // Parses bytes 0 up to length into the working instance, with the registry wrapped in
            // DecoderRegisters.
            SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).parseInto(this.instance, bArr, 0, length, new DecoderRegisters(registry));
            return;
        } catch (zzko e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e);
        } catch (IndexOutOfBoundsException e2) {
            // Reading past the array bounds is reported as a zzko, like other parse failures,
            // instead of escaping as an index error.
            throw zzko.iIilfuZaFlSg5L1puZ();
        }
    }
}
