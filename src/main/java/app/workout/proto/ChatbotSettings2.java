package app.workout.proto;

public final class ChatbotSettings2 extends
        com.google.protobuf.GeneratedMessageLite<
            ChatbotSettings2, ChatbotSettings2.ChatbotSettingsBuilder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int CHATBOT_SCENARIO_FIELD_NUMBER = 1;
    private long chatbotScenario_;

    public static final int TONE_OF_VOICE_FIELD_NUMBER = 2;
    private long toneOfVoice_;

    static ChatbotSettings2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ChatbotSettingsBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
            ChatbotSettings2, ChatbotSettingsBuilder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        private ChatbotSettingsBuilder() {
            super(ChatbotSettings2.defaultInstance());
        }
    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE : {
                return new ChatbotSettings2();
            }
            case NEW_BUILDER : {
                return new ChatbotSettingsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "chatbotScenario_",
                        "toneOfVoice_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                            "\u1002\u0001";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE : {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER : {
                com.google.protobuf.Parser<ChatbotSettings2> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatbotSettings2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new DefaultInstanceBasedParser<ChatbotSettings2>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED : {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED : {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final ChatbotSettings2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<ChatbotSettings2> PARSER;

    private ChatbotSettings2() {}

    static {
        ChatbotSettings2 defaultInstance = new ChatbotSettings2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ChatbotSettings2.class, defaultInstance);
    }
}
