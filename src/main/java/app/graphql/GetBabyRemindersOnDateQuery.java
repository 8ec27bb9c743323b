/*
 * Defines the getBabyRemindersOnDate GraphQL query for the Apollo client. It holds the babyId and
 * date variables, supplies the query text, and converts between the response and typed reminder
 * objects. Callers create it through Builder or the constructor, and both reject a null babyId or
 * date. Apollo writes Variables through its marshaller, then reads the response with Data.Mapper,
 * which reads the single list field and turns each item into a GetBabyRemindersOnDate.
 * Data.marshaller runs the reverse path, writing the list back out item by item. Data and each
 * reminder keep their values in final fields and cache their hash code and string form after first
 * use.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.CustomType;
import app.model.Weekday;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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

public final class GetBabyRemindersOnDateQuery implements Query<GetBabyRemindersOnDateQuery.Data, GetBabyRemindersOnDateQuery.Data, Operation.Variables> {
    /**
     * A single shared instance, because the name is the same for every query object; name()
     * returns it.
     */
    private static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "getBabyRemindersOnDate";
        }
    };
    /**
     * Built once in the constructor from the two non-null arguments; variables() hands out this
     * same instance.
     */
    private final Variables variables;

    /**
     * Collects babyId and date in any order before build(); neither setter checks for null, so a
     * missing value only shows up when build() runs.
     */
    public static final class Builder {
        private String babyId;
        private String date;

        Builder() {
        }

        public Builder setBabyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        public GetBabyRemindersOnDateQuery build() {
            // Both checks run here so a builder with an unset value fails before the constructor
            // is reached, with a message naming the missing variable.
            Utils.checkNotNull(this.babyId, "babyId == null");
            Utils.checkNotNull(this.date, "date == null");
            return new GetBabyRemindersOnDateQuery(this.babyId, this.date);
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }
    }

    /**
     * Root of the response: it holds the one getBabyRemindersOnDate list, which may be null
     * because its descriptor is marked optional.
     */
    public static class Data implements Operation.Data {
        /**
         * Holds one descriptor, index 0, for the getBabyRemindersOnDate list; the mapper and the
         * marshaller both read it.
         */
        static final ResponseField[] fields;
        /**
         * Cached result of toString(); null until the first call.
         */
        private volatile String $toString;
        private volatile int hashCode;
        /**
         * Tells hashCode() whether hashCode already holds the computed value, so that a real hash
         * of 0 is not mistaken for "not computed yet".
         */
        private volatile boolean hashCodeMemoized;
        final List<GetBabyRemindersOnDate> getBabyRemindersOnDate;

        static {
            // Builds the argument map for the list field, with two entries, date and babyId. Each
            // entry is itself a map whose kind is Variable and whose variableName names the
            // operation variable to use.
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(2);
            // The date entry's map comes from ArgumentMapBuilder.create, called with the
            // kind/Variable and variableName/date pairs.
            arguments.put("date", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "date"));
            // The babyId entry's map is built inline with the same two keys, kind and
            // variableName.
            UnmodifiableMapBuilder babyIdArgument = new UnmodifiableMapBuilder<>(2);
            babyIdArgument.put("kind", "Variable");
            babyIdArgument.put("variableName", "babyId");
            arguments.put("babyId", babyIdArgument.build());
            // The boolean true marks the list as optional, so a null list in the response is
            // accepted.
            fields = new ResponseField[]{ResponseField.forList("getBabyRemindersOnDate", "getBabyRemindersOnDate", arguments.build(), true, Collections.emptyList())};
        }

        /**
         * Turns the root of the response into a Data by reading the one list field.
         */
        public static final class Mapper implements ResponseFieldMapper {
            /**
             * The per-reminder mapper, created once for each Data.Mapper.
             */
            final GetBabyRemindersOnDate.Mapper mapperFactory = new GetBabyRemindersOnDate.Mapper();

            @Override
            public Object map(ResponseReader responseReader) {
                // The reader must be a RealResponseReader, or the cast throws ClassCastException.
                // The list reader passed in is given this mapper and reads each item of the list.
                List list = ((RealResponseReader) responseReader).readList(Data.fields[0], new CreateGrowthEventDataMapper(this));
                return new Data(list);
            }
        }

        public Data(List<GetBabyRemindersOnDate> getBabyRemindersOnDate) {
            this.getBabyRemindersOnDate = getBabyRemindersOnDate;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // Writes the list back under the same descriptor, at index 0, that the mapper reads
            // from.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeList(Data.fields[0], Data.this.getBabyRemindersOnDate, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object obj, ResponseWriter.ListItemWriter responseWriterListItem) {
                            GetBabyRemindersOnDate reminder = (GetBabyRemindersOnDate) obj;
                            // A null item in the list stops marshalling with a
                            // NullPointerException instead of writing an empty entry.
                            Objects.requireNonNull(reminder);
                            // Each reminder's own fields are written by a DataMarshaller built
                            // around that reminder.
                            responseWriterListItem.writeObject(new DataMarshaller(reminder));
                        }
                    });
                }
            };
        }

        /**
         * Two Data objects are equal when their lists are equal, and two null lists count as
         * equal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                List<GetBabyRemindersOnDate> reminders = this.getBabyRemindersOnDate;
                List<GetBabyRemindersOnDate> reminders2 = ((Data) obj).getBabyRemindersOnDate;
                return reminders == null ? reminders2 == null : reminders.equals(reminders2);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                List<GetBabyRemindersOnDate> reminders = this.getBabyRemindersOnDate;
                // Computed on the first call only. A null list gives 1000003 ^ 0 = 1000003, and an
                // empty list, whose List hash is 1, gives 1000003 ^ 1 = 1000002.
                this.hashCode = 1000003 ^ (reminders == null ? 0 : reminders.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            // Built once and cached, so later calls return the same string.
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Data{getBabyRemindersOnDate=");
                builder.append(this.getBabyRemindersOnDate);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * One reminder returned by the query. typename, id, startDate and endDate are required; the
     * other fields may be null.
     */
    public static class GetBabyRemindersOnDate {
        /**
         * Nine descriptors, indexes 0 to 8, in the order the Mapper reads them. Entries with
         * optional set to false (typename, id, startDate, endDate) match the null checks in the
         * constructor.
         */
        static final ResponseField[] fields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()),
                ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
                ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
                ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
                ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
                ResponseField.forString("note", "note", null, true, Collections.emptyList())};
        private volatile String $toString;
        private volatile int hashCode;
        private volatile boolean hashCodeMemoized;
        final String typename;
        final String id;
        /**
         * Parsed from the response string by enum name, or null when that string is absent.
         */
        final ActivityType activityType;
        /**
         * Weekday values parsed from a list of strings; null when the list field is absent.
         */
        final List<Weekday> setDays;
        final Boolean recurring;
        final String eventTime;
        final String startDate;
        final String endDate;
        final String note;

        /**
         * Reads the nine fields in descriptor order and converts the string fields that carry enum
         * values into enum constants.
         */
        public static final class Mapper implements ResponseFieldMapper<GetBabyRemindersOnDate> {
            @Override
            public GetBabyRemindersOnDate map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = GetBabyRemindersOnDate.fields;
                // The reader must be a RealResponseReader, or the cast throws ClassCastException.
                RealResponseReader reader = (RealResponseReader) responseReader;
                String typename = reader.readString(responseFieldArr[0]);
                // id is read as a custom scalar of type ID and then cast to String, so the custom
                // type has to produce a String value.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[1]);
                String activityTypeName = reader.readString(responseFieldArr[2]);
                // An unknown activity type name makes valueOf throw IllegalArgumentException; a
                // missing name gives a null activityType.
                ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
                List setDays = reader.readList(responseFieldArr[3], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader itemReader) {
                        // Each item must be the exact name of a Weekday constant, or valueOf
                        // throws IllegalArgumentException.
                        return Weekday.valueOf(itemReader.readString());
                    }
                });
                Boolean recurring = reader.readBoolean(responseFieldArr[4]);
                String eventTime = reader.readString(responseFieldArr[5]);
                // startDate is read as the AWSDATE custom scalar and cast to String, like id.
                String startDate = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFieldArr[6]);
                String endDate = reader.readString(responseFieldArr[7]);
                String note = reader.readString(responseFieldArr[8]);
                // The constructor rejects a null typename, id, startDate or endDate, so a response
                // that lacks any of them fails here.
                return new GetBabyRemindersOnDate(typename, id, activityType, setDays, recurring, eventTime, startDate, endDate, note);
            }
        }

        /**
         * Checks the four required values for null before storing anything; the other fields are
         * stored as given, including null.
         */
        public GetBabyRemindersOnDate(String typename, String id, ActivityType activityType, List<Weekday> setDays,
                Boolean recurring, String eventTime, String startDate, String endDate, String note) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            this.activityType = activityType;
            this.setDays = setDays;
            this.recurring = recurring;
            this.eventTime = eventTime;
            Utils.checkNotNull(startDate, "startDate == null");
            this.startDate = startDate;
            Utils.checkNotNull(endDate, "endDate == null");
            this.endDate = endDate;
            this.note = note;
        }

        /**
         * Compares all nine fields. The required ones are compared directly because the
         * constructor guarantees they are non-null, and the optional ones treat two nulls as
         * equal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetBabyRemindersOnDate) {
                GetBabyRemindersOnDate other = (GetBabyRemindersOnDate) obj;
                return this.typename.equals(other.typename)
                        && this.id.equals(other.id)
                        && (this.activityType == null ? other.activityType == null : this.activityType.equals(other.activityType))
                        && (this.setDays == null ? other.setDays == null : this.setDays.equals(other.setDays))
                        && (this.recurring == null ? other.recurring == null : this.recurring.equals(other.recurring))
                        && (this.eventTime == null ? other.eventTime == null : this.eventTime.equals(other.eventTime))
                        && this.startDate.equals(other.startDate)
                        && this.endDate.equals(other.endDate)
                        && (this.note == null ? other.note == null : this.note.equals(other.note));
            }
            return false;
        }

        /**
         * Cached after the first call. Each step multiplies by 1000003 and then XORs in the next
         * field's hash, and a null optional field adds 0. The int arithmetic wraps on overflow, as
         * Java defines.
         */
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int result = 1;
                // After this step result is 1 * 1000003 = 1000003, so the typename hash is XORed
                // into 1000003.
                result *= 1000003;
                result ^= this.typename.hashCode();
                result *= 1000003;
                result ^= this.id.hashCode();
                result *= 1000003;
                result ^= this.activityType == null ? 0 : this.activityType.hashCode();
                result *= 1000003;
                result ^= this.setDays == null ? 0 : this.setDays.hashCode();
                result *= 1000003;
                result ^= this.recurring == null ? 0 : this.recurring.hashCode();
                result *= 1000003;
                result ^= this.eventTime == null ? 0 : this.eventTime.hashCode();
                result *= 1000003;
                result ^= this.startDate.hashCode();
                result *= 1000003;
                result ^= this.endDate.hashCode();
                result *= 1000003;
                result ^= this.note == null ? 0 : this.note.hashCode();
                this.hashCode = result;
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            // Built once and cached; null optional fields appear as the text "null".
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("GetBabyRemindersOnDate{__typename=");
                builder.append(this.typename);
                builder.append(", id=");
                builder.append(this.id);
                builder.append(", activityType=");
                builder.append(this.activityType);
                builder.append(", setDays=");
                builder.append(this.setDays);
                builder.append(", recurring=");
                builder.append(this.recurring);
                builder.append(", eventTime=");
                builder.append(this.eventTime);
                builder.append(", startDate=");
                builder.append(this.startDate);
                builder.append(", endDate=");
                builder.append(this.endDate);
                builder.append(", note=");
                builder.append(this.note);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }
    }

    /**
     * Holds the two query variables. valueMap keeps them in insertion order, babyId then date.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * transient keeps the map out of Java serialization; it is filled in the constructor and
         * exposed only through valueMap().
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final String babyId;
        private final String date;

        /**
         * Both values are stored twice, as fields for the marshaller and as map entries for
         * valueMap().
         */
        Variables(String babyId, String date) {
            this.babyId = babyId;
            this.date = date;
            this.valueMap.put("babyId", babyId);
            this.valueMap.put("date", date);
        }

        /**
         * Writes both variables as strings under the names the query text declares, $babyId and
         * $date.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    inputFieldWriter.writeString("babyId", Variables.this.babyId);
                    inputFieldWriter.writeString("date", Variables.this.date);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot add or remove variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Rejects a null babyId or date with the message that names it, so a Variables object never
     * holds a null value.
     */
    public GetBabyRemindersOnDateQuery(String babyId, String date) {
        Utils.checkNotNull(babyId, "babyId == null");
        Utils.checkNotNull(date, "date == null");
        this.variables = new Variables(babyId, date);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the Data it receives, unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return (Data) data;
    }

    /**
     * Returns a fixed identifier string that is the same for every instance, whatever the
     * variables.
     */
    @Override
    public String operationId() {
        return "b5aa78c81e545a5c0615962d1492e9436ac525816e9c4555c3be7246f82d3b05";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * The query text declares babyId as ID! and date as AWSDateTime!, both non-null, and selects
     * the same nine fields, in the same order, as GetBabyRemindersOnDate.fields.
     */
    @Override
    public String queryDocument() {
        return "query getBabyRemindersOnDate($babyId: ID!, $date: AWSDateTime!) {\n  getBabyRemindersOnDate(babyId: $babyId, date: $date) {\n    __typename\n    id\n    activityType\n    setDays\n    recurring\n    eventTime\n    startDate\n    endDate\n    note\n  }\n}";
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return operationName;
    }
}
