/*
 * Builds one GraphQL query that fetches the list of events for a single baby id and turns the JSON
 * reply into Java objects whose fields are final. A caller makes the query with a non-null babyId,
 * either directly or through Builder. The client sends QUERY_DOCUMENT with the Variables map, then
 * parses the reply with the mapper from responseFieldMapper(). Parsing runs from DataMapper to
 * GetBabyEventMapper, and then to each As*EventMapper whose inline fragment matches; each of these
 * reads its own FIELDS array by position. Each event class rejects a null in four shared fields
 * and converts enum names with valueOf, and every value class caches toString and hashCode in
 * volatile fields.
 */
package app.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import app.model.ActivityType;
import app.model.BreastSide;
import app.model.CustomType;
import app.model.DiaperChangeType;
import app.model.DiaperColor;
import app.model.DiaperTexture;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.io.IOException;

/**
 * Data is used both as the raw response type and as the wrapped type, so wrapData has nothing to
 * convert. The only per-instance state is the Variables object, which is fixed in the constructor,
 * so one query object can be reused for repeated calls with the same babyId.
 */
public final class GetBabyEventsQuery implements Query<GetBabyEventsQuery.Data, GetBabyEventsQuery.Data, Operation.Variables> {
  /**
   * A fixed string that operationId() returns unchanged. Nothing in this class derives it from
   * QUERY_DOCUMENT, so the two stay paired only if both are edited together.
   */
  private static final String OPERATION_ID = "885efa86a0e41062513915bfa00ee7667c4cbf9bbb7a3153e16751487012e6fc";

  /**
   * Every field selected here must have a matching ResponseField entry, with the same response
   * name, in the FIELDS array of the class that reads it. The mappers look values up by those
   * names, so renaming a field in only one place makes the mapper read null. __typename is
   * selected on the list element because the conditional fragment reads choose a branch by
   * comparing against it. notes, volume and the quantity fields appear in several fragments; each
   * fragment is read independently by its own mapper.
   */
  private static final String QUERY_DOCUMENT = "query getBabyEvents($babyId: ID!) {\n"
      + "  getBabyEvents(babyId: $babyId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    eventTime\n"
      + "    reminderId\n"
      + "    ... on BreastFeedEvent {\n"
      + "      leftDuration\n"
      + "      rightDuration\n"
      + "      notes\n"
      + "      isPreviousSession\n"
      + "      startSide\n"
      + "    }\n"
      + "    ... on DorteTixEvent {\n"
      + "      leftQuantity\n"
      + "      rightQuantity\n"
      + "      duration\n"
      + "      notes\n"
      + "      isPreviousSession\n"
      + "    }\n"
      + "    ... on WaterIntakeEvent {\n"
      + "      volume\n"
      + "      notes\n"
      + "      glassCount\n"
      + "      bottleCount\n"
      + "      sodaWaterCount\n"
      + "      bottle1ltCount\n"
      + "    }\n"
      + "    ... on SmartpumpEvent {\n"
      + "      leftQuantity\n"
      + "      rightQuantity\n"
      + "      duration\n"
      + "      notes\n"
      + "      isPreviousSession\n"
      + "    }\n"
      + "    ... on DiaperChangeEvent {\n"
      + "      diaperChangeType\n"
      + "      diaperColor\n"
      + "      diaperTexture\n"
      + "      image\n"
      + "      notes\n"
      + "    }\n"
      + "    ... on GarsaRexEvent {\n"
      + "      volume\n"
      + "      notes\n"
      + "    }\n"
      + "    ... on GrowthEvent {\n"
      + "      height\n"
      + "      weight\n"
      + "      headCircumference\n"
      + "      notes\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The single anonymous instance is shared by all queries. Its name is the same text as the
   * operation name written after "query" in QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Must stay equal to the operation name in QUERY_DOCUMENT, or the name reported to the
      // client will not match the text that is sent.
      return "getBabyEvents";
    }
  };

  /**
   * Created once in the constructor and never replaced, so variables() hands out the same object
   * on every call.
   */
  private final GetBabyEventsQuery.Variables variables;

  /**
   * The null check runs before Variables is built, so a null id fails here with the message
   * "babyId == null" instead of reaching the request.
   */
  public GetBabyEventsQuery(String babyId) {
    Utils.checkNotNull(babyId, "babyId == null");
    variables = new GetBabyEventsQuery.Variables(babyId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The argument already has the target type, so the cast returns the same reference; no copy or
   * conversion takes place.
   */
  @Override
  public Data wrapData(Data data) {
    return (GetBabyEventsQuery.Data) data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns the stored instance, whose valueMap holds exactly one entry, babyId.
   */
  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A fresh DataMapper is made on each call. It owns a GetBabyEventMapper, which in turn owns the
   * seven fragment mappers. None of these keep values from one map call to the next, so every
   * parse starts from the reader alone.
   */
  @Override
  public ResponseFieldMapper<GetBabyEventsQuery.Data> responseFieldMapper() {
    return new GetBabyEventsQuery.Data.DataMapper();
  }

  /**
   * Returns an empty Builder; build() must still see a non-null babyId.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable holder with no synchronization. babyId may be set any number of times and the last
   * value wins; nothing is checked until build().
   */
  public static final class Builder {
    private String babyId;

    Builder() {
    }

    /**
     * Accepts null without complaint and returns the same builder for chaining. A null only
     * surfaces as an exception when build() is called.
     */
    public GetBabyEventsQuery.Builder babyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public GetBabyEventsQuery build() {
      // Checks before construction so the builder reports the missing id itself. The constructor
      // repeats the same check, so a direct constructor call is held to the same rule.
      Utils.checkNotNull(babyId, "babyId == null");
      return new GetBabyEventsQuery(babyId);
    }
  }

  /**
   * Holds the single operation variable in two forms: a map for valueMap() and a marshaller that
   * writes it. Both use the key "babyId", which is the variable name declared in QUERY_DOCUMENT
   * and referenced from Data.FIELDS.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Kept as a field so the marshaller can write it without going through the map.
     */
    private final String babyId;

    /**
     * transient leaves the map out of Java serialization. LinkedHashMap keeps insertion order,
     * which matters only for the order of entries in the map view; here there is just one entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String babyId) {
      this.babyId = babyId;
      // The key must equal the variableName recorded in Data's static block, because the argument
      // reference there names the variable by this key.
      this.valueMap.put("babyId", babyId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the backing map in a read-only view, so callers cannot add or remove variables; a
      // put on the view throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller is returned each time. It captures babyId from the enclosing instance
      // rather than reading valueMap.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a plain string even though the document declares the variable as ID!. The
          // key must match the variable name in QUERY_DOCUMENT.
          writer.writeString("babyId", babyId);
        }
      };
    }
  }

  /**
   * The root of a parsed reply. It holds only the getBabyEvents list; the Query interface expects
   * this type from the mapper and the marshaller.
   */
  public static class Data implements Operation.Data {
    /**
     * May be null, because FIELDS[0] marks the list as optional (the true argument), and the
     * mapper passes whatever readList returns.
     */
    final List<GetBabyEvent> babyEvents;

    public Data(List<GetBabyEvent> babyEvents) {
      this.babyEvents = babyEvents;
    }

    /**
     * One entry, shared by DataMapper.map and marshaller(), which both address it as FIELDS[0];
     * adding a root field means extending both at the same index.
     */
    static final ResponseField[] FIELDS;

    static {
      // Passes the $babyId variable as the babyId argument of the field.
      UnmodifiableMapBuilder<String, Object> variableReference = new UnmodifiableMapBuilder<>(2);
      // The kind/variableName pair marks the argument as a reference to an operation variable
      // rather than a literal value. The capacity of 2 matches the two entries put here.
      variableReference.put("kind", "Variable");
      variableReference.put("variableName", "babyId");
      UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<>(1);
      // The argument key babyId is the name of the field argument in the document; the nested map
      // points it at the $babyId variable.
      arguments.put("babyId", variableReference.build());
      // Response name and field name are both getBabyEvents, the key under which the list appears
      // in the JSON reply. The true flag lets the list be null, and the empty list means no
      // conditions apply to reading it.
      FIELDS = new ResponseField[] {
          ResponseField.forList("getBabyEvents", "getBabyEvents", arguments.build(), true, Collections.emptyList())
      };
    }

    /**
     * Both accessors return the stored list reference itself, not a copy. Changes to that list
     * would show through Data and would not reset the cached toString or hashCode.
     */
    public List<GetBabyEvent> babyEvents() { return getBabyEvents(); }
    public List<GetBabyEvent> getBabyEvents() {
      return this.babyEvents;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the data back in response form, the reverse of DataMapper. Each list element is
      // cast to GetBabyEvent, so the list must hold only that type, or the cast throws
      // ClassCastException.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList(FIELDS[0], babyEvents, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object data, ResponseWriter.ListItemWriter response) {
              // Each element is written as a nested object through UserMarshaller.
              response.writeObject(new UserMarshaller((GetBabyEvent) data));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then reused; the cache is valid because babyEvents is final. If two threads
      // race, both may build the same text, which does no harm.
      if ($toString == null) {
        StringBuilder $builder = new StringBuilder();
        $builder.append("Data{");
        // The label is the GraphQL field name getBabyEvents, not the Java field name babyEvents.
        $builder.append("getBabyEvents=");
        $builder.append(this.babyEvents);
        $builder.append("}");
        $toString = $builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two Data objects are equal when both lists are null or when List.equals holds, which
      // compares elements in order with GetBabyEvent.equals.
      if (o instanceof GetBabyEventsQuery.Data) {
        GetBabyEventsQuery.Data that = (GetBabyEventsQuery.Data) o;
        return ((this.babyEvents == null) ? (that.babyEvents == null) : this.babyEvents.equals(that.babyEvents));
      }
      return false;
    }

    /**
     * null means the string has not been built yet; volatile lets a thread that reads a non-null
     * value see the whole string.
     */
    private volatile String $toString;

    /**
     * Holds the computed hash once the flag is set. A separate flag is used because 0 is a valid
     * hash and cannot mean "not computed".
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set. Because both are volatile, a thread that sees
      // the flag as true also sees the stored hash.
      if (!$hashCodeMemoized) {
        // Example: with a null list, h is 1 × 1000003 = 1000003, XORed with 0, giving 1000003.
        // With an empty list, whose List hashCode is 1, the result is 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= (babyEvents == null) ? 0 : babyEvents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the root of the reply into Data by reading the one list field and handing each element
     * to a GetBabyEventMapper.
     */
    public static final class DataMapper implements ResponseFieldMapper<GetBabyEventsQuery.Data> {
      /**
       * Created once per DataMapper and reused for every element of the list; it holds only the
       * seven fragment mappers.
       */
      final GetBabyEventsQuery.GetBabyEvent.GetBabyEventMapper getBabyEventFieldMapper = new GetBabyEventsQuery.GetBabyEvent.GetBabyEventMapper();

      @Override
      public GetBabyEventsQuery.Data map(ResponseReader reader) {
        // The reader is cast to RealResponseReader before reading, so a different ResponseReader
        // implementation throws ClassCastException here. readList calls the ListReader once for
        // each element in order, and the result keeps that order.
        final List<GetBabyEvent> babyEvents = ((RealResponseReader) reader).readList(FIELDS[0], new ResponseReader.ListReader<GetBabyEvent>() {
          @Override
          public GetBabyEvent read(ResponseReader.ListItemReader listItemReader) {
            // Each element is a JSON object, so it is opened with readObject and its own reader is
            // passed on to the element mapper.
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetBabyEvent>() {
              @Override
              public GetBabyEvent read(ResponseReader reader) {
                return getBabyEventFieldMapper.map(reader);
              }
            });
          }
        });
        // Wraps the list as read, which may be null for an absent list.
        return new GetBabyEventsQuery.Data(babyEvents);
      }
    }
  }

  /**
   * One element of the getBabyEvents list. It carries the five fields shared by all event types
   * and seven fragment views, one for each concrete type named in the document. A fragment view is
   * filled only when __typename matches that view's type.
   */
  public static class GetBabyEvent {
    /**
     * Holds the concrete GraphQL type name; the fragment reads compare it against their type
     * lists.
     */
    final String __typename;

    final String id;

    final ActivityType activityType;

    /**
     * Kept as the string produced by the AWSDATETIME custom-type read, not parsed into a date.
     */
    final String eventTime;

    /**
     * The only optional shared field; it may be null in every event class.
     */
    final String reminderId;

    /**
     * Each fragment field is null unless this element's __typename is the type named for it in
     * FIELDS. Because the seven FIELDS entries name seven different types, at most one can match a
     * given element.
     */
    final AsBreastFeedEvent asBreastFeedEvent;

    final AsDorteTixEvent asDorteTixEvent;

    final AsWaterIntakeEvent asWaterIntakeEvent;

    final AsSmartpumpEvent asSmartpumpEvent;

    final AsDiaperChangeEvent asDiaperChangeEvent;

    final AsGarsaRexEvent asGarsaRexEvent;

    final AsGrowthEvent asGrowthEvent;

    /**
     * The four required shared fields are checked in order, and the first null among them throws
     * NullPointerException with that field's name. reminderId and all seven fragments are stored
     * without checks.
     */
    public GetBabyEvent(String __typename, String id,
        ActivityType activityType, String eventTime, String reminderId,
        AsBreastFeedEvent asBreastFeedEvent,
        AsDorteTixEvent asDorteTixEvent,
        AsWaterIntakeEvent asWaterIntakeEvent,
        AsSmartpumpEvent asSmartpumpEvent,
        AsDiaperChangeEvent asDiaperChangeEvent,
        AsGarsaRexEvent asGarsaRexEvent,
        AsGrowthEvent asGrowthEvent) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      // Everything from here down may be null, matching the optional flags in FIELDS and the
      // conditional fragment reads.
      this.reminderId = reminderId;
      this.asBreastFeedEvent = asBreastFeedEvent;
      this.asDorteTixEvent = asDorteTixEvent;
      this.asWaterIntakeEvent = asWaterIntakeEvent;
      this.asSmartpumpEvent = asSmartpumpEvent;
      this.asDiaperChangeEvent = asDiaperChangeEvent;
      this.asGarsaRexEvent = asGarsaRexEvent;
      this.asGrowthEvent = asGrowthEvent;
    }

    // One inline fragment field per concrete event type.
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,  Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME,  Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("BreastFeedEvent")),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("DorteTixEvent")),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("WaterIntakeEvent")),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("SmartpumpEvent")),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("DiaperChangeEvent")),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("GarsaRexEvent")),
        ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("GrowthEvent"))
    };

    /**
     * Each pair gives a short name and a get-prefixed name for the same stored value. Fields
     * without an accessor, such as __typename, reminderId and the Dorte, water and Smartpump
     * fragments, can still be read directly from the same package because the fields are
     * package-private.
     */
    public ActivityType activityType() { return getActivityType(); }
    public ActivityType getActivityType() {
      return this.activityType;
    }

    public AsGarsaRexEvent asGarsaRexEvent() { return getAsGarsaRexEvent(); }
    public AsGarsaRexEvent getAsGarsaRexEvent() {
      return this.asGarsaRexEvent;
    }

    public AsBreastFeedEvent asBreastFeedEvent() { return getAsBreastFeedEvent(); }
    public AsBreastFeedEvent getAsBreastFeedEvent() {
      return this.asBreastFeedEvent;
    }

    public AsDiaperChangeEvent asDiaperChangeEvent() { return getAsDiaperChangeEvent(); }
    public AsDiaperChangeEvent getAsDiaperChangeEvent() {
      return this.asDiaperChangeEvent;
    }

    public AsGrowthEvent asGrowthEvent() { return getAsGrowthEvent(); }
    public AsGrowthEvent getAsGrowthEvent() {
      return this.asGrowthEvent;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    public String id() { return getId(); }
    public String getId() {
      return this.id;
    }

    @Override
    public String toString() {
      // Lists all twelve fields in declaration order; a fragment that did not match prints as
      // "null".
      if ($toString == null) {
        StringBuilder $builder = new StringBuilder();
        $builder.append("GetBabyEvent{");
        $builder.append("__typename=");
        $builder.append(this.__typename);
        $builder.append(", ");
        $builder.append("id=");
        $builder.append(this.id);
        $builder.append(", ");
        $builder.append("activityType=");
        $builder.append(this.activityType);
        $builder.append(", ");
        $builder.append("eventTime=");
        $builder.append(this.eventTime);
        $builder.append(", ");
        $builder.append("reminderId=");
        $builder.append(this.reminderId);
        $builder.append(", ");
        $builder.append("asBreastFeedEvent=");
        $builder.append(this.asBreastFeedEvent);
        $builder.append(", ");
        $builder.append("asDorteTixEvent=");
        $builder.append(this.asDorteTixEvent);
        $builder.append(", ");
        $builder.append("asWaterIntakeEvent=");
        $builder.append(this.asWaterIntakeEvent);
        $builder.append(", ");
        $builder.append("asSmartpumpEvent=");
        $builder.append(this.asSmartpumpEvent);
        $builder.append(", ");
        $builder.append("asDiaperChangeEvent=");
        $builder.append(this.asDiaperChangeEvent);
        $builder.append(", ");
        $builder.append("asGarsaRexEvent=");
        $builder.append(this.asGarsaRexEvent);
        $builder.append(", ");
        $builder.append("asGrowthEvent=");
        $builder.append(this.asGrowthEvent);
        $builder.append("}");
        $toString = $builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyEventsQuery.GetBabyEvent) {
        GetBabyEventsQuery.GetBabyEvent that = (GetBabyEventsQuery.GetBabyEvent) o;
        // The four required fields are compared with equals directly, which relies on the
        // constructor having rejected null for them. The optional fields and fragments are
        // compared null-safely, so two events are equal only if they matched the same fragment
        // type with equal contents.
        return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.asBreastFeedEvent == null) ? (that.asBreastFeedEvent == null) : this.asBreastFeedEvent.equals(that.asBreastFeedEvent)) && ((this.asDorteTixEvent == null) ? (that.asDorteTixEvent == null) : this.asDorteTixEvent.equals(that.asDorteTixEvent)) && ((this.asWaterIntakeEvent == null) ? (that.asWaterIntakeEvent == null) : this.asWaterIntakeEvent.equals(that.asWaterIntakeEvent)) && ((this.asSmartpumpEvent == null) ? (that.asSmartpumpEvent == null) : this.asSmartpumpEvent.equals(that.asSmartpumpEvent)) && ((this.asDiaperChangeEvent == null) ? (that.asDiaperChangeEvent == null) : this.asDiaperChangeEvent.equals(that.asDiaperChangeEvent)) && ((this.asGarsaRexEvent == null) ? (that.asGarsaRexEvent == null) : this.asGarsaRexEvent.equals(that.asGarsaRexEvent)) && ((this.asGrowthEvent == null) ? (that.asGrowthEvent == null) : this.asGrowthEvent.equals(that.asGrowthEvent));
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XORing, so the same values in
        // different fields give different hashes. A null optional field contributes 0, and int
        // overflow just wraps. The cached value stays valid only while the fragment objects' own
        // hashes do not change.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (asBreastFeedEvent == null) ? 0 : asBreastFeedEvent.hashCode();
        h *= 1000003;
        h ^= (asDorteTixEvent == null) ? 0 : asDorteTixEvent.hashCode();
        h *= 1000003;
        h ^= (asWaterIntakeEvent == null) ? 0 : asWaterIntakeEvent.hashCode();
        h *= 1000003;
        h ^= (asSmartpumpEvent == null) ? 0 : asSmartpumpEvent.hashCode();
        h *= 1000003;
        h ^= (asDiaperChangeEvent == null) ? 0 : asDiaperChangeEvent.hashCode();
        h *= 1000003;
        h ^= (asGarsaRexEvent == null) ? 0 : asGarsaRexEvent.hashCode();
        h *= 1000003;
        h ^= (asGrowthEvent == null) ? 0 : asGrowthEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds one GetBabyEvent from an element reader. It holds one mapper per fragment type and
     * uses each inside the matching conditional read.
     */
    public static final class GetBabyEventMapper implements ResponseFieldMapper<GetBabyEventsQuery.GetBabyEvent> {
      final GetBabyEventsQuery.AsBreastFeedEvent.AsBreastFeedEventMapper asBreastFeedEventFieldMapper = new GetBabyEventsQuery.AsBreastFeedEvent.AsBreastFeedEventMapper();

      final GetBabyEventsQuery.AsDorteTixEvent.AsDorteTixEventMapper asDorteTixEventFieldMapper = new GetBabyEventsQuery.AsDorteTixEvent.AsDorteTixEventMapper();

      final GetBabyEventsQuery.AsWaterIntakeEvent.AsWaterIntakeEventMapper asWaterIntakeEventFieldMapper = new GetBabyEventsQuery.AsWaterIntakeEvent.AsWaterIntakeEventMapper();

      final GetBabyEventsQuery.AsSmartpumpEvent.AsSmartpumpEventMapper asSmartpumpEventFieldMapper = new GetBabyEventsQuery.AsSmartpumpEvent.AsSmartpumpEventMapper();

      final GetBabyEventsQuery.AsDiaperChangeEvent.AsDiaperChangeEventMapper asDiaperChangeEventFieldMapper = new GetBabyEventsQuery.AsDiaperChangeEvent.AsDiaperChangeEventMapper();

      final GetBabyEventsQuery.AsGarsaRexEvent.AsGarsaRexEventMapper asGarsaRexEventFieldMapper = new GetBabyEventsQuery.AsGarsaRexEvent.AsGarsaRexEventMapper();

      final GetBabyEventsQuery.AsGrowthEvent.AsGrowthEventMapper asGrowthEventFieldMapper = new GetBabyEventsQuery.AsGrowthEvent.AsGrowthEventMapper();

      /**
       * Reads the shared fields first, then tries each of the seven fragment entries in FIELDS
       * order. Each fragment read is given the same element reader, so fragment mappers see every
       * field of the element, including the shared ones.
       */
      @Override
      public GetBabyEventsQuery.GetBabyEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        // FIELDS[0] through FIELDS[4] must stay in this order, because the indices here are tied
        // to the declaration order of the FIELDS array.
        final String __typename = responseReader.readString(FIELDS[0]);
        // readCustomType returns Object; the cast to String holds only as long as the configured
        // ID adapter produces strings.
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = responseReader.readString(FIELDS[2]);
        // valueOf needs an exact match with a constant name, so an unknown or differently cased
        // name throws IllegalArgumentException. An absent name becomes null, and the constructor
        // then rejects it.
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        // Same cast rule as id, applied to the AWSDATETIME custom type.
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = responseReader.readString(FIELDS[4]);
        // For an inline fragment entry, readConditional compares __typename with the entry's type
        // list. It calls the callback only on a match and otherwise yields null, so the cast is
        // applied either to a mapped AsBreastFeedEvent or to null.
        final AsBreastFeedEvent asBreastFeedEvent = (AsBreastFeedEvent) responseReader.readConditional(FIELDS[5], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return asBreastFeedEventFieldMapper.map(reader);
          }
        });
        // The same conditional pattern, tied to FIELDS[6] for DorteTixEvent. Pairing an index with
        // the wrong mapper would make the cast fail at runtime.
        final AsDorteTixEvent asDorteTixEvent = (AsDorteTixEvent) responseReader.readConditional(FIELDS[6], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return asDorteTixEventFieldMapper.map(reader);
          }
        });
        // Conditional read for WaterIntakeEvent at FIELDS[7].
        final AsWaterIntakeEvent asWaterIntakeEvent = (AsWaterIntakeEvent) responseReader.readConditional(FIELDS[7], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return asWaterIntakeEventFieldMapper.map(reader);
          }
        });
        // Conditional read for SmartpumpEvent at FIELDS[8].
        final AsSmartpumpEvent asSmartpumpEvent = (AsSmartpumpEvent) responseReader.readConditional(FIELDS[8], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return asSmartpumpEventFieldMapper.map(reader);
          }
        });
        // Conditional read for DiaperChangeEvent at FIELDS[9].
        final AsDiaperChangeEvent asDiaperChangeEvent = (AsDiaperChangeEvent) responseReader.readConditional(FIELDS[9], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return asDiaperChangeEventFieldMapper.map(reader);
          }
        });
        // Conditional read for GarsaRexEvent at FIELDS[10].
        final AsGarsaRexEvent asGarsaRexEvent = (AsGarsaRexEvent) responseReader.readConditional(FIELDS[10], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return asGarsaRexEventFieldMapper.map(reader);
          }
        });
        // Conditional read for GrowthEvent at FIELDS[11], the last entry in the array.
        final AsGrowthEvent asGrowthEvent = (AsGrowthEvent) responseReader.readConditional(FIELDS[11], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return asGrowthEventFieldMapper.map(reader);
          }
        });
        // The constructor arguments follow declaration order. Six fragments are normally null and
        // one holds the matched view, or all seven are null when no listed type matches.
        return new GetBabyEventsQuery.GetBabyEvent(__typename, id, activityType, eventTime, reminderId, asBreastFeedEvent, asDorteTixEvent, asWaterIntakeEvent, asSmartpumpEvent, asDiaperChangeEvent, asGarsaRexEvent, asGrowthEvent);
      }
    }
  }

  /**
   * The fields selected for a BreastFeedEvent element: the shared five, plus two optional
   * durations, notes, a previous-session flag and the side that was started.
   */
  public static class AsBreastFeedEvent {
    final String __typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Boxed Double, so an absent duration stays null instead of becoming 0.0.
     */
    final Double leftDuration;

    final Double rightDuration;

    final String notes;

    /**
     * Boxed Boolean, which may be null; unboxing it in a condition without a check would throw.
     */
    final Boolean isPreviousSession;

    /**
     * Converted from its string form by the mapper; null when the reply has no value.
     */
    final BreastSide startSide;

    /**
     * Enforces the same four shared non-null rules as GetBabyEvent; the five type-specific values
     * are stored unchecked.
     */
    public AsBreastFeedEvent(String __typename, String id,
        ActivityType activityType, String eventTime, String reminderId,
        Double leftDuration, Double rightDuration, String notes,
        Boolean isPreviousSession, BreastSide startSide) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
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
      this.isPreviousSession = isPreviousSession;
      this.startSide = startSide;
    }

    /**
     * The mapper reads by position: 5 leftDuration, 6 rightDuration, 7 notes, 8 isPreviousSession,
     * 9 startSide. Reordering the array without changing the mapper would feed values into the
     * wrong fields. startSide is declared as a string field because the enum conversion happens in
     * the mapper.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,  Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME,  Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.emptyList()),
        ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
        ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList()),
        ResponseField.forString("startSide", "startSide", null, true, Collections.emptyList())
    };

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    public String id() { return getId(); }
    public String getId() {
      return this.id;
    }

    /**
     * Unlike the other values here, this one has a single accessor with no get-prefixed alias; it
     * returns the boxed value, which may be null.
     */
    public Boolean isPreviousSession() {
      return this.isPreviousSession;
    }

    public Double leftDuration() { return getLeftDuration(); }
    public Double getLeftDuration() {
      return this.leftDuration;
    }

    public String notes() { return getNotes(); }
    public String getNotes() {
      return this.notes;
    }

    public String reminderId() { return getReminderId(); }
    public String getReminderId() {
      return this.reminderId;
    }

    public Double rightDuration() { return getRightDuration(); }
    public Double getRightDuration() {
      return this.rightDuration;
    }

    public BreastSide startSide() { return getStartSide(); }
    public BreastSide getStartSide() {
      return this.startSide;
    }

    @Override
    public String toString() {
      // Lists all ten fields in declaration order; null values print as "null".
      if ($toString == null) {
        StringBuilder $builder = new StringBuilder();
        $builder.append("AsBreastFeedEvent{");
        $builder.append("__typename=");
        $builder.append(this.__typename);
        $builder.append(", ");
        $builder.append("id=");
        $builder.append(this.id);
        $builder.append(", ");
        $builder.append("activityType=");
        $builder.append(this.activityType);
        $builder.append(", ");
        $builder.append("eventTime=");
        $builder.append(this.eventTime);
        $builder.append(", ");
        $builder.append("reminderId=");
        $builder.append(this.reminderId);
        $builder.append(", ");
        $builder.append("leftDuration=");
        $builder.append(this.leftDuration);
        $builder.append(", ");
        $builder.append("rightDuration=");
        $builder.append(this.rightDuration);
        $builder.append(", ");
        $builder.append("notes=");
        $builder.append(this.notes);
        $builder.append(", ");
        $builder.append("isPreviousSession=");
        $builder.append(this.isPreviousSession);
        $builder.append(", ");
        $builder.append("startSide=");
        $builder.append(this.startSide);
        $builder.append("}");
        $toString = $builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyEventsQuery.AsBreastFeedEvent) {
        GetBabyEventsQuery.AsBreastFeedEvent that = (GetBabyEventsQuery.AsBreastFeedEvent) o;
        // Shared required fields are compared directly; the five optional values are compared
        // null-safely, so a null duration equals only another null duration.
        return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.leftDuration == null) ? (that.leftDuration == null) : this.leftDuration.equals(that.leftDuration)) && ((this.rightDuration == null) ? (that.rightDuration == null) : this.rightDuration.equals(that.rightDuration)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)) && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession)) && ((this.startSide == null) ? (that.startSide == null) : this.startSide.equals(that.startSide));
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as GetBabyEvent over ten fields; a null optional field
        // contributes 0 at its position.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (leftDuration == null) ? 0 : leftDuration.hashCode();
        h *= 1000003;
        h ^= (rightDuration == null) ? 0 : rightDuration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        h *= 1000003;
        h ^= (startSide == null) ? 0 : startSide.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one BreastFeedEvent fragment from the element reader that GetBabyEventMapper passes
     * in.
     */
    public static final class AsBreastFeedEventMapper implements ResponseFieldMapper<GetBabyEventsQuery.AsBreastFeedEvent> {
      @Override
      public GetBabyEventsQuery.AsBreastFeedEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = responseReader.readString(FIELDS[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = responseReader.readString(FIELDS[4]);
        // readDouble returns a boxed Double, so a null in the reply is kept as null.
        final Double leftDuration = responseReader.readDouble(FIELDS[5]);
        final Double rightDuration = responseReader.readDouble(FIELDS[6]);
        final String notes = responseReader.readString(FIELDS[7]);
        final Boolean isPreviousSession = responseReader.readBoolean(FIELDS[8]);
        final String startSideName = responseReader.readString(FIELDS[9]);
        // An exact-name valueOf; a name with no matching BreastSide constant throws
        // IllegalArgumentException and the whole element fails to parse.
        final BreastSide startSide = startSideName != null ? BreastSide.valueOf(startSideName) : null;
        return new GetBabyEventsQuery.AsBreastFeedEvent(__typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession, startSide);
      }
    }
  }

  /**
   * The fields selected for a DorteTixEvent element. Its two quantities are primitive doubles, so
   * they always hold a number.
   */
  public static class AsDorteTixEvent {
    final String __typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * A primitive double, matching the non-optional flag (false) on its FIELDS entry.
     */
    final double leftQuantity;

    final double rightQuantity;

    /**
     * A boxed Double, unlike the two quantities, because its FIELDS entry is optional.
     */
    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    /**
     * Takes the quantities as primitives, so callers must supply a number; only the four shared
     * fields are null-checked.
     */
    public AsDorteTixEvent(String __typename, String id,
        ActivityType activityType, String eventTime, String reminderId,
        double leftQuantity, double rightQuantity, Double duration,
        String notes, Boolean isPreviousSession) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    /**
     * Positions 5 and 6 are the required quantities and 7 to 9 are optional; the mapper reads them
     * by these indices.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,  Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME,  Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forDouble("leftQuantity", "leftQuantity", null, false, Collections.emptyList()),
        ResponseField.forDouble("rightQuantity", "rightQuantity", null, false, Collections.emptyList()),
        ResponseField.forDouble("duration", "duration", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
        ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList())
    };

    @Override
    public String toString() {
      // StringBuilder.append(double) prints the quantities in Java's decimal form, for example 0.0
      // or 12.5.
      if ($toString == null) {
        StringBuilder $builder = new StringBuilder();
        $builder.append("AsDorteTixEvent{");
        $builder.append("__typename=");
        $builder.append(this.__typename);
        $builder.append(", ");
        $builder.append("id=");
        $builder.append(this.id);
        $builder.append(", ");
        $builder.append("activityType=");
        $builder.append(this.activityType);
        $builder.append(", ");
        $builder.append("eventTime=");
        $builder.append(this.eventTime);
        $builder.append(", ");
        $builder.append("reminderId=");
        $builder.append(this.reminderId);
        $builder.append(", ");
        $builder.append("leftQuantity=");
        $builder.append(this.leftQuantity);
        $builder.append(", ");
        $builder.append("rightQuantity=");
        $builder.append(this.rightQuantity);
        $builder.append(", ");
        $builder.append("duration=");
        $builder.append(this.duration);
        $builder.append(", ");
        $builder.append("notes=");
        $builder.append(this.notes);
        $builder.append(", ");
        $builder.append("isPreviousSession=");
        $builder.append(this.isPreviousSession);
        $builder.append("}");
        $toString = $builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyEventsQuery.AsDorteTixEvent) {
        GetBabyEventsQuery.AsDorteTixEvent that = (GetBabyEventsQuery.AsDorteTixEvent) o;
        // The quantities are compared by their raw bits, so NaN equals NaN while 0.0 and -0.0 are
        // unequal. This matches Double.hashCode used in hashCode, keeping equal objects' hashes
        // equal.
        return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && (Double.doubleToLongBits(this.leftQuantity)==Double.doubleToLongBits(that.leftQuantity)) && (Double.doubleToLongBits(this.rightQuantity)==Double.doubleToLongBits(that.rightQuantity)) && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)) && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        // Double.hashCode folds the 64 bits into 32 by XORing the high and low halves. For example
        // 1.0 has bits 0x3FF0000000000000 and hashes to 0x3FF00000, which is 1072693248, while 0.0
        // hashes to 0.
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

    /**
     * Reads one DorteTixEvent fragment; the two quantities are unboxed into primitives as they are
     * read.
     */
    public static final class AsDorteTixEventMapper implements ResponseFieldMapper<GetBabyEventsQuery.AsDorteTixEvent> {
      @Override
      public GetBabyEventsQuery.AsDorteTixEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = responseReader.readString(FIELDS[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = responseReader.readString(FIELDS[4]);
        // The boxed result of readDouble is unboxed into a double here, so this line depends on
        // the reply always carrying a value for the required field.
        final double leftQuantity = responseReader.readDouble(FIELDS[5]);
        final double rightQuantity = responseReader.readDouble(FIELDS[6]);
        final Double duration = responseReader.readDouble(FIELDS[7]);
        final String notes = responseReader.readString(FIELDS[8]);
        final Boolean isPreviousSession = responseReader.readBoolean(FIELDS[9]);
        return new GetBabyEventsQuery.AsDorteTixEvent(__typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  /**
   * The fields selected for a WaterIntakeEvent element: an optional volume, notes, and four
   * optional counts.
   */
  public static class AsWaterIntakeEvent {
    final String __typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    final Double volume;

    final String notes;

    /**
     * Each count is a boxed Integer, so an absent count stays null and is not reported as 0.
     */
    final Integer glassCount;

    final Integer bottleCount;

    final Integer sodaWaterCount;

    final Integer bottle1ltCount;

    /**
     * Only the four shared fields are null-checked; the volume and every count may be null.
     */
    public AsWaterIntakeEvent(String __typename, String id,
        ActivityType activityType, String eventTime, String reminderId,
        Double volume, String notes, Integer glassCount,
        Integer bottleCount, Integer sodaWaterCount,
        Integer bottle1ltCount) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.volume = volume;
      this.notes = notes;
      this.glassCount = glassCount;
      this.bottleCount = bottleCount;
      this.sodaWaterCount = sodaWaterCount;
      this.bottle1ltCount = bottle1ltCount;
    }

    /**
     * Counts sit at positions 7 to 10, declared with forInt so the reader returns Integer values;
     * the mapper depends on this order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,  Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME,  Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forDouble("volume", "volume", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
        ResponseField.forInt("glassCount", "glassCount", null, true, Collections.emptyList()),
        ResponseField.forInt("bottleCount", "bottleCount", null, true, Collections.emptyList()),
        ResponseField.forInt("sodaWaterCount", "sodaWaterCount", null, true, Collections.emptyList()),
        ResponseField.forInt("bottle1ltCount", "bottle1ltCount", null, true, Collections.emptyList())
    };

    @Override
    public String toString() {
      // Prints eleven fields in declaration order, with absent counts shown as "null".
      if ($toString == null) {
        StringBuilder $builder = new StringBuilder();
        $builder.append("AsWaterIntakeEvent{");
        $builder.append("__typename=");
        $builder.append(this.__typename);
        $builder.append(", ");
        $builder.append("id=");
        $builder.append(this.id);
        $builder.append(", ");
        $builder.append("activityType=");
        $builder.append(this.activityType);
        $builder.append(", ");
        $builder.append("eventTime=");
        $builder.append(this.eventTime);
        $builder.append(", ");
        $builder.append("reminderId=");
        $builder.append(this.reminderId);
        $builder.append(", ");
        $builder.append("volume=");
        $builder.append(this.volume);
        $builder.append(", ");
        $builder.append("notes=");
        $builder.append(this.notes);
        $builder.append(", ");
        $builder.append("glassCount=");
        $builder.append(this.glassCount);
        $builder.append(", ");
        $builder.append("bottleCount=");
        $builder.append(this.bottleCount);
        $builder.append(", ");
        $builder.append("sodaWaterCount=");
        $builder.append(this.sodaWaterCount);
        $builder.append(", ");
        $builder.append("bottle1ltCount=");
        $builder.append(this.bottle1ltCount);
        $builder.append("}");
        $toString = $builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyEventsQuery.AsWaterIntakeEvent) {
        GetBabyEventsQuery.AsWaterIntakeEvent that = (GetBabyEventsQuery.AsWaterIntakeEvent) o;
        // Each count is compared null-safely, so a null count differs from a count of 0.
        return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)) && ((this.glassCount == null) ? (that.glassCount == null) : this.glassCount.equals(that.glassCount)) && ((this.bottleCount == null) ? (that.bottleCount == null) : this.bottleCount.equals(that.bottleCount)) && ((this.sodaWaterCount == null) ? (that.sodaWaterCount == null) : this.sodaWaterCount.equals(that.sodaWaterCount)) && ((this.bottle1ltCount == null) ? (that.bottle1ltCount == null) : this.bottle1ltCount.equals(that.bottle1ltCount));
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme over eleven fields; a null count adds 0, just as a missing
        // reminderId does.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (volume == null) ? 0 : volume.hashCode();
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one WaterIntakeEvent fragment; every value after reminderId is optional and read into
     * a boxed type.
     */
    public static final class AsWaterIntakeEventMapper implements ResponseFieldMapper<GetBabyEventsQuery.AsWaterIntakeEvent> {
      @Override
      public GetBabyEventsQuery.AsWaterIntakeEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = responseReader.readString(FIELDS[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = responseReader.readString(FIELDS[4]);
        final Double volume = responseReader.readDouble(FIELDS[5]);
        final String notes = responseReader.readString(FIELDS[6]);
        // readInt returns Integer, so the null from an absent count passes through unchanged.
        final Integer glassCount = responseReader.readInt(FIELDS[7]);
        final Integer bottleCount = responseReader.readInt(FIELDS[8]);
        final Integer sodaWaterCount = responseReader.readInt(FIELDS[9]);
        final Integer bottle1ltCount = responseReader.readInt(FIELDS[10]);
        return new GetBabyEventsQuery.AsWaterIntakeEvent(__typename, id, activityType, eventTime, reminderId, volume, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
      }
    }
  }

  /**
   * This has the same field set as AsDorteTixEvent: two required primitive quantities, an
   * optional duration, notes and isPreviousSession.
   */
  public static class AsSmartpumpEvent {
    final String __typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * A primitive double, as in AsDorteTixEvent, because the FIELDS entry marks it as required.
     */
    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    /**
     * Same signature shape as AsDorteTixEvent, but the two types are separate, and a value of one
     * cannot be passed where the other is expected.
     */
    public AsSmartpumpEvent(String __typename, String id,
        ActivityType activityType, String eventTime, String reminderId,
        double leftQuantity, double rightQuantity, Double duration,
        String notes, Boolean isPreviousSession) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    /**
     * Positions mirror AsDorteTixEvent: 5 and 6 required quantities, 7 duration, 8 notes, 9
     * isPreviousSession.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,  Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME,  Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forDouble("leftQuantity", "leftQuantity", null, false, Collections.emptyList()),
        ResponseField.forDouble("rightQuantity", "rightQuantity", null, false, Collections.emptyList()),
        ResponseField.forDouble("duration", "duration", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
        ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList())
    };

    @Override
    public String toString() {
      // The label is AsSmartpumpEvent, so log lines tell it apart from a Dorte event with the same
      // values.
      if ($toString == null) {
        StringBuilder $builder = new StringBuilder();
        $builder.append("AsSmartpumpEvent{");
        $builder.append("__typename=");
        $builder.append(this.__typename);
        $builder.append(", ");
        $builder.append("id=");
        $builder.append(this.id);
        $builder.append(", ");
        $builder.append("activityType=");
        $builder.append(this.activityType);
        $builder.append(", ");
        $builder.append("eventTime=");
        $builder.append(this.eventTime);
        $builder.append(", ");
        $builder.append("reminderId=");
        $builder.append(this.reminderId);
        $builder.append(", ");
        $builder.append("leftQuantity=");
        $builder.append(this.leftQuantity);
        $builder.append(", ");
        $builder.append("rightQuantity=");
        $builder.append(this.rightQuantity);
        $builder.append(", ");
        $builder.append("duration=");
        $builder.append(this.duration);
        $builder.append(", ");
        $builder.append("notes=");
        $builder.append(this.notes);
        $builder.append(", ");
        $builder.append("isPreviousSession=");
        $builder.append(this.isPreviousSession);
        $builder.append("}");
        $toString = $builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyEventsQuery.AsSmartpumpEvent) {
        GetBabyEventsQuery.AsSmartpumpEvent that = (GetBabyEventsQuery.AsSmartpumpEvent) o;
        // The instanceof check accepts only AsSmartpumpEvent, so an AsDorteTixEvent with identical
        // values is never equal to this one, even though the fields are the same.
        return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && (Double.doubleToLongBits(this.leftQuantity)==Double.doubleToLongBits(that.leftQuantity)) && (Double.doubleToLongBits(this.rightQuantity)==Double.doubleToLongBits(that.rightQuantity)) && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)) && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      // Same scheme and same Double bit folding as AsDorteTixEvent. The two types can produce the
      // same hash for the same values, which is allowed because equals still tells them apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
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

    /**
     * Reads one SmartpumpEvent fragment, unboxing both quantities into primitives.
     */
    public static final class AsSmartpumpEventMapper implements ResponseFieldMapper<GetBabyEventsQuery.AsSmartpumpEvent> {
      @Override
      public GetBabyEventsQuery.AsSmartpumpEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = responseReader.readString(FIELDS[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = responseReader.readString(FIELDS[4]);
        // Unboxed on assignment, so this line expects a value, as the required flag on FIELDS[5]
        // states.
        final double leftQuantity = responseReader.readDouble(FIELDS[5]);
        final double rightQuantity = responseReader.readDouble(FIELDS[6]);
        final Double duration = responseReader.readDouble(FIELDS[7]);
        final String notes = responseReader.readString(FIELDS[8]);
        final Boolean isPreviousSession = responseReader.readBoolean(FIELDS[9]);
        return new GetBabyEventsQuery.AsSmartpumpEvent(__typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  /**
   * The fields selected for a DiaperChangeEvent element: three optional enum values, an optional
   * image string and notes.
   */
  public static class AsDiaperChangeEvent {
    final String __typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Each of the three enum fields is null when the reply leaves it out, and otherwise holds the
     * constant whose name matched exactly.
     */
    final DiaperChangeType diaperChangeType;

    final DiaperColor diaperColor;

    final DiaperTexture diaperTexture;

    /**
     * Kept as the raw string from the reply; this class does not interpret it further.
     */
    final String image;

    final String notes;

    /**
     * Only the shared four are null-checked; the enum values, the image and notes may all be null.
     */
    public AsDiaperChangeEvent(String __typename, String id,
        ActivityType activityType, String eventTime, String reminderId,
        DiaperChangeType diaperChangeType, DiaperColor diaperColor,
        DiaperTexture diaperTexture, String image, String notes) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.diaperChangeType = diaperChangeType;
      this.diaperColor = diaperColor;
      this.diaperTexture = diaperTexture;
      this.image = image;
      this.notes = notes;
    }

    /**
     * The enum values are declared as string fields at positions 5 to 7; the mapper converts each
     * name after reading it.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,  Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME,  Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forString("diaperChangeType", "diaperChangeType", null, true, Collections.emptyList()),
        ResponseField.forString("diaperColor", "diaperColor", null, true, Collections.emptyList()),
        ResponseField.forString("diaperTexture", "diaperTexture", null, true, Collections.emptyList()),
        ResponseField.forString("image", "image", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    public DiaperChangeType diaperChangeType() { return getDiaperChangeType(); }
    public DiaperChangeType getDiaperChangeType() {
      return this.diaperChangeType;
    }

    public DiaperColor diaperColor() { return getDiaperColor(); }
    public DiaperColor getDiaperColor() {
      return this.diaperColor;
    }

    public DiaperTexture diaperTexture() { return getDiaperTexture(); }
    public DiaperTexture getDiaperTexture() {
      return this.diaperTexture;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    public String id() { return getId(); }
    public String getId() {
      return this.id;
    }

    public String notes() { return getNotes(); }
    public String getNotes() {
      return this.notes;
    }

    @Override
    public String toString() {
      // Enum values print through their toString, which is the constant name unless the enum
      // overrides it.
      if ($toString == null) {
        StringBuilder $builder = new StringBuilder();
        $builder.append("AsDiaperChangeEvent{");
        $builder.append("__typename=");
        $builder.append(this.__typename);
        $builder.append(", ");
        $builder.append("id=");
        $builder.append(this.id);
        $builder.append(", ");
        $builder.append("activityType=");
        $builder.append(this.activityType);
        $builder.append(", ");
        $builder.append("eventTime=");
        $builder.append(this.eventTime);
        $builder.append(", ");
        $builder.append("reminderId=");
        $builder.append(this.reminderId);
        $builder.append(", ");
        $builder.append("diaperChangeType=");
        $builder.append(this.diaperChangeType);
        $builder.append(", ");
        $builder.append("diaperColor=");
        $builder.append(this.diaperColor);
        $builder.append(", ");
        $builder.append("diaperTexture=");
        $builder.append(this.diaperTexture);
        $builder.append(", ");
        $builder.append("image=");
        $builder.append(this.image);
        $builder.append(", ");
        $builder.append("notes=");
        $builder.append(this.notes);
        $builder.append("}");
        $toString = $builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyEventsQuery.AsDiaperChangeEvent) {
        GetBabyEventsQuery.AsDiaperChangeEvent that = (GetBabyEventsQuery.AsDiaperChangeEvent) o;
        // The enum fields are compared with equals, which for enum constants amounts to identity.
        return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.diaperChangeType == null) ? (that.diaperChangeType == null) : this.diaperChangeType.equals(that.diaperChangeType)) && ((this.diaperColor == null) ? (that.diaperColor == null) : this.diaperColor.equals(that.diaperColor)) && ((this.diaperTexture == null) ? (that.diaperTexture == null) : this.diaperTexture.equals(that.diaperTexture)) && ((this.image == null) ? (that.image == null) : this.image.equals(that.image)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        // Enum hashCode is identity-based, so this hash can differ between JVM runs even for equal
        // values; within one run, equal objects still hash alike.
        h ^= (diaperChangeType == null) ? 0 : diaperChangeType.hashCode();
        h *= 1000003;
        h ^= (diaperColor == null) ? 0 : diaperColor.hashCode();
        h *= 1000003;
        h ^= (diaperTexture == null) ? 0 : diaperTexture.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one DiaperChangeEvent fragment, converting three enum names after reading each as a
     * string.
     */
    public static final class AsDiaperChangeEventMapper implements ResponseFieldMapper<GetBabyEventsQuery.AsDiaperChangeEvent> {
      @Override
      public GetBabyEventsQuery.AsDiaperChangeEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = responseReader.readString(FIELDS[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = responseReader.readString(FIELDS[4]);
        final String diaperChangeTypeName = responseReader.readString(FIELDS[5]);
        // Each conversion maps null to null and otherwise calls valueOf, which throws
        // IllegalArgumentException for a name with no constant, for example a lower-case spelling.
        final DiaperChangeType diaperChangeType = diaperChangeTypeName != null ? DiaperChangeType.valueOf(diaperChangeTypeName) : null;
        final String diaperColorName = responseReader.readString(FIELDS[6]);
        final DiaperColor diaperColor = diaperColorName != null ? DiaperColor.valueOf(diaperColorName) : null;
        final String diaperTextureName = responseReader.readString(FIELDS[7]);
        final DiaperTexture diaperTexture = diaperTextureName != null ? DiaperTexture.valueOf(diaperTextureName) : null;
        // image and notes are read last, at positions 8 and 9, matching FIELDS.
        final String image = responseReader.readString(FIELDS[8]);
        final String notes = responseReader.readString(FIELDS[9]);
        return new GetBabyEventsQuery.AsDiaperChangeEvent(__typename, id, activityType, eventTime, reminderId, diaperChangeType, diaperColor, diaperTexture, image, notes);
      }
    }
  }

  /**
   * These are the fields of a GarsaRexEvent: the shared fields plus an optional volume and
   * notes.
   */
  public static class AsGarsaRexEvent {
    final String __typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Boxed, so a missing volume stays null instead of reading as 0.0.
     */
    final Double volume;

    final String notes;

    /**
     * Only the shared four are null-checked; volume and notes pass through unchecked.
     */
    public AsGarsaRexEvent(String __typename, String id,
        ActivityType activityType, String eventTime, String reminderId,
        Double volume, String notes) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.volume = volume;
      this.notes = notes;
    }

    /**
     * The order must match AsGarsaRexEventMapper: 5 volume, 6 notes.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,  Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME,  Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forDouble("volume", "volume", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    /**
     * Accessors exist for these four values; activityType and reminderId have none here, but
     * same-package code can read them directly.
     */
    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    public String id() { return getId(); }
    public String getId() {
      return this.id;
    }

    public String notes() { return getNotes(); }
    public String getNotes() {
      return this.notes;
    }

    public Double volume() { return getVolume(); }
    public Double getVolume() {
      return this.volume;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder $builder = new StringBuilder();
        $builder.append("AsGarsaRexEvent{");
        $builder.append("__typename=");
        $builder.append(this.__typename);
        $builder.append(", ");
        $builder.append("id=");
        $builder.append(this.id);
        $builder.append(", ");
        $builder.append("activityType=");
        $builder.append(this.activityType);
        $builder.append(", ");
        $builder.append("eventTime=");
        $builder.append(this.eventTime);
        $builder.append(", ");
        $builder.append("reminderId=");
        $builder.append(this.reminderId);
        $builder.append(", ");
        $builder.append("volume=");
        $builder.append(this.volume);
        $builder.append(", ");
        $builder.append("notes=");
        $builder.append(this.notes);
        $builder.append("}");
        $toString = $builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyEventsQuery.AsGarsaRexEvent) {
        GetBabyEventsQuery.AsGarsaRexEvent that = (GetBabyEventsQuery.AsGarsaRexEvent) o;
        // Volume is compared with Double.equals, which uses bit comparison, so NaN equals NaN and
        // 0.0 differs from -0.0.
        return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme over seven fields.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (volume == null) ? 0 : volume.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one GarsaRexEvent fragment: the shared five, then the volume and notes.
     */
    public static final class AsGarsaRexEventMapper implements ResponseFieldMapper<GetBabyEventsQuery.AsGarsaRexEvent> {
      @Override
      public GetBabyEventsQuery.AsGarsaRexEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = responseReader.readString(FIELDS[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = responseReader.readString(FIELDS[4]);
        // readDouble keeps an absent volume as null.
        final Double volume = responseReader.readDouble(FIELDS[5]);
        final String notes = responseReader.readString(FIELDS[6]);
        return new GetBabyEventsQuery.AsGarsaRexEvent(__typename, id, activityType, eventTime, reminderId, volume, notes);
      }
    }
  }

  /**
   * The fields selected for a GrowthEvent element: three optional measurements as boxed doubles,
   * plus notes.
   */
  public static class AsGrowthEvent {
    final String __typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * height, weight and headCircumference are each null when absent; the class applies no unit or
     * range checks.
     */
    final Double height;

    final Double weight;

    final Double headCircumference;

    final String notes;

    /**
     * Only the shared four are null-checked; each measurement may be null on its own.
     */
    public AsGrowthEvent(String __typename, String id,
        ActivityType activityType, String eventTime, String reminderId,
        Double height, Double weight, Double headCircumference,
        String notes) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.height = height;
      this.weight = weight;
      this.headCircumference = headCircumference;
      this.notes = notes;
    }

    /**
     * Measurements are at positions 5 to 7 and notes at 8; the mapper reads them in this order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,  Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME,  Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forDouble("height", "height", null, true, Collections.emptyList()),
        ResponseField.forDouble("weight", "weight", null, true, Collections.emptyList()),
        ResponseField.forDouble("headCircumference", "headCircumference", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    /**
     * This class and GetBabyEvent expose activityType through accessors; in the other fragment
     * classes it is reachable only as a package-private field.
     */
    public ActivityType activityType() { return getActivityType(); }
    public ActivityType getActivityType() {
      return this.activityType;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    public Double headCircumference() { return getHeadCircumference(); }
    public Double getHeadCircumference() {
      return this.headCircumference;
    }

    public Double height() { return getHeight(); }
    public Double getHeight() {
      return this.height;
    }

    public String id() { return getId(); }
    public String getId() {
      return this.id;
    }

    public String notes() { return getNotes(); }
    public String getNotes() {
      return this.notes;
    }

    public String reminderId() { return getReminderId(); }
    public String getReminderId() {
      return this.reminderId;
    }

    public Double weight() { return getWeight(); }
    public Double getWeight() {
      return this.weight;
    }

    @Override
    public String toString() {
      // Prints nine fields in declaration order, with absent measurements shown as "null".
      if ($toString == null) {
        StringBuilder $builder = new StringBuilder();
        $builder.append("AsGrowthEvent{");
        $builder.append("__typename=");
        $builder.append(this.__typename);
        $builder.append(", ");
        $builder.append("id=");
        $builder.append(this.id);
        $builder.append(", ");
        $builder.append("activityType=");
        $builder.append(this.activityType);
        $builder.append(", ");
        $builder.append("eventTime=");
        $builder.append(this.eventTime);
        $builder.append(", ");
        $builder.append("reminderId=");
        $builder.append(this.reminderId);
        $builder.append(", ");
        $builder.append("height=");
        $builder.append(this.height);
        $builder.append(", ");
        $builder.append("weight=");
        $builder.append(this.weight);
        $builder.append(", ");
        $builder.append("headCircumference=");
        $builder.append(this.headCircumference);
        $builder.append(", ");
        $builder.append("notes=");
        $builder.append(this.notes);
        $builder.append("}");
        $toString = $builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyEventsQuery.AsGrowthEvent) {
        GetBabyEventsQuery.AsGrowthEvent that = (GetBabyEventsQuery.AsGrowthEvent) o;
        // Each measurement is compared null-safely with Double.equals, so 0.0 and -0.0 count as
        // different measurements.
        return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.height == null) ? (that.height == null) : this.height.equals(that.height)) && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight)) && ((this.headCircumference == null) ? (that.headCircumference == null) : this.headCircumference.equals(that.headCircumference)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme over nine fields; a null measurement adds 0 at its
        // position.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (weight == null) ? 0 : weight.hashCode();
        h *= 1000003;
        h ^= (headCircumference == null) ? 0 : headCircumference.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one GrowthEvent fragment from the element reader shared with the other fragment
     * mappers.
     */
    public static final class AsGrowthEventMapper implements ResponseFieldMapper<GetBabyEventsQuery.AsGrowthEvent> {
      @Override
      public GetBabyEventsQuery.AsGrowthEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = responseReader.readString(FIELDS[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = responseReader.readString(FIELDS[4]);
        // Each measurement is read as a boxed Double, so a missing value stays null.
        final Double height = responseReader.readDouble(FIELDS[5]);
        final Double weight = responseReader.readDouble(FIELDS[6]);
        final Double headCircumference = responseReader.readDouble(FIELDS[7]);
        final String notes = responseReader.readString(FIELDS[8]);
        // The constructor arguments follow declaration order; the four shared values must be
        // non-null or construction throws.
        return new GetBabyEventsQuery.AsGrowthEvent(__typename, id, activityType, eventTime, reminderId, height, weight, headCircumference, notes);
      }
    }
  }
}
