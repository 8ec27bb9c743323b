package app.model;

import i.c_2;
import i.d_2;
import i.e_2;
import i.f_2;

public final class DataExportRequest implements f_2 {
  private final String startDate;

  private final String endDate;

  /** 
   * Optional baby id
   */
  private final c_2<String> babyId;

  private final ActivityType activityType;

  private final TimeSpan dataType;

  private final String timeZone;

  /**
   * Package-private, so code outside app.model has to go through builder() and build().
   */
  DataExportRequest(String startDate, String endDate, c_2<String> babyId,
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
  public d_2 a() {
    return new d_2() {
      @Override
      public void a(e_2 writer) {
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        // babyId is the only optional field. It is written only when its b flag is set.
        if (babyId.b) {
          writer.writeString("babyId", babyId.a);
        }
        // activityType and dataType are both written through name(), so their constant names form
        // part of the output.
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

    private c_2<String> babyId = c_2.a();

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
      this.babyId = c_2.b(babyId);
      return this;
    }

    /**
     * Every field except babyId is checked. timeZone is required here, while BabyDateRequest
     * treats it as optional.
     */
    public DataExportRequest build() {
      c.c_2.e(startDate, "startDate == null");
      c.c_2.e(endDate, "endDate == null");
      c.c_2.e(activityType, "activityType == null");
      c.c_2.e(dataType, "dataType == null");
      c.c_2.e(timeZone, "timeZone == null");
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
