package app.model;

import i.c_2;
import i.d_2;
import i.e_2;
import i.f_2;

/** 
 * Data representation of baby's date
 */
public final class BabyDateRequest implements f_2 {
  private final String expectedDate;

  private final String actualDate;

  private final String babyId;

  private final c_2<String> timeZone;

  /**
   * Package-private, so code outside app.model has to go through builder() and build().
   */
  BabyDateRequest(String expectedDate, String actualDate, String babyId, c_2<String> timeZone) {
    this.expectedDate = expectedDate;
    this.actualDate = actualDate;
    this.babyId = babyId;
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
        writer.writeString("expectedDate", expectedDate);
        writer.writeString("actualDate", actualDate);
        writer.writeString("babyId", babyId);
        // expectedDate, actualDate and babyId are written unconditionally; timeZone only when its
        // b flag is set.
        if (timeZone.b) {
          writer.writeString("timeZone", timeZone.a);
        }
      }
    };
  }

  public static final class Builder {
    private String expectedDate;

    private String actualDate;

    private String babyId;

    private c_2<String> timeZone = c_2.a();

    Builder() {
    }

    /** 
     * Mandatory, actual date of birth
     */
    public Builder setActualDate(String actualDate) {
      this.actualDate = actualDate;
      return this;
    }

    /** 
     * Mandatory
     */
    public Builder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    /**
     * Only the two dates and babyId are checked. The time zone keeps its c_2.a() default when
     * setTimeZone is never called.
     */
    public BabyDateRequest build() {
      c.c_2.e(expectedDate, "expectedDate == null");
      c.c_2.e(actualDate, "actualDate == null");
      c.c_2.e(babyId, "babyId == null");
      return new BabyDateRequest(expectedDate, actualDate, babyId, timeZone);
    }

    /** 
     * Mandatory, expected date of birth
     */
    public Builder setExpectedDate(String expectedDate) {
      this.expectedDate = expectedDate;
      return this;
    }

    /** 
     * Optional time zone
     */
    public Builder setTimeZone(String timeZone) {
      this.timeZone = c_2.b(timeZone);
      return this;
    }
  }
}
