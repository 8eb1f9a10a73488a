/*
 * Holds string keys used within the call package to read call statistics reports: report type
 * names such as outbound-rtp, inbound-rtp and media-source, and member names for counters,
 * bitrates, frame sizes, audio levels, round-trip time and the ids that link reports to codecs,
 * transports, tracks and candidates. Every field is static and final, so the class serves only as
 * a namespace.
 */
package com.melbevex.sdk.internal.call;

class CallStatisticsConstants {

    static final String TYPE_TRACK = "track";
    static final String OUTBOUND_RTP = "outbound-rtp";
    static final String INBOUND_RTP = "inbound-rtp";
    static final String NETWORK_TYPE = "networkType";
    static final String MEDIA_TYPE = "mediaType";
    static final String MEDIA_TYPE_AUDIO = "audio";
    static final String MEDIA_TYPE_VIDEO = "video";
    static final String CANDIDATE_TYPE = "candidateType";

    static final String PACKETS_SENT = "packetsSent";
    static final String BYTES_SENT = "bytesSent";
    static final String PACKETS_RECEIVED = "packetsReceived";
    static final String BYTES_RECEIVED = "bytesReceived";

    static final String JITTER_BUFFER_MS = "jitterBufferMs";
    static final String PACKETS_LOST = "packetsLost";
    static final String TARGET_BITRATE = "targetBitrate";
    /**
     * The key string is nominalBitrate, so any lookup through this constant matches that name, not
     * one containing encoder.
     */
    static final String ENCODER_BITRATE = "nominalBitrate";
    static final String AVAILABLE_OUTGOING_BITRATE = "availableOutgoingBitrate";
    static final String FPS = "framesPerSecond";
    static final String FRAME_WIDTH = "frameWidth";
    static final String FRAME_HEIGHT = "frameHeight";
    static final String AUDIO_LEVEL = "audioLevel";
    static final String CURRENT_ROUND_TRIP_TIME = "currentRoundTripTime";
    static final String TOTAL_AUDIO_ENERGY = "totalAudioEnergy";
    /**
     * The short keys width and height differ from frameWidth and frameHeight, so the two pairs
     * name different members.
     */
    static final String INPUT_FRAME_WIDTH = "width";
    static final String INPUT_FRAME_HEIGHT = "height";
    static final String SELECTED_CANDIDATE_PAIR_ID = "selectedCandidatePairId";

    static final String MEDIA_SOURCE_ID = "mediaSourceId";

    static final String MEDIA_SOURCE = "media-source";
    static final String REMOTE_SOURCE = "remoteSource";
    static final String MIME_TYPE = "mimeType";
    static final String CODEC_ID = "codecId";
    static final String TRANSPORT_ID = "transportId";
    static final String KIND = "kind";
    static final String TRACK_ID = "trackId";
    static final String TRACK_IDENTIFIER = "trackIdentifier";
    static final String LOCAL_CANDIDATE_ID = "localCandidateId";
    static final String REMOTE_CANDIDATE_ID = "remoteCandidateId";

    /**
     * The class is package-private, so despite this public constructor only code in this package
     * can create an instance.
     */
    public CallStatisticsConstants() {}
}
