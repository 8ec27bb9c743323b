/*
 * Identifies an existing event by its id and activity type, with an optional baby id, as a GraphQL
 * input object for Apollo. A Builder gathers the values, build() requires eventId and
 * activityType, and the marshaller writes those two and babyId only when it was set.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class EventReference implements InputType {
  private final String eventId;

  private final ActivityType activityType;

  /**
   * An absent babyId is left out of the request; setBabyId(null) sends it as an explicit null.
   */
  private final Input<String> babyId;

  EventReference(String eventId, ActivityType activityType, Input<String> babyId) {
    this.eventId = eventId;
    this.activityType = activityType;
    this.babyId = babyId;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written in a fixed order: eventId, activityType by constant name, then babyId if
        // defined.
        writer.writeString("eventId", eventId);
        writer.writeString("activityType", activityType.name());
        if (babyId.defined) {
          writer.writeString("babyId", babyId.value);
        }
      }
    };
  }

  public String getBabyId() {
    return babyId.value;
  }

  public String getEventId() {
    return this.eventId;
  }

  public static final class Builder {
    private String eventId;

    private ActivityType activityType;

    private Input<String> babyId = Input.absent();

    Builder() {
    }

    /** The short forms some callers use. */
    public Builder eventId(String eventId) { return setEventId(eventId); }
    /**
     * Each short form delegates to its set-prefixed method, so both spellings share the same null
     * handling.
     */
    public Builder activityType(ActivityType activityType) { return setActivityType(activityType); }
    public Builder babyId(String babyId) { return setBabyId(babyId); }

    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    public Builder setBabyId(String babyId) {
      this.babyId = Input.fromNullable(babyId);
      return this;
    }

    public EventReference build() {
      // eventId is checked before activityType, so with neither set the error names eventId.
      Utils.checkNotNull(eventId, "eventId == null");
      Utils.checkNotNull(activityType, "activityType == null");
      return new EventReference(eventId,activityType,babyId);
    }

    public Builder setEventId(String eventId) {
      this.eventId = eventId;
      return this;
    }
  }
}
