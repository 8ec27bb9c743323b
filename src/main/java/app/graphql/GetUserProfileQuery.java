/*
 * Describes the getUserProfile query and turns its response into immutable value objects. Data
 * holds one optional GetUser, which holds a Baby list, NotificationSettings and MigrationStatus,
 * and MigrationStatus in turn holds OverallStatus. Reading runs top-down: responseFieldMapper
 * hands out a DataMapper, and each level's mapper casts its reader to RealResponseReader, reads
 * its FIELDS entries by index, passes nested objects to the next mapper and finally calls the
 * constructor, which rejects missing required fields. Enum-typed fields arrive as strings and are
 * converted with valueOf. Every value class caches its hashCode and toString on first use, which
 * relies on its fields never changing.
 */
package app.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;
import app.model.CustomType;
import app.model.Gender;
import app.model.TaskStatus;
import app.model.VolumeUnit;

/**
 * Single operation getUserProfile with no variables. Each nested class mirrors one selection set
 * in QUERY_DOCUMENT and has its own FIELDS array, a mapper and value equality.
 */
public final class GetUserProfileQuery implements Query<GetUserProfileQuery.Data, GetUserProfileQuery.Data, Operation.Variables> {
    // Mapper that reads the whole response into Data
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Builds a fresh DataMapper on every call. Each one creates its own GetUserMapper, so two
        // parses through this method share no mapper objects.
        return new GetUserProfileQuery.Data.DataMapper();
    }

    // Casts the parsed response data to this query's Data
    @Override
    public Data wrapData(Data dataFromResponseReader) {
        // Returns its argument unchanged. The response data and the wrapped data are the same Data
        // type here, so the cast cannot fail and no new object is made.
        return (Data) dataFromResponseReader;
    }

    // This query takes no variables
    @Override
    public Operation.Variables variables() {
        // Returns the library's shared empty-variables object, which matches a document that
        // declares no variables.
        return Operation.EMPTY_VARIABLES;
    }

    // Operation id of this query
    @Override
    public String operationId() {
        // Returns the OPERATION_ID literal. It is a fixed string, not computed from
        // QUERY_DOCUMENT, so an edit to the document leaves this value unchanged.
        return OPERATION_ID;
    }

    // GraphQL document of this query
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public OperationName name() {
        // Returns one shared OperationName instance, so every call on every GetUserProfileQuery
        // object reports the same name.
        return OPERATION_NAME;
    }

    /**
     * This must stay equal to the name after "query" in QUERY_DOCUMENT.
     */
    private final static OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getUserProfile";
        }
    };

    private static final String OPERATION_ID = "9c43f1263fab2663f53e22ce38a758488e03f4c5697ac81d764dca3f25b7ca88";

    /**
     * Every selection set asks for __typename, which every constructor requires. Within each set,
     * the fields come in the same order as the matching FIELDS array, so a new field goes into
     * both places at the same position.
     */
    private static final String QUERY_DOCUMENT = "query getUserProfile {\n  getUser {\n    __typename\n    id\n    firstName\n    lastName\n    email\n    unit\n    baby {\n      __typename\n      id\n      name\n      gender\n      dateExpected\n      dateOfBirth\n      creationDate\n    }\n    lastActivity\n    country\n    timezone\n    connectedPumps\n    activePumpSlNo\n    notificationSettings {\n      __typename\n      dorteTixNotification\n      smartpumpNotification\n      breastFeedNotification\n      garsaRexNotification\n      waterIntakeNotification\n    }\n    migrationStatus {\n      __typename\n      overallStatus {\n        __typename\n        state\n      }\n    }\n  }\n}";

    /**
     * Root of the response. It holds the single getUser result, which may be null.
     */
    public static class Data implements Operation.Data {

        /**
         * Unlike the required entries in the nested classes, this entry has true as its fourth
         * argument, and nothing rejects a null user.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("getUser", "getUser", null, true, Collections.emptyList())
        };

        /**
         * The only payload of the response. It is null when getUser came back null and is never
         * replaced after construction.
         */
        final GetUserProfileQuery.GetUser user;

        public Data(GetUserProfileQuery.GetUser user) {
            this.user = user;
        }

        /**
         * When user is null, null is passed in place of a marshaller object.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            // Each call returns a new anonymous marshaller that writes the single getUser entry
            // under FIELDS[0]. That is the same ResponseField the mapper reads with, so reading
            // and writing address the same key.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeObject(FIELDS[0],
                            user != null ? new ReminderMarshaller3(user) : null);
                }
            };
        }

        /**
         * May return null.
         */
        public GetUserProfileQuery.GetUser user() { return getUser(); }
        /**
         * Plain accessor. user() above forwards here, so both names always return the same object.
         */
        public GetUserProfileQuery.GetUser getUser() {
            return this.user;
        }

        @Override
        public boolean equals(Object obj) {
            // Identity is checked first. After that, any Data is equal when both users are null or
            // when the users are equal under GetUser.equals, which compares every field of the
            // user.
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetUserProfileQuery.Data) {
                GetUserProfileQuery.Data that = (GetUserProfileQuery.Data) obj;
                return (this.user == null) ? (that.user == null) : this.user.equals(that.user);
            }
            return false;
        }

        /**
         * The flag is kept apart from the value so that a hash that happens to be 0 is still
         * cached. A 0 sentinel would recompute on every call.
         */
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Worked example: with user null, h = 1 * 1000003 ^ 0 = 1000003.
                h *= 1000003;
                h ^= (user == null) ? 0 : user.hashCode();
                // Store the hash before raising the flag. Both fields are volatile, so a thread
                // that sees the flag true also sees the stored hash. In the other order a reader
                // could return 0. Two threads may both compute it, which is harmless because the
                // fields are final and give the same result.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Built once on first use from the final fields. Concurrent first calls may each build it,
         * which gives the same text.
         */
        private volatile String $toString;

        @Override
        public String toString() {
            // Built from the user's own toString, which is itself cached, so the text shows the
            // user as it was on the first call. With a null user the text is Data{getUser=null}.
            if ($toString == null) {
                $toString = "Data{"
                        + "getUser=" + user
                        + "}";
            }
            return $toString;
        }

        /**
         * Holds one GetUserMapper for its whole lifetime. map itself keeps no state between calls.
         */
        public static final class DataMapper implements ResponseFieldMapper<GetUserProfileQuery.Data> {
            final GetUserProfileQuery.GetUser.GetUserMapper getUserMapper = new GetUserProfileQuery.GetUser.GetUserMapper();

            @Override
            public GetUserProfileQuery.Data map(ResponseReader reader) {
                // Requires a RealResponseReader, because the cast throws ClassCastException for
                // any other ResponseReader. The getUser object is read through a
                // DataQueryMarshaller given this mapper, and whatever comes back is cast to
                // GetUser, so a value of another type also fails here.
                return new GetUserProfileQuery.Data(
                        (GetUserProfileQuery.GetUser) ((RealResponseReader) reader).readObject(FIELDS[0], new DataQueryMarshaller(this))
                );
            }
        }
    }

    /**
     * Only typename, id and email are guaranteed non-null. Every other getter may return null.
     */
    public static class GetUser {

        /**
         * The mapper reads these entries by index 0 to 13 in constructor order, so inserting or
         * moving an entry shifts every later index. The entries with false as the fourth argument
         * are typename, id and email, which are exactly the three the constructor null-checks.
         */
        final static ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("firstName", "firstName", null, true, Collections.emptyList()),
                ResponseField.forString("lastName", "lastName", null, true, Collections.emptyList()),
                ResponseField.forCustomType("email", "email", null, false, CustomType.AWSEMAIL, Collections.emptyList()),
                ResponseField.forString("unit", "unit", null, true, Collections.emptyList()),
                ResponseField.forList("baby", "baby", null, true, Collections.emptyList()),
                ResponseField.forString("lastActivity", "lastActivity", null, true, Collections.emptyList()),
                ResponseField.forString("country", "country", null, true, Collections.emptyList()),
                ResponseField.forString("timezone", "timezone", null, true, Collections.emptyList()),
                ResponseField.forList("connectedPumps", "connectedPumps", null, true, Collections.emptyList()),
                ResponseField.forString("activePumpSlNo", "activePumpSlNo", null, true, Collections.emptyList()),
                ResponseField.forObject("notificationSettings", "notificationSettings", null, true, Collections.emptyList()),
                ResponseField.forObject("migrationStatus", "migrationStatus", null, true, Collections.emptyList())
        };

        final String typename;
        final String id;
        final String firstName;
        final String lastName;
        final String email;
        /**
         * Null when the response had no unit. Otherwise it is the VolumeUnit whose constant name
         * matched the response string exactly.
         */
        final VolumeUnit unit;
        /**
         * One entry per baby, in response order, and it may be null. List equality and hashing
         * follow element order, so the same babies in another order make a different GetUser.
         */
        final List<GetUserProfileQuery.Baby> baby;
        final String lastActivity;
        final String country;
        final String timezone;
        /**
         * Pump entries as plain strings, in response order. The list may be null.
         */
        final List<String> connectedPumps;
        final String activePumpSlNo;
        /**
         * Nested objects, each null when the response had no value for it. Each one's own
         * constructor requires its __typename.
         */
        final NotificationSettings notificationSettings;
        final MigrationStatus migrationStatus;

        public GetUser(String typename, String id, String firstName, String
                lastName, String email, VolumeUnit unit, List<GetUserProfileQuery.Baby> baby, String
                lastActivity, String country, String timezone, List<String> connectedPumps, String
                activePumpSlNo, NotificationSettings notificationSettings, MigrationStatus migrationStatus) {
            // typename, id and email are dereferenced without a null check in equals and hashCode,
            // so they must be present. The other fields may be null.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            // checkNotNull throws NullPointerException carrying the given message. The checks run
            // in parameter order, so a user missing both id and email reports only "id == null".
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            Utils.checkNotNull(email, "email == null");
            this.email = email;
            this.unit = unit;
            this.baby = baby;
            this.lastActivity = lastActivity;
            this.country = country;
            this.timezone = timezone;
            this.connectedPumps = connectedPumps;
            this.activePumpSlNo = activePumpSlNo;
            this.notificationSettings = notificationSettings;
            this.migrationStatus = migrationStatus;
        }

        /**
         * Every field has two getters: the short one keeps the GraphQL field name and forwards to
         * the get-prefixed one, so both always return the same value. The same pairing is used in
         * every class below.
         */
        public String typename() { return getTypename(); }
        public String getTypename() {
            return this.typename;
        }

        public String id() { return getId(); }
        public String getId() {
            return this.id;
        }

        public String firstName() { return getFirstName(); }
        public String getFirstName() {
            return this.firstName;
        }

        public String lastName() { return getLastName(); }
        public String getLastName() {
            return this.lastName;
        }

        public String email() { return getEmail(); }
        public String getEmail() {
            return this.email;
        }

        public VolumeUnit unit() { return getUnit(); }
        public VolumeUnit getUnit() {
            return this.unit;
        }

        /**
         * May be null. Null and an empty list are not equal under equals.
         */
        public List<GetUserProfileQuery.Baby> baby() { return getBaby(); }
        public List<GetUserProfileQuery.Baby> getBaby() {
            return this.baby;
        }

        public String lastActivity() { return getLastActivity(); }
        public String getLastActivity() {
            return this.lastActivity;
        }

        public String country() { return getCountry(); }
        public String getCountry() {
            return this.country;
        }

        public String timezone() { return getTimezone(); }
        public String getTimezone() {
            return this.timezone;
        }

        public List<String> connectedPumps() { return getConnectedPumps(); }
        public List<String> getConnectedPumps() {
            return this.connectedPumps;
        }

        public String activePumpSlNo() { return getActivePumpSlNo(); }
        public String getActivePumpSlNo() {
            return this.activePumpSlNo;
        }

        public NotificationSettings notificationSettings() { return getNotificationSettings(); }
        public NotificationSettings getNotificationSettings() {
            return this.notificationSettings;
        }

        public MigrationStatus migrationStatus() { return getMigrationStatus(); }
        public MigrationStatus getMigrationStatus() {
            return this.migrationStatus;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Worked case: two users that are alike except that one has firstName null and the
            // other an empty string are unequal, because null matches only null.
            if (obj instanceof GetUserProfileQuery.GetUser) {
                GetUserProfileQuery.GetUser that = (GetUserProfileQuery.GetUser) obj;
                // Every field takes part, including __typename. Required fields are compared
                // directly and optional ones null-safely, so null equals only null.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && ((this.firstName == null
                        ? that.firstName
                        == null : this.firstName
                        .equals(that.firstName)))
                        && ((this.lastName == null
                        ? that.lastName
                        == null : this.lastName
                        .equals(that.lastName)))
                        && this.email.equals(that.email)
                        && ((this.unit == null
                        ? that.unit
                        == null : this.unit
                        .equals(that.unit)))
                        && ((this.baby == null ? that.baby == null : this.baby.equals(that.baby)))
                        && ((this.lastActivity == null
                        ? that.lastActivity
                        == null : this.lastActivity
                        .equals(that.lastActivity)))
                        && ((this.country == null ? that.country == null : this.country.equals(that.country)))
                        && ((this.timezone == null ? that.timezone == null : this.timezone.equals(that.timezone)))
                        && ((this.connectedPumps == null ? that.connectedPumps == null : this.connectedPumps
                        .equals(that.connectedPumps)))
                        && ((this.activePumpSlNo == null ? that.activePumpSlNo == null : this.activePumpSlNo
                        .equals(that.activePumpSlNo)))
                        && ((this.notificationSettings == null ? that.notificationSettings == null : this.notificationSettings
                        .equals(that.notificationSettings)))
                        && ((this.migrationStatus == null
                        ? that.migrationStatus
                        == null : this.migrationStatus
                        .equals(that.migrationStatus)));
            }
            return false;
        }

        /**
         * If a list inside is changed after the first call, the cached hash no longer matches what
         * equals compares, so the lists should not change after construction.
         */
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Each field adds one step, h = h * 1000003 ^ fieldHash, in constructor order,
                // with 0 for a null field. The int multiplication wraps silently on overflow.
                // Reordering the steps changes every hash value.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (this.firstName == null) ? 0 : this.firstName.hashCode();
                h *= 1000003;
                h ^= (this.lastName == null) ? 0 : this.lastName.hashCode();
                h *= 1000003;
                h ^= this.email.hashCode();
                h *= 1000003;
                // VolumeUnit is an enum, and an enum's hashCode is its identity hash. This step,
                // and so the whole hash of a user with a unit, can therefore differ between
                // process runs, so the value should not be stored or compared across runs.
                h ^= this.unit == null ? 0 : this.unit.hashCode();
                h *= 1000003;
                // List.hashCode folds in each Baby's own cached hash in list order. An empty list
                // therefore contributes 1, while a null list contributes 0.
                h ^= this.baby == null ? 0 : this.baby.hashCode();
                h *= 1000003;
                h ^= (this.lastActivity == null) ? 0 : this.lastActivity.hashCode();
                h *= 1000003;
                h ^= (this.country == null) ? 0 : this.country.hashCode();
                h *= 1000003;
                h ^= (this.timezone == null) ? 0 : this.timezone.hashCode();
                h *= 1000003;
                h ^= (this.connectedPumps == null) ? 0 : this.connectedPumps.hashCode();
                h *= 1000003;
                h ^= (this.activePumpSlNo == null) ? 0 : this.activePumpSlNo.hashCode();
                h *= 1000003;
                h ^= (this.notificationSettings == null) ? 0 : this.notificationSettings.hashCode();
                h *= 1000003;
                h ^= (this.migrationStatus == null) ? 0 : this.migrationStatus.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Cached after the first call. It contains email and names as they are, so they appear
         * wherever this object is printed.
         */
        private volatile String $toString;

        @Override
        public String toString() {
            if (this.$toString == null) {
                // The text is built only once. Nested objects' toString runs just on this first
                // call, so the cached text keeps showing the nested values as they were then.
                this.$toString = "GetUser{"
                        + "__typename=" + this.typename + ", "
                        + "id=" + this.id + ", "
                        + "firstName=" + this.firstName + ", "
                        + "lastName=" + this.lastName + ", "
                        + "email=" + this.email + ", "
                        + "unit=" + this.unit + ", "
                        + "baby=" + this.baby + ", "
                        + "lastActivity=" + this.lastActivity + ", "
                        + "country=" + this.country + ", "
                        + "timezone=" + this.timezone + ", "
                        + "connectedPumps=" + this.connectedPumps + ", "
                        + "activePumpSlNo=" + this.activePumpSlNo + ", "
                        + "notificationSettings=" + this.notificationSettings + ", "
                        + "migrationStatus=" + this.migrationStatus
                        + "}";
            }
            return this.$toString;
        }

        /**
         * The nested mappers are created once per GetUserMapper and reused for every object it
         * reads.
         */
        public static final class GetUserMapper implements ResponseFieldMapper<GetUserProfileQuery.GetUser> {
            final GetUserProfileQuery.Baby.BabyMapper babyFieldMapper = new GetUserProfileQuery.Baby.BabyMapper();

            final NotificationSettings.NotificationSettingsMapper notificationSettingsFieldMapper = new NotificationSettings.NotificationSettingsMapper();

            final MigrationStatus.MigrationStatusMapper migrationStatusFieldMapper = new MigrationStatus.MigrationStatusMapper();

            /**
             * Reads the fourteen entries strictly in FIELDS order into locals, then builds GetUser
             * in one call. Any failure, such as a bad cast or an unknown enum name, therefore
             * leaves no partly built user.
             */
            @Override
            public GetUserProfileQuery.GetUser map(ResponseReader reader) {
                // The reader passed in must be a w.d_2, otherwise this cast throws
                // ClassCastException before any field is read.
                final RealResponseReader responseReader = (RealResponseReader) reader;
                final String typename = responseReader.readString(FIELDS[0]);
                // id is declared with CustomType.ID and comes back cast to String. Any other
                // runtime type throws ClassCastException.
                final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String firstName = responseReader.readString(FIELDS[2]);
                final String lastName = responseReader.readString(FIELDS[3]);
                // Same cast pattern as id, under CustomType.AWSEMAIL. A value that is not a String
                // throws ClassCastException, and a null email is rejected later by the
                // constructor.
                final String email = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
                // Read as plain text because FIELDS declares unit with forString. The conversion
                // to VolumeUnit happens on the next line, not in the reader.
                final String unitStr = responseReader.readString(FIELDS[5]);
                // A null unit stays null. Any other string must match a VolumeUnit constant name
                // exactly, including case, or valueOf throws IllegalArgumentException and the
                // whole GetUser read fails.
                final VolumeUnit unit = unitStr == null ? null : VolumeUnit.valueOf(unitStr);
                // Each element goes through the anonymous ListReader, whose cast to Baby throws
                // ClassCastException if the nested reader yields anything else. That failure
                // aborts the whole GetUser read.
                final List<GetUserProfileQuery.Baby> baby = responseReader.readList(FIELDS[6], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        // the item reader receives the GetUser mapper and maps each entry with babyFieldMapper
                        return (GetUserProfileQuery.Baby) listItemReader.readObject(new ActivityNestedMarshaller(GetUserMapper.this));
                    }
                });
                final String lastActivity = responseReader.readString(FIELDS[7]);
                final String country = responseReader.readString(FIELDS[8]);
                final String timezone = responseReader.readString(FIELDS[9]);
                // Each entry is read as a plain String. The list as a whole may be null.
                final List<String> connectedPumps = responseReader.readList(FIELDS[10], new ResponseReader.ListReader() {

                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                final String activePumpSlNo = responseReader.readString(FIELDS[11]);
                // The anonymous ObjectReader hands the nested reader straight to the mapper
                // created once for this GetUserMapper. That mapper's cast to RealResponseReader
                // and its required-field checks apply to the nested object, and the result is cast
                // back to NotificationSettings.
                final NotificationSettings notificationSettings = (NotificationSettings) responseReader.readObject(FIELDS[12], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader reader) {
                        return notificationSettingsFieldMapper.map(reader);
                    }
                });
                // Same pattern as notificationSettings. MigrationStatusMapper then reads
                // overallStatus with its own nested mapper, which is the deepest level of this
                // query.
                final MigrationStatus migrationStatus = (MigrationStatus) responseReader.readObject(FIELDS[13], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader reader) {
                        return migrationStatusFieldMapper.map(reader);
                    }
                });
                // The arguments must follow the constructor's parameter order. Many neighbouring
                // parameters are Strings, so swapping two of them still compiles and only shows up
                // as wrong data.
                return new GetUserProfileQuery.GetUser(typename, id, firstName, lastName, email, unit, baby, lastActivity, country, timezone, connectedPumps, activePumpSlNo, notificationSettings, migrationStatus);
            }
        }
    }

    /**
     * Child record of GetUser. typename, id and name are required and the rest may be null.
     */
    public static class Baby {

        /**
         * name has false as its fourth argument like typename and id, matching the constructor's
         * checks.
         */
        final static ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("gender", "gender", null, true, Collections.emptyList()),
                ResponseField.forCustomType("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forCustomType("creationDate", "creationDate", null, true, CustomType.AWSDATETIME, Collections.emptyList())
        };

        final String typename;
        final String id;
        final String name;
        /**
         * Null, or the Gender whose constant name matched the response string exactly.
         */
        final Gender gender;
        /**
         * The three dates stay as the response strings. Equality is exact text equality, so the
         * same date written two different ways makes two unequal babies.
         */
        final String dateExpected;
        final String dateOfBirth;
        final String creationDate;

        public Baby(String typename, String id, String name, Gender gender,
                                 String dateExpected, String dateOfBirth, String creationDate) {
            // typename, id and name must be present, because equals and hashCode call methods on
            // them directly.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            // name is checked like typename and id. A baby with no name fails with
            // NullPointerException "name == null", and because it sits inside GetUser's list, the
            // enclosing GetUser is not built either.
            Utils.checkNotNull(name, "name == null");
            this.name = name;
            this.gender = gender;
            this.dateExpected = dateExpected;
            this.dateOfBirth = dateOfBirth;
            this.creationDate = creationDate;
        }

        /**
         * Baby has no getter for typename or creationDate. Those two are reachable only through
         * the package-private fields, and they still take part in equals, hashCode and toString.
         */
        public String id() { return getId(); }
        public String getId() {
            return id;
        }

        public String name() { return getName(); }
        public String getName() {
            return name;
        }

        public Gender gender() { return getGender(); }
        public Gender getGender() {
            return gender;
        }

        /**
         * Returned exactly as received, with no date parsing.
         */
        public String dateExpected() { return getDateExpected(); }
        public String getDateExpected() {
            return dateExpected;
        }

        public String dateOfBirth() { return getDateOfBirth(); }
        public String getDateOfBirth() {
            return dateOfBirth;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetUserProfileQuery.Baby) {
                GetUserProfileQuery.Baby that = (GetUserProfileQuery.Baby) obj;
                // Compares all seven fields, creationDate included. Required fields are compared
                // directly, and for the rest null equals only null.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.name.equals(that.name)
                        && ((this.gender == null ? that.gender == null : this.gender.equals(that.gender)))
                        && ((this.dateExpected == null ? that.dateExpected == null : this.dateExpected.equals(that.dateExpected)))
                        && ((this.dateOfBirth == null ? that.dateOfBirth == null : this.dateOfBirth.equals(that.dateOfBirth)))
                        && ((this.creationDate == null ? that.creationDate == null : this.creationDate.equals(that.creationDate)));
            }
            return false;
        }

        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Seven multiply-xor steps in constructor order, with 0 for each null optional
                // field. Gender is an enum, so like VolumeUnit in GetUser it hashes by identity,
                // and the result can change between process runs.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= (this.gender == null) ? 0 : this.gender.hashCode();
                h *= 1000003;
                h ^= (this.dateExpected == null) ? 0 : this.dateExpected.hashCode();
                h *= 1000003;
                h ^= (this.dateOfBirth == null) ? 0 : this.dateOfBirth.hashCode();
                h *= 1000003;
                h ^= (this.creationDate == null) ? 0 : this.creationDate.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private volatile String $toString;

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Cached on the first call. The dates appear exactly as received, for example
                // dateOfBirth=null when absent.
                this.$toString = "Baby{"
                        + "__typename=" + this.typename + ", "
                        + "id=" + this.id + ", "
                        + "name=" + this.name + ", "
                        + "gender=" + this.gender + ", "
                        + "dateExpected=" + this.dateExpected + ", "
                        + "dateOfBirth=" + this.dateOfBirth + ", "
                        + "creationDate=" + this.creationDate
                        + "}";
            }
            return this.$toString;
        }

        /**
         * Stateless, since it holds no fields, so one instance can be reused for every baby in the
         * list.
         */
        public static final class BabyMapper implements ResponseFieldMapper<GetUserProfileQuery.Baby> {
            @Override
            public GetUserProfileQuery.Baby map(ResponseReader reader) {
                // The reader passed in must be a w.d_2, or this cast throws ClassCastException.
                final RealResponseReader responseReader = (RealResponseReader) reader;
                // Entries are read by index, as in GetUserMapper. FIELDS[1] and FIELDS[4] to
                // FIELDS[6] must stay custom-type entries, or the CustomTypeField casts throw
                // ClassCastException.
                final String typename = responseReader.readString(GetUserProfileQuery.Baby.FIELDS[0]);
                final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) GetUserProfileQuery.Baby.FIELDS[1]);
                // Read as plain text with no check here. A null name is rejected only when the
                // constructor runs.
                final String name = responseReader.readString(GetUserProfileQuery.Baby.FIELDS[2]);
                String genderStr = responseReader.readString(GetUserProfileQuery.Baby.FIELDS[3]);
                // A null gender stays null. Any other value must be an exact Gender constant name,
                // or valueOf throws IllegalArgumentException and this Baby is not built.
                final Gender gender = genderStr == null ? null : Gender.valueOf(genderStr);
                // Dates are declared as AWSDATE or AWSDATETIME but kept as the raw String. Nothing
                // here parses or checks their format.
                final String dateExpected = (String) responseReader.readCustomType((ResponseField.CustomTypeField) GetUserProfileQuery.Baby.FIELDS[4]);
                final String dateOfBirth = (String) responseReader.readCustomType((ResponseField.CustomTypeField) GetUserProfileQuery.Baby.FIELDS[5]);
                final String creationDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) GetUserProfileQuery.Baby.FIELDS[6]);
                // The arguments follow constructor order. dateExpected, dateOfBirth and
                // creationDate are all Strings, so swapping two of them still compiles and only
                // shows as wrong data.
                return new GetUserProfileQuery.Baby(typename, id, name, gender, dateExpected, dateOfBirth, creationDate);
            }
        }
    }

    /**
     * Each flag is a Boolean that may be null. Unboxing a null flag to boolean throws
     * NullPointerException, and null is not equal to false here.
     */
    public static class NotificationSettings {
        /**
         * Only __typename is required. The mapper below reads the five optional Boolean entries
         * with readBoolean, in this order.
         */
        final static ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("dorteTixNotification", "dorteTixNotification", null, true, Collections.emptyList()),
                ResponseField.forBoolean("smartpumpNotification", "smartpumpNotification", null, true, Collections.emptyList()),
                ResponseField.forBoolean("breastFeedNotification", "breastFeedNotification", null, true, Collections.emptyList()),
                ResponseField.forBoolean("garsaRexNotification", "garsaRexNotification", null, true, Collections.emptyList()),
                ResponseField.forBoolean("waterIntakeNotification", "waterIntakeNotification", null, true, Collections.emptyList())
        };

        final String typename;
        final Boolean dorteTixNotification;
        final Boolean smartpumpNotification;
        final Boolean breastFeedNotification;
        final Boolean garsaRexNotification;
        final Boolean waterIntakeNotification;

        /**
         * Only typename is checked. Any mix of null, true and false flags is accepted as given.
         */
        public NotificationSettings(String typename, Boolean dorteTixNotification, Boolean smartpumpNotification, Boolean breastFeedNotification, Boolean garsaRexNotification, Boolean waterIntakeNotification) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.dorteTixNotification = dorteTixNotification;
            this.smartpumpNotification = smartpumpNotification;
            this.breastFeedNotification = breastFeedNotification;
            this.garsaRexNotification = garsaRexNotification;
            this.waterIntakeNotification = waterIntakeNotification;
        }

        /**
         * May be null, which is distinct from false.
         */
        public Boolean dorteTixNotification() { return getDorteTixNotification(); }
        public Boolean getDorteTixNotification() {
            return dorteTixNotification;
        }

        /**
         * Same contract as dorteTixNotification: null or a Boolean, with null kept apart from
         * false.
         */
        public Boolean smartpumpNotification() { return getSmartpumpNotification(); }
        public Boolean getSmartpumpNotification() {
            return smartpumpNotification;
        }

        public Boolean breastFeedNotification() { return getBreastFeedNotification(); }
        public Boolean getBreastFeedNotification() {
            return breastFeedNotification;
        }

        public Boolean garsaRexNotification() { return getGarsaRexNotification(); }
        public Boolean getGarsaRexNotification() {
            return garsaRexNotification;
        }

        public Boolean waterIntakeNotification() { return getWaterIntakeNotification(); }
        public Boolean getWaterIntakeNotification() {
            return waterIntakeNotification;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetUserProfileQuery.NotificationSettings) {
                GetUserProfileQuery.NotificationSettings that = (GetUserProfileQuery.NotificationSettings) obj;
                // Worked case: with smartpumpNotification null on one side and false on the other,
                // the two settings are unequal.
                return this.typename.equals(that.typename)
                        && ((this.dorteTixNotification == null
                        ? that.dorteTixNotification
                        == null : this.dorteTixNotification
                        .equals(that.dorteTixNotification)))
                        && ((this.smartpumpNotification == null
                        ? that.smartpumpNotification
                        == null : this.smartpumpNotification
                        .equals(that.smartpumpNotification)))
                        && ((this.breastFeedNotification == null
                        ? that.breastFeedNotification
                        == null : this.breastFeedNotification
                        .equals(that.breastFeedNotification)))
                        && ((this.garsaRexNotification == null
                        ? that.garsaRexNotification
                        == null : this.garsaRexNotification
                        .equals(that.garsaRexNotification)))
                        && ((this.waterIntakeNotification == null
                        ? that.waterIntakeNotification
                        == null : this.waterIntakeNotification
                        .equals(that.waterIntakeNotification)));
            }
            return false;
        }

        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, while null adds 0, so
                // true, false and absent all change the result differently.
                h ^= (this.dorteTixNotification == null) ? 0 : this.dorteTixNotification.hashCode();
                h *= 1000003;
                h ^= this.smartpumpNotification == null ? 0 : this.smartpumpNotification.hashCode();
                h *= 1000003;
                h ^= (this.breastFeedNotification == null) ? 0 : this.breastFeedNotification.hashCode();
                h *= 1000003;
                h ^= (this.garsaRexNotification == null) ? 0 : this.garsaRexNotification.hashCode();
                h *= 1000003;
                h ^= (this.waterIntakeNotification == null) ? 0 : this.waterIntakeNotification.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private volatile String $toString;

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "NotificationSettings{" +
                        "__typename=" + this.typename + ", " +
                        "dorteTixNotification=" + this.dorteTixNotification + ", " +
                        "smartpumpNotification=" + this.smartpumpNotification + ", " +
                        "breastFeedNotification=" + this.breastFeedNotification + ", " +
                        "garsaRexNotification=" + this.garsaRexNotification + ", " +
                        "waterIntakeNotification=" + this.waterIntakeNotification +
                        "}";
            }
            return this.$toString;
        }

        public static final class NotificationSettingsMapper implements ResponseFieldMapper<GetUserProfileQuery.NotificationSettings> {
            @Override
            public GetUserProfileQuery.NotificationSettings map(ResponseReader reader) {
                // Same cast requirement as the other mappers: any reader other than
                // RealResponseReader throws ClassCastException before the first field is read.
                final RealResponseReader responseReader = (RealResponseReader) reader;
                final String typename = responseReader.readString(GetUserProfileQuery.NotificationSettings.FIELDS[0]);
                // An absent flag stays null rather than defaulting to false.
                final Boolean dorteTixNotification = responseReader.readBoolean(GetUserProfileQuery.NotificationSettings.FIELDS[1]);
                final Boolean smartpumpNotification = responseReader.readBoolean(GetUserProfileQuery.NotificationSettings.FIELDS[2]);
                final Boolean breastFeedNotification = responseReader.readBoolean(GetUserProfileQuery.NotificationSettings.FIELDS[3]);
                final Boolean garsaRexNotification = responseReader.readBoolean(GetUserProfileQuery.NotificationSettings.FIELDS[4]);
                final Boolean waterIntakeNotification = responseReader.readBoolean(GetUserProfileQuery.NotificationSettings.FIELDS[5]);
                // The arguments follow FIELDS order. The five Booleans share one type, so a swap
                // would still compile and silently move a flag.
                return new GetUserProfileQuery.NotificationSettings(typename, dorteTixNotification, smartpumpNotification, breastFeedNotification, garsaRexNotification, waterIntakeNotification);
            }
        }
    }

    /**
     * Wraps overallStatus, which may be null.
     */
    public static class MigrationStatus {

        /**
         * Index 0 is __typename and index 1 is overallStatus. The mapper reads them by these
         * indexes.
         */
        final static ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("overallStatus", "overallStatus", null, true, Collections.emptyList())
        };

        final String typename;
        final OverallStatus overallStatus;

        /**
         * Only typename is checked. A null overallStatus is kept as given.
         */
        public MigrationStatus(String typename, OverallStatus overallStatus) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.overallStatus = overallStatus;
        }

        /**
         * There is no typename getter. typename is used only in equals, hashCode and toString.
         */
        public OverallStatus overallStatus() { return getOverallStatus(); }
        public OverallStatus getOverallStatus() {
            return overallStatus;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetUserProfileQuery.MigrationStatus) {
                GetUserProfileQuery.MigrationStatus that = (GetUserProfileQuery.MigrationStatus) obj;
                // Two statuses are equal when typename matches and both overallStatus values are
                // null or equal under OverallStatus.equals.
                return this.typename.equals(that.typename)
                        && ((this.overallStatus == null
                        ? that.overallStatus
                        == null : this.overallStatus
                        .equals(that.overallStatus)));
            }
            return false;
        }

        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.overallStatus == null) ? 0 : this.overallStatus.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private volatile String $toString;

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Built once, from overallStatus's own cached text. A null overallStatus prints as
                // overallStatus=null.
                this.$toString = "MigrationStatus{"
                        + "__typename=" + this.typename + ", "
                        + "overallStatus=" + this.overallStatus
                        + "}";
            }
            return this.$toString;
        }

        public static final class MigrationStatusMapper implements ResponseFieldMapper<GetUserProfileQuery.MigrationStatus> {
            /**
             * One OverallStatusMapper is created per MigrationStatusMapper and reused. That mapper
             * holds no state, so sharing it does not affect results.
             */
            final GetUserProfileQuery.OverallStatus.OverallStatusMapper overallStatusFieldMapper = new GetUserProfileQuery.OverallStatus.OverallStatusMapper();

            @Override
            public GetUserProfileQuery.MigrationStatus map(ResponseReader reader) {
                final RealResponseReader responseReader = (RealResponseReader) reader;
                final String typename = responseReader.readString(GetUserProfileQuery.MigrationStatus.FIELDS[0]);
                // The nested reader goes through the anonymous ObjectReader to
                // overallStatusFieldMapper, and the result is cast back to OverallStatus.
                final GetUserProfileQuery.OverallStatus overallStatus = (GetUserProfileQuery.OverallStatus) responseReader.readObject(GetUserProfileQuery.MigrationStatus.FIELDS[1], new ResponseReader.ObjectReader() {
                    @Override
                    public Object read(ResponseReader reader) {
                        return overallStatusFieldMapper.map(reader);
                    }
                });
                return new GetUserProfileQuery.MigrationStatus(typename, overallStatus);
            }
        }
    }

    /**
     * state may be null. When it is not null, it was an exact TaskStatus name.
     */
    public static class OverallStatus {
        /**
         * state is declared with forString. The mapper, not the reader, turns the text into
         * TaskStatus.
         */
        final static ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("state", "state", null, true, Collections.emptyList())
        };

        final String typename;
        final TaskStatus state;

        /**
         * Only typename is checked. A null state is allowed.
         */
        public OverallStatus(String typename, TaskStatus state) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.state = state;
        }

        /**
         * May return null.
         */
        public TaskStatus state() { return getState(); }
        public TaskStatus getState() {
            return state;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetUserProfileQuery.OverallStatus) {
                GetUserProfileQuery.OverallStatus that = (GetUserProfileQuery.OverallStatus) obj;
                // state is an enum, so equals here compares the constants by identity. A null
                // state matches only null.
                return this.typename.equals(that.typename)
                        && ((this.state == null ? that.state == null : this.state.equals(that.state)));
            }
            return false;
        }

        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Worked example with typename "A" (hash 65) and state null: 1000003 ^ 65 =
                // 999938. Then 999938 * 1000003 wraps in int to -786380154, and ^ 0 leaves
                // -786380154.
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                // With a non-null state, TaskStatus contributes its identity hash, so the final
                // value can change between process runs.
                h ^= (this.state == null) ? 0 : this.state.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private volatile String $toString;

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Cached on the first call. A null state prints as state=null.
                this.$toString = "OverallStatus{"
                        + "__typename=" + this.typename + ", "
                        + "state=" + this.state
                        + "}";
            }
            return this.$toString;
        }

        public static final class OverallStatusMapper implements ResponseFieldMapper<GetUserProfileQuery.OverallStatus> {
            @Override
            public GetUserProfileQuery.OverallStatus map(ResponseReader reader) {
                // Any reader other than RealResponseReader throws ClassCastException here, before
                // either field is read.
                final RealResponseReader responseReader = (RealResponseReader) reader;
                final String typename = responseReader.readString(GetUserProfileQuery.OverallStatus.FIELDS[0]);
                // Read as text first, so that a null value can stay null before the enum
                // conversion.
                String stateStr = responseReader.readString(GetUserProfileQuery.OverallStatus.FIELDS[1]);
                // A null state stays null. Any other value must be an exact TaskStatus constant
                // name, or valueOf throws IllegalArgumentException.
                final TaskStatus state = stateStr == null ? null : TaskStatus.valueOf(stateStr);
                return new GetUserProfileQuery.OverallStatus(typename, state);
            }
        }
    }
}
