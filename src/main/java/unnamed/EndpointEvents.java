/*
 * Offers static hooks for endpoint added or removed and video stream added or removed events, each
 * taking the listener and endpoint and, for streams, the stream. Every body is empty, so calling
 * any of them has no effect.
 */
package unnamed;

import com.melbevex.sdk.call.IEndpoint;
import com.melbevex.sdk.call.IEndpointListener;
import com.melbevex.sdk.call.IVideoStream;

public final class EndpointEvents
{
    public static void onEndpointAdded( IEndpointListener listener, IEndpoint endpoint )
    {
    }

    public static void onVideoStreamRemoved( IEndpointListener listener, IEndpoint endpoint, IVideoStream iVideoStream )
    {
    }

    public static void onVideoStreamAdded( IEndpointListener listener, IEndpoint endpoint, IVideoStream iVideoStream )
    {
    }

    public static void onEndpointRemoved( IEndpointListener listener, IEndpoint endpoint )
    {
    }
}
