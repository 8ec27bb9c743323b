/*
 * Defines the getUserReminderById GraphQL query for Apollo, which fetches one reminder by its ID
 * and parses the reply. The required reminderId, checked for null in both Builder.build and the
 * constructor, becomes the only variable; Variables exposes it in valueMap and writes it as a
 * string. On reply, Data.Mapper reads the nullable getUserReminderById object through a
 * DataEntryReader, which hands the nested reader to Reminder.ReminderMapper to build an immutable
 * Reminder. Data writes back out through ReminderObjectWriter, and both Data and Reminder cache
 * toString and hashCode after first use.
 */
package app.graphql;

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

public final class GetUserReminderByIdQuery implements Query<GetUserReminderByIdQuery.Data, GetUserReminderByIdQuery.Data, Operation.Variables> {
    private static final OperationName operationName =
            new OperationName() {
                public String name() {
                    // Must match the operation name declared in queryDocument.
                    return "getUserReminderById";
                }
            };

    private final Variables variables;

    public GetUserReminderByIdQuery(String reminderId) {
        // Null is rejected here, which fits the non-null ID! type of $reminderId in the query
        // text.
        Utils.checkNotNull(reminderId, "reminderId == null");

        variables = new Variables(reminderId);
    }

    @Override
    public String operationId() {
        return "a214d2136c87a61229624aa05be35378ea220a9d04c62097e2f2bf189134335e";
    }

    @Override
    public String queryDocument() {
        // Selects eight fields, the same set as Reminder.FIELDS and without activityType, unlike
        // the create mutation; $reminderId must match the valueMap key and the variableName in
        // Data.FIELDS.
        return "query getUserReminderById($reminderId: ID!) {\n"
                + "  getUserReminderById(id: $reminderId) {\n"
                + "    __typename\n"
                + "    id\n"
                + "    setDays\n"
                + "    recurring\n"
                + "    eventTime\n"
                + "    startDate\n"
                + "    endDate\n"
                + "    note\n"
                + "  }\n"
                + "}";
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new Mapper on each call, and each holds its own ReminderMapper.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        return (Data) data;
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String reminderId;

        Builder() {
        }

        public Builder reminderId(String reminderId) {
            this.reminderId = reminderId;
            return this;
        }

        public GetUserReminderByIdQuery build() {
            // Checks before constructing, so a missing reminderId fails in build(); the
            // constructor repeats the check for callers that skip the Builder.
            Utils.checkNotNull(reminderId, "reminderId == null");
            return new GetUserReminderByIdQuery(reminderId);
        }
    }

    /**
     * Holds the single variable reminderId, kept both as a field for marshaller() and in an
     * insertion-ordered map for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        private final String reminderId;

        /**
         * Marked transient, so Java serialization leaves it out; it only mirrors the reminderId
         * field.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String reminderId) {
            this.reminderId = reminderId;
            // The key must equal $reminderId in queryDocument and the variableName bound in
            // Data.FIELDS.
            this.valueMap.put("reminderId", reminderId);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view, so callers cannot change the variables through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written with writeString; never null here, because the constructor rejects
                    // null.
                    writer.writeString("reminderId", reminderId);
                }
            };
        }
    }

    /**
     * Root of the reply, holding a single nullable Reminder.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS;

        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            // The id argument is bound through the kind/variableName map to the operation variable
            // reminderId rather than to a literal.
            arguments.put("id", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "reminderId"));
            // The true flag marks the field nullable, so getUserReminderById is null when the
            // reply holds null for it.
            fields[0] = ResponseField.forObject("getUserReminderById", "getUserReminderById", arguments.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        final Reminder getUserReminderById;

        /**
         * Holds the toString text once built; null means not built yet.
         */
        private volatile String toStringValue;

        /**
         * Kept apart from hashCodeComputed because 0 can be a real hash, so a zero value cannot
         * mean not computed.
         */
        private volatile int hashCodeValue;

        private volatile boolean hashCodeComputed;

        public Data(Reminder getUserReminderById) {
            this.getUserReminderById = getUserReminderById;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null reminder writes null for the field; otherwise ReminderObjectWriter
                    // writes its eight fields.
                    writer.writeObject(FIELDS[0], getUserReminderById != null ? new ReminderObjectWriter(getUserReminderById) : null);
                }
            };
        }

        public String toString() {
            // Built on the first call and reused afterwards.
            if (toStringValue == null) {
                toStringValue = "Data{"
                        + "getUserReminderById=" + getUserReminderById
                        + "}";
            }
            return toStringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe: two Data with null reminders are equal; otherwise the comparison goes
                // to Reminder.equals.
                return ((this.getUserReminderById == null) ? (that.getUserReminderById == null) : this.getUserReminderById.equals(that.getUserReminderById));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // With a null reminder h = 1 * 1000003 ^ 0 = 1000003; otherwise Reminder.hashCode
                // is XORed in.
                h ^= (getUserReminderById == null) ? 0 : getUserReminderById.hashCode();
                hashCodeValue = h;
                // The value is stored before the volatile flag is set, so a thread that sees the
                // flag true also sees the value.
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        /**
         * Its reminderFieldMapper field is read by the DataEntryReader that map creates around
         * this Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper {
            final Reminder.ReminderMapper reminderFieldMapper = new Reminder.ReminderMapper();

            @Override
            public Object map(ResponseReader reader) {
                // Casts to RealResponseReader for readObject; the nested object goes to
                // DataEntryReader, which calls reminderFieldMapper, and the result is cast back to
                // Reminder.
                final Reminder getUserReminderById = (Reminder) ((RealResponseReader) reader).readObject(FIELDS[0], new DataEntryReader(this));
                return new Data(getUserReminderById);
            }
        }
    }

    /**
     * One reminder: __typename, id, startDate and endDate are required by the constructor, while
     * setDays, recurring, eventTime and note may be null.
     */
    public static class Reminder {
        /**
         * ReminderMapper and ReminderObjectWriter both address these entries by index, so
         * inserting or reordering an entry shifts both; for example, index 5 is startDate as the
         * AWSDATE custom type.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
                ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
                ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
                ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
                ResponseField.forString("note", "note", null, true, Collections.emptyList())
        };

        final String typename;

        final String id;

        final List<Weekday> setDays;

        final Boolean recurring;

        final String eventTime;

        final String startDate;

        final String endDate;

        final String note;

        private volatile String toStringValue;

        private volatile int hashCodeValue;

        private volatile boolean hashCodeComputed;

        /**
         * These four checks back the direct equals and hashCode calls made on the same fields.
         */
        public Reminder(String __typename, String id, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.typename = __typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            this.setDays = setDays;
            this.recurring = recurring;
            this.eventTime = eventTime;
            Utils.checkNotNull(startDate, "startDate == null");
            this.startDate = startDate;
            Utils.checkNotNull(endDate, "endDate == null");
            this.endDate = endDate;
            this.note = note;
        }

        public String toString() {
            if (toStringValue == null) {
                toStringValue = "GetUserReminderById{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "setDays=" + setDays + ", "
                        + "recurring=" + recurring + ", "
                        + "eventTime=" + eventTime + ", "
                        + "startDate=" + startDate + ", "
                        + "endDate=" + endDate + ", "
                        + "note=" + note
                        + "}";
            }
            return toStringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Reminder) {
                Reminder that = (Reminder) o;
                // typename, id, startDate and endDate are compared directly because the
                // constructor rejects null for them; the rest use the null-safe form.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
                        && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
                        && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime))
                        && this.startDate.equals(that.startDate)
                        && this.endDate.equals(that.endDate)
                        && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Eight multiply-then-XOR rounds in field order; a null field XORs in 0, so with
                // only the four required fields set, the rounds for the other four just multiply h
                // by 1000003.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (setDays == null) ? 0 : setDays.hashCode();
                h *= 1000003;
                h ^= (recurring == null) ? 0 : recurring.hashCode();
                h *= 1000003;
                h ^= (eventTime == null) ? 0 : eventTime.hashCode();
                h *= 1000003;
                h ^= startDate.hashCode();
                h *= 1000003;
                h ^= endDate.hashCode();
                h *= 1000003;
                h ^= (note == null) ? 0 : note.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        /**
         * Reads the eight fields by index and passes them to the constructor, which rejects a null
         * __typename, id, startDate or endDate.
         */
        public static final class ReminderMapper implements ResponseFieldMapper<Reminder> {
            @Override
            public Reminder map(ResponseReader reader) {
                // The cast is needed for readList and readCustomType below; any other reader type
                // fails here.
                final RealResponseReader responseReader = (RealResponseReader) reader;
                final String __typename = responseReader.readString(FIELDS[0]);
                // id comes back from readCustomType and is cast to String, and the cast fails if
                // the custom type yields another type.
                final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                // Each item string becomes a Weekday through Weekday.valueOf, the reverse of the
                // name() call ReminderObjectWriter uses when writing items back.
                final List<Weekday> setDays = responseReader.readList(FIELDS[2], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return Weekday.valueOf(listItemReader.readString());
                    }
                });
                final Boolean recurring = responseReader.readBoolean(FIELDS[3]);
                final String eventTime = responseReader.readString(FIELDS[4]);
                final String startDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
                // endDate is read as a plain string, unlike the custom-typed startDate, though the
                // constructor still requires it to be non-null.
                final String endDate = responseReader.readString(FIELDS[6]);
                final String note = responseReader.readString(FIELDS[7]);
                return new Reminder(__typename, id, setDays, recurring, eventTime, startDate, endDate, note);
            }
        }
    }
}
