/*
 * Wraps the getBabyReminders GraphQL query, which takes one required babyId and returns a nullable
 * list of reminder objects. Parsing starts at Data.Mapper.map(), which reads the list with a
 * NestedQueryMapper. That reader wraps each item in a NestedDeleteMapper, and the
 * NestedDeleteMapper calls back into the one GetBabyReminder.Mapper held by the Data.Mapper. As a
 * result, every reminder in a reply is parsed by the same mapper instance. GetBabyReminder.Mapper
 * reads nine fields by index and converts activityType and each setDays entry into enums. Writing
 * runs the other way, through Data.marshaller(), which hands each list item to an
 * EventInputMarshaller.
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

public final class GetBabyRemindersQuery implements Query<GetBabyRemindersQuery.Data, GetBabyRemindersQuery.Data, Operation.Variables> {
    private final GetBabyRemindersVariables variables;

    public static final class GetBabyRemindersVariables extends Operation.Variables {
        private final String babyId;
        /**
         * Ordered map of the single babyId variable; transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        GetBabyRemindersVariables(String babyId) {
            this.babyId = babyId;
            // The map is filled only in this constructor, so valueMap() and marshaller() report
            // the same babyId.
            this.valueMap.put("babyId", babyId);
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view, so the set of variables cannot be changed from outside.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The key must equal the $babyId name in queryDocument().
                    writer.writeString("babyId", GetBabyRemindersVariables.this.babyId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Holds the one list field; both marshaller() and Mapper use index 0.
         */
        static final ResponseField[] $responseFields;
        private volatile String $toString;
        private volatile int hashCode;
        /**
         * Marks a cached hash as valid even when its value is 0.
         */
        private volatile boolean hashCodeMemoized;
        /**
         * Null when the server returns no list; the Data constructor does not check for it.
         */
        final List<GetBabyReminder> reminders;

        static {
            ResponseField[] fields = new ResponseField[1];
            // getBabyReminders takes the babyId variable as its argument
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            arguments.put("babyId", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "babyId"));
            // forList with true makes the whole list nullable. The item shape comes from the
            // reader passed in Mapper.map(), not from this definition.
            fields[0] = ResponseField.forList("getBabyReminders", "getBabyReminders", arguments.build(), true, Collections.emptyList());
            $responseFields = fields;
        }

        public Data(List<GetBabyReminder> reminders) {
            this.reminders = reminders;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the list under the same field definition that Mapper reads, with one
                    // object marshaller per item.
                    writer.writeList(Data.$responseFields[0], Data.this.reminders, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object obj, ResponseWriter.ListItemWriter writeListItem) {
                            GetBabyReminder getBabyReminder = (GetBabyReminder) obj;
                            // A null item stops the write with NullPointerException instead of
                            // emitting a null entry.
                            Objects.requireNonNull(getBabyReminder);
                            // Each item gets its own EventInputMarshaller, which wraps that
                            // reminder.
                            writeListItem.writeObject(new EventInputMarshaller(getBabyReminder));
                        }
                    });
                }
            };
        }

        /**
         * Alias of getReminders(), so both names return the same list reference.
         */
        public List<GetBabyReminder> reminders() { return getReminders(); }
        public List<GetBabyReminder> getReminders() {
            return this.reminders;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Cached after the first call; later calls return the same String.
                this.$toString = ToStringHelper.append(new StringBuilder("Data{getBabyReminders="), this.reminders, "}");
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            List<GetBabyReminder> list = this.reminders;
            List<GetBabyReminder> list2 = ((Data) o).reminders;
            // Compares the lists by content through List.equals, and two null lists count as
            // equal.
            return list == null ? list2 == null : list.equals(list2);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                List<GetBabyReminder> list = this.reminders;
                // A null list hashes to 1000003 ^ 0 = 1000003. The flag is written after the hash,
                // so other threads that see it also see the stored value.
                this.hashCode = 1000003 ^ (list == null ? 0 : list.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper {
            /**
             * Created once per Data.Mapper and reused for every list item through
             * NestedQueryMapper and NestedDeleteMapper.
             */
            final GetBabyReminder.Mapper getBabyReminderMapper = new GetBabyReminder.Mapper();

            @Override
            public Object map(ResponseReader reader) {
                ResponseField field = Data.$responseFields[0];
                // Passing this lets each list item reach getBabyReminderMapper without creating a
                // new mapper.
                NestedQueryMapper listReader = new NestedQueryMapper(this);
                // Requires a RealResponseReader; any other reader type fails the cast with
                // ClassCastException.
                List list = ((RealResponseReader) reader).readList(field, listReader);
                return new Data(list);
            }
        }
    }

    /**
     * One reminder from the reply. The __typename, id, startDate and endDate fields must not be
     * null; the other five fields may be.
     */
    public static class GetBabyReminder {
        /**
         * The nine fields in selection order: __typename, id, activityType, recurring, setDays,
         * eventTime, startDate, endDate, note. The false or true flag on each entry matches which
         * constructor arguments are checked for null, and Mapper reads the fields by these
         * indices.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()), ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()), ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()), ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()), ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()), ResponseField.forString("note", "note", null, true, Collections.emptyList())};
        final ActivityType activityType;
        final String endDate;
        final String eventTime;
        final String id;
        final String note;
        final Boolean recurring;
        final List<Weekday> setDays;
        final String startDate;
        private volatile String $toString;
        private volatile int hashCode;
        private volatile boolean hashCodeMemoized;
        final String __typename;

        /**
         * Enforces the non-null rule for the four required fields, in argument order, so the first
         * null one named is the one reported.
         */
        public GetBabyReminder(String __typename2, String id, ActivityType activityType, Boolean recurring, List<Weekday> setDays, String eventTime, String startDate, String endDate, String note) {
            Utils.checkNotNull(__typename2, "__typename == null");
            this.__typename = __typename2;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            // Stored as given, with null allowed for the optional fields.
            this.activityType = activityType;
            this.recurring = recurring;
            this.setDays = setDays;
            this.eventTime = eventTime;
            Utils.checkNotNull(startDate, "startDate == null");
            this.startDate = startDate;
            Utils.checkNotNull(endDate, "endDate == null");
            this.endDate = endDate;
            this.note = note;
        }

        public ActivityType activityType() { return getActivityType(); }
        public ActivityType getActivityType() {
            return this.activityType;
        }

        public String endDate() { return getEndDate(); }
        public String getEndDate() {
            return this.endDate;
        }

        public String eventTime() { return getEventTime(); }
        public String getEventTime() {
            return this.eventTime;
        }

        public String id() { return getId(); }
        public String getId() {
            return this.id;
        }

        public String note() { return getNote(); }
        public String getNote() {
            return this.note;
        }

        public Boolean recurring() { return getRecurring(); }
        public Boolean getRecurring() {
            return this.recurring;
        }

        public String startDate() { return getStartDate(); }
        public String getStartDate() {
            return this.startDate;
        }

        /**
         * Builds a GetBabyReminder by reading $responseFields in index order and then passing the
         * values to the constructor. A missing required value therefore fails in the constructor
         * rather than here.
         */
        public static final class Mapper implements ResponseFieldMapper<GetBabyReminder> {
            @Override
            public GetBabyReminder map(ResponseReader reader) {
                ResponseField[] fields = GetBabyReminder.$responseFields;
                ResponseField typenameField = fields[0];
                // The whole mapper relies on this cast, so a different ResponseReader type fails
                // with ClassCastException.
                RealResponseReader responseReader = (RealResponseReader) reader;
                String __typename = responseReader.readString(typenameField);
                String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                String activityTypeName = responseReader.readString(fields[2]);
                // A null name stays null. A non-null name must exactly match an ActivityType
                // constant, otherwise Enum.valueOf throws IllegalArgumentException.
                ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
                Boolean recurring = responseReader.readBoolean(fields[3]);
                // Converts each list entry by its exact Weekday name; a name with no matching
                // constant throws IllegalArgumentException.
                List setDays = responseReader.readList(fields[4], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return Weekday.valueOf(listItemReader.readString());
                    }
                });
                String eventTime = responseReader.readString(fields[5]);
                // startDate is the custom AWSDATE scalar and is held as a String, while endDate is
                // read as a plain string.
                String startDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[6]);
                String endDate = responseReader.readString(fields[7]);
                String note = responseReader.readString(fields[8]);
                return new GetBabyReminder(__typename, id, activityType, recurring, setDays, eventTime, startDate, endDate, note);
            }
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Lists the fields in the same order as $responseFields, and the result is cached
                // after the first build.
                StringBuilder builder = new StringBuilder("GetBabyReminder{__typename=");
                builder.append(this.__typename);
                builder.append(", id=");
                builder.append(this.id);
                builder.append(", activityType=");
                builder.append(this.activityType);
                builder.append(", recurring=");
                builder.append(this.recurring);
                builder.append(", setDays=");
                builder.append(this.setDays);
                builder.append(", eventTime=");
                builder.append(this.eventTime);
                builder.append(", startDate=");
                builder.append(this.startDate);
                builder.append(", endDate=");
                builder.append(this.endDate);
                builder.append(", note=");
                this.$toString = ToStringHelper.append(builder, this.note, "}");
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof GetBabyReminder)) {
                return false;
            }
            GetBabyReminder getBabyReminder = (GetBabyReminder) o;
            // __typename and id are guaranteed non-null by the constructor, so they are compared
            // directly.
            if (!this.__typename.equals(getBabyReminder.__typename) || !this.id.equals(getBabyReminder.id)) {
                return false;
            }
            ActivityType activityType = this.activityType;
            if (activityType == null ? getBabyReminder.activityType != null : !activityType.equals(getBabyReminder.activityType)) {
                return false;
            }
            Boolean bool = this.recurring;
            if (bool == null ? getBabyReminder.recurring != null : !bool.equals(getBabyReminder.recurring)) {
                return false;
            }
            List<Weekday> list = this.setDays;
            if (list == null ? getBabyReminder.setDays != null : !list.equals(getBabyReminder.setDays)) {
                return false;
            }
            String str = this.eventTime;
            if (str == null ? getBabyReminder.eventTime != null : !str.equals(getBabyReminder.eventTime)) {
                return false;
            }
            // startDate and endDate are also non-null, so only note needs the null-safe
            // comparison.
            if (this.startDate.equals(getBabyReminder.startDate) && this.endDate.equals(getBabyReminder.endDate)) {
                String str2 = this.note;
                String str3 = getBabyReminder.note;
                return str2 == null ? str3 == null : str2.equals(str3);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Each step multiplies the running value by 1000003 and XORs in the next field's
                // hash, with null fields contributing 0. The int arithmetic wraps on overflow.
                int hashCode = (((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ (this.activityType == null ? 0 : this.activityType.hashCode())) * 1000003;
                Boolean bool = this.recurring;
                int hashCode2 = (hashCode ^ (bool == null ? 0 : bool.hashCode())) * 1000003;
                List<Weekday> list = this.setDays;
                int hashCode3 = (hashCode2 ^ (list == null ? 0 : list.hashCode())) * 1000003;
                String str = this.eventTime;
                int hashCode4 = (((((hashCode3 ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.startDate.hashCode()) * 1000003) ^ this.endDate.hashCode()) * 1000003;
                String str2 = this.note;
                // The last field is XORed in without a final multiply, matching the pattern used
                // for the earlier fields.
                this.hashCode = hashCode4 ^ (str2 != null ? str2.hashCode() : 0);
                // Set after the hash is stored, so a thread that reads true from the volatile flag
                // also sees the finished value.
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }
    }

    public GetBabyRemindersQuery(String babyId) {
        // Direct construction enforces the same rule as Builder.build().
        Utils.checkNotNull(babyId, "babyId == null");
        this.variables = new GetBabyRemindersVariables(babyId);
    }

    @Override
    public String operationId() {
        // A fixed constant for this class that does not depend on babyId.
        return "879e6d6deb0e981148f815d29a67e007fedb6b2841bcb20c14a4b07a8907f97d";
    }

    @Override
    public String queryDocument() {
        // The selection order in this text matches the order of GetBabyReminder.$responseFields.
        return "query getBabyReminders($babyId: ID!) {\n  getBabyReminders(babyId: $babyId) {\n    __typename\n    id\n    activityType\n    recurring\n    setDays\n    eventTime\n    startDate\n    endDate\n    note\n  }\n}";
    }

    @Override
    public Data wrapData(Data data) {
        // Returns the value unchanged, because Data is already the wrapped type.
        return (Data) data;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call builds a new Data.Mapper, which comes with its own GetBabyReminder.Mapper.
        return new Data.Mapper();
    }

    public static final class Builder {
        private String babyId;

        Builder() {
        }

        public Builder babyId(String babyId) {
            // Null is accepted here and rejected later by build().
            this.babyId = babyId;
            return this;
        }

        public GetBabyRemindersQuery build() {
            // Fails early on a missing babyId before the constructor repeats the check.
            Utils.checkNotNull(this.babyId, "babyId == null");
            return new GetBabyRemindersQuery(this.babyId);
        }
    }

    /**
     * Initialized when the class loads, so name() never returns null.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getBabyReminders";
        }
    };
}
