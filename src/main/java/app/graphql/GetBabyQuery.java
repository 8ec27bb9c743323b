/*
 * Defines the getBaby GraphQL query for the Apollo client: one required babyId goes in, and the
 * response's getBaby object comes back as BabyDetails wrapped in GetBabyData. Both the constructor
 * and the builder refuse a null id. GetBabyVariables then holds the id for marshalling and exposes
 * it as a map. GetBabyDataMapper reads the top-level field through GetBabyDataReader, which calls
 * back into BabyDetailsMapper. BabyDetailsMarshaller and GetBabyData's marshaller write the same
 * fields out again. Both directions share the positions in the $responseFields arrays, so those
 * positions must follow the query text.
 */
package app.graphql;

import app.model.CustomType;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class GetBabyQuery implements Query<GetBabyQuery.GetBabyData, GetBabyQuery.GetBabyData, Operation.Variables> {
  private static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "getBaby";
    }
  };

  // query operation's variables
  private final GetBabyVariables variables;

  /**
   * babyId is required, since it is declared ID! in the query text, so null is rejected here with
   * a message.
   */
  public GetBabyQuery(String babyId) {
    Utils.checkNotNull(babyId, "babyId == null");
    variables = new GetBabyVariables(babyId);
  }

  public static GetBabyQueryBuilder builder() {
    return new GetBabyQueryBuilder();
  }

  @Override
  public String queryDocument() {
    // The selected fields must line up, by name and by order, with BabyDetails.$responseFields,
    // BabyDetailsMapper and BabyDetailsMarshaller.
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
  public String operationId() {
    // This constant string is returned for every instance and does not depend on babyId.
    return "ecf70cc7f3c87c717aa0b86aa01ee15f728bfbaea74a790cf849ed8a9ca2005e";
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBabyData> responseFieldMapper() {
    return new GetBabyData.GetBabyDataMapper();
  }

  @Override
  public GetBabyData wrapData(GetBabyData data) {
    // The data is returned unchanged, because this query uses the same class for raw and wrapped
    // data.
    return (GetBabyData) data;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  /**
   * Holds babyId both as a field for the marshaller and in an insertion-ordered, transient map for
   * valueMap(). Only the constructor fills either one.
   */
  public static final class GetBabyVariables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String babyId;

    GetBabyVariables(String babyId) {
      this.babyId = babyId;
      valueMap.put("babyId", babyId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // babyId is written as a plain string. When built through GetBabyQuery it is never null,
          // because both entry points check it first.
          writer.writeString("babyId", babyId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * babyId is the only field, and build() requires it to be set.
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
      // A missing babyId fails here with the same message the constructor uses, before any query
      // object exists.
      Utils.checkNotNull(babyId, "babyId == null");
      return new GetBabyQuery(babyId);
    }
  }

  /**
   *  Section for Baby
   */
  public static class BabyDetails {
    /**
     * The positions are 0 __typename, 1 id, 2 name, 3 dateExpected, 4 dateOfBirth. Only the two
     * dates are optional (true), which matches the constructor: it checks the first three for null
     * and stores the dates as given.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList()),
        ResponseField.forCustomType("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
        ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList())
    };

    final String typename;

    final String id;

    final String name;

    final String dateExpected;

    final String dateOfBirth;

    /**
     * The parameters come in the same order that BabyDetailsMapper reads the fields.
     */
    public BabyDetails(String typename, String id, String name, String dateExpected,
        String dateOfBirth) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(name, "name == null");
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
        // The three required fields are compared directly, since the constructor keeps them
        // non-null. Each date counts as equal when both sides are null.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.dateExpected == null) ? (that.dateExpected == null) : this.dateExpected.equals(that.dateExpected))
         && ((this.dateOfBirth == null) ? (that.dateOfBirth == null) : this.dateOfBirth.equals(that.dateOfBirth));
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs one field's hash, using 0 for a null date.
      // Overflow wraps in int arithmetic. The result is cached, and $hashCode is set before the
      // volatile flag, so a reader that sees the flag also sees the hash.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // The string is built on the first call and cached; a missing date prints as "null".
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

    public static final class BabyDetailsMapper implements ResponseFieldMapper<BabyDetails> {
      @Override
      public BabyDetails map(ResponseReader responseReader) {
        // Only a RealResponseReader is accepted; any other reader type throws ClassCastException
        // at this cast.
        RealResponseReader reader = (RealResponseReader) responseReader;
        final String typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // The dates are read as custom types and cast to String, and a null date stays null. The
        // read order matches $responseFields positions 0 to 4.
        final String dateExpected = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String dateOfBirth = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        return new BabyDetails(typename, id, name, dateExpected, dateOfBirth);
      }
    }
  }

  public static class GetBabyData implements Operation.Data {
    static final ResponseField[] $responseFields;

    static {
      // getBaby's "id" argument is bound to the $babyId variable
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
      arguments.put("id", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "babyId"));
      $responseFields = new ResponseField[] {
          ResponseField.forObject("getBaby", "getBaby", arguments.build(), true, Collections.emptyList())
      };
    }

    final BabyDetails baby;

    public GetBabyData(BabyDetails baby) {
      this.baby = baby;
    }

    /**
     * Returns the stored object, which may be null.
     */
    public BabyDetails getBaby() { return baby; }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing baby is written as a null object instead of being wrapped in
          // BabyDetailsMarshaller.
          writer.writeObject($responseFields[0], baby != null ? new BabyDetailsMarshaller(baby) : null);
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
        // With no baby, the hash is 1 × 1000003 XOR 0 = 1000003. Otherwise BabyDetails' own cached
        // hash is mixed in.
        h ^= (baby == null) ? 0 : baby.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The string is built on the first call and cached; a null baby prints as "getBaby=null".
        $toString = "Data{"
          + "getBaby=" + baby
          + "}";
      }
      return $toString;
    }

    public static final class GetBabyDataMapper implements ResponseFieldMapper {
      /**
       * Visible within the package so that GetBabyDataReader can call it through the mapper it is
       * given.
       */
      final BabyDetails.BabyDetailsMapper babyDetailsFieldMapper = new BabyDetails.BabyDetailsMapper();

      @Override
      public Object map(ResponseReader reader) {
        // Each call builds a new GetBabyDataReader around this mapper, and that reader passes the
        // nested reader to babyDetailsFieldMapper. The cast accepts only a RealResponseReader.
        final BabyDetails baby = (BabyDetails) ((RealResponseReader) reader).readObject($responseFields[0], new GetBabyDataReader(this));
        return new GetBabyData(baby);
      }
    }
  }
}
