/*
 * Defines a GraphQL mutation that sends one water-intake event as the nullable waterIntake
 * variable and parses the created event from the response. A caller builds it with builder() or
 * the constructor, and the client reads queryDocument(), operationId() and variables() from it.
 * Variables serializes the event through the event's own marshaller. On the response side,
 * responseFieldMapper() gives a Data.Mapper, which reads the createWaterIntakeEvent object and
 * passes it to CreateWaterIntakeEvent.Mapper to build an immutable CreateWaterIntakeEvent. Data
 * and CreateWaterIntakeEvent both compute toString and hashCode once and cache the results, which
 * works because all their fields are final.
 */
package app.graphql;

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
import app.model.WaterIntakeEvent;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import app.model.ActivityType;
import app.model.CustomType;
import java.io.IOException;

public final class CreateWaterIntakeMutation implements Mutation<CreateWaterIntakeMutation.Data, CreateWaterIntakeMutation.Data, Operation.Variables> {
  /**
   * Opaque constant that operationId() returns unchanged.
   */
  private static final String OPERATION_ID = "7a791174d028948ed26aefa840828805eab1f109418d6a03905fcc19f038c692";

  /**
   * One shared instance is used for every mutation. Its name() returns "createWaterIntake", which
   * matches the operation name in QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createWaterIntake";
    }
  };

  /**
   * $waterIntake has no "!", so the variable may be null. Each field selected here has an entry in
   * CreateWaterIntakeEvent.FIELDS, so adding or removing a field here needs the same change in
   * FIELDS, in the Mapper and in the constructor.
   */
  private static final String QUERY_DOCUMENT = "mutation createWaterIntake($waterIntake: WaterIntakeInput) {\n"
      + "  createWaterIntakeEvent(input: $waterIntake) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    eventTime\n"
      + "    volume\n"
      + "    reminderId\n"
      + "    notes\n"
      + "    glassCount\n"
      + "    bottleCount\n"
      + "    sodaWaterCount\n"
      + "    bottle1ltCount\n"
      + "  }\n"
      + "}";

  /**
   * Set once in the constructor. It is the only per-instance state the mutation holds.
   */
  private final CreateWaterIntakeMutation.Variables variables;

  /**
   * There is no null check here because the schema variable is nullable. Variables.marshaller then
   * writes a null event without calling its marshaller.
   */
  public CreateWaterIntakeMutation(WaterIntakeEvent waterIntake) {
    variables = new CreateWaterIntakeMutation.Variables(waterIntake);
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
  public Data wrapData(Data data) {
    // This is an identity cast. The wrapped type and the data type are both Data, so the parsed
    // result passes through unchanged.
    return (CreateWaterIntakeMutation.Data) data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateWaterIntakeMutation.Data> responseFieldMapper() {
    // A new mapper is created on each call. It owns a nested CreateWaterIntakeEvent.Mapper that it
    // uses for the inner object.
    return new CreateWaterIntakeMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    // The builder starts with waterIntake null, and build() passes on whatever was set, null
    // included.
    return new Builder();
  }

  /**
   * Holds the single variable in two forms: the raw field, used for marshalling, and valueMap, for
   * callers that look up variables by name.
   */
  public static final class Variables extends Operation.Variables {
    private final WaterIntakeEvent waterIntake;

    /**
     * A LinkedHashMap keeps insertion order for valueMap(). Because the field is transient, Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(WaterIntakeEvent waterIntake) {
      this.waterIntake = waterIntake;
      valueMap.put("waterIntake", waterIntake);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null event is passed to writeObject with a null marshaller instead of calling
          // marshaller() on it, which avoids a NullPointerException.
          writer.writeObject("waterIntake", waterIntake != null ? waterIntake.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response. Its single field stays null when the server sends null, which
   * FIELDS allows by marking the field optional.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, read as FIELDS[0]. The argument map binds the field's "input" argument to the
     * waterIntake variable, and true marks the field optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("createWaterIntakeEvent", "createWaterIntakeEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "waterIntake"))
      .build(), true, Collections.emptyList())
    };

    /**
     * Holds the nested created event and may be null. equals, hashCode and the marshaller all
     * handle the null case.
     */
    final CreateWaterIntakeEvent createWaterIntakeEvent;

    /**
     * Filled on the first toString call. Because it is volatile, other threads see the built
     * string. Two threads may both build it, but the strings are equal because every field is
     * final.
     */
    private volatile String stringCache;

    private volatile int hashCodeCache;

    /**
     * This flag is needed because 0 is a valid hash, so hashCodeCache alone cannot show whether
     * the hash has been computed yet.
     */
    private volatile boolean hashCodeComputed;

    public Data(CreateWaterIntakeEvent createWaterIntakeEvent) {
      this.createWaterIntakeEvent = createWaterIntakeEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null event is written as null. A non-null event is wrapped in FieldsMarshaller.
          writer.writeObject(FIELDS[0], createWaterIntakeEvent != null ? new FieldsMarshaller(createWaterIntakeEvent) : null);
        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        // Built only once, because the fields it reads cannot change.
        stringCache = "Data{"
          + "createWaterIntakeEvent=" + createWaterIntakeEvent
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateWaterIntakeMutation.Data) {
        CreateWaterIntakeMutation.Data that = (CreateWaterIntakeMutation.Data) o;
        // Two Data objects are equal when both events are null or the events are equal by
        // CreateWaterIntakeEvent.equals.
        return ((this.createWaterIntakeEvent == null) ? (that.createWaterIntakeEvent == null) : this.createWaterIntakeEvent.equals(that.createWaterIntakeEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Example: with a null event, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createWaterIntakeEvent == null) ? 0 : createWaterIntakeEvent.hashCode();
        // The hash is stored before the volatile flag is set. In the other order, another thread
        // could see the flag as true and return the default 0.
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper {
      /**
       * Created once per Data.Mapper and reused for every nested read made through that mapper.
       */
      final CreateWaterIntakeMutation.CreateWaterIntakeEvent.Mapper createWaterIntakeEventFieldMapper = new CreateWaterIntakeMutation.CreateWaterIntakeEvent.Mapper();

      @Override
      public Object map(ResponseReader reader) {
        // The reader must be a RealResponseReader, or the cast throws ClassCastException.
        // ObjectReader is given this mapper for the nested read, and the result is null when the
        // field is null.
        final CreateWaterIntakeMutation.CreateWaterIntakeEvent createWaterIntakeEvent = (CreateWaterIntakeMutation.CreateWaterIntakeEvent) ((RealResponseReader) reader).readObject(FIELDS[0], new ObjectReader(this));
        return new CreateWaterIntakeMutation.Data(createWaterIntakeEvent);
      }
    }
  }

  /**
   * Immutable copy of the created event. Four values (typename, id, activityType and eventTime)
   * are required and checked in the constructor. The other seven may be null.
   */
  public static class CreateWaterIntakeEvent {
    /**
     * Mapper reads these entries by position, 0 through 10, so their order must not change. The
     * boolean marks a field optional (true) or required (false). id and eventTime are custom
     * types, which is why they are read through readCustomType.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forDouble("volume", "volume", null, true, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
      ResponseField.forInt("glassCount", "glassCount", null, true, Collections.emptyList()),
      ResponseField.forInt("bottleCount", "bottleCount", null, true, Collections.emptyList()),
      ResponseField.forInt("sodaWaterCount", "sodaWaterCount", null, true, Collections.emptyList()),
      ResponseField.forInt("bottle1ltCount", "bottle1ltCount", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    /**
     * Comes from the AWSDATETIME custom-type field and is kept as the String the reader returns.
     */
    final String eventTime;

    final Double volume;

    final String reminderId;

    final String notes;

    final Integer glassCount;

    final Integer bottleCount;

    final Integer sodaWaterCount;

    final Integer bottle1ltCount;

    private volatile String stringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeComputed;

    public CreateWaterIntakeEvent(String typename, String id,
        ActivityType activityType, String eventTime, Double volume,
        String reminderId, String notes, Integer glassCount,
        Integer bottleCount, Integer sodaWaterCount,
        Integer bottle1ltCount) {
      // Null required values fail here with the given message. This matters because equals and
      // hashCode use these four fields without null checks.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      // The seven optional counts and texts are stored exactly as given, null included.
      this.volume = volume;
      this.reminderId = reminderId;
      this.notes = notes;
      this.glassCount = glassCount;
      this.bottleCount = bottleCount;
      this.sodaWaterCount = sodaWaterCount;
      this.bottle1ltCount = bottle1ltCount;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "CreateWaterIntakeEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "volume=" + volume + ", "
          + "reminderId=" + reminderId + ", "
          + "notes=" + notes + ", "
          + "glassCount=" + glassCount + ", "
          + "bottleCount=" + bottleCount + ", "
          + "sodaWaterCount=" + sodaWaterCount + ", "
          + "bottle1ltCount=" + bottle1ltCount
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateWaterIntakeMutation.CreateWaterIntakeEvent) {
        CreateWaterIntakeMutation.CreateWaterIntakeEvent that = (CreateWaterIntakeMutation.CreateWaterIntakeEvent) o;
        // The required fields are compared directly because the constructor guarantees they are
        // non-null. For the optional fields, two nulls count as equal.
        return this.typename.equals(that.typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime) && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume)) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)) && ((this.glassCount == null) ? (that.glassCount == null) : this.glassCount.equals(that.glassCount)) && ((this.bottleCount == null) ? (that.bottleCount == null) : this.bottleCount.equals(that.bottleCount)) && ((this.sodaWaterCount == null) ? (that.sodaWaterCount == null) : this.sodaWaterCount.equals(that.sodaWaterCount)) && ((this.bottle1ltCount == null) ? (that.bottle1ltCount == null) : this.bottle1ltCount.equals(that.bottle1ltCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same lazy volatile caching as Data.hashCode. Each step multiplies by 1000003 and
      // then XORs the next field's hash, using 0 for a null optional field, so the order of the
      // fields changes the result.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= activityType.hashCode();
        h *= 1000003;
        h ^= eventTime.hashCode();
        h *= 1000003;
        h ^= (volume == null) ? 0 : volume.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (glassCount == null) ? 0 : glassCount.hashCode();
        h *= 1000003;
        h ^= (bottleCount == null) ? 0 : bottleCount.hashCode();
        h *= 1000003;
        h ^= (sodaWaterCount == null) ? 0 : sodaWaterCount.hashCode();
        h *= 1000003;
        h ^= (bottle1ltCount == null) ? 0 : bottle1ltCount.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateWaterIntakeMutation.CreateWaterIntakeEvent> {
      @Override
      public CreateWaterIntakeMutation.CreateWaterIntakeEvent map(ResponseReader reader) {
        // Cast to the concrete reader; any other ResponseReader throws ClassCastException.
        final RealResponseReader readerImpl = (RealResponseReader) reader;
        final String __typename = readerImpl.readString(FIELDS[0]);
        final String id = (String) readerImpl.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // activityType is read as a plain String and converted to the enum only when the object is
        // constructed.
        final String activityType = readerImpl.readString(FIELDS[2]);
        final String eventTime = (String) readerImpl.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final Double volume = readerImpl.readDouble(FIELDS[4]);
        final String reminderId = readerImpl.readString(FIELDS[5]);
        final String notes = readerImpl.readString(FIELDS[6]);
        final Integer glassCount = readerImpl.readInt(FIELDS[7]);
        final Integer bottleCount = readerImpl.readInt(FIELDS[8]);
        final Integer sodaWaterCount = readerImpl.readInt(FIELDS[9]);
        final Integer bottle1ltCount = readerImpl.readInt(FIELDS[10]);
        // A missing activityType becomes null here, and the constructor then rejects it with
        // "activityType == null". A present value goes through ActivityType.valueOf.
        return new CreateWaterIntakeMutation.CreateWaterIntakeEvent(__typename, id, activityType != null ? ActivityType.valueOf(activityType) : null, eventTime, volume, reminderId, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
      }
    }
  }

  /**
   * Builds a {@link CreateWaterIntakeMutation}.
   */
  public static final class Builder {
    /**
     * Stays null until waterIntake(...) is called.
     */
    private WaterIntakeEvent waterIntake;

    Builder() {
    }

    /**
     * Returns this so calls can be chained. A later call replaces the earlier value.
     */
    public Builder waterIntake(WaterIntakeEvent waterIntake) {
      this.waterIntake = waterIntake;
      return this;
    }

    public CreateWaterIntakeMutation build() {
      return new CreateWaterIntakeMutation(waterIntake);
    }
  }
}
