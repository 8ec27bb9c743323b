/*
 * Defines a GraphQL query that fetches one reminder by baby id and reminder id and turns the
 * response into an immutable GetBabyReminderById. Both ids are required: Builder.build() checks
 * them, and the constructor checks them again. Variables writes them as strings named babyId and
 * reminderId. On the response side, Data.Mapper reads the top-level object through a
 * DataReaderDelegate, which hands the nested reader to GetBabyReminderById.Mapper. That mapper
 * converts activityType and each setDays entry to enums. Data and GetBabyReminderById compute
 * toString and hashCode once and cache the results.
 */
package app.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import app.model.ActivityType;
import app.model.CustomType;
import app.model.Weekday;
import java.io.IOException;

public final class GetBabyReminderByIdQuery implements Query<GetBabyReminderByIdQuery.Data, GetBabyReminderByIdQuery.Data, Operation.Variables> {
  /**
   * Opaque constant that operationId() returns unchanged.
   */
  private static final String OPERATION_ID = "b9e453f614e2d1b2f71550dd8b451ba105173c98601c462671ed239be153f20b";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getBabyReminderById";
    }
  };

  /**
   * Both variables are declared ID!, which is why null ids are rejected. The fields selected here
   * match GetBabyReminderById.FIELDS one for one.
   */
  private static final String QUERY_DOCUMENT = "query getBabyReminderById($babyId: ID!, $reminderId: ID!) {\n"
      + "  getBabyReminderById(babyId: $babyId, reminderId: $reminderId) {\n"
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

  private final GetBabyReminderByIdQuery.Variables variables;

  /**
   * Rejects a null id with the given message before any Variables object is created.
   */
  public GetBabyReminderByIdQuery(String babyId, String reminderId) {
    Utils.checkNotNull(babyId, "babyId == null");
    Utils.checkNotNull(reminderId, "reminderId == null");
    variables = new GetBabyReminderByIdQuery.Variables(babyId, reminderId);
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
    return (GetBabyReminderByIdQuery.Data) data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBabyReminderByIdQuery.Data> responseFieldMapper() {
    return new GetBabyReminderByIdQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Variables extends Operation.Variables {
    private final String babyId;

    private final String reminderId;

    /**
     * A LinkedHashMap keeps babyId before reminderId when valueMap() is iterated.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String babyId, String reminderId) {
      this.babyId = babyId;
      this.reminderId = reminderId;
      valueMap.put("babyId", babyId);
      valueMap.put("reminderId", reminderId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ids are written with writeString even though their schema type is ID.
          writer.writeString("babyId", babyId);
          writer.writeString("reminderId", reminderId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One top-level field with two arguments, each bound to the variable of the same name. The
     * babyId map comes from ArgumentMapBuilder.create, and the reminderId map is built directly
     * with the same kind and variableName keys. true marks the field optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("getBabyReminderById", "getBabyReminderById", new UnmodifiableMapBuilder<String, Object>(2)
        .put("babyId", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "babyId"))
        .put("reminderId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "reminderId")
        .build())
      .build(), true, Collections.emptyList())
    };

    final GetBabyReminderById getBabyReminderById;

    private volatile String stringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeComputed;

    public Data(GetBabyReminderById getBabyReminderById) {
      this.getBabyReminderById = getBabyReminderById;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null reminder is written as null. A non-null reminder is wrapped in
          // ReminderFieldsMarshaller2.
          writer.writeObject(FIELDS[0], getBabyReminderById != null ? new ReminderFieldsMarshaller2(getBabyReminderById) : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built only once, because getBabyReminderById is final.
      if (stringCache == null) {
        stringCache = "Data{"
          + "getBabyReminderById=" + getBabyReminderById
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyReminderByIdQuery.Data) {
        GetBabyReminderByIdQuery.Data that = (GetBabyReminderByIdQuery.Data) o;
        // Two Data objects are equal when both reminders are null or the reminders are equal by
        // value.
        return ((this.getBabyReminderById == null) ? (that.getBabyReminderById == null) : this.getBabyReminderById.equals(that.getBabyReminderById));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null reminder, h = 1 * 1000003 = 1000003, and XOR with 0 keeps 1000003.
      // The flag is set only after the cache is stored.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (getBabyReminderById == null) ? 0 : getBabyReminderById.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper {
      /**
       * Shared by every read through this mapper. DataReaderDelegate reaches it through this
       * field, so the field must stay visible within the package.
       */
      final GetBabyReminderByIdQuery.GetBabyReminderById.Mapper getBabyReminderByIdFieldMapper = new GetBabyReminderByIdQuery.GetBabyReminderById.Mapper();

      @Override
      public Object map(ResponseReader reader) {
        // The reader must be a RealResponseReader, or the cast throws ClassCastException.
        // DataReaderDelegate receives this mapper so it can use getBabyReminderByIdFieldMapper.
        final GetBabyReminderByIdQuery.GetBabyReminderById getBabyReminderById = (GetBabyReminderByIdQuery.GetBabyReminderById) ((RealResponseReader) reader).readObject(FIELDS[0], new DataReaderDelegate(this));
        return new GetBabyReminderByIdQuery.Data(getBabyReminderById);
      }
    }
  }

  /**
   * Immutable reminder. typename, id, startDate and endDate are required. activityType, setDays,
   * recurring, eventTime and note may be null.
   */
  public static class GetBabyReminderById {
    /**
     * Mapper reads these entries by index, 0 through 8. startDate is an AWSDATE custom type, while
     * endDate and eventTime are plain strings. endDate is marked required even though startDate is
     * its only custom-typed counterpart.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()),
      ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
      ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
      ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
      ResponseField.forString("note", "note", null, true, Collections.emptyList())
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

    private volatile String stringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeComputed;

    public GetBabyReminderById(String typename, String id,
        ActivityType activityType, List<Weekday> setDays,
        Boolean recurring, String eventTime, String startDate,
        String endDate, String note) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      this.activityType = activityType;
      // The list is stored by reference, with no copy.
      this.setDays = setDays;
      this.recurring = recurring;
      this.eventTime = eventTime;
      // startDate and endDate are checked because equals and hashCode dereference them directly.
      Utils.checkNotNull(startDate, "startDate == null");
      this.startDate = startDate;
      Utils.checkNotNull(endDate, "endDate == null");
      this.endDate = endDate;
      this.note = note;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "GetBabyReminderById{"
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
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyReminderByIdQuery.GetBabyReminderById) {
        GetBabyReminderByIdQuery.GetBabyReminderById that = (GetBabyReminderByIdQuery.GetBabyReminderById) o;
        // Required fields are compared directly. Optional fields treat two nulls as equal.
        return this.typename.equals(that.typename) && this.id.equals(that.id) && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType)) && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays)) && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring)) && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime)) && this.startDate.equals(that.startDate) && this.endDate.equals(that.endDate) && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in order with a multiply by 1000003 followed by an XOR, using 0 for a
      // null optional field. The result is cached on first use.
      if (!hashCodeComputed) {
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
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class Mapper implements ResponseFieldMapper<GetBabyReminderByIdQuery.GetBabyReminderById> {
      @Override
      public GetBabyReminderByIdQuery.GetBabyReminderById map(ResponseReader reader) {
        final RealResponseReader readerImpl = (RealResponseReader) reader;
        final String __typename = readerImpl.readString(FIELDS[0]);
        final String id = (String) readerImpl.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // activityType is optional here, so a missing value stays null through construction.
        final String activityType = readerImpl.readString(FIELDS[2]);
        // Each list item is read as a string and converted with Weekday.valueOf.
        final List setDays = readerImpl.readList(FIELDS[3], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader reader) {
            return Weekday.valueOf(reader.readString());
          }
        });
        final Boolean recurring = readerImpl.readBoolean(FIELDS[4]);
        final String eventTime = readerImpl.readString(FIELDS[5]);
        final String startDate = (String) readerImpl.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final String endDate = readerImpl.readString(FIELDS[7]);
        final String note = readerImpl.readString(FIELDS[8]);
        // Unlike CreateWaterIntakeEvent, a null activityType is allowed because the constructor
        // does not check it.
        return new GetBabyReminderByIdQuery.GetBabyReminderById(__typename, id, activityType != null ? ActivityType.valueOf(activityType) : null, setDays, recurring, eventTime, startDate, endDate, note);
      }
    }
  }

  /**
   * Builds a {@link GetBabyReminderByIdQuery}.
   */
  public static final class Builder {
    /**
     * Both ids stay null until their setters are called. build() refuses to proceed without both.
     */
    private String babyId;

    private String reminderId;

    Builder() {
    }

    /**
     * Returns this for chaining, and a repeated call replaces the value.
     */
    public Builder babyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public Builder reminderId(String reminderId) {
      this.reminderId = reminderId;
      return this;
    }

    public GetBabyReminderByIdQuery build() {
      // A missing id fails here, before construction, with the same messages the constructor uses.
      Utils.checkNotNull(babyId, "babyId == null");
      Utils.checkNotNull(reminderId, "reminderId == null");
      return new GetBabyReminderByIdQuery(babyId, reminderId);
    }
  }
}
