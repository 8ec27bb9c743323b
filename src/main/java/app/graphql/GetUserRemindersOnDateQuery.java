/*
 * Defines one GraphQL query that fetches the reminders for a single date and turns the JSON reply
 * into typed objects. A caller creates it with the date string, either directly or through
 * Builder, and Variables passes that date to the transport both as a map and through a marshaller.
 * On reply, responseFieldMapper returns a DataMapper, which reads the list field and passes each
 * element, via ReminderListReader and ReminderReader, to a shared ReminderOnDateMapper that builds
 * a ReminderOnDate. Data and ReminderOnDate do not change after construction and cache their hash
 * code and text form in volatile fields on first use.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.CustomType;
import app.model.Weekday;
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

public final class GetUserRemindersOnDateQuery implements Query<GetUserRemindersOnDateQuery.Data, GetUserRemindersOnDateQuery.Data, Operation.Variables> {
    /**
     * The returned name is the same as the operation name declared inside queryDocument.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "getUserReminderOnDate";
        }
    };
    private final Variables variables;

    /**
     * A null date fails here at once with "date == null"; any non-null string is stored unchanged,
     * since its format is not checked here even though queryDocument declares the variable as a
     * required AWSDateTime.
     */
    public GetUserRemindersOnDateQuery(String string) {
        Utils.checkNotNull(string, "date == null");
        this.variables = new Variables(string);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Wraps the parsed response data.
    @Override
    public Data wrapData(Data data) {
        return (Data) data;
    }

    @Override
    public String operationId() {
        return "427ef13c1270f887554449025c4c29d8b14ab19fcfee13987784e8505693b955";
    }

    @Override
    public String queryDocument() {
        // The selection set lists the fields in the same order as ReminderOnDate.FIELDS, which the
        // mapper reads by index, so adding or moving a field means updating that array, the
        // constructor and the mapper together.
        return "query getUserReminderOnDate($date: AWSDateTime!) {\n  getUserRemindersOnDate(date: $date) {\n    __typename\n    id\n    activityType\n    setDays\n    recurring\n    eventTime\n    startDate\n    endDate\n    note\n  }\n}";
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * Holds the single "date" variable; the map view and the marshaller both take their value from
     * the string set in the constructor, so they always agree.
     */
    public static final class Variables extends Operation.Variables {
        private final String string;

        /**
         * LinkedHashMap keeps insertion order and transient leaves the map out of Java
         * serialization; the only entry ever put in it is "date".
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String string) {
            this.string = string;
            this.valueMap.put("date", string);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the stored date cannot be changed through the
            // returned map.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the date as a plain string under the same "date" key that the
                    // document's $date variable uses.
                    writer.writeString("date", string);
                }
            };
        }
    }

    /**
     * Collects the date before building; setDate may be called repeatedly, the last value wins,
     * and null is accepted until build.
     */
    public static final class Builder {
        private String string;

        Builder() {
        }

        public Builder setDate(String string) {
            this.string = string;
            return this;
        }

        public GetUserRemindersOnDateQuery build() {
            // Building without a date, or after setDate(null), fails here with "date == null"
            // instead of producing a query that lacks its only required variable.
            Utils.checkNotNull(this.string, "date == null");
            return new GetUserRemindersOnDateQuery(this.string);
        }
    }

    /**
     * Top-level result holding the list read from getUserRemindersOnDate, which may be null
     * because that field is declared optional.
     */
    public static class Data implements Operation.Data {
        final List<ReminderOnDate> reminders;
        static final ResponseField[] FIELDS;
        static {
            // The "date" argument is bound to the $date variable.
            UnmodifiableMapBuilder mapBuilder = new UnmodifiableMapBuilder<>(1);
            mapBuilder.put("date", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "date"));
            // The true argument marks the list field as optional, which is why the constructor,
            // equals and hashCode all accept a null list.
            FIELDS = new ResponseField[]{ResponseField.forList("getUserRemindersOnDate", "getUserRemindersOnDate", mapBuilder.build(), true, Collections.emptyList())};
        }

        /**
         * The list reference is stored as given, with no null check, in line with the optional
         * field.
         */
        public Data(List<ReminderOnDate> list) {
            this.reminders = list;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Each element is cast to ReminderOnDate and wrapped in a ReminderMarshaller5
                    // for writing, so the list may hold only ReminderOnDate items.
                    writer.writeList(FIELDS[0], reminders, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object obj, ResponseWriter.ListItemWriter listItem) {
                            listItem.writeObject(new ReminderMarshaller5((ReminderOnDate)obj));
                        }
                    });
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            // Two Data are equal when both lists are null or the lists are equal by List.equals,
            // which compares elements in order through ReminderOnDate.equals.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data)obj;
            if (this.reminders == null) {
                return data.reminders == null;
            }
            return this.reminders.equals(data.reminders);
        }

        @Override
        public int hashCode() {
            // Computed once and then cached; a null list hashes as 0, giving 0 ^ 1000003 =
            // 1000003. The value is written before the volatile flag, so a thread that sees the
            // flag set also sees the value.
            if (!this.hashCodeComputed) {
                int n2 = this.reminders == null ? 0 : this.reminders.hashCode();
                this.hashCodeValue = n2 ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public String toString() {
            // Cached after the first call; appendList adds the list's own text and the closing
            // brace, so an empty list gives "Data{getUserRemindersOnDate=[]}" and a null one gives
            // "Data{getUserRemindersOnDate=null}".
            if (this.stringValue == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Data{getUserRemindersOnDate=");
                this.stringValue = ToStringHelper.appendList(stringBuilder, this.reminders, "}");
            }
            return this.stringValue;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Every element read through this mapper shares this one ReminderOnDateMapper;
             * ReminderListReader keeps a reference to the DataMapper so that ReminderReader can
             * reach it.
             */
            final ReminderOnDate.ReminderOnDateMapper reminderMapper = new ReminderOnDate.ReminderOnDateMapper();

            @Override
            public Data map(ResponseReader reader) {
                // The reader is cast to RealResponseReader to call readList, so passing any other
                // ResponseReader implementation fails with ClassCastException.
                return new Data(((RealResponseReader) reader).readList(FIELDS[0], new ReminderListReader(this)));
            }
        }

        /**
         * These are lazily filled caches for toString and hashCode; volatile makes a value written
         * by one thread visible to other threads.
         */
        private volatile String stringValue;
        private volatile int hashCodeValue;
        private volatile boolean hashCodeComputed;
    }

    /**
     * One reminder as returned by the server; typename, id, startDate and endDate are non-null,
     * and the other fields may be null.
     */
    public static class ReminderOnDate {
        final String typename;
        final String id;
        final ActivityType activityType;
        final List<Weekday> setDays;
        final Boolean recurring;
        final String eventTime;
        final String startDate;
        final String endDate;
        final String note;
        static final ResponseField[] FIELDS;
        static {
            // This index order is what ReminderOnDateMapper reads as fields[0] to fields[8] and
            // what the constructor's parameters follow. The optional flag is false only for
            // __typename, id, startDate and endDate, which matches the constructor's null checks.
            // id and startDate are custom types (ID and AWSDATE).
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()), ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()), ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()), ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()), ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()), ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()), ResponseField.forString("note", "note", null, true, Collections.emptyList())};
        }

        /**
         * Parameters follow FIELDS order; a null in any of the four required ones fails with a
         * message naming that field, so no instance exists without them.
         */
        public ReminderOnDate(String string, String string2, ActivityType activityType, List<Weekday> list, Boolean bl, String string3, String string4, String string5, String string6) {
            Utils.checkNotNull(string, "__typename == null");
            this.typename = string;
            Utils.checkNotNull(string2, "id == null");
            this.id = string2;
            this.activityType = activityType;
            this.setDays = list;
            this.recurring = bl;
            this.eventTime = string3;
            Utils.checkNotNull(string4, "startDate == null");
            this.startDate = string4;
            Utils.checkNotNull(string5, "endDate == null");
            this.endDate = string5;
            this.note = string6;
        }


        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReminderOnDate)) return false;

            // Required fields are compared directly because the constructor guarantees they are
            // non-null; optional ones are compared null-safely, and two nulls count as equal.
            boolean bl = this.typename.equals(((ReminderOnDate)obj).typename);                                                                                                                                            if (!bl || !this.id.equals(((ReminderOnDate)obj).id) || !(this.activityType == null ? ((ReminderOnDate)obj).activityType == null : this.activityType.equals((Object)((ReminderOnDate)obj).activityType)) || !(this.setDays == null ? ((ReminderOnDate)obj).setDays == null : this.setDays.equals(((ReminderOnDate)obj).setDays))                                     || !(this.recurring == null ? ((ReminderOnDate)obj).recurring == null : this.recurring.equals(((ReminderOnDate)obj).recurring))                                                                                                || !(this.eventTime == null ? ((ReminderOnDate)obj).eventTime == null : this.eventTime.equals(((ReminderOnDate)obj).eventTime)) || !this.startDate.equals(((ReminderOnDate)obj).startDate) || !this.endDate.equals(((ReminderOnDate)obj).endDate) || !(this.note == null ? ((ReminderOnDate)obj).note == null : this.note.equals(((ReminderOnDate)obj).note))) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in FIELDS order: each step XORs the running value with a field's
            // hash and multiplies by 1000003, a null field adds 0, and note, the last field, is
            // XORed in without a final multiply. The result is cached the same way as in Data.
            if (!this.hashCodeComputed) {
                int n2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                int n3 = this.id.hashCode();
                int n4 = (n2 ^ n3) * 1000003;
                n3 = this.activityType == null ? 0 : this.activityType.hashCode();
                n3 = (n4 ^ n3) * 1000003;
                n4 = this.setDays == null ? 0 : this.setDays.hashCode();
                n4 = (n3 ^ n4) * 1000003;
                n3 = this.recurring == null ? 0 : this.recurring.hashCode();
                n3 = (n4 ^ n3) * 1000003;
                n4 = this.eventTime == null ? 0 : this.eventTime.hashCode();
                n4 = ((n3 ^ n4) * 1000003 ^ this.startDate.hashCode()) * 1000003;
                n3 = this.endDate.hashCode();
                n3 = (n4 ^ n3) * 1000003;
                n4 = this.note == null ? 0 : this.note.hashCode();
                this.hashCodeValue = n3 ^ n4;
                this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
        }

        @Override
        public String toString() {
            // Cached after the first call; the text starts with the label
            // "GetUserRemindersOnDate", and null optional fields print as "null".
            if (this.stringValue == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("GetUserRemindersOnDate{__typename=");
                stringBuilder.append(this.typename);
                stringBuilder.append(", id=");
                stringBuilder.append(this.id);
                stringBuilder.append(", activityType=");
                stringBuilder.append((Object)this.activityType);
                stringBuilder.append(", setDays=");
                stringBuilder.append(this.setDays);
                stringBuilder.append(", recurring=");
                stringBuilder.append((Object)this.recurring);
                stringBuilder.append(", eventTime=");
                stringBuilder.append(this.eventTime);
                stringBuilder.append(", startDate=");
                stringBuilder.append(this.startDate);
                stringBuilder.append(", endDate=");
                stringBuilder.append(this.endDate);
                stringBuilder.append(", note=");
                stringBuilder.append(this.note);
                stringBuilder.append("}");
                this.stringValue = stringBuilder.toString();
            }
            return this.stringValue;
        }

        private volatile String stringValue;
        private volatile int hashCodeValue;
        private volatile boolean hashCodeComputed;

        public static final class ReminderOnDateMapper implements ResponseFieldMapper<ReminderOnDate> {
            @Override
            public ReminderOnDate map(ResponseReader reader) {
                // Reads the nine fields strictly in FIELDS index order and passes them to the
                // constructor in that same order; the cast again ties this mapper to
                // RealResponseReader.
                ResponseField[] fields = FIELDS;
                RealResponseReader responseReader = (RealResponseReader) reader;
                String stringTypename = responseReader.readString(fields[0]);
                String reminderId = (String)responseReader.readCustomType((ResponseField.CustomTypeField)fields[1]);
                String actString = responseReader.readString(fields[2]);
                // A null activityType stays null, while a string that names no ActivityType
                // constant makes valueOf throw IllegalArgumentException, which propagates out of
                // map.
                ActivityType actType = actString != null ? ActivityType.valueOf(actString) : null;
                List<Weekday> setDays = responseReader.readList(fields[3], new ResponseReader.ListReader(){

                    @Override
                    public Object read(ResponseReader.ListItemReader listItem) {
                        // Each item string must match a Weekday constant name exactly; an unknown
                        // name throws IllegalArgumentException.
                        return Weekday.valueOf(listItem.readString());
                    }
                });
                Boolean recurringB = responseReader.readBoolean(fields[4]);
                String eventString = responseReader.readString(fields[5]);
                // The value read for the AWSDATE field is cast to String, so it must come back as
                // a String or the cast throws.
                String startString = (String)responseReader.readCustomType((ResponseField.CustomTypeField)fields[6]);
                String finishString = responseReader.readString(fields[7]);
                String noteString = responseReader.readString(fields[8]);
                // The constructor's null checks enforce the required fields here, so a reply
                // lacking __typename, id, startDate or endDate fails at this call.
                return new ReminderOnDate(stringTypename, reminderId, actType, setDays, recurringB, eventString, startString, finishString, noteString);

            }
        }

    }


}
