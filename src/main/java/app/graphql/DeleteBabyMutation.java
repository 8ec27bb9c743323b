package app.graphql;

import app.model.CustomType;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that deletes one baby by id. babyId must be non-null; both the constructor and the
 * Builder reject null.
 */
public final class DeleteBabyMutation implements i.g_2 {
    private final DeleteBabyVariables variables;

    public static final class DeleteBabyVariables extends i.h_2.b_2 {
        private final String babyId;
        /**
         * Insertion-ordered map holding only babyId. b() exposes it read-only.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        DeleteBabyVariables(String babyId) {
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
                    // babyId is the only variable, matching $babyId in the query text of d().
                    writer.writeString("babyId", DeleteBabyVariables.this.babyId);
                }
            };
        }
    }

    public static class Data implements i.h_2.a {
        static final i.m_2[] $responseFields;
        final String deleteBaby;
        private volatile String $toString;
        private volatile int hashCode;
        private volatile boolean hashCodeMemoized;

        static {
            i.m_2[] fields = new i.m_2[1];
            // deleteBaby takes the babyId variable as its argument
            k.f_2 arguments = new k.f_2<>(1);
            arguments.b("babyId", ArgumentMapBuilder.build(2, "kind", "Variable", "variableName", "babyId"));
            // The response is a nullable custom ID field. The Mapper and the marshaller both read
            // it at index 0.
            fields[0] = i.m_2.e("deleteBaby", "deleteBaby", arguments.a(), true, CustomType.ID, Collections.emptyList());
            $responseFields = fields;
        }

        public Data(String deleteBaby) {
            this.deleteBaby = deleteBaby;
        }

        @Override
        public i.p_2 a() {
            return new i.p_2() {
                @Override
                public void a(i.r_2 writer) {
                    // The field was built as custom-typed, so it must be written through the
                    // custom-type cast.
                    writer.c((i.m_2.c_2) Data.$responseFields[0], Data.this.deleteBaby);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = android.support.v4.media.b_2.a(android.support.v4.media.e_2.a("Data{deleteBaby="), this.deleteBaby, "}");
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
            String str = this.deleteBaby;
            String str2 = ((Data) o).deleteBaby;
            return str == null ? str2 == null : str.equals(str2);
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                String str = this.deleteBaby;
                // With a null deleteBaby the result is 1000003 ^ 0 = 1000003.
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
                String deleteBaby = (String) ((w.d_2) reader).h(field);
                return new Data(deleteBaby);
            }
        }
    }

    public DeleteBabyMutation(String babyId) {
        c.c_2.e(babyId, "babyId == null");
        this.variables = new DeleteBabyVariables(babyId);
    }

    @Override
    public String b() {
        return "1ef585f0c005b2dcf6d83288a50320254aee8f2e30735fc6ddd97c3718eaa064";
    }

    @Override
    public String d() {
        return "mutation deleteBaby($babyId: ID!) {\n  deleteBaby(babyId: $babyId)\n}";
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

        Builder() {
        }

        public Builder babyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        public DeleteBabyMutation build() {
            // A missing babyId fails here, before construction.
            c.c_2.e(this.babyId, "babyId == null");
            return new DeleteBabyMutation(this.babyId);
        }
    }

    private static final i.i_2 OPERATION_NAME = new i.i_2() {
        @Override
        public String name() {
            return "deleteBaby";
        }
    };
}
