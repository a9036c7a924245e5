package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RecommendedDuration extends GeneratedMessageLite<RecommendedDuration, RecommendedDuration.Builder> implements MessageLiteOrBuilder {
    private static final RecommendedDuration DEFAULT_INSTANCE = new RecommendedDuration();
    private static volatile Parser<RecommendedDuration> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<RecommendedDuration, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(RecommendedDuration.getDefaultInstance());
        }

        public Builder setRecommendedDurationSec(String recommendedDurationSec) {
            copyOnWrite();
            RecommendedDuration.applyRecommendedDurationSec((RecommendedDuration) this.instance, recommendedDurationSec);
            return this;
        }
    }

    private RecommendedDuration() {
    }

    public static final int RECOMMENDED_DURATION_SEC_FIELD_NUMBER = 1;
    private int bitField0_;
    private String recommendedDurationSec_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(RecommendedDuration.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setRecommendedDurationSec(String recommendedDurationSec) {
        recommendedDurationSec.getClass();
        this.bitField0_ |= 1;
        this.recommendedDurationSec_ = recommendedDurationSec;
    }

    static void applyRecommendedDurationSec(RecommendedDuration recommendedDuration, String recommendedDurationSec) {
        recommendedDuration.setRecommendedDurationSec(recommendedDurationSec);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecommendedDuration();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"bitField0_", "recommendedDurationSec_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1208\u0000", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<RecommendedDuration> parser = PARSER;
                if (parser == null) {
                    synchronized (RecommendedDuration.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<RecommendedDuration>(DEFAULT_INSTANCE);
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

    static RecommendedDuration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
