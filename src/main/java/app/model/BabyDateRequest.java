/*
 * Packages a baby id with expected and actual birth dates, plus an optional time zone, as a
 * GraphQL input object. build requires all three strings to be non-null, and marshaller writes
 * them every time, adding timeZone only when setTimeZone was called. The class declares no
 * getters, so its values are exposed only through the marshaller.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

/** 
 * Data representation of baby's date
 */
public final class BabyDateRequest implements InputType {
  private final String expectedDate;

  private final String actualDate;

  private final String babyId;

  private final Input<String> timeZone;

  /**
   * Package-private and unchecked; Builder.build runs the null checks first.
   */
  BabyDateRequest(String expectedDate, String actualDate, String babyId, Input<String> timeZone) {
    this.expectedDate = expectedDate;
    this.actualDate = actualDate;
    this.babyId = babyId;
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
        writer.writeString("expectedDate", expectedDate);
        writer.writeString("actualDate", actualDate);
        writer.writeString("babyId", babyId);
        // An unset time zone is omitted, while setTimeZone(null) writes timeZone with a null
        // value, because fromNullable marks the Input as defined.
        if (timeZone.defined) {
          writer.writeString("timeZone", timeZone.value);
        }
      }
    };
  }

  public static final class Builder {
    private String expectedDate;

    private String actualDate;

    private String babyId;

    /**
     * Starts absent, so skipping setTimeZone drops the key from the output.
     */
    private Input<String> timeZone = Input.absent();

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
     * Fails on the first null in the order expectedDate, actualDate, babyId.
     */
    public BabyDateRequest build() {
      Utils.checkNotNull(expectedDate, "expectedDate == null");
      Utils.checkNotNull(actualDate, "actualDate == null");
      Utils.checkNotNull(babyId, "babyId == null");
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
      this.timeZone = Input.fromNullable(timeZone);
      return this;
    }
  }
}
