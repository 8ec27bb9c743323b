/*
 * Describes one diaper change as a GraphQL input object for Apollo requests. A Builder collects
 * values, build() requires id, babyId, activityType and eventTime, and the resulting immutable
 * object hands Apollo a marshaller that writes those four fields unconditionally and each optional
 * field only if it was set. Enum-valued options (change type, colour, texture) travel as their
 * constant names, and the getters unwrap the optional Input wrappers.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class DiaperChangeEvent implements InputType {
  private final String id;

  private final String babyId;

  private final ActivityType activityType;

  private final String eventTime;

  /**
   * Optional fields use Apollo Input: never set means omitted from the request, set to null means
   * sent as null.
   */
  private final Input<String> reminderId;

  private final Input<DiaperChangeType> diaperChangeType;

  private final Input<String> notes;

  private final Input<DiaperColor> diaperColor;

  private final Input<DiaperTexture> diaperTexture;

  private final Input<String> image;

  /**
   * Takes the Input wrappers as given; Builder.build() supplies them after checking the four
   * required fields.
   */
  DiaperChangeEvent(String id, String babyId, ActivityType activityType, String eventTime, Input<String> reminderId, Input<DiaperChangeType> diaperChangeType, Input<String> notes, Input<DiaperColor> diaperColor, Input<DiaperTexture> diaperTexture, Input<String> image) {
    this.id = id;
    this.babyId = babyId;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.diaperChangeType = diaperChangeType;
    this.notes = notes;
    this.diaperColor = diaperColor;
    this.diaperTexture = diaperTexture;
    this.image = image;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required fields come first and are always written; build() is what guarantees they are
        // non-null.
        writer.writeString("id", id);
        writer.writeString("babyId", babyId);
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        // For enum options a defined null is written as null, otherwise the constant name, e.g.
        // diaperColor GREEN becomes "GREEN".
        if (diaperChangeType.defined) {
          writer.writeString("diaperChangeType", diaperChangeType.value != null ? diaperChangeType.value.name() : null);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (diaperColor.defined) {
          writer.writeString("diaperColor", diaperColor.value != null ? diaperColor.value.name() : null);
        }
        if (diaperTexture.defined) {
          writer.writeString("diaperTexture", diaperTexture.value != null ? diaperTexture.value.name() : null);
        }
        // image is passed through as a plain string; this class does not check its content.
        if (image.defined) {
          writer.writeString("image", image.value);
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

  /**
   * Getters of optional fields return null for both an unset and an explicitly null field.
   */
  public DiaperChangeType getDiaperChangeType() {
    return diaperChangeType.value;
  }

  public DiaperColor getDiaperColor() {
    return diaperColor.value;
  }

  public DiaperTexture getDiaperTexture() {
    return diaperTexture.value;
  }

  public String getEventTime() {
    return this.eventTime;
  }

  public String getId() {
    return this.id;
  }

  public String getImage() {
    return image.value;
  }

  public String getNotes() {
    return notes.value;
  }

  public String getReminderId() {
    return reminderId.value;
  }

  public static final class Builder {
    private String id;

    private String babyId;

    private ActivityType activityType;

    private String eventTime;

    /**
     * All optional fields start absent, so a builder given only the required setters produces
     * input with just four keys.
     */
    private Input<String> reminderId = Input.absent();

    private Input<DiaperChangeType> diaperChangeType = Input.absent();

    private Input<String> notes = Input.absent();

    private Input<DiaperColor> diaperColor = Input.absent();

    private Input<DiaperTexture> diaperTexture = Input.absent();

    private Input<String> image = Input.absent();

    /**
     * Package-private constructor; callers obtain a Builder through DiaperChangeEvent.builder().
     */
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

    public DiaperChangeEvent build() {
      // build() fails on the first missing required field, checked in this order: id, babyId,
      // activityType, eventTime.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(babyId, "babyId == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull(eventTime, "eventTime == null");
      return new DiaperChangeEvent(id,babyId,activityType,eventTime,reminderId,diaperChangeType,notes,diaperColor,diaperTexture,image);
    }

    public Builder setDiaperChangeType(DiaperChangeType diaperChangeType) {
      // fromNullable makes the field defined even when the argument is null, so
      // setDiaperChangeType(null) sends an explicit null instead of leaving it out.
      this.diaperChangeType = Input.fromNullable(diaperChangeType);
      return this;
    }

    public Builder setDiaperColor(DiaperColor diaperColor) {
      this.diaperColor = Input.fromNullable(diaperColor);
      return this;
    }

    public Builder setDiaperTexture(DiaperTexture diaperTexture) {
      this.diaperTexture = Input.fromNullable(diaperTexture);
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

    public Builder setImage(String image) {
      this.image = Input.fromNullable(image);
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
  }
}
