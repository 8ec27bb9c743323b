/*
 * Wraps the deleteBabyReminder GraphQL mutation, which takes two required ID variables, babyId and
 * reminderId, and returns one nullable ID. The constructor or the Builder checks both values for
 * null and stores them in DeleteBabyReminderVariables. That class exposes them as an ordered map
 * and also writes them as strings through its marshaller. Data's static block builds the single
 * field definition and points its two arguments at those variables. Data.Mapper reads the reply
 * through that definition, and Data.marshaller() writes it back through the same definition.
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

public final class DeleteBabyReminderMutation implements Mutation<DeleteBabyReminderMutation.Data, DeleteBabyReminderMutation.Data, Operation.Variables> {
    private final DeleteBabyReminderVariables variables;

    public static final class DeleteBabyReminderVariables extends Operation.Variables {
        private final String babyId;
        private final String reminderId;
        /**
         * Holds the variables in insertion order (babyId, then reminderId), which is the same
         * order the marshaller writes them.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        DeleteBabyReminderVariables(String babyId, String reminderId) {
            this.babyId = babyId;
            this.reminderId = reminderId;
            this.valueMap.put("babyId", babyId);
            // Both entries go in only here, so the map and the two final fields cannot drift
            // apart.
            this.valueMap.put("reminderId", reminderId);
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view; callers cannot change which variables are sent.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("babyId", DeleteBabyReminderVariables.this.babyId);
                    // Both keys must match the $babyId and $reminderId names declared in
                    // queryDocument().
                    writer.writeString("reminderId", DeleteBabyReminderVariables.this.reminderId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * One-slot table shared by marshaller() and Mapper; index 0 is the deleteBabyReminder
         * field.
         */
        static final ResponseField[] $responseFields;
        final String deleteBabyReminder;
        private volatile String $toString;
        private volatile int hashCode;
        /**
         * Lets a computed hash of 0 count as cached rather than trigger a fresh computation.
         */
        private volatile boolean hashCodeMemoized;

        static {
            ResponseField[] fields = new ResponseField[1];
            // deleteBabyReminder takes the babyId and reminderId variables as its arguments
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(2);
            // The babyId entry comes from ArgumentMapBuilder.create, while the reminderId entry
            // below is assembled by hand from the same "kind" and "variableName" pairs.
            arguments.put("babyId", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "babyId"));
            // Capacity 2 matches the two pairs put into it.
            UnmodifiableMapBuilder reminderIdArgument = new UnmodifiableMapBuilder<>(2);
            reminderIdArgument.put("kind", "Variable");
            reminderIdArgument.put("variableName", "reminderId");
            arguments.put("reminderId", reminderIdArgument.build());
            // The field is nullable (true) and typed as the custom ID scalar, and Mapper casts the
            // value to String.
            fields[0] = ResponseField.forCustomType("deleteBabyReminder", "deleteBabyReminder", arguments.build(), true, CustomType.ID,
                    Collections.emptyList());
            $responseFields = fields;
        }

        public Data(String deleteBabyReminder) {
            this.deleteBabyReminder = deleteBabyReminder;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the stored ID, possibly null, through the same CustomTypeField that
                    // Mapper reads.
                    writer.writeCustom((ResponseField.CustomTypeField) Data.$responseFields[0], Data.this.deleteBabyReminder);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Computed once and cached in the volatile field for later calls.
                this.$toString = ToStringHelper.append(new StringBuilder("Data{deleteBabyReminder="), this.deleteBabyReminder, "}");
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
            String str = this.deleteBabyReminder;
            String str2 = ((Data) o).deleteBabyReminder;
            // Equality depends only on deleteBabyReminder, and two nulls count as equal, which is
            // consistent with hashCode().
            return str == null ? str2 == null : str.equals(str2);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                String str = this.deleteBabyReminder;
                // A null value hashes to 1000003. The volatile flag is written after the hash, so
                // a reader that sees the flag also sees the value.
                this.hashCode = 1000003 ^ (str == null ? 0 : str.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper {
            @Override
            public Object map(ResponseReader reader) {
                ResponseField.CustomTypeField field = (ResponseField.CustomTypeField) Data.$responseFields[0];
                // This cast restricts map() to RealResponseReader instances; any other reader
                // triggers ClassCastException.
                String deleteBabyReminder = (String) ((RealResponseReader) reader).readCustomType(field);
                return new Data(deleteBabyReminder);
            }
        }
    }

    public DeleteBabyReminderMutation(String babyId, String reminderId) {
        Utils.checkNotNull(babyId, "babyId == null");
        // Each variable is checked separately, so the message names whichever one is null, and
        // babyId is checked first.
        Utils.checkNotNull(reminderId, "reminderId == null");
        this.variables = new DeleteBabyReminderVariables(babyId, reminderId);
    }

    @Override
    public String operationId() {
        // A fixed constant for this class, independent of the variable values.
        return "a5c71efa6be894262ebfe781d9b65e887ad4f940521f0a9c64e453817e1af796";
    }

    @Override
    public String queryDocument() {
        // Declares both variables as ID!, so the server rejects a request that lacks either one.
        return "mutation deleteBabyReminder($babyId: ID!, $reminderId: ID!) {\n  deleteBabyReminder(babyId: $babyId, reminderId: $reminderId)\n}";
    }

    @Override
    public Data wrapData(Data data) {
        // Returns the argument as is, because the Data and wrapped types are the same.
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
        // Returns the same variables object on every call.
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static final class Builder {
        private String babyId;
        private String reminderId;

        Builder() {
        }

        public Builder babyId(String babyId) {
            // Accepts null; the check is left to build().
            this.babyId = babyId;
            return this;
        }

        public Builder reminderId(String reminderId) {
            // Accepts null; the check is left to build().
            this.reminderId = reminderId;
            return this;
        }

        public DeleteBabyReminderMutation build() {
            Utils.checkNotNull(this.babyId, "babyId == null");
            // Checked in the same order as the constructor, so a Builder with neither value set
            // reports babyId first.
            Utils.checkNotNull(this.reminderId, "reminderId == null");
            return new DeleteBabyReminderMutation(this.babyId, this.reminderId);
        }
    }

    /**
     * Assigned when the class loads despite being declared last, so name() always has it.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "deleteBabyReminder";
        }
    };
}
