/*
 * Represents a breastfeeding log entry as a GraphQL input object, created with its Builder. build
 * refuses a null id, activityType or eventTime. leftQuantity and rightQuantity are primitive
 * doubles, so they are always present, defaulting to 0.0. The marshaller writes the mandatory
 * strings and both quantities every time, and writes the Input-wrapped fields only if their
 * setters were called.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

/** 
 * Mandatory parameters: id, activityType, eventTime. Optional parameters: reminderId, duration, notes,
 * isPreviousSession
 */
public final class BreastfeedLog implements InputType {
  /**
   * Mandatory: build rejects null and the marshaller writes it first.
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
  private final Input<String> reminderId;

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
  private final Input<Double> duration;

  /** 
   * Optional notes
   */
  private final Input<String> notes;

  /** 
   * Optional flag for a previous session
   */
  private final Input<Boolean> isPreviousSession;

  /**
   * Package-private and free of checks; Builder.build validates the arguments before calling it.
   */
  BreastfeedLog(String id, ActivityType activityType, String eventTime,
      Input<String> reminderId, double leftQuantity, double rightQuantity, Input<Double> duration,
      Input<String> notes, Input<Boolean> isPreviousSession) {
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
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        // The enum goes out as its constant name, for example BREASTFEED as "BREASTFEED"; no
        // particular constant is enforced.
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        // An unset reminderId is skipped, while one set to null is written as an explicit null,
        // because fromNullable marks it defined.
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        // Always written, even when never set, in which case the value sent is 0.0.
        writer.writeDouble("leftQuantity", leftQuantity);
        writer.writeDouble("rightQuantity", rightQuantity);
        if (duration.defined) {
          writer.writeDouble("duration", duration.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (isPreviousSession.defined) {
          writer.writeBoolean("isPreviousSession", isPreviousSession.value);
        }
      }
    };
  }

  public ActivityType getActivityType() {
    return activityType;
  }

  /**
   * Gives null for an unset duration and also for one set to null.
   */
  public Double getDuration() {
    return duration.value;
  }

  public String getEventTime() {
    return eventTime;
  }

  public String getId() {
    return id;
  }

  public Boolean getIsPreviousSession() {
    return isPreviousSession.value;
  }

  /**
   * Returns 0.0 if setLeftQuantity was never called.
   */
  public double getLeftQuantity() {
    return leftQuantity;
  }

  public String getNotes() {
    return notes.value;
  }

  public String getReminderId() {
    return reminderId.value;
  }

  public double getRightQuantity() {
    return rightQuantity;
  }

  public static final class Builder {
    private String id;

    private ActivityType activityType;

    private String eventTime;

    /**
     * Primitives cannot be absent, so build has no way to notice a missing quantity.
     */
    private double leftQuantity;

    private double rightQuantity;

    /**
     * Starts absent, so the marshaller omits the field until a setter is called.
     */
    private Input<String> reminderId = Input.absent();

    private Input<Double> duration = Input.absent();

    private Input<String> notes = Input.absent();

    private Input<Boolean> isPreviousSession = Input.absent();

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
     * Validates id, then activityType, then eventTime, and fails on the first null; other fields
     * are not validated.
     */
    public BreastfeedLog build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull(eventTime, "eventTime == null");
      return new BreastfeedLog(id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
    }

    /** 
     * Optional : duration of activity
     */
    public Builder setDuration(Double duration) {
      // Passing null still marks duration as defined, so the output carries duration as null
      // rather than leaving it out.
      this.duration = Input.fromNullable(duration);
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
      this.notes = Input.fromNullable(notes);
      return this;
    }

    /** 
     * Optional reminder id
     */
    public Builder setReminderId(String reminderId) {
      this.reminderId = Input.fromNullable(reminderId);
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
