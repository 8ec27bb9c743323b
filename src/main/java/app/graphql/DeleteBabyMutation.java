/*
 * Wraps the deleteBaby GraphQL mutation for the Apollo client. It holds the one required babyId
 * variable, supplies the query text and the operation name, and turns the server reply into a Data
 * object. A caller builds an instance through the constructor or the Builder, and both reject a
 * null babyId. The client then serializes variables() through DeleteBabyVariables.marshaller() and
 * parses the reply with the Data.Mapper that responseFieldMapper() returns. Data carries one
 * nullable ID string, read and written through the single ResponseField built in its static block,
 * and it caches its toString and hashCode after first use.
 */
package app.graphql;

import app.model.CustomType;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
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

public final class DeleteBabyMutation implements Mutation<DeleteBabyMutation.Data, DeleteBabyMutation.Data, Operation.Variables> {
    /**
     * Set once in the constructor and never replaced, so variables() hands out the same object for
     * the life of the mutation.
     */
    private final DeleteBabyVariables variables;

    public static final class DeleteBabyVariables extends Operation.Variables {
        private final String babyId;
        /**
         * Keyed by the GraphQL variable name. LinkedHashMap keeps insertion order, and transient
         * leaves the map out of Java serialization while babyId itself is kept.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        DeleteBabyVariables(String babyId) {
            this.babyId = babyId;
            // The map is filled only here, so valueMap() and marshaller() always expose the same
            // babyId value.
            this.valueMap.put("babyId", babyId);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The key must match the $babyId name declared in queryDocument() for the
                    // server to bind the value.
                    writer.writeString("babyId", DeleteBabyVariables.this.babyId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Table with a single entry describing the deleteBaby field. Both marshaller() and Mapper
         * read index 0, so they must agree with the static block on that slot.
         */
        static final ResponseField[] $responseFields;
        final String deleteBaby;
        private volatile String $toString;
        private volatile int hashCode;
        /**
         * The flag separates "not yet computed" from a real hash value that happens to be 0.
         */
        private volatile boolean hashCodeMemoized;

        static {
            ResponseField[] fields = new ResponseField[1];
            // deleteBaby takes the babyId variable as its argument
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            arguments.put("babyId", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "babyId"));
            // The true flag marks the field as nullable. CustomType.ID makes the reader and writer
            // treat it as a custom scalar, which this class holds as a String.
            fields[0] = ResponseField.forCustomType("deleteBaby", "deleteBaby", arguments.build(), true, CustomType.ID, Collections.emptyList());
            $responseFields = fields;
        }

        public Data(String deleteBaby) {
            this.deleteBaby = deleteBaby;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the stored ID, possibly null, through the same CustomTypeField that
                    // Mapper reads.
                    writer.writeCustom((ResponseField.CustomTypeField) Data.$responseFields[0], Data.this.deleteBaby);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Built on the first call and cached, so later calls return the same String
                // instance.
                this.$toString = ToStringHelper.append(new StringBuilder("Data{deleteBaby="), this.deleteBaby, "}");
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            String str = this.deleteBaby;
            String str2 = ((Data) o).deleteBaby;
            // Only deleteBaby takes part in the comparison, and two nulls count as equal, which
            // matches hashCode().
            return str == null ? str2 == null : str.equals(str2);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                String str = this.deleteBaby;
                // For example, a null deleteBaby gives 1000003 ^ 0 = 1000003. The hash is stored
                // before the volatile flag is set, so a thread that sees the flag as true also
                // sees the hash.
                this.hashCode = 1000003 ^ (str == null ? 0 : str.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper {
            @Override
            public Object map(ResponseReader reader) {
                ResponseField.CustomTypeField field = (ResponseField.CustomTypeField) Data.$responseFields[0];
                // The cast means map() only works with a RealResponseReader; any other
                // ResponseReader fails with ClassCastException.
                String deleteBaby = (String) ((RealResponseReader) reader).readCustomType(field);
                return new Data(deleteBaby);
            }
        }
    }

    public DeleteBabyMutation(String babyId) {
        // Direct construction enforces the same non-null rule as Builder.build().
        Utils.checkNotNull(babyId, "babyId == null");
        this.variables = new DeleteBabyVariables(babyId);
    }

    @Override
    public String operationId() {
        // A fixed constant for this class that does not vary with babyId.
        return "1ef585f0c005b2dcf6d83288a50320254aee8f2e30735fc6ddd97c3718eaa064";
    }

    @Override
    public String queryDocument() {
        return "mutation deleteBaby($babyId: ID!) {\n  deleteBaby(babyId: $babyId)\n}";
    }

    @Override
    public Data wrapData(Data data) {
        // Data is already the wrapped type, so the value is returned unchanged.
        return (Data) data;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a fresh mapper on each call; Data.Mapper keeps no state between calls.
        return new Data.Mapper();
    }

    public static final class Builder {
        private String babyId;

        Builder() {
        }

        public Builder babyId(String babyId) {
            // Accepts null here; the check is deferred to build().
            this.babyId = babyId;
            return this;
        }

        public DeleteBabyMutation build() {
            // Fails on a missing babyId before the constructor repeats the same check.
            Utils.checkNotNull(this.babyId, "babyId == null");
            return new DeleteBabyMutation(this.babyId);
        }
    }

    /**
     * Initialized when the class loads even though it is declared last, so name() on any instance
     * returns this object.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "deleteBaby";
        }
    };
}
