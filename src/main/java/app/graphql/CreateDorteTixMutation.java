/*
 * Defines a GraphQL mutation that sends one BreastfeedEvent as the dortetix input to
 * createDorteTixEvent and maps the event the server returns. The mutation object holds the fixed
 * document, the operation id and name, and a variables holder that marshals the event.
 * responseFieldMapper() supplies a DataMapper, which reads the single object field through
 * DataFieldReader2 into EventMapper. Both directions rely on the positions in
 * CreateDorteTixEvent.fields: EventMapper reads by them and DorteTixEventWriter writes by them.
 * Data and event objects do not change after construction, and each caches its hash code and
 * string form on first use.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.BreastfeedEvent;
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
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.io.IOException;

/**
 * CreateDorteTixData serves as both the raw and the wrapped data type, so wrapData can hand its
 * argument straight back.
 */
public final class CreateDorteTixMutation implements Mutation<CreateDorteTixMutation.CreateDorteTixData, CreateDorteTixMutation.CreateDorteTixData, Operation.Variables> {
  /**
   * operationId() returns this value as-is, and nothing here derives it from QUERY_DOCUMENT, so
   * editing the document does not change it.
   */
  private static final String OPERATION_ID = "c21da5d6dd598e05ee3da294d3652ad9f333b4e8d9f1dbef1f2e06f9b6e7c578";

  /**
   * The selected fields appear in the same order as CreateDorteTixEvent.fields. Both
   * EventMapper and DorteTixEventWriter index that array by position, so add or reorder fields
   * in all three places together.
   */
  private static final String QUERY_DOCUMENT =
      "mutation createDorteTix($dortetix: DorteTixInput) {\n"
          + "  createDorteTixEvent(input: $dortetix) {\n"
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
   * A single shared instance whose name() always returns createDorteTix, the same name the
   * document declares.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createDorteTix";
    }
  };

  /**
   * Built once in the constructor, so every variables() call returns the same holder.
   */
  private final CreateDorteTixVariables variables;

  /**
   * A null event is accepted, and the variables then write a null dortetix input.
   */
  public CreateDorteTixMutation(BreastfeedEvent dorteTix) {
    this.variables = new CreateDorteTixVariables(dorteTix);
  }

  // Operation id
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  // Query document
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The cast has no effect because the parameter is already CreateDorteTixData.
   */
  @Override
  public CreateDorteTixData wrapData(CreateDorteTixData data) {
    return (CreateDorteTixData) data;
  }

  // Response mapper
  @Override
  public ResponseFieldMapper<CreateDorteTixData> responseFieldMapper() {
    // Each call creates a new DataMapper, and with it a new EventMapper, so separate responses
    // share no mapper objects.
    return new CreateDorteTixData.DataMapper();
  }

  // Variables
  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Offers a chained setter as an alternative to the constructor; build() then passes whatever
   * event was set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single operation variable. The key "dortetix" must match both $dortetix in
   * the query document and the variableName in CreateDorteTixData.fields, or the argument is
   * not bound.
   */
  public static final class CreateDorteTixVariables extends Operation.Variables {
    /**
     * The input marshaller reads this field, and the constructor also stores the same reference in
     * valueMap under dortetix.
     */
    private final BreastfeedEvent dorteTix;

    /**
     * Insertion-ordered and filled once in the constructor with the single dortetix entry, which
     * is present even when the event is null.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    CreateDorteTixVariables(BreastfeedEvent dorteTix) {
      this.dorteTix = dorteTix;
      this.valueMap.put("dortetix", dorteTix);
    }

    // Value map
    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: puts through it throw UnsupportedOperationException, and the map
      // behind it is not changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    // Input marshaller
    @Override
    public InputFieldMarshaller marshaller() {
      // Each call builds a new marshaller, but all of them read the same final dorteTix field, so
      // repeated calls write the same input.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null event hands writeObject a null marshaller instead of calling marshaller() on
          // it.
          writer.writeObject("dortetix", dorteTix != null ? dorteTix.marshaller() : null);
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class CreateDorteTixData implements Operation.Data {
    /**
     * One object field whose input argument refers to the operation variable named dortetix
     * rather than a literal value.
     */
    static final ResponseField[] fields = {
      ResponseField.forObject("createDorteTixEvent", "createDorteTixEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dortetix")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, since fields declares it nullable; the marshaller, equals, hashCode and
     * toString each check for null.
     */
    final CreateDorteTixEvent createDorteTixEvent;

    /**
     * Set on the first toString() call and reused afterwards; the field it prints is final, so the
     * cached text stays current.
     */
    private volatile String toStringCache;

    /**
     * Works together with hashCodeCached; both are volatile, and two threads that race on the
     * first call compute the same number, so either result is correct.
     */
    private volatile int hashCode;

    private volatile boolean hashCodeCached;

    public CreateDorteTixData(CreateDorteTixEvent createDorteTixEvent) {
      this.createDorteTixEvent = createDorteTixEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A non-null event is written by DorteTixEventWriter slot by slot; a null event is
          // written as a null object and no writer is built.
          writer.writeObject(CreateDorteTixData.fields[0], createDorteTixEvent != null ? new DorteTixEventWriter(createDorteTixEvent) : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateDorteTixData) {
        CreateDorteTixData that = (CreateDorteTixData) o;
        // Equal when both events are null, or when CreateDorteTixEvent.equals holds between them.
        return ((this.createDorteTixEvent == null) ? (that.createDorteTixEvent == null) : this.createDorteTixEvent.equals(that.createDorteTixEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed only once; for a null event the result is 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= (createDorteTixEvent == null) ? 0 : createDorteTixEvent.hashCode();
        hashCode = h;
        hashCodeCached = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      // Built on the first call only; later calls return the same String instance.
      if (toStringCache == null) {
        toStringCache = new StringBuilder("Data{")
          .append("createDorteTixEvent=").append(createDorteTixEvent)
          .append("}")
          .toString();
      }
      return toStringCache;
    }

    /**
     * Declared with the raw ResponseFieldMapper type, so map returns Object even though
     * responseFieldMapper() declares CreateDorteTixData.
     */
    public static final class DataMapper implements ResponseFieldMapper {
      /**
       * Kept in a field so DataFieldReader2 can reach it through this mapper instead of creating a
       * new one per read.
       */
      final CreateDorteTixEvent.EventMapper eventMapper = new CreateDorteTixEvent.EventMapper();

      @Override
      public Object map(ResponseReader reader) {
        // The cast requires the library's RealResponseReader. DataFieldReader2 receives this
        // mapper and calls eventMapper.map on the nested object.
        final CreateDorteTixEvent createDorteTixEvent = (CreateDorteTixEvent) ((RealResponseReader) reader).readObject(CreateDorteTixData.fields[0], new DataFieldReader2(this));
        return new CreateDorteTixData(createDorteTixEvent);
      }
    }
  }

  /**
   * One created event as returned by the server. The field order here is the order EventMapper
   * reads and DorteTixEventWriter writes.
   */
  public static class CreateDorteTixEvent {
    /**
     * The nullable flags make __typename, id, activityType, eventTime and both quantities
     * required, while reminderId, duration, notes and isPreviousSession may be absent. id and
     * eventTime are custom scalars that are handled as Strings.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("leftQuantity", "leftQuantity", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rightQuantity", "rightQuantity", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The first four fields are never null because the constructor checks them. The quantities are
     * primitives, and the last four fields may be null.
     */
    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String toStringCache;

    private volatile int hashCode;

    private volatile boolean hashCodeCached;

    public CreateDorteTixEvent(String typename, String id,
        ActivityType activityType, String eventTime,
        String reminderId, double leftQuantity, double rightQuantity,
        Double duration, String notes,
        Boolean isPreviousSession) {
      // Throws as soon as typename, id, activityType or eventTime is null, with a message naming
      // that field; the other arguments are stored unchecked.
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
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateDorteTixEvent) {
        CreateDorteTixEvent that = (CreateDorteTixEvent) o;
        // Compares all ten fields, and the doubles go through doubleToLongBits. As a result NaN
        // equals NaN and 0.0 differs from -0.0, which matches the Double-based hashCode.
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
      // Folds in each field in a fixed order: multiply by 1000003, then XOR the field's hash,
      // counting null as 0. Changing that order changes the result.
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        // Double.valueOf(...).hashCode() hashes the same bits that equals compares.
        h ^= Double.valueOf(leftQuantity).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(rightQuantity).hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        hashCode = h;
        hashCodeCached = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      // Cached on the first call. The text lists all ten fields and prints null for any optional
      // field that is absent.
      if (toStringCache == null) {
        toStringCache = new StringBuilder("CreateDorteTixEvent{")
          .append("__typename=").append(typename).append(", ")
          .append("id=").append(id).append(", ")
          .append("activityType=").append(activityType).append(", ")
          .append("eventTime=").append(eventTime).append(", ")
          .append("reminderId=").append(reminderId).append(", ")
          .append("leftQuantity=").append(leftQuantity).append(", ")
          .append("rightQuantity=").append(rightQuantity).append(", ")
          .append("duration=").append(duration).append(", ")
          .append("notes=").append(notes).append(", ")
          .append("isPreviousSession=").append(isPreviousSession)
          .append("}")
          .toString();
      }
      return toStringCache;
    }

    public static final class EventMapper implements ResponseFieldMapper<CreateDorteTixEvent> {
      @Override
      public CreateDorteTixEvent map(ResponseReader reader) {
        // Requires the library's RealResponseReader implementation, or the cast throws
        // ClassCastException.
        final RealResponseReader realReader = (RealResponseReader) reader;
        final String typename = realReader.readString(fields[0]);
        final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        // activityType is read as a raw string and only becomes the enum when the event is
        // constructed below.
        final String activityType = realReader.readString(fields[2]);
        final String eventTime = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        final String reminderId = realReader.readString(fields[4]);
        // Both quantities are unboxed into primitives, so the response must carry them; a null
        // value throws NullPointerException on unboxing.
        final double leftQuantity = realReader.readDouble(fields[5]);
        final double rightQuantity = realReader.readDouble(fields[6]);
        // duration stays boxed, so a missing value remains null.
        final Double duration = realReader.readDouble(fields[7]);
        final String notes = realReader.readString(fields[8]);
        final Boolean isPreviousSession = realReader.readBoolean(fields[9]);
        // ActivityType.valueOf needs an exact constant name, and a string that matches no constant
        // throws IllegalArgumentException. A null string yields null, which the constructor then
        // rejects with activityType == null.
        return new CreateDorteTixEvent(typename, id, activityType != null ? ActivityType.valueOf(activityType) : null, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  public static final class Builder {
    private BreastfeedEvent dorteTix;

    Builder() {
    }

    /**
     * Returns this so calls can be chained; a later call replaces the event set earlier.
     */
    public Builder setDorteTix(BreastfeedEvent dorteTix) {
      this.dorteTix = dorteTix;
      return this;
    }

    /**
     * Without a setDorteTix call, the mutation is built with a null event.
     */
    public CreateDorteTixMutation build() {
      return new CreateDorteTixMutation(dorteTix);
    }
  }
}
