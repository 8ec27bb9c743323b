package app.graphql;

import app.model.CustomType;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that deletes one reminder by id. The response has a single field, deleteUserReminder,
 * typed as an ID.
 */
public final class DeleteUserReminderMutation implements i.g_2 {
    private static final i.i_2 OPERATION_NAME = new i.i_2() {
        public String name() {
            return "deleteUserReminder";
        }
    };
    private final DeleteUserReminderMutation.DeleteUserReminderVariables variables;

    public DeleteUserReminderMutation(String reminderId) {
        // The mutation declares reminderId as ID!, so it is required here as well as in build().
        c.c_2.e(reminderId, "reminderId == null");
        this.variables = new DeleteUserReminderMutation.DeleteUserReminderVariables(reminderId);
    }

    // Operation id.
    @Override
    public String b() {
        return "98a41e6c9622d3840fb47287c61e4c8f970adb2cd9d10dcf4ffe6986cd16418a";
    }

    // Query document.
    @Override
    public String d() {
        // The variable name reminderId must match the key in DeleteUserReminderVariables and the
        // argument binding in DeleteUserReminderData.
        return "mutation deleteUserReminder($reminderId: ID!) {\n  deleteUserReminder(reminderId: $reminderId)\n}";
    }

    // Wraps the response data.
    @Override
    public Object a(i.h_2.a data) {
        return (DeleteUserReminderMutation.DeleteUserReminderData) data;
    }

    // Mapper for the response data.
    @Override
    public i.o_2<DeleteUserReminderMutation.DeleteUserReminderData> c() {
        return new DeleteUserReminderData.DeleteUserReminderDataMapper();
    }

    // Operation variables.
    @Override
    public i.h_2.b_2 e() {
        return this.variables;
    }

    public i.i_2 name() {
        return OPERATION_NAME;
    }

    public static DeleteUserReminderMutation.DeleteUserReminderBuilder builder() {
        return new DeleteUserReminderMutation.DeleteUserReminderBuilder();
    }

    public static final class DeleteUserReminderBuilder {
        private String reminderId;

        DeleteUserReminderBuilder() {
        }

        public DeleteUserReminderMutation.DeleteUserReminderBuilder reminderId(String reminderId) {
            this.reminderId = reminderId;
            return this;
        }

        public DeleteUserReminderMutation build() {
            // Checked here so a missing id is reported at build(). The constructor repeats the
            // check for direct callers.
            c.c_2.e(this.reminderId, "reminderId == null");
            return new DeleteUserReminderMutation(this.reminderId);
        }
    }

    public static final class DeleteUserReminderVariables extends i.h_2.b_2 {
        private final String reminderId;
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        DeleteUserReminderVariables(String reminderId) {
            this.reminderId = reminderId;
            this.valueMap.put("reminderId", reminderId);
        }

        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public i.d_2 a() {
            return new i.d_2() {
                public void a(i.e_2 writer) {
                    // Written as a plain string under the same name that the query declares as
                    // $reminderId.
                    writer.writeString("reminderId", DeleteUserReminderMutation.DeleteUserReminderVariables.this.reminderId);
                }
            };
        }
    }

    public static class DeleteUserReminderData implements i.h_2.a {
        static final i.m_2[] FIELDS;
        final String deleteUserReminder;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        static {
            i.m_2[] fields = new i.m_2[1];
            k.f_2 arguments = new k.f_2<>(1);
            // Binds the field argument reminderId to the $reminderId variable. Both names must
            // stay in step with the query text.
            arguments.b("reminderId", ArgumentMaps.of(2, "kind", "Variable", "variableName", "reminderId"));
            // Declared with CustomType.ID to match the ID type in the query text.
            fields[0] = i.m_2.e("deleteUserReminder", "deleteUserReminder", arguments.a(), true, CustomType.ID, Collections.emptyList());
            FIELDS = fields;
        }

        public DeleteUserReminderData(String deleteUserReminder) {
            // May be null. equals, hashCode and toString all handle that case.
            this.deleteUserReminder = deleteUserReminder;
        }

        public i.p_2 a() {
            return new i.p_2() {
                public void a(i.r_2 writer) {
                    writer.c((i.m_2.c_2) DeleteUserReminderData.FIELDS[0], DeleteUserReminderData.this.deleteUserReminder);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{deleteUserReminder=" + this.deleteUserReminder + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof DeleteUserReminderMutation.DeleteUserReminderData) {
                DeleteUserReminderMutation.DeleteUserReminderData that = (DeleteUserReminderMutation.DeleteUserReminderData) o;
                return this.deleteUserReminder == null ? that.deleteUserReminder == null : this.deleteUserReminder.equals(that.deleteUserReminder);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Null counts as 0, so a null result hashes to 1000003.
                h ^= this.deleteUserReminder == null ? 0 : this.deleteUserReminder.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DeleteUserReminderDataMapper implements i.o_2<DeleteUserReminderMutation.DeleteUserReminderData> {
            public DeleteUserReminderDataMapper() {
            }

            public DeleteUserReminderMutation.DeleteUserReminderData a(i.q_2 reader) {
                // The value is cast to String, so this throws ClassCastException if the reader
                // yields another type.
                return new DeleteUserReminderMutation.DeleteUserReminderData((String) ((w.d_2) reader).h((i.m_2.c_2) DeleteUserReminderData.FIELDS[0]));
            }
        }
    }
}
