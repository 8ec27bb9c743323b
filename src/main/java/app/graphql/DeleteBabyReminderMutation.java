package app.graphql;

import app.model.CustomType;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that deletes one reminder of one baby. Both ids must be non-null; the constructor and
 * the Builder reject null.
 */
public final class DeleteBabyReminderMutation implements i.g_2 {
    private final DeleteBabyReminderVariables variables;

    public static final class DeleteBabyReminderVariables extends i.h_2.b_2 {
        private final String babyId;
        private final String reminderId;
        /**
         * Insertion order puts babyId before reminderId, the same order used by the writer and the
         * query text.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        DeleteBabyReminderVariables(String babyId, String reminderId) {
            this.babyId = babyId;
            this.reminderId = reminderId;
            this.valueMap.put("babyId", babyId);
            this.valueMap.put("reminderId", reminderId);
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
                    // Writes both variables, matching $babyId and $reminderId in the query text of
                    // d().
                    writer.writeString("babyId", DeleteBabyReminderVariables.this.babyId);
                    writer.writeString("reminderId", DeleteBabyReminderVariables.this.reminderId);
                }
            };
        }
    }

    public static class Data implements i.h_2.a {
        static final i.m_2[] $responseFields;
        final String deleteBabyReminder;
        private volatile String $toString;
        private volatile int hashCode;
        private volatile boolean hashCodeMemoized;

        static {
            i.m_2[] fields = new i.m_2[1];
            // deleteBabyReminder takes the babyId and reminderId variables as its arguments
            k.f_2 arguments = new k.f_2<>(2);
            arguments.b("babyId", ArgumentMapBuilder.build(2, "kind", "Variable", "variableName", "babyId"));
            // The reminderId argument map is built inline and has the same kind and variableName
            // shape as the babyId one.
            k.f_2 reminderIdArgument = new k.f_2<>(2);
            reminderIdArgument.b("kind", "Variable");
            reminderIdArgument.b("variableName", "reminderId");
            arguments.b("reminderId", reminderIdArgument.a());
            // Nullable custom ID result. The Mapper and the marshaller both read it at index 0.
            fields[0] = i.m_2.e("deleteBabyReminder", "deleteBabyReminder", arguments.a(), true, CustomType.ID,
                    Collections.emptyList());
            $responseFields = fields;
        }

        public Data(String deleteBabyReminder) {
            this.deleteBabyReminder = deleteBabyReminder;
        }

        @Override
        public i.p_2 a() {
            return new i.p_2() {
                @Override
                public void a(i.r_2 writer) {
                    // The field was built as custom-typed, so it must be written through the
                    // custom-type cast.
                    writer.c((i.m_2.c_2) Data.$responseFields[0], Data.this.deleteBabyReminder);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = android.support.v4.media.b_2.a(android.support.v4.media.e_2.a("Data{deleteBabyReminder="), this.deleteBabyReminder, "}");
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
            String str = this.deleteBabyReminder;
            String str2 = ((Data) o).deleteBabyReminder;
            return str == null ? str2 == null : str.equals(str2);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                String str = this.deleteBabyReminder;
                // With a null deleteBabyReminder the result is 1000003 ^ 0 = 1000003.
                this.hashCode = 1000003 ^ (str == null ? 0 : str.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public static final class Mapper implements i.o_2 {
            @Override
            public Object a(i.q_2 reader) {
                i.m_2.c_2 field = (i.m_2.c_2) Data.$responseFields[0];
                // The result may be null, because the field is declared nullable.
                String deleteBabyReminder = (String) ((w.d_2) reader).h(field);
                return new Data(deleteBabyReminder);
            }
        }
    }

    public DeleteBabyReminderMutation(String babyId, String reminderId) {
        // babyId is checked first, so when both ids are null the babyId message is the one
        // reported.
        c.c_2.e(babyId, "babyId == null");
        c.c_2.e(reminderId, "reminderId == null");
        this.variables = new DeleteBabyReminderVariables(babyId, reminderId);
    }

    @Override
    public String b() {
        return "a5c71efa6be894262ebfe781d9b65e887ad4f940521f0a9c64e453817e1af796";
    }

    @Override
    public String d() {
        return "mutation deleteBabyReminder($babyId: ID!, $reminderId: ID!) {\n  deleteBabyReminder(babyId: $babyId, reminderId: $reminderId)\n}";
    }

    @Override
    public Object a(i.h_2.a data) {
        // Throws ClassCastException if data is not this mutation's Data.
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
        private String reminderId;

        Builder() {
        }

        public Builder babyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        public Builder reminderId(String reminderId) {
            this.reminderId = reminderId;
            return this;
        }

        public DeleteBabyReminderMutation build() {
            // Missing ids fail here, before construction, babyId first.
            c.c_2.e(this.babyId, "babyId == null");
            c.c_2.e(this.reminderId, "reminderId == null");
            return new DeleteBabyReminderMutation(this.babyId, this.reminderId);
        }
    }

    private static final i.i_2 OPERATION_NAME = new i.i_2() {
        @Override
        public String name() {
            return "deleteBabyReminder";
        }
    };
}
