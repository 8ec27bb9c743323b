/*
 * Describes the createBreastFeedEvent GraphQL mutation for the Apollo client: it holds the query
 * text and its operation id, carries the input and babyId variables, and turns the response into a
 * Data object. Callers build it with the constructor or Builder. Apollo then uses variables() to
 * serialize the request and responseFieldMapper() to parse the reply. Parsing runs from
 * Data.DataMapper through DataFieldAdapter into CreateBreastFeedEventMapper, and marshalling goes
 * back out through CreateBreastFeedEventMarshaller. Data and CreateBreastFeedEvent cache toString
 * and hashCode after first use.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.BreastfeedingEvent;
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

public final class CreateBreastFeedEventMutation implements Mutation<CreateBreastFeedEventMutation.Data, CreateBreastFeedEventMutation.Data, Operation.Variables> {
  public static final String OPERATION_ID = "c49f1b7800ab98c1ecf283020d6a7f0efdebcfbc57421fdc5a7ba7197735ae1d";

  /**
   * Selects the same eight fields, in the same order, as CreateBreastFeedEvent.FIELDS. Adding a
   * field here also needs a FIELDS entry, a constructor argument, a mapper read and a marshaller
   * write.
   */
  public static final String QUERY_DOCUMENT = "mutation createBreastFeedEvent($input: BreastFeedInput, $babyId: ID!) {\n"
      + "  createBreastFeedEvent(input: $input, babyId: $babyId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    eventTime\n"
      + "    reminderId\n"
      + "    leftDuration\n"
      + "    rightDuration\n"
      + "    notes\n"
      + "  }\n"
      + "}";

  /**
   * One shared stateless instance, returned by name(), whose value matches the operation name in
   * QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createBreastFeedEvent";
    }
  };

  private final CreateBreastFeedEventMutation.Variables variables;

  /**
   * Only babyId is checked because the query declares it ID!, while BreastFeedInput is nullable
   * and input may be null.
   */
  public CreateBreastFeedEventMutation(BreastfeedingEvent input,
      String babyId) {
    Utils.checkNotNull(babyId, "babyId == null");
    variables = new CreateBreastFeedEventMutation.Variables(input, babyId);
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
    // Data serves as both the data type and the wrapped type of this mutation, so this returns its
    // argument unchanged.
    return (CreateBreastFeedEventMutation.Data) data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateBreastFeedEventMutation.Data> responseFieldMapper() {
    // Creates a new mapper on each call, and each mapper owns its own nested
    // CreateBreastFeedEventMapper.
    return new CreateBreastFeedEventMutation.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keeps the two variables both as fields, used by marshaller(), and in an insertion-ordered map,
   * used by valueMap(). The map holds input first, then babyId.
   */
  public static final class Variables extends Operation.Variables {
    private final BreastfeedingEvent input;

    private final String babyId;

    /**
     * transient leaves the map out of Java serialization of this object; it is filled only in the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(BreastfeedingEvent input, String babyId) {
      this.input = input;
      this.babyId = babyId;
      this.valueMap.put("input", input);
      this.valueMap.put("babyId", babyId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variables cannot be changed through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null input is passed with a null marshaller instead of being skipped, so the key is
          // still written. A non-null input supplies its own marshaller.
          writer.writeObject("input", input != null ? input.marshaller() : null);
          writer.writeString("babyId", babyId);
        }
      };
    }
  }

  /**
   * Root of the mutation response: a single optional createBreastFeedEvent object.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS;

    static {
      // Builds the arguments of the createBreastFeedEvent field, input: $input and babyId:
      // $babyId. Each one maps kind to Variable and variableName to the variable. babyId's map is
      // built inline with those same two keys.
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(2);
      arguments.put("input", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "input"));
      UnmodifiableMapBuilder babyIdArgument = new UnmodifiableMapBuilder<>(2);
      babyIdArgument.put("kind", "Variable");
      babyIdArgument.put("variableName", "babyId");
      arguments.put("babyId", babyIdArgument.build());
      // The true argument marks the field optional, so a null createBreastFeedEvent in the
      // response is accepted.
      FIELDS = new ResponseField[] {
        ResponseField.forObject("createBreastFeedEvent", "createBreastFeedEvent", arguments.build(), true, Collections.emptyList())
      };
    }

    final CreateBreastFeedEvent createBreastFeedEvent;

    private volatile String cachedToString;

    /**
     * cachedHashCode is valid only once hashCodeComputed is true. Two threads may both compute it,
     * but they get the same value because every field is final.
     */
    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Data(CreateBreastFeedEvent createBreastFeedEvent) {
      this.createBreastFeedEvent = createBreastFeedEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null without creating a CreateBreastFeedEventMarshaller.
          writer.writeObject(FIELDS[0], createBreastFeedEvent != null ? new CreateBreastFeedEventMarshaller(createBreastFeedEvent) : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused, which is valid because createBreastFeedEvent is final.
      if (cachedToString == null) {cachedToString = "Data{"
          + "createBreastFeedEvent=" + createBreastFeedEvent
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBreastFeedEventMutation.Data) {
        CreateBreastFeedEventMutation.Data that = (CreateBreastFeedEventMutation.Data) o;
        // Null-safe comparison: two Data objects with null events are equal.
        return ((this.createBreastFeedEvent == null) ? (that.createBreastFeedEvent == null) : this.createBreastFeedEvent.equals(that.createBreastFeedEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003-then-xor scheme as CreateBreastFeedEvent. For a null
      // event the result is 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (createBreastFeedEvent == null) ? 0 : createBreastFeedEvent.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * DataFieldAdapter reaches this mapper through the package-private field, so there is one
       * nested mapper per DataMapper.
       */
      final CreateBreastFeedEvent.CreateBreastFeedEventMapper createBreastFeedEventMapper = new CreateBreastFeedEvent.CreateBreastFeedEventMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The cast means map works only with Apollo's RealResponseReader; any other reader throws
        // ClassCastException. readObject calls back into DataFieldAdapter.read to build the nested
        // object.
        final CreateBreastFeedEvent createBreastFeedEvent = (CreateBreastFeedEvent) ((RealResponseReader) reader).readObject(FIELDS[0], new DataFieldAdapter(this));
        return new Data(createBreastFeedEvent);
      }
    }
  }

  public static class CreateBreastFeedEvent {
    /**
     * The order must match QUERY_DOCUMENT and the indexes used by the mapper and
     * CreateBreastFeedEventMarshaller. The boolean argument marks optional fields, here the last
     * four.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.emptyList()),
      ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    /**
     * Kept as the string the reader returns for the AWSDATETIME custom type, with no parsing.
     */
    final String eventTime;

    final String reminderId;

    final Double leftDuration;

    final Double rightDuration;

    final String notes;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * The four non-optional FIELDS entries are checked here, so a response missing any of them
     * fails during mapping with NullPointerException carrying the given message.
     */
    public CreateBreastFeedEvent(String typename, String id,
        ActivityType activityType, String eventTime,
        String reminderId, Double leftDuration,
        Double rightDuration, String notes) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.leftDuration = leftDuration;
      this.rightDuration = rightDuration;
      this.notes = notes;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {cachedToString = "CreateBreastFeedEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "leftDuration=" + leftDuration + ", "
          + "rightDuration=" + rightDuration + ", "
          + "notes=" + notes
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBreastFeedEventMutation.CreateBreastFeedEvent) {
        CreateBreastFeedEventMutation.CreateBreastFeedEvent that = (CreateBreastFeedEventMutation.CreateBreastFeedEvent) o;
        // The required fields are compared directly because the constructor rejects null for them,
        // and the optional ones are compared null-safely. Double.equals treats two NaN values as
        // equal and 0.0 and -0.0 as different.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.leftDuration == null) ? (that.leftDuration == null) : this.leftDuration.equals(that.leftDuration))
         && ((this.rightDuration == null) ? (that.rightDuration == null) : this.rightDuration.equals(that.rightDuration))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field in declaration order multiplies by 1000003 and xors that
      // field's hash, using 0 for null. Int overflow wraps silently. The first step gives 1 *
      // 1000003 = 1000003, which is then xored with typename's hash.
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (leftDuration == null) ? 0 : leftDuration.hashCode();
        h *= 1000003;
        h ^= (rightDuration == null) ? 0 : rightDuration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CreateBreastFeedEventMapper implements ResponseFieldMapper<CreateBreastFeedEvent> {
      @Override
      public CreateBreastFeedEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityType1 = responseReader.readString(FIELDS[2]);
        // valueOf throws IllegalArgumentException for a name with no matching ActivityType
        // constant. A null string yields null, which the constructor then rejects.
        final ActivityType activityType = activityType1 != null ? ActivityType.valueOf(activityType1) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = responseReader.readString(FIELDS[4]);
        final Double leftDuration = responseReader.readDouble(FIELDS[5]);
        final Double rightDuration = responseReader.readDouble(FIELDS[6]);
        final String notes = responseReader.readString(FIELDS[7]);
        return new CreateBreastFeedEvent(__typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes);
      }
    }
  }

  /**
   * Collects input and babyId in any order. build checks babyId first, so a missing value fails
   * there with the same message as the constructor.
   */
  public static final class Builder {
    private BreastfeedingEvent input;

    private String babyId;

    Builder() {
    }

    public Builder input(BreastfeedingEvent input) {
      this.input = input;
      return this;
    }

    public Builder babyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public CreateBreastFeedEventMutation build() {
      Utils.checkNotNull(babyId, "babyId == null");
      return new CreateBreastFeedEventMutation(input, babyId);
    }
  }
}
