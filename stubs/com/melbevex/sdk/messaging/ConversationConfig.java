// Stand-in for the calling/messaging service SDK, which no package registry serves: only the types and
// members the app calls. The service behind them is kept in memory (see Melbevex.java).
package com.melbevex.sdk.messaging;

import java.util.ArrayList;
import java.util.List;

public final class ConversationConfig {
    public final String title;
    public final boolean direct;
    public final boolean publicJoin;
    public final boolean uber;
    public final List<String> participants;

    private ConversationConfig(Builder builder) {
        title = builder.title;
        direct = builder.direct;
        publicJoin = builder.publicJoin;
        uber = builder.uber;
        participants = builder.participants;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String title;
        private boolean direct;
        private boolean publicJoin;
        private boolean uber;
        private List<String> participants = new ArrayList<>();

        public Builder setTitle(String title) { this.title = title; return this; }
        public Builder setDirect(boolean direct) { this.direct = direct; return this; }
        public Builder setPublicJoin(boolean publicJoin) { this.publicJoin = publicJoin; return this; }
        public Builder setUber(boolean uber) { this.uber = uber; return this; }
        public Builder setParticipants(List<String> participants) { this.participants = participants; return this; }
        public ConversationConfig build() { return new ConversationConfig(this); }
    }
}
