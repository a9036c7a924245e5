package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ButtonClick extends
        GeneratedMessageLite<ButtonClick, ButtonClick.Builder> implements
        MessageLiteOrBuilder {
    private ButtonClick() {
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<ButtonClick, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder setScreen(long value) {
            copyOnWrite();
            applyScreen((ButtonClick) instance, value);
            return this;
        }

        public Builder setButtonName(long value) {
            copyOnWrite();
            applyButtonName((ButtonClick) instance, value);
            return this;
        }

        public Builder setElementName(long value) {
            copyOnWrite();
            applyElementName((ButtonClick) instance, value);
            return this;
        }
    }

    // Answers the protobuf runtime's requests for instances, builders, schema and parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ButtonClick();
            }
            case NEW_BUILDER: {
                return new ButtonClick.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "screen_",
                        "buttonName_",
                        "elementName_",
                };
                String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                            "\u1002\u0001\u0003\u1002\u0002";
                return GeneratedMessageLite.newMessageInfo
                        (DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ButtonClick> parser = PARSER;
                if (parser == null) {
                    synchronized (ButtonClick.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    private static final ButtonClick DEFAULT_INSTANCE;
    public static final int SCREEN_FIELD_NUMBER = 1;
    public static final int BUTTON_NAME_FIELD_NUMBER = 2;
    public static final int ELEMENT_NAME_FIELD_NUMBER = 3;

    static {
        DEFAULT_INSTANCE = new ButtonClick();
        GeneratedMessageLite.registerDefaultInstance(
                ButtonClick.class, DEFAULT_INSTANCE);
    }

    public static ButtonClick.Builder newBuilder() {
        return (ButtonClick.Builder) DEFAULT_INSTANCE
                .createBuilder();
    }
    private static volatile Parser<ButtonClick> PARSER;
    private long screen_;
    private long buttonName_;
    private long elementName_;
    private int bitField0_;

    private static void applyScreen(ButtonClick instance, long value) {

        instance.bitField0_ |= 1;
        instance.screen_ = value;
    }

    static ButtonClick defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static void applyButtonName(ButtonClick instance, long value) {

        instance.bitField0_ |= 2;
        instance.buttonName_ = value;
    }

    private static void applyElementName(ButtonClick instance, long value) {

        instance.bitField0_ |= 4;
        instance.elementName_ = value;
    }
}
