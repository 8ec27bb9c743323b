/*
 * Defines the updatePumpOnboarding GraphQL mutation. It sends the pumpSlNo string as the nullable
 * $updatePumpOnboardingInput variable, which is bound to the activePumpSlNo argument, and parses
 * the returned object's __typename and id into an OnboardingResult. Neither the constructor nor
 * the Builder checks for null, which the variable's nullable String type allows. Data.Mapper reads
 * the nested object through DataParserAdapter, which calls back into the mapper's
 * onboardingResultFieldMapper, and casts the untyped result to OnboardingResult. Data.marshaller
 * writes the result back through ReminderMarshaller2.
 */
package app.graphql;

import app.model.CustomType;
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

public final class PumpOnboardingMutation implements Mutation<PumpOnboardingMutation.Data, PumpOnboardingMutation.Data, PumpOnboardingMutation.Variables> {
  public static final String OPERATION_ID = "066565a4f895029933f52195d5a83858d3e8a6ef70acaf9ba48ab7acf9ecd0f6";

  private static final OperationName operationName = new OperationName() {
    public String name() {
      return "updatePumpOnboarding";
    }
  };

  private final PumpOnboardingMutation.Variables variables;

  public PumpOnboardingMutation(String pumpSlNo) {
    // There is no null check here, so a null pumpSlNo is stored in Variables as is.
    this.variables = new PumpOnboardingMutation.Variables(pumpSlNo);
  }

  public String operationId() {
    return OPERATION_ID;
  }

  public String queryDocument() {
    // The variable name differs from the argument name: $updatePumpOnboardingInput feeds
    // activePumpSlNo, and both names must match Data.$responseFields and Variables.
    return "mutation updatePumpOnboarding($updatePumpOnboardingInput: String) {\n"
        + "  updatePumpOnboarding(activePumpSlNo: $updatePumpOnboardingInput) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}";
  }

  public Data wrapData(Data data) {
    return data;
  }

  public PumpOnboardingMutation.Variables variables() {
    return this.variables;
  }

  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public OperationName name() {
    return operationName;
  }

  public static PumpOnboardingMutation.Builder builder() {
    return new PumpOnboardingMutation.Builder();
  }

  public static final class Builder {
    private String pumpSlNo;

    Builder() {
    }

    public PumpOnboardingMutation.Builder setPumpSlNo(String pumpSlNo) {
      this.pumpSlNo = pumpSlNo;
      return this;
    }

    public PumpOnboardingMutation build() {
      // Builds even when setPumpSlNo was never called, which leaves the variable null.
      return new PumpOnboardingMutation(pumpSlNo);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes updatePumpOnboarding as a nullable object field whose activePumpSlNo argument is
     * bound to the variable updatePumpOnboardingInput.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updatePumpOnboarding", "updatePumpOnboarding", new UnmodifiableMapBuilder<String, Object>(1)
        .put("activePumpSlNo", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "updatePumpOnboardingInput")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The parsed result object, or null when the server returns null for the field.
     */
    final OnboardingResult data;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(OnboardingResult data) {
      this.data = data;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Writes null instead of a marshaller when there is no result.
          writer.writeObject($responseFields[0], data != null ? new ReminderMarshaller2(data) : null);
        }
      };
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.data == null) ? (that.data == null) : this.data.equals(that.data);
      }
      return false;
    }

    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updatePumpOnboarding=" + data
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Package-visible so that DataParserAdapter, given this Data.Mapper, can pass the nested
       * read to it; it is created once and reused.
       */
      final OnboardingResult.Mapper onboardingResultFieldMapper = new OnboardingResult.Mapper();

      public Data map(ResponseReader reader) {
        // DataParserAdapter implements the raw ObjectReader, so readObject returns Object and the
        // cast restores the type. The adapter returns the OnboardingResult built by the mapper
        // above, so the cast holds.
        final OnboardingResult data = (OnboardingResult) reader.readObject($responseFields[0], new DataParserAdapter(this));
        return new Data(data);
      }
    }
  }

  public static class OnboardingResult {
    /**
     * Both fields are non-null (false), which is why the constructor rejects null for each; the
     * mapper reads them by index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OnboardingResult(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnboardingResult) {
        OnboardingResult that = (OnboardingResult) o;
        // No null handling is needed, because the constructor guarantees both fields are set.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    public int hashCode() {
      // Computes h = ((1000003 ^ typename hash) * 1000003) ^ id hash in wrapping int arithmetic,
      // once, and then caches it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String toString() {
      if ($toString == null) {
        $toString = "UpdatePumpOnboarding{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<OnboardingResult> {
      public OnboardingResult map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is the custom scalar ID, read back as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new OnboardingResult(__typename, id);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String pumpSlNo;

    Variables(String pumpSlNo) {
      this.pumpSlNo = pumpSlNo;
      // A null pumpSlNo is still stored under the key, so valueMap holds exactly this one entry.
      this.valueMap.put("updatePumpOnboardingInput", pumpSlNo);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Passes pumpSlNo to writeString unchanged, including when it is null.
          writer.writeString("updatePumpOnboardingInput", pumpSlNo);
        }
      };
    }
  }
}
