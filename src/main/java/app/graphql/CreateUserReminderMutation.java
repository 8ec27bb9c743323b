/*
 * Defines the createUserReminder GraphQL mutation for the Apollo client. It supplies the query
 * text, a constant identifier, a name, and the variables built from one RecurringEvent, then turns
 * the response back into objects. Input flows from the constructor or builder into
 * CreateUserReminderVariables, which exposes it as a map and marshals it into the request. On the
 * way back, CreateUserReminderDataMapper reads the single createUserReminder object and hands its
 * fields to CreatedReminderMapper. CreatedReminderMarshaller walks the same $responseFields
 * positions in the other direction, so the field order there must stay in step with the query
 * text.
 */
package app.graphql;

import app.model.CustomType;
import app.model.RecurringEvent;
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

public final class CreateUserReminderMutation implements Mutation<CreateUserReminderMutation.CreateUserReminderData, CreateUserReminderMutation.CreateUserReminderData, Operation.Variables> {
  /**
   * One shared instance, returned by name() for every mutation object.
   */
  private static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "createUserReminder";
    }
  };

  // Mutation's variables
  private final CreateUserReminderVariables variables;

  /**
   * The input is stored as given, and null is accepted. This matches the nullable
   * UserReminderInput type in the query text, so a null input is sent as a null object.
   */
  public CreateUserReminderMutation(RecurringEvent userReminderInput) {
    variables = new CreateUserReminderVariables(userReminderInput);
  }

  public static CreateUserReminderBuilder builder() {
    return new CreateUserReminderBuilder();
  }

  @Override
  public String queryDocument() {
    // The selected fields, __typename and id, must match CreatedReminder.$responseFields,
    // CreatedReminderMapper and CreatedReminderMarshaller. A field added only to this text would
    // never be read.
    return "mutation createUserReminder($userReminderInput: UserReminderInput) {\n"
        + "  createUserReminder(input: $userReminderInput) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}";
  }

  @Override
  public String operationId() {
    // This constant string is returned for every instance and does not depend on the variables.
    return "2187dcd9ecc203704be992fd8a79a18dfc47d7f88116ceee5057e817fe41f51b";
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateUserReminderData> responseFieldMapper() {
    return new CreateUserReminderData.CreateUserReminderDataMapper();
  }

  @Override
  public CreateUserReminderData wrapData(CreateUserReminderData data) {
    // The data is returned unchanged, because this mutation uses the same class for raw and
    // wrapped data.
    return (CreateUserReminderData) data;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  /**
   * Holds the single variable twice: as a field used by the marshaller, and in an
   * insertion-ordered map used by valueMap(). Only the constructor writes to either one.
   */
  public static final class CreateUserReminderVariables extends Operation.Variables {
    /**
     * transient keeps this map out of Java serialization of the variables object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final RecurringEvent userReminderInput;

    CreateUserReminderVariables(RecurringEvent userReminderInput) {
      this.userReminderInput = userReminderInput;
      valueMap.put("userReminderInput", userReminderInput);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null input is passed to writeObject as null instead of having marshaller() called on
          // it. Otherwise RecurringEvent's own marshaller writes the nested input fields.
          writer.writeObject("userReminderInput", userReminderInput != null ? userReminderInput.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map cannot be changed through this method.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * No field is required: calling build() with nothing set yields a mutation whose input is null.
   */
  public static final class CreateUserReminderBuilder {
    private RecurringEvent userReminderInput;

    CreateUserReminderBuilder() {
    }

    public CreateUserReminderMutation build() {
      return new CreateUserReminderMutation(userReminderInput);
    }

    public CreateUserReminderBuilder userReminderInput(RecurringEvent userReminderInput) {
      this.userReminderInput = userReminderInput;
      return this;
    }
  }

  public static class CreateUserReminderData implements Operation.Data {
    static final ResponseField[] $responseFields;

    static {
      // createUserReminder's "input" argument is bound to the $userReminderInput variable
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
      arguments.put("input", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "userReminderInput"));
      // The array has a single entry, marked optional (true), so createUserReminder may be null in
      // a response. The marshaller, equals and hashCode all allow for that.
      $responseFields = new ResponseField[] {
          ResponseField.forObject("createUserReminder", "createUserReminder", arguments.build(), true, Collections.emptyList())
      };
    }

    final CreatedReminder createUserReminder;

    public CreateUserReminderData(CreatedReminder createUserReminder) {
      this.createUserReminder = createUserReminder;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object instead of being wrapped in
          // CreatedReminderMarshaller.
          writer.writeObject($responseFields[0], createUserReminder != null ? new CreatedReminderMarshaller(createUserReminder) : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateUserReminderData) {
        CreateUserReminderData that = (CreateUserReminderData) o;
        // Two data objects are equal when both results are null, or when the results compare
        // equal.
        return (this.createUserReminder == null) ? (that.createUserReminder == null) : this.createUserReminder.equals(that.createUserReminder);
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      // The hash is computed once and then cached. With a null createUserReminder, h = 1 × 1000003
      // = 1000003, and XOR with 0 leaves 1000003. $hashCode is written before the volatile flag,
      // so a thread that sees the flag set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createUserReminder == null) ? 0 : createUserReminder.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // The string is built on the first call and reused afterwards; a null result prints as
      // "null".
      if ($toString == null) {
        $toString = "Data{"
          + "createUserReminder=" + createUserReminder
          + "}";
      }
      return $toString;
    }

    public static final class CreateUserReminderDataMapper implements ResponseFieldMapper {
      /**
       * Created once per data mapper and visible within the package, so the object reader built
       * around this mapper can reach it.
       */
      final CreatedReminder.CreatedReminderMapper createUserReminderFieldMapper = new CreatedReminder.CreatedReminderMapper();

      @Override
      public Object map(ResponseReader reader) {
        // The cast means only a RealResponseReader is accepted; any other ResponseReader throws
        // ClassCastException before anything is read.
        final CreatedReminder createUserReminder = (CreatedReminder) ((RealResponseReader) reader).readObject($responseFields[0], new NestedObjectReader(this));
        return new CreateUserReminderData(createUserReminder);
      }
    }
  }

  /**
   *  section for reminder
   */
  public static class CreatedReminder {
    /**
     * Both fields are required (false). Position 0 is __typename and position 1 is id, and
     * CreatedReminderMapper and CreatedReminderMarshaller index them that way.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    final String typename;

    final String id;

    /**
     * A null value for either field is rejected with a message naming it. Because of this, equals,
     * hashCode and the marshaller can dereference both fields without checks.
     */
    public CreatedReminder(String typename, String id) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatedReminder) {
        CreatedReminder that = (CreatedReminder) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs one field's hash. Overflow simply wraps in
      // Java int arithmetic, and the result is cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateUserReminder{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    public static final class CreatedReminderMapper implements ResponseFieldMapper<CreatedReminder> {
      @Override
      public CreatedReminder map(ResponseReader responseReader) {
        RealResponseReader reader = (RealResponseReader) responseReader;
        final String typename = reader.readString($responseFields[0]);
        // id is read through the custom-type path and cast to String; any other value type from
        // that path throws ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CreatedReminder(typename, id);
      }
    }
  }
}
