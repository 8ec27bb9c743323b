/*
 * Holds one activity record as a GraphQL input object and writes it out field by field for an
 * Apollo request. Callers fill a Builder, whose build checks that id, babyId and activityType are
 * non-null and then calls the package-private constructor; the resulting object is immutable. When
 * a request is sent, marshaller passes each mandatory value to the writer unconditionally and each
 * Input-wrapped value only if it was set on the builder, so optional fields that were never set
 * are left out of the payload.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

/** 
 * Mandatory parameters: id, babyId, activityType. Optional parameters: eventTime, reminderId, weight, height,
 * headCircumference, notes
 */
public final class ActivityEvent implements InputType {
  /**
   * Mandatory: build rejects null, so the marshaller writes it unconditionally.
   */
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
  private final Input<String> eventTime;

  /** 
   * Optional reminder id
   */
  private final Input<String> reminderId;

  /** 
   * Optional weight
   */
  private final Input<Double> weight;

  /** 
   * Optional height
   */
  private final Input<Double> height;

  /** 
   * Optional head circumference
   */
  private final Input<Double> headCircumference;

  /** 
   * Optional notes
   */
  private final Input<String> notes;

  /**
   * Package-private, so code outside app.model reaches it only through Builder.build, which runs
   * the null checks; the constructor itself checks nothing.
   */
  ActivityEvent(String id, String babyId, ActivityType activityType,
      Input<String> eventTime, Input<String> reminderId, Input<Double> weight, Input<Double> height,
      Input<Double> headCircumference, Input<String> notes) {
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
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The writer receives fields in this order: the three mandatory fields first, then each
        // optional field in declaration order.
        writer.writeString("id", id);
        writer.writeString("babyId", babyId);
        // The enum is sent as its constant name, so GROWTH becomes the string "GROWTH", and
        // renaming a constant changes the value sent. build guarantees activityType is non-null
        // here.
        writer.writeString("activityType", activityType.name());
        // defined separates never-set from set-to-null: with no setEventTime call the key is
        // omitted, while setEventTime(null) stores a defined Input holding null and the key is
        // written with a null value.
        if (eventTime.defined) {
          writer.writeString("eventTime", eventTime.value);
        }
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        if (weight.defined) {
          writer.writeDouble("weight", weight.value);
        }
        if (height.defined) {
          writer.writeDouble("height", height.value);
        }
        if (headCircumference.defined) {
          writer.writeDouble("headCircumference", headCircumference.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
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
   * Returns null both when eventTime was never set and when it was set to null, so these getters
   * cannot tell the two cases apart.
   */
  public String getEventTime() {
    return eventTime.value;
  }

  public Double getHeadCircumference() {
    return headCircumference.value;
  }

  public Double getHeight() {
    return height.value;
  }

  public String getId() {
    return id;
  }

  public String getNotes() {
    return notes.value;
  }

  public String getReminderId() {
    return reminderId.value;
  }

  public Double getWeight() {
    return weight.value;
  }

  public static final class Builder {
    private String id;

    private String babyId;

    private ActivityType activityType;

    /**
     * Optional fields start absent, so any field the caller skips is omitted by the marshaller
     * rather than sent as null.
     */
    private Input<String> eventTime = Input.absent();

    private Input<String> reminderId = Input.absent();

    private Input<Double> weight = Input.absent();

    private Input<Double> height = Input.absent();

    private Input<Double> headCircumference = Input.absent();

    private Input<String> notes = Input.absent();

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

    public ActivityEvent build() {
      // Checks run in this order, so with both id and babyId missing the message is id == null;
      // optional fields are not checked.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(babyId, "babyId == null");
      Utils.checkNotNull(activityType, "activityType == null");
      return new ActivityEvent(id, babyId, activityType, eventTime, reminderId, weight, height, headCircumference, notes);
    }

    /** 
     * Optional event time
     */
    public Builder setEventTime(String eventTime) {
      this.eventTime = Input.fromNullable(eventTime);
      return this;
    }

    public Builder setHeadCircumference(Double headCircumference) {
      this.headCircumference = Input.fromNullable(headCircumference);
      return this;
    }

    public Builder setHeight(Double height) {
      this.height = Input.fromNullable(height);
      return this;
    }

    /**
     * id has no default, so build fails until this is called with a non-null value.
     */
    public Builder setId(String id) {
      this.id = id;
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

    public Builder setWeight(Double weight) {
      this.weight = Input.fromNullable(weight);
      return this;
    }
  }
}
