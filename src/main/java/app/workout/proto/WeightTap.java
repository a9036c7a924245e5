package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Weight tap: source, weight and weight range as shown.
 */
public final class WeightTap extends GeneratedMessageLite<
        WeightTap, WeightTap.Builder> implements MessageLiteOrBuilder {
    private WeightTap() {
        weight_ = "";
        weightRange_ = "";
    }

    private int bitField0_;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private long source_;
    public boolean hasSource() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    public long getSource() {
        return source_;
    }
    private void setSource(long value) {
        bitField0_ |= 0x00000001;
        source_ = value;
    }

    public static final int WEIGHT_FIELD_NUMBER = 2;
    private java.lang.String weight_;
    public boolean hasWeight() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    public java.lang.String getWeight() {
        return weight_;
    }
    private void setWeight(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        weight_ = value;
    }

    public static final int WEIGHT_RANGE_FIELD_NUMBER = 3;
    private java.lang.String weightRange_;
    public boolean hasWeightRange() {
        return ((bitField0_ & 0x00000004) != 0);
    }
    public java.lang.String getWeightRange() {
        return weightRange_;
    }
    private void setWeightRange(java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        weightRange_ = value;
    }

    public static WeightTap getDefaultInstance() {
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
                return new WeightTap();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "bitField0_",
                    "source_",
                    "weight_",
                    "weightRange_",
                };
                String info =
                    "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                        "\u1208\u0001\u0003\u1208\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<WeightTap> parser = PARSER;
                if (parser == null) {
                    synchronized (WeightTap.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<WeightTap>(DEFAULT_INSTANCE);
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

    private static final WeightTap DEFAULT_INSTANCE;
    static {
        WeightTap defaultInstance = new WeightTap();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            WeightTap.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                WeightTap, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public long getSource() {
            return instance.getSource();
        }

        public Builder setSource(long value) {
            copyOnWrite();
            instance.setSource(value);
            return this;
        }

        public java.lang.String getWeight() {
            return instance.getWeight();
        }

        public Builder setWeight(java.lang.String value) {
            copyOnWrite();
            instance.setWeight(value);
            return this;
        }

        public java.lang.String getWeightRange() {
            return instance.getWeightRange();
        }

        public Builder setWeightRange(java.lang.String value) {
            copyOnWrite();
            instance.setWeightRange(value);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<WeightTap> PARSER;
}
