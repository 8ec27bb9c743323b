/*
 * Defines the Apollo mutation that sends a Baby as input and reads back the saved baby's name,
 * gender and dates. The Baby is held in Variables. Its marshaller writes the Baby as a nested
 * input object through Baby's own marshaller, or passes null when no Baby was given. On a
 * response, Data.DataMapper reads the optional saveBaby object through a SaveBabyDataReader built
 * around itself, which calls back into the DataMapper's SaveBaby.Mapper; that mapper reads the
 * five fields by index from SaveBaby.FIELDS. Data and SaveBaby compare by value and cache hashCode
 * and toString on first call.
 */
package app.graphql;

import app.model.Baby;
import app.model.CustomType;
import app.model.Gender;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.io.IOException;

public final class SaveBabyMutation implements Mutation<SaveBabyMutation.Data, SaveBabyMutation.Data, Operation.Variables> {
    /**
     * Constant name returned by name() for every instance.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "saveBaby";
        }
    };

    private final Variables variables;

    /**
     * Unlike the query's constructor, this one has no null check: a null Baby is accepted and
     * later passed as a null input object.
     */
    public SaveBabyMutation(Baby baby) {
        variables = new Variables(baby);
    }

    // Hash that identifies this operation.
    @Override public String operationId() {
        return "cf8fffdaf4b72f43427cb27e13847d9c721484409d49004b2ddd44b00485f145";
    }

    // GraphQL document of this operation.
    @Override public String queryDocument() {
        // The $baby variable is declared without !, so it is optional. The five selected fields
        // follow the SaveBaby.FIELDS order that the mapper reads by index.
        return "mutation saveBaby($baby: MideNixInput) {\n"
                + "  saveBaby(input: $baby) {\n"
                + "    __typename\n"
                + "    name\n"
                + "    gender\n"
                + "    dateExpected\n"
                + "    dateOfBirth\n"
                + "  }\n"
                + "}";
    }

    // Hands back the parsed response data as this mutation's Data.
    @Override public Data wrapData(Data data) {
        return (SaveBabyMutation.Data) data;
    }

    // Variables of this operation.
    @Override public Operation.Variables variables() {
        return variables;
    }

    // Mapper that reads the response data.
    @Override public ResponseFieldMapper<SaveBabyMutation.Data> responseFieldMapper() {
        // A new DataMapper on each call, each with its own SaveBaby.Mapper.
        return new Data.DataMapper();
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Baby baby;

        Builder() {
        }

        public SaveBabyMutation.Builder baby(Baby baby) {
            this.baby = baby;
            return this;
        }

        /**
         * Builds even when baby() was never called, leaving the variable null.
         */
        public SaveBabyMutation build() {
            return new SaveBabyMutation(baby);
        }
    }

    /**
     * Holds the one baby variable both as a field, for the marshaller, and under the key baby in
     * valueMap.
     */
    public static final class Variables extends Operation.Variables {
        private final Baby baby;

        /**
         * Marked transient, so Java serialization skips it; LinkedHashMap keeps insertion order.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(Baby baby) {
            this.baby = baby;
            // The key matches the $baby name in the document; a null Baby is stored as a null
            // value.
            valueMap.put("baby", baby);
        }

        // Variables by name.
        @Override public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        // Writes the variables as input fields.
        @Override public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override public void marshal(InputFieldWriter writer) throws IOException {
                    // A present Baby supplies its own marshaller for the nested input object;
                    // otherwise null is passed for the variable.
                    writer.writeObject("baby", baby != null ? baby.marshaller() : null);
                }
            };
        }
    }

    /**
     * Response root holding the single optional saveBaby object.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS;

        static {
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder(1);
            // The field argument is named input but is bound to the operation variable baby,
            // matching saveBaby(input: $baby) in the document; both names must stay in step with
            // that text.
            arguments.put("input", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "baby"));
            FIELDS = new ResponseField[] {
                    ResponseField.forObject("saveBaby", "saveBaby", arguments.build(), true, Collections.emptyList())
            };
        }

        final SaveBaby saveBaby;

        /**
         * Caches filled on the first toString and hashCode calls; volatile so threads see the
         * stored values, though concurrent first calls may each compute them.
         */
        private volatile String stringValue;

        private volatile int hashCodeValue;

        private volatile boolean hashCodeComputed;

        public Data(SaveBaby saveBaby) {
            this.saveBaby = saveBaby;
        }

        // Writes this data back out.
        @Override public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    // A present saveBaby is written through a ReminderRecordMarshaller wrapped
                    // around it; a null one is written as a null object.
                    writer.writeObject(FIELDS[0], saveBaby != null ? new ReminderRecordMarshaller(saveBaby) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Equal when both saveBaby values are null or SaveBaby.equals holds.
                return ((this.saveBaby == null) ? (that.saveBaby == null) : this.saveBaby.equals(
                        that.saveBaby));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Example: a null saveBaby gives h = 1 * 1000003 ^ 0 = 1000003; otherwise the
                // SaveBaby hash is XORed in. The flag is written after the value, so a thread that
                // reads it as true also sees the stored hash.
                int h = 1;
                h *= 1000003;
                h ^= (saveBaby == null) ? 0 : saveBaby.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override public String toString() {
            if (stringValue == null) {
                stringValue = "Data{"
                        + "saveBaby=" + saveBaby
                        + "}";
            }
            return stringValue;
        }

        public static final class DataMapper implements ResponseFieldMapper {
            /**
             * Read by the SaveBabyDataReader that map creates around this mapper to parse the
             * nested object.
             */
            final SaveBaby.Mapper saveBabyMapper = new SaveBaby.Mapper();

            @Override
            public Object map(ResponseReader reader) {
                // readObject hands the nested object to a SaveBabyDataReader built around this
                // mapper, and the result is cast to SaveBaby. Data accepts a null result, matching
                // the optional flag in FIELDS.
                final SaveBaby saveBaby = (SaveBaby) reader.readObject(FIELDS[0], new SaveBabyDataReader(this));
                return new Data(saveBaby);
            }
        }
    }

    /**
     * The saved baby as returned: __typename and name are required, while gender and both dates
     * are optional, as flagged in FIELDS and enforced in the constructor.
     */
    public static class SaveBaby {
        /**
         * Mapper reads these entries by index 0 to 4, so their order must change only together
         * with it.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("gender", "gender", null, true, Collections.emptyList()),
                ResponseField.forCustomType("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList())
        };

        final String typename;

        final String name;

        final Gender gender;

        final String dateExpected;

        final String dateOfBirth;

        private volatile String stringValue;

        private volatile int hashCodeValue;

        private volatile boolean hashCodeComputed;

        public SaveBaby(String typename, String name, Gender gender, String dateExpected,
                String dateOfBirth) {
            // A null __typename or name fails with a message naming the field; the other three
            // values are stored as given.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.gender = gender;
            this.dateExpected = dateExpected;
            this.dateOfBirth = dateOfBirth;
        }

        @Override public String toString() {
            if (stringValue == null) {
                stringValue = "SaveBaby{"
                        + "__typename=" + typename + ", "
                        + "name=" + name + ", "
                        + "gender=" + gender + ", "
                        + "dateExpected=" + dateExpected + ", "
                        + "dateOfBirth=" + dateOfBirth
                        + "}";
            }
            return stringValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SaveBaby) {
                SaveBaby that = (SaveBaby) o;
                return this.typename.equals(that.typename)
                        && this.name.equals(that.name)
                        && ((this.gender == null) ? (that.gender == null) : this.gender.equals(
                        that.gender))
                        && ((this.dateExpected == null) ? (that.dateExpected == null)
                        : this.dateExpected.equals(that.dateExpected))
                        && ((this.dateOfBirth == null) ? (that.dateOfBirth == null)
                        : this.dateOfBirth.equals(that.dateOfBirth));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Folds the five fields in declaration order: multiply by 1000003, then XOR in the
                // field hash, using 0 for a null optional field.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= (gender == null) ? 0 : gender.hashCode();
                h *= 1000003;
                h ^= (dateExpected == null) ? 0 : dateExpected.hashCode();
                h *= 1000003;
                h ^= (dateOfBirth == null) ? 0 : dateOfBirth.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        public static final class Mapper implements ResponseFieldMapper<SaveBaby> {
            @Override public SaveBaby map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String name = reader.readString(FIELDS[1]);
                final String gender = reader.readString(FIELDS[2]);
                // Both dates use the AWSDATE custom type and are cast to String, so the registered
                // adapter must yield String values or the cast throws ClassCastException.
                final String dateExpected = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String dateOfBirth = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
                // gender is converted through Gender.valueOf only when present. An unknown name
                // throws IllegalArgumentException, and a missing one stays null.
                return new SaveBaby(typename, name, gender != null ? Gender.valueOf(gender) : null, dateExpected, dateOfBirth);
            }
        }
    }
}
