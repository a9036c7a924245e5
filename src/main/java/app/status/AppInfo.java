/*
 * Holds a protobuf-lite message with a platform enum, an app id, an app version and a mediapipe
 * version, and it is built only through its nested Builder. Each Builder setter first copies the
 * working instance on write, then calls a private setter that stores the value and sets that
 * field's presence bit in bitField0_. dynamicMethod answers the library's requests for new
 * instances, builders, schema info, the shared default instance and a lazily created parser.
 */
package app.status;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AppInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int APP_ID_FIELD_NUMBER = 2;
    public static final int APP_VERSION_FIELD_NUMBER = 3;
    public static final int MEDIAPIPE_VERSION_FIELD_NUMBER = 4;
    private static volatile Parser PARSER;
    public static final int PLATFORM_FIELD_NUMBER = 1;
    private static final AppInfo DEFAULT_INSTANCE = new AppInfo();
    /**
     * Presence bits are 1 for platform, 2 for appId and 4 for appVersion, so after setPlatform and
     * setAppId the value is 3.
     */
    private int bitField0_;
    private int platform_;
    private String appId_ = "";
    private String appVersion_ = "";
    private String mediapipeVersion_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(AppInfo.class, DEFAULT_INSTANCE);
    }

    private AppInfo() {}

    public static AppInfo.Builder newBuilder() {
        return (AppInfo.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setAppId(String appId_) {
        // getClass() throws NullPointerException on a null id before any state changes, so a
        // rejected value never sets its presence bit.
        appId_.getClass();
        bitField0_ |= 2;
        this.appId_ = appId_;
    }

    private void setAppVersion(String appVersion_) {
        appVersion_.getClass();
        bitField0_ |= 4;
        this.appVersion_ = appVersion_;
    }

    private void setPlatform(Platform platform) {
        // Stores the enum's wire number rather than the enum itself; a null platform throws here,
        // before bit 1 is set.
        platform_ = platform.getNumber();
        bitField0_ |= 1;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppInfo();
            case NEW_BUILDER:
                return new AppInfo.Builder();
            case BUILD_MESSAGE_INFO:
                {
                    // Names the presence field, then each member field in field-number order, with
                    // the enum verifier placed right after platform_; this array has to stay in
                    // step with the declared fields.
                    Object[] objects = {"bitField0_", "platform_", Platform.internalGetVerifier(), "appId_", "appVersion_", "mediapipeVersion_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    // Reads the volatile field once, then re-checks under the class lock so that
                    // concurrent first calls publish a single parser.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (AppInfo.class) {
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
                // Always reports the message as initialized, and the SET request below is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private Builder() {
            super(AppInfo.DEFAULT_INSTANCE);
        }

        public AppInfo.Builder setAppId(String value) {
            // Copies the builder's working instance if needed, so a message already returned by
            // build is not changed by later setter calls.
            copyOnWrite();
            ((AppInfo) instance).setAppId(value);
            return this;
        }

        public AppInfo.Builder setAppVersion(String value) {
            copyOnWrite();
            ((AppInfo) instance).setAppVersion(value);
            return this;
        }

        public AppInfo.Builder setPlatform(Platform value) {
            copyOnWrite();
            ((AppInfo) instance).setPlatform(value);
            return this;
        }
    }
}
