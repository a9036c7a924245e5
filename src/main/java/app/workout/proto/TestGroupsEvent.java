package app.workout.proto;

import java.util.Map;

public final class TestGroupsEvent extends com.google.protobuf.GeneratedMessageLite<TestGroupsEvent, TestGroupsEvent.TestGroupsEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int TEST_GROUPS_FIELD_NUMBER = 1;
    private com.google.protobuf.MapFieldLite<String, String> testGroups_;

    private TestGroupsEvent() {
        this.testGroups_ = com.google.protobuf.MapFieldLite.emptyMapField();
    }

    private Map<String, String> getMutableTestGroups() {
        return ensureTestGroupsMutable();
    }

    private com.google.protobuf.MapFieldLite<String, String> ensureTestGroupsMutable() {
        com.google.protobuf.MapFieldLite<String, String> tmp = this.testGroups_;
        if (!tmp.isMutable()) {
            this.testGroups_ = tmp.mutableCopy();
        }
        return this.testGroups_;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TestGroupsEvent();
            case NEW_BUILDER:
                return new TestGroupsEventBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[]{"testGroups_", TestGroupsDefaults.defaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TestGroupsEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    private abstract static class TestGroupsDefaults {
        static final com.google.protobuf.MapEntryLite defaultEntry;

        static {
            com.google.protobuf.WireFormat.FieldType stringType = com.google.protobuf.WireFormat.FieldType.STRING;
            defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }
    }

    private static final TestGroupsEvent DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        TestGroupsEvent instance = new TestGroupsEvent();
        DEFAULT_INSTANCE = instance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(TestGroupsEvent.class, instance);
    }

    static TestGroupsEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class TestGroupsEventBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<TestGroupsEvent, TestGroupsEvent.TestGroupsEventBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
        private TestGroupsEventBuilder() {
            super(TestGroupsEvent.getDefaultInstance());
        }

        public TestGroupsEventBuilder putAllTestGroups(Map<String, String> values) {
            copyOnWrite();
            TestGroupsEvent.getMutableTestGroupsOn((TestGroupsEvent) this.instance).putAll(values);
            return this;
        }
    }

    public static TestGroupsEventBuilder newBuilder() {
        return (TestGroupsEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static Map getMutableTestGroupsOn(TestGroupsEvent message) {
        return message.getMutableTestGroups();
    }
}
