package app.model;

import i.c_2;
import i.d_2;
import i.e_2;
import i.f_2;

/** 
 * Mandatory parameters: id, babyId, activityType. Optional parameters: eventTime, reminderId, weight, height,
 * headCircumference, notes
 */
public final class ActivityEvent implements f_2 {
  private final String id;

  /** 
   * Mandatory
   */
  private final String babyId;

  /** 
   * Mandatory field in this input type.
   */
  private final ActivityType activityType;

  /** 
   * Optional event time
   */
  private final c_2<String> eventTime;

  /** 
   * Optional reminder id
   */
  private final c_2<String> reminderId;

  /** 
   * Optional weight
   */
  private final c_2<Double> weight;

  /** 
   * Optional height
   */
  private final c_2<Double> height;

  /** 
   * Optional head circumference
   */
  private final c_2<Double> headCircumference;

  /** 
   * Optional notes
   */
  private final c_2<String> notes;

  /**
   * Package-private, so code outside app.model has to go through builder() and build().
   */
  ActivityEvent(String id, String babyId, ActivityType activityType,
      c_2<String> eventTime, c_2<String> reminderId, c_2<Double> weight, c_2<Double> height,
      c_2<Double> headCircumference, c_2<String> notes) {
    this.id = id;
    this.babyId = babyId;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.weight = weight;
    this.height = height;
    this.headCircumference = headCircumference;
    this.notes = notes;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public d_2 a() {
    return new d_2() {
      @Override
      public void a(e_2 writer) {
        // id, babyId and activityType are always written, and activityType uses the constant's
        // name().
        writer.writeString("id", id);
        writer.writeString("babyId", babyId);
        writer.writeString("activityType", activityType.name());
        // From here on, each optional field is written only when its b flag is set.
        if (eventTime.b) {
          writer.writeString("eventTime", eventTime.a);
        }
        if (reminderId.b) {
          writer.writeString("reminderId", reminderId.a);
        }
        // Weight, height and head circumference go out as numbers, not strings, and this type has
        // no unit field for them.
        if (weight.b) {
          writer.d("weight", weight.a);
        }
        if (height.b) {
          writer.d("height", height.a);
        }
        if (headCircumference.b) {
          writer.d("headCircumference", headCircumference.a);
        }
        if (notes.b) {
          writer.writeString("notes", notes.a);
        }
      }
    };
  }

  public ActivityType getActivityType() {
    return activityType;
  }

  public String getBabyId() {
    return babyId;
  }

  /**
   * Optional getters return the wrapped a value directly, whatever its b flag says.
   */
  public String getEventTime() {
    return eventTime.a;
  }

  public Double getHeadCircumference() {
    return headCircumference.a;
  }

  public Double getHeight() {
    return height.a;
  }

  public String getId() {
    return id;
  }

  public String getNotes() {
    return notes.a;
  }

  public String getReminderId() {
    return reminderId.a;
  }

  public Double getWeight() {
    return weight.a;
  }

  public static final class Builder {
    private String id;

    private String babyId;

    private ActivityType activityType;

    /**
     * All optional fields start at c_2.a(), and each setter replaces the default with
     * c_2.b(value).
     */
    private c_2<String> eventTime = c_2.a();

    private c_2<String> reminderId = c_2.a();

    private c_2<Double> weight = c_2.a();

    private c_2<Double> height = c_2.a();

    private c_2<Double> headCircumference = c_2.a();

    private c_2<String> notes = c_2.a();

    Builder() {
    }

    /** 
     * Mandatory field in this input type.
     */
    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    /** 
     * Mandatory
     */
    public Builder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    /**
     * id, babyId and activityType are checked here. Unlike BreastfeedEvent and WaterIntakeEvent,
     * eventTime is optional in this type.
     */
    public ActivityEvent build() {
      c.c_2.e(id, "id == null");
      c.c_2.e(babyId, "babyId == null");
      c.c_2.e(activityType, "activityType == null");
      return new ActivityEvent(id, babyId, activityType, eventTime, reminderId, weight, height, headCircumference, notes);
    }

    /** 
     * Optional event time
     */
    public Builder setEventTime(String eventTime) {
      this.eventTime = c_2.b(eventTime);
      return this;
    }

    /**
     * The value is stored as given, so no range or sign check happens in this class.
     */
    public Builder setHeadCircumference(Double headCircumference) {
      this.headCircumference = c_2.b(headCircumference);
      return this;
    }

    public Builder setHeight(Double height) {
      this.height = c_2.b(height);
      return this;
    }

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    /** 
     * Optional notes
     */
    public Builder setNotes(String notes) {
      this.notes = c_2.b(notes);
      return this;
    }

    public Builder setWeight(Double weight) {
      this.weight = c_2.b(weight);
      return this;
    }
  }
}
