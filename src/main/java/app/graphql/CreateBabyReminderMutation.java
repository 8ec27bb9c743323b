/*
 * Describes the createBabyReminder GraphQL mutation for the Apollo runtime: the operation text and
 * id, one input variable, and a response model with mappers that read it and a marshaller that
 * writes it back. A caller builds the mutation with a RecurringActivityEvent. The runtime sends
 * the operation with the variable map or its InputFieldMarshaller, then parses the reply with
 * DataMapper into Data, whose optional createBabyReminder object holds a typename and an id.
 * wrapData returns the data unchanged, because the raw and the wrapped data types are the same
 * class.
 */
package app.graphql;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import app.model.CustomType;
import app.model.RecurringActivityEvent;

public final class CreateBabyReminderMutation implements Mutation<CreateBabyReminderMutation.Data, CreateBabyReminderMutation.Data, CreateBabyReminderMutation.Variables> {
  /**
   * The variable name $babyReminderInput must agree with the key put into Variables and with the
   * variableName in Data.$responseFields, since all three refer to the same variable.
   */
  private static final String OPERATION_DEFINITION = "mutation createBabyReminder($babyReminderInput: BabyReminderInput) {\n"
      + "  createBabyReminder(input: $babyReminderInput) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}";

  /**
   * Returned unchanged by operationId(); as a static constant, every instance reports the same id.
   */
  private static final String QUERY_DOCUMENT_ID = "4a3f96045f8fd754fbf807861b62e32ccb0a10710f6255f9b8e7434bb56a05cc";

  /**
   * One shared anonymous OperationName, because the name is the same for every instance.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createBabyReminder";
    }
  };

  private final CreateBabyReminderMutation.Variables variables;

  /**
   * The input may be null; Variables keeps it as given and later passes null to writeObject in
   * place of a marshaller.
   */
  public CreateBabyReminderMutation(RecurringActivityEvent babyReminderInput) {
    variables = new CreateBabyReminderMutation.Variables(babyReminderInput);
  }

  /**
   * The builder sets the input by name; if babyReminderInput is never called, the built mutation
   * carries a null input.
   */
  public static CreateBabyReminderMutation.Builder builder() {
    return new CreateBabyReminderMutation.Builder();
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  @Override
  public String operationId() {
    return QUERY_DOCUMENT_ID;
  }

  @Override
  public CreateBabyReminderMutation.Data wrapData(CreateBabyReminderMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public CreateBabyReminderMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateBabyReminderMutation.Data> responseFieldMapper() {
    return new CreateBabyReminderMutation.Data.DataMapper();
  }

  /**
   * Holds the single babyReminderInput variable in two forms: a map for valueMap() and a
   * marshaller for serialising it. The map is a LinkedHashMap, so keys keep insertion order, and
   * it is transient, so Java serialisation leaves it out.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final RecurringActivityEvent babyReminderInput2;

    Variables(RecurringActivityEvent babyReminderInput2) {
      this.babyReminderInput2 = babyReminderInput2;
      // The key is the variable name from OPERATION_DEFINITION without the dollar sign; a null
      // input still gets an entry, with a null value.
      this.valueMap.put("babyReminderInput", babyReminderInput2);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // When the input is null, null goes to writeObject in place of a marshaller; otherwise
          // the RecurringActivityEvent supplies its own marshaller.
          writer.writeObject("babyReminderInput", babyReminderInput2 != null ? babyReminderInput2.marshaller() : null);
        }
      };
    }
  }

  /**
   * Result object of the mutation, made of a typename and an id, both required because the false
   * in each descriptor marks the field non-optional. Equality, hashing and toString use only these
   * two values; the hash and the string are computed once and cached.
   */
  public static class CreateBabyReminder {
    /**
     * Order matters: the mapper reads and CreateBabyReminderMarshaller writes by index, with 0 for
     * __typename and 1 for id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * These caches are volatile. A racing thread may compute a value again, but the fields are
     * final, so it gets the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    final String typename;

    final String id;

    public CreateBabyReminder(String typename, String id) {
      // A null for either value throws NullPointerException with the given message, so a response
      // that lacks these fields fails during mapping.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBabyReminderMutation.CreateBabyReminder) {
        CreateBabyReminderMutation.CreateBabyReminder that = (CreateBabyReminderMutation.CreateBabyReminder) o;
        // The constructor guarantees that both fields are non-null, so equals can be called on
        // them directly.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked order: h starts at 1 and becomes 1000003, is XORed with typename's hash, is
      // multiplied by 1000003 again with int overflow wrapping, and is then XORed with id's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode. A thread that reads the volatile flag as true therefore
        // also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // The string is built on the first call and reused; the fields are final, so the cached text
      // stays accurate.
      if ($toString == null) {
        $toString = "CreateBabyReminder{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    public static final class CreateBabyReminderMapper implements ResponseFieldMapper<CreateBabyReminderMutation.CreateBabyReminder> {

      @Override
      public CreateBabyReminderMutation.CreateBabyReminder map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id is read through the custom-type path declared at index 1, so the scalar handling
        // for CustomType.ID applies to it.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CreateBabyReminderMutation.CreateBabyReminder(__typename, id);
      }
    }
  }

  /**
   * Top-level response data: a single createBabyReminder object, which may be null because its
   * descriptor marks the field optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map tells the runtime that the field's input argument is bound to the variable
     * babyReminderInput rather than a literal value; the true marks the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createBabyReminder", "createBabyReminder", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "babyReminderInput")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    final CreateBabyReminderMutation.CreateBabyReminder reminder;

    public Data(CreateBabyReminderMutation.CreateBabyReminder reminder) {
      this.reminder = reminder;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null reminder is written as a null object; otherwise CreateBabyReminderMarshaller
          // writes its two fields.
          writer.writeObject($responseFields[0], reminder != null ? new CreateBabyReminderMarshaller(reminder) : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBabyReminderMutation.Data) {
        CreateBabyReminderMutation.Data that = (CreateBabyReminderMutation.Data) o;
        // Two Data objects that both have null reminders are equal; otherwise equality defers to
        // CreateBabyReminder.equals.
        return (this.reminder == null) ? (that.reminder == null) : this.reminder.equals(that.reminder);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: with a null reminder, h is 1 * 1000003 XOR 0, so the hash is 1000003.
        h ^= (reminder == null) ? 0 : reminder.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createBabyReminder=" + reminder
          + "}";
      }
      return $toString;
    }

    public static final class DataMapper implements ResponseFieldMapper<CreateBabyReminderMutation.Data> {
      /**
       * Created once per DataMapper and reused for every map call on it.
       */
      final CreateBabyReminderMutation.CreateBabyReminder.CreateBabyReminderMapper createBabyReminderFieldMapper = new CreateBabyReminderMutation.CreateBabyReminder.CreateBabyReminderMapper();

      @Override
      public CreateBabyReminderMutation.Data map(ResponseReader reader) {
        // The anonymous reader only forwards to the shared mapper, so all parsing of the nested
        // object happens in CreateBabyReminderMapper.
        final CreateBabyReminderMutation.CreateBabyReminder reminder = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateBabyReminderMutation.CreateBabyReminder>() {
          @Override
          public CreateBabyReminderMutation.CreateBabyReminder read(ResponseReader reader) {
            return createBabyReminderFieldMapper.map(reader);
          }
        });
        return new CreateBabyReminderMutation.Data(reminder);
      }
    }
  }

  /**
   * Mutable holder for the input. Each build() makes a new mutation from the current value, so one
   * builder can produce several mutations.
   */
  public static final class Builder {
    private RecurringActivityEvent babyReminderInput;

    Builder() {
    }

    public Builder babyReminderInput(RecurringActivityEvent babyReminderInput) {
      // Returns this so calls can be chained before build().
      this.babyReminderInput = babyReminderInput;
      return this;
    }

    public CreateBabyReminderMutation build() {
      return new CreateBabyReminderMutation(babyReminderInput);
    }
  }
}
