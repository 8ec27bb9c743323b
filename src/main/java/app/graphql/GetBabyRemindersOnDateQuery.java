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
 * Query for the reminders of one baby on one date. Both variables are required, matching the "!"
 * on $babyId and $date in d().
 */
public final class GetBabyRemindersOnDateQuery implements i.j_2 {
    private static final i.i_2 operationName = new i.i_2() {
        @Override
        public String name() {
            return "getBabyRemindersOnDate";
        }
    };
    private final Variables variables;

    public static final class Builder {
        private String babyId;
        private String date;

        Builder() {
        }

        public Builder setBabyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        /**
         * The same checks run again in the constructor, so building and direct construction hold
         * to one rule.
         */
        public GetBabyRemindersOnDateQuery build() {
            c.c_2.e(this.babyId, "babyId == null");
            c.c_2.e(this.date, "date == null");
            return new GetBabyRemindersOnDateQuery(this.babyId, this.date);
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }
    }

    public static class Data implements i.h_2.a {
        static final i.m_2[] fields;
        private volatile String $toString;
        private volatile int hashCode;
        private volatile boolean hashCodeMemoized;
        final List<GetBabyRemindersOnDate> getBabyRemindersOnDate;

        static {
            k.f_2 arguments = new k.f_2<>(2);
            // Each argument maps to a query variable by variableName. These names must match $date
            // and $babyId in d() and the keys put in Variables.
            arguments.b("date", ArgumentMapBuilder.a(2, "kind", "Variable", "variableName", "date"));
            // Same kind/variableName shape as the date entry, built out by hand.
            k.f_2 babyIdArgument = new k.f_2<>(2);
            babyIdArgument.b("kind", "Variable");
            babyIdArgument.b("variableName", "babyId");
            arguments.b("babyId", babyIdArgument.a());
            fields = new i.m_2[]{i.m_2.i("getBabyRemindersOnDate", "getBabyRemindersOnDate", arguments.a(), true, Collections.emptyList())};
        }

        public static final class Mapper implements i.o_2 {
            final GetBabyRemindersOnDate.Mapper mapperFactory = new GetBabyRemindersOnDate.Mapper();

            @Override
            public Object a(i.q_2 responseReader) {
                // Reads field 0 as a list, passing this mapper to CreateGrowthEventDataMapper for
                // the items.
                List list = ((w.d_2) responseReader).k(Data.fields[0], new CreateGrowthEventDataMapper(this));
                return new Data(list);
            }
        }

        public Data(List<GetBabyRemindersOnDate> getBabyRemindersOnDate) {
            this.getBabyRemindersOnDate = getBabyRemindersOnDate;
        }

        @Override
        public i.p_2 a() {
            return new i.p_2() {
                @Override
                public void a(i.r_2 responseWriter) {
                    responseWriter.b(Data.fields[0], Data.this.getBabyRemindersOnDate, new i.r_2.b_2() {
                        @Override
                        public void a(Object obj, i.r_2.a responseWriterListItem) {
                            GetBabyRemindersOnDate reminder = (GetBabyRemindersOnDate) obj;
                            // A null element throws NullPointerException here instead of being
                            // written.
                            Objects.requireNonNull(reminder);
                            responseWriterListItem.b(new RemindersOnDateMarshaller(reminder));
                        }
                    });
                }
            };
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                List<GetBabyRemindersOnDate> reminders = this.getBabyRemindersOnDate;
                List<GetBabyRemindersOnDate> reminders2 = ((Data) obj).getBabyRemindersOnDate;
                // Lists compare element by element in order, so the same reminders in another
                // order are not equal.
                return reminders == null ? reminders2 == null : reminders.equals(reminders2);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                List<GetBabyRemindersOnDate> reminders = this.getBabyRemindersOnDate;
                // A null list hashes to 1000003. An empty list has List.hashCode 1, giving 1000003
                // ^ 1 = 1000002.
                this.hashCode = 1000003 ^ (reminders == null ? 0 : reminders.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Data{getBabyRemindersOnDate=");
                builder.append(this.getBabyRemindersOnDate);
                builder.append("}");
                this.$toString = builder.toString();
            }
            return this.$toString;
        }
    }

    public static class GetBabyRemindersOnDate {
        /**
         * Mappers and marshallers use these entries by index, so this order must stay in step with
         * the Mapper below.
         */
        static final i.m_2[] fields = {i.m_2.k("__typename", "__typename", null, false, Collections.emptyList()),
                i.m_2.e("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                i.m_2.k("activityType", "activityType", null, true, Collections.emptyList()),
                i.m_2.i("setDays", "setDays", null, true, Collections.emptyList()),
                i.m_2.d("recurring", "recurring", null, true, Collections.emptyList()),
                i.m_2.k("eventTime", "eventTime", null, true, Collections.emptyList()),
                i.m_2.e("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
                i.m_2.k("endDate", "endDate", null, false, Collections.emptyList()),
                i.m_2.k("note", "note", null, true, Collections.emptyList())};
        private volatile String $toString;
        private volatile int hashCode;
        private volatile boolean hashCodeMemoized;
        final String typename;
        final String id;
        final ActivityType activityType;
        final List<Weekday> setDays;
        final Boolean recurring;
        final String eventTime;
        final String startDate;
        final String endDate;
        final String note;

        public static final class Mapper implements i.o_2<GetBabyRemindersOnDate> {
            @Override
            public GetBabyRemindersOnDate a(i.q_2 responseReader) {
                i.m_2[] responseFieldArr = GetBabyRemindersOnDate.fields;
                // Fields are read in array order 0 to 8. id and startDate are declared with a
                // CustomType and are read through the cast entries.
                w.d_2 reader = (w.d_2) responseReader;
                String typename = reader.m(responseFieldArr[0]);
                String id = (String) reader.h((i.m_2.c_2) responseFieldArr[1]);
                String activityTypeName = reader.m(responseFieldArr[2]);
                // An activity type name the enum lacks makes valueOf throw
                // IllegalArgumentException, and the whole reminder fails to map.
                ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
                List setDays = reader.k(responseFieldArr[3], new i.q_2.c_2() {
                    @Override
                    public Object a(i.q_2.b_2 itemReader) {
                        // Every day string must be a Weekday name. A null item throws
                        // NullPointerException from valueOf.
                        return Weekday.valueOf(itemReader.readString());
                    }
                });
                Boolean recurring = reader.f(responseFieldArr[4]);
                String eventTime = reader.m(responseFieldArr[5]);
                String startDate = (String) reader.h((i.m_2.c_2) responseFieldArr[6]);
                String endDate = reader.m(responseFieldArr[7]);
                String note = reader.m(responseFieldArr[8]);
                return new GetBabyRemindersOnDate(typename, id, activityType, setDays, recurring, eventTime, startDate, endDate, note);
            }
        }

        public GetBabyRemindersOnDate(String typename, String id, ActivityType activityType, List<Weekday> setDays,
                Boolean recurring, String eventTime, String startDate, String endDate, String note) {
            // typename, id, startDate and endDate are required. The rest may be null, and equals
            // and hashCode treat only those as nullable.
            c.c_2.e(typename, "__typename == null");
            this.typename = typename;
            c.c_2.e(id, "id == null");
            this.id = id;
            this.activityType = activityType;
            this.setDays = setDays;
            this.recurring = recurring;
            this.eventTime = eventTime;
            c.c_2.e(startDate, "startDate == null");
            this.startDate = startDate;
            c.c_2.e(endDate, "endDate == null");
            this.endDate = endDate;
            this.note = note;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetBabyRemindersOnDate) {
                GetBabyRemindersOnDate other = (GetBabyRemindersOnDate) obj;
                // Required fields are compared directly, with no null guard, since the constructor
                // requires them.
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

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Each step is result = result * 1000003 ^ field hash, with int overflow wrapping
                // and nulls adding 0. For example, after the first multiply result is 1 * 1000003
                // = 1000003, which is then XORed with the typename hash.
                int result = 1;
                result *= 1000003;
                result ^= this.typename.hashCode();
                result *= 1000003;
                result ^= this.id.hashCode();
                result *= 1000003;
                // Enum and List<Weekday> hashes rest on enum identity hashes, so this value
                // changes between runs and must not be persisted.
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
                // The value is stored before the volatile flag, so a thread that sees the flag
                // reads a finished hash.
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            // Cached on the first call. Concurrent first calls may both build it, with equal
            // results.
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

    public static final class Variables extends i.h_2.b_2 {
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final String babyId;
        private final String date;

        /**
         * valueMap keeps babyId before date in insertion order.
         */
        Variables(String babyId, String date) {
            this.babyId = babyId;
            this.date = date;
            this.valueMap.put("babyId", babyId);
            this.valueMap.put("date", date);
        }

        @Override
        public i.d_2 a() {
            return new i.d_2() {
                @Override
                public void a(i.e_2 inputFieldWriter) {
                    // Both are written as plain strings in the same order as valueMap.
                    inputFieldWriter.writeString("babyId", Variables.this.babyId);
                    inputFieldWriter.writeString("date", Variables.this.date);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Read-only view, so callers cannot alter the variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public GetBabyRemindersOnDateQuery(String babyId, String date) {
        c.c_2.e(babyId, "babyId == null");
        c.c_2.e(date, "date == null");
        this.variables = new Variables(babyId, date);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Object a(i.h_2.a data) {
        // Throws ClassCastException unless given this query's Data.
        return (Data) data;
    }

    @Override
    public String b() {
        return "b5aa78c81e545a5c0615962d1492e9436ac525816e9c4555c3be7246f82d3b05";
    }

    @Override
    public i.o_2<Data> c() {
        return new Data.Mapper();
    }

    @Override
    public String d() {
        return "query getBabyRemindersOnDate($babyId: ID!, $date: AWSDateTime!) {\n  getBabyRemindersOnDate(babyId: $babyId, date: $date) {\n    __typename\n    id\n    activityType\n    setDays\n    recurring\n    eventTime\n    startDate\n    endDate\n    note\n  }\n}";
    }

    @Override
    public i.h_2.b_2 e() {
        return this.variables;
    }

    @Override
    public i.i_2 name() {
        return operationName;
    }
}
