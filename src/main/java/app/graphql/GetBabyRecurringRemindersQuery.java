/*
 * Defines the Apollo query that fetches a baby's recurring reminders by baby id and turns the
 * response into GetBabyRecurringReminder objects. Each query instance holds one Variables with the
 * required babyId, and its marshaller writes that id as the only input. The query text selects
 * nine fields per reminder. On a response, Data.Mapper reads the getBabyRecurringReminders list
 * through a NestedObjectReader2 built around itself; its reminderMapper field holds the
 * GetBabyRecurringReminder.Mapper that reads each element's fields by index from FIELDS. Data and
 * reminder objects compare by value and cache their toString and hashCode on first use.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.CustomType;
import app.model.Weekday;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class GetBabyRecurringRemindersQuery implements Query<GetBabyRecurringRemindersQuery.Data, GetBabyRecurringRemindersQuery.Data, Operation.Variables> {
  /**
   * Constant name returned by name(), shared by every instance.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getBabyRecurringReminders";
    }
  };

  private final Variables variables;

  /**
   * A null babyId fails here with the message 'babyId == null', so Variables never holds a null
   * id.
   */
  public GetBabyRecurringRemindersQuery(String babyId) {
    Utils.checkNotNull(babyId, "babyId == null");

    variables = new Variables(babyId);
  }

  // Hash that identifies this operation.
  @Override
  public String operationId() {
    return "37efe0ed4f30f35a15b10567ea1be733d36e090a97b6e64a99e2ef1b7755be6b";
  }

  // GraphQL document of this operation.
  @Override
  public String queryDocument() {
    // The nine fields selected per reminder appear in the same order as
    // GetBabyRecurringReminder.FIELDS, and its mapper reads them by index. A field added here
    // without a matching FIELDS entry and mapper read would go unread.
    return "query getBabyRecurringReminders($babyId: ID!) {\n"
        + "  getBabyRecurringReminders(babyId: $babyId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    activityType\n"
        + "    recurring\n"
        + "    setDays\n"
        + "    eventTime\n"
        + "    startDate\n"
        + "    endDate\n"
        + "    note\n"
        + "  }\n"
        + "}";
  }

  // Hands back the parsed response data as this query's Data.
  @Override
  public Data wrapData(Data data) {
    return (GetBabyRecurringRemindersQuery.Data) data;
  }

  // Variables of this operation.
  @Override
  public Operation.Variables variables() {
    return variables;
  }

  // Mapper that reads the response data.
  @Override
  public ResponseFieldMapper<GetBabyRecurringRemindersQuery.Data> responseFieldMapper() {
    // A new mapper on each call, so each one carries its own reminderMapper.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fluent alternative to the constructor; babyId stays null until set, and build() refuses a null
   * value.
   */
  public static final class Builder {
    private String babyId;

    Builder() {
    }

    public GetBabyRecurringRemindersQuery.Builder babyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public GetBabyRecurringRemindersQuery build() {
      // A null babyId fails here, before the constructor runs, with the same message as the
      // constructor's check.
      Utils.checkNotNull(babyId, "babyId == null");
      return new GetBabyRecurringRemindersQuery(babyId);
    }
  }

  /**
   * Holds the single babyId variable both as a field, for the marshaller, and in valueMap, for
   * lookup by name.
   */
  public static final class Variables extends Operation.Variables {
    private final String babyId;

    /**
     * Insertion-ordered map that mirrors the fields; marked transient, so Java serialization skips
     * it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String babyId) {
      this.babyId = babyId;
      valueMap.put("babyId", babyId);
    }

    // Variables by name.
    @Override
    public Map<String, Object> valueMap() {
      // Read-only view; callers cannot add or remove entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    // Writes the variables as input fields.
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a plain string, although the query document declares the variable as ID!.
          writer.writeString("babyId", babyId);
        }
      };
    }
  }

  /**
   * Response root holding the one top-level list; FIELDS marks that list as optional, and the
   * constructor accepts null for it.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS;

    static {
      // The babyId argument is declared as a reference to the operation variable of the same name,
      // through a kind/variableName map from ArgumentMapBuilder, not as a literal value.
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder(1);
      arguments.put("babyId", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "babyId"));
      FIELDS = new ResponseField[] {
          ResponseField.forList("getBabyRecurringReminders", "getBabyRecurringReminders", arguments.build(), true,
              Collections.emptyList())
      };
    }

    final List<GetBabyRecurringReminder> reminders;

    /**
     * Caches filled on the first toString and hashCode calls; volatile so other threads see the
     * stored values, though concurrent first calls may each compute them.
     */
    private volatile String stringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public Data(List<GetBabyRecurringReminder> reminders) {
      this.reminders = reminders;
    }

    // Writes this data back out, one marshaller per reminder.
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list element is cast to GetBabyRecurringReminder and written through its own
          // ReminderMarshaller.
          writer.writeList(FIELDS[0], reminders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(new ReminderMarshaller((GetBabyRecurringReminder) value));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (stringValue == null) {
        // Built once from the list's own toString; later changes to the list's contents will not
        // show in the cached string.
        stringValue = "Data{"
          + "getBabyRecurringReminders=" + reminders
          + "}";
      }
      return stringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equal when both lists are null, or when the lists are equal element by element, which
        // uses GetBabyRecurringReminder.equals.
        return ((this.reminders == null) ? (that.reminders == null) : this.reminders.equals(that.reminders));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Example: with reminders null, h = 1 * 1000003 ^ 0 = 1000003; with an empty list, whose
        // hashCode is 1, h = 1000003 ^ 1 = 1000002. The flag is written after the value, so a
        // thread that reads true also sees the stored hash.
        int h = 1;
        h *= 1000003;
        h ^= (reminders == null) ? 0 : reminders.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper {
      /**
       * Element mapper for the list, reached through the NestedObjectReader2 that map builds
       * around this Mapper.
       */
      final GetBabyRecurringReminder.Mapper reminderMapper = new GetBabyRecurringReminder.Mapper();

      @Override
      public Object map(ResponseReader reader) {
        // List items are read through a NestedObjectReader2 given this Mapper, so element parsing
        // runs through reminderMapper.
        final List<GetBabyRecurringReminder> reminders = reader.readList(FIELDS[0], new NestedObjectReader2(this));
        return new Data(reminders);
      }
    }
  }

  /**
   * One reminder as returned by the server, with the nine selected fields held as package-private
   * finals.
   */
  public static class GetBabyRecurringReminder {
    /**
     * Index order is fixed: Mapper reads FIELDS[0] through FIELDS[8] by position, so inserting or
     * reordering entries shifts every later read. The false optional flags on __typename, id,
     * startDate and endDate match the constructor's non-null checks.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()),
        ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
        ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
        ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
        ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
        ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
        ResponseField.forString("note", "note", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final Boolean recurring;

    final List<Weekday> setDays;

    final String eventTime;

    final String startDate;

    final String endDate;

    final String note;

    private volatile String stringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public GetBabyRecurringReminder(String typename, String id, ActivityType activityType,
        Boolean recurring, List<Weekday> setDays, String eventTime, String startDate, String endDate,
        String note) {
      // __typename, id, startDate and endDate are required, and a null value fails with a message
      // naming the field; activityType, recurring, setDays, eventTime and note may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = activityType;
      this.recurring = recurring;
      this.setDays = setDays;
      this.eventTime = eventTime;
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.note = note;
    }

    public ActivityType activityType() {
      return this.activityType;
    }

    public Boolean recurring() {
      return this.recurring;
    }

    public String eventTime() {
      return this.eventTime;
    }

    public String startDate() {
      return this.startDate;
    }

    public String endDate() {
      return this.endDate;
    }

    @Override
    public String toString() {
      if (stringValue == null) {
        stringValue = "GetBabyRecurringReminder{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "recurring=" + recurring + ", "
          + "setDays=" + setDays + ", "
          + "eventTime=" + eventTime + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "note=" + note
          + "}";
      }
      return stringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyRecurringReminder) {
        GetBabyRecurringReminder that = (GetBabyRecurringReminder) o;
        // Required fields are compared directly; a nullable field counts as equal when both sides
        // are null or the values are equal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
         && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
         && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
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
        // Same fold as Data.hashCode, over the nine fields in declaration order: multiply by
        // 1000003, then XOR in the field's hash, using 0 for a null optional field.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (activityType == null) ? 0 : activityType.hashCode();
        h *= 1000003;
        h ^= (recurring == null) ? 0 : recurring.hashCode();
        h *= 1000003;
        h ^= (setDays == null) ? 0 : setDays.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<GetBabyRecurringReminder> {
      @Override
      public GetBabyRecurringReminder map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The ID and AWSDATE custom values are cast to String, so the client's adapters for those
        // types must produce Strings or the cast throws ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityType = reader.readString(FIELDS[2]);
        final Boolean recurring = reader.readBoolean(FIELDS[3]);
        final List<Weekday> setDays = reader.readList(FIELDS[4], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // Each day name goes through Weekday.valueOf, which throws IllegalArgumentException
            // for a name with no matching constant.
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final String eventTime = reader.readString(FIELDS[5]);
        final String startDate = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final String endDate = reader.readString(FIELDS[7]);
        final String note = reader.readString(FIELDS[8]);
        // activityType is converted only when present, so a missing value stays null; an unknown
        // name makes ActivityType.valueOf throw.
        return new GetBabyRecurringReminder(__typename, id, activityType != null ? ActivityType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note);
      }
    }
  }
}
