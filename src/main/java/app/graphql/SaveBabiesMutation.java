package app.graphql;

import app.model.Baby;
import app.model.CustomType;
import app.model.Gender;
import c.c_2;
import i.d_2;
import i.e_2;
import i.g_2;
import i.h_2;
import i.i_2;
import i.m_2;
import i.o_2;
import i.p_2;
import i.q_2;
import i.r_2;
import k.f_2;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutation that sends a list of Baby profiles as $baby and maps the saveBabies list in the
 * response.
 */
public final class SaveBabiesMutation implements g_2 {
  private static final String OPERATION_ID = "0f68ac2d1bd0d27304110e212456bc1d935c55da0c28dd63e240f6ae8b4a1e24";

  /**
   * The selection order matches SaveBaby.$responseFields, which SaveBabyMapper reads by index.
   */
  private static final String QUERY_DOCUMENT = "mutation saveBabies($baby: [MideNixInput]) {\n"
      + "  saveBabies(input: $baby) {\n"
      + "    __typename\n"
      + "    name\n"
      + "    gender\n"
      + "    dateExpected\n"
      + "    dateOfBirth\n"
      + "  }\n"
      + "}";

  private static final i_2 OPERATION_NAME = new i_2() {
    @Override
    public String name() {
      return "saveBabies";
    }
  };

  private final SaveBabiesMutation.Variables variables;

  /**
   * The list is stored by reference, not copied. Any change to it made before the variables are
   * written is what gets sent.
   */
  public SaveBabiesMutation(List<Baby> baby) {
    variables = new SaveBabiesMutation.Variables(baby);
  }

  @Override
  public String b() {
    return OPERATION_ID;
  }

  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  @Override
  public h_2.b_2 e() {
    return variables;
  }

  @Override
  public o_2<SaveBabiesMutation.Data> c() {
    return new SaveBabiesMutation.Data.DataMapper();
  }

  @Override
  public Object a(h_2.a data) {
    return (SaveBabiesMutation.Data) data;
  }

  @Override
  public i_2 name() {
    return OPERATION_NAME;
  }

  public static SaveBabiesMutation.Builder builder() {
    return new SaveBabiesMutation.Builder();
  }

  public static final class Builder {
    private List<Baby> baby;

    Builder() {
    }

    /**
     * The setter is named babies, while the field and variable are named baby. build() passes null
     * if this was never called.
     */
    public SaveBabiesMutation.Builder babies(List<Baby> baby) {
      this.baby = baby;
      return this;
    }

    public SaveBabiesMutation build() {
      return new SaveBabiesMutation(baby);
    }
  }

  public static final class Variables extends h_2.b_2 {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<Baby> baby;

    Variables(List<Baby> baby) {
      this.baby = baby;

      // The key must match the $baby variable in QUERY_DOCUMENT and the argument in Data.
      this.valueMap.put("baby", baby);
    }

    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public d_2 a() {
      return new d_2() {
        @Override
        public void a(e_2 writer) {
          // A null list is written as null. Items are written in list order and must be non-null,
          // because a() is called on each one.
          writer.c("baby", baby != null ? new e_2.b_2() {
            @Override
            public void a(e_2.a listItemWriter) {
              for (Baby $item : baby) {
                listItemWriter.b($item.a());
              }
            }
          } : null);
        }
      };
    }
  }

  public static class Data implements h_2.a {
    static final m_2[] $responseFields;

    static {
      m_2[] fields = new m_2[1];
      // The "input" argument refers to the operation variable "baby"
      f_2 arguments = new f_2<>(1);
      // This must name the same variable as the $baby declaration and the Variables key.
      arguments.b("input", ArgumentMaps.of(2, "kind", "Variable", "variableName", "baby"));
      fields[0] = m_2.i("saveBabies", "saveBabies", arguments.a(), true, Collections.emptyList());
      $responseFields = fields;
    }

    final List<SaveBaby> saveBabies;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(List<SaveBaby> saveBabies) {
      this.saveBabies = saveBabies;
    }

    @Override
    public p_2 a() {
      return new p_2() {
        @Override
        public void a(r_2 writer) {
          writer.b($responseFields[0], saveBabies, new r_2.b_2() {
            @Override
            public void a(Object value, r_2.a listItemWriter) {
              // Each element must be a SaveBaby, or the cast throws.
              listItemWriter.b(new SaveBabyMarshaller((SaveBabiesMutation.SaveBaby) value));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "saveBabies=" + saveBabies
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.saveBabies == null) ? (that.saveBabies == null) : this.saveBabies.equals(that.saveBabies));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null list the result is 1 * 1000003 ^ 0 = 1000003. The flag is set after $hashCode,
      // so a reader that sees the flag also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (saveBabies == null) ? 0 : saveBabies.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements o_2<SaveBabiesMutation.Data> {
      final SaveBaby.SaveBabyMapper saveBabyFieldMapper = new SaveBaby.SaveBabyMapper();

      @Override
      public SaveBabiesMutation.Data a(q_2 reader) {
        // The raw List from the reader is passed into Data without checking the element type.
        final List saveBabies = ((w.d_2) reader).k($responseFields[0], new SaveBabyListReader(this));
        return new SaveBabiesMutation.Data(saveBabies);
      }
    }
  }

  public static class SaveBaby {
    /**
     * Indices are fixed, because SaveBabyMapper reads these entries by position. Only typename and
     * name are flagged false, which matches the constructor's c_2.e calls.
     */
    static final m_2[] $responseFields = {
      m_2.k("__typename", "__typename", null, false, Collections.emptyList()),
      m_2.k("name", "name", null, false, Collections.emptyList()),
      m_2.k("gender", "gender", null, true, Collections.emptyList()),
      m_2.e("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
      m_2.e("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList())
    };

    final String typename;

    final String name;

    final Gender gender;

    final String dateExpected;

    final String dateOfBirth;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SaveBaby(String typename, String name, Gender gender, String dateExpected, String dateOfBirth) {
      this.typename = c_2.e(typename, "__typename == null");
      this.name = c_2.e(name, "name == null");
      this.gender = gender;
      this.dateExpected = dateExpected;
      this.dateOfBirth = dateOfBirth;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SaveBaby{"
          + "__typename=" + typename + ", "
          + "name=" + name + ", "
          + "gender=" + gender + ", "
          + "dateExpected=" + dateExpected + ", "
          + "dateOfBirth=" + dateOfBirth
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaveBaby) {
        SaveBaby that = (SaveBaby) o;
        // gender and the two dates are compared null-safely because they may be absent.
        return this.typename.equals(that.typename)
         && this.name.equals(that.name)
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
         && ((this.dateExpected == null) ? (that.dateExpected == null) : this.dateExpected.equals(that.dateExpected))
         && ((this.dateOfBirth == null) ? (that.dateOfBirth == null) : this.dateOfBirth.equals(that.dateOfBirth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (dateExpected == null) ? 0 : dateExpected.hashCode();
        h *= 1000003;
        h ^= (dateOfBirth == null) ? 0 : dateOfBirth.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SaveBabyMapper implements o_2<SaveBaby> {
      @Override
      public SaveBaby a(q_2 reader) {
        final w.d_2 responseReader = (w.d_2) reader;
        final String typename = responseReader.m($responseFields[0]);
        final String name = responseReader.m($responseFields[1]);
        final String gender = responseReader.m($responseFields[2]);
        // valueOf throws IllegalArgumentException on a name with no Gender constant. A null name
        // stays null.
        final Gender genderValue = gender != null ? Gender.valueOf(gender) : null;
        // The dates are kept as the strings the reader returns, cast without parsing.
        final String dateExpected = (String) responseReader.h((m_2.c_2) $responseFields[3]);
        final String dateOfBirth = (String) responseReader.h((m_2.c_2) $responseFields[4]);
        return new SaveBaby(typename, name, genderValue, dateExpected, dateOfBirth);
      }
    }
  }
}
