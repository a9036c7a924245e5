package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

//----------------------------------------------------------------------
// Age Range 
//----------------------------------------------------------------------

public final class AgeRangeSource extends GeneratedMessageLite<
        AgeRangeSource, AgeRangeSource.AgeRangeSourceBuilder> implements MessageLiteOrBuilder {
    private AgeRangeSource() {
    }

    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private long source_;
    private void setSource(long value) {
        bitField0_ |= 0x00000001;
        source_ = value;
    }

    public static final int AGE_RANGE_FIELD_NUMBER = 2;
    private long ageRange_;
    private void setAgeRange(long value) {
        bitField0_ |= 0x00000002;
        ageRange_ = value;
    }

    static AgeRangeSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AgeRangeSourceBuilder newBuilder() {
        return (AgeRangeSourceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AgeRangeSource();
            }
            case NEW_BUILDER: {
                return new AgeRangeSource.AgeRangeSourceBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "source_",
                    "ageRange_",
                };
                String info =
                    "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                        "\u1002\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AgeRangeSource> parser = PARSER;
                if (parser == null) {
                    synchronized (AgeRangeSource.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<AgeRangeSource>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final AgeRangeSource DEFAULT_INSTANCE;
    static {
        AgeRangeSource defaultInstance = new AgeRangeSource();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            AgeRangeSource.class, defaultInstance);
    }

    public static final class AgeRangeSourceBuilder extends
            GeneratedMessageLite.Builder<
                AgeRangeSource, AgeRangeSourceBuilder> implements
            MessageLiteOrBuilder {
        private AgeRangeSourceBuilder() {
            super(AgeRangeSource.getDefaultInstance());
        }
        public AgeRangeSourceBuilder setSource(long source) {
            copyOnWrite();
            ((AgeRangeSource)instance).setSource(source);
            return this;
        }

        public AgeRangeSourceBuilder setAgeRange(long ageRange) {
            copyOnWrite();
            ((AgeRangeSource)instance).setAgeRange(ageRange);
            return this;
        }

        public long getSource() {
            return ((AgeRangeSource) instance).source_;
        }

        public long getAgeRange() {
            return ((AgeRangeSource) instance).ageRange_;
        }
    }

    private static volatile com.google.protobuf.Parser<AgeRangeSource> PARSER;
}
