/*
 * Carries one activity entry with an optional numeric volume as a GraphQL input object for Apollo
 * requests. A Builder, reached through builder() and usable with either set-prefixed or short
 * method names, requires id, babyId, activityType and eventTime at build(); reminderId, volume and
 * notes stay absent unless a setter is called. The marshaller writes the four required fields
 * every time and each optional one only when defined.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class VolumeEvent implements InputType {
  private final String id;

  private final String babyId;

  private final ActivityType activityType;

  private final String eventTime;

  private final Input<String> reminderId;

  /**
   * Volume is a boxed Double inside Input, so it can be absent, explicitly null or a number; no
   * range is checked.
   */
  private final Input<Double> volume;

  private final Input<String> notes;

  VolumeEvent(String id, String babyId, ActivityType activityType, String eventTime, Input<String> reminderId, Input<Double> volume, Input<String> notes) {
    this.id = id;
    this.babyId = babyId;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.volume = volume;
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
        // Required fields are always written, with activityType sent as its constant name.
        writer.writeString("id", id);
        writer.writeString("babyId", babyId);
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        if (volume.defined) {
          // A defined volume, e.g. 120.0, is written as that double; a defined null is written as
          // null.
          writer.writeDouble("volume", volume.value != null ? volume.value : null);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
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

  public String getEventTime() {
    return this.eventTime;
  }

  public String getId() {
    return this.id;
  }

  public String getNotes() {
    return notes.value;
  }

  /**
   * Optional getters return null whether the field was never set or was set to null.
   */
  public String getReminderId() {
    return reminderId.value;
  }

  public Double getVolume() {
    return volume.value;
  }

  public static final class Builder {
    private String id;

    private String babyId;

    private ActivityType activityType;

    private String eventTime;

    private Input<String> reminderId = Input.absent();

    private Input<Double> volume = Input.absent();

    private Input<String> notes = Input.absent();

    Builder() {
    }

    /** The short forms some callers use. */
    public Builder id(String id) { return setId(id); }
    /**
     * Short forms delegate to the set-prefixed setters; reminderId has no short form, so it is set
     * through setReminderId.
     */
    public Builder babyId(String babyId) { return setBabyId(babyId); }
    public Builder activityType(ActivityType activityType) { return setActivityType(activityType); }
    public Builder notes(String notes) { return setNotes(notes); }
    public Builder eventTime(String eventTime) { return setEventTime(eventTime); }
    public Builder volume(Double volume) { return setVolume(volume); }

    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    public Builder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public VolumeEvent build() {
      // Checks run in field order, so a builder with nothing set fails on id first.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(babyId, "babyId == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull(eventTime, "eventTime == null");
      return new VolumeEvent(id,babyId,activityType,eventTime,reminderId,volume,notes);
    }

    public Builder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public Builder setId(String id) {
      this.id = id;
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

    public Builder setVolume(Double volume) {
      // fromNullable marks the field defined even for null, so setVolume(null) sends volume: null
      // instead of omitting it.
      this.volume = Input.fromNullable(volume);
      return this;
    }
  }
}
