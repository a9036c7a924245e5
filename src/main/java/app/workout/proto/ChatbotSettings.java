package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChatbotSettings extends GeneratedMessageLite<ChatbotSettings, ChatbotSettings.ChatbotSettingsBuilder> implements MessageLiteOrBuilder {
    private int bitField0_;
    private long chatbotScenario_;
    private long toneOfVoice_;

    public static final int CHATBOT_SCENARIO_FIELD_NUMBER = 1;
    public static final int TONE_OF_VOICE_FIELD_NUMBER = 2;

    private static final ChatbotSettings DEFAULT_INSTANCE;
    private static volatile Parser<ChatbotSettings> PARSER;

    private ChatbotSettings() {
    }

    static ChatbotSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatbotSettings();
            case NEW_BUILDER:
                return new ChatbotSettingsBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                    "\u1002\u0001", new Object[]{"bitField0_", "chatbotScenario_", "toneOfVoice_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Created lazily once, guarded by double-checked locking.
                Parser<ChatbotSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatbotSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ChatbotSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ChatbotSettingsBuilder extends GeneratedMessageLite.Builder<ChatbotSettings, ChatbotSettingsBuilder> implements MessageLiteOrBuilder {
        private ChatbotSettingsBuilder() {
            super(ChatbotSettings.getDefaultInstance());
        }
    }

    static {
        ChatbotSettings chatbotSettings = new ChatbotSettings();
        DEFAULT_INSTANCE = chatbotSettings;
        GeneratedMessageLite.registerDefaultInstance(ChatbotSettings.class, chatbotSettings);
    }
}
