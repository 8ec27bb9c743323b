/*
 * Defines the updateNotification GraphQL mutation for an Apollo client. It sends an ActivityType
 * and a Boolean stateOf and receives the updated user with its nested notification flags. The
 * caller builds the operation directly or through Builder; the client takes variables() to marshal
 * the two inputs and responseFieldMapper() to parse the reply. Parsing goes from Data.Mapper to
 * UpdateNotificationSetting.Mapper, which reads the nested notificationSettings object through
 * NotificationSettings.Mapper. Data, UpdateNotificationSetting and NotificationSettings are
 * immutable once built and lazily cache their hash code and string form.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.CustomType;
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

public final class UpdateNotificationMutation implements Mutation<UpdateNotificationMutation.Data, UpdateNotificationMutation.Data, UpdateNotificationMutation.NotificationVariables> {
  public static final String OPERATION_ID = "5c835de6c50d33b396f2e2a7f04f1dc52e47cc6eb25869d43103560f69cf57bc";

  /**
   * The selection set, including the nested notificationSettings block, must match
   * UpdateNotificationSetting.FIELDS and NotificationSettings.FIELDS, whose Mappers read the
   * fields by position.
   */
  public static final String QUERY_DOCUMENT = "mutation updateNotification($activityType: ActivityType, $stateOf: Boolean) {\n"
      + "  updateNotificationSetting(activityType: $activityType, stateOf: $stateOf) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    firstName\n"
      + "    lastName\n"
      + "    email\n"
      + "    notificationSettings {\n"
      + "      __typename\n"
      + "      breastFeedNotification\n"
      + "      smartpumpNotification\n"
      + "      dorteTixNotification\n"
      + "      waterIntakeNotification\n"
      + "      garsaRexNotification\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * name() returns the same operation name written after the mutation keyword in QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateNotification";
    }
  };

  private final NotificationVariables variables;

  /**
   * Either argument may be null; NotificationVariables stores it as is and its marshaller passes
   * it to the writer as null.
   */
  public UpdateNotificationMutation(ActivityType activityType, Boolean stateOf) {
    this.variables = new NotificationVariables(activityType, stateOf);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Identity mapping, because the raw and wrapped data types are both Data.
    return data;
  }

  @Override
  public NotificationVariables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call creates a fresh Data.Mapper, so parses do not share mapper instances.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityType activityType;

    private Boolean stateOf;

    Builder() {
    }

    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    public Builder setStateOf(Boolean stateOf) {
      this.stateOf = stateOf;
      return this;
    }

    /**
     * No field is required; anything left unset reaches the mutation as null.
     */
    public UpdateNotificationMutation build() {
      return new UpdateNotificationMutation(activityType, stateOf);
    }
  }

  /**
   * Holds the two mutation inputs twice: as fields for the marshaller, and in an insertion-ordered
   * map for valueMap().
   */
  public static final class NotificationVariables extends Operation.Variables {
    private final ActivityType activityType;

    private final Boolean stateOf;

    /**
     * Marked transient so Java serialization skips the map while the two final fields are kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    NotificationVariables(ActivityType activityType, Boolean stateOf) {
      this.activityType = activityType;
      this.stateOf = stateOf;
      this.valueMap.put("activityType", activityType);
      this.valueMap.put("stateOf", stateOf);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the map filled in the constructor, so callers cannot alter
      // the variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The enum is sent as its constant name string, matching the ActivityType variable
          // declared in QUERY_DOCUMENT; a null activityType is sent as null.
          writer.writeString("activityType", activityType != null ? activityType.name() : null);
          // stateOf is a boxed Boolean, so an unset state reaches the writer as null rather than
          // false.
          writer.writeBoolean("stateOf", stateOf);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one top-level selection binds each server argument to the mutation variable of the same
     * name, stateOf and activityType, so their values come from NotificationVariables when the
     * request is sent; true marks the result object as nullable.
     */
    static final ResponseField[] SELECTIONS = {
      ResponseField.forObject("updateNotificationSetting", "updateNotificationSetting", new UnmodifiableMapBuilder<String, Object>(2)
      .put("stateOf", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "stateOf")
      .build())
      .put("activityType", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "activityType")
      .build())
    .build(), true, Collections.emptyList())
    };

    final UpdateNotificationSetting updateNotificationSetting;

    private volatile String stringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public Data(UpdateNotificationSetting updateNotificationSetting) {
      this.updateNotificationSetting = updateNotificationSetting;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null instead of being handed to the nested marshaller.
          writer.writeObject(SELECTIONS[0], updateNotificationSetting != null ? new ReminderInputMarshaller22(updateNotificationSetting) : null);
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
        // Equality depends only on the nested result, with two null results counting as equal.
        return ((this.updateNotificationSetting == null) ? (that.updateNotificationSetting == null) : this.updateNotificationSetting.equals(that.updateNotificationSetting));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached; the flag is set after the value and both are volatile, so a
      // reader that sees the flag also sees the value. With a null result the hash is 1 times
      // 1000003, XOR 0, giving 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (updateNotificationSetting == null) ? 0 : updateNotificationSetting.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      // Fields are final, so the string built on first use stays valid; racing first calls build
      // identical strings.
      if (stringValue == null) {
        stringValue = "Data{"
          + "updateNotificationSetting=" + updateNotificationSetting
          + "}";
      }
      return stringValue;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateNotificationSetting.Mapper updateNotificationSettingFieldMapper = new UpdateNotificationSetting.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The cast assumes the object reader yields an UpdateNotificationSetting; Data accepts
        // null if the server returned none.
        final UpdateNotificationSetting updateNotificationSetting = (UpdateNotificationSetting) reader.readObject(SELECTIONS[0],new NestedReminderMapper(this));
        return new Data(updateNotificationSetting);
      }
    }
  }

  public static class UpdateNotificationSetting {
    /**
     * Index order here is the order the Mapper reads in. The nullable flag marks typename, id and
     * email as required and firstName, lastName and notificationSettings as optional, matching the
     * constructor checks.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.emptyList()),
      ResponseField.forCustomType("email", "email", null, false, CustomType.AWSEMAIL, Collections.emptyList()),
      ResponseField.forObject("notificationSettings", "notificationSettings", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final String firstName;

    final String lastName;

    /**
     * email holds the raw string read through the AWSEMAIL custom type, with no further validation
     * in this class.
     */
    final String email;

    final NotificationSettings notificationSettings;

    private volatile String stringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public UpdateNotificationSetting(String typename, String id, String firstName, String lastName,
        String email, NotificationSettings notificationSettings) {
      // Required fields fail fast in the constructor, so equals and hashCode can call methods on
      // typename, id and email without null checks.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.firstName = firstName;
      this.lastName = lastName;
      this.email = Utils.checkNotNull(email, "email == null");
      this.notificationSettings = notificationSettings;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateNotificationSetting) {
        UpdateNotificationSetting that = (UpdateNotificationSetting) o;
        // Required fields compare directly; nullable ones count two nulls as equal and null
        // against any value as unequal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && this.email.equals(that.email)
         && ((this.notificationSettings == null) ? (that.notificationSettings == null) : this.notificationSettings.equals(that.notificationSettings));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and XORing its hash, with null counting
      // as 0; the result depends on field order, so reordering the steps changes the hashes
      // produced.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= (notificationSettings == null) ? 0 : notificationSettings.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (stringValue == null) {
        stringValue = "UpdateNotificationSetting{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "email=" + email + ", "
          + "notificationSettings=" + notificationSettings
          + "}";
      }
      return stringValue;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateNotificationSetting> {
      /**
       * Created once per Mapper and reused for every nested notificationSettings object this
       * mapper reads.
       */
      final NotificationSettings.Mapper notificationSettingsFieldMapper = new NotificationSettings.Mapper();

      @Override
      public UpdateNotificationSetting map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String firstName = reader.readString(FIELDS[2]);
        final String lastName = reader.readString(FIELDS[3]);
        final String email = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        // The anonymous reader hands the nested object's reader, reader1, to the settings mapper,
        // so the settings fields are read from notificationSettings and not from the outer user
        // object; the constructor accepts a null notificationSettings.
        final NotificationSettings notificationSettings = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<NotificationSettings>() {
          @Override
          public NotificationSettings read(ResponseReader reader1) {
            return notificationSettingsFieldMapper.map(reader1);
          }
        });
        return new UpdateNotificationSetting(__typename, id, firstName, lastName, email, notificationSettings);
      }
    }
  }

  public static class NotificationSettings {
    /**
     * Only __typename is required; each notification flag is a nullable Boolean, so the server may
     * leave any of them null.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("breastFeedNotification", "breastFeedNotification", null, true, Collections.emptyList()),
      ResponseField.forBoolean("smartpumpNotification", "smartpumpNotification", null, true, Collections.emptyList()),
      ResponseField.forBoolean("dorteTixNotification", "dorteTixNotification", null, true, Collections.emptyList()),
      ResponseField.forBoolean("waterIntakeNotification", "waterIntakeNotification", null, true, Collections.emptyList()),
      ResponseField.forBoolean("garsaRexNotification", "garsaRexNotification", null, true, Collections.emptyList())
    };

    final String typename;

    /**
     * The boxed Boolean keeps three states: true, false, or null when the server sent no value.
     */
    final Boolean breastFeedNotification;

    final Boolean smartpumpNotification;

    final Boolean dorteTixNotification;

    final Boolean waterIntakeNotification;

    final Boolean garsaRexNotification;

    private volatile String stringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public NotificationSettings(String typename, Boolean breastFeedNotification,
        Boolean smartpumpNotification, Boolean dorteTixNotification,
        Boolean waterIntakeNotification, Boolean garsaRexNotification) {
      // Only typename is checked; any of the five flags may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.breastFeedNotification = breastFeedNotification;
      this.smartpumpNotification = smartpumpNotification;
      this.dorteTixNotification = dorteTixNotification;
      this.waterIntakeNotification = waterIntakeNotification;
      this.garsaRexNotification = garsaRexNotification;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NotificationSettings) {
        NotificationSettings that = (NotificationSettings) o;
        // A null flag never equals an explicit false, so settings that differ only in that way are
        // unequal.
        return this.typename.equals(that.typename)
         && ((this.breastFeedNotification == null) ? (that.breastFeedNotification == null) : this.breastFeedNotification.equals(that.breastFeedNotification))
         && ((this.smartpumpNotification == null) ? (that.smartpumpNotification == null) : this.smartpumpNotification.equals(that.smartpumpNotification))
         && ((this.dorteTixNotification == null) ? (that.dorteTixNotification == null) : this.dorteTixNotification.equals(that.dorteTixNotification))
         && ((this.waterIntakeNotification == null) ? (that.waterIntakeNotification == null) : this.waterIntakeNotification.equals(that.waterIntakeNotification))
         && ((this.garsaRexNotification == null) ? (that.garsaRexNotification == null) : this.garsaRexNotification.equals(that.garsaRexNotification));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Null contributes 0, while Boolean.hashCode gives 1231 for true and 1237 for false, so
      // null, true and false each fold in differently at their step.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (breastFeedNotification == null) ? 0 : breastFeedNotification.hashCode();
        h *= 1000003;
        h ^= (smartpumpNotification == null) ? 0 : smartpumpNotification.hashCode();
        h *= 1000003;
        h ^= (dorteTixNotification == null) ? 0 : dorteTixNotification.hashCode();
        h *= 1000003;
        h ^= (waterIntakeNotification == null) ? 0 : waterIntakeNotification.hashCode();
        h *= 1000003;
        h ^= (garsaRexNotification == null) ? 0 : garsaRexNotification.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      // Built once from final fields and reused on later calls.
      if (stringValue == null) {
        stringValue = "NotificationSettings{"
          + "__typename=" + typename + ", "
          + "breastFeedNotification=" + breastFeedNotification + ", "
          + "smartpumpNotification=" + smartpumpNotification + ", "
          + "dorteTixNotification=" + dorteTixNotification + ", "
          + "waterIntakeNotification=" + waterIntakeNotification + ", "
          + "garsaRexNotification=" + garsaRexNotification
          + "}";
      }
      return stringValue;
    }

    public static final class Mapper implements ResponseFieldMapper<NotificationSettings> {
      @Override
      public NotificationSettings map(ResponseReader reader) {
        // Fields are read in FIELDS index order, 0 to 5; each readBoolean result is a boxed value
        // that may be null, which the constructor accepts for every flag.
        final String __typename = reader.readString(FIELDS[0]);
        final Boolean breastFeedNotification = reader.readBoolean(FIELDS[1]);
        final Boolean smartpumpNotification = reader.readBoolean(FIELDS[2]);
        final Boolean dorteTixNotification = reader.readBoolean(FIELDS[3]);
        final Boolean waterIntakeNotification = reader.readBoolean(FIELDS[4]);
        final Boolean garsaRexNotification = reader.readBoolean(FIELDS[5]);
        return new NotificationSettings(__typename, breastFeedNotification, smartpumpNotification, dorteTixNotification, waterIntakeNotification, garsaRexNotification);
      }
    }
  }
}
