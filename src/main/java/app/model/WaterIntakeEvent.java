package app.model;

import i.c_2;
import i.d_2;
import i.e_2;
import i.f_2;

/** 
 * Mandatory parameters: id, activityType, eventTime. Optional parameters: volume, reminderId, notes, glassCount,
 * bottleCount, sodaWaterCount, bottle1ltCount
 */
public final class WaterIntakeEvent implements f_2 {
  private final String id;

  private final ActivityType activityType;

  /** 
   * Mandatory event time
   */
  private final String eventTime;

  /** 
   * Optional volume of water consumed
   */
  private final c_2<Double> volume;

  /** 
   * Optional reminder id
   */
  private final c_2<String> reminderId;

  /** 
   * Optional notes
   */
  private final c_2<String> notes;

  /** 
   * Optional glass count
   */
  private final c_2<Integer> glassCount;

  /** 
   * Optional bottle count
   */
  private final c_2<Integer> bottleCount;

  /** 
   * Optional soda water count
   */
  private final c_2<Integer> sodaWaterCount;

  /** 
   * Optional count of one-litre bottles
   */
  private final c_2<Integer> bottle1ltCount;

  /**
   * Package-private, so code outside app.model has to go through builder() and build().
   */
  WaterIntakeEvent(String id, ActivityType activityType, String eventTime,
      c_2<Double> volume, c_2<String> reminderId, c_2<String> notes,
      c_2<Integer> glassCount, c_2<Integer> bottleCount, c_2<Integer> sodaWaterCount,
      c_2<Integer> bottle1ltCount) {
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
  public d_2 a() {
    return new d_2() {
      @Override
      public void a(e_2 writer) {
        writer.writeString("id", id);
        // activityType is written through name(), and eventTime is written unconditionally because
        // build() requires it.
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        // volume and each count is written only when its b flag is set, so any combination of them
        // may be sent.
        if (volume.b) {
          writer.d("volume", volume.a);
        }
        if (reminderId.b) {
          writer.writeString("reminderId", reminderId.a);
        }
        if (notes.b) {
          writer.writeString("notes", notes.a);
        }
        // The counts are written as given and are independent of volume. For example, glassCount 2
        // with volume 500.0 is sent unchanged, with no cross-check.
        if (glassCount.b) {
          writer.a("glassCount", glassCount.a);
        }
        if (bottleCount.b) {
          writer.a("bottleCount", bottleCount.a);
        }
        if (sodaWaterCount.b) {
          writer.a("sodaWaterCount", sodaWaterCount.a);
        }
        if (bottle1ltCount.b) {
          writer.a("bottle1ltCount", bottle1ltCount.a);
        }
      }
    };
  }

  public ActivityType getActivityType() {
    return activityType;
  }

  /**
   * These return boxed Integer. Unboxing a null result into int throws NullPointerException.
   */
  public Integer getBottle1ltCount() {
    return bottle1ltCount.a;
  }

  public Integer getBottleCount() {
    return bottleCount.a;
  }

  public String getEventTime() {
    return eventTime;
  }

  public Integer getGlassCount() {
    return glassCount.a;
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

  public Integer getSodaWaterCount() {
    return sodaWaterCount.a;
  }

  public Double getVolume() {
    return volume.a;
  }

  public static final class Builder {
    private String id;

    private ActivityType activityType;

    private String eventTime;

    /**
     * Every optional field starts at c_2.a(), and each setter wraps its argument with c_2.b.
     */
    private c_2<Double> volume = c_2.a();

    private c_2<String> reminderId = c_2.a();

    private c_2<String> notes = c_2.a();

    private c_2<Integer> glassCount = c_2.a();

    private c_2<Integer> bottleCount = c_2.a();

    private c_2<Integer> sodaWaterCount = c_2.a();

    private c_2<Integer> bottle1ltCount = c_2.a();

    Builder() {
    }

    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    /** 
     * Optional count of one-litre bottles
     */
    public Builder setBottle1ltCount(Integer bottle1ltCount) {
      this.bottle1ltCount = c_2.b(bottle1ltCount);
      return this;
    }

    /** 
     * Optional bottle count
     */
    public Builder setBottleCount(Integer bottleCount) {
      this.bottleCount = c_2.b(bottleCount);
      return this;
    }

    /**
     * Only id, activityType and eventTime are checked. Volume, reminder, notes and all four counts
     * are optional.
     */
    public WaterIntakeEvent build() {
      c.c_2.e(id, "id == null");
      c.c_2.e(activityType, "activityType == null");
      c.c_2.e(eventTime, "eventTime == null");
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
      this.glassCount = c_2.b(glassCount);
      return this;
    }

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    /** 
     * Optional soda water count
     */
    public Builder setSodaWaterCount(Integer sodaWaterCount) {
      this.sodaWaterCount = c_2.b(sodaWaterCount);
      return this;
    }

    /** 
     * Optional volume of water consumed
     */
    public Builder setVolume(Double volume) {
      // Volume is a bare Double, and this type has no unit field.
      this.volume = c_2.b(volume);
      return this;
    }
  }
}
