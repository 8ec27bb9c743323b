/*
 * Defines the deleteEvent GraphQL mutation for the Apollo client. It holds an EventReference as
 * the deleteEventInput variable and supplies the query text, a fixed identifier, the operation
 * name and a Data.Mapper that turns the response into a Data holding the returned ID string.
 * Instances come from the constructor or from Builder.build(), and both reject a null input, so
 * Variables always has something to marshal. Data can also be written back through its marshaller,
 * which uses the same field descriptor the mapper reads with.
 */
package app.graphql;

import app.model.CustomType;
import app.model.EventReference;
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
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteEventMutation implements Mutation<DeleteEventMutation.Data, DeleteEventMutation.Data, DeleteEventMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); Apollo can send it in place of the query text, so
   * it belongs with the exact text returned by queryDocument().
   */
  public static final String OPERATION_ID = "698c839be7320a45eae748bd99d01a7bfe1f4619a84d36566102d03a804c8b6d";

  private static final OperationName operationName = new OperationName() {
    public String name() {
      return "deleteEvent";
    }
  };

  private final DeleteEventMutation.Variables variables;

  public DeleteEventMutation(EventReference deleteEventInput) {
    Utils.checkNotNull(deleteEventInput, "deleteEventInput == null");
    this.variables = new DeleteEventMutation.Variables(deleteEventInput);
  }

  public String operationId() {
    return OPERATION_ID;
  }

  public String queryDocument() {
    // The variable is declared as non-null DeleteEventInput!, and its name must match the key in
    // Variables.valueMap, the name the marshaller writes and the variableName in
    // Data.$responseFields. The field returns a scalar, so there is no selection set.
    return "mutation deleteEvent($deleteEventInput: DeleteEventInput!) {\n"
        + "  deleteEvent(input: $deleteEventInput)\n"
        + "}";
  }

  /**
   * Data is both the parsed type and the returned type, so no conversion is needed.
   */
  public Data wrapData(Data data) {
    return data;
  }

  public DeleteEventMutation.Variables variables() {
    return this.variables;
  }

  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public OperationName name() {
    return operationName;
  }

  public static DeleteEventMutation.Builder builder() {
    return new DeleteEventMutation.Builder();
  }

  public static final class Builder {
    private EventReference input;

    Builder() {
    }

    public DeleteEventMutation.Builder setInput(EventReference input) {
      this.input = input;
      return this;
    }

    public DeleteEventMutation build() {
      // Same check as the constructor, so a builder whose setInput was never called fails here.
      Utils.checkNotNull(input, "deleteEventInput == null");
      return new DeleteEventMutation(input);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single descriptor for the result has response name and field name deleteEvent, binds
     * argument input to the variable deleteEventInput, is nullable (true) and has the custom
     * scalar type CustomType.ID. The mapper and the marshaller both address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("deleteEvent", "deleteEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deleteEventInput")
        .build())
      .build(), true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The returned ID, or null when the server sends null, which the nullable descriptor allows.
     */
    final String deleteEventResult;

    /**
     * Lazily built caches. They are volatile so a value written by one thread is seen by others,
     * and a race only recomputes the same result from final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(String deleteEventResult) {
      this.deleteEventResult = deleteEventResult;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], deleteEventResult);
        }
      };
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.deleteEventResult == null) ? (that.deleteEventResult == null) : this.deleteEventResult.equals(that.deleteEventResult);
      }
      return false;
    }

    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the field's hash, so a null result gives
        // 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (deleteEventResult == null) ? 0 : deleteEventResult.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteEvent=" + deleteEventResult
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      public Data map(ResponseReader reader) {
        final String deleteEventResult = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        return new Data(deleteEventResult);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * transient keeps the map out of serialization, and LinkedHashMap keeps insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final EventReference input;

    Variables(EventReference input) {
      this.input = input;
      this.valueMap.put("deleteEventInput", input);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested object through its own marshaller.
          writer.writeObject("deleteEventInput", input.marshaller());
        }
      };
    }
  }
}
