/*
 * Records a water intake entry as a GraphQL input object. Its Builder requires id, activityType
 * and eventTime in build, and every other field is an optional Input that starts absent. The
 * marshaller writes the three mandatory strings, then volume as a double and the four container
 * counts as ints, each only if its setter was called, so an entry can carry a volume, counts, both
 * or neither.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

/** 
 * Mandatory parameters: id, activityType, eventTime. Optional parameters: volume, reminderId, notes, glassCount,
 * bottleCount, sodaWaterCount, bottle1ltCount
 */
public final class WaterIntakeEvent implements InputType {
  /**
   * Mandatory: build rejects null.
   */
  private final String id;

  /**
   * Mandatory; nothing here limits it to WATER_INTAKE, so any ActivityType passes build.
   */
  private final ActivityType activityType;

  /** 
   * Mandatory event time
   */
  private final String eventTime;

  /** 
   * Optional volume of water consumed
   */
  private final Input<Double> volume;

  /** 
   * Optional reminder id
   */
  private final Input<String> reminderId;

  /** 
   * Optional notes
   */
  private final Input<String> notes;

  /** 
   * Optional glass count
   */
  private final Input<Integer> glassCount;

  /** 
   * Optional bottle count
   */
  private final Input<Integer> bottleCount;

  /** 
   * Optional soda water count
   */
  private final Input<Integer> sodaWaterCount;

  /** 
   * Optional count of one-litre bottles
   */
  private final Input<Integer> bottle1ltCount;

  /**
   * Package-private; Builder.build runs the null checks before calling it.
   */
  WaterIntakeEvent(String id, ActivityType activityType, String eventTime,
      Input<Double> volume, Input<String> reminderId, Input<String> notes,
      Input<Integer> glassCount, Input<Integer> bottleCount, Input<Integer> sodaWaterCount,
      Input<Integer> bottle1ltCount) {
    this.id = id;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.volume = volume;
    this.reminderId = reminderId;
    this.notes = notes;
    this.glassCount = glassCount;
    this.bottleCount = bottleCount;
    this.sodaWaterCount = sodaWaterCount;
    this.bottle1ltCount = bottle1ltCount;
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
        // Sent as the constant name, so WATER_INTAKE becomes "WATER_INTAKE".
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        // Each optional field is written only when defined: fields that were never set are
        // omitted, while a setter called with null writes the key with a null value.
        if (volume.defined) {
          writer.writeDouble("volume", volume.value);
        }
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        // Counts are written with writeInt and volume with writeDouble. No relation between the
        // counts and the volume is computed or checked, so glassCount 2 with no volume sends only
        // glassCount: 2.
        if (glassCount.defined) {
          writer.writeInt("glassCount", glassCount.value);
        }
        if (bottleCount.defined) {
          writer.writeInt("bottleCount", bottleCount.value);
        }
        if (sodaWaterCount.defined) {
          writer.writeInt("sodaWaterCount", sodaWaterCount.value);
        }
        if (bottle1ltCount.defined) {
          writer.writeInt("bottle1ltCount", bottle1ltCount.value);
        }
      }
    };
  }

  public ActivityType getActivityType() {
    return activityType;
  }

  /**
   * Returns null both when the count was never set and when it was set to null.
   */
  public Integer getBottle1ltCount() {
    return bottle1ltCount.value;
  }

  public Integer getBottleCount() {
    return bottleCount.value;
  }

  public String getEventTime() {
    return eventTime;
  }

  public Integer getGlassCount() {
    return glassCount.value;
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

  public Integer getSodaWaterCount() {
    return sodaWaterCount.value;
  }

  public Double getVolume() {
    return volume.value;
  }

  public static final class Builder {
    private String id;

    private ActivityType activityType;

    private String eventTime;

    /**
     * All optional fields start absent, so an untouched builder produces only id, activityType and
     * eventTime.
     */
    private Input<Double> volume = Input.absent();

    private Input<String> reminderId = Input.absent();

    private Input<String> notes = Input.absent();

    private Input<Integer> glassCount = Input.absent();

    private Input<Integer> bottleCount = Input.absent();

    private Input<Integer> sodaWaterCount = Input.absent();

    private Input<Integer> bottle1ltCount = Input.absent();

    Builder() {
    }

    /**
     * No default; build requires a non-null value.
     */
    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    /** 
     * Optional count of one-litre bottles
     */
    public Builder setBottle1ltCount(Integer bottle1ltCount) {
      // fromNullable marks even a null count as defined, so the output contains an explicit null
      // instead of leaving the key out.
      this.bottle1ltCount = Input.fromNullable(bottle1ltCount);
      return this;
    }

    /** 
     * Optional bottle count
     */
    public Builder setBottleCount(Integer bottleCount) {
      this.bottleCount = Input.fromNullable(bottleCount);
      return this;
    }

    /**
     * Checks id, activityType and eventTime in that order and fails on the first null; optional
     * fields are not validated, so negative counts pass through.
     */
    public WaterIntakeEvent build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull(eventTime, "eventTime == null");
      return new WaterIntakeEvent(id, activityType, eventTime, volume, reminderId, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
    }

    /** 
     * Mandatory event time
     */
    public Builder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    /** 
     * Optional glass count
     */
    public Builder setGlassCount(Integer glassCount) {
      this.glassCount = Input.fromNullable(glassCount);
      return this;
    }

    /**
     * id has no default, so build fails until a non-null id is set.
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

    /** 
     * Optional soda water count
     */
    public Builder setSodaWaterCount(Integer sodaWaterCount) {
      this.sodaWaterCount = Input.fromNullable(sodaWaterCount);
      return this;
    }

    /** 
     * Optional volume of water consumed
     */
    public Builder setVolume(Double volume) {
      // Same rule as the counts: passing null here sends volume as null rather than leaving it
      // out.
      this.volume = Input.fromNullable(volume);
      return this;
    }
  }
}
