/*
 * Describes the deleteUserReminder GraphQL mutation, which takes one required reminder id and
 * exposes the query document, operation id and name. It also supplies the variables and response
 * mapper that the Apollo client uses. The id travels through DeleteUserReminderVariables, which
 * both lists it in valueMap and writes it through its InputFieldMarshaller. The response is a
 * single custom ID field, read by DeleteUserReminderDataMapper and written back by the data's
 * marshaller through the same FIELDS entry.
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

public final class DeleteUserReminderMutation implements Mutation<DeleteUserReminderMutation.DeleteUserReminderData, DeleteUserReminderMutation.DeleteUserReminderData, Operation.Variables> {
    private static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "deleteUserReminder";
        }
    };
    private final DeleteUserReminderMutation.DeleteUserReminderVariables variables;

    public DeleteUserReminderMutation(String reminderId) {
        // Rejecting null here means every path, including the builder, yields variables with a
        // non-null reminderId, matching the ID! declared in the query document.
        Utils.checkNotNull(reminderId, "reminderId == null");
        this.variables = new DeleteUserReminderMutation.DeleteUserReminderVariables(reminderId);
    }

    // Operation id.
    @Override
    public String operationId() {
        return "98a41e6c9622d3840fb47287c61e4c8f970adb2cd9d10dcf4ffe6986cd16418a";
    }

    // Query document.
    @Override
    public String queryDocument() {
        return "mutation deleteUserReminder($reminderId: ID!) {\n  deleteUserReminder(reminderId: $reminderId)\n}";
    }

    // Wraps the response data.
    @Override
    public DeleteUserReminderData wrapData(DeleteUserReminderData data) {
        // No wrapping is done, because the response data type and the result type are the same
        // class, so the data is returned as is.
        return (DeleteUserReminderMutation.DeleteUserReminderData) data;
    }

    // Mapper for the response data.
    @Override
    public ResponseFieldMapper<DeleteUserReminderMutation.DeleteUserReminderData> responseFieldMapper() {
        // The mapper has no fields, so each new instance behaves the same.
        return new DeleteUserReminderData.DeleteUserReminderDataMapper();
    }

    // Operation variables.
    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public static DeleteUserReminderMutation.DeleteUserReminderBuilder builder() {
        return new DeleteUserReminderMutation.DeleteUserReminderBuilder();
    }

    /**
     * reminderId may be set any number of times and only the last value counts; build fails if it
     * was never set or was set to null.
     */
    public static final class DeleteUserReminderBuilder {
        private String reminderId;

        DeleteUserReminderBuilder() {
        }

        public DeleteUserReminderMutation.DeleteUserReminderBuilder reminderId(String reminderId) {
            this.reminderId = reminderId;
            return this;
        }

        public DeleteUserReminderMutation build() {
            Utils.checkNotNull(this.reminderId, "reminderId == null");
            return new DeleteUserReminderMutation(this.reminderId);
        }
    }

    public static final class DeleteUserReminderVariables extends Operation.Variables {
        private final String reminderId;
        /**
         * The map keeps insertion order and is transient, so Java serialization skips it; valueMap
         * hands out a read-only view.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        DeleteUserReminderVariables(String reminderId) {
            this.reminderId = reminderId;
            this.valueMap.put("reminderId", reminderId);
        }

        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same value that valueMap holds under the same "reminderId" key.
                    writer.writeString("reminderId", DeleteUserReminderMutation.DeleteUserReminderVariables.this.reminderId);
                }
            };
        }
    }

    public static class DeleteUserReminderData implements Operation.Data {
        /**
         * Holds one entry describing the deleteUserReminder result field. Both the mapper and the
         * marshaller index it at 0, so the array order must stay in step with them.
         */
        static final ResponseField[] FIELDS;
        final String deleteUserReminder;
        /**
         * These fields memoize toString and hashCode. They are volatile so a value computed by one
         * thread is visible to others, and a race only recomputes the same result.
         */
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            // Binds the field's reminderId argument to the operation variable of the same name,
            // given as kind Variable with variableName reminderId.
            arguments.put("reminderId", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "reminderId"));
            // The true flag marks the result as optional, so a null deletion result is accepted
            // even though the argument is required.
            fields[0] = ResponseField.forCustomType("deleteUserReminder", "deleteUserReminder", arguments.build(), true, CustomType.ID, Collections.emptyList());
            FIELDS = fields;
        }

        public DeleteUserReminderData(String deleteUserReminder) {
            this.deleteUserReminder = deleteUserReminder;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeCustom((ResponseField.CustomTypeField) DeleteUserReminderData.FIELDS[0], DeleteUserReminderData.this.deleteUserReminder);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{deleteUserReminder=" + this.deleteUserReminder + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof DeleteUserReminderMutation.DeleteUserReminderData) {
                DeleteUserReminderMutation.DeleteUserReminderData that = (DeleteUserReminderMutation.DeleteUserReminderData) o;
                // The comparison is null-safe, so two instances with null results are equal.
                return this.deleteUserReminder == null ? that.deleteUserReminder == null : this.deleteUserReminder.equals(that.deleteUserReminder);
            } else {
                return false;
            }
        }

        public int hashCode() {
            // The flag, not a zero hash, marks memoization, since a computed hash may be 0. For a
            // null result, h = 1 * 1000003 ^ 0 = 1000003.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.deleteUserReminder == null ? 0 : this.deleteUserReminder.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DeleteUserReminderDataMapper implements ResponseFieldMapper<DeleteUserReminderMutation.DeleteUserReminderData> {
            public DeleteUserReminderDataMapper() {
            }

            public DeleteUserReminderMutation.DeleteUserReminderData map(ResponseReader reader) {
                // The reader must be a RealResponseReader or the cast fails; the custom ID value
                // is taken as a String.
                return new DeleteUserReminderMutation.DeleteUserReminderData((String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) DeleteUserReminderData.FIELDS[0]));
            }
        }
    }
}
