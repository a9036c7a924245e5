package app.workout.proto;

public final class VolumeLevel extends com.google.protobuf.GeneratedMessageLite<VolumeLevel, VolumeLevel.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final VolumeLevel DEFAULT_INSTANCE;
    public static final int NORMALISED_VOLUME_LEVEL_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<VolumeLevel> PARSER = null;
    public static final int VOLUME_LEVEL_FIELD_NUMBER = 1;
    private int bitField0_;
    private String normalisedVolumeLevel_ = "";
    private long volumeLevel_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<VolumeLevel, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(VolumeLevel.DEFAULT_INSTANCE);
        }

        public Builder setNormalisedVolumeLevel(String value) {
            copyOnWrite();
            ((VolumeLevel) this.instance).setNormalisedVolumeLevel(value);
            return this;
        }

        public Builder setVolumeLevel(long value) {
            copyOnWrite();
            ((VolumeLevel) this.instance).setVolumeLevel(value);
            return this;
        }

        public long getVolumeLevel() {
            return ((VolumeLevel) instance).volumeLevel_;
        }

        public String getNormalisedVolumeLevel() {
            return ((VolumeLevel) instance).normalisedVolumeLevel_;
        }
    }

    static {
        VolumeLevel volumeLevel = new VolumeLevel();
        DEFAULT_INSTANCE = volumeLevel;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(VolumeLevel.class, volumeLevel);
    }

    private VolumeLevel() {
    }

    private void setNormalisedVolumeLevel(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.normalisedVolumeLevel_ = value;
    }

    private void setVolumeLevel(long value) {
        this.bitField0_ |= 1;
        this.volumeLevel_ = value;
    }

    static VolumeLevel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Answers the protobuf-lite runtime's per-type requests.
    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VolumeLevel();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1208\u0001", new Object[]{"bitField0_", "volumeLevel_", "normalisedVolumeLevel_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<VolumeLevel> parser = PARSER;
                if (parser == null) {
                    synchronized (VolumeLevel.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
