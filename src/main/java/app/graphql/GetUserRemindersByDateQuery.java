package app.graphql;

import app.model.ActivityType;
import app.model.CustomType;
import app.model.Weekday;
import i.d_2;
import i.e_2;
import i.h_2;
import i.i_2;
import i.j_2;
import i.m_2;
import i.o_2;
import i.p_2;
import i.q_2;
import i.r_2;
import k.f_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches reminders for two dates in one request. The query uses the same field twice, under the
 * aliases reminders_1 and reminders_2.
 */
public final class GetUserRemindersByDateQuery implements j_2 {
  private final Variables variables;

  public GetUserRemindersByDateQuery(String date1, String date2) {
    // Both dates are passed through c.c_2.e before Variables is built, so a query never holds a
    // null date. Builder.build makes the same check.
    c.c_2.e(date1, "date1 == null");
    c.c_2.e(date2, "date2 == null");
    variables = new Variables(date1, date2);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Object a(h_2.a data) {
    // The cast requires data to be a Data. Any other h_2.a implementation throws
    // ClassCastException here.
    return (Data) data;
  }

  @Override
  public o_2<Data> c() {
    return new Data.DataMapper();
  }

  @Override
  public h_2.b_2 e() {
    return variables;
  }

  @Override
  public i_2 name() {
    return operationName;
  }

  @Override
  public String b() {
    return "ac565a16b80c5300b8aca62f007e1e765f973304a7fe7e5e655539df4f898316";
  }

  @Override
  public String d() {
    // The aliases here must match the response names in Data.FIELDS. The selected fields must
    // match Reminders1.FIELDS and Reminders2.FIELDS, because the mappers read those arrays by
    // index.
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
   * Must stay equal to the operation name declared in the query text returned by d().
   */
  private static final i_2 operationName = new i_2() {
    @Override
    public String name() {
      return "getUserRemindersByDate";
    }
  };

  public static final class Variables extends h_2.b_2 {
    private final String date1;

    private final String date2;

    /**
     * LinkedHashMap keeps date1 before date2 in the map that b() exposes. Being transient, it is
     * left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String date1, String date2) {
      this.date1 = date1;
      this.date2 = date2;
      this.valueMap.put("date1", date1);
      this.valueMap.put("date2", date2);
    }

    @Override
    public d_2 a() {
      return new d_2() {
        @Override
        public void a(e_2 writer) {
          writer.writeString("date1", date1);
          writer.writeString("date2", date2);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so they cannot alter the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Reminders2 {
    /**
     * The mapper reads this array by position, so reordering entries means updating every
     * FIELDS[n] index. Entries marked false (__typename, id, startDate, endDate) are the ones the
     * constructor checks for null.
     */
    static final m_2[] FIELDS = {
      m_2.k("__typename", "__typename", null, false, Collections.emptyList()),
      m_2.e("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      m_2.k("activityType", "activityType", null, true, Collections.emptyList()),
      m_2.d("recurring", "recurring", null, true, Collections.emptyList()),
      m_2.i("setDays", "setDays", null, true, Collections.emptyList()),
      m_2.k("eventTime", "eventTime", null, true, Collections.emptyList()),
      m_2.e("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      m_2.k("endDate", "endDate", null, false, Collections.emptyList()),
      m_2.k("note", "note", null, true, Collections.emptyList())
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
     * The cached values are set without locking. Two threads may both compute them, but the fields
     * are final, so both get the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Reminders2(String __typename, String id,
        ActivityType activityType, Boolean recurring,
        List<Weekday> setDays, String eventTime,
        String startDate, String endDate, String note) {
      // Only the four non-nullable fields are checked. The other five may be null.
      c.c_2.e(__typename, "__typename == null");
      this.__typename = __typename;
      c.c_2.e(id, "id == null");
      this.id = id;
      this.activityType = activityType;
      this.recurring = recurring;
      this.setDays = setDays;
      this.eventTime = eventTime;
      c.c_2.e(startDate, "startDate == null");
      this.startDate = startDate;
      c.c_2.e(endDate, "endDate == null");
      this.endDate = endDate;
      this.note = note;
    }

    @Override
    public String toString() {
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
        // Required fields are compared directly because the constructor keeps them non-null.
        // Nullable fields are compared null-safely. Keep this in step with hashCode.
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
        // Each field is multiplied in by 1000003 and XORed, and a null field adds 0. Int overflow
        // simply wraps around.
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

    public static final class Reminders2Mapper implements o_2<Reminders2> {
      @Override
      public Reminders2 a(q_2 reader) {
        // The reader must be the concrete w.d_2. Any other q_2 fails with ClassCastException.
        w.d_2 realReader = (w.d_2) reader;
        final String __typename = realReader.m(FIELDS[0]);
        // FIELDS[1] and FIELDS[6] are built with m_2.e, which this cast to m_2.c_2 relies on. Both
        // must stay custom-type fields.
        final String id = (String) realReader.h((m_2.c_2) FIELDS[1]);
        final String activityType = realReader.m(FIELDS[2]);
        final Boolean recurring = realReader.f(FIELDS[3]);
        final List<Weekday> setDays = realReader.k(FIELDS[4], new q_2.c_2() {
          @Override
          public Object a(q_2.b_2 listItemReader) {
            // Enum.valueOf throws IllegalArgumentException for a name with no matching Weekday
            // constant, which fails the whole mapping.
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final String eventTime = realReader.m(FIELDS[5]);
        final String startDate = (String) realReader.h((m_2.c_2) FIELDS[6]);
        final String endDate = realReader.m(FIELDS[7]);
        final String note = realReader.m(FIELDS[8]);
        // A missing activityType stays null. Otherwise the same valueOf rule applies, so an
        // unknown name throws.
        return new Reminders2(__typename, id, activityType != null ? ActivityType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note);
      }
    }
  }

  /**
   * Same shape as Reminders2, for the reminders_1 alias. A change to one class must be made in
   * both, and in the query text.
   */
  public static class Reminders1 {
    static final m_2[] FIELDS = {
      m_2.k("__typename", "__typename", null, false, Collections.emptyList()),
      m_2.e("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      m_2.k("activityType", "activityType", null, true, Collections.emptyList()),
      m_2.d("recurring", "recurring", null, true, Collections.emptyList()),
      m_2.i("setDays", "setDays", null, true, Collections.emptyList()),
      m_2.k("eventTime", "eventTime", null, true, Collections.emptyList()),
      m_2.e("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      m_2.k("endDate", "endDate", null, false, Collections.emptyList()),
      m_2.k("note", "note", null, true, Collections.emptyList())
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

    public Reminders1(String __typename, String id,
        ActivityType activityType, Boolean recurring,
        List<Weekday> setDays, String eventTime,
        String startDate, String endDate, String note) {
      c.c_2.e(__typename, "__typename == null");
      this.__typename = __typename;
      c.c_2.e(id, "id == null");
      this.id = id;
      this.activityType = activityType;
      this.recurring = recurring;
      this.setDays = setDays;
      this.eventTime = eventTime;
      c.c_2.e(startDate, "startDate == null");
      this.startDate = startDate;
      c.c_2.e(endDate, "endDate == null");
      this.endDate = endDate;
      this.note = note;
    }

    @Override
    public String toString() {
      if ($toString == null) {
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

    public static final class Reminders1Mapper implements o_2<Reminders1> {
      @Override
      public Reminders1 a(q_2 reader) {
        w.d_2 realReader = (w.d_2) reader;
        final String __typename = realReader.m(FIELDS[0]);
        final String id = (String) realReader.h((m_2.c_2) FIELDS[1]);
        final String activityType = realReader.m(FIELDS[2]);
        final Boolean recurring = realReader.f(FIELDS[3]);
        final List<Weekday> setDays = realReader.k(FIELDS[4], new q_2.c_2() {
          @Override
          public Object a(q_2.b_2 listItemReader) {
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final String eventTime = realReader.m(FIELDS[5]);
        final String startDate = (String) realReader.h((m_2.c_2) FIELDS[6]);
        final String endDate = realReader.m(FIELDS[7]);
        final String note = realReader.m(FIELDS[8]);
        return new Reminders1(__typename, id, activityType != null ? ActivityType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note);
      }
    }
  }

  /**
   * Both lists are nullable, and the constructor accepts null for either.
   */
  public static class Data implements h_2.a {
    static final m_2[] FIELDS;

    static {
      // Each field passes its query variable as the "date" argument.
      f_2 reminders1Date = new f_2<>(2);
      // "kind" = "Variable" makes the argument refer to a query variable by name. The name must
      // match a key written by Variables ("date1" or "date2").
      reminders1Date.b("kind", "Variable");
      reminders1Date.b("variableName", "date1");
      f_2 reminders1Arguments = new f_2<>(1);
      reminders1Arguments.b("date", reminders1Date.a());

      f_2 reminders2Date = new f_2<>(2);
      reminders2Date.b("kind", "Variable");
      reminders2Date.b("variableName", "date2");
      f_2 reminders2Arguments = new f_2<>(1);
      reminders2Arguments.b("date", reminders2Date.a());

      // Response names must equal the aliases in d(). FIELDS[0] maps to reminders1 and FIELDS[1]
      // to reminders2 in both the marshaller and DataMapper.
      FIELDS = new m_2[] {
        m_2.i("reminders_1", "getUserRemindersOnDate", reminders1Arguments.a(), true, Collections.emptyList()),
        m_2.i("reminders_2", "getUserRemindersOnDate", reminders2Arguments.a(), true, Collections.emptyList())
      };
    }

    final List<Reminders1> reminders1;

    final List<Reminders2> reminders2;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(List<Reminders1> reminders1, List<Reminders2> reminders2) {
      this.reminders1 = reminders1;
      this.reminders2 = reminders2;
    }

    @Override
    public p_2 a() {
      return new p_2() {
        @Override
        public void a(r_2 writer) {
          writer.b(FIELDS[0], reminders1, new r_2.b_2() {
            @Override
            public void a(Object item, r_2.a listItemWriter) {
              listItemWriter.b(new Reminders1Marshaller((Reminders1) item));
            }
          });
          writer.b(FIELDS[1], reminders2, new r_2.b_2() {
            @Override
            public void a(Object item, r_2.a listItemWriter) {
              listItemWriter.b(new Reminders2Marshaller((Reminders2) item));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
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
        return (this.reminders1 == null ? that.reminders1 == null : this.reminders1.equals(that.reminders1))
         && (this.reminders2 == null ? that.reminders2 == null : this.reminders2.equals(that.reminders2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then cached.
      if (!$hashCodeMemoized) {
        // Example: with both lists null, h = 1 * 1000003 = 1000003, then 1000003 * 1000003 wraps
        // to -721379959.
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

    public static final class DataMapper implements o_2 {
      /**
       * One mapper per list type, created with the DataMapper and reused for every response it
       * parses.
       */
      final Reminders1.Reminders1Mapper reminders1Builder = new Reminders1.Reminders1Mapper();

      final Reminders2.Reminders2Mapper reminders2Builder = new Reminders2.Reminders2Mapper();

      @Override
      public Object a(q_2 reader) {
        w.d_2 realReader = (w.d_2) reader;
        final List reminders1 = realReader.k(FIELDS[0], new Reminders1ListReader(this));
        final List reminders2 = realReader.k(FIELDS[1], new Reminders2ListReader(this));
        return new Data(reminders1, reminders2);
      }
    }
  }

  public static final class Builder {
    private String date1;

    private String date2;

    Builder() {
    }

    public Builder date1(String date1) {
      this.date1 = date1;
      return this;
    }

    public Builder date2(String date2) {
      this.date2 = date2;
      return this;
    }

    /**
     * Both dates must be set before build(), because the unset fields are null.
     */
    public GetUserRemindersByDateQuery build() {
      c.c_2.e(date1, "date1 == null");
      c.c_2.e(date2, "date2 == null");
      return new GetUserRemindersByDateQuery(date1, date2);
    }
  }
}
