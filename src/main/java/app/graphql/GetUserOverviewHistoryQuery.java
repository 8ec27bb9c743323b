/*
 * Builds a GraphQL query that fetches a user's events between two optional AWSDateTime strings,
 * and turns the JSON reply into immutable value objects. The query object holds the query text, a
 * fixed id and name, and a Variables holder; that holder's map and marshaller both give startDate
 * and then endDate. On read, Data.DataMapper reads the getUserEvents list and passes each item to
 * GetUserEvent.GetUserEventMapper. That mapper reads the five shared fields and then runs six
 * inline-fragment mappers, one per concrete event type. Each value class checks its required
 * fields in the constructor, caches toString and hashCode lazily in volatile fields, and compares
 * every field in equals.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.BreastSide;
import app.model.CustomType;
import app.model.DiaperChangeType;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
 * Uses Data as both the raw and the wrapped result type, so wrapData needs no conversion. Each
 * instance owns one Variables object, built in the constructor and never replaced.
 */
public final class GetUserOverviewHistoryQuery implements Query<GetUserOverviewHistoryQuery.Data, GetUserOverviewHistoryQuery.Data, Operation.Variables> {
  /**
   * Opaque identifier returned unchanged by operationId() next to the query text; nothing in this
   * class reads or derives it.
   */
  private static final String OPERATION_ID = "b5ed4c83d90958e443473289ae24cc3a79c0dd0a7cd468b012f8f9d3ff7d9846";

  /**
   * Query text sent to the server. The shared selections come first, then one inline fragment per
   * event type in the same order as entries 5 to 10 of GetUserEvent.FIELDS, which is what lets the
   * mapper read by fixed index. Both variables are declared without a non-null marker, so either
   * date may be sent as null.
   */
  private static final String QUERY_DOCUMENT = "query getUserOverviewHistory($startDate: AWSDateTime, $endDate: AWSDateTime) {\n"
      + "  getUserEvents(startDate: $startDate, endDate: $endDate) {\n"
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
      + "      babyId\n"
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
      + "      notes\n"
      + "    }\n"
      + "    ... on GarsaRexEvent {\n"
      + "      volume\n"
      + "      notes\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Returns the same name as the operation declared at the top of QUERY_DOCUMENT; the two must be
   * renamed together.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getUserOverviewHistory";
    }
  };

  /**
   * Set once in the constructor; variables() returns this same object on every call, so the dates
   * cannot change after construction.
   */
  private final GetUserOverviewHistoryQuery.Variables variables;

  /**
   * Both dates pass through as plain strings. Nothing here parses or validates them, and null is
   * accepted for either one.
   */
  public GetUserOverviewHistoryQuery(String startDate, String endDate) {
    variables = new GetUserOverviewHistoryQuery.Variables(startDate, endDate);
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
  public ResponseFieldMapper<GetUserOverviewHistoryQuery.Data> responseFieldMapper() {
    // Builds a new DataMapper on each call, with fresh nested mappers. None of them keeps any
    // per-response state beyond its child mappers.
    return new GetUserOverviewHistoryQuery.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor; any date not set on the builder stays null when build() runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Data wrapData(Data data) {
    // Raw and wrapped types are both Data, so the argument comes back as the same object.
    return (Data) data;
  }

  public static final class Builder {
    /**
     * Left null until startDate(...) is called, and build() passes null through unchanged; endDate
     * below follows the same rule.
     */
    private String startDate;

    private String endDate;

    Builder() {
    }

    /**
     * Returns this so that calls chain. Setter order does not matter, and a later call for the
     * same date overwrites the earlier value.
     */
    public GetUserOverviewHistoryQuery.Builder endDate(
        String endDate) {
      this.endDate = endDate;
      return this;
    }

    public GetUserOverviewHistoryQuery.Builder startDate(
        String startDate) {
      this.startDate = startDate;
      return this;
    }

    /**
     * Creates a new query from the current field values on each call, so one builder can produce
     * several queries, each keeping the dates it saw.
     */
    public GetUserOverviewHistoryQuery build() {
      return new GetUserOverviewHistoryQuery(startDate, endDate);
    }
  }

  /**
   * Holds the two dates twice: in valueMap for consumers that read a map, and in the final fields
   * read by marshaller(). Both copies are filled only in the constructor, so they cannot drift
   * apart.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so iteration yields startDate before endDate. Marking
     * the field transient keeps it out of default Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String startDate;

    private final String endDate;

    /**
     * Null dates are stored as null values under their keys rather than left out, so the map
     * always holds exactly two entries.
     */
    Variables(String startDate, String endDate) {
      this.startDate = startDate;
      this.endDate = endDate;
      this.valueMap.put("startDate", startDate);
      this.valueMap.put("endDate", endDate);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the same map; callers cannot add, remove or replace entries
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Builds a new marshaller on each call. It writes startDate and then endDate as strings from
      // the enclosing instance's final fields, so it sees the same values that valueMap() shows.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("startDate", Variables.this.startDate);
          writer.writeString("endDate", Variables.this.endDate);
        }
      };
    }
  }

  /**
   * Root of the response: a single list of events under getUserEvents. The list may be null
   * because the field is declared optional, and equals, hashCode and toString all handle a null
   * list.
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one entry, the getUserEvents list field with its two variable arguments; both
     * DataMapper and marshaller() read index 0.
     */
    static final ResponseField[] FIELDS;

    static {
      ResponseField[] fields = new ResponseField[1];
      // Each argument maps to a small map with kind Variable and a variableName, which tells the
      // reader and writer to use the named operation variable instead of a literal value.
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(2);
      arguments.put("endDate", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "endDate"));
      // The startDate entry is built by hand from the kind and variableName pairs, then both
      // entries are frozen into an unmodifiable map by build().
      UnmodifiableMapBuilder startDateArgument = new UnmodifiableMapBuilder<>(2);
      startDateArgument.put("kind", "Variable");
      startDateArgument.put("variableName", "startDate");
      arguments.put("startDate", startDateArgument.build());
      // The true flag marks the list as optional, so a null list in the response is allowed; the
      // empty list passed last means the field has no skip or include conditions.
      fields[0] = ResponseField.forList("getUserEvents", "getUserEvents", arguments.build(), true, Collections.emptyList());
      FIELDS = fields;
    }

    /**
     * Held exactly as given, with no copy and no check. The cached toString and hashCode assume
     * the list is not changed after they are first computed.
     */
    final List<GetUserOverviewHistoryQuery.GetUserEvent> getUserEvents;

    /**
     * Cached result of toString(), built on the first call. Two threads may both build it, which
     * does no harm because both produce the same text from the same fields.
     */
    private volatile String $toString;

    /**
     * $hashCode is written before $hashCodeMemoized is set. Because both fields are volatile, a
     * thread that reads the flag as true also sees the stored hash.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(List<GetUserOverviewHistoryQuery.GetUserEvent> getUserEvents) {
      this.getUserEvents = getUserEvents;
    }

    /**
     * Alias of getUserEvents(); both return the held list itself, not a copy.
     */
    public List<GetUserOverviewHistoryQuery.GetUserEvent> userEvents() { return getUserEvents(); }
    public List<GetUserOverviewHistoryQuery.GetUserEvent> getUserEvents() {
      return this.getUserEvents;
    }

    public List<GetUserOverviewHistoryQuery.GetUserEvent> getUserEvents2() { return getUserEvents; }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the list back through the same FIELDS[0] descriptor. Each item must be a
      // GetUserEvent or the cast throws ClassCastException, and each is written as an object
      // through a ChartDataMarshaller that wraps it.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList(Data.FIELDS[0], Data.this.getUserEvents, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              GetUserOverviewHistoryQuery.GetUserEvent event = (GetUserOverviewHistoryQuery.GetUserEvent) item;
              listItemWriter.writeObject(new ChartDataMarshaller(event));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Starts with the type label and passes the list and the closing brace to ToStringHelper;
        // the stored result is returned on every later call.
        $toString = ToStringHelper.append(new StringBuilder("Data{getUserEvents="), getUserEvents, "}");
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserOverviewHistoryQuery.Data) {
        GetUserOverviewHistoryQuery.Data that = (GetUserOverviewHistoryQuery.Data) o;
        // Two Data objects are equal when both lists are null, or when List.equals holds, which
        // compares GetUserEvent elements pairwise in order using their own equals.
        return ((this.getUserEvents == null) ? (that.getUserEvents == null) : this.getUserEvents.equals(that.getUserEvents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs in the list hash. With a null list, 1 *
        // 1000003 ^ 0 gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getUserEvents == null) ? 0 : getUserEvents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper {
      /**
       * One GetUserEventMapper, created with this mapper and reused for every list item it reads;
       * it is the only state DataMapper holds.
       */
      final GetUserOverviewHistoryQuery.GetUserEvent.GetUserEventMapper getUserEventFieldMapper = new GetUserOverviewHistoryQuery.GetUserEvent.GetUserEventMapper();

      @Override
      public Object map(ResponseReader reader) {
        final ResponseField field = Data.FIELDS[0];
        // Each list item is read through getUserEventFieldMapper.
        final ChartListReader listReader = new ChartListReader(this);
        // The cast requires the reader to be Apollo's RealResponseReader; any other ResponseReader
        // implementation fails here with ClassCastException.
        final List getUserEvents = ((RealResponseReader) reader).readList(field, listReader);
        // The list returned by the reader is stored as is, without a copy.
        return new GetUserOverviewHistoryQuery.Data(getUserEvents);
      }
    }
  }

  /**
   * One item of the list: the shared fields every event has, plus six fragment slots filled by the
   * mapper from the fragment readers. Callers find the concrete type by checking which slot is
   * non-null or by reading typename.
   */
  public static class GetUserEvent {
    // Entries 5 to 10 select the inline fragment of each concrete event type.
    static final ResponseField[] FIELDS = new ResponseField[] {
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
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("GarsaRexEvent"))
    };

    /**
     * __typename, id, activityType and eventTime are required: the constructor rejects null for
     * each of them. reminderId and the six fragment slots may be null.
     */
    final String typename;

    final String id;

    final ActivityType activityType;

    /**
     * Kept as a String; the mapper casts the AWSDateTime custom-type value straight to String and
     * never parses it into a date type.
     */
    final String eventTime;

    final String reminderId;

    /**
     * Filled from the BreastFeedEvent fragment reader in the mapper and may be null; the five
     * slots below follow the same rule for their own types.
     */
    final AsBreastFeedEvent asBreastFeedEvent;

    final AsDorteTixEvent asDorteTixEvent;

    final AsWaterIntakeEvent asWaterIntakeEvent;

    final AsSmartpumpEvent asSmartpumpEvent;

    final AsDiaperChangeEvent asDiaperChangeEvent;

    final AsGarsaRexEvent asGarsaRexEvent;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetUserEvent(String typename, String id, ActivityType activityType, String eventTime,
        String reminderId, AsBreastFeedEvent asBreastFeedEvent,
        AsDorteTixEvent asDorteTixEvent, AsWaterIntakeEvent asWaterIntakeEvent,
        AsSmartpumpEvent asSmartpumpEvent, AsDiaperChangeEvent asDiaperChangeEvent,
        AsGarsaRexEvent asGarsaRexEvent) {
      // Checks the four required values in declaration order, so the first null decides the
      // exception message. For example, a non-null typename with a null id fails with "id ==
      // null".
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
    }

    /**
     * Alias of getActivityType(); eventTime() below delegates to getEventTime() in the same way.
     */
    public ActivityType activityType() { return getActivityType(); }
    public ActivityType getActivityType() {
      return this.activityType;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Lists all eleven fields in declaration order. Fragment slots use their own toString, and
        // a null field prints as the word null; the string is built once and then served from the
        // cache.
        $toString = new StringBuilder("GetUserEvent{__typename=").append(typename).append(", id=").append(id)
            .append(", activityType=").append(activityType).append(", eventTime=").append(eventTime).append(", reminderId=")
            .append(reminderId).append(", asBreastFeedEvent=").append(asBreastFeedEvent).append(", asDorteTixEvent=").append(asDorteTixEvent)
            .append(", asWaterIntakeEvent=").append(asWaterIntakeEvent).append(", asSmartpumpEvent=").append(asSmartpumpEvent)
            .append(", asDiaperChangeEvent=").append(asDiaperChangeEvent).append(", asGarsaRexEvent=").append(asGarsaRexEvent).append("}")
            .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserOverviewHistoryQuery.GetUserEvent) {
        GetUserOverviewHistoryQuery.GetUserEvent that = (GetUserOverviewHistoryQuery.GetUserEvent) o;
        // Required fields are dereferenced without a null check, which relies on the constructor
        // having rejected null for them. Nullable fields count as equal when both sides are null.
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
         && ((this.asGarsaRexEvent == null) ? (that.asGarsaRexEvent == null) : this.asGarsaRexEvent.equals(that.asGarsaRexEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field folds in the same way: multiply h by 1000003, then XOR in the field hash,
        // with 0 for a null field. Int overflow wraps around as Java defines it, so the result is
        // deterministic. A null field and a field whose hashCode is 0 contribute the same, so
        // equals, not the hash, tells them apart.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Owns one mapper per fragment type, created once with this mapper and reused for each item.
     * The anonymous readers in map() capture these fields.
     */
    public static final class GetUserEventMapper implements ResponseFieldMapper<GetUserOverviewHistoryQuery.GetUserEvent> {
      final GetUserOverviewHistoryQuery.AsBreastFeedEvent.AsBreastFeedEventMapper asBreastFeedEventFieldMapper = new GetUserOverviewHistoryQuery.AsBreastFeedEvent.AsBreastFeedEventMapper();

      final GetUserOverviewHistoryQuery.AsDorteTixEvent.AsDorteTixEventMapper asDorteTixEventFieldMapper = new GetUserOverviewHistoryQuery.AsDorteTixEvent.AsDorteTixEventMapper();

      final GetUserOverviewHistoryQuery.AsWaterIntakeEvent.AsWaterIntakeEventMapper asWaterIntakeEventFieldMapper = new GetUserOverviewHistoryQuery.AsWaterIntakeEvent.AsWaterIntakeEventMapper();

      final GetUserOverviewHistoryQuery.AsSmartpumpEvent.AsSmartpumpEventMapper asSmartpumpEventFieldMapper = new GetUserOverviewHistoryQuery.AsSmartpumpEvent.AsSmartpumpEventMapper();

      final GetUserOverviewHistoryQuery.AsDiaperChangeEvent.AsDiaperChangeEventMapper asDiaperChangeEventFieldMapper = new GetUserOverviewHistoryQuery.AsDiaperChangeEvent.AsDiaperChangeEventMapper();

      final GetUserOverviewHistoryQuery.AsGarsaRexEvent.AsGarsaRexEventMapper asGarsaRexEventFieldMapper = new GetUserOverviewHistoryQuery.AsGarsaRexEvent.AsGarsaRexEventMapper();

      @Override
      public GetUserOverviewHistoryQuery.GetUserEvent map(ResponseReader reader) {
        // Reads the shared fields first, in FIELDS order, then each fragment. Every index used
        // below must match the entry's position in GetUserEvent.FIELDS.
        final ResponseField[] fields = GetUserEvent.FIELDS;
        final RealResponseReader realReader = (RealResponseReader) reader;
        final String typename = realReader.readString(fields[0]);
        // The value read for CustomType.ID is cast to String, so it must be a String or the cast
        // throws ClassCastException; eventTime below is read the same way.
        final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String activityTypeName = realReader.readString(fields[2]);
        // A missing activityType becomes null here and is then rejected by the constructor's
        // check. A name that is not an ActivityType constant makes valueOf throw
        // IllegalArgumentException, so server values must match the enum names exactly, including
        // case.
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        final String reminderId = realReader.readString(fields[4]);
        // Each readConditional call hands a fragment reader to the matching fragment mapper. The
        // conditionalType argument is ignored because each anonymous reader serves only one type,
        // and the result is cast to that fragment class.
        final AsBreastFeedEvent asBreastFeedEvent = (AsBreastFeedEvent) realReader.readConditional(fields[5], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader fragmentReader) {
            return asBreastFeedEventFieldMapper.map(fragmentReader);
          }
        });
        final AsDorteTixEvent asDorteTixEvent = (AsDorteTixEvent) realReader.readConditional(fields[6], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader fragmentReader) {
            return asDorteTixEventFieldMapper.map(fragmentReader);
          }
        });
        final AsWaterIntakeEvent asWaterIntakeEvent = (AsWaterIntakeEvent) realReader.readConditional(fields[7], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader fragmentReader) {
            return asWaterIntakeEventFieldMapper.map(fragmentReader);
          }
        });
        final AsSmartpumpEvent asSmartpumpEvent = (AsSmartpumpEvent) realReader.readConditional(fields[8], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader fragmentReader) {
            return asSmartpumpEventFieldMapper.map(fragmentReader);
          }
        });
        final AsDiaperChangeEvent asDiaperChangeEvent = (AsDiaperChangeEvent) realReader.readConditional(fields[9], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader fragmentReader) {
            return asDiaperChangeEventFieldMapper.map(fragmentReader);
          }
        });
        final AsGarsaRexEvent asGarsaRexEvent = (AsGarsaRexEvent) realReader.readConditional(fields[10], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader fragmentReader) {
            return asGarsaRexEventFieldMapper.map(fragmentReader);
          }
        });
        // Passes the values in constructor order; the required-field checks there are the only
        // validation this item gets.
        return new GetUserOverviewHistoryQuery.GetUserEvent(typename, id, activityType, eventTime, reminderId, asBreastFeedEvent, asDorteTixEvent, asWaterIntakeEvent, asSmartpumpEvent, asDiaperChangeEvent, asGarsaRexEvent);
      }
    }
  }

  /**
   * Fields of a BreastFeedEvent item: the five shared fields again, plus its own. The shared
   * values are read once more by its mapper, so they appear both here and in the enclosing
   * GetUserEvent.
   */
  public static class AsBreastFeedEvent {
    /**
     * Every entry after reminderId is nullable (the true flag), so each of those reads may return
     * null and is kept in a boxed or reference type.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.emptyList()),
      ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList()),
      ResponseField.forString("startSide", "startSide", null, true, Collections.emptyList()),
      ResponseField.forCustomType("babyId", "babyId", null, true, CustomType.ID, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Boxed Double so that an absent duration stays null instead of becoming 0.0; rightDuration
     * follows the same rule.
     */
    final Double leftDuration;

    final Double rightDuration;

    final String notes;

    final Boolean isPreviousSession;

    /**
     * Stored as a BreastSide constant; the mapper converts the name with valueOf.
     */
    final BreastSide startSide;

    /**
     * Read through the ID custom type like id, but unlike id it may be null.
     */
    final String babyId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsBreastFeedEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, Double leftDuration, Double rightDuration, String notes,
        Boolean isPreviousSession, BreastSide startSide, String babyId) {
      // Only the four shared values are checked. Every fragment-specific value, babyId included,
      // is stored as given, null or not.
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
      this.startSide = startSide;
      this.babyId = babyId;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Only babyId and the closing brace go through ToStringHelper; the other ten fields are
        // appended directly, and a null field prints as null.
        $toString = ToStringHelper.append(new StringBuilder("AsBreastFeedEvent{__typename=")
            .append(typename).append(", id=").append(id).append(", activityType=").append(activityType)
            .append(", eventTime=").append(eventTime).append(", reminderId=").append(reminderId).append(", leftDuration=")
            .append(leftDuration).append(", rightDuration=").append(rightDuration).append(", notes=").append(notes)
            .append(", isPreviousSession=").append(isPreviousSession).append(", startSide=").append(startSide).append(", babyId="),
            babyId, "}");
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserOverviewHistoryQuery.AsBreastFeedEvent) {
        GetUserOverviewHistoryQuery.AsBreastFeedEvent that = (GetUserOverviewHistoryQuery.AsBreastFeedEvent) o;
        // The boxed Double fields compare with Double.equals, so NaN equals NaN and 0.0 differs
        // from -0.0, matching how Double.hashCode treats them.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.leftDuration == null) ? (that.leftDuration == null) : this.leftDuration.equals(that.leftDuration))
         && ((this.rightDuration == null) ? (that.rightDuration == null) : this.rightDuration.equals(that.rightDuration))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession))
         && ((this.startSide == null) ? (that.startSide == null) : this.startSide.equals(that.startSide))
         && ((this.babyId == null) ? (that.babyId == null) : this.babyId.equals(that.babyId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing as GetUserEvent over eleven fields. After the first round h equals 1000003 ^
        // typename.hashCode(), and each later field first multiplies by 1000003.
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
        h *= 1000003;
        h ^= (startSide == null) ? 0 : startSide.hashCode();
        h *= 1000003;
        h ^= (babyId == null) ? 0 : babyId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsBreastFeedEventMapper implements ResponseFieldMapper<GetUserOverviewHistoryQuery.AsBreastFeedEvent> {
      @Override
      public GetUserOverviewHistoryQuery.AsBreastFeedEvent map(ResponseReader reader) {
        final ResponseField[] fields = AsBreastFeedEvent.FIELDS;
        final RealResponseReader realReader = (RealResponseReader) reader;
        // Indexes 0 to 10 follow AsBreastFeedEvent.FIELDS exactly. Reordering that array without
        // changing these reads would put values into the wrong fields or throw on the casts.
        final String typename = realReader.readString(fields[0]);
        final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String activityTypeName = realReader.readString(fields[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        final String reminderId = realReader.readString(fields[4]);
        final Double leftDuration = realReader.readDouble(fields[5]);
        final Double rightDuration = realReader.readDouble(fields[6]);
        final String notes = realReader.readString(fields[7]);
        final Boolean isPreviousSession = realReader.readBoolean(fields[8]);
        final String startSideName = realReader.readString(fields[9]);
        // startSide is optional: a null name leaves it null, but a non-null name must equal a
        // BreastSide constant exactly or valueOf throws IllegalArgumentException.
        final BreastSide startSide = startSideName != null ? BreastSide.valueOf(startSideName) : null;
        // Casting null to String gives null, so an absent babyId passes through; a present value
        // must be a String.
        final String babyId = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[10]);
        return new GetUserOverviewHistoryQuery.AsBreastFeedEvent(typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession, startSide, babyId);
      }
    }
  }

  /**
   * Fields of a DorteTixEvent item. leftQuantity and rightQuantity are declared non-null in FIELDS
   * and held as primitive doubles, while duration stays boxed because it may be null.
   */
  public static class AsDorteTixEvent {
    static final ResponseField[] FIELDS = new ResponseField[] {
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
     * A primitive, so it can never be null here; the mapper unboxes it from the reader's Double.
     * rightQuantity follows the same rule.
     */
    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsDorteTixEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, double leftQuantity, double rightQuantity,
        Double duration, String notes, Boolean isPreviousSession) {
      // The quantities need no null check because primitives cannot hold null; a missing quantity
      // fails earlier, at unboxing in the mapper.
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
    public String toString() {
      if ($toString == null) {
        // The primitive quantities print through StringBuilder.append(double), so a value of 30
        // appears as 30.0.
        $toString = new StringBuilder("AsDorteTixEvent{__typename=").append(typename).append(", id=")
            .append(id).append(", activityType=").append(activityType).append(", eventTime=").append(eventTime)
            .append(", reminderId=").append(reminderId).append(", leftQuantity=").append(leftQuantity)
            .append(", rightQuantity=").append(rightQuantity).append(", duration=").append(duration).append(", notes=")
            .append(notes).append(", isPreviousSession=").append(isPreviousSession).append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserOverviewHistoryQuery.AsDorteTixEvent) {
        GetUserOverviewHistoryQuery.AsDorteTixEvent that = (GetUserOverviewHistoryQuery.AsDorteTixEvent) o;
        // The primitive quantities compare by doubleToLongBits, so NaN equals NaN and 0.0 differs
        // from -0.0, the same rules Double.equals applies to the boxed duration.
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
        // Double.valueOf(...).hashCode() hashes the same bit pattern that equals compares, so
        // equal objects hash alike.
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

    public static final class AsDorteTixEventMapper implements ResponseFieldMapper<GetUserOverviewHistoryQuery.AsDorteTixEvent> {
      @Override
      public GetUserOverviewHistoryQuery.AsDorteTixEvent map(ResponseReader reader) {
        final ResponseField[] fields = AsDorteTixEvent.FIELDS;
        final RealResponseReader realReader = (RealResponseReader) reader;
        final String typename = realReader.readString(fields[0]);
        final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String activityTypeName = realReader.readString(fields[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        final String reminderId = realReader.readString(fields[4]);
        // readDouble returns a boxed Double. Assigning it to a primitive unboxes it, so a null
        // quantity in the response throws NullPointerException here, before the constructor runs.
        final double leftQuantity = realReader.readDouble(fields[5]);
        final double rightQuantity = realReader.readDouble(fields[6]);
        final Double duration = realReader.readDouble(fields[7]);
        final String notes = realReader.readString(fields[8]);
        final Boolean isPreviousSession = realReader.readBoolean(fields[9]);
        return new GetUserOverviewHistoryQuery.AsDorteTixEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  /**
   * Fields of a WaterIntakeEvent item: a volume and four counts. All five are nullable and kept
   * boxed, so absent values stay null instead of becoming 0.
   */
  public static class AsWaterIntakeEvent {
    static final ResponseField[] FIELDS = new ResponseField[] {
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

    /**
     * Read with readInt and never range-checked, so zero or negative counts are stored as
     * received. The three counts below follow the same rule.
     */
    final Integer glassCount;

    final Integer bottleCount;

    final Integer sodaWaterCount;

    final Integer bottle1ltCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsWaterIntakeEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, Double volume, String notes, Integer glassCount,
        Integer bottleCount, Integer sodaWaterCount, Integer bottle1ltCount) {
      // Only the four shared values are required, so a WaterIntakeEvent with a null volume and
      // every count null is accepted.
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
    public String toString() {
      if ($toString == null) {
        // Built directly with StringBuilder; each null count or volume prints as null.
        $toString = new StringBuilder("AsWaterIntakeEvent{__typename=").append(typename).append(", id=")
            .append(id).append(", activityType=").append(activityType).append(", eventTime=").append(eventTime)
            .append(", reminderId=").append(reminderId).append(", volume=").append(volume).append(", notes=").append(notes)
            .append(", glassCount=").append(glassCount).append(", bottleCount=").append(bottleCount)
            .append(", sodaWaterCount=").append(sodaWaterCount).append(", bottle1ltCount=").append(bottle1ltCount).append("}")
            .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserOverviewHistoryQuery.AsWaterIntakeEvent) {
        GetUserOverviewHistoryQuery.AsWaterIntakeEvent that = (GetUserOverviewHistoryQuery.AsWaterIntakeEvent) o;
        // Integer.equals compares values, so two counts of 3 are equal even when they are boxed as
        // separate objects.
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

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // A null volume or count contributes 0 after its multiply, so an event with no volume and
        // no counts hashes only on the shared fields, reminderId and notes.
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

    public static final class AsWaterIntakeEventMapper implements ResponseFieldMapper<GetUserOverviewHistoryQuery.AsWaterIntakeEvent> {
      @Override
      public GetUserOverviewHistoryQuery.AsWaterIntakeEvent map(ResponseReader reader) {
        // Indexes 5 to 10 follow WaterIntakeEvent.FIELDS: volume, notes, then the four counts in
        // the order the query text lists them.
        final ResponseField[] fields = AsWaterIntakeEvent.FIELDS;
        final RealResponseReader realReader = (RealResponseReader) reader;
        final String typename = realReader.readString(fields[0]);
        final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String activityTypeName = realReader.readString(fields[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        final String reminderId = realReader.readString(fields[4]);
        final Double volume = realReader.readDouble(fields[5]);
        final String notes = realReader.readString(fields[6]);
        final Integer glassCount = realReader.readInt(fields[7]);
        final Integer bottleCount = realReader.readInt(fields[8]);
        final Integer sodaWaterCount = realReader.readInt(fields[9]);
        final Integer bottle1ltCount = realReader.readInt(fields[10]);
        return new GetUserOverviewHistoryQuery.AsWaterIntakeEvent(typename, id, activityType, eventTime, reminderId, volume, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
      }
    }
  }

  /**
   * Same shape as AsDorteTixEvent. equals only matches another AsSmartpumpEvent.
   */
  public static class AsSmartpumpEvent {
    /**
     * This is a separate array, so adding or reordering a field means editing this list and
     * AsSmartpumpEventMapper, independently of the DorteTix classes.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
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
     * A primitive, as in AsDorteTixEvent; a missing value fails at unboxing in the mapper rather
     * than in the constructor. rightQuantity follows the same rule.
     */
    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsSmartpumpEvent(String typename, String id, ActivityType activityType, String eventTime,
        String reminderId, double leftQuantity, double rightQuantity, Double duration, String notes,
        Boolean isPreviousSession) {
      // As in the other event classes, only the shared four values are checked; duration, notes
      // and isPreviousSession may be null.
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
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("AsSmartpumpEvent{__typename=").append(typename).append(", id=").append(id)
            .append(", activityType=").append(activityType).append(", eventTime=").append(eventTime).append(", reminderId=")
            .append(reminderId).append(", leftQuantity=").append(leftQuantity).append(", rightQuantity=").append(rightQuantity)
            .append(", duration=").append(duration).append(", notes=").append(notes).append(", isPreviousSession=")
            .append(isPreviousSession).append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, since this class is not final.
      if (o instanceof GetUserOverviewHistoryQuery.AsSmartpumpEvent) {
        GetUserOverviewHistoryQuery.AsSmartpumpEvent that = (GetUserOverviewHistoryQuery.AsSmartpumpEvent) o;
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
        // Hashes the primitive quantities through Double.valueOf so the result agrees with the
        // doubleToLongBits comparison in equals.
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

    public static final class AsSmartpumpEventMapper implements ResponseFieldMapper<GetUserOverviewHistoryQuery.AsSmartpumpEvent> {
      @Override
      public GetUserOverviewHistoryQuery.AsSmartpumpEvent map(ResponseReader reader) {
        final ResponseField[] fields = AsSmartpumpEvent.FIELDS;
        final RealResponseReader realReader = (RealResponseReader) reader;
        final String typename = realReader.readString(fields[0]);
        final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String activityTypeName = realReader.readString(fields[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        final String reminderId = realReader.readString(fields[4]);
        // Unboxed on assignment as in the DorteTix mapper: a null leftQuantity or rightQuantity
        // throws NullPointerException here.
        final double leftQuantity = realReader.readDouble(fields[5]);
        final double rightQuantity = realReader.readDouble(fields[6]);
        final Double duration = realReader.readDouble(fields[7]);
        final String notes = realReader.readString(fields[8]);
        final Boolean isPreviousSession = realReader.readBoolean(fields[9]);
        return new GetUserOverviewHistoryQuery.AsSmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  /**
   * Fields of a DiaperChangeEvent item: the five shared fields plus an optional change type and
   * notes.
   */
  public static class AsDiaperChangeEvent {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      ResponseField.forString("diaperChangeType", "diaperChangeType", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Optional: null when the response has no diaperChangeType, otherwise the DiaperChangeType
     * constant with that exact name.
     */
    final DiaperChangeType diaperChangeType;

    final String notes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsDiaperChangeEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, DiaperChangeType diaperChangeType, String notes) {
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
      this.notes = notes;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // notes and the closing brace go through ToStringHelper; the other fields are appended
        // directly, and null prints as null.
        $toString = ToStringHelper.append(new StringBuilder("AsDiaperChangeEvent{__typename=")
            .append(typename).append(", id=").append(id).append(", activityType=").append(activityType)
            .append(", eventTime=").append(eventTime).append(", reminderId=").append(reminderId)
            .append(", diaperChangeType=").append(diaperChangeType).append(", notes="), notes, "}");
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserOverviewHistoryQuery.AsDiaperChangeEvent) {
        GetUserOverviewHistoryQuery.AsDiaperChangeEvent that = (GetUserOverviewHistoryQuery.AsDiaperChangeEvent) o;
        // Enum constants are singletons, so diaperChangeType.equals here amounts to an identity
        // check.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.diaperChangeType == null) ? (that.diaperChangeType == null) : this.diaperChangeType.equals(that.diaperChangeType))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seven rounds of multiply and XOR, one per field in declaration order. Reordering the
        // rounds changes the hash values but not equality.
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
        h ^= (notes == null) ? 0 : notes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsDiaperChangeEventMapper implements ResponseFieldMapper<GetUserOverviewHistoryQuery.AsDiaperChangeEvent> {
      @Override
      public GetUserOverviewHistoryQuery.AsDiaperChangeEvent map(ResponseReader reader) {
        final ResponseField[] fields = AsDiaperChangeEvent.FIELDS;
        final RealResponseReader realReader = (RealResponseReader) reader;
        final String typename = realReader.readString(fields[0]);
        final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String activityTypeName = realReader.readString(fields[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        final String reminderId = realReader.readString(fields[4]);
        final String diaperChangeTypeName = realReader.readString(fields[5]);
        // A diaperChangeType name that is not a DiaperChangeType constant makes valueOf throw
        // IllegalArgumentException, which stops mapping of the whole item.
        final DiaperChangeType diaperChangeType = diaperChangeTypeName != null ? DiaperChangeType.valueOf(diaperChangeTypeName) : null;
        final String notes = realReader.readString(fields[6]);
        return new GetUserOverviewHistoryQuery.AsDiaperChangeEvent(typename, id, activityType, eventTime, reminderId, diaperChangeType, notes);
      }
    }
  }

  /**
   * Fields of a GarsaRexEvent item: the five shared fields plus an optional volume and notes. The
   * layout matches AsDiaperChangeEvent except for the Double at index 5.
   */
  public static class AsGarsaRexEvent {
    static final ResponseField[] FIELDS = new ResponseField[] {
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

    /**
     * Boxed so that an absent volume stays null instead of becoming 0.0.
     */
    final Double volume;

    final String notes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsGarsaRexEvent(String typename, String id, ActivityType activityType, String eventTime,
        String reminderId, Double volume, String notes) {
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
    public String toString() {
      if ($toString == null) {
        // volume is appended directly, printing null when absent; only notes and the closing brace
        // go through ToStringHelper.
        $toString = ToStringHelper.append(new StringBuilder("AsGarsaRexEvent{__typename=")
            .append(typename).append(", id=").append(id).append(", activityType=").append(activityType)
            .append(", eventTime=").append(eventTime).append(", reminderId=").append(reminderId).append(", volume=")
            .append(volume).append(", notes="), notes, "}");
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserOverviewHistoryQuery.AsGarsaRexEvent) {
        GetUserOverviewHistoryQuery.AsGarsaRexEvent that = (GetUserOverviewHistoryQuery.AsGarsaRexEvent) o;
        // Double.equals on volume treats NaN as equal to itself and 0.0 as distinct from -0.0.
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
      if (!$hashCodeMemoized) {
        // When reminderId, volume and notes are all null, the last three rounds only multiply by
        // 1000003 and XOR in 0.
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

    public static final class AsGarsaRexEventMapper implements ResponseFieldMapper<GetUserOverviewHistoryQuery.AsGarsaRexEvent> {
      @Override
      public GetUserOverviewHistoryQuery.AsGarsaRexEvent map(ResponseReader reader) {
        // Reads the seven entries of AsGarsaRexEvent.FIELDS by index; volume at 5 and notes at 6
        // must stay in that order to match the array.
        final ResponseField[] fields = AsGarsaRexEvent.FIELDS;
        final RealResponseReader realReader = (RealResponseReader) reader;
        final String typename = realReader.readString(fields[0]);
        final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String activityTypeName = realReader.readString(fields[2]);
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final String eventTime = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
        final String reminderId = realReader.readString(fields[4]);
        final Double volume = realReader.readDouble(fields[5]);
        final String notes = realReader.readString(fields[6]);
        return new GetUserOverviewHistoryQuery.AsGarsaRexEvent(typename, id, activityType, eventTime, reminderId, volume, notes);
      }
    }
  }
}
