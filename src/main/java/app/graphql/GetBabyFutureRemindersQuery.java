/*
 * Defines a GraphQL query that fetches one baby's future reminders by id and turns the response
 * into typed objects. The query keeps its babyId in a Variables object, which supplies both a
 * value map and a marshaller that writes the id as the $babyId argument. On a response,
 * Data.Mapper reads the top-level list and each item is parsed into a Reminder by Reminder.Mapper,
 * which reads fields by position in Reminder.FIELDS. Data and Reminder are value objects with
 * lazily cached toString and hashCode, and their marshallers write them back into response form.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetBabyFutureRemindersQuery implements Query<GetBabyFutureRemindersQuery.Data, GetBabyFutureRemindersQuery.Data, Operation.Variables> {
  /**
   * Fixed operation name, matching the name used in queryDocument and returned by name().
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getBabyFutureReminders";
    }
  };

  private final Variables variables;

  /**
   * A null babyId is rejected here, so every query built by this constructor or by the Builder
   * carries a non-null id in its Variables.
   */
  public GetBabyFutureRemindersQuery(String babyId) {
    Utils.checkNotNull(babyId, "babyId == null");
    variables = new Variables(babyId);
  }

  @Override public String operationId() {
    return "6190824d561f6ee6d46ea7cec845e563290f58e4ab45b84d8c674b5264bcd3eb";
  }

  /**
   * The selection lists the nine fields that Reminder.FIELDS describes, in the same order, so
   * adding a field here also needs a FIELDS entry and a read in Reminder.Mapper.
   */
  @Override public String queryDocument() {
    return "query getBabyFutureReminders($babyId: ID!) {\n"
        + "  getBabyFutureReminders(babyId: $babyId) {\n"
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

  @Override public Operation.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a new mapper, and each Data.Mapper creates its own Reminder.Mapper.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Data is returned unchanged because the query's data type and wrapped type are the same class.
   */
  @Override public Data wrapData(Data data) {
    return (Data) data;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String babyId;

    Builder() {
    }

    /**
     * Returns the builder for chaining; a null id is accepted here and only rejected in build().
     */
    public Builder babyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public GetBabyFutureRemindersQuery build() {
      Utils.checkNotNull(babyId, "babyId == null");
      return new GetBabyFutureRemindersQuery(babyId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map that backs valueMap(); transient keeps it out of Java serialization of
     * the variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String babyId;

    Variables(String babyId) {
      this.babyId = babyId;
      // The key must equal the $babyId variable name in the query text, since this map is what
      // valueMap() exposes.
      this.valueMap.put("babyId", babyId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sends the id as a string input under the key babyId, matching the query variable.
          writer.writeString("babyId", babyId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so a put on it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    // The babyId argument is bound to the query variable of the same name.
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getBabyFutureReminders", "getBabyFutureReminders", new UnmodifiableMapBuilder<String, Object>(1)
        .put("babyId", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "babyId"))
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Parsed reminders; the list field is declared optional, so this can be null when the response
     * holds no list.
     */
    final List<Reminder> reminders;

    /**
     * Lazily filled caches; $hashCodeMemoized tells an unset hash apart from a computed hash that
     * happens to be 0.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(List<Reminder> reminders) {
      this.reminders = reminders;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each reminder is written as a nested object through EventDataMarshaller, in list
          // order.
          writer.writeList($responseFields[0], reminders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(new EventDataMarshaller((Reminder) value));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getBabyFutureReminders=" + reminders
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.reminders == null) ? (that.reminders == null) : this.reminders.equals(that.reminders));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With one field the hash is 1000003 XOR the list's hash; for a null list this gives 1 *
        // 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (reminders == null) ? 0 : reminders.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper {
      final Reminder.Mapper reminderMapper = new Reminder.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // This mapper is passed to the list reader, and the reminderMapper it holds is created
        // once and reused for every item.
        final List<Reminder> reminders = reader.readList($responseFields[0], new ChildObjectReader(this));
        return new Data(reminders);
      }
    }
  }

  public static class Reminder {
    /**
     * Positions matter, because Mapper reads indexes 0 to 8 in this order. id and startDate are
     * custom scalars (ID and AWSDATE); typename, id, startDate and endDate are declared
     * non-optional, and the constructor enforces the same four.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("activityType", "activityType", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("setDays", "setDays", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("recurring", "recurring", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("eventTime", "eventTime", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("endDate", "endDate", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String typename;

    final String id;

    final ActivityType activityType;

    final List<Weekday> setDays;

    final Boolean recurring;

    final String eventTime;

    final String startDate;

    final String endDate;

    final String note;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The four required fields are checked for null here, so equals and hashCode can call methods
     * on them directly; the other five may be null.
     */
    public Reminder(String typename, String id, ActivityType activityType, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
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
    public String toString() {
      if ($toString == null) {
        $toString = "GetBabyFutureReminder{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "setDays=" + setDays + ", "
          + "recurring=" + recurring + ", "
          + "eventTime=" + eventTime + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "note=" + note
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reminder) {
        Reminder that = (Reminder) o;
        // All nine fields must match, and an optional field matches when both sides are null.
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
      // Each step multiplies by 1000003 and XORs in the next field, with a null field adding 0;
      // int overflow wraps around as usual Java arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h = h * 1000003;
        h ^= id.hashCode();
        h = h * 1000003;
        h ^= (activityType == null) ? 0 : activityType.hashCode();
        h = h * 1000003;
        h ^= (setDays == null) ? 0 : setDays.hashCode();
        h = h * 1000003;
        h ^= (recurring == null) ? 0 : recurring.hashCode();
        h = h * 1000003;
        h ^= (eventTime == null) ? 0 : eventTime.hashCode();
        h = h * 1000003;
        h ^= startDate.hashCode();
        h = h * 1000003;
        h ^= endDate.hashCode();
        h = h * 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Reminder> {
      @Override
      public Reminder map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The ID custom scalar is read through the CustomTypeField cast and comes back as a
        // String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final ActivityType activityType;
        String activityTypeStr = reader.readString(FIELDS[2]);
        // Converts by enum constant name; a null value stays null, while a name with no matching
        // constant makes valueOf throw IllegalArgumentException.
        activityType = activityTypeStr != null ? ActivityType.valueOf(activityTypeStr) : null;
        final List<Weekday> setDays = reader.readList(FIELDS[3], new ResponseReader.ListReader<Weekday>() {
          @Override
          public Weekday read(ResponseReader.ListItemReader listItemReader) {
            // Each day string becomes a Weekday by name, and an unknown name throws in the same
            // way.
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final Boolean recurring = reader.readBoolean(FIELDS[4]);
        final String eventTime = reader.readString(FIELDS[5]);
        // Unlike endDate below, startDate goes through the AWSDATE custom-type path, though both
        // end up as String.
        final String startDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final String endDate = reader.readString(FIELDS[7]);
        final String note = reader.readString(FIELDS[8]);
        // A null typename, id, startDate or endDate in the response makes this constructor throw.
        return new Reminder(typename, id, activityType, setDays, recurring, eventTime, startDate, endDate, note);
      }
    }
  }
}
