package app.graphql;

import app.model.CustomType;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fetches one baby by id. The query text, BabyDetails.$responseFields and the mapper and
 * marshaller must list the same fields in the same order.
 */
public final class GetBabyQuery implements i.j_2 {
  private static final i.i_2 operationName = new i.i_2() {
    @Override
    public String name() {
      return "getBaby";
    }
  };

  // query operation's variables
  private final GetBabyVariables variables;

  public GetBabyQuery(String babyId) {
    c.c_2.e(babyId, "babyId == null");
    variables = new GetBabyVariables(babyId);
  }

  public static GetBabyQueryBuilder builder() {
    return new GetBabyQueryBuilder();
  }

  @Override
  public String d() {
    // The selection order here matches BabyDetails.$responseFields indices 0 to 4, which are read
    // and written by position.
    return "query getBaby($babyId: ID!) {\n"
        + "  getBaby(id: $babyId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    dateExpected\n"
        + "    dateOfBirth\n"
        + "  }\n"
        + "}";
  }

  @Override
  public String b() {
    return "ecf70cc7f3c87c717aa0b86aa01ee15f728bfbaea74a790cf849ed8a9ca2005e";
  }

  @Override
  public i.h_2.b_2 e() {
    return variables;
  }

  @Override
  public i.o_2<GetBabyData> c() {
    return new GetBabyData.GetBabyDataMapper();
  }

  @Override
  public Object a(i.h_2.a data) {
    return (GetBabyData) data;
  }

  @Override
  public i.i_2 name() {
    return operationName;
  }

  public static final class GetBabyVariables extends i.h_2.b_2 {
    /**
     * Insertion order keeps the variables in declared order, and transient leaves the map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String babyId;

    GetBabyVariables(String babyId) {
      this.babyId = babyId;
      valueMap.put("babyId", babyId);
    }

    @Override
    public i.d_2 a() {
      return new i.d_2() {
        @Override
        public void a(i.e_2 writer) {
          writer.writeString("babyId", babyId);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so any write through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * babyId starts as null, and build() repeats the constructor's babyId check before constructing.
   */
  public static final class GetBabyQueryBuilder {
    private String babyId;

    GetBabyQueryBuilder() {
    }

    public GetBabyQueryBuilder babyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public GetBabyQuery build() {
      c.c_2.e(babyId, "babyId == null");
      return new GetBabyQuery(babyId);
    }
  }

  /**
   *  Section for Baby
   */
  public static class BabyDetails {
    /**
     * The mapper and BabyDetailsMarshaller address these entries by number, so inserting or
     * reordering a field means updating both. The two dates are the only entries with true in the
     * fourth argument and the only fields the constructor leaves unchecked.
     */
    static final i.m_2[] $responseFields = {
        i.m_2.k("__typename", "__typename", null, false, Collections.emptyList()),
        i.m_2.e("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        i.m_2.k("name", "name", null, false, Collections.emptyList()),
        i.m_2.e("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
        i.m_2.e("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList())
    };

    final String typename;

    final String id;

    final String name;

    final String dateExpected;

    final String dateOfBirth;

    public BabyDetails(String typename, String id, String name, String dateExpected,
        String dateOfBirth) {
      c.c_2.e(typename, "__typename == null");
      this.typename = typename;
      c.c_2.e(id, "id == null");
      this.id = id;
      c.c_2.e(name, "name == null");
      this.name = name;
      this.dateExpected = dateExpected;
      this.dateOfBirth = dateOfBirth;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BabyDetails) {
        BabyDetails that = (BabyDetails) o;
        // typename, id and name are dereferenced directly. The dates may be null, and two null
        // dates count as equal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.dateExpected == null) ? (that.dateExpected == null) : this.dateExpected.equals(that.dateExpected))
         && ((this.dateOfBirth == null) ? (that.dateOfBirth == null) : this.dateOfBirth.equals(that.dateOfBirth));
      }
      return false;
    }

    /**
     * These are cached lazily, and volatile makes a stored value visible to other threads. Racing
     * threads may both compute it, but they get the same result because the fields are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then xoring. A null date adds 0 at
      // its own position, so field order still matters. The first step gives h = 1 * 1000003 =
      // 1000003 before typename's hash is xored in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (dateExpected == null) ? 0 : dateExpected.hashCode();
        h *= 1000003;
        h ^= (dateOfBirth == null) ? 0 : dateOfBirth.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the flag as true also
        // sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetBaby{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "dateExpected=" + dateExpected + ", "
          + "dateOfBirth=" + dateOfBirth
          + "}";
      }
      return $toString;
    }

    public static final class BabyDetailsMapper implements i.o_2<BabyDetails> {
      @Override
      public BabyDetails a(i.q_2 responseReader) {
        // Any reader of another type fails here with ClassCastException.
        w.d_2 reader = (w.d_2) responseReader;
        final String typename = reader.m($responseFields[0]);
        // Fields declared with a CustomType are read through h(...) as Object and cast to String.
        final String id = (String) reader.h((i.m_2.c_2) $responseFields[1]);
        final String name = reader.m($responseFields[2]);
        final String dateExpected = (String) reader.h((i.m_2.c_2) $responseFields[3]);
        final String dateOfBirth = (String) reader.h((i.m_2.c_2) $responseFields[4]);
        return new BabyDetails(typename, id, name, dateExpected, dateOfBirth);
      }
    }
  }

  public static class GetBabyData implements i.h_2.a {
    static final i.m_2[] $responseFields;

    static {
      // getBaby's "id" argument is bound to the $babyId variable
      k.f_2 arguments = new k.f_2<>(1);
      // This holds two key/value pairs, hence the 2. The variableName must equal the key put into
      // GetBabyVariables.
      arguments.b("id", ArgumentMaps.mapOf(2, "kind", "Variable", "variableName", "babyId"));
      $responseFields = new i.m_2[] {
          i.m_2.j("getBaby", "getBaby", arguments.a(), true, Collections.emptyList())
      };
    }

    final BabyDetails baby;

    public GetBabyData(BabyDetails baby) {
      this.baby = baby;
    }

    @Override
    public i.p_2 a() {
      return new i.p_2() {
        @Override
        public void a(i.r_2 writer) {
          // A null baby is written as null, matching the null that GetBabyData's constructor
          // accepts.
          writer.e($responseFields[0], baby != null ? new BabyDetailsMarshaller(baby) : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetBabyData) {
        GetBabyData that = (GetBabyData) o;
        return (this.baby == null) ? (that.baby == null) : this.baby.equals(that.baby);
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (baby == null) ? 0 : baby.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getBaby=" + baby
          + "}";
      }
      return $toString;
    }

    public static final class GetBabyDataMapper implements i.o_2 {
      final BabyDetails.BabyDetailsMapper babyDetailsFieldMapper = new BabyDetails.BabyDetailsMapper();

      @Override
      public Object a(i.q_2 reader) {
        // The nested object is read through a GetBabyDataReader, which calls back into this
        // mapper's babyDetailsFieldMapper.
        final BabyDetails baby = (BabyDetails) ((w.d_2) reader).l($responseFields[0], new GetBabyDataReader(this));
        return new GetBabyData(baby);
      }
    }
  }
}
