/*
 * Defines the variable-free getUserReminders GraphQL query for the Apollo client and maps its
 * response into an EventsResult holding a list of GetUserReminder. Reading goes from
 * EventsResultMapper to readList with an EventResponseMapper built from that mapper, and ends in
 * the GetUserReminder.Mapper it holds as eventFieldMapper. Writing goes the other way:
 * EventsResult's marshaller hands each list item to an EventListWriter. Both directions address
 * fields by index, so OPERATION_DOCUMENT, GetUserReminder.FIELDS and the Mapper must keep the same
 * order.
 */
package app.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import app.model.ActivityType;
import app.model.CustomType;
import app.model.Weekday;
import java.util.Collections;
import java.util.List;

public final class GetUserRemindersQuery implements Query<GetUserRemindersQuery.EventsResult, GetUserRemindersQuery.EventsResult, Operation.Variables> {
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "getUserReminders";
    }
  };

  /**
   * Selections follow GetUserReminder.FIELDS order, from index 0 (__typename) to index 9 (babyId).
   */
  private static final String OPERATION_DOCUMENT = "query getUserReminders {\n"
      + "  getUserReminders {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    recurring\n"
      + "    setDays\n"
      + "    eventTime\n"
      + "    startDate\n"
      + "    endDate\n"
      + "    note\n"
      + "    babyId\n"
      + "  }\n"
      + "}";

  /**
   * Fixed identifier returned by operationId().
   */
  private static final String OPERATION_ID = "bc1164e3110a120462d5e1eaf318e1180b2a380231f971c45aca444c3a3aca3b";

  @Override
  public Operation.Variables variables() {
    // The query takes no arguments, so the shared empty Variables instance is returned.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public ResponseFieldMapper<EventsResult> responseFieldMapper() {
    return new EventsResult.EventsResultMapper();
  }

  @Override
  public EventsResult wrapData(EventsResult data) {
    return data;
  }

  @Override
  public String queryDocument() {
    return OPERATION_DOCUMENT;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  public static class EventsResult implements Operation.Data {
    /**
     * A single list field marked optional, so getUserReminders may be null as well as empty.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forList("getUserReminders", "getUserReminders", null, true,
            Collections.<ResponseField.Condition>emptyList())
    };

    final List<GetUserReminder> getUserReminders;

    /**
     * cachedToString, cachedHashCode and hashCodeComputed memoize results computed from the final
     * list field. hashCodeComputed is written last, so a thread that sees it set also sees the
     * stored hash.
     */
    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public EventsResult(List<GetUserReminder> getUserReminders) {
      this.getUserReminders = getUserReminders;
    }

    /**
     * Short alias that delegates to getUserReminders(); both return the stored list reference.
     */
    public List<GetUserReminder> userReminders() { return getUserReminders(); }
    public List<GetUserReminder> getUserReminders() {
      return this.getUserReminders;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList(FIELDS[0], getUserReminders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is cast to GetUserReminder before EventListWriter writes it, so the list
              // may hold only GetUserReminder values.
              listItemWriter.writeObject(new EventListWriter((GetUserReminder) value));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "getUserReminders=" + getUserReminders
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EventsResult) {
        EventsResult that = (EventsResult) o;
        // Two null lists are equal. Otherwise List.equals compares the lists item by item, in
        // order, using GetUserReminder.equals.
        return (this.getUserReminders == null) ? (that.getUserReminders == null) : this.getUserReminders.equals(that.getUserReminders);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null list gives 1 * 1000003 ^ 0 = 1000003. An empty list has the List hash 1, so it
        // gives 1000003 ^ 1 = 1000002.
        h ^= (getUserReminders == null) ? 0 : getUserReminders.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class EventsResultMapper implements ResponseFieldMapper<EventsResult> {
      /**
       * Shared GetUserReminder.Mapper that the list-reading chain calls for every element, so one
       * instance serves the whole list.
       */
      final GetUserReminder.Mapper eventFieldMapper = new GetUserReminder.Mapper();

      @Override
      public EventsResult map(ResponseReader reader) {
        // readList drives EventResponseMapper once per element, and the resulting list becomes the
        // EventsResult content.
        return new EventsResult(reader.readList(FIELDS[0], new EventResponseMapper(this)));
      }
    }
  }

  public static class GetUserReminder {
    /**
     * The fourth argument is false only for __typename, id, startDate and endDate, matching the
     * four fields the constructor null-checks. id, startDate and babyId are custom types and must
     * be read with readCustomType.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("activityType", "activityType", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("recurring", "recurring", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("setDays", "setDays", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("eventTime", "eventTime", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("endDate", "endDate", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("note", "note", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("babyId", "babyId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id; // ID

    final ActivityType activityType;

    final Boolean recurring;

    /**
     * Days parsed from the setDays list; null when the response has no list.
     */
    final List<Weekday> setDays;

    final String eventTime;

    final String startDate; // AWSDate

    final String endDate;

    final String note;

    final String babyId; // ID

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * typename, id, startDate and endDate are required and are rejected when null. The rest,
     * including the Boolean recurring, may be null.
     */
    public GetUserReminder(String typename, String id, ActivityType activityType,
        Boolean recurring, List<Weekday> setDays, String eventTime,
        String startDate, String endDate, String note, String babyId) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = activityType;
      this.recurring = recurring;
      this.setDays = setDays;
      this.eventTime = eventTime;
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.note = note;
      this.babyId = babyId;
    }

    /**
     * id has only this accessor. typename and setDays have none and are read through their
     * package-private fields.
     */
    public String id() {
      return this.id;
    }

    /**
     * Each of the remaining properties has two accessors, the short one delegating to the
     * get-prefixed one.
     */
    public ActivityType activityType() { return getActivityType(); }
    public ActivityType getActivityType() {
      return this.activityType;
    }

    public Boolean recurring() { return getRecurring(); }
    public Boolean getRecurring() {
      return this.recurring;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    public String startDate() { return getStartDate(); }
    public String getStartDate() {
      return this.startDate;
    }

    public String endDate() { return getEndDate(); }
    public String getEndDate() {
      return this.endDate;
    }

    public String note() { return getNote(); }
    public String getNote() {
      return this.note;
    }

    public String babyId() { return getBabyId(); }
    public String getBabyId() {
      return this.babyId;
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards.
      if (this.cachedToString == null) {
        this.cachedToString = "GetUserReminder{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "activityType=" + this.activityType + ", "
          + "recurring=" + this.recurring + ", "
          + "setDays=" + this.setDays + ", "
          + "eventTime=" + this.eventTime + ", "
          + "startDate=" + this.startDate + ", "
          + "endDate=" + this.endDate + ", "
          + "note=" + this.note + ", "
          + "babyId=" + this.babyId
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserReminder) {
        GetUserReminder that = (GetUserReminder) o;
        // Required fields are compared directly because the constructor rules out null, while
        // optional fields treat two nulls as equal. setDays uses List.equals, so day order
        // matters.
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
         && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
         && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
         && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime))
         && (this.startDate.equals(that.startDate))
         && (this.endDate.equals(that.endDate))
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note))
         && ((this.babyId == null) ? (that.babyId == null) : this.babyId.equals(that.babyId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003-then-XOR chain as CreateDiaperChangeEvent, in field
      // order, with null optional fields contributing 0.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (this.activityType == null) ? 0 : this.activityType.hashCode();
        h *= 1000003;
        h ^= (this.recurring == null) ? 0 : this.recurring.hashCode();
        h *= 1000003;
        h ^= (this.setDays == null) ? 0 : this.setDays.hashCode();
        h *= 1000003;
        h ^= (this.eventTime == null) ? 0 : this.eventTime.hashCode();
        h *= 1000003;
        h ^= this.startDate.hashCode();
        h *= 1000003;
        h ^= this.endDate.hashCode();
        h *= 1000003;
        h ^= (this.note == null) ? 0 : this.note.hashCode();
        h *= 1000003;
        h ^= (this.babyId == null) ? 0 : this.babyId.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetUserReminder> {
      @Override
      public GetUserReminder map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityType = reader.readString(FIELDS[2]);
        final Boolean recurring = reader.readBoolean(FIELDS[3]);
        // Each item string goes straight to Weekday.valueOf, so every entry must be a name Weekday
        // accepts, or mapping fails.
        final List<Weekday> setDays = reader.readList(FIELDS[4], new ResponseReader.ListReader<Weekday>() {
          @Override
          public Weekday read(ResponseReader.ListItemReader listItemReader) {
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final String eventTime = reader.readString(FIELDS[5]);
        // startDate is read as the AWSDATE custom type and endDate as a plain string, following
        // their FIELDS declarations.
        final String startDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final String endDate = reader.readString(FIELDS[7]);
        final String note = reader.readString(FIELDS[8]);
        final String babyId = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[9]);
        // Only activityType is converted from string to enum here. A null typename, id, startDate
        // or endDate makes the constructor throw.
        return new GetUserReminder(typename, id, activityType != null ? ActivityType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note, babyId);
      }
    }
  }
}
