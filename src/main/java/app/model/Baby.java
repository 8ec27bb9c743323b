package app.model;

import i.c_2;
import i.d_2;
import i.e_2;
import i.f_2;

public final class Baby implements f_2 {
  private final String id;

  private final String name;

  /** 
   * male or female
   */
  private final c_2<Gender> gender;

  /** 
   * Optional, Expected Date of Birth
   */
  private final c_2<String> dateExpected;

  /** 
   * Optional, Actual Date of Birth
   */
  private final c_2<String> dateOfBirth;

  /**
   * Package-private, so code outside app.model has to go through builder() and build().
   */
  Baby(String id, String name, c_2<Gender> gender, c_2<String> dateExpected,
      c_2<String> dateOfBirth) {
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
  public d_2 a() {
    return new d_2() {
      @Override
      public void a(e_2 writer) {
        // id and name are always written. gender and both dates are written only when their b flag
        // is set.
        writer.writeString("id", id);
        writer.writeString("name", name);
        if (gender.b) {
          // A null gender is written as null, so name() is never called on null.
          writer.writeString("gender", gender.a != null ? gender.a.name() : null);
        }
        if (dateExpected.b) {
          writer.writeString("dateExpected", dateExpected.a);
        }
        if (dateOfBirth.b) {
          writer.writeString("dateOfBirth", dateOfBirth.a);
        }
      }
    };
  }

  /**
   * Dates are kept as strings and never parsed, so this class checks no date format.
   */
  public String getDateExpected() {
    return dateExpected.a;
  }

  public String getDateOfBirth() {
    return dateOfBirth.a;
  }

  public Gender getGender() {
    return gender.a;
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

    private c_2<Gender> gender = c_2.a();

    private c_2<String> dateExpected = c_2.a();

    private c_2<String> dateOfBirth = c_2.a();

    Builder() {
    }

    /**
     * Only id and name are checked, so gender and both dates may be left out.
     */
    public Baby build() {
      c.c_2.e(id, "id == null");
      c.c_2.e(name, "name == null");
      return new Baby(id, name, gender, dateExpected, dateOfBirth);
    }

    /** 
     * Optional, Expected Date of Birth
     */
    public Builder setDateExpected(String dateExpected) {
      this.dateExpected = c_2.b(dateExpected);
      return this;
    }

    /** 
     * Optional, Actual Date of Birth
     */
    public Builder setDateOfBirth(String dateOfBirth) {
      this.dateOfBirth = c_2.b(dateOfBirth);
      return this;
    }

    /** 
     * male or female
     */
    public Builder setGender(Gender gender) {
      // A null argument is accepted here, and the write step handles a null gender.
      this.gender = c_2.b(gender);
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
