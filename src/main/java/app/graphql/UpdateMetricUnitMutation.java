/*
 * Defines the updateMetricUnit GraphQL mutation for the Apollo client, which sends a VolumeUnit
 * and reads back the object the server returns, with its typename and unit. The unit may be null
 * at every stage: in the builder, in the variables, in the response and in the result object.
 * Apollo writes Variables through their marshaller, then Data.Mapper reads the single object field
 * through UpdateMetricUnitReader into an UpdateMetricUnit. Data.marshaller reverses that path
 * through MetricUnitFieldsMarshaller.
 */
package app.graphql;

import app.model.VolumeUnit;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class UpdateMetricUnitMutation implements Mutation<UpdateMetricUnitMutation.Data, UpdateMetricUnitMutation.Data, Operation.Variables> {
    /**
     * A single shared instance, because the name is the same for every mutation object.
     */
    private static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "updateMetricUnit";
        }
    };
    private final Variables variables;

    /**
     * build() does not check unit, so calling it without setUnit gives a mutation whose unit is
     * null.
     */
    public static final class Builder {
        private VolumeUnit unit;

        Builder() {
        }

        public UpdateMetricUnitMutation build() {
            return new UpdateMetricUnitMutation(this.unit);
        }

        public Builder setUnit(VolumeUnit volumeUnit) {
            this.unit = volumeUnit;
            return this;
        }
    }

    /**
     * Root of the response: it holds the one updateMetricUnit object, which may be null because
     * its descriptor is marked optional.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] fields;
        private volatile String $toString;
        private volatile int hashCode;
        private volatile boolean hashCodeMemoized;
        final UpdateMetricUnit updateMetricUnit;

        static {
            // The argument map has one entry, unit, whose value map links the field argument to
            // the $unit variable.
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            arguments.put("unit", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "unit"));
            fields = new ResponseField[]{ResponseField.forObject("updateMetricUnit", "updateMetricUnit", arguments.build(), true, Collections.emptyList())};
        }

        /**
         * Turns the root of the response into a Data by reading the single object field at index
         * 0.
         */
        public static final class Mapper implements ResponseFieldMapper {
            /**
             * Created once per Data.Mapper; UpdateMetricUnitReader reaches it through the mapper
             * field.
             */
            final UpdateMetricUnit.Mapper mapperFactory = new UpdateMetricUnit.Mapper();

            @Override
            public Object map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = Data.fields;
                // The reader must be a RealResponseReader or the cast fails. The nested object is
                // mapped by UpdateMetricUnitReader, which calls mapperFactory.
                return new Data((UpdateMetricUnit) ((RealResponseReader) responseReader).readObject(responseFieldArr[0], new UpdateMetricUnitReader(this)));
            }
        }

        public Data(UpdateMetricUnit updateMetricUnit) {
            this.updateMetricUnit = updateMetricUnit;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    Data data = Data.this;
                    ResponseField responseField = Data.fields[0];
                    UpdateMetricUnit updateMetricUnit = data.updateMetricUnit;
                    // The marshaller stays null when there is no updateMetricUnit, so writeObject
                    // receives null for that field.
                    MetricUnitFieldsMarshaller metricUnitFieldsMarshaller = null;
                    if (updateMetricUnit != null) {
                        Objects.requireNonNull(updateMetricUnit);
                        metricUnitFieldsMarshaller = new MetricUnitFieldsMarshaller(updateMetricUnit);
                    }
                    responseWriter.writeObject(responseField, metricUnitFieldsMarshaller);
                }
            };
        }

        /**
         * Two Data objects are equal when their updateMetricUnit values are equal, and two nulls
         * count as equal.
         */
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
            if (!this.hashCodeMemoized) {
                UpdateMetricUnit updateMetricUnit = this.updateMetricUnit;
                // Cached after the first call; with a null updateMetricUnit the hash is 1000003 ^
                // 0 = 1000003.
                this.hashCode = 1000003 ^ (updateMetricUnit == null ? 0 : updateMetricUnit.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Data{updateMetricUnit=");
                builder.append(this.updateMetricUnit);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * The object the mutation returns: a required typename and a unit that may be null.
     */
    public static class UpdateMetricUnit {
        /**
         * Two descriptors, typename at index 0 and unit at index 1; unit is marked optional.
         */
        static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("unit", "unit", null, true, Collections.emptyList())};
        private volatile String $toString;
        private volatile int hashCode;
        private volatile boolean hashCodeMemoized;
        final VolumeUnit unit;
        final String typename;

        /**
         * Reads typename and the unit string, then converts the string to a VolumeUnit by enum
         * name.
         */
        public static final class Mapper implements ResponseFieldMapper<UpdateMetricUnit> {
            @Override
            public UpdateMetricUnit map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = UpdateMetricUnit.fields;
                String typename = ((RealResponseReader) responseReader).readString(responseFieldArr[0]);
                String unitName = ((RealResponseReader) responseReader).readString(responseFieldArr[1]);
                // A missing unit gives null, and an unknown unit name makes valueOf throw
                // IllegalArgumentException. The constructor rejects a null typename.
                return new UpdateMetricUnit(typename, unitName != null ? VolumeUnit.valueOf(unitName) : null);
            }
        }

        public UpdateMetricUnit(String str, VolumeUnit volumeUnit) {
            Utils.checkNotNull(str, "__typename == null");
            this.typename = str;
            this.unit = volumeUnit;
        }

        /**
         * typename is compared directly because the constructor guarantees it is non-null; two
         * null units count as equal.
         */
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
                // Same pattern as the other generated hashes: (h ^ 1000003) * 1000003 equals
                // starting from 1, multiplying by 1000003 and then XORing in h, before the unit
                // hash is XORed in. The int arithmetic wraps on overflow.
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

    /**
     * Holds the single, possibly null, unit variable.
     */
    public static final class Variables extends Operation.Variables {
        private final VolumeUnit unit;
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(VolumeUnit volumeUnit) {
            this.unit = volumeUnit;
            // valueMap() exposes the VolumeUnit constant itself, while the marshaller below writes
            // its name as a string.
            this.valueMap.put("unit", volumeUnit);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    VolumeUnit volumeUnit = Variables.this.unit;
                    // A null unit is written as null, which the nullable MeasuringUnit type in the
                    // mutation text allows.
                    inputFieldWriter.writeString("unit", volumeUnit != null ? volumeUnit.name() : null);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view of the one-entry map.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Accepts a null unit, unlike the query constructors in this package, which reject null
     * variables.
     */
    public UpdateMetricUnitMutation(VolumeUnit volumeUnit) {
        this.variables = new Variables(volumeUnit);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Data wrapData(Data data) {
        return (Data) data;
    }

    /**
     * Returns a fixed identifier string that is the same for every instance, whatever the unit.
     */
    @Override
    public String operationId() {
        return "4579ee6ea029be9d9c79a9e3d4b52cbfc0644185d15aa4e064fff179cda869e0";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public String queryDocument() {
        // $unit is declared as MeasuringUnit with no !, so the variable may be null; the selected
        // fields match UpdateMetricUnit.fields in order.
        return "mutation updateMetricUnit($unit: MeasuringUnit) {\n  updateMetricUnit(unit: $unit) {\n    __typename\n    unit\n  }\n}";
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return operationName;
    }
}
