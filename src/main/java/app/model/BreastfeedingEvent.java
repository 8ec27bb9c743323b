/*
 * Holds one breastfeeding record as a GraphQL input object that Apollo serializes into request
 * variables. Callers fill a Builder, whose build() insists on id, activityType and eventTime, and
 * get an immutable event. Optional fields travel as Apollo Input wrappers: a field never set is
 * left out of the request, while a field set to null is sent as an explicit null. marshaller()
 * writes the required fields first and each optional field only when defined, and the getters
 * unwrap the same Input values.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class BreastfeedingEvent implements InputType {
  private final String id;

  private final ActivityType activityType;

  private final String eventTime;

  /**
   * Optional fields are Input wrappers: absent means omit from the request, defined with a null
   * value means send null.
   */
  private final Input<String> reminderId;

  private final Input<Double> leftDuration;

  private final Input<Double> rightDuration;

  private final Input<String> notes;

  private final Input<Boolean> isPreviousSession;

  private final Input<BreastSide> startSide;

  /**
   * Package-private; Builder.build() is the path that null-checks the three plain fields before
   * calling it.
   */
  BreastfeedingEvent(String id, ActivityType activityType, String eventTime, Input<String> reminderId, Input<Double> leftDuration, Input<Double> rightDuration, Input<String> notes, Input<Boolean> isPreviousSession, Input<BreastSide> startSide) {
    this.id = id;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.leftDuration = leftDuration;
    this.rightDuration = rightDuration;
    this.notes = notes;
    this.isPreviousSession = isPreviousSession;
    this.startSide = startSide;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The marshaller reads the event's final fields each time marshal runs, so repeated calls
    // produce the same output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        // activityType is sent as its constant name; build() has already ensured it is non-null.
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        // Each optional field is written only when defined; a value set through the Builder, even
        // null, is defined and so reaches the writer.
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        if (leftDuration.defined) {
          writer.writeDouble("leftDuration", leftDuration.value != null ? leftDuration.value : null);
        }
        if (rightDuration.defined) {
          writer.writeDouble("rightDuration", rightDuration.value != null ? rightDuration.value : null);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (isPreviousSession.defined) {
          writer.writeBoolean("isPreviousSession", isPreviousSession.value);
        }
        if (startSide.defined) {
          // An explicit null start side is written as null rather than calling name() on it.
          writer.writeString("startSide", startSide.value != null ? startSide.value.name() : null);
        }
      }
    };
  }

  public ActivityType getActivityType() {
    return this.activityType;
  }

  public String getEventTime() {
    return this.eventTime;
  }

  public String getId() {
    return this.id;
  }

  /**
   * Optional getters return null both when the field was never set and when it was set to null, so
   * they cannot tell those apart; marshaller() can.
   */
  public Boolean isPreviousSession() {
    return isPreviousSession.value;
  }

  public Double getLeftDuration() {
    return leftDuration.value;
  }

  public String getNotes() {
    return notes.value;
  }

  public String getReminderId() {
    return reminderId.value;
  }

  public Double getRightDuration() {
    return rightDuration.value;
  }

  public BreastSide getStartSide() {
    return startSide.value;
  }

  public static final class Builder {
    private String id;

    private ActivityType activityType;

    private String eventTime;

    /**
     * The Builder starts every optional field absent, so skipping a setter keeps that key out of
     * the serialized input.
     */
    private Input<String> reminderId = Input.absent();

    private Input<Double> leftDuration = Input.absent();

    private Input<Double> rightDuration = Input.absent();

    private Input<String> notes = Input.absent();

    private Input<Boolean> isPreviousSession = Input.absent();

    private Input<BreastSide> startSide = Input.absent();

    Builder() {
    }

    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    public BreastfeedingEvent build() {
      // id, activityType and eventTime must be set before build(); a missing one fails here with
      // the given message instead of later during marshalling.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull(eventTime, "eventTime == null");
      return new BreastfeedingEvent(id,activityType,eventTime,reminderId,leftDuration,rightDuration,notes,isPreviousSession,startSide);
    }

    public Builder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    /**
     * fromNullable marks the field defined even for null, e.g. setPreviousSession(null) sends
     * isPreviousSession: null instead of omitting it.
     */
    public Builder setPreviousSession(Boolean isPreviousSession) {
      this.isPreviousSession = Input.fromNullable(isPreviousSession);
      return this;
    }

    public Builder setLeftDuration(Double leftDuration) {
      this.leftDuration = Input.fromNullable(leftDuration);
      return this;
    }

    public Builder setNotes(String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    public Builder setReminderId(String reminderId) {
      this.reminderId = Input.fromNullable(reminderId);
      return this;
    }

    public Builder setRightDuration(Double rightDuration) {
      this.rightDuration = Input.fromNullable(rightDuration);
      return this;
    }

    public Builder setStartSide(BreastSide startSide) {
      this.startSide = Input.fromNullable(startSide);
      return this;
    }
  }
}
