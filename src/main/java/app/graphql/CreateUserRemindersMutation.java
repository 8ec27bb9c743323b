/*
 * Builds and runs a GraphQL mutation that sends a list of RecurringEvent reminders and reads back
 * the reminders the server created. Callers supply the list through the constructor or Builder,
 * and Variables keeps it both as the "reminders" entry of valueMap and as the source that its
 * marshaller writes item by item. Data.Mapper reads the createUserReminders list into UserReminder
 * objects through UserReminder.Mapper, and Data.marshaller writes them back out through
 * UserReminderMarshaller. Data and UserReminder are immutable holders that compute hashCode and
 * toString once and cache them.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.CustomType;
import app.model.RecurringEvent;
import app.model.Weekday;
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.io.IOException;

public final class CreateUserRemindersMutation implements Mutation<CreateUserRemindersMutation.Data, CreateUserRemindersMutation.Data, CreateUserRemindersMutation.Variables> {
  /**
   * One shared instance; the name it returns matches the operation name declared in queryDocument.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createUserReminders";
    }
  };

  private final Variables variables;

  /**
   * reminders is not checked here, so it may be null, and the marshaller then writes a null list
   * for the variable.
   */
  public CreateUserRemindersMutation(List<RecurringEvent> reminders) {
    variables = new Variables(reminders);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String operationId() {
    return "a2fe1118128d0548a88da8c808b563ce03f5c1b45a1456b3770c40e79a60cb08";
  }

  @Override
  public String queryDocument() {
    // The nine selected fields, from __typename to note, appear in the same order as
    // UserReminder.FIELDS indexes 0 to 8, and $reminders is a nullable list of UserReminderInput.
    return "mutation createUserReminders($reminders: [UserReminderInput]) {\n"
        + "  createUserReminders(input: $reminders) {\n"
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
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a new mapper, and each mapper holds its own UserReminder.Mapper.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Performs no validation, so build() accepts an unset (null) reminders list.
   */
  public static final class Builder {
    private List<RecurringEvent> reminders;

    Builder() {
    }

    public Builder setReminders(List<RecurringEvent> reminders) {
      this.reminders = reminders;
      return this;
    }

    public CreateUserRemindersMutation build() {
      return new CreateUserRemindersMutation(reminders);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final List<RecurringEvent> reminders;

    /**
     * Holds a single key, "reminders", whose value may be null; LinkedHashMap keeps entries in
     * insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<RecurringEvent> reminders) {
      this.reminders = reminders;
      this.valueMap.put("reminders", reminders);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot alter the variables the request is sent with.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null list is passed as a null ListWriter, so the variable is written as null.
          // Otherwise each element writes itself through its own marshaller, which requires every
          // element to be non-null.
          writer.writeList("reminders", reminders != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final RecurringEvent element : reminders) {
                listItemWriter.writeObject(element.marshaller());
              }
            }
          } : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares one nullable list field whose "input" argument is the {"kind": "Variable",
     * "variableName": "reminders"} map, Apollo's form for referring to the $reminders variable.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forList("createUserReminders", "createUserReminders", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "reminders")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because FIELDS[0] is declared optional.
     */
    final List<UserReminder> reminders;

    private volatile String cachedToString;

    /**
     * hashCodeComputed is kept as a separate flag so that a computed hash of 0 is still cached;
     * the cached values go stale if the list passed in is changed later.
     */
    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Data(List<UserReminder> reminders) {
      this.reminders = reminders;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter r_) {
          // The writer hands back each list item as an Object, which is cast to UserReminder and
          // written field by field by UserReminderMarshaller.
          r_.writeList(FIELDS[0], reminders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object object, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(new UserReminderMarshaller((UserReminder) object));
            }
          });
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
        // Two Data objects are equal when both lists are null or when the lists are equal element
        // by element.
        return (this.reminders == null) ? (that.reminders == null) : this.reminders.equals(that.reminders);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // h becomes 1 * 1000003 = 1000003 and is then XORed with the list hash, so a null list
        // always hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (reminders == null) ? 0 : reminders.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // With a null list this produces "Data{createUserReminders=null}", which is built once and
      // reused.
      if (cachedToString == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("Data{")
            .append("createUserReminders=").append(reminders)
            .append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One UserReminder.Mapper is shared by every item read through this Data.Mapper.
       */
      final UserReminder.Mapper reminderMapper = new UserReminder.Mapper();

      @Override
      public Data map(ResponseReader q) {
        // Works only when the reader passed in is a RealResponseReader. This mapper is handed to
        // ListItemReader so that item readers can reach its reminderMapper.
        final List<UserReminder> reminders = ((RealResponseReader) q).readList(FIELDS[0], new ListItemReader(this));
        return new Data(reminders);
      }
    }
  }

  public static class UserReminder {
    /**
     * Index order here must match the constructor, Mapper.map and UserReminderMarshaller.
     * __typename, id, startDate and endDate are non-optional, which matches the checkNotNull calls
     * in the constructor.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("setDays", "setDays", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("recurring", "recurring", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventTime", "eventTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDate", "endDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final List<Weekday> setDays;

    final Boolean recurring;

    final String eventTime;

    final String startDate;

    final String endDate;

    final String note;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public UserReminder(String typename, String id, ActivityType activityType,
        List<Weekday> setDays, Boolean recurring, String eventTime, String startDate,
        String endDate, String note) {
      // Utils.checkNotNull rejects null for the four required fields with the given message, and
      // the other five fields may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = activityType;
      this.setDays = setDays;
      this.recurring = recurring;
      this.eventTime = eventTime;
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.note = note;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserReminder) {
        UserReminder that = (UserReminder) o;
        // The required fields are compared with equals directly because the constructor guarantees
        // they are non-null; the nullable fields use a null-safe check.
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
        // For each field in FIELDS order, h is multiplied by 1000003 and then XORed with the
        // field's hash, and a null field adds 0. Equal objects therefore always produce equal
        // hashes.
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
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder sb = new StringBuilder();
        // The label is "CreateUserReminder", not the class name.
        sb.append("CreateUserReminder{")
            .append("__typename=").append(typename).append(", ")
            .append("id=").append(id).append(", ")
            .append("activityType=").append(activityType).append(", ")
            .append("setDays=").append(setDays).append(", ")
            .append("recurring=").append(recurring).append(", ")
            .append("eventTime=").append(eventTime).append(", ")
            .append("startDate=").append(startDate).append(", ")
            .append("endDate=").append(endDate).append(", ")
            .append("note=").append(note)
            .append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<UserReminder> {
      @Override
      public UserReminder map(ResponseReader q) {
        final String typename = ((RealResponseReader) q).readString(FIELDS[0]);
        // The custom-type value is cast to String, so the ID custom type must be read as a String.
        final String id = (String) ((RealResponseReader) q).readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = ((RealResponseReader) q).readString(FIELDS[2]);
        // A null name gives a null activityType. Any other value must match an ActivityType
        // constant name exactly, or valueOf throws IllegalArgumentException.
        final ActivityType activityType = activityTypeName != null ? ActivityType.valueOf(activityTypeName) : null;
        final List<Weekday> setDays = ((RealResponseReader) q).readList(FIELDS[3], new ResponseReader.ListReader<Weekday>() {
          @Override
          public Weekday read(ResponseReader.ListItemReader listItemReader) {
            // Each weekday string is converted with Weekday.valueOf, so it must match a constant
            // name exactly.
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final Boolean recurring = ((RealResponseReader) q).readBoolean(FIELDS[4]);
        final String eventTime = ((RealResponseReader) q).readString(FIELDS[5]);
        final String startDate = (String) ((RealResponseReader) q).readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        // endDate is read as a plain string, while startDate is read through its AWSDATE custom
        // type.
        final String endDate = ((RealResponseReader) q).readString(FIELDS[7]);
        final String note = ((RealResponseReader) q).readString(FIELDS[8]);
        return new UserReminder(typename, id, activityType, setDays, recurring, eventTime, startDate, endDate, note);
      }
    }
  }
}
