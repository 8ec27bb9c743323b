package app.graphql;

import app.model.ActivityType;
import app.model.CustomType;
import app.model.Weekday;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Query for all reminders of one baby. babyId must be non-null; both the constructor and the
 * Builder reject null.
 */
public final class GetBabyRemindersQuery implements i.j_2 {
    private final GetBabyRemindersVariables variables;

    public static final class GetBabyRemindersVariables extends i.h_2.b_2 {
        private final String babyId;
        /**
         * Insertion-ordered and transient, so babyId is the only entry. b() returns a read-only
         * view, so callers cannot change the sent variables.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        GetBabyRemindersVariables(String babyId) {
            this.babyId = babyId;
            this.valueMap.put("babyId", babyId);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public i.d_2 a() {
            return new i.d_2() {
                @Override
                public void a(i.e_2 writer) {
                    writer.writeString("babyId", GetBabyRemindersVariables.this.babyId);
                }
            };
        }
    }

    public static class Data implements i.h_2.a {
        /**
         * The Mapper and the marshaller both read index 0, so the field must stay at that
         * position.
         */
        static final i.m_2[] $responseFields;
        /**
         * These values are memoized without locking. Two threads may both compute them, but they
         * get equal results.
         */
        private volatile String $toString;
        private volatile int hashCode;
        /**
         * This is written after hashCode. Because it is volatile, a reader that sees true also
         * sees the stored hash.
         */
        private volatile boolean hashCodeMemoized;
        final List<GetBabyReminder> reminders;

        static {
            i.m_2[] fields = new i.m_2[1];
            // getBabyReminders takes the babyId variable as its argument
            k.f_2 arguments = new k.f_2<>(1);
            arguments.b("babyId", ArgumentMapBuilder.build(2, "kind", "Variable", "variableName", "babyId"));
            // The field is declared nullable, so reminders may be null. equals and hashCode allow
            // for that.
            fields[0] = i.m_2.i("getBabyReminders", "getBabyReminders", arguments.a(), true, Collections.emptyList());
            $responseFields = fields;
        }

        public Data(List<GetBabyReminder> reminders) {
            this.reminders = reminders;
        }

        @Override
        public i.p_2 a() {
            return new i.p_2() {
                @Override
                public void a(i.r_2 writer) {
                    writer.b(Data.$responseFields[0], Data.this.reminders, new i.r_2.b_2() {
                        @Override
                        public void a(Object obj, i.r_2.a writeListItem) {
                            GetBabyReminder getBabyReminder = (GetBabyReminder) obj;
                            // A null item in the list throws NullPointerException here instead of
                            // being written.
                            Objects.requireNonNull(getBabyReminder);
                            writeListItem.b(new EventInputMarshaller(getBabyReminder));
                        }
                    });
                }
            };
        }

        public List<GetBabyReminder> getReminders() {
            return this.reminders;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = ToStringHelper.append(android.support.v4.media.e_2.a("Data{getBabyReminders="), this.reminders, "}");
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
            return list == null ? list2 == null : list.equals(list2);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                List<GetBabyReminder> list = this.reminders;
                // With a null list the result is 1000003 ^ 0 = 1000003.
                this.hashCode = 1000003 ^ (list == null ? 0 : list.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements i.o_2 {
            final GetBabyReminder.Mapper getBabyReminderMapper = new GetBabyReminder.Mapper();

            @Override
            public Object a(i.q_2 reader) {
                i.m_2 field = Data.$responseFields[0];
                NestedQueryMapper listReader = new NestedQueryMapper(this);
                // Each item goes through NestedQueryMapper and NestedDeleteMapper to this mapper's
                // single GetBabyReminder.Mapper.
                List list = ((w.d_2) reader).k(field, listReader);
                return new Data(list);
            }
        }
    }

    public static class GetBabyReminder {
        /**
         * The Mapper reads these fields by index 0 to 8, so their order must match its reads.
         * __typename, id, startDate and endDate are declared non-null, and the constructor
         * enforces that.
         */
        static final i.m_2[] $responseFields = {i.m_2.k("__typename", "__typename", null, false, Collections.emptyList()), i.m_2.e("id", "id", null, false, CustomType.ID, Collections.emptyList()), i.m_2.k("activityType", "activityType", null, true, Collections.emptyList()), i.m_2.d("recurring", "recurring", null, true, Collections.emptyList()), i.m_2.i("setDays", "setDays", null, true, Collections.emptyList()), i.m_2.k("eventTime", "eventTime", null, true, Collections.emptyList()), i.m_2.e("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()), i.m_2.k("endDate", "endDate", null, false, Collections.emptyList()), i.m_2.k("note", "note", null, true, Collections.emptyList())};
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
         * Rejects null __typename, id, startDate and endDate. activityType, recurring, setDays,
         * eventTime and note may be null.
         */
        public GetBabyReminder(String __typename2, String id, ActivityType activityType, Boolean recurring, List<Weekday> setDays, String eventTime, String startDate, String endDate, String note) {
            c.c_2.e(__typename2, "__typename == null");
            this.__typename = __typename2;
            c.c_2.e(id, "id == null");
            this.id = id;
            this.activityType = activityType;
            this.recurring = recurring;
            this.setDays = setDays;
            this.eventTime = eventTime;
            c.c_2.e(startDate, "startDate == null");
            this.startDate = startDate;
            c.c_2.e(endDate, "endDate == null");
            this.endDate = endDate;
            this.note = note;
        }

        public ActivityType getActivityType() {
            return this.activityType;
        }

        public String getEndDate() {
            return this.endDate;
        }

        public String getEventTime() {
            return this.eventTime;
        }

        public String getId() {
            return this.id;
        }

        public String getNote() {
            return this.note;
        }

        public Boolean getRecurring() {
            return this.recurring;
        }

        public String getStartDate() {
            return this.startDate;
        }

        public static final class Mapper implements i.o_2<GetBabyReminder> {
            @Override
            public GetBabyReminder a(i.q_2 reader) {
                i.m_2[] fields = GetBabyReminder.$responseFields;
                i.m_2 typenameField = fields[0];
                w.d_2 responseReader = (w.d_2) reader;
                String __typename = responseReader.m(typenameField);
                // id is a custom-typed field, so it is read through the custom-type reader and
                // cast to String.
                String id = (String) responseReader.h((i.m_2.c_2) fields[1]);
                String activityTypeName = responseReader.m(fields[2]);
                // A name with no matching ActivityType constant throws IllegalArgumentException. A
                // missing value stays null.
                ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
                Boolean recurring = responseReader.f(fields[3]);
                List setDays = responseReader.k(fields[4], new i.q_2.c_2() {
                    @Override
                    public Object a(i.q_2.b_2 listItemReader) {
                        // An unknown weekday name throws IllegalArgumentException. A null item
                        // makes valueOf throw NullPointerException.
                        return Weekday.valueOf(listItemReader.readString());
                    }
                });
                String eventTime = responseReader.m(fields[5]);
                String startDate = (String) responseReader.h((i.m_2.c_2) fields[6]);
                String endDate = responseReader.m(fields[7]);
                String note = responseReader.m(fields[8]);
                return new GetBabyReminder(__typename, id, activityType, recurring, setDays, eventTime, startDate, endDate, note);
            }
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = android.support.v4.media.e_2.a("GetBabyReminder{__typename=");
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
                this.$toString = android.support.v4.media.b_2.a(builder, this.note, "}");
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
            // __typename and id are never null after construction, so they are compared without
            // null checks.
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
                // Each field is folded in declaration order: xor, then multiply by 1000003. A null
                // field contributes 0.
                int hashCode = (((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ (this.activityType == null ? 0 : this.activityType.hashCode())) * 1000003;
                Boolean bool = this.recurring;
                int hashCode2 = (hashCode ^ (bool == null ? 0 : bool.hashCode())) * 1000003;
                List<Weekday> list = this.setDays;
                int hashCode3 = (hashCode2 ^ (list == null ? 0 : list.hashCode())) * 1000003;
                String str = this.eventTime;
                int hashCode4 = (((((hashCode3 ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.startDate.hashCode()) * 1000003) ^ this.endDate.hashCode()) * 1000003;
                String str2 = this.note;
                this.hashCode = hashCode4 ^ (str2 != null ? str2.hashCode() : 0);
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }
    }

    public GetBabyRemindersQuery(String babyId) {
        c.c_2.e(babyId, "babyId == null");
        this.variables = new GetBabyRemindersVariables(babyId);
    }

    @Override
    public String b() {
        return "879e6d6deb0e981148f815d29a67e007fedb6b2841bcb20c14a4b07a8907f97d";
    }

    @Override
    public String d() {
        return "query getBabyReminders($babyId: ID!) {\n  getBabyReminders(babyId: $babyId) {\n    __typename\n    id\n    activityType\n    recurring\n    setDays\n    eventTime\n    startDate\n    endDate\n    note\n  }\n}";
    }

    @Override
    public Object a(i.h_2.a data) {
        // Throws ClassCastException if data is not this query's Data.
        return (Data) data;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public i.i_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public i.h_2.b_2 e() {
        return this.variables;
    }

    @Override
    public i.o_2<Data> c() {
        return new Data.Mapper();
    }

    public static final class Builder {
        private String babyId;

        Builder() {
        }

        public Builder babyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        public GetBabyRemindersQuery build() {
            // A missing babyId fails here, before construction.
            c.c_2.e(this.babyId, "babyId == null");
            return new GetBabyRemindersQuery(this.babyId);
        }
    }

    private static final i.i_2 OPERATION_NAME = new i.i_2() {
        @Override
        public String name() {
            return "getBabyReminders";
        }
    };
}
