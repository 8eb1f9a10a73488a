/*
 * MessageInfoSource that reports itself as unsupported and returns null for both the message info
 * and the syntax.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

public final class NoOpMessageInfoFactory implements MessageInfoSource {
    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final com.google.protobuf.vpDroNPswr7Lamos2j getMessageInfo() {
        return null;
    }

    @Override
    public final ProtoSyntax getSyntax() {
        return null;
    }
}
