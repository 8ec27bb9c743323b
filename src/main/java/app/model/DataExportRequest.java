/*
 * Describes a data export as a GraphQL input object: a date range, an activity type, a TimeSpan
 * value under the key dataType, a time zone and, optionally, a baby id. build requires every field
 * except babyId. marshaller writes both enums by constant name and includes babyId only when
 * setBabyId was called.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class DataExportRequest implements InputType {
  private final String startDate;

  private final String endDate;

  /** 
   * Optional baby id
   */
  private final Input<String> babyId;

  private final ActivityType activityType;

  private final TimeSpan dataType;

  private final String timeZone;

  /**
   * Package-private; reached only through Builder.build, after its null checks.
   */
  DataExportRequest(String startDate, String endDate, Input<String> babyId,
      ActivityType activityType, TimeSpan dataType, String timeZone) {
    this.startDate = startDate;
    this.endDate = endDate;
    this.babyId = babyId;
    this.activityType = activityType;
    this.dataType = dataType;
    this.timeZone = timeZone;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        // An unset babyId is omitted; setBabyId(null) writes babyId with a null value, because
        // fromNullable marks it defined.
        if (babyId.defined) {
          writer.writeString("babyId", babyId.value);
        }
        // Both enums go out as constant names, so DIAPER_CHANGE is sent as "DIAPER_CHANGE"; build
        // has already ensured that neither is null.
        writer.writeString("activityType", activityType.name());
        writer.writeString("dataType", dataType.name());
        writer.writeString("timeZone", timeZone);
      }
    };
  }

  public static final class Builder {
    private String startDate;

    private String endDate;

    private ActivityType activityType;

    private TimeSpan dataType;

    private String timeZone;

    /**
     * Starts absent, so an export with no baby id leaves the key out.
     */
    private Input<String> babyId = Input.absent();

    Builder() {
    }

    public Builder setActivityType(ActivityType activityType) {
      this.activityType = activityType;
      return this;
    }

    /** 
     * Optional baby id
     */
    public Builder setBabyId(String babyId) {
      this.babyId = Input.fromNullable(babyId);
      return this;
    }

    /**
     * Checks run in the order startDate, endDate, activityType, dataType, timeZone, so the message
     * names the first one missing; babyId is never checked, and the dates are not compared.
     */
    public DataExportRequest build() {
      Utils.checkNotNull(startDate, "startDate == null");
      Utils.checkNotNull(endDate, "endDate == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull(dataType, "dataType == null");
      Utils.checkNotNull(timeZone, "timeZone == null");
      return new DataExportRequest(startDate, endDate, babyId, activityType, dataType, timeZone);
    }

    public Builder setDataType(TimeSpan dataType) {
      this.dataType = dataType;
      return this;
    }

    public Builder setEndDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    public Builder setStartDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    public Builder setTimeZone(String timeZone) {
      this.timeZone = timeZone;
      return this;
    }
  }
}
