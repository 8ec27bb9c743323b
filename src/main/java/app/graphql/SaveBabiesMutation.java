/*
 * Describes the saveBabies GraphQL mutation for Apollo: it sends a list of Baby inputs and reads
 * back a list of saved babies. Builder or the constructor supplies the list, and Variables writes
 * it item by item through each Baby's own marshaller. On the response side, Data.DataMapper reads
 * the root list and SaveBaby.SaveBabyMapper turns each element into a SaveBaby. The static
 * $responseFields arrays fix the field order that mapping and Data.marshaller share. Data and
 * SaveBaby cache toString and hashCode on first use.
 */
package app.graphql;

import app.model.Baby;
import app.model.CustomType;
import app.model.Gender;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.io.IOException;

public final class SaveBabiesMutation implements Mutation<SaveBabiesMutation.Data, SaveBabiesMutation.Data, Operation.Variables> {
  private static final String OPERATION_ID = "0f68ac2d1bd0d27304110e212456bc1d935c55da0c28dd63e240f6ae8b4a1e24";

  /**
   * The five selected fields match SaveBaby.$responseFields in order. $baby is a list variable, so
   * the same name keys valueMap and the variableName in Data's arguments.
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

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "saveBabies";
    }
  };

  private final SaveBabiesMutation.Variables variables;

  /**
   * The list may be null. It is stored as given, so changes the caller makes to it later show in
   * the variables.
   */
  public SaveBabiesMutation(List<Baby> baby) {
    variables = new SaveBabiesMutation.Variables(baby);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SaveBabiesMutation.Data> responseFieldMapper() {
    return new SaveBabiesMutation.Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    return (SaveBabiesMutation.Data) data;
  }

  @Override
  public OperationName name() {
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
     * The setter is named babies but fills the baby field. Without it, build() passes a null list.
     */
    public SaveBabiesMutation.Builder babies(List<Baby> baby) {
      this.baby = baby;
      return this;
    }

    public SaveBabiesMutation build() {
      return new SaveBabiesMutation(baby);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The map holds the single "baby" entry, in insertion order, and is skipped by Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<Baby> baby;

    Variables(List<Baby> baby) {
      this.baby = baby;

      this.valueMap.put("baby", baby);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null list is written as null. Otherwise the items are written in iteration order,
          // and each element must be non-null because its marshaller() is called directly.
          writer.writeList("baby", baby != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (Baby $item : baby) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields;

    static {
      ResponseField[] fields = new ResponseField[1];
      // The "input" argument refers to the operation variable "baby"
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
      arguments.put("input", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "baby"));
      // The field is marked optional, so Data may hold a null saveBabies list.
      fields[0] = ResponseField.forList("saveBabies", "saveBabies", arguments.build(), true, Collections.emptyList());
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
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Every list element is cast to SaveBaby, so the list may hold only SaveBaby instances.
          // Each one is wrapped in NestedObjectMarshaller.
          writer.writeList($responseFields[0], saveBabies, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(new NestedObjectMarshaller((SaveBabiesMutation.SaveBaby) value));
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
        // List equality compares elements pairwise with SaveBaby.equals, so the same babies in a
        // different order are not equal.
        return ((this.saveBabies == null) ? (that.saveBabies == null) : this.saveBabies.equals(that.saveBabies));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // A null list gives 1000003. An empty list has hash 1, so it gives 1000003 ^ 1 = 1000002,
        // which keeps null and empty apart.
        h *= 1000003;
        h ^= (saveBabies == null) ? 0 : saveBabies.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<SaveBabiesMutation.Data> {
      final SaveBaby.SaveBabyMapper saveBabyFieldMapper = new SaveBaby.SaveBabyMapper();

      @Override
      public SaveBabiesMutation.Data map(ResponseReader reader) {
        // The reader must be a RealResponseReader. ListItemReader4 receives this mapper, and the
        // raw List it returns is stored without element checks.
        final List saveBabies = ((RealResponseReader) reader).readList($responseFields[0], new ListItemReader4(this));
        return new SaveBabiesMutation.Data(saveBabies);
      }
    }
  }

  public static class SaveBaby {
    /**
     * Entry order is what SaveBabyMapper indexes by. Only __typename and name are required
     * (optional flag false); gender and both dates may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.emptyList()),
      ResponseField.forCustomType("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList())
    };

    final String typename;

    final String name;

    final Gender gender;

    final String dateExpected;

    final String dateOfBirth;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * typename and name are checked against null because the response fields require them. The
     * three optional values are stored as given.
     */
    public SaveBaby(String typename, String name, Gender gender, String dateExpected, String dateOfBirth) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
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
        // Optional fields count as equal when both are null. A null on only one side makes the
        // objects differ.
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

    public static final class SaveBabyMapper implements ResponseFieldMapper<SaveBaby> {
      @Override
      public SaveBaby map(ResponseReader reader) {
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String typename = responseReader.readString($responseFields[0]);
        final String name = responseReader.readString($responseFields[1]);
        final String gender = responseReader.readString($responseFields[2]);
        // A missing gender stays null. A string that is not a Gender constant makes valueOf throw
        // IllegalArgumentException, which fails the whole mapping.
        final Gender genderValue = gender != null ? Gender.valueOf(gender) : null;
        // The value read for the AWSDATE custom type is cast to String, so the reader must return
        // a String for it.
        final String dateExpected = (String) responseReader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String dateOfBirth = (String) responseReader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        return new SaveBaby(typename, name, genderValue, dateExpected, dateOfBirth);
      }
    }
  }
}
