/*
 * Carries a baby's details as a GraphQL input object. A Builder collects the values and build
 * requires id and name; marshaller then writes id and name every time, and gender and the two date
 * strings only when their setters were called. Dates are stored and sent as plain strings without
 * parsing.
 */
package app.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class Baby implements InputType {
  private final String id;

  private final String name;

  /** 
   * male or female
   */
  private final Input<Gender> gender;

  /** 
   * Optional, Expected Date of Birth
   */
  private final Input<String> dateExpected;

  /** 
   * Optional, Actual Date of Birth
   */
  private final Input<String> dateOfBirth;

  /**
   * Package-private; Builder.build is the route in and is where the id and name checks happen.
   */
  Baby(String id, String name, Input<Gender> gender, Input<String> dateExpected,
      Input<String> dateOfBirth) {
    this.id = id;
    this.name = name;
    this.gender = gender;
    this.dateExpected = dateExpected;
    this.dateOfBirth = dateOfBirth;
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
        writer.writeString("name", name);
        if (gender.defined) {
          // setGender(null) leaves gender defined but holding null, so the null test avoids
          // calling name() on it and writes an explicit null instead; FEMALE is sent as "FEMALE".
          writer.writeString("gender", gender.value != null ? gender.value.name() : null);
        }
        if (dateExpected.defined) {
          writer.writeString("dateExpected", dateExpected.value);
        }
        if (dateOfBirth.defined) {
          writer.writeString("dateOfBirth", dateOfBirth.value);
        }
      }
    };
  }

  public String getDateExpected() {
    return dateExpected.value;
  }

  public String getDateOfBirth() {
    return dateOfBirth.value;
  }

  /**
   * Returns null whether gender was never set or was set to null.
   */
  public Gender getGender() {
    return gender.value;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public static final class Builder {
    private String id;

    private String name;

    /**
     * Starting absent means an unset gender, dateExpected or dateOfBirth is left out of the
     * written object.
     */
    private Input<Gender> gender = Input.absent();

    private Input<String> dateExpected = Input.absent();

    private Input<String> dateOfBirth = Input.absent();

    Builder() {
    }

    /**
     * id is checked before name, so when both are missing the message is id == null.
     */
    public Baby build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(name, "name == null");
      return new Baby(id, name, gender, dateExpected, dateOfBirth);
    }

    /** 
     * Optional, Expected Date of Birth
     */
    public Builder setDateExpected(String dateExpected) {
      this.dateExpected = Input.fromNullable(dateExpected);
      return this;
    }

    /** 
     * Optional, Actual Date of Birth
     */
    public Builder setDateOfBirth(String dateOfBirth) {
      this.dateOfBirth = Input.fromNullable(dateOfBirth);
      return this;
    }

    /** 
     * male or female
     */
    public Builder setGender(Gender gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }
  }
}
