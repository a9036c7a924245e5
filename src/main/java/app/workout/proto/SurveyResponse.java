package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SurveyResponse extends GeneratedMessageLite<SurveyResponse, SurveyResponse.Builder> implements MessageLiteOrBuilder {
    public static final int FEEDBACK_TEXT_FIELD_NUMBER = 3;
    public static final int NPS_SCORE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int RESPONSE_CATEGORY_FIELD_NUMBER = 2;
    public static final int SURVEY_DAY_FIELD_NUMBER = 4;
    private int bitField0_;
    private long npsScore_;
    private long responseCategory_;
    private long surveyDay_;
    private String feedbackText_ = "";
    private static final SurveyResponse DEFAULT_INSTANCE = new SurveyResponse();

    // Registers the default instance with the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(SurveyResponse.class, DEFAULT_INSTANCE);
    }

    private SurveyResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SurveyResponse, SurveyResponse.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SurveyResponse.defaultInstance());
        }

        public Builder setNpsScore(long value) {
            copyOnWrite();
            SurveyResponse.applyNpsScore((SurveyResponse) this.instance, value);
            return this;
        }

        public Builder setResponseCategory(long value) {
            copyOnWrite();
            SurveyResponse.applyResponseCategory((SurveyResponse) this.instance, value);
            return this;
        }

        public Builder setFeedbackText(String value) {
            copyOnWrite();
            SurveyResponse.applyFeedbackText((SurveyResponse) this.instance, value);
            return this;
        }

        public Builder setSurveyDay(long value) {
            copyOnWrite();
            SurveyResponse.applySurveyDay((SurveyResponse) this.instance, value);
            return this;
        }
    }

    private void setFeedbackText(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.feedbackText_ = value;
    }

    private void setNpsScore(long value) {
        this.bitField0_ |= 1;
        this.npsScore_ = value;
    }

    private void setResponseCategory(long value) {
        this.bitField0_ |= 2;
        this.responseCategory_ = value;
    }

    private void setSurveyDay(long value) {
        this.bitField0_ |= 8;
        this.surveyDay_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SurveyResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = {"bitField0_", "npsScore_", "responseCategory_", "feedbackText_", "surveyDay_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001\u0003\u1208\u0002\u0004\u1002\u0003", objArr);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SurveyResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    static void applyFeedbackText(SurveyResponse id, String v) {
        id.setFeedbackText(v);
    }

    static void applyNpsScore(SurveyResponse id, long v) {
        id.setNpsScore(v);
    }

    static void applyResponseCategory(SurveyResponse id, long v) {
        id.setResponseCategory(v);
    }

    static void applySurveyDay(SurveyResponse id, long v) {
        id.setSurveyDay(v);
    }

    static SurveyResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
}
