/*
 * Describes a repeating activity schedule as a GraphQL input object for Apollo: start and end
 * dates, an event time, a recurring flag, optional weekdays and an optional note. The Builder
 * requires id, babyId, activityType, startDate, endDate and eventTime before build() succeeds,
 * while recurring is a primitive that defaults to false when never set. The marshaller writes the
 * required fields and the flag every time, and setDays and note only when they were set.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.List;

public final class RecurringActivityEvent implements InputType {
  private final String id;

  private final String babyId;

  private final ActivityType activityType;

  /**
   * Primitive boolean, so it is always serialized and build() has no null check for it.
   */
  private final boolean recurring;

  private final String startDate;

  private final String endDate;

  private final String eventTime;

  /**
   * An absent setDays is omitted; a defined null list is written as a null list; a defined list is
   * written item by item.
   */
  private final Input<List<Weekday>> setDays;

  private final Input<String> note;

  RecurringActivityEvent(String id, String babyId, ActivityType activityType, boolean recurring, String startDate, String endDate, String eventTime, Input<List<Weekday>> setDays, Input<String> note) {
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
        writer.writeString("babyId", babyId);
        writer.writeString("activityType", activityType.name());
        writer.writeBoolean("recurring", recurring);
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        writer.writeString("eventTime", eventTime);
        if (setDays.defined) {
          // A null list is passed to writeList as null rather than creating a ListWriter that
          // would iterate it.
          writer.writeList("setDays", setDays.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each weekday is written as its constant name in list order, so duplicates are
              // written twice and an empty list writes no items.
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
    return this.activityType;
  }

  public String getBabyId() {
    return this.babyId;
  }

  public String getEndDate() {
    return this.endDate;
  }

  public String getEventTime() {
    return this.eventTime;
  }

  public String getId() {
    return this.id;
  }

  public String getNote() {
    return note.value;
  }

  public boolean isRecurring() {
    return this.recurring;
  }

  /**
   * Returns the list held by the Input, or null when setDays was never set or was set to null.
   */
  public List<Weekday> getSetDays() {
    return setDays.value;
  }

  public String getStartDate() {
    return this.startDate;
  }

  public static final class Builder {
    private String id;

    private String babyId;

    private ActivityType activityType;

    /**
     * Defaults to false; unlike the String fields it is not validated, so skipping setRecurring
     * yields a non-recurring event.
     */
    private boolean recurring;

    private String startDate;

    private String endDate;

    private String eventTime;

    private Input<List<Weekday>> setDays = Input.absent();

    private Input<String> note = Input.absent();

    Builder() {
    }

    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    public Builder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public RecurringActivityEvent build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(babyId, "babyId == null");
      Utils.checkNotNull(activityType, "activityType == null");
      // Date and time fields are only checked for null; their format is passed through unchanged
      // to the writer.
      Utils.checkNotNull(startDate, "startDate == null");
      Utils.checkNotNull(endDate, "endDate == null");
      Utils.checkNotNull(eventTime, "eventTime == null");
      return new RecurringActivityEvent(id,babyId,activityType,recurring,startDate,endDate,eventTime,setDays,note);
    }

    public Builder setEndDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    public Builder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setNote(String note) {
      this.note = Input.fromNullable(note);
      return this;
    }

    public Builder setRecurring(boolean recurring) {
      this.recurring = recurring;
      return this;
    }

    /**
     * fromNullable marks the field defined even for null, so setSetDays(null) sends setDays: null
     * instead of omitting it.
     */
    public Builder setSetDays(List<Weekday> setDays) {
      this.setDays = Input.fromNullable(setDays);
      return this;
    }

    public Builder setStartDate(String startDate) {
      this.startDate = startDate;
      return this;
    }
  }
}
