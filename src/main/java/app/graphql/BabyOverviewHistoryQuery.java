/*
 * Sends a GraphQL query for one baby's events between optional start and end times and turns the
 * response into immutable Java objects. A caller builds the query through the constructor or the
 * Builder, which stores the three arguments in Variables, and the Apollo runtime sends
 * QUERY_DOCUMENT with them. Data.DataMapper reads the getBabyEvents list through an
 * EventListReader. GetBabyEventMapper turns one event into a GetBabyEvent by reading the common
 * fields and then offering the same object to seven inline fragments, each with its own As...
 * class and mapper. GetBabyEvent and every fragment class reject nulls in required fields in the
 * constructor, and every result class caches its hashCode and toString after first use.
 */
package app.graphql;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.model.ActivityType;
import app.model.CustomType;
import app.model.DiaperChangeType;
import app.model.DiaperColor;
import app.model.DiaperTexture;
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
import java.io.IOException;

/**
 * Implements Apollo's Query with Data as both the parsed and the wrapped result type, so wrapData
 * can hand its argument back unchanged. The only per-instance state is the Variables object
 * created in the constructor, so an instance does not change after construction.
 */
public final class BabyOverviewHistoryQuery implements Query<BabyOverviewHistoryQuery.Data, BabyOverviewHistoryQuery.Data, Operation.Variables> {
  /**
   * Opaque identifier that operationId() returns unchanged; nothing in this class computes it or
   * checks it against QUERY_DOCUMENT.
   */
  private static final String OPERATION_ID = "745d3629277f060a5b937af5eae44b94fa259ed9816b6d333c31780e5a8a2d02";

  /**
   * GraphQL text sent to the server. It selects the common fields on every event, then one inline
   * fragment per concrete event type. The field order inside each fragment is mirrored by the
   * RESPONSE_FIELDS array of the matching As... class, and the mappers read those arrays by index.
   * Adding or removing a selected field therefore means changing this text, the RESPONSE_FIELDS
   * array, the mapper indices and the constructor together.
   */
  private static final String QUERY_DOCUMENT = "query getBabyOverviewHistory($babyId: ID!, $startDate: AWSDateTime, $endDate: AWSDateTime) {\n"
      + "  getBabyEvents(babyId: $babyId, startDate: $startDate, endDate: $endDate) {\n"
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
   * A single shared OperationName that name() returns; its value is the operation name written at
   * the start of QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getBabyOverviewHistory";
    }
  };

  /**
   * Built once in the constructor and handed out by variables() as the same object, not a copy.
   */
  private final BabyOverviewHistoryQuery.Variables variableValues;

  /**
   * babyId is required, matching ID! in the document, while startDate and endDate may be null,
   * matching the optional AWSDateTime variables. A null babyId fails before any Variables object
   * exists.
   */
  public BabyOverviewHistoryQuery(String babyId, String startDate, String endDate) {
    // Utils.checkNotNull throws NullPointerException with this message when babyId is null.
    Utils.checkNotNull(babyId, "babyId == null");
    variableValues = new Variables(babyId, startDate, endDate);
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
   * Data is both the parsed and the wrapped result type, so no conversion takes place.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variableValues;
  }

  /**
   * A new mapper on every call; the runtime uses it to turn the response root into a Data.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder. The setters and their short-name aliases each return this, so calls chain, as
   * in builder().babyId(id).startDate(start).build(). Nothing is validated until build().
   */
  public static final class Builder {
    private String babyId;

    private String startDate;

    private String endDate;

    /**
     * Package-private, so code outside app.graphql has to start from
     * BabyOverviewHistoryQuery.builder().
     */
    Builder() {
    }

    public BabyOverviewHistoryQuery.Builder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public Builder setStartDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    public Builder setEndDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    /**
     * Alias for setBabyId; startDate and endDate below follow the same pattern and simply
     * delegate.
     */
    public Builder babyId(String babyId) { return setBabyId(babyId); }

    public Builder startDate(String startDate) { return setStartDate(startDate); }

    public Builder endDate(String endDate) { return setEndDate(endDate); }

    /**
     * Only babyId is checked. Leaving startDate or endDate unset passes null to the query
     * constructor, which repeats the babyId check.
     */
    public BabyOverviewHistoryQuery build() {
      Utils.checkNotNull(babyId, "babyId == null");
      return new BabyOverviewHistoryQuery(babyId, startDate, endDate);
    }
  }

  /**
   * Holds the arguments twice: in final fields, which marshaller() writes, and in valueMap, which
   * valueMap() exposes. Both are filled in the constructor and never change afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() iterates babyId, startDate, endDate.
     * Being transient, the map is left out of Java serialization, while the three String fields
     * are not.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String babyId;

    private final String startDate;

    private final String endDate;

    /**
     * Null startDate or endDate values are put into the map as null entries rather than skipped,
     * so the map always holds exactly three keys.
     */
    Variables(String babyId, String startDate, String endDate) {
      this.babyId = babyId;
      this.startDate = startDate;
      this.endDate = endDate;
      this.valueMap.put("babyId", babyId);
      this.valueMap.put("startDate", startDate);
      this.valueMap.put("endDate", endDate);
    }

    /**
     * Writes each variable by name as a string. Date-time values go out exactly as the caller
     * supplied them, with no parsing or formatting here.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("babyId", babyId);
          writer.writeString("startDate", startDate);
          writer.writeString("endDate", endDate);
        }
      };
    }

    /**
     * Read-only view over the internal map; callers cannot add, remove or replace variables
     * through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed response. It holds the getBabyEvents list, which may be null because
   * RESPONSE_FIELDS declares that field optional.
   */
  public static class Data implements Operation.Data {
    /**
     * One-element array; index 0 is the getBabyEvents field, used by both DataMapper and
     * marshaller().
     */
    static final ResponseField[] RESPONSE_FIELDS;

    static {
      // Builds the argument map babyId, endDate, startDate, each pointing to a map with kind
      // Variable and the variable's name. This tells the runtime that the field's arguments come
      // from the operation variables, matching getBabyEvents(babyId: $babyId, startDate:
      // $startDate, endDate: $endDate) in QUERY_DOCUMENT, rather than from literal values.
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(3);
      UnmodifiableMapBuilder babyIdArgument = new UnmodifiableMapBuilder<>(2);
      babyIdArgument.put("kind", "Variable");
      babyIdArgument.put("variableName", "babyId");
      arguments.put("babyId", babyIdArgument.build());
      UnmodifiableMapBuilder endDateArgument = new UnmodifiableMapBuilder<>(2);
      endDateArgument.put("kind", "Variable");
      endDateArgument.put("variableName", "endDate");
      arguments.put("endDate", endDateArgument.build());
      UnmodifiableMapBuilder startDateArgument = new UnmodifiableMapBuilder<>(2);
      startDateArgument.put("kind", "Variable");
      startDateArgument.put("variableName", "startDate");
      arguments.put("startDate", startDateArgument.build());
      // The fourth argument, true, marks the list as optional, so a null getBabyEvents in the
      // response is accepted.
      RESPONSE_FIELDS = new ResponseField[] {
          ResponseField.forList("getBabyEvents", "getBabyEvents", arguments.build(), true, Collections.emptyList())
      };
    }

    /**
     * Stored as passed: the list given to the constructor is the same object the getters return.
     */
    final List<GetBabyEvent> getBabyEvents;

    /**
     * Lazily built caches for toString and hashCode. Being volatile, a value written by one thread
     * is seen by the others. Two threads may both compute a value at the same moment; each stores
     * the same result for unchanged fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value; without it, a hash that came out
     * as 0 would be recomputed on every call.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(List<GetBabyEvent> getBabyEvents) {
      this.getBabyEvents = getBabyEvents;
    }

    /**
     * Writes this Data back in response form. The list goes under RESPONSE_FIELDS[0]; each element
     * is cast to GetBabyEvent and passed to the item writer wrapped in a SmartpumpInputMarshaller.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList(RESPONSE_FIELDS[0], getBabyEvents, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              GetBabyEvent getBabyEvent = (GetBabyEvent) value;
              listItemWriter.writeObject(new SmartpumpInputMarshaller(getBabyEvent));
            }
          });
        }
      };
    }

    /**
     * babyEvents() and getBabyEvents3() are aliases; all three accessors return the same list
     * reference.
     */
    public List<GetBabyEvent> babyEvents() { return getBabyEvents(); }
    public List<GetBabyEvent> getBabyEvents() {
      return this.getBabyEvents;
    }

    public List<GetBabyEvent> getBabyEvents3() { return getBabyEvents; }

    /**
     * Two Data objects are equal when both lists are null or when List.equals holds. That compares
     * the elements in order using GetBabyEvent.equals, so the same events in a different order
     * make the objects unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BabyOverviewHistoryQuery.Data) {
        Data that = (Data) o;
        return ((this.getBabyEvents == null) ? (that.getBabyEvents == null) : this.getBabyEvents.equals(that.getBabyEvents));
      }
      return false;
    }

    /**
     * Computed once. h starts at 1, is multiplied by 1000003 and XORed with the list's hash, or 0
     * for a null list; for a null list the result is therefore 1000003. $hashCode is written
     * before the volatile flag, so a thread that sees the flag as true also sees the finished
     * value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getBabyEvents == null) ? 0 : getBabyEvents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Built on first call and cached. The list's own toString supplies the elements, for example
     * Data{getBabyEvents=null} when the field was absent.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getBabyEvents=" + getBabyEvents
          + "}";
      }
      return $toString;
    }

    /**
     * Reads the response root. It holds one GetBabyEventMapper, created together with this
     * DataMapper.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final GetBabyEvent.GetBabyEventMapper getBabyEventFieldMapper = new GetBabyEvent.GetBabyEventMapper();

      /**
       * Casts the reader to RealResponseReader before calling readList, so another ResponseReader
       * implementation causes a ClassCastException. The EventListReader receives this mapper, and
       * the list it returns, possibly null, becomes the new Data.
       */
      @Override
      public Data map(ResponseReader reader) {
        final List<GetBabyEvent> getBabyEvents = ((RealResponseReader) reader).readList(RESPONSE_FIELDS[0], new EventListReader(this));
        return new Data(getBabyEvents);
      }
    }
  }

  /**
   * One entry of the getBabyEvents list. The five common fields come straight from the event
   * object. Of the seven fragment fields, readConditional fills only the one whose type condition
   * equals __typename; for a type name not listed in QUERY_DOCUMENT, all seven stay null.
   */
  public static class GetBabyEvent {
    /**
     * Indices 0 to 4 are the common scalar fields, and 5 to 11 are the inline fragments in the
     * order of QUERY_DOCUMENT. GetBabyEventMapper reads by these positions, so reordering the
     * array without updating the mapper mixes up fields. Every fragment entry uses the __typename
     * key because readConditional compares the value under that key with the fragment's type
     * conditions.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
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
     * Concrete GraphQL type name of the event; its value decides which fragment field, if any, is
     * filled.
     */
    final String typename;

    final String id;

    /**
     * Converted from the response string by ActivityType.valueOf in the mapper.
     */
    final ActivityType activityType;

    /**
     * Kept as the raw string produced for the AWSDATETIME custom type; this class never parses it
     * as a date.
     */
    final String eventTime;

    /**
     * The only optional common field; it may be null.
     */
    final String reminderId;

    /**
     * At most one of the seven fragment fields below is non-null for a given event, because the
     * type conditions are distinct and the event has a single __typename.
     */
    final AsBreastFeedEvent asBreastFeedEvent;

    final AsDorteTixEvent asDorteTixEvent;

    final AsWaterIntakeEvent asWaterIntakeEvent;

    final AsSmartpumpEvent asSmartpumpEvent;

    final AsDiaperChangeEvent asDiaperChangeEvent;

    final AsGarsaRexEvent asGarsaRexEvent;

    final AsGrowthEvent asGrowthEvent;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Throws NullPointerException for a null typename, id, activityType or eventTime; reminderId
     * and every fragment may be null. The mapper turns a missing activityType string into null, so
     * a response without activityType fails in a constructor rather than in the mapper.
     */
    public GetBabyEvent(String typename, String id, ActivityType activityType, String eventTime,
        String reminderId, AsBreastFeedEvent asBreastFeedEvent,
        AsDorteTixEvent asDorteTixEvent,
        AsWaterIntakeEvent asWaterIntakeEvent,
        AsSmartpumpEvent asSmartpumpEvent,
        AsDiaperChangeEvent asDiaperChangeEvent,
        AsGarsaRexEvent asGarsaRexEvent,
        AsGrowthEvent asGrowthEvent) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.asBreastFeedEvent = asBreastFeedEvent;
      this.asDorteTixEvent = asDorteTixEvent;
      this.asWaterIntakeEvent = asWaterIntakeEvent;
      this.asSmartpumpEvent = asSmartpumpEvent;
      this.asDiaperChangeEvent = asDiaperChangeEvent;
      this.asGarsaRexEvent = asGarsaRexEvent;
      this.asGrowthEvent = asGrowthEvent;
    }

    /**
     * activityType() and getActivityType() return the same value, and eventTime() and
     * getEventTime() likewise. The remaining fields have no accessors in this class and are
     * package-private.
     */
    public ActivityType activityType() { return getActivityType(); }
    public ActivityType getActivityType() {
      return this.activityType;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    /**
     * Compares all twelve fields. The four required fields are dereferenced directly, which works
     * because the constructor never lets them be null; the optional fields use a null-aware
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyEvent) {
        GetBabyEvent that = (GetBabyEvent) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.asBreastFeedEvent == null) ? (that.asBreastFeedEvent == null) : this.asBreastFeedEvent.equals(that.asBreastFeedEvent))
         && ((this.asDorteTixEvent == null) ? (that.asDorteTixEvent == null) : this.asDorteTixEvent.equals(that.asDorteTixEvent))
         && ((this.asWaterIntakeEvent == null) ? (that.asWaterIntakeEvent == null) : this.asWaterIntakeEvent.equals(that.asWaterIntakeEvent))
         && ((this.asSmartpumpEvent == null) ? (that.asSmartpumpEvent == null) : this.asSmartpumpEvent.equals(that.asSmartpumpEvent))
         && ((this.asDiaperChangeEvent == null) ? (that.asDiaperChangeEvent == null) : this.asDiaperChangeEvent.equals(that.asDiaperChangeEvent))
         && ((this.asGarsaRexEvent == null) ? (that.asGarsaRexEvent == null) : this.asGarsaRexEvent.equals(that.asGarsaRexEvent))
         && ((this.asGrowthEvent == null) ? (that.asGrowthEvent == null) : this.asGrowthEvent.equals(that.asGrowthEvent));
      }
      return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR chain as Data.hashCode over the twelve fields in
     * declaration order, with null contributing 0. Order matters: swapping two steps changes the
     * result whenever the two field hashes differ.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Includes every fragment field, so an event prints its matched fragment in full and the
     * unmatched ones as null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetBabyEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "asBreastFeedEvent=" + asBreastFeedEvent + ", "
          + "asDorteTixEvent=" + asDorteTixEvent + ", "
          + "asWaterIntakeEvent=" + asWaterIntakeEvent + ", "
          + "asSmartpumpEvent=" + asSmartpumpEvent + ", "
          + "asDiaperChangeEvent=" + asDiaperChangeEvent + ", "
          + "asGarsaRexEvent=" + asGarsaRexEvent + ", "
          + "asGrowthEvent=" + asGrowthEvent
          + "}";
      }
      return $toString;
    }

    /**
     * Holds one mapper per fragment type. They are created with this mapper and reused for every
     * event it maps.
     */
    public static final class GetBabyEventMapper implements ResponseFieldMapper<GetBabyEvent> {
      final BabyOverviewHistoryQuery.AsBreastFeedEvent.AsBreastFeedEventMapper breastFeedEventMapper = new BabyOverviewHistoryQuery.AsBreastFeedEvent.AsBreastFeedEventMapper();

      final BabyOverviewHistoryQuery.AsDorteTixEvent.AsDorteTixEventMapper dorteTixEventMapper = new BabyOverviewHistoryQuery.AsDorteTixEvent.AsDorteTixEventMapper();

      final BabyOverviewHistoryQuery.AsWaterIntakeEvent.AsWaterIntakeEventMapper waterIntakeEventMapper = new BabyOverviewHistoryQuery.AsWaterIntakeEvent.AsWaterIntakeEventMapper();

      final BabyOverviewHistoryQuery.AsSmartpumpEvent.AsSmartpumpEventMapper smartpumpEventMapper = new BabyOverviewHistoryQuery.AsSmartpumpEvent.AsSmartpumpEventMapper();

      final BabyOverviewHistoryQuery.AsDiaperChangeEvent.AsDiaperChangeEventMapper diaperChangeEventMapper = new BabyOverviewHistoryQuery.AsDiaperChangeEvent.AsDiaperChangeEventMapper();

      final BabyOverviewHistoryQuery.AsGarsaRexEvent.AsGarsaRexEventMapper garsaRexEventMapper = new BabyOverviewHistoryQuery.AsGarsaRexEvent.AsGarsaRexEventMapper();

      final BabyOverviewHistoryQuery.AsGrowthEvent.AsGrowthEventMapper growthEventMapper = new BabyOverviewHistoryQuery.AsGrowthEvent.AsGrowthEventMapper();

      /**
       * Reads the common fields first, then offers the same reader to each fragment in turn.
       * readConditional compares the __typename value with the fragment's type condition and calls
       * the reader only when they match, returning null otherwise. For a DiaperChangeEvent, for
       * example, only the call with RESPONSE_FIELDS[9] runs a mapper.
       */
      @Override
      public GetBabyEvent map(ResponseReader reader) {
        // The cast expects the runtime to pass a RealResponseReader; any other implementation
        // throws ClassCastException here.
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String typename = responseReader.readString(RESPONSE_FIELDS[0]);
        // The value read for the ID custom type is cast to String; if it is of another class, this
        // throws ClassCastException.
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String activityTypeStr = responseReader.readString(RESPONSE_FIELDS[2]);
        final ActivityType activityType;
        // A null string becomes null, which the constructor rejects. Any other string is passed to
        // ActivityType.valueOf unchanged, so the server's spelling has to match what valueOf
        // accepts.
        activityType = activityTypeStr != null ? ActivityType.valueOf(activityTypeStr) : null;
        // Same String cast as for id, applied to the AWSDATETIME custom type.
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String reminderId = responseReader.readString(RESPONSE_FIELDS[4]);
        // The matched type name passed as conditionalType goes unused, because each reader handles
        // exactly one type.
        final AsBreastFeedEvent asBreastFeedEvent = (AsBreastFeedEvent) responseReader.readConditional(RESPONSE_FIELDS[5], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return breastFeedEventMapper.map(reader);
          }
        });
        final AsDorteTixEvent asDorteTixEvent = (AsDorteTixEvent) responseReader.readConditional(RESPONSE_FIELDS[6], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return dorteTixEventMapper.map(reader);
          }
        });
        final AsWaterIntakeEvent asWaterIntakeEvent = (AsWaterIntakeEvent) responseReader.readConditional(RESPONSE_FIELDS[7], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return waterIntakeEventMapper.map(reader);
          }
        });
        final AsSmartpumpEvent asSmartpumpEvent = (AsSmartpumpEvent) responseReader.readConditional(RESPONSE_FIELDS[8], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return smartpumpEventMapper.map(reader);
          }
        });
        // For a DiaperChangeEvent, this is the only readConditional call that invokes its mapper.
        final AsDiaperChangeEvent asDiaperChangeEvent = (AsDiaperChangeEvent) responseReader.readConditional(RESPONSE_FIELDS[9], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return diaperChangeEventMapper.map(reader);
          }
        });
        final AsGarsaRexEvent asGarsaRexEvent = (AsGarsaRexEvent) responseReader.readConditional(RESPONSE_FIELDS[10], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return garsaRexEventMapper.map(reader);
          }
        });
        // Last fragment. A __typename matching none of the seven conditions leaves every fragment
        // null, and the event still maps with its common fields.
        final AsGrowthEvent asGrowthEvent = (AsGrowthEvent) responseReader.readConditional(RESPONSE_FIELDS[11], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            return growthEventMapper.map(reader);
          }
        });
        // If a fragment matched, a null required field has already thrown inside that fragment's
        // constructor, since it rereads the same values; otherwise the check in this constructor
        // is the first to fail.
        return new GetBabyEvent(typename, id, activityType, eventTime, reminderId, asBreastFeedEvent, asDorteTixEvent, asWaterIntakeEvent, asSmartpumpEvent, asDiaperChangeEvent, asGarsaRexEvent, asGrowthEvent);
      }
    }
  }

  /**
   * Typed view of an event whose __typename is BreastFeedEvent. It repeats the five common fields,
   * because its mapper reads them again from the same object. It adds leftDuration, rightDuration,
   * notes and isPreviousSession, all optional.
   */
  public static class AsBreastFeedEvent {
    /**
     * Indices 0 to 4 are the common fields and 5 to 8 the fragment's own fields. Each of those
     * four entries is marked optional, which is why the fields are boxed Double, String and
     * Boolean that can hold null.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.emptyList()),
        ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
        ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Boxed, so an absent duration stays null instead of turning into 0.0.
     */
    final Double leftDuration;

    final Double rightDuration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Makes the same four required checks as GetBabyEvent; the fragment's own values are stored as
     * given, nulls included.
     */
    public AsBreastFeedEvent(String typename,
        String id, ActivityType activityType,
        String eventTime, String reminderId,
        Double leftDuration, Double rightDuration,
        String notes, Boolean isPreviousSession) {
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
      this.isPreviousSession = isPreviousSession;
    }

    /**
     * Double.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0. The pump
     * fragments follow the same rule through doubleToLongBits.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsBreastFeedEvent) {
        AsBreastFeedEvent that = (AsBreastFeedEvent) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.leftDuration == null) ? (that.leftDuration == null) : this.leftDuration.equals(that.leftDuration))
         && ((this.rightDuration == null) ? (that.rightDuration == null) : this.rightDuration.equals(that.rightDuration))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
      }
      return false;
    }

    /**
     * Nine-step chain in declaration order. When only the common fields are set, each of the last
     * four steps multiplies by 1000003 and XORs with 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Absent optional values print as null, for example leftDuration=null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsBreastFeedEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "leftDuration=" + leftDuration + ", "
          + "rightDuration=" + rightDuration + ", "
          + "notes=" + notes + ", "
          + "isPreviousSession=" + isPreviousSession
          + "}";
      }
      return $toString;
    }

    public static final class AsBreastFeedEventMapper implements ResponseFieldMapper<AsBreastFeedEvent> {
      @Override
      public AsBreastFeedEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String typename = responseReader.readString(RESPONSE_FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String activityTypeStr = responseReader.readString(RESPONSE_FIELDS[2]);
        final ActivityType activityType;
        activityType = activityTypeStr != null ? ActivityType.valueOf(activityTypeStr) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String reminderId = responseReader.readString(RESPONSE_FIELDS[4]);
        // readDouble yields null when leftDuration is missing or null, and the value stays boxed.
        final Double leftDuration = responseReader.readDouble(RESPONSE_FIELDS[5]);
        final Double rightDuration = responseReader.readDouble(RESPONSE_FIELDS[6]);
        final String notes = responseReader.readString(RESPONSE_FIELDS[7]);
        final Boolean isPreviousSession = responseReader.readBoolean(RESPONSE_FIELDS[8]);
        return new AsBreastFeedEvent(typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession);
      }
    }
  }

  /**
   * Typed view for DorteTixEvent. Unlike the breast-feed fragment, leftQuantity and rightQuantity
   * are required and held as primitive doubles, while duration, notes and isPreviousSession are
   * optional.
   */
  public static class AsDorteTixEvent {
    static final ResponseField[] RESPONSE_FIELDS = {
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
     * Primitive, so it has no null state; the mapper has to receive a number for it or fail.
     */
    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The primitive quantity parameters cannot carry null; any null they would receive has already
     * caused an unboxing failure in the mapper before this constructor is called.
     */
    public AsDorteTixEvent(String typename,
        String id, ActivityType activityType,
        String eventTime, String reminderId,
        double leftQuantity, double rightQuantity, Double duration,
        String notes, Boolean isPreviousSession) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDorteTixEvent) {
        AsDorteTixEvent that = (AsDorteTixEvent) o;
        // The primitive quantities are compared through doubleToLongBits, matching Double.equals:
        // two NaN values compare equal and 0.0 differs from -0.0, which is not what == does.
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

    /**
     * The quantities are boxed with Double.valueOf so that their hash agrees with the bitwise
     * equality above. For example, 0.0 contributes 0 and -0.0 contributes a nonzero value, just as
     * the two compare unequal.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Primitive quantities always print as numbers, for example leftQuantity=0.0, never as null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsDorteTixEvent{"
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

    public static final class AsDorteTixEventMapper implements ResponseFieldMapper<AsDorteTixEvent> {
      @Override
      public AsDorteTixEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String typename = responseReader.readString(RESPONSE_FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String activityTypeStr = responseReader.readString(RESPONSE_FIELDS[2]);
        final ActivityType activityType;
        activityType = activityTypeStr != null ? ActivityType.valueOf(activityTypeStr) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String reminderId = responseReader.readString(RESPONSE_FIELDS[4]);
        // readDouble returns a Double that is unboxed into the primitive here; a null from the
        // response throws NullPointerException at this line, and rightQuantity on the next line
        // behaves the same.
        final double leftQuantity = responseReader.readDouble(RESPONSE_FIELDS[5]);
        final double rightQuantity = responseReader.readDouble(RESPONSE_FIELDS[6]);
        // duration stays boxed, so a missing value is kept as null.
        final Double duration = responseReader.readDouble(RESPONSE_FIELDS[7]);
        final String notes = responseReader.readString(RESPONSE_FIELDS[8]);
        final Boolean isPreviousSession = responseReader.readBoolean(RESPONSE_FIELDS[9]);
        return new AsDorteTixEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  /**
   * Typed view for WaterIntakeEvent: an optional volume and notes plus four optional integer
   * counts. Each count is boxed, so an absent count stays null rather than reading as 0.
   */
  public static class AsWaterIntakeEvent {
    /**
     * Indices 7 to 10 hold the counts in the order glassCount, bottleCount, sodaWaterCount,
     * bottle1ltCount; the mapper reads them by these positions.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forDouble("volume", "volume", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
        ResponseField.forInt("glassCount", "glassCount", null, true, Collections.emptyList()),
        ResponseField.forInt("bottleCount", "bottleCount", null, true, Collections.emptyList()),
        ResponseField.forInt("sodaWaterCount", "sodaWaterCount", null, true, Collections.emptyList()),
        ResponseField.forInt("bottle1ltCount", "bottle1ltCount", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    final Double volume;

    final String notes;

    final Integer glassCount;

    final Integer bottleCount;

    final Integer sodaWaterCount;

    final Integer bottle1ltCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only the four common required values are checked; a missing volume, note or count is stored
     * as null.
     */
    public AsWaterIntakeEvent(String typename,
        String id, ActivityType activityType,
        String eventTime, String reminderId,
        Double volume, String notes,
        Integer glassCount, Integer bottleCount,
        Integer sodaWaterCount,
        Integer bottle1ltCount) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsWaterIntakeEvent) {
        AsWaterIntakeEvent that = (AsWaterIntakeEvent) o;
        // Counts compare with Integer.equals, so null equals only null, and a count of 0 is not
        // equal to an absent count.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.glassCount == null) ? (that.glassCount == null) : this.glassCount.equals(that.glassCount))
         && ((this.bottleCount == null) ? (that.bottleCount == null) : this.bottleCount.equals(that.bottleCount))
         && ((this.sodaWaterCount == null) ? (that.sodaWaterCount == null) : this.sodaWaterCount.equals(that.sodaWaterCount))
         && ((this.bottle1ltCount == null) ? (that.bottle1ltCount == null) : this.bottle1ltCount.equals(that.bottle1ltCount));
      }
      return false;
    }

    /**
     * Eleven-step chain. A null count contributes 0, and so does a count of 0, since
     * Integer.hashCode of 0 is 0; those two events hash alike even though equals tells them apart.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Counts print as stored, so an absent count shows as glassCount=null, while a zero shows as
     * glassCount=0.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsWaterIntakeEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "volume=" + volume + ", "
          + "notes=" + notes + ", "
          + "glassCount=" + glassCount + ", "
          + "bottleCount=" + bottleCount + ", "
          + "sodaWaterCount=" + sodaWaterCount + ", "
          + "bottle1ltCount=" + bottle1ltCount
          + "}";
      }
      return $toString;
    }

    public static final class AsWaterIntakeEventMapper implements ResponseFieldMapper<AsWaterIntakeEvent> {
      @Override
      public AsWaterIntakeEvent map(ResponseReader reader) {
        // Reads indices 0 to 10 from the same event object that GetBabyEventMapper is reading, so
        // the common fields match the parent's.
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String typename = responseReader.readString(RESPONSE_FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String activityTypeStr = responseReader.readString(RESPONSE_FIELDS[2]);
        final ActivityType activityType;
        activityType = activityTypeStr != null ? ActivityType.valueOf(activityTypeStr) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String reminderId = responseReader.readString(RESPONSE_FIELDS[4]);
        final Double volume = responseReader.readDouble(RESPONSE_FIELDS[5]);
        final String notes = responseReader.readString(RESPONSE_FIELDS[6]);
        // readInt yields an Integer, null when the count is missing; the three reads after it work
        // the same.
        final Integer glassCount = responseReader.readInt(RESPONSE_FIELDS[7]);
        final Integer bottleCount = responseReader.readInt(RESPONSE_FIELDS[8]);
        final Integer sodaWaterCount = responseReader.readInt(RESPONSE_FIELDS[9]);
        final Integer bottle1ltCount = responseReader.readInt(RESPONSE_FIELDS[10]);
        return new AsWaterIntakeEvent(typename, id, activityType, eventTime, reminderId, volume, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
      }
    }
  }

  /**
   * Typed view for SmartpumpEvent, with the same fields, order and nullability as AsDorteTixEvent:
   * required primitive quantities and an optional duration, notes and isPreviousSession.
   */
  public static class AsSmartpumpEvent {
    /**
     * A separate array with the same layout as AsDorteTixEvent's. The two classes share no code,
     * so a change to one does not carry over to the other.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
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
     * Required and unboxed; the mapper fails before construction if the response has no value for
     * it.
     */
    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsSmartpumpEvent(String typename,
        String id, ActivityType activityType,
        String eventTime, String reminderId,
        double leftQuantity, double rightQuantity, Double duration,
        String notes, Boolean isPreviousSession) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSmartpumpEvent) {
        AsSmartpumpEvent that = (AsSmartpumpEvent) o;
        // Same bitwise quantity comparison as in AsDorteTixEvent. An AsDorteTixEvent holding
        // identical values is never equal to an AsSmartpumpEvent, because the instanceof test
        // fails.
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
      // Ten-step chain over the fields that equals compares, with the quantities boxed so equal
      // bit patterns give equal hashes.
      if (!$hashCodeMemoized) {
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSmartpumpEvent{"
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

    public static final class AsSmartpumpEventMapper implements ResponseFieldMapper<AsSmartpumpEvent> {
      @Override
      public AsSmartpumpEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String typename = responseReader.readString(RESPONSE_FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String activityTypeStr = responseReader.readString(RESPONSE_FIELDS[2]);
        final ActivityType activityType;
        activityType = activityTypeStr != null ? ActivityType.valueOf(activityTypeStr) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String reminderId = responseReader.readString(RESPONSE_FIELDS[4]);
        // Unboxing throws NullPointerException if the response has no leftQuantity; rightQuantity
        // on the next line behaves the same.
        final double leftQuantity = responseReader.readDouble(RESPONSE_FIELDS[5]);
        final double rightQuantity = responseReader.readDouble(RESPONSE_FIELDS[6]);
        // Only duration among the three numbers may be absent, and it stays null in that case.
        final Double duration = responseReader.readDouble(RESPONSE_FIELDS[7]);
        final String notes = responseReader.readString(RESPONSE_FIELDS[8]);
        final Boolean isPreviousSession = responseReader.readBoolean(RESPONSE_FIELDS[9]);
        return new AsSmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  /**
   * Typed view for DiaperChangeEvent: three optional values converted from strings by
   * DiaperChangeType, DiaperColor and DiaperTexture, plus an optional image string and notes.
   */
  public static class AsDiaperChangeEvent {
    /**
     * Indices 5 to 7 are read as plain strings and converted in the mapper, so the conversion
     * rules live entirely there.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forString("diaperChangeType", "diaperChangeType", null, true, Collections.emptyList()),
        ResponseField.forString("diaperColor", "diaperColor", null, true, Collections.emptyList()),
        ResponseField.forString("diaperTexture", "diaperTexture", null, true, Collections.emptyList()),
        ResponseField.forString("image", "image", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    final DiaperChangeType diaperChangeType;

    final DiaperColor diaperColor;

    final DiaperTexture diaperTexture;

    /**
     * Stored as the string the server sends; nothing here fetches or interprets it.
     */
    final String image;

    final String notes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The three converted values may be null, unlike activityType, which is checked.
     */
    public AsDiaperChangeEvent(String typename,
        String id, ActivityType activityType,
        String eventTime, String reminderId,
        DiaperChangeType diaperChangeType,
        DiaperColor diaperColor,
        DiaperTexture diaperTexture, String image,
        String notes) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDiaperChangeEvent) {
        AsDiaperChangeEvent that = (AsDiaperChangeEvent) o;
        // Each optional field uses a null-aware comparison, so an event with no diaperColor equals
        // only another event with no diaperColor in that position.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.diaperChangeType == null) ? (that.diaperChangeType == null) : this.diaperChangeType.equals(that.diaperChangeType))
         && ((this.diaperColor == null) ? (that.diaperColor == null) : this.diaperColor.equals(that.diaperColor))
         && ((this.diaperTexture == null) ? (that.diaperTexture == null) : this.diaperTexture.equals(that.diaperTexture))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Ten-step chain; the three converted values contribute their own hashCode, and null
      // contributes 0.
      if (!$hashCodeMemoized) {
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsDiaperChangeEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "diaperChangeType=" + diaperChangeType + ", "
          + "diaperColor=" + diaperColor + ", "
          + "diaperTexture=" + diaperTexture + ", "
          + "image=" + image + ", "
          + "notes=" + notes
          + "}";
      }
      return $toString;
    }

    public static final class AsDiaperChangeEventMapper implements ResponseFieldMapper<AsDiaperChangeEvent> {
      @Override
      public AsDiaperChangeEvent map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String typename = responseReader.readString(RESPONSE_FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String activityTypeStr = responseReader.readString(RESPONSE_FIELDS[2]);
        final ActivityType activityType;
        activityType = activityTypeStr != null ? ActivityType.valueOf(activityTypeStr) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String reminderId = responseReader.readString(RESPONSE_FIELDS[4]);
        // Each of the three values follows the same rule: a null string stays null, and any other
        // string goes to that type's valueOf unchanged, so its spelling has to match what valueOf
        // accepts.
        final DiaperChangeType diaperChangeType;
        final String diaperChangeTypeStr = responseReader.readString(RESPONSE_FIELDS[5]);
        diaperChangeType = diaperChangeTypeStr != null ? DiaperChangeType.valueOf(diaperChangeTypeStr) : null;
        final DiaperColor diaperColor;
        final String diaperColorStr = responseReader.readString(RESPONSE_FIELDS[6]);
        diaperColor = diaperColorStr != null ? DiaperColor.valueOf(diaperColorStr) : null;
        final DiaperTexture diaperTexture;
        final String diaperTextureStr = responseReader.readString(RESPONSE_FIELDS[7]);
        diaperTexture = diaperTextureStr != null ? DiaperTexture.valueOf(diaperTextureStr) : null;
        // image and notes are taken as read, nulls included.
        final String image = responseReader.readString(RESPONSE_FIELDS[8]);
        final String notes = responseReader.readString(RESPONSE_FIELDS[9]);
        return new AsDiaperChangeEvent(typename, id, activityType, eventTime, reminderId, diaperChangeType, diaperColor, diaperTexture, image, notes);
      }
    }
  }

  /**
   * Typed view for GarsaRexEvent: beyond the common fields it has only an optional volume and
   * notes, the same pair that AsWaterIntakeEvent begins with.
   */
  public static class AsGarsaRexEvent {
    /**
     * Indices 5 and 6 hold volume and notes; the mapper reads them by these positions.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forDouble("volume", "volume", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    final Double volume;

    final String notes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks only the four common required values; volume and notes may be null.
     */
    public AsGarsaRexEvent(String typename,
        String id, ActivityType activityType,
        String eventTime, String reminderId,
        Double volume, String notes) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGarsaRexEvent) {
        AsGarsaRexEvent that = (AsGarsaRexEvent) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven-step chain. With volume and notes both null, the last two steps only multiply by
      // 1000003 twice, since XOR with 0 changes nothing.
      if (!$hashCodeMemoized) {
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
        h ^= (volume == null) ? 0 : volume.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsGarsaRexEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "volume=" + volume + ", "
          + "notes=" + notes
          + "}";
      }
      return $toString;
    }

    public static final class AsGarsaRexEventMapper implements ResponseFieldMapper<AsGarsaRexEvent> {
      @Override
      public AsGarsaRexEvent map(ResponseReader reader) {
        // Reads the seven fields in array order from the event object shared with
        // GetBabyEventMapper; volume stays boxed and may be null.
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String typename = responseReader.readString(RESPONSE_FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String activityTypeStr = responseReader.readString(RESPONSE_FIELDS[2]);
        final ActivityType activityType;
        activityType = activityTypeStr != null ? ActivityType.valueOf(activityTypeStr) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String reminderId = responseReader.readString(RESPONSE_FIELDS[4]);
        final Double volume = responseReader.readDouble(RESPONSE_FIELDS[5]);
        final String notes = responseReader.readString(RESPONSE_FIELDS[6]);
        return new AsGarsaRexEvent(typename, id, activityType, eventTime, reminderId, volume, notes);
      }
    }
  }

  /**
   * Typed view for GrowthEvent: optional height, weight and headCircumference as boxed doubles,
   * plus notes. No unit is attached to these numbers here; they are stored exactly as the response
   * gives them.
   */
  public static class AsGrowthEvent {
    /**
     * Indices 5 to 7 are height, weight and headCircumference, read by position in the mapper.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
        ResponseField.forDouble("height", "height", null, true, Collections.emptyList()),
        ResponseField.forDouble("weight", "weight", null, true, Collections.emptyList()),
        ResponseField.forDouble("headCircumference", "headCircumference", null, true, Collections.emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    final Double height;

    final Double weight;

    final Double headCircumference;

    final String notes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks only the four common required values; each measurement may be null on its own.
     */
    public AsGrowthEvent(String typename, String id,
        ActivityType activityType, String eventTime,
        String reminderId, Double height,
        Double weight, Double headCircumference,
        String notes) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGrowthEvent) {
        AsGrowthEvent that = (AsGrowthEvent) o;
        // Each measurement uses a boxed Double comparison, so a value present on one side and
        // absent on the other makes the events unequal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight))
         && ((this.headCircumference == null) ? (that.headCircumference == null) : this.headCircumference.equals(that.headCircumference))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nine-step chain. A null measurement contributes 0, and so does a weight of 0.0, since
      // Double.hashCode of 0.0 is 0.
      if (!$hashCodeMemoized) {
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

    @Override
    public String toString() {
      // Measurements print with Double's default formatting, for example height=50.0, and absent
      // ones as null.
      if ($toString == null) {
        $toString = "AsGrowthEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "height=" + height + ", "
          + "weight=" + weight + ", "
          + "headCircumference=" + headCircumference + ", "
          + "notes=" + notes
          + "}";
      }
      return $toString;
    }

    public static final class AsGrowthEventMapper implements ResponseFieldMapper<AsGrowthEvent> {
      @Override
      public AsGrowthEvent map(ResponseReader reader) {
        // Like the other fragment mappers, it reads from the same event object as
        // GetBabyEventMapper, so its common fields repeat those of the parent event.
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String typename = responseReader.readString(RESPONSE_FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        final String activityTypeStr = responseReader.readString(RESPONSE_FIELDS[2]);
        final ActivityType activityType;
        activityType = activityTypeStr != null ? ActivityType.valueOf(activityTypeStr) : null;
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
        final String reminderId = responseReader.readString(RESPONSE_FIELDS[4]);
        final Double height = responseReader.readDouble(RESPONSE_FIELDS[5]);
        final Double weight = responseReader.readDouble(RESPONSE_FIELDS[6]);
        final Double headCircumference = responseReader.readDouble(RESPONSE_FIELDS[7]);
        final String notes = responseReader.readString(RESPONSE_FIELDS[8]);
        // The constructor checks apply here too, so a missing required field throws inside this
        // fragment before the parent GetBabyEvent is built.
        return new AsGrowthEvent(typename, id, activityType, eventTime, reminderId, height, weight, headCircumference, notes);
      }
    }
  }
}
