/*
 * Sends a GraphQL query for the events on one date-time and turns each item of the reply into a
 * typed Java object whose shape follows its __typename. A caller builds the query with a date
 * string, either through builder() or the public constructor. The client library sends
 * QUERY_DOCUMENT together with the value that Variables.marshaller writes, then parses the reply
 * through responseFieldMapper(). That mapper hands each list item to
 * GetUserEventsOnDateEvent.Mapper, which reads five common fields and, through six conditional
 * reads, fills at most the one As*Event fragment whose type name matches. Each result class
 * validates its required fields in its constructor, caches toString and hashCode, and writes
 * itself back out through a marshaller that walks its FIELDS array in the same order its Mapper
 * reads it.
 */
package app.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Apollo's Query with Data as both the raw and the wrapped result type, which is why
 * wrapData below can hand the parsed value back unchanged.
 */
public final class GetUserEventsOnDateQuery implements Query<GetUserEventsOnDateQuery.Data, GetUserEventsOnDateQuery.Data, GetUserEventsOnDateQuery.Variables> {

    /**
     * Returned as is by operationId() as this operation's identifier. Nothing in this class
     * derives it from QUERY_DOCUMENT, so editing the document text leaves this value untouched.
     */
    public static final String OPERATION_ID = "b27fec17c4cebeb5aedfafdc1332c4280560dcf401729b75e132d771fec4d5cc";

    /**
     * The text the client sends, taking one required variable, $date, of type AWSDateTime. It
     * requests five fields common to every event, plus one inline fragment for each concrete event
     * type. Each field requested here must also appear at the matching position of a FIELDS array
     * below: a field requested but absent from FIELDS is never read, and one read through FIELDS
     * but not requested here is not in the reply. The DorteTixEvent and SmartpumpEvent fragments
     * request identical field lists.
     */
    public static final String QUERY_DOCUMENT = "query getUserEventsOnDate($date: AWSDateTime!) {\n"
            + "  getUserEventsOnDate(date: $date) {\n"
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
            + "      notes\n"
            + "    }\n"
            + "    ... on GarsaRexEvent {\n"
            + "      volume\n"
            + "      notes\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * Created once and shared by every instance through name(). The string it returns equals the
     * operation name declared at the top of QUERY_DOCUMENT.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getUserEventsOnDate";
        }
    };

    /**
     * Set once in the constructor and returned by variables(). It is the only instance state the
     * query holds, so an instance never changes after construction.
     */
    private final GetUserEventsOnDateQuery.Variables variables;

    /**
     * Public, so a caller can skip the builder. The date string is not parsed or checked for
     * format here; it goes to the server unchanged as the $date value.
     */
    public GetUserEventsOnDateQuery(String date) {
        // This check runs for direct callers as well, so the Variables object is never built
        // around a null date.
        Utils.checkNotNull(date, "date == null");
        variables = new GetUserEventsOnDateQuery.Variables(date);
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
     * Because the raw and the wrapped data types are both Data, there is nothing to convert, and
     * the argument is returned as the same object.
     */
    @Override
    public GetUserEventsOnDateQuery.Data wrapData(GetUserEventsOnDateQuery.Data data) {
        return data;
    }

    @Override
    public GetUserEventsOnDateQuery.Variables variables() {
        return variables;
    }

    /**
     * Creates a new Data.Mapper on every call. That mapper creates its own event mapper, which in
     * turn creates the six fragment mappers, so mappers from different calls never share objects.
     */
    @Override
    public ResponseFieldMapper<GetUserEventsOnDateQuery.Data> responseFieldMapper() {
        return new GetUserEventsOnDateQuery.Data.Mapper();
    }

    /**
     * Builder's constructor is package-private, so code outside this package can obtain a builder
     * only through this method.
     */
    public static GetUserEventsOnDateQuery.Builder builder() {
        return new GetUserEventsOnDateQuery.Builder();
    }

    @Override
    public OperationName name() {
        // Returns the shared OPERATION_NAME object, so every instance of this query reports the
        // same name object.
        return OPERATION_NAME;
    }

    /**
     * Mutable collector for the one variable. The date stays null until date(...) is called, and
     * build() refuses to proceed while it is still null.
     */
    public static final class Builder {
        private String date;

        Builder() {
        }

        /**
         * Returns this builder so calls can be chained. A second call replaces the earlier value.
         * Passing null is accepted here and only fails later, in build().
         */
        public Builder date(String date) {
            this.date = date;
            return this;
        }

        /**
         * The date is checked here and then checked again by the constructor. Both checks fail
         * with the same "date == null" message, so the error does not show which path caught it.
         */
        public GetUserEventsOnDateQuery build() {
            Utils.checkNotNull(date, "date == null");
            return new GetUserEventsOnDateQuery(date);
        }
    }

    /**
     * Holds the single date variable in two forms: a field that marshaller() writes, and a map
     * that valueMap() exposes. The constructor sets both together, and neither is changed
     * afterwards.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered map from variable name to value. Its only entry, under "date", is
         * added by the constructor. The transient modifier leaves the map out of Java
         * serialization, while the date field itself is kept.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String date;

        /**
         * Package-private, so only this query creates Variables, and always after its null check.
         * Both the field and the "date" map entry therefore start out non-null.
         */
        Variables(String date) {
            this.date = date;
            this.valueMap.put("date", date);
        }

        /**
         * Each call returns a new marshaller that writes the date as a plain string under the key
         * "date", the same name as the $date variable in QUERY_DOCUMENT. The marshaller reads the
         * final field, so every call writes the same value.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("date", date);
                }
            };
        }

        /**
         * Wraps the map in a fresh read-only view on each call. A caller can read the "date"
         * entry, but put or remove on the view throws UnsupportedOperationException.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Root of the parsed reply: the list under getUserEventsOnDate. The list may be null, because
     * the field is declared optional and the constructor does not check it.
     */
    public static class Data implements Operation.Data {
        /**
         * The single descriptor for the root field. Its argument map binds the "date" argument to
         * the variable named "date" (kind "Variable") instead of a literal value, so the actual
         * value comes from Variables when the request is made. The true flag marks the list itself
         * as optional. Both Mapper.map and marshaller() address this entry as index 0.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forList("getUserEventsOnDate", "getUserEventsOnDate",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("date", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "date")
                                        .build())
                                .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Holds the whole event list in reply order, despite the singular name. It may be null,
         * and equals, hashCode and toString each handle that case.
         */
        final List<GetUserEventsOnDateQuery.GetUserEventsOnDateEvent> getUserEventsOnDateEvent;

        /**
         * Cached text for toString(). The field is volatile so that other threads see the string
         * once it is written. Two threads racing on the first call may each build the text, but
         * they produce equal strings.
         */
        private volatile String $toString;

        /**
         * Cached hash. It holds a real value only after $hashCodeMemoized has become true.
         */
        private volatile int $hashCode;

        /**
         * A separate flag is used instead of testing $hashCode against zero. This way a list whose
         * hash happens to be 0 is still cached rather than recomputed on every call.
         */
        private volatile boolean $hashCodeMemoized;

        /**
         * The list is stored as given, without a copy or a null check. toString and hashCode are
         * cached on first use, so any later change to the caller's list would not show up in them.
         */
        public Data(List<GetUserEventsOnDateQuery.GetUserEventsOnDateEvent> getUserEventsOnDate) {
            this.getUserEventsOnDateEvent = getUserEventsOnDate;
        }

        /**
         * Writes the list under FIELDS[0]. Each element is turned back into an object by its own
         * marshaller, which writes the common fields and then any fragment fields. The cast to
         * GetUserEventsOnDateEvent matches the element type the constructor declares for the list.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList(FIELDS[0], getUserEventsOnDateEvent, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((GetUserEventsOnDateQuery.GetUserEventsOnDateEvent) value).marshaller());
                        }
                    });
                }
            };
        }

        /**
         * Two Data objects are equal when both lists are null, or when the lists are equal element
         * by element through GetUserEventsOnDateEvent.equals. Any other object, including null,
         * fails the instanceof test and is unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserEventsOnDateQuery.Data) {
                GetUserEventsOnDateQuery.Data that = (GetUserEventsOnDateQuery.Data) o;
                return (this.getUserEventsOnDateEvent == null) ? (that.getUserEventsOnDateEvent == null) : this.getUserEventsOnDateEvent.equals(that.getUserEventsOnDateEvent);
            }
            return false;
        }

        /**
         * Computed once and then cached. Starting from h = 1 and multiplying by 1000003 gives
         * 1000003, which is then XORed with the list's hash; for a null list the result is 1000003
         * ^ 0 = 1000003. Equal lists have equal hashes, so this agrees with equals.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (getUserEventsOnDateEvent == null) ? 0 : getUserEventsOnDateEvent.hashCode();
                // The hash is stored before the flag is set. Because both fields are volatile, a
                // thread that sees $hashCodeMemoized as true also sees the stored hash. Swapping
                // the two lines could let such a thread return the default 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            // Built on the first call only. With a null list the text reads
            // Data{getUserEventsOnDate=null}, labelled with the GraphQL field name rather than the
            // Java field name.
            if ($toString == null) {
                $toString = "Data{"
                        + "getUserEventsOnDate=" + getUserEventsOnDateEvent
                        + "}";
            }
            return $toString;
        }

        /**
         * Turns the root reply object into Data. One event mapper is created per Data.Mapper and
         * reused for every list item; it keeps no state from one item to the next.
         */
        public static final class Mapper implements ResponseFieldMapper<GetUserEventsOnDateQuery.Data> {
            final GetUserEventsOnDateQuery.GetUserEventsOnDateEvent.Mapper getUserEventsOnDateEventFieldMapper = new GetUserEventsOnDateQuery.GetUserEventsOnDateEvent.Mapper();

            @Override
            public GetUserEventsOnDateQuery.Data map(ResponseReader reader) {
                // readList calls the ListReader once for each array element, in order. Each
                // element is read as a nested object and handed to the shared event mapper, so the
                // resulting list keeps the reply's order. Data accepts whatever readList returns,
                // null included.
                final List<GetUserEventsOnDateQuery.GetUserEventsOnDateEvent> getUserEventsOnDate = reader.readList(FIELDS[0], new ResponseReader.ListReader<GetUserEventsOnDateQuery.GetUserEventsOnDateEvent>() {
                    @Override
                    public GetUserEventsOnDateQuery.GetUserEventsOnDateEvent read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GetUserEventsOnDateQuery.GetUserEventsOnDateEvent>() {
                            @Override
                            public GetUserEventsOnDateQuery.GetUserEventsOnDateEvent read(ResponseReader reader) {
                                return getUserEventsOnDateEventFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetUserEventsOnDateQuery.Data(getUserEventsOnDate);
            }
        }
    }

    /**
     * One item of the result list. The four required common fields are always present, and
     * reminderId may be null. Of the six fragment fields, the Mapper fills only the one whose type
     * name equals __typename and leaves the rest null. An item whose type matches none of the six
     * keeps just the common fields.
     */
    public static class GetUserEventsOnDateEvent {
        /**
         * Indices 0 to 4 are the common fields, written and read in exactly this order. Indices 5
         * to 10 are inline-fragment entries, one per event type, each keyed on __typename with a
         * one-element list of the type name it matches. The id and eventTime entries use the ID
         * and AWSDATETIME custom scalar types, whose values are held as strings here. Among the
         * common fields, only reminderId is marked optional (true).
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("BreastFeedEvent")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("DorteTixEvent")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("WaterIntakeEvent")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("SmartpumpEvent")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("DiaperChangeEvent")),
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("GarsaRexEvent"))
        };

        /**
         * The item's GraphQL type name, which decides which fragment field is filled. For example,
         * "DiaperChangeEvent" fills asDiaperChangeEvent and nothing else.
         */
        final String typename;

        final String id;

        /**
         * Converted from the reply string with ActivityType.valueOf, so the server's value must
         * match an enum constant name exactly, letter case included.
         */
        final ActivityType activityType;

        /**
         * Kept as the raw string of the AWSDATETIME custom scalar; this class never parses it into
         * a date or time type.
         */
        final String eventTime;

        /**
         * The only common field that may be null; equals and hashCode guard it accordingly.
         */
        final String reminderId;

        /**
         * Non-null only when __typename is BreastFeedEvent. It repeats the common fields alongside
         * the breast-feed fields.
         */
        final GetUserEventsOnDateQuery.AsBreastFeedEvent asBreastFeedEvent;

        /**
         * Non-null only for DorteTixEvent items, and null for every other type.
         */
        final GetUserEventsOnDateQuery.AsDorteTixEvent asDorteTixEvent;

        /**
         * Non-null only for WaterIntakeEvent items.
         */
        final GetUserEventsOnDateQuery.AsWaterIntakeEvent asWaterIntakeEvent;

        /**
         * Non-null only for SmartpumpEvent items.
         */
        final GetUserEventsOnDateQuery.AsSmartpumpEvent asSmartpumpEvent;

        /**
         * Non-null only for DiaperChangeEvent items.
         */
        final GetUserEventsOnDateQuery.AsDiaperChangeEvent asDiaperChangeEvent;

        /**
         * Non-null only for GarsaRexEvent items.
         */
        final GetUserEventsOnDateQuery.AsGarsaRexEvent asGarsaRexEvent;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects null for typename, id, activityType and eventTime, each with its own "x == null"
         * message; reminderId and all six fragments may be null. The Mapper turns a missing
         * activityType string into null before calling here, so a reply without that field also
         * fails at this point with "activityType == null".
         */
        public GetUserEventsOnDateEvent(String typename, String id, ActivityType activityType,
                                        String eventTime, String reminderId, GetUserEventsOnDateQuery.AsBreastFeedEvent asBreastFeedEvent,
                                        GetUserEventsOnDateQuery.AsDorteTixEvent asDorteTixEvent,
                                        GetUserEventsOnDateQuery.AsWaterIntakeEvent asWaterIntakeEvent,
                                        GetUserEventsOnDateQuery.AsSmartpumpEvent asSmartpumpEvent,
                                        GetUserEventsOnDateQuery.AsDiaperChangeEvent asDiaperChangeEvent,
                                        GetUserEventsOnDateQuery.AsGarsaRexEvent asGarsaRexEvent) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.activityType = Utils.checkNotNull(activityType, "activityType == null");
            this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
            this.reminderId = reminderId;
            this.asBreastFeedEvent = asBreastFeedEvent;
            this.asDorteTixEvent = asDorteTixEvent;
            this.asWaterIntakeEvent = asWaterIntakeEvent;
            this.asSmartpumpEvent = asSmartpumpEvent;
            this.asDiaperChangeEvent = asDiaperChangeEvent;
            this.asGarsaRexEvent = asGarsaRexEvent;
        }

        /**
         * Writes the five common fields, then delegates to each fragment that is non-null. A
         * fragment writes the common fields a second time along with its own fields. The indices
         * used here must line up with the reads in Mapper.map.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // FIELDS[0] to FIELDS[4] are written in the same order that the Mapper reads
                    // them. The casts to CustomTypeField hold only because entries 1 and 3 were
                    // built with forCustomType.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    // The constructor guarantees activityType is non-null, so name() cannot fail
                    // here. It writes the constant's name, which is exactly what
                    // ActivityType.valueOf accepts when the value is read back.
                    writer.writeString(FIELDS[2], activityType.name());
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
                    writer.writeString(FIELDS[4], reminderId);
                    // Only the fragment matching the concrete event type is present
                    final GetUserEventsOnDateQuery.AsBreastFeedEvent $asBreastFeedEvent = asBreastFeedEvent;
                    if ($asBreastFeedEvent != null) {
                        $asBreastFeedEvent.marshaller().marshal(writer);
                    }
                    final GetUserEventsOnDateQuery.AsDorteTixEvent $asDorteTixEvent = asDorteTixEvent;
                    if ($asDorteTixEvent != null) {
                        $asDorteTixEvent.marshaller().marshal(writer);
                    }
                    final GetUserEventsOnDateQuery.AsWaterIntakeEvent $asWaterIntakeEvent = asWaterIntakeEvent;
                    if ($asWaterIntakeEvent != null) {
                        $asWaterIntakeEvent.marshaller().marshal(writer);
                    }
                    final GetUserEventsOnDateQuery.AsSmartpumpEvent $asSmartpumpEvent = asSmartpumpEvent;
                    if ($asSmartpumpEvent != null) {
                        $asSmartpumpEvent.marshaller().marshal(writer);
                    }
                    final GetUserEventsOnDateQuery.AsDiaperChangeEvent $asDiaperChangeEvent = asDiaperChangeEvent;
                    if ($asDiaperChangeEvent != null) {
                        $asDiaperChangeEvent.marshaller().marshal(writer);
                    }
                    final GetUserEventsOnDateQuery.AsGarsaRexEvent $asGarsaRexEvent = asGarsaRexEvent;
                    if ($asGarsaRexEvent != null) {
                        $asGarsaRexEvent.marshaller().marshal(writer);
                    }
                }
            };
        }

        /**
         * Compares all eleven fields in declaration order. The four required fields call equals
         * directly, since the constructor keeps them non-null. The seven nullable fields count two
         * nulls as equal. Two items with the same id but different fragment contents are therefore
         * unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserEventsOnDateQuery.GetUserEventsOnDateEvent) {
                GetUserEventsOnDateQuery.GetUserEventsOnDateEvent that = (GetUserEventsOnDateQuery.GetUserEventsOnDateEvent) o;
                return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)) && (this.activityType.equals(that.activityType)) && (this.eventTime.equals(that.eventTime)) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.asBreastFeedEvent == null) ? (that.asBreastFeedEvent == null) : this.asBreastFeedEvent.equals(that.asBreastFeedEvent)) && ((this.asDorteTixEvent == null) ? (that.asDorteTixEvent == null) : this.asDorteTixEvent.equals(that.asDorteTixEvent)) && ((this.asWaterIntakeEvent == null) ? (that.asWaterIntakeEvent == null) : this.asWaterIntakeEvent.equals(that.asWaterIntakeEvent)) && ((this.asSmartpumpEvent == null) ? (that.asSmartpumpEvent == null) : this.asSmartpumpEvent.equals(that.asSmartpumpEvent)) && ((this.asDiaperChangeEvent == null) ? (that.asDiaperChangeEvent == null) : this.asDiaperChangeEvent.equals(that.asDiaperChangeEvent)) && ((this.asGarsaRexEvent == null) ? (that.asGarsaRexEvent == null) : this.asGarsaRexEvent.equals(that.asGarsaRexEvent)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the eleven fields in the same order as equals. Before each field, h is
            // multiplied by 1000003, wrapping on int overflow, and then XORed with that field's
            // hash, or with 0 for a null. The first step gives 1 * 1000003 = 1000003, which is
            // then XORed with typename.hashCode(). Any field added to equals also has to be folded
            // in here, or equal items could hash differently.
            if (!$hashCodeMemoized) {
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
         * Built once. Null fragments print as the text null, so a DiaperChangeEvent item shows
         * five of its six fragment slots as null. The label uses the GraphQL field name
         * getUserEventsOnDate.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GetUserEventsOnDate{"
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
                        + "asGarsaRexEvent=" + asGarsaRexEvent
                        + "}";
            }
            return $toString;
        }

        /**
         * Holds one mapper for each fragment type, created together with this Mapper and reused
         * for every item. The fragment mappers have no fields, so they carry nothing from one item
         * to the next.
         */
        public static final class Mapper implements ResponseFieldMapper<GetUserEventsOnDateQuery.GetUserEventsOnDateEvent> {

            final GetUserEventsOnDateQuery.AsBreastFeedEvent.Mapper breastFeedEventFieldMapper = new GetUserEventsOnDateQuery.AsBreastFeedEvent.Mapper();

            final GetUserEventsOnDateQuery.AsDorteTixEvent.Mapper dorteTixEventFieldMapper = new GetUserEventsOnDateQuery.AsDorteTixEvent.Mapper();

            final GetUserEventsOnDateQuery.AsWaterIntakeEvent.Mapper waterIntakeEventFieldMapper = new GetUserEventsOnDateQuery.AsWaterIntakeEvent.Mapper();

            final GetUserEventsOnDateQuery.AsSmartpumpEvent.Mapper smartpumpEventFieldMapper = new GetUserEventsOnDateQuery.AsSmartpumpEvent.Mapper();

            final GetUserEventsOnDateQuery.AsDiaperChangeEvent.Mapper diaperChangeEventFieldMapper = new GetUserEventsOnDateQuery.AsDiaperChangeEvent.Mapper();

            final GetUserEventsOnDateQuery.AsGarsaRexEvent.Mapper garsaRexEventFieldMapper = new GetUserEventsOnDateQuery.AsGarsaRexEvent.Mapper();

            @Override
            public GetUserEventsOnDateQuery.GetUserEventsOnDateEvent map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // These casts succeed only because FIELDS[1] and FIELDS[3] were created with
                // forCustomType. If FIELDS were reordered without updating the indices, this line
                // would throw ClassCastException.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String activityTypeStr = reader.readString(FIELDS[2]);
                // A null string stays null, so that the constructor, not valueOf, reports a
                // missing value. A non-null string that names no ActivityType constant makes
                // valueOf throw IllegalArgumentException, which propagates out of map.
                final ActivityType activityType = activityTypeStr == null ? null : ActivityType.valueOf(activityTypeStr);
                final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String reminderId = reader.readString(FIELDS[4]);
                final GetUserEventsOnDateQuery.AsBreastFeedEvent asBreastFeedEvent = reader.readConditional(FIELDS[5], new ResponseReader.ConditionalTypeReader<GetUserEventsOnDateQuery.AsBreastFeedEvent>() {
                    @Override
                    public GetUserEventsOnDateQuery.AsBreastFeedEvent read(String conditionalType, ResponseReader reader) {
                        // The fragment mapper reads the common fields itself from the reader it is
                        // given, so the fragment object carries its own copy of id, eventTime and
                        // the other shared values.
                        return breastFeedEventFieldMapper.map(reader);
                    }
                });
                final GetUserEventsOnDateQuery.AsDorteTixEvent asDorteTixEvent = reader.readConditional(FIELDS[6], new ResponseReader.ConditionalTypeReader<GetUserEventsOnDateQuery.AsDorteTixEvent>() {
                    @Override
                    public GetUserEventsOnDateQuery.AsDorteTixEvent read(String conditionalType, ResponseReader reader) {
                        return dorteTixEventFieldMapper.map(reader);
                    }
                });
                final GetUserEventsOnDateQuery.AsWaterIntakeEvent asWaterIntakeEvent = reader.readConditional(FIELDS[7], new ResponseReader.ConditionalTypeReader<GetUserEventsOnDateQuery.AsWaterIntakeEvent>() {
                    @Override
                    public GetUserEventsOnDateQuery.AsWaterIntakeEvent read(String conditionalType, ResponseReader reader) {
                        return waterIntakeEventFieldMapper.map(reader);
                    }
                });
                final GetUserEventsOnDateQuery.AsSmartpumpEvent asSmartpumpEvent = reader.readConditional(FIELDS[8], new ResponseReader.ConditionalTypeReader<GetUserEventsOnDateQuery.AsSmartpumpEvent>() {
                    @Override
                    public GetUserEventsOnDateQuery.AsSmartpumpEvent read(String conditionalType, ResponseReader reader) {
                        return smartpumpEventFieldMapper.map(reader);
                    }
                });
                final GetUserEventsOnDateQuery.AsDiaperChangeEvent asDiaperChangeEvent = reader.readConditional(FIELDS[9], new ResponseReader.ConditionalTypeReader<GetUserEventsOnDateQuery.AsDiaperChangeEvent>() {
                    @Override
                    public GetUserEventsOnDateQuery.AsDiaperChangeEvent read(String conditionalType, ResponseReader reader) {
                        return diaperChangeEventFieldMapper.map(reader);
                    }
                });
                final GetUserEventsOnDateQuery.AsGarsaRexEvent asGarsaRexEvent = reader.readConditional(FIELDS[10], new ResponseReader.ConditionalTypeReader<GetUserEventsOnDateQuery.AsGarsaRexEvent>() {
                    @Override
                    public GetUserEventsOnDateQuery.AsGarsaRexEvent read(String conditionalType, ResponseReader reader) {
                        return garsaRexEventFieldMapper.map(reader);
                    }
                });
                // Every fragment, null or not, is passed to the constructor, which then enforces
                // the required common fields.
                return new GetUserEventsOnDateQuery.GetUserEventsOnDateEvent(typename, id, activityType, eventTime, reminderId, asBreastFeedEvent, asDorteTixEvent, asWaterIntakeEvent, asSmartpumpEvent, asDiaperChangeEvent, asGarsaRexEvent);
            }
        }
    }

    /**
     * Typed view of a BreastFeedEvent: the common fields plus two durations, notes, a
     * previous-session flag and the starting side. All five of these specific fields are optional
     * and are held as boxed values or a nullable enum, so any of them may be null.
     */
    public static class AsBreastFeedEvent {
        /**
         * Indices 0 to 4 repeat the common fields; 5 to 9 are the fragment fields, in the order
         * the document requests them. leftDuration and rightDuration are read as doubles;
         * startSide is read as a string, which the Mapper turns into a BreastSide.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("startSide", "startSide", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String id;

        final ActivityType activityType;

        final String eventTime;

        final String reminderId;

        final Double leftDuration;

        final Double rightDuration;

        final String notes;

        final Boolean isPreviousSession;

        /**
         * Held as an enum. The reply carries the constant's name, which is converted with valueOf
         * on read and with name() on write.
         */
        final BreastSide startSide;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Applies the same required-field checks as the list item class. The five breast-feed
         * fields are stored as given, nulls included.
         */
        public AsBreastFeedEvent(String typename, String id, ActivityType activityType,
                                 String eventTime, String reminderId, Double leftDuration,
                                 Double rightDuration, String notes, Boolean isPreviousSession,
                                 BreastSide startSide) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.activityType = Utils.checkNotNull(activityType, "activityType == null");
            this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
            this.reminderId = reminderId;
            this.leftDuration = leftDuration;
            this.rightDuration = rightDuration;
            this.notes = notes;
            this.isPreviousSession = isPreviousSession;
            this.startSide = startSide;
        }

        /**
         * Writes all ten fields in FIELDS order. Boxed values go to the writer as they are, nulls
         * included. startSide is converted to its name only when present, so a null side is
         * written as null instead of throwing.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], activityType.name());
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
                    writer.writeString(FIELDS[4], reminderId);
                    writer.writeDouble(FIELDS[5], leftDuration);
                    writer.writeDouble(FIELDS[6], rightDuration);
                    writer.writeString(FIELDS[7], notes);
                    writer.writeBoolean(FIELDS[8], isPreviousSession);
                    writer.writeString(FIELDS[9], startSide != null ? startSide.name() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserEventsOnDateQuery.AsBreastFeedEvent) {
                GetUserEventsOnDateQuery.AsBreastFeedEvent that = (GetUserEventsOnDateQuery.AsBreastFeedEvent) o;
                // Compares all ten fields. The durations use Double.equals, which counts NaN as
                // equal to NaN and 0.0 as different from -0.0, consistent with Double.hashCode in
                // hashCode.
                return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)) && (this.activityType.equals(that.activityType)) && (this.eventTime.equals(that.eventTime)) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.leftDuration == null) ? (that.leftDuration == null) : this.leftDuration.equals(that.leftDuration)) && ((this.rightDuration == null) ? (that.rightDuration == null) : this.rightDuration.equals(that.rightDuration)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)) && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession)) && ((this.startSide == null) ? (that.startSide == null) : this.startSide.equals(that.startSide)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-by-1000003-then-XOR fold as the list item, over ten fields. A
            // null adds 0 to the XOR, but the multiplication still runs, so where a null sits
            // still affects the result.
            if (!$hashCodeMemoized) {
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
                        + "isPreviousSession=" + isPreviousSession + ", "
                        + "startSide=" + startSide
                        + "}";
            }
            return $toString;
        }

        /**
         * Reads the ten fields strictly by FIELDS index. Adding a field means adding it to FIELDS,
         * to this method, to the marshaller and to QUERY_DOCUMENT at matching positions.
         */
        public static final class Mapper implements ResponseFieldMapper<GetUserEventsOnDateQuery.AsBreastFeedEvent> {
            @Override
            public GetUserEventsOnDateQuery.AsBreastFeedEvent map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String activityTypeStr = reader.readString(FIELDS[2]);
                final ActivityType activityType = activityTypeStr == null ? null : ActivityType.valueOf(activityTypeStr);
                final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String reminderId = reader.readString(FIELDS[4]);
                final Double leftDuration = reader.readDouble(FIELDS[5]);
                final Double rightDuration = reader.readDouble(FIELDS[6]);
                final String notes = reader.readString(FIELDS[7]);
                final Boolean isPreviousSession = reader.readBoolean(FIELDS[8]);
                final String startSideStr = reader.readString(FIELDS[9]);
                // Handles nulls the same way as activityType: a null string stays null, and a name
                // that is not a BreastSide constant makes valueOf throw IllegalArgumentException.
                final BreastSide startSide = startSideStr == null ? null : BreastSide.valueOf(startSideStr);
                return new GetUserEventsOnDateQuery.AsBreastFeedEvent(typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession, startSide);
            }
        }
    }

    /**
     * These are the fields of a DorteTixEvent. leftQuantity and rightQuantity are required
     * primitives. duration, notes and isPreviousSession are nullable. The layout matches
     * AsSmartpumpEvent field for field, so changes to one usually need the same change in the
     * other.
     */
    public static class AsDorteTixEvent {
        /**
         * Entries 5 and 6 are marked non-optional (false), unlike duration at index 7. This
         * matches the primitive double fields that hold the two quantities.
         */
        static final ResponseField[] FIELDS = {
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

        final String typename;

        final String id;

        final ActivityType activityType;

        final String eventTime;

        final String reminderId;

        /**
         * Primitive, so it can never be null; equals and hashCode work on its bit pattern instead
         * of calling Double.equals on an object.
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
         * The quantities arrive as primitives, so no null can reach them here; the null checks
         * cover only the four required common fields.
         */
        public AsDorteTixEvent(String typename, String id, ActivityType activityType,
                                   String eventTime, String reminderId, double leftQuantity,
                                   double rightQuantity, Double duration, String notes,
                                   Boolean isPreviousSession) {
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

        /**
         * The two quantities are autoboxed when passed to writeDouble, so they are always written
         * with a value, while duration may be written as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], activityType.name());
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
                    writer.writeString(FIELDS[4], reminderId);
                    writer.writeDouble(FIELDS[5], leftQuantity);
                    writer.writeDouble(FIELDS[6], rightQuantity);
                    writer.writeDouble(FIELDS[7], duration);
                    writer.writeString(FIELDS[8], notes);
                    writer.writeBoolean(FIELDS[9], isPreviousSession);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserEventsOnDateQuery.AsDorteTixEvent) {
                GetUserEventsOnDateQuery.AsDorteTixEvent that = (GetUserEventsOnDateQuery.AsDorteTixEvent) o;
                // The quantities are compared with Double.doubleToLongBits rather than ==, so NaN
                // equals NaN and 0.0 differs from -0.0. This matches
                // Double.valueOf(...).hashCode() in hashCode; with ==, two NaN quantities would
                // compare unequal even though their hashes match.
                return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)) && (this.activityType.equals(that.activityType)) && (this.eventTime.equals(that.eventTime)) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && (Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(that.leftQuantity)) && (Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(that.rightQuantity)) && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)) && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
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
                // Boxes the primitive only to use Double.hashCode, which derives from the same bit
                // pattern that equals compares.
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

        public static final class Mapper implements ResponseFieldMapper<GetUserEventsOnDateQuery.AsDorteTixEvent> {
            @Override
            public GetUserEventsOnDateQuery.AsDorteTixEvent map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String activityTypeStr = reader.readString(FIELDS[2]);
                final ActivityType activityType = activityTypeStr == null ? null : ActivityType.valueOf(activityTypeStr);
                final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String reminderId = reader.readString(FIELDS[4]);
                // readDouble returns a Double, which is unboxed into the primitive here. The field
                // is declared non-optional, so a reply without it throws NullPointerException at
                // this line instead of yielding a value.
                final double leftQuantity = reader.readDouble(FIELDS[5]);
                final double rightQuantity = reader.readDouble(FIELDS[6]);
                final Double duration = reader.readDouble(FIELDS[7]);
                final String notes = reader.readString(FIELDS[8]);
                final Boolean isPreviousSession = reader.readBoolean(FIELDS[9]);
                // The two quantities are passed as primitives, so the constructor's null checks
                // never see them.
                return new GetUserEventsOnDateQuery.AsDorteTixEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
            }
        }
    }

    /**
     * Typed view of a WaterIntakeEvent: the common fields plus a volume, notes and four counts.
     * Every specific field is optional, so the counts are boxed Integers, and a missing count
     * stays null instead of becoming 0.
     */
    public static class AsWaterIntakeEvent {
        /**
         * Indices 7 to 10 are read with readInt. The order glassCount, bottleCount,
         * sodaWaterCount, bottle1ltCount must be the same in the marshaller and the Mapper, since
         * both address this array by position only.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("volume", "volume", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("glassCount", "glassCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("bottleCount", "bottleCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("sodaWaterCount", "sodaWaterCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("bottle1ltCount", "bottle1ltCount", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String id;

        final ActivityType activityType;

        final String eventTime;

        final String reminderId;

        final Double volume;

        final String notes;

        /**
         * Null, not 0, when the reply has no count; equals treats null and 0 as different values.
         */
        final Integer glassCount;

        final Integer bottleCount;

        final Integer sodaWaterCount;

        final Integer bottle1ltCount;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Checks only the four required common fields. The volume and the four counts are stored
         * unchecked, with no range check, so negative values pass through too.
         */
        public AsWaterIntakeEvent(String typename, String id, ActivityType activityType,
                                  String eventTime, String reminderId, Double volume, String notes,
                                  Integer glassCount, Integer bottleCount, Integer sodaWaterCount,
                                  Integer bottle1ltCount) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.activityType = Utils.checkNotNull(activityType, "activityType == null");
            this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
            this.reminderId = reminderId;
            this.volume = volume;
            this.notes = notes;
            this.glassCount = glassCount;
            this.bottleCount = bottleCount;
            this.sodaWaterCount = sodaWaterCount;
            this.bottle1ltCount = bottle1ltCount;
        }

        /**
         * Writes eleven entries by position. writeInt and writeDouble receive boxed values, so
         * nulls are passed on as nulls.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], activityType.name());
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
                    writer.writeString(FIELDS[4], reminderId);
                    writer.writeDouble(FIELDS[5], volume);
                    writer.writeString(FIELDS[6], notes);
                    writer.writeInt(FIELDS[7], glassCount);
                    writer.writeInt(FIELDS[8], bottleCount);
                    writer.writeInt(FIELDS[9], sodaWaterCount);
                    writer.writeInt(FIELDS[10], bottle1ltCount);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserEventsOnDateQuery.AsWaterIntakeEvent) {
                GetUserEventsOnDateQuery.AsWaterIntakeEvent that = (GetUserEventsOnDateQuery.AsWaterIntakeEvent) o;
                // Each count is compared with Integer.equals, so a count of 0 and a missing count
                // are unequal.
                return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)) && (this.activityType.equals(that.activityType)) && (this.eventTime.equals(that.eventTime)) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)) && ((this.glassCount == null) ? (that.glassCount == null) : this.glassCount.equals(that.glassCount)) && ((this.bottleCount == null) ? (that.bottleCount == null) : this.bottleCount.equals(that.bottleCount)) && ((this.sodaWaterCount == null) ? (that.sodaWaterCount == null) : this.sodaWaterCount.equals(that.sodaWaterCount)) && ((this.bottle1ltCount == null) ? (that.bottle1ltCount == null) : this.bottle1ltCount.equals(that.bottle1ltCount)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Eleven rounds of multiply-then-XOR. A null count adds 0 to the XOR, and so does a
            // count of 0, because Integer.valueOf(0).hashCode() is 0. The two cases can therefore
            // hash alike while still differing under equals, which hashing allows.
            if (!$hashCodeMemoized) {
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

        /**
         * Reads eleven fields by position. Unlike the quantity fields of the DorteTix and
         * Smartpump fragments, every numeric value here stays boxed, so a missing value is never
         * unboxed.
         */
        public static final class Mapper implements ResponseFieldMapper<GetUserEventsOnDateQuery.AsWaterIntakeEvent> {
            @Override
            public GetUserEventsOnDateQuery.AsWaterIntakeEvent map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String activityTypeStr = reader.readString(FIELDS[2]);
                final ActivityType activityType = activityTypeStr == null ? null : ActivityType.valueOf(activityTypeStr);
                final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String reminderId = reader.readString(FIELDS[4]);
                final Double volume = reader.readDouble(FIELDS[5]);
                final String notes = reader.readString(FIELDS[6]);
                final Integer glassCount = reader.readInt(FIELDS[7]);
                final Integer bottleCount = reader.readInt(FIELDS[8]);
                final Integer sodaWaterCount = reader.readInt(FIELDS[9]);
                final Integer bottle1ltCount = reader.readInt(FIELDS[10]);
                return new GetUserEventsOnDateQuery.AsWaterIntakeEvent(typename, id, activityType, eventTime, reminderId, volume, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
            }
        }
    }

    /**
     * These are the fields of a SmartpumpEvent, with the same layout and nullability as
     * AsDorteTixEvent. The two quantities are required primitives and the rest are optional.
     */
    public static class AsSmartpumpEvent {
        /**
         * The same ten entries as AsDorteTixEvent.FIELDS, but held in a separate array, so an edit
         * to one array does not change the other.
         */
        static final ResponseField[] FIELDS = {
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

        final String typename;

        final String id;

        final ActivityType activityType;

        final String eventTime;

        final String reminderId;

        /**
         * Primitive for the same reason as in the DorteTix fragment: its FIELDS entry is marked
         * non-optional.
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
         * Checks the four required common fields only; the primitive quantities cannot be null,
         * and duration, notes and isPreviousSession may be.
         */
        public AsSmartpumpEvent(String typename, String id, ActivityType activityType,
                                String eventTime, String reminderId, double leftQuantity,
                                double rightQuantity, Double duration, String notes,
                                Boolean isPreviousSession) {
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

        /**
         * Writes the ten entries in the same positions as the DorteTix marshaller, quantities
         * first and then the three optional fields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], activityType.name());
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
                    writer.writeString(FIELDS[4], reminderId);
                    writer.writeDouble(FIELDS[5], leftQuantity);
                    writer.writeDouble(FIELDS[6], rightQuantity);
                    writer.writeDouble(FIELDS[7], duration);
                    writer.writeString(FIELDS[8], notes);
                    writer.writeBoolean(FIELDS[9], isPreviousSession);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserEventsOnDateQuery.AsSmartpumpEvent) {
                GetUserEventsOnDateQuery.AsSmartpumpEvent that = (GetUserEventsOnDateQuery.AsSmartpumpEvent) o;
                // The quantities are compared by bit pattern, as in the DorteTix fragment, so NaN
                // equals NaN and 0.0 differs from -0.0. This matches the
                // Double.valueOf(...).hashCode() calls in hashCode.
                return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)) && (this.activityType.equals(that.activityType)) && (this.eventTime.equals(that.eventTime)) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && (Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(that.leftQuantity)) && (Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(that.rightQuantity)) && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)) && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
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

        public static final class Mapper implements ResponseFieldMapper<GetUserEventsOnDateQuery.AsSmartpumpEvent> {
            @Override
            public GetUserEventsOnDateQuery.AsSmartpumpEvent map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String activityTypeStr = reader.readString(FIELDS[2]);
                final ActivityType activityType = activityTypeStr == null ? null : ActivityType.valueOf(activityTypeStr);
                final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String reminderId = reader.readString(FIELDS[4]);
                // Unboxed as in the matching DorteTix lines, so a reply without leftQuantity or
                // rightQuantity ends in NullPointerException here.
                final double leftQuantity = reader.readDouble(FIELDS[5]);
                final double rightQuantity = reader.readDouble(FIELDS[6]);
                final Double duration = reader.readDouble(FIELDS[7]);
                final String notes = reader.readString(FIELDS[8]);
                final Boolean isPreviousSession = reader.readBoolean(FIELDS[9]);
                return new GetUserEventsOnDateQuery.AsSmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
            }
        }
    }

    /**
     * Typed view of a DiaperChangeEvent: the common fields plus an optional change type and notes.
     */
    public static class AsDiaperChangeEvent {
        /**
         * Index 5 is a string entry that the Mapper turns into a DiaperChangeType, and index 6 is
         * notes; both are marked optional.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("diaperChangeType", "diaperChangeType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String id;

        final ActivityType activityType;

        final String eventTime;

        final String reminderId;

        /**
         * Converted from the reply string; null when the reply omits it.
         */
        final DiaperChangeType diaperChangeType;

        final String notes;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Only the four common required fields are checked; the change type and notes may be null.
         */
        public AsDiaperChangeEvent(String typename, String id, ActivityType activityType,
                                   String eventTime, String reminderId,
                                   DiaperChangeType diaperChangeType, String notes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.activityType = Utils.checkNotNull(activityType, "activityType == null");
            this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
            this.reminderId = reminderId;
            this.diaperChangeType = diaperChangeType;
            this.notes = notes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], activityType.name());
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
                    writer.writeString(FIELDS[4], reminderId);
                    // Guarded against null before calling name() because diaperChangeType is
                    // optional, unlike activityType three lines above, which the constructor
                    // guarantees.
                    writer.writeString(FIELDS[5], diaperChangeType != null ? diaperChangeType.name() : null);
                    writer.writeString(FIELDS[6], notes);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserEventsOnDateQuery.AsDiaperChangeEvent) {
                GetUserEventsOnDateQuery.AsDiaperChangeEvent that = (GetUserEventsOnDateQuery.AsDiaperChangeEvent) o;
                // Enum constants are singletons, so equals on diaperChangeType amounts to an
                // identity check; null matches only null.
                return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)) && (this.activityType.equals(that.activityType)) && (this.eventTime.equals(that.eventTime)) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.diaperChangeType == null) ? (that.diaperChangeType == null) : this.diaperChangeType.equals(that.diaperChangeType)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Seven rounds of multiply-then-XOR; the enum contributes its own hashCode, or 0 when
            // null.
            if (!$hashCodeMemoized) {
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
                h ^= (diaperChangeType == null) ? 0 : diaperChangeType.hashCode();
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
                        + "notes=" + notes
                        + "}";
            }
            return $toString;
        }

        public static final class Mapper implements ResponseFieldMapper<GetUserEventsOnDateQuery.AsDiaperChangeEvent> {
            @Override
            public GetUserEventsOnDateQuery.AsDiaperChangeEvent map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String activityTypeStr = reader.readString(FIELDS[2]);
                final ActivityType activityType = activityTypeStr == null ? null : ActivityType.valueOf(activityTypeStr);
                final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String reminderId = reader.readString(FIELDS[4]);
                final String diaperChangeTypeStr = reader.readString(FIELDS[5]);
                // Converted the same way as startSide in the breast-feed fragment: null passes
                // through, and a name that is not a constant makes DiaperChangeType.valueOf throw
                // IllegalArgumentException.
                final DiaperChangeType diaperChangeType = diaperChangeTypeStr == null ? null : DiaperChangeType.valueOf(diaperChangeTypeStr);
                final String notes = reader.readString(FIELDS[6]);
                return new GetUserEventsOnDateQuery.AsDiaperChangeEvent(typename, id, activityType, eventTime, reminderId, diaperChangeType, notes);
            }
        }
    }

    /**
     * These are the fields of a GarsaRexEvent. volume and notes are optional, and volume stays a
     * boxed Double so it can be absent.
     */
    public static class AsGarsaRexEvent {
        /**
         * Same layout as the DiaperChange entries, except that index 5 is read with readDouble
         * instead of readString.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("volume", "volume", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList())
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
         * Checks the four required common fields; volume and notes are stored as given, nulls
         * included.
         */
        public AsGarsaRexEvent(String typename, String id, ActivityType activityType,
                                 String eventTime, String reminderId, Double volume, String notes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.activityType = Utils.checkNotNull(activityType, "activityType == null");
            this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
            this.reminderId = reminderId;
            this.volume = volume;
            this.notes = notes;
        }

        /**
         * Writes the seven entries by position; a null volume goes to writeDouble as null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeString(FIELDS[2], activityType.name());
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
                    writer.writeString(FIELDS[4], reminderId);
                    writer.writeDouble(FIELDS[5], volume);
                    writer.writeString(FIELDS[6], notes);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetUserEventsOnDateQuery.AsGarsaRexEvent) {
                GetUserEventsOnDateQuery.AsGarsaRexEvent that = (GetUserEventsOnDateQuery.AsGarsaRexEvent) o;
                // volume is compared with Double.equals, so NaN equals NaN and 0.0 differs from
                // -0.0; two nulls also count as equal.
                return ((this.typename.equals(that.typename)) && (this.id.equals(that.id)) && (this.activityType.equals(that.activityType)) && (this.eventTime.equals(that.eventTime)) && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId)) && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume)) && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // h is multiplied by 1000003 seven times, once before each XOR; after the first step
            // it is 1000003 ^ typename.hashCode().
            if (!$hashCodeMemoized) {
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

        public static final class Mapper implements ResponseFieldMapper<GetUserEventsOnDateQuery.AsGarsaRexEvent> {
            @Override
            public GetUserEventsOnDateQuery.AsGarsaRexEvent map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String activityTypeStr = reader.readString(FIELDS[2]);
                final ActivityType activityType = activityTypeStr == null ? null : ActivityType.valueOf(activityTypeStr);
                final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String reminderId = reader.readString(FIELDS[4]);
                // Kept boxed so that a missing volume stays null instead of being unboxed.
                final Double volume = reader.readDouble(FIELDS[5]);
                final String notes = reader.readString(FIELDS[6]);
                return new GetUserEventsOnDateQuery.AsGarsaRexEvent(typename, id, activityType, eventTime, reminderId, volume, notes);
            }
        }
    }
}
