package app.graphql;

import app.model.VolumeUnit;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Mutation with one optional variable, unit. The $unit type in d() carries no "!", so a null unit
 * is sent as null.
 */
public final class UpdateMetricUnitMutation implements i.g_2 {
    private static final i.i_2 operationName = new i.i_2() {
        @Override
        public String name() {
            return "updateMetricUnit";
        }
    };
    private final Variables variables;

    public static final class Builder {
        private VolumeUnit unit;

        Builder() {
        }

        /**
         * There is no null check here, so unit may stay unset and is then sent as null.
         */
        public UpdateMetricUnitMutation build() {
            return new UpdateMetricUnitMutation(this.unit);
        }

        public Builder setUnit(VolumeUnit volumeUnit) {
            this.unit = volumeUnit;
            return this;
        }
    }

    public static class Data implements i.h_2.a {
        static final i.m_2[] fields;
        private volatile String $toString;
        private volatile int hashCode;
        private volatile boolean hashCodeMemoized;
        final UpdateMetricUnit updateMetricUnit;

        static {
            k.f_2 arguments = new k.f_2<>(1);
            // The variableName value must match $unit in d() and the "unit" key put in Variables.
            arguments.b("unit", ArgumentMapBuilder.a(2, "kind", "Variable", "variableName", "unit"));
            fields = new i.m_2[]{i.m_2.j("updateMetricUnit", "updateMetricUnit", arguments.a(), true, Collections.emptyList())};
        }

        public static final class Mapper implements i.o_2 {
            final UpdateMetricUnit.Mapper mapperFactory = new UpdateMetricUnit.Mapper();

            @Override
            public Object a(i.q_2 responseReader) {
                i.m_2[] responseFieldArr = Data.fields;
                // Field 0 is read through UpdateMetricUnitReader, which calls mapperFactory on the
                // nested object.
                return new Data((UpdateMetricUnit) ((w.d_2) responseReader).l(responseFieldArr[0], new UpdateMetricUnitReader(this)));
            }
        }

        public Data(UpdateMetricUnit updateMetricUnit) {
            this.updateMetricUnit = updateMetricUnit;
        }

        @Override
        public i.p_2 a() {
            return new i.p_2() {
                @Override
                public void a(i.r_2 responseWriter) {
                    Data data = Data.this;
                    i.m_2 responseField = Data.fields[0];
                    UpdateMetricUnit updateMetricUnit = data.updateMetricUnit;
                    MetricUnitFieldsMarshaller metricUnitFieldsMarshaller = null;
                    // A null result is still written, with a null marshaller, rather than skipped.
                    if (updateMetricUnit != null) {
                        Objects.requireNonNull(updateMetricUnit);
                        metricUnitFieldsMarshaller = new MetricUnitFieldsMarshaller(updateMetricUnit);
                    }
                    responseWriter.e(responseField, metricUnitFieldsMarshaller);
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                UpdateMetricUnit updateMetricUnit = this.updateMetricUnit;
                UpdateMetricUnit updateMetricUnit2 = ((Data) obj).updateMetricUnit;
                if (updateMetricUnit != null ? updateMetricUnit.equals(updateMetricUnit2) : updateMetricUnit2 == null) {
                    return true;
                }
            }
            return false;
        }

        public int hashCode() {
            // hashCode is stored before the flag, and both are volatile, so a thread that sees the
            // flag also sees the value. Racing threads just compute the same result.
            if (!this.hashCodeMemoized) {
                UpdateMetricUnit updateMetricUnit = this.updateMetricUnit;
                // A null updateMetricUnit hashes to 1000003 ^ 0 = 1000003.
                this.hashCode = 1000003 ^ (updateMetricUnit == null ? 0 : updateMetricUnit.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            // Built once and cached. Concurrent first calls may each build an equal string.
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Data{updateMetricUnit=");
                builder.append(this.updateMetricUnit);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }
    }

    public static class UpdateMetricUnit {
        static final i.m_2[] fields = {i.m_2.k("__typename", "__typename", null, false, Collections.emptyList()), i.m_2.k("unit", "unit", null, true, Collections.emptyList())};
        private volatile String $toString;
        private volatile int hashCode;
        private volatile boolean hashCodeMemoized;
        final VolumeUnit unit;
        final String typename;

        public static final class Mapper implements i.o_2<UpdateMetricUnit> {
            @Override
            public UpdateMetricUnit a(i.q_2 responseReader) {
                i.m_2[] responseFieldArr = UpdateMetricUnit.fields;
                String typename = ((w.d_2) responseReader).m(responseFieldArr[0]);
                String unitName = ((w.d_2) responseReader).m(responseFieldArr[1]);
                // VolumeUnit.valueOf throws IllegalArgumentException for a name the enum lacks,
                // which fails the whole mapping. A null name stays null.
                return new UpdateMetricUnit(typename, unitName != null ? VolumeUnit.valueOf(unitName) : null);
            }
        }

        public UpdateMetricUnit(String str, VolumeUnit volumeUnit) {
            c.c_2.e(str, "__typename == null");
            this.typename = str;
            this.unit = volumeUnit;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof UpdateMetricUnit) {
                UpdateMetricUnit updateMetricUnit = (UpdateMetricUnit) obj;
                if (this.typename.equals(updateMetricUnit.typename)) {
                    VolumeUnit volumeUnit = this.unit;
                    VolumeUnit volumeUnit2 = updateMetricUnit.unit;
                    if (volumeUnit == null ? volumeUnit2 == null : volumeUnit.equals(volumeUnit2)) {
                        return true;
                    }
                }
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // The multiply overflows and wraps, which is fine for hashing. Enum hashCode is
                // identity-based, so the value differs between runs and must not be persisted.
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                VolumeUnit volumeUnit = this.unit;
                this.hashCode = hashCode2 ^ (volumeUnit == null ? 0 : volumeUnit.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("UpdateMetricUnit{__typename=");
                builder.append(this.typename);
                builder.append(", unit=");
                builder.append(this.unit);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }
    }

    public static final class Variables extends i.h_2.b_2 {
        private final VolumeUnit unit;
        /**
         * Insertion order keeps "unit" first, and transient keeps the map out of serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(VolumeUnit volumeUnit) {
            this.unit = volumeUnit;
            this.valueMap.put("unit", volumeUnit);
        }

        @Override
        public i.d_2 a() {
            return new i.d_2() {
                @Override
                public void a(i.e_2 inputFieldWriter) {
                    VolumeUnit volumeUnit = Variables.this.unit;
                    // Sent by enum name. A null unit is written as a null string.
                    inputFieldWriter.writeString("unit", volumeUnit != null ? volumeUnit.name() : null);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Read-only view of the live map, so callers cannot change the variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public UpdateMetricUnitMutation(VolumeUnit volumeUnit) {
        this.variables = new Variables(volumeUnit);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Object a(i.h_2.a data) {
        // Throws ClassCastException if handed data that is not this operation's Data.
        return (Data) data;
    }

    @Override
    public String b() {
        return "4579ee6ea029be9d9c79a9e3d4b52cbfc0644185d15aa4e064fff179cda869e0";
    }

    @Override
    public i.o_2<Data> c() {
        // Returns a new mapper on each call, so callers need not share one.
        return new Data.Mapper();
    }

    @Override
    public String d() {
        return "mutation updateMetricUnit($unit: MeasuringUnit) {\n  updateMetricUnit(unit: $unit) {\n    __typename\n    unit\n  }\n}";
    }

    @Override
    public i.h_2.b_2 e() {
        return this.variables;
    }

    @Override
    public i.i_2 name() {
        return operationName;
    }
}
