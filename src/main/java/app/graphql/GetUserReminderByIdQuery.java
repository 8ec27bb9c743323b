package app.graphql;

import app.model.CustomType;
import app.model.Weekday;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query that fetches one reminder by id. The operation name, the variable key "reminderId" and the
 * argument map in Data.FIELDS all refer to names in the text returned by d(), so renaming one
 * means renaming the others.
 */
public final class GetUserReminderByIdQuery implements i.j_2 {
    /**
     * Must equal the operation name declared in the query text of d().
     */
    private static final i.i_2 operationName =
            new i.i_2() {
                public String name() {
                    return "getUserReminderById";
                }
            };

    private final Variables variables;

    public GetUserReminderByIdQuery(String reminderId) {
        c.c_2.e(reminderId, "reminderId == null");

        variables = new Variables(reminderId);
    }

    @Override
    public String b() {
        return "a214d2136c87a61229624aa05be35378ea220a9d04c62097e2f2bf189134335e";
    }

    @Override
    public String d() {
        // The selection order here matches Reminder.FIELDS, which ReminderMapper and
        // ReminderObjectWriter address by position.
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
    public i.h_2.b_2 e() {
        return variables;
    }

    @Override
    public i.o_2<Data> c() {
        return new Data.Mapper();
    }

    /**
     * The value is cast without a check, so any data object that is not a Data throws
     * ClassCastException.
     */
    @Override
    public Object a(i.h_2.a data) {
        return (Data) data;
    }

    @Override
    public i.i_2 name() {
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
            c.c_2.e(reminderId, "reminderId == null");
            return new GetUserReminderByIdQuery(reminderId);
        }
    }

    public static final class Variables extends i.h_2.b_2 {
        private final String reminderId;

        /**
         * transient keeps the map out of Java serialization, and LinkedHashMap keeps keys in
         * insertion order. Only reminderId is ever stored.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String reminderId) {
            this.reminderId = reminderId;
            this.valueMap.put("reminderId", reminderId);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view, so the map changes only through this class.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public i.d_2 a() {
            return new i.d_2() {
                @Override
                public void a(i.e_2 writer) {
                    // The key must match the variable name "$reminderId" in the query text.
                    writer.writeString("reminderId", reminderId);
                }
            };
        }
    }

    public static class Data implements i.h_2.a {
        /**
         * There is one root field, getUserReminderById. Its "id" argument is bound to the variable
         * reminderId rather than to a literal value.
         */
        static final i.m_2[] FIELDS;

        static {
            i.m_2[] fields = new i.m_2[1];
            k.f_2 arguments = new k.f_2<>(1);
            // The 2 is the number of entries the argument map holds: "kind" and "variableName".
            arguments.b("id", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "reminderId"));
            fields[0] = i.m_2.j("getUserReminderById", "getUserReminderById", arguments.a(), true, Collections.emptyList());
            FIELDS = fields;
        }

        final Reminder getUserReminderById;

        private volatile String toStringValue;

        private volatile int hashCodeValue;

        private volatile boolean hashCodeComputed;

        public Data(Reminder getUserReminderById) {
            this.getUserReminderById = getUserReminderById;
        }

        @Override
        public i.p_2 a() {
            return new i.p_2() {
                @Override
                public void a(i.r_2 writer) {
                    // A null reminder is passed on as null instead of being wrapped in
                    // ReminderObjectWriter, which reads fields from its source.
                    writer.e(FIELDS[0], getUserReminderById != null ? new ReminderObjectWriter(getUserReminderById) : null);
                }
            };
        }

        public String toString() {
            // The string is cached after the first call. The fields are final, so two threads that
            // race both build the same string.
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
                return ((this.getUserReminderById == null) ? (that.getUserReminderById == null) : this.getUserReminderById.equals(that.getUserReminderById));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // hashCodeValue is written before the volatile flag, so a thread that sees
            // hashCodeComputed true also sees the value. Swapping the two writes could return 0.
            // Example: a null reminder gives 1 * 1000003 ^ 0 = 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (getUserReminderById == null) ? 0 : getUserReminderById.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        public static final class Mapper implements i.o_2 {
            final Reminder.ReminderMapper reminderFieldMapper = new Reminder.ReminderMapper();

            @Override
            public Object a(i.q_2 reader) {
                // For the nested object, DataEntryReader calls back into this Mapper's single
                // ReminderMapper.
                final Reminder getUserReminderById = (Reminder) ((w.d_2) reader).l(FIELDS[0], new DataEntryReader(this));
                return new Data(getUserReminderById);
            }
        }
    }

    public static class Reminder {
        /**
         * Order matters. ReminderMapper and ReminderObjectWriter address these entries by index,
         * and the entries built with a CustomType (1 and 5) are the ones they cast to i.m_2.c_2.
         * The false flag sits on exactly the fields that equals and hashCode use without null
         * guards.
         */
        static final i.m_2[] FIELDS = {
                i.m_2.k("__typename", "__typename", null, false, Collections.emptyList()),
                i.m_2.e("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                i.m_2.i("setDays", "setDays", null, true, Collections.emptyList()),
                i.m_2.d("recurring", "recurring", null, true, Collections.emptyList()),
                i.m_2.k("eventTime", "eventTime", null, true, Collections.emptyList()),
                i.m_2.e("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
                i.m_2.k("endDate", "endDate", null, false, Collections.emptyList()),
                i.m_2.k("note", "note", null, true, Collections.emptyList())
        };

        final String typename;

        final String id;

        /**
         * The list is kept as given. toString and hashCode cache their results, so changing the
         * list afterwards leaves the cached values stale.
         */
        final List<Weekday> setDays;

        final Boolean recurring;

        final String eventTime;

        final String startDate;

        final String endDate;

        final String note;

        private volatile String toStringValue;

        private volatile int hashCodeValue;

        private volatile boolean hashCodeComputed;

        public Reminder(String __typename, String id, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
            c.c_2.e(__typename, "__typename == null");
            this.typename = __typename;
            c.c_2.e(id, "id == null");
            this.id = id;
            this.setDays = setDays;
            this.recurring = recurring;
            this.eventTime = eventTime;
            c.c_2.e(startDate, "startDate == null");
            this.startDate = startDate;
            c.c_2.e(endDate, "endDate == null");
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
                // typename, id, startDate and endDate are compared without null guards. Each other
                // field equals null only when the other side is also null.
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

        public static final class ReminderMapper implements i.o_2<Reminder> {
            @Override
            public Reminder a(i.q_2 reader) {
                final w.d_2 responseReader = (w.d_2) reader;
                final String __typename = responseReader.m(FIELDS[0]);
                final String id = (String) responseReader.h((i.m_2.c_2) FIELDS[1]);
                final List<Weekday> setDays = responseReader.k(FIELDS[2], new i.q_2.c_2() {
                    @Override
                    public Object a(i.q_2.b_2 listItemReader) {
                        // Weekday.valueOf throws IllegalArgumentException for a name that is not a
                        // constant and NullPointerException for a null item, so one bad day fails
                        // the whole reminder.
                        return Weekday.valueOf(listItemReader.readString());
                    }
                });
                final Boolean recurring = responseReader.f(FIELDS[3]);
                final String eventTime = responseReader.m(FIELDS[4]);
                final String startDate = (String) responseReader.h((i.m_2.c_2) FIELDS[5]);
                final String endDate = responseReader.m(FIELDS[6]);
                final String note = responseReader.m(FIELDS[7]);
                return new Reminder(__typename, id, setDays, recurring, eventTime, startDate, endDate, note);
            }
        }
    }
}
