/*
 * Defines the createBabyReminders GraphQL mutation for Apollo: it sends a list of reminders as its
 * only variable and parses the created reminders from the reply. A caller builds it through the
 * constructor or Builder, and Variables keeps the list both in valueMap and for its marshaller,
 * which writes each RecurringActivityEvent through that event's own marshaller. On reply,
 * Data.Mapper reads the createBabyReminders list field, and
 * CreateBabyReminder.CreateBabyReminderMapper builds one immutable CreateBabyReminder from an
 * item's fields. Data can be written back out through its marshaller, and both Data and
 * CreateBabyReminder cache toString and hashCode after their first call.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.CustomType;
import app.model.RecurringActivityEvent;
import app.model.Weekday;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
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

public final class CreateBabyRemindersMutation implements Mutation<CreateBabyRemindersMutation.Data, CreateBabyRemindersMutation.Data, Operation.Variables> {
    /**
     * One shared instance returned by name(); its string matches the operation name in
     * queryDocument.
     */
    private static final OperationName operationName =
            new OperationName() {
                public String name() {
                    return "createBabyReminders";
                }
            };

    /**
     * Built once in the constructor and returned by variables(); both valueMap and request
     * marshalling read from it.
     */
    private final Variables variables;

    /**
     * There is no null check here, so a null list is accepted and later written as a null
     * variable.
     */
    public CreateBabyRemindersMutation(List<RecurringActivityEvent> reminders) {
        variables = new Variables(reminders);
    }

    @Override
    public String operationId() {
        return "e456e51f097ced08410e1f4ab4a4b1eaaee659d02f0e012c1976367c998c2b56";
    }

    @Override
    public String queryDocument() {
        // Selects the same nine fields as CreateBabyReminder.FIELDS; the variable name $reminders
        // must match the key put into Variables.valueMap and the variableName in Data.FIELDS.
        return "mutation createBabyReminders($reminders: [BabyReminderInput]) {\n"
                + "  createBabyReminders(input: $reminders) {\n"
                + "    __typename\n"
                + "    id\n"
                + "    activityType\n"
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
        // A new Mapper on every call, and each Mapper holds its own CreateBabyReminderMapper.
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

    /**
     * Alternative to the constructor; calling build() without setting reminders passes null
     * through.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<RecurringActivityEvent> reminders;

        Builder() {
        }

        public Builder reminders(List<RecurringActivityEvent> reminders) {
            this.reminders = reminders;
            return this;
        }

        public CreateBabyRemindersMutation build() {
            return new CreateBabyRemindersMutation(reminders);
        }
    }

    /**
     * Holds the single operation variable in two forms: the typed list used by marshaller() and an
     * insertion-ordered map used by valueMap().
     */
    public static final class Variables extends Operation.Variables {
        private final List<RecurringActivityEvent> reminders;

        /**
         * Marked transient, so Java serialization leaves it out; it only mirrors the reminders
         * field.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(List<RecurringActivityEvent> reminders) {
            this.reminders = reminders;
            // The key reminders must equal the $reminders variable in queryDocument and the
            // variableName bound in Data.FIELDS, or the server cannot match the value.
            this.valueMap.put("reminders", reminders);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view, so callers cannot add or remove variables through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // A null list passes null in place of a ListWriter, so the variable is sent as
                    // null rather than as an empty list.
                    writer.writeList("reminders", reminders != null ? new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            // Each event is written as a nested object through its own marshaller;
                            // a null element fails at the $item.marshaller() call.
                            for (RecurringActivityEvent $item : reminders) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    } : null);
                }
            };
        }
    }

    /**
     * Root of the reply, holding one nullable list of created reminders.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS;

        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            // The input argument is a two-entry map of kind Variable and variableName reminders,
            // so the field's argument refers to the operation variable rather than to a literal
            // value.
            arguments.put("input", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "reminders"));
            // The true flag marks the field nullable, so createBabyReminders can be null after
            // mapping.
            fields[0] = ResponseField.forList("createBabyReminders", "createBabyReminders", arguments.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        final List<CreateBabyReminder> createBabyReminders;

        /**
         * Holds the toString text once it has been built; null means not built yet.
         */
        private volatile String toStringValue;

        /**
         * Kept apart from the hashCodeComputed flag because 0 can be a real hash, so a zero value
         * cannot stand for not yet computed.
         */
        private volatile int hashCodeValue;

        private volatile boolean hashCodeComputed;

        public Data(List<CreateBabyReminder> createBabyReminders) {
            this.createBabyReminders = createBabyReminders;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Each item is cast to CreateBabyReminder and written through
                    // ReminderMarshaller4; an item of another type fails the cast.
                    writer.writeList(FIELDS[0], createBabyReminders, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(new ReminderMarshaller4((CreateBabyReminder) item));
                        }
                    });
                }
            };
        }

        public String toString() {
            // Built on the first call and reused, so the text does not follow later changes to the
            // list's contents.
            if (toStringValue == null) {
                toStringValue = "Data{"
                        + "createBabyReminders=" + createBabyReminders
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
                // Null-safe: two Data with null lists are equal; otherwise List.equals compares
                // the reminders element by element in order.
                return ((this.createBabyReminders == null) ? (that.createBabyReminders == null) : this.createBabyReminders.equals(that.createBabyReminders));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // With a null list h = 1 * 1000003 ^ 0 = 1000003; otherwise the list's own hash is
                // XORed into 1000003.
                h ^= (createBabyReminders == null) ? 0 : createBabyReminders.hashCode();
                hashCodeValue = h;
                // The value is stored before the volatile flag is set, so a thread that sees the
                // flag true also sees the finished value.
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        /**
         * Keeps one CreateBabyReminderMapper per Mapper instance, and map passes this Mapper on to
         * the item reader.
         */
        public static final class Mapper implements ResponseFieldMapper {
            final CreateBabyReminder.CreateBabyReminderMapper createBabyReminderFieldMapper = new CreateBabyReminder.CreateBabyReminderMapper();

            @Override
            public Object map(ResponseReader reader) {
                // The cast lets map call RealResponseReader.readList with a ReminderListReader2
                // built around this Mapper; any other ResponseReader implementation fails the
                // cast.
                final List<CreateBabyReminder> createBabyReminders = ((RealResponseReader) reader).readList(FIELDS[0], new ReminderListReader2(this));
                return new Data(createBabyReminders);
            }
        }
    }

    /**
     * One created reminder; __typename, id, startDate and endDate are required by the constructor,
     * while the other five fields may be null.
     */
    public static class CreateBabyReminder {
        /**
         * CreateBabyReminderMapper reads these entries by position, so reordering them shifts
         * which field each index reads; for example, FIELDS[6] is startDate read as the AWSDATE
         * custom type. The fourth argument marks nullability, and here endDate is a non-null plain
         * string.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()),
                ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
                ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
                ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
                ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
                ResponseField.forString("note", "note", null, true, Collections.emptyList())
        };

        final String typename;

        final String id;

        /**
         * Converted from the reply string with ActivityType.valueOf; null when the reply holds
         * null for it.
         */
        final ActivityType activityType;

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
         * The four checkNotNull calls back the direct equals and hashCode calls that later use
         * these fields without null checks.
         */
        public CreateBabyReminder(String typename, String id, ActivityType activityType, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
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

        public String toString() {
            if (toStringValue == null) {
                // Built once and cached; the list in setDays is printed as it stands on that first
                // call.
                toStringValue = "CreateBabyReminder{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "activityType=" + activityType + ", "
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
            if (o instanceof CreateBabyReminder) {
                CreateBabyReminder that = (CreateBabyReminder) o;
                // typename, id, startDate and endDate are compared directly because the
                // constructor rejects null for them; the other five use the null-safe form.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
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
                // Nine multiply-then-XOR rounds, one per field in declaration order; a null field
                // adds 0 after its multiply, so changing the order of rounds changes the hash.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (activityType == null) ? 0 : activityType.hashCode();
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
         * Reads every field by its FIELDS index and hands the values to the constructor, which
         * fails on a null __typename, id, startDate or endDate in the reply.
         */
        public static final class CreateBabyReminderMapper implements ResponseFieldMapper<CreateBabyReminder> {
            @Override
            public CreateBabyReminder map(ResponseReader reader) {
                // The cast is needed for the readList and readCustomType calls below; any other
                // reader type fails here.
                final RealResponseReader responseReader = (RealResponseReader) reader;
                final String __typename = responseReader.readString(FIELDS[0]);
                // id comes through readCustomType and is cast to String, and the cast fails if the
                // custom type yields another type.
                final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String activityTypeString = responseReader.readString(FIELDS[2]);
                // A null string stays null; any other string is converted with
                // ActivityType.valueOf.
                final ActivityType activityType = activityTypeString == null ? null : ActivityType.valueOf(activityTypeString);
                // Each item string in the setDays list is converted with Weekday.valueOf.
                final List<Weekday> setDays = responseReader.readList(FIELDS[3], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return Weekday.valueOf(listItemReader.readString());
                    }
                });
                final Boolean recurring = responseReader.readBoolean(FIELDS[4]);
                final String eventTime = responseReader.readString(FIELDS[5]);
                final String startDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
                // endDate is read as a plain string, unlike startDate, but the constructor still
                // requires it to be non-null.
                final String endDate = responseReader.readString(FIELDS[7]);
                final String note = responseReader.readString(FIELDS[8]);
                return new CreateBabyReminder(__typename, id, activityType, setDays, recurring, eventTime, startDate, endDate, note);
            }
        }
    }
}
