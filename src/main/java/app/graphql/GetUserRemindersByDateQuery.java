/*
 * Defines a GraphQL query, with its client-side types, that fetches a user's reminders for two
 * dates in a single request. The query text asks for the same field, getUserRemindersOnDate, twice
 * under the aliases reminders_1 and reminders_2, one for each date variable. Variables carries the
 * two date strings and writes them into the request. On the response side, Data.DataMapper reads
 * both aliased lists, and Reminders1.Reminders1Mapper and Reminders2.Reminders2Mapper turn each
 * list item into an immutable reminder object with cached toString and hashCode results. Callers
 * build the query either through the constructor or through builder(), date1(), date2() and then
 * build().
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

/**
 * Response data and wrapped data share the Data type, and the query's variables are exposed as the
 * generic Operation.Variables.
 */
public final class GetUserRemindersByDateQuery implements Query<GetUserRemindersByDateQuery.Data, GetUserRemindersByDateQuery.Data, Operation.Variables> {
  /**
   * Built once in the constructor, so the date arguments of a query instance never change after
   * creation.
   */
  private final Variables variables;

  /**
   * Both dates are required: the query declares $date1 and $date2 as non-null AWSDateTime, so a
   * null is rejected here before any request is made.
   */
  public GetUserRemindersByDateQuery(String date1, String date2) {
    Utils.checkNotNull(date1, "date1 == null");
    Utils.checkNotNull(date2, "date2 == null");
    variables = new Variables(date1, date2);
  }

  /**
   * Returns an empty builder; build() fails unless both date1 and date2 have been set first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the parsed data unchanged, because the response data and the wrapped data are the same
   * type.
   */
  @Override
  public Data wrapData(Data data) {
    return (Data) data;
  }

  /**
   * Gives a new DataMapper on each call, which the client uses to turn the response into a Data
   * instance.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  /**
   * Constant identifier for this operation, returned together with the query text and name.
   */
  @Override
  public String operationId() {
    return "ac565a16b80c5300b8aca62f007e1e765f973304a7fe7e5e655539df4f898316";
  }

  /**
   * The alias names reminders_1 and reminders_2 must match the response names in Data.FIELDS, or
   * the mapper will not find the two lists; each selection set must also match the nine entries in
   * the reminder FIELDS arrays.
   */
  @Override
  public String queryDocument() {
    return "query getUserRemindersByDate($date1: AWSDateTime!, $date2: AWSDateTime!) {\n"
            + "  reminders_1: getUserRemindersOnDate(date: $date1) {\n"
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
            + "  reminders_2: getUserRemindersOnDate(date: $date2) {\n"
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

  /**
   * Shared by every instance; its name matches the operation name written in queryDocument().
   */
  private static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "getUserRemindersByDate";
    }
  };

  /**
   * Holds the two date values and exposes them as both an ordered map and a request writer, under
   * names that match the query's $date1 and $date2.
   */
  public static final class Variables extends Operation.Variables {
    private final String date1;

    private final String date2;

    /**
     * A LinkedHashMap keeps date1 ahead of date2 when the map is iterated; the field is marked
     * transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String date1, String date2) {
      this.date1 = date1;
      this.date2 = date2;
      // Keys must equal the variable names in the query text without the dollar sign.
      this.valueMap.put("date1", date1);
      this.valueMap.put("date2", date2);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each date as a plain string under its variable name, in the same order as
      // valueMap().
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("date1", date1);
          writer.writeString("date2", date2);
        }
      };
    }

    /**
     * Callers get a read-only view, so they cannot change the stored variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * One reminder returned under the reminders_2 alias, the one for date2. Apart from its name and
   * the toString prefix, it matches Reminders1 field for field.
   */
  public static class Reminders2 {
    /**
     * Index order matters: Reminders2Mapper reads by position, so FIELDS[0] is __typename and
     * FIELDS[8] is note. The boolean argument marks the field as optional; __typename, id,
     * startDate and endDate are required, matching the null checks in the constructor.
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

    final String __typename;

    final String id;

    final ActivityType activityType;

    final Boolean recurring;

    final List<Weekday> setDays;

    final String eventTime;

    final String startDate;

    final String endDate;

    final String note;

    /**
     * Caches the built string so that later toString() calls reuse it.
     */
    private volatile String $toString;

    /**
     * Together with $hashCodeMemoized, caches the hash so it is computed only on the first call;
     * the flag is needed because a computed hash can itself be zero.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename, id, startDate and endDate are checked for null; every other field may be
     * null and is treated that way in equals, hashCode and toString.
     */
    public Reminders2(String __typename, String id,
        ActivityType activityType, Boolean recurring,
        List<Weekday> setDays, String eventTime,
        String startDate, String endDate, String note) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      this.activityType = activityType;
      this.recurring = recurring;
      this.setDays = setDays;
      this.eventTime = eventTime;
      Utils.checkNotNull(startDate, "startDate == null");
      this.startDate = startDate;
      Utils.checkNotNull(endDate, "endDate == null");
      this.endDate = endDate;
      this.note = note;
    }

    @Override
    public String toString() {
      // The text is built only on the first call; the fields are final, so the same text is
      // returned after that.
      if ($toString == null) {
        $toString = "Reminders_2{"
          + "__typename=" + __typename + ", "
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
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reminders2) {
        Reminders2 that = (Reminders2) o;
        // Required fields are compared directly because the constructor ensures they are non-null;
        // optional fields count as equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.activityType == null ? that.activityType == null : this.activityType.equals(that.activityType))
         && (this.recurring == null ? that.recurring == null : this.recurring.equals(that.recurring))
         && (this.setDays == null ? that.setDays == null : this.setDays.equals(that.setDays))
         && (this.eventTime == null ? that.eventTime == null : this.eventTime.equals(that.eventTime))
         && this.startDate.equals(that.startDate)
         && this.endDate.equals(that.endDate)
         && (this.note == null ? that.note == null : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then cached.
      if (!$hashCodeMemoized) {
        // Multiplies by 1000003 and XORs in each field's hash, using 0 for a null optional field;
        // the arithmetic wraps on int overflow, so the result can be negative.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds one Reminders2 from a single list item of the reminders_2 response.
     */
    public static final class Reminders2Mapper implements ResponseFieldMapper<Reminders2> {
      @Override
      public Reminders2 map(ResponseReader reader) {
        // Cast to RealResponseReader so that the reads below go through its read methods.
        RealResponseReader realReader = (RealResponseReader) reader;
        final String __typename = realReader.readString(FIELDS[0]);
        final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityType = realReader.readString(FIELDS[2]);
        final Boolean recurring = realReader.readBoolean(FIELDS[3]);
        // Each item of setDays is read as a string and converted with Weekday.valueOf.
        final List<Weekday> setDays = realReader.readList(FIELDS[4], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final String eventTime = realReader.readString(FIELDS[5]);
        final String startDate = (String) realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final String endDate = realReader.readString(FIELDS[7]);
        final String note = realReader.readString(FIELDS[8]);
        // activityType arrives as a string and is converted only when present, so a missing value
        // stays null instead of being passed to ActivityType.valueOf.
        return new Reminders2(__typename, id, activityType != null ? ActivityType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note);
      }
    }
  }

  /**
   * One reminder returned under the reminders_1 alias, the one for date1; the same rules as
   * Reminders2 apply to its fields, equality, hashing and caching.
   */
  public static class Reminders1 {
    /**
     * Must stay in step with the reminders_1 selection set in the query text, and Reminders1Mapper
     * reads these entries by index.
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

    final String __typename;

    final String id;

    final ActivityType activityType;

    final Boolean recurring;

    final List<Weekday> setDays;

    final String eventTime;

    final String startDate;

    final String endDate;

    final String note;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null __typename, id, startDate or endDate is rejected; the other five fields are optional.
     */
    public Reminders1(String __typename, String id,
        ActivityType activityType, Boolean recurring,
        List<Weekday> setDays, String eventTime,
        String startDate, String endDate, String note) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      this.activityType = activityType;
      this.recurring = recurring;
      this.setDays = setDays;
      this.eventTime = eventTime;
      Utils.checkNotNull(startDate, "startDate == null");
      this.startDate = startDate;
      Utils.checkNotNull(endDate, "endDate == null");
      this.endDate = endDate;
      this.note = note;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The prefix uses the response alias reminders_1 rather than the class name.
        $toString = "Reminders_1{"
          + "__typename=" + __typename + ", "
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
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reminders1) {
        Reminders1 that = (Reminders1) o;
        // Two reminders with the same id but a different note or setDays are not equal, because
        // every field is compared.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.activityType == null ? that.activityType == null : this.activityType.equals(that.activityType))
         && (this.recurring == null ? that.recurring == null : this.recurring.equals(that.recurring))
         && (this.setDays == null ? that.setDays == null : this.setDays.equals(that.setDays))
         && (this.eventTime == null ? that.eventTime == null : this.eventTime.equals(that.eventTime))
         && this.startDate.equals(that.startDate)
         && this.endDate.equals(that.endDate)
         && (this.note == null ? that.note == null : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then cached.
      if (!$hashCodeMemoized) {
        // Same mixing as in Reminders2, so two objects with identical field values give the same
        // hash no matter which of the two classes they are.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns one item of the reminders_1 list into a Reminders1, reading FIELDS in index order.
     */
    public static final class Reminders1Mapper implements ResponseFieldMapper<Reminders1> {
      @Override
      public Reminders1 map(ResponseReader reader) {
        // Both id and startDate are read as custom types and then cast to String.
        RealResponseReader realReader = (RealResponseReader) reader;
        final String __typename = realReader.readString(FIELDS[0]);
        final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityType = realReader.readString(FIELDS[2]);
        final Boolean recurring = realReader.readBoolean(FIELDS[3]);
        final List<Weekday> setDays = realReader.readList(FIELDS[4], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final String eventTime = realReader.readString(FIELDS[5]);
        final String startDate = (String) realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final String endDate = realReader.readString(FIELDS[7]);
        final String note = realReader.readString(FIELDS[8]);
        // Constructor checks run here, so a response missing __typename, id, startDate or endDate
        // fails at mapping time.
        return new Reminders1(__typename, id, activityType != null ? ActivityType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note);
      }
    }
  }

  /**
   * Root of the response: the two reminder lists, one for each date, either of which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Filled in the static block below, because each entry needs its own argument map that binds
     * the date argument to a query variable.
     */
    static final ResponseField[] FIELDS;

    static {
      // Each field passes its query variable as the "date" argument.
      UnmodifiableMapBuilder reminders1Date = new UnmodifiableMapBuilder<>(2);
      // A value of kind Variable with variableName date1 means the argument is taken from the
      // request variables and not from a literal.
      reminders1Date.put("kind", "Variable");
      reminders1Date.put("variableName", "date1");
      UnmodifiableMapBuilder reminders1Arguments = new UnmodifiableMapBuilder<>(1);
      reminders1Arguments.put("date", reminders1Date.build());

      UnmodifiableMapBuilder reminders2Date = new UnmodifiableMapBuilder<>(2);
      reminders2Date.put("kind", "Variable");
      reminders2Date.put("variableName", "date2");
      UnmodifiableMapBuilder reminders2Arguments = new UnmodifiableMapBuilder<>(1);
      reminders2Arguments.put("date", reminders2Date.build());

      // Both entries name the same server field, getUserRemindersOnDate, and are told apart only
      // by response name and argument. Both are marked optional, so a null list is allowed.
      FIELDS = new ResponseField[] {
        ResponseField.forList("reminders_1", "getUserRemindersOnDate", reminders1Arguments.build(), true, Collections.emptyList()),
        ResponseField.forList("reminders_2", "getUserRemindersOnDate", reminders2Arguments.build(), true, Collections.emptyList())
      };
    }

    /**
     * Null when the response holds no reminders_1 list.
     */
    final List<Reminders1> reminders1;

    final List<Reminders2> reminders2;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Neither list is checked, because both response fields are optional.
     */
    public Data(List<Reminders1> reminders1, List<Reminders2> reminders2) {
      this.reminders1 = reminders1;
      this.reminders2 = reminders2;
    }

    /**
     * Writes reminders_1 first and reminders_2 second, following FIELDS order, and passes each
     * item to a per-item marshaller object.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList(FIELDS[0], reminders1, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(new SecondaryEventMarshaller((Reminders1) item));
            }
          });
          writer.writeList(FIELDS[1], reminders2, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(new EventMarshaller2((Reminders2) item));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // For example, two empty lists give Data{reminders_1=[], reminders_2=[]}.
      if ($toString == null) {
        $toString = "Data{"
          + "reminders_1=" + reminders1 + ", "
          + "reminders_2=" + reminders2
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
        // A null list and an empty list are not equal, so a missing field and an empty result stay
        // distinct.
        return (this.reminders1 == null ? that.reminders1 == null : this.reminders1.equals(that.reminders1))
         && (this.reminders2 == null ? that.reminders2 == null : this.reminders2.equals(that.reminders2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then cached.
      if (!$hashCodeMemoized) {
        // For Data(null, null): h becomes 1000003, XOR 0 leaves it, then multiplying by 1000003
        // wraps to -721379959, and the final XOR 0 leaves that as the hash. Because an empty list
        // hashes to 1, not 0, empty lists give a different value.
        int h = 1;
        h *= 1000003;
        h ^= (reminders1 == null) ? 0 : reminders1.hashCode();
        h *= 1000003;
        h ^= (reminders2 == null) ? 0 : reminders2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two lists in FIELDS order and wraps them in a new Data.
     */
    public static final class DataMapper implements ResponseFieldMapper {
      /**
       * Holds one mapper for each reminder type; the list readers below are given this DataMapper.
       */
      final Reminders1.Reminders1Mapper reminders1Builder = new Reminders1.Reminders1Mapper();

      final Reminders2.Reminders2Mapper reminders2Builder = new Reminders2.Reminders2Mapper();

      @Override
      public Object map(ResponseReader reader) {
        RealResponseReader realReader = (RealResponseReader) reader;
        // The reminders_1 and reminders_2 lists are read with different reader objects, each built
        // from this DataMapper.
        final List reminders1 = realReader.readList(FIELDS[0], new RecordReader(this));
        final List reminders2 = realReader.readList(FIELDS[1], new TypedFragmentReader(this));
        return new Data(reminders1, reminders2);
      }
    }
  }

  /**
   * Collects the two dates one at a time, so the query can be built in steps; nothing is checked
   * until build().
   */
  public static final class Builder {
    private String date1;

    private String date2;

    Builder() {
    }

    /**
     * Returns the same builder so that calls can be chained; setting a value again replaces the
     * earlier one.
     */
    public Builder date1(String date1) {
      this.date1 = date1;
      return this;
    }

    public Builder date2(String date2) {
      this.date2 = date2;
      return this;
    }

    /**
     * Rejects a missing date here, so the constructor receives two non-null strings.
     */
    public GetUserRemindersByDateQuery build() {
      Utils.checkNotNull(date1, "date1 == null");
      Utils.checkNotNull(date2, "date2 == null");
      return new GetUserRemindersByDateQuery(date1, date2);
    }
  }
}
