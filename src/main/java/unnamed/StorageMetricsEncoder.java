/*
 * Encodes a MetricsContainer by writing its storageMetrics value into the supplied encoder context
 * under one shared field descriptor.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ResultTransformer
{
    public static final StorageMetricsEncoder INSTANCE;
    public static final FieldSpec DESCRIPTOR;
    
    static {
        INSTANCE = new StorageMetricsEncoder();
        // The descriptor is built once here: a field named storageMetrics that carries a Protobuf
        // annotation with default int encoding, kept in an unmodifiable copy of the annotation
        // map.
        final Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        final HashMap hashMap = MapFactory.hashMapOf(Protobuf.class,
                new com.google.firebase.encoders.proto.S0pL2XZBZA4(1, encoding));
        DESCRIPTOR = new FieldSpec("storageMetrics", FragmentUtils.unmodifiableCopy(hashMap));
    }
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        // Both casts throw ClassCastException if the caller passes anything other than a
        // MetricsContainer and an EncoderContext.
        final MetricsContainer metrics = (MetricsContainer)value;
        final EncoderContext encoderContext = (EncoderContext)context;
        encoderContext.add(StorageMetricsEncoder.DESCRIPTOR, metrics.storageMetrics);
    }
}
