package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Content share: content type and name, sharing method, source and the sharing method as given.
 */
public final class ContentShareEvent extends GeneratedMessageLite<
        ContentShareEvent, ContentShareEvent.Builder> implements MessageLiteOrBuilder {
    private ContentShareEvent() {
        sharingMethodValue_ = "";
    }

    private int bitField0_;
    public static final int CONTENT_TYPE_FIELD_NUMBER = 1;
    private long contentType_;
    private void setContentType(long value) {
        bitField0_ |= 0x00000001;
        contentType_ = value;
    }

    public static final int CONTENT_NAME_FIELD_NUMBER = 2;
    private long contentName_;
    private void setContentName(long value) {
        bitField0_ |= 0x00000002;
        contentName_ = value;
    }

    public static final int SHARING_METHOD_FIELD_NUMBER = 3;
    private long sharingMethod_;
    private void setSharingMethod(long value) {
        bitField0_ |= 0x00000004;
        sharingMethod_ = value;
    }

    public static final int SOURCE_FIELD_NUMBER = 4;
    private long source_;
    private void setSource(long value) {
        bitField0_ |= 0x00000008;
        source_ = value;
    }

    public static final int SHARING_METHOD_VALUE_FIELD_NUMBER = 5;
    private java.lang.String sharingMethodValue_;
    private void setSharingMethodValue(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000010;
        sharingMethodValue_ = value;
    }

    public static ContentShareEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ContentShareEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "contentType_",
                    "contentName_",
                    "sharingMethod_",
                    "source_",
                    "sharingMethodValue_",
                };
                String info =
                    "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                        "\u1002\u0001\u0003\u1002\u0002\u0004\u1002\u0003\u0005\u1208\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ContentShareEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ContentShareEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<ContentShareEvent>(DEFAULT_INSTANCE);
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

    private static final ContentShareEvent DEFAULT_INSTANCE;
    static {
        ContentShareEvent defaultInstance = new ContentShareEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            ContentShareEvent.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                ContentShareEvent, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setContentType(long value) {
            copyOnWrite();
            instance.setContentType(value);
            return this;
        }

        public Builder setContentName(long value) {
            copyOnWrite();
            instance.setContentName(value);
            return this;
        }

        public Builder setSharingMethod(long value) {
            copyOnWrite();
            instance.setSharingMethod(value);
            return this;
        }

        public Builder setSource(long value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public Builder setSharingMethodValue(java.lang.String value) {
            copyOnWrite();
            instance.setSharingMethodValue(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<ContentShareEvent> PARSER;
}
