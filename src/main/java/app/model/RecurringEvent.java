package app.model;

import i.c_2;
import i.d_2;
import i.e_2;
import i.f_2;
import java.util.List;

/** 
 * Mandatory parameters: id, activityType, startDate, endDate, eventTime. Optional parameters: babyId, setDays, note
 */
public final class RecurringEvent implements f_2 {
  private final String id;

  private final c_2<String> babyId;

  private final ActivityType activityType;

  /** 
   * Whether the event recurs
   */
  private final boolean recurring;

  /** 
   * Mandatory start date
   */
  private final String startDate;

  /** 
   * Mandatory end date
   */
  private final String endDate;

  /** 
   * Mandatory event time
   */
  private final String eventTime;

  /** 
   * Optional days of the week
   */
  private final c_2<List<Weekday>> setDays;

  /** 
   * Optional note
   */
  private final c_2<String> note;

  /**
   * Package-private, so code outside app.model has to go through builder() and build().
   */
  RecurringEvent(String id, c_2<String> babyId, ActivityType activityType,
      boolean recurring, String startDate, String endDate, String eventTime,
      c_2<List<Weekday>> setDays, c_2<String> note) {
    this.id = id;
    this.babyId = babyId;
    this.activityType = activityType;
    this.recurring = recurring;
    this.startDate = startDate;
    this.endDate = endDate;
    this.eventTime = eventTime;
    this.setDays = setDays;
    this.note = note;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public d_2 a() {
    return new d_2() {
      @Override
      public void a(e_2 writer) {
        writer.writeString("id", id);
        // babyId is optional here, unlike in ActivityEvent, where build() requires it.
        if (babyId.b) {
          writer.writeString("babyId", babyId.a);
        }
        writer.writeString("activityType", activityType.name());
        // recurring is a primitive boolean, so it is always written. It stays false unless
        // setRecurring(true) was called.
        writer.e("recurring", recurring);
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        writer.writeString("eventTime", eventTime);
        // When the flag is set but the list is null, null is written instead of an empty list.
        if (setDays.b) {
          writer.c("setDays", setDays.a != null ? new e_2.b_2() {
            @Override
            public void a(e_2.a listItemWriter) {
              // The list is read when the writer runs. Each Weekday goes out by name() in list
              // order, duplicates included.
              for (Weekday $item : setDays.a) {
                listItemWriter.a($item.name());
              }
            }
          } : null);
        }
        if (note.b) {
          writer.writeString("note", note.a);
        }
      }
    };
  }

  public ActivityType getActivityType() {
    return activityType;
  }

  public String getBabyId() {
    return babyId.a;
  }

  public String getEndDate() {
    return endDate;
  }

  public String getEventTime() {
    return eventTime;
  }

  public String getId() {
    return id;
  }

  public String getNote() {
    return note.a;
  }

  public boolean getRecurring() {
    return recurring;
  }

  /**
   * Returns the held list reference itself; this getter makes no copy.
   */
  public List<Weekday> getSetDays() {
    return setDays.a;
  }

  public String getStartDate() {
    return startDate;
  }

  public static final class Builder {
    private String id;

    private ActivityType activityType;

    private boolean recurring;

    private String startDate;

    private String endDate;

    private String eventTime;

    private c_2<String> babyId = c_2.a();

    private c_2<List<Weekday>> setDays = c_2.a();

    private c_2<String> note = c_2.a();

    Builder() {
    }

    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    public Builder setBabyId(String babyId) {
      this.babyId = c_2.b(babyId);
      return this;
    }

    /**
     * id, activityType and the three date and time strings are checked. recurring needs no check,
     * and babyId, setDays and note are optional.
     */
    public RecurringEvent build() {
      c.c_2.e(id, "id == null");
      c.c_2.e(activityType, "activityType == null");
      c.c_2.e(startDate, "startDate == null");
      c.c_2.e(endDate, "endDate == null");
      c.c_2.e(eventTime, "eventTime == null");
      return new RecurringEvent(id, babyId, activityType, recurring, startDate, endDate, eventTime, setDays, note);
    }

    /** 
     * Mandatory end date
     */
    public Builder setEndDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    /** 
     * Mandatory event time
     */
    public Builder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    /** 
     * Optional note
     */
    public Builder setNote(String note) {
      this.note = c_2.b(note);
      return this;
    }

    public Builder setRecurring(boolean recurring) {
      this.recurring = recurring;
      return this;
    }

    /** 
     * Mandatory start date
     */
    public Builder setStartDate(String startDate) {
      this.startDate = startDate;
      return this;
    }
  }
}
