/*
 * Encodes exactly one value for the pending field descriptor into a protobuf encoder context. Each
 * writer method sets valueEncoded and passes the value on with the ignoreDefaults flag, and a
 * second write throws EncodingException. Callers must therefore set pendingValue and
 * ignoreDefaults before writing, and must reset valueEncoded before reusing the instance.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.IOException;

public final class ProtoValueEncoderContext
implements StructuredWriter {
    public boolean valueEncoded = false;
    public boolean ignoreDefaults = false;
    public FieldDescriptor pendingValue;
    public final ProtobufDataEncoderContext output;

    public ProtoValueEncoderContext(ProtobufDataEncoderContext config) {
        this.output = config;
    }

    @Override
    public final StructuredWriter setIndented(boolean value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            // The boolean is written as an int, so true becomes 1 and false becomes 0.
            this.output.add(this.pendingValue, value ? 1 : 0, this.ignoreDefaults);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final StructuredWriter writeName(String value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.output.add(this.pendingValue, value, this.ignoreDefaults);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}
