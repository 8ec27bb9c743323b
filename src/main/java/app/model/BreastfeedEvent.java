package app.model;

import i.c_2;
import i.d_2;
import i.e_2;
import i.f_2;

/** 
 * Mandatory parameters: id, activityType, eventTime. Optional parameters: reminderId, duration, notes,
 * isPreviousSession
 */
public final class BreastfeedEvent implements f_2 {
  /**
   * The fields and written keys match BreastfeedLog one for one, so keep the two in step when
   * editing either.
   */
  private final String id;

  /** 
   * Mandatory field in this input type.
   */
  private final ActivityType activityType;

  /** 
   * Mandatory event time
   */
  private final String eventTime;

  /** 
   * Optional reminder id
   */
  private final c_2<String> reminderId;

  /** 
   * Quantity on left
   */
  private final double leftQuantity;

  /** 
   * Quantity on right
   */
  private final double rightQuantity;

  /** 
   * Optional : duration of activity
   */
  private final c_2<Double> duration;

  /** 
   * Optional notes
   */
  private final c_2<String> notes;

  /** 
   * Optional flag for a previous session
   */
  private final c_2<Boolean> isPreviousSession;

  /**
   * Package-private, so code outside app.model has to go through builder() and build().
   */
  BreastfeedEvent(String id, ActivityType activityType, String eventTime,
      c_2<String> reminderId, double leftQuantity, double rightQuantity, c_2<Double> duration,
      c_2<String> notes, c_2<Boolean> isPreviousSession) {
    this.id = id;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.leftQuantity = leftQuantity;
    this.rightQuantity = rightQuantity;
    this.duration = duration;
    this.notes = notes;
    this.isPreviousSession = isPreviousSession;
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
        // activityType is written through name(), and eventTime is written unconditionally because
        // build() requires it.
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (reminderId.b) {
          writer.writeString("reminderId", reminderId.a);
        }
        // The quantities are primitive doubles, so both are always written. A side that was never
        // set goes out as 0.0.
        writer.d("leftQuantity", leftQuantity);
        writer.d("rightQuantity", rightQuantity);
        if (duration.b) {
          writer.d("duration", duration.a);
        }
        if (notes.b) {
          writer.writeString("notes", notes.a);
        }
        // isPreviousSession is written as a boolean only when its b flag is set.
        if (isPreviousSession.b) {
          writer.e("isPreviousSession", isPreviousSession.a);
        }
      }
    };
  }

  public ActivityType getActivityType() {
    return activityType;
  }

  public Double getDuration() {
    return duration.a;
  }

  public String getEventTime() {
    return eventTime;
  }

  public String getId() {
    return id;
  }

  public Boolean getIsPreviousSession() {
    return isPreviousSession.a;
  }

  /**
   * The quantity getters return primitives and cannot be null, unlike the boxed optional getters.
   */
  public double getLeftQuantity() {
    return leftQuantity;
  }

  public String getNotes() {
    return notes.a;
  }

  public String getReminderId() {
    return reminderId.a;
  }

  public double getRightQuantity() {
    return rightQuantity;
  }

  public static final class Builder {
    private String id;

    private ActivityType activityType;

    private String eventTime;

    /**
     * Primitive quantities default to 0.0 until their setters are called.
     */
    private double leftQuantity;

    private double rightQuantity;

    private c_2<String> reminderId = c_2.a();

    private c_2<Double> duration = c_2.a();

    private c_2<String> notes = c_2.a();

    private c_2<Boolean> isPreviousSession = c_2.a();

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
     * Only id, activityType and eventTime are checked. The primitive quantities need no null
     * check.
     */
    public BreastfeedEvent build() {
      c.c_2.e(id, "id == null");
      c.c_2.e(activityType, "activityType == null");
      c.c_2.e(eventTime, "eventTime == null");
      return new BreastfeedEvent(id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
    }

    /** 
     * Optional : duration of activity
     */
    public Builder setDuration(Double duration) {
      this.duration = c_2.b(duration);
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
     * Quantity on left
     */
    public Builder setLeftQuantity(double leftQuantity) {
      this.leftQuantity = leftQuantity;
      return this;
    }

    /** 
     * Optional notes
     */
    public Builder setNotes(String notes) {
      this.notes = c_2.b(notes);
      return this;
    }

    /** 
     * Quantity on right
     */
    public Builder setRightQuantity(double rightQuantity) {
      this.rightQuantity = rightQuantity;
      return this;
    }
  }
}
