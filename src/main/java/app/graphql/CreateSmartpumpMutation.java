/*
 * Describes the createSmartpump GraphQL mutation for Apollo: its operation id, document text,
 * name, one BreastfeedLog variable and how the response becomes typed objects. A caller builds the
 * mutation, usually through Builder, and Apollo sends Variables through its marshaller. The answer
 * is read by Data.DataMapper, which reads the single root field and hands the nested object to
 * CreateSmartpumpEvent.CreateSmartpumpEventMapper. Data and CreateSmartpumpEvent each keep a
 * static $responseFields array. Mapping, re-marshalling (Data.marshaller and
 * CreateSmartpumpEventMarshaller) and the document's selection set all rely on the same field
 * order.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.BreastfeedLog;
import app.model.CustomType;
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.io.IOException;

public final class CreateSmartpumpMutation implements Mutation<CreateSmartpumpMutation.Data, CreateSmartpumpMutation.Data, Operation.Variables> {
  private static final String OPERATION_ID = "5d4b237bfc064b73b94a057cc22dabff5b0c3eca6f51274c0e25db2f584f4a71";

  /**
   * The ten selected fields appear in the same order as CreateSmartpumpEvent.$responseFields. The
   * name $smartpump must match the key that Variables puts in valueMap and the variableName bound
   * in Data's argument map.
   */
  private static final String QUERY_DOCUMENT = "mutation createSmartpump($smartpump: SmartpumpInput) {\n"
      + "  createSmartpumpEvent(input: $smartpump) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    eventTime\n"
      + "    reminderId\n"
      + "    leftQuantity\n"
      + "    rightQuantity\n"
      + "    duration\n"
      + "    notes\n"
      + "    isPreviousSession\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance is created. Its name equals the mutation name written in QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createSmartpump";
    }
  };

  private final CreateSmartpumpMutation.Variables variables;

  /**
   * smartpump may be null. Variables then marshals the variable as an explicit null.
   */
  public CreateSmartpumpMutation(BreastfeedLog smartpump) {
    variables = new CreateSmartpumpMutation.Variables(smartpump);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateSmartpumpMutation.Data> responseFieldMapper() {
    return new CreateSmartpumpMutation.Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // The wrapped type and the data type are the same, so the same instance is returned unchanged.
    return (CreateSmartpumpMutation.Data) data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static CreateSmartpumpMutation.Builder builder() {
    return new CreateSmartpumpMutation.Builder();
  }

  /**
   * smartpump stays null unless smartpump(...) is called. Each build() creates a new mutation that
   * holds the same BreastfeedLog reference, so later edits to that object show up in every
   * mutation built from it.
   */
  public static final class Builder {
    private BreastfeedLog smartpump;

    Builder() {
    }

    public CreateSmartpumpMutation.Builder smartpump(BreastfeedLog smartpump) {
      this.smartpump = smartpump;
      return this;
    }

    public CreateSmartpumpMutation build() {
      return new CreateSmartpumpMutation(smartpump);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The map is insertion-ordered and only ever holds the single "smartpump" entry. It is
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final BreastfeedLog smartpump;

    Variables(BreastfeedLog smartpump) {
      this.smartpump = smartpump;

      this.valueMap.put("smartpump", smartpump);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. Put operations on it throw, but it still reflects the
      // internal map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A non-null log delegates to BreastfeedLog's own marshaller to write its fields. A null
          // log writes a null object under the same key.
          writer.writeObject("smartpump", smartpump != null ? smartpump.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields;

    static {
      // Runs once when the class loads, so $responseFields[0] is filled before any marshal or map
      // call indexes it.
      ResponseField[] fields = new ResponseField[1];
      // The "input" argument refers to the operation variable "smartpump"
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
      arguments.put("input", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "smartpump"));
      // The true flag marks the field as optional, so a response without the event gives Data a
      // null createSmartpumpEvent.
      fields[0] = ResponseField.forObject("createSmartpumpEvent", "createSmartpumpEvent", arguments.build(), true, Collections.emptyList());
      $responseFields = fields;
    }

    final CreateSmartpumpEvent createSmartpumpEvent;

    /**
     * The toString and hashCode caches stay valid because createSmartpumpEvent is final. If two
     * threads make the first call at once, both compute the same value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(CreateSmartpumpEvent createSmartpumpEvent) {
      this.createSmartpumpEvent = createSmartpumpEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null event is written as null. Otherwise CreateSmartpumpEventMarshaller writes its
          // fields by the nested $responseFields indices.
          writer.writeObject($responseFields[0], createSmartpumpEvent != null ? new CreateSmartpumpEventMarshaller(createSmartpumpEvent) : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createSmartpumpEvent=" + createSmartpumpEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createSmartpumpEvent == null) ? (that.createSmartpumpEvent == null) : this.createSmartpumpEvent.equals(that.createSmartpumpEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // For a null event the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (createSmartpumpEvent == null) ? 0 : createSmartpumpEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<CreateSmartpumpMutation.Data> {
      final CreateSmartpumpEvent.CreateSmartpumpEventMapper createSmartpumpEventFieldMapper = new CreateSmartpumpEvent.CreateSmartpumpEventMapper();

      @Override
      public CreateSmartpumpMutation.Data map(ResponseReader reader) {
        // The reader is cast to RealResponseReader, so any other ResponseReader implementation
        // fails with ClassCastException. FieldReader2 receives this mapper.
        final CreateSmartpumpEvent createSmartpumpEvent = (CreateSmartpumpEvent) ((RealResponseReader) reader).readObject($responseFields[0], new FieldReader2(this));
        return new CreateSmartpumpMutation.Data(createSmartpumpEvent);
      }
    }
  }

  public static class CreateSmartpumpEvent {
    /**
     * The index of each entry is the contract for the mapper and CreateSmartpumpEventMarshaller.
     * The fourth argument, true, marks a field optional: reminderId, duration, notes and
     * isPreviousSession (indices 4, 7, 8, 9). The other six are required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      ResponseField.forDouble("leftQuantity", "leftQuantity", null, false, Collections.emptyList()),
      ResponseField.forDouble("rightQuantity", "rightQuantity", null, false, Collections.emptyList()),
      ResponseField.forDouble("duration", "duration", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Both quantities are required in the response fields, so they are held as primitives.
     * duration and isPreviousSession are optional and stay boxed, so a missing value is kept as
     * null.
     */
    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateSmartpumpEvent(String typename, String id, ActivityType activityType, String eventTime, String reminderId, double leftQuantity, double rightQuantity, Double duration, String notes, Boolean isPreviousSession) {
      // Only the four required non-numeric fields are checked. A null for any of them stops
      // construction with the given message, while the optional ones accept null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateSmartpumpEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "leftQuantity=" + leftQuantity + ", "
          + "rightQuantity=" + rightQuantity + ", "
          + "duration=" + duration + ", "
          + "notes=" + notes + ", "
          + "isPreviousSession=" + isPreviousSession
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateSmartpumpEvent) {
        CreateSmartpumpEvent that = (CreateSmartpumpEvent) o;
        // Quantities are compared by their bit patterns, matching Double.hashCode. So two NaN
        // values are equal, but 0.0 and -0.0 are not, and an event with leftQuantity -0.0 differs
        // from one with 0.0.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(that.leftQuantity)
         && Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(that.rightQuantity)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies the running value by 1000003, then XORs in the next field's hash.
        // Null optional fields add 0, so fields equal under equals always give equal hashes.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= activityType.hashCode();
        h *= 1000003;
        h ^= eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(leftQuantity).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(rightQuantity).hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class CreateSmartpumpEventMapper implements ResponseFieldMapper<CreateSmartpumpEvent> {
      @Override
      public CreateSmartpumpEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String typename = responseReader.readString($responseFields[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String activityType = responseReader.readString($responseFields[2]);
        // A null string is passed through, and the constructor then rejects it as a required
        // field. A name that is not an ActivityType constant throws IllegalArgumentException from
        // valueOf.
        final ActivityType activityTypeValue = activityType != null ? ActivityType.valueOf(activityType) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String reminderId = responseReader.readString($responseFields[4]);
        // Both quantities are unboxed into primitives because the fields are required. duration,
        // on the next line, keeps the boxed Double so null survives.
        final double leftQuantity = responseReader.readDouble($responseFields[5]);
        final double rightQuantity = responseReader.readDouble($responseFields[6]);
        final Double duration = responseReader.readDouble($responseFields[7]);
        final String notes = responseReader.readString($responseFields[8]);
        final Boolean isPreviousSession = responseReader.readBoolean($responseFields[9]);
        return new CreateSmartpumpEvent(typename, id, activityTypeValue, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }
}
