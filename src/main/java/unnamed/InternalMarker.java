/*
 * Empty marker interface, annotated ApiStatus.Internal, with no methods of its own.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public interface InternalMarker {}
