package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SurveyResponse2 extends GeneratedMessageLite<SurveyResponse2, SurveyResponse2.Builder> implements MessageLiteOrBuilder {
    private static final SurveyResponse2 DEFAULT_INSTANCE = new SurveyResponse2();
    private static volatile Parser<SurveyResponse2> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<SurveyResponse2, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(SurveyResponse2.getDefaultInstance());
        }

        public Builder setFreetextEntry(String freetextEntry) {
            copyOnWrite();
            SurveyResponse2.applyFreetextEntry((SurveyResponse2) this.instance, freetextEntry);
            return this;
        }

        public Builder setNeverAskAgain(boolean neverAskAgain) {
            copyOnWrite();
            SurveyResponse2.applyNeverAskAgain((SurveyResponse2) this.instance, neverAskAgain);
            return this;
        }

        public Builder setSurveyResponse(long surveyResponse) {
            copyOnWrite();
            SurveyResponse2.applySurveyResponse((SurveyResponse2) this.instance, surveyResponse);
            return this;
        }

        public Builder setSurveyType(long surveyType) {
            copyOnWrite();
            SurveyResponse2.applySurveyType((SurveyResponse2) this.instance, surveyType);
            return this;
        }

        public Builder setUserSkipped(boolean userSkipped) {
            copyOnWrite();
            SurveyResponse2.applyUserSkipped((SurveyResponse2) this.instance, userSkipped);
            return this;
        }

        public boolean getUserSkipped() {
            return ((SurveyResponse2) instance).userSkipped_;
        }

        public long getSurveyType() {
            return ((SurveyResponse2) instance).surveyType_;
        }

        public long getSurveyResponse() {
            return ((SurveyResponse2) instance).surveyResponse_;
        }

        public String getFreetextEntry() {
            return ((SurveyResponse2) instance).freetextEntry_;
        }

        public boolean getNeverAskAgain() {
            return ((SurveyResponse2) instance).neverAskAgain_;
        }
    }

    private SurveyResponse2() {
    }

    public static final int FREETEXT_ENTRY_FIELD_NUMBER = 4;
    public static final int NEVER_ASK_AGAIN_FIELD_NUMBER = 5;
    public static final int SURVEY_RESPONSE_FIELD_NUMBER = 3;
    public static final int SURVEY_TYPE_FIELD_NUMBER = 2;
    public static final int USER_SKIPPED_FIELD_NUMBER = 1;
    private int bitField0_;
    private long surveyResponse_;
    private long surveyType_;
    private boolean userSkipped_;
    private boolean neverAskAgain_;
    private String freetextEntry_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SurveyResponse2.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setFreetextEntry(String freetextEntry) {
        freetextEntry.getClass();
        this.bitField0_ |= 8;
        this.freetextEntry_ = freetextEntry;
    }

    private void setNeverAskAgain(boolean neverAskAgain) {
        this.bitField0_ |= 16;
        this.neverAskAgain_ = neverAskAgain;
    }

    private void setSurveyResponse(long surveyResponse) {
        this.bitField0_ |= 4;
        this.surveyResponse_ = surveyResponse;
    }

    private void setSurveyType(long surveyType) {
        this.bitField0_ |= 2;
        this.surveyType_ = surveyType;
    }

    private void setUserSkipped(boolean userSkipped) {
        this.bitField0_ |= 1;
        this.userSkipped_ = userSkipped;
    }

    static void applyFreetextEntry(SurveyResponse2 surveyResponse2, String freetextEntry) {
        surveyResponse2.setFreetextEntry(freetextEntry);
    }

    static void applyNeverAskAgain(SurveyResponse2 surveyResponse2, boolean neverAskAgain) {
        surveyResponse2.setNeverAskAgain(neverAskAgain);
    }

    static void applySurveyResponse(SurveyResponse2 surveyResponse2, long surveyResponse) {
        surveyResponse2.setSurveyResponse(surveyResponse);
    }

    static void applySurveyType(SurveyResponse2 surveyResponse2, long surveyType) {
        surveyResponse2.setSurveyType(surveyType);
    }

    static void applyUserSkipped(SurveyResponse2 surveyResponse2, boolean userSkipped) {
        surveyResponse2.setUserSkipped(userSkipped);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SurveyResponse2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"bitField0_", "userSkipped_", "surveyType_", "surveyResponse_", "freetextEntry_", "neverAskAgain_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1007\u0000\u0002" +
                    "\u1002\u0001\u0003\u1002\u0002\u0004\u1208\u0003\u0005\u1007\u0004", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SurveyResponse2> parser = PARSER;
                if (parser == null) {
                    synchronized (SurveyResponse2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<SurveyResponse2>(DEFAULT_INSTANCE);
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

    static SurveyResponse2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
