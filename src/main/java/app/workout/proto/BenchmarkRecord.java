package app.workout.proto;

public final class BenchmarkRecord extends com.google.protobuf.GeneratedMessageLite<BenchmarkRecord, app.workout.proto.BenchmarkRecord.BenchmarkRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private int bitField0_;
    public static final int BENCHMARK_NAME_FIELD_NUMBER = 1;
    private long benchmarkName_;
    public static final int BENCHMARK_UUID_FIELD_NUMBER = 2;
    private  java.lang.String benchmarkUuid_ = "";
    public static final int TEST_NAME_FIELD_NUMBER = 3;
    private long testName_;

    private BenchmarkRecord() {
    }
    static BenchmarkRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static app.workout.proto.BenchmarkRecord.BenchmarkRecordBuilder newBuilder() {
        return (app.workout.proto.BenchmarkRecord.BenchmarkRecordBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static final class BenchmarkRecordBuilder extends  com.google.protobuf.GeneratedMessageLite.Builder<BenchmarkRecord,app.workout.proto.BenchmarkRecord.BenchmarkRecordBuilder> implements com.google.protobuf.MessageLiteOrBuilder{
  private BenchmarkRecordBuilder() {
        super(DEFAULT_INSTANCE);
        }

        public BenchmarkRecordBuilder setBenchmarkName(long value){
            copyOnWrite();
            ((BenchmarkRecord)instance).setBenchmarkName(value);
            return this;
        }
        public BenchmarkRecordBuilder setBenchmarkUuid(java.lang.String value){
            copyOnWrite();
            ((BenchmarkRecord)instance).setBenchmarkUuid(value);
            return this;
        }
        public BenchmarkRecordBuilder setTestName(long value){
            copyOnWrite();
            ((BenchmarkRecord)instance).setTestName(value);
            return this;
        }
    }

    private void setBenchmarkName(long value) {
        bitField0_ |= 1;
        benchmarkName_ = value;
    }
    private void setBenchmarkUuid(java.lang.String value) {
                    value.getClass();
                        bitField0_ |= 2;
            benchmarkUuid_ = value;
    }
    private void setTestName(long value) {
        bitField0_ |= 4;
        testName_ = value;
    }





            @java.lang.Override
            protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new BenchmarkRecord();
                    }
                    case NEW_BUILDER: {
                        return new BenchmarkRecordBuilder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "benchmarkName_",
            "benchmarkUuid_",
            "testName_",
        };
                        java.lang.String info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                            "\u1208\u0001\u0003\u1002\u0002";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<BenchmarkRecord> parser = PARSER;
                        if (parser == null) {
                            synchronized (BenchmarkRecord.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                        new DefaultInstanceBasedParser<BenchmarkRecord>(
                                            DEFAULT_INSTANCE);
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


                private static final BenchmarkRecord DEFAULT_INSTANCE;
                static {
                    DEFAULT_INSTANCE = new BenchmarkRecord();
                    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        BenchmarkRecord.class, DEFAULT_INSTANCE);
                }

            private static volatile com.google.protobuf.Parser<BenchmarkRecord> PARSER;
        }
