/*
 * Describes a scheduled, possibly repeating, event as a GraphQL input object. A Builder collects
 * the values, and build requires id, activityType, startDate, endDate and eventTime. recurring is
 * a primitive boolean that defaults to false and is always written. The marshaller writes the
 * mandatory fields unconditionally, and writes babyId, setDays and note only when their setters
 * were called, turning the weekday list into a list of constant names.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.util.List;
import java.io.IOException;

/** 
 * Mandatory parameters: id, activityType, startDate, endDate, eventTime. Optional parameters: babyId, setDays, note
 */
public final class RecurringEvent implements InputType {
  /**
   * Mandatory: build rejects null.
   */
  private final String id;

  private final Input<String> babyId;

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
  private final Input<List<Weekday>> setDays;

  /** 
   * Optional note
   */
  private final Input<String> note;

  /**
   * Package-private; Builder.build performs the null checks before calling it.
   */
  RecurringEvent(String id, Input<String> babyId, ActivityType activityType,
      boolean recurring, String startDate, String endDate, String eventTime,
      Input<List<Weekday>> setDays, Input<String> note) {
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
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        if (babyId.defined) {
          writer.writeString("babyId", babyId.value);
        }
        writer.writeString("activityType", activityType.name());
        // Always written, so a builder that never called setRecurring sends false.
        writer.writeBoolean("recurring", recurring);
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        writer.writeString("eventTime", eventTime);
        // setDays has three outcomes: when it was never set the key is omitted, setSetDays(null)
        // writes a null list, and a non-null list is written item by item.
        if (setDays.defined) {
          writer.writeList("setDays", setDays.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each Weekday is written by name in list order, so [MON, WED] becomes ["MON",
              // "WED"]. An empty list writes an empty list, duplicates are kept, and a null
              // element throws when name() is called on it.
              for (Weekday $item : setDays.value) {
                listItemWriter.writeString($item.name());
              }
            }
          } : null);
        }
        if (note.defined) {
          writer.writeString("note", note.value);
        }
      }
    };
  }

  public ActivityType getActivityType() {
    return activityType;
  }

  public String getBabyId() {
    return babyId.value;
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
    return note.value;
  }

  public boolean getRecurring() {
    return recurring;
  }

  /**
   * Returns null when setDays was never set and also when it was set to null.
   */
  public List<Weekday> getSetDays() {
    return setDays.value;
  }

  public String getStartDate() {
    return startDate;
  }

  public static final class Builder {
    private String id;

    private ActivityType activityType;

    /**
     * A primitive, so it starts false, and build cannot detect that it was never set.
     */
    private boolean recurring;

    private String startDate;

    private String endDate;

    private String eventTime;

    /**
     * Optional fields start absent, so the marshaller skips them unless a setter runs.
     */
    private Input<String> babyId = Input.absent();

    private Input<List<Weekday>> setDays = Input.absent();

    private Input<String> note = Input.absent();

    Builder() {
    }

    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    public Builder setBabyId(String babyId) {
      this.babyId = Input.fromNullable(babyId);
      return this;
    }

    /**
     * Fails on the first null among id, activityType, startDate, endDate and eventTime; startDate
     * and endDate are not compared with each other.
     */
    public RecurringEvent build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull(startDate, "startDate == null");
      Utils.checkNotNull(endDate, "endDate == null");
      Utils.checkNotNull(eventTime, "eventTime == null");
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
      this.note = Input.fromNullable(note);
      return this;
    }

    public Builder setRecurring(boolean recurring) {
      this.recurring = recurring;
      return this;
    }

    /** 
     * Optional days of the week
     */
    public Builder setSetDays(List<Weekday> setDays) {
      // fromNullable marks the field as defined even for a null list, which is what makes marshal
      // write an explicit null.
      this.setDays = Input.fromNullable(setDays);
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
