/*
 * Defines the deleteUser GraphQL mutation, which takes an email address as the non-null $email
 * variable of type AWSEmail! and returns an object with __typename, code and message. Data.Mapper
 * reads the deleteUser object and hands the nested reader to a DeleteUserResult.Mapper, which
 * reads the three fields in the order of DeleteUserResult.$responseFields. The constructor and the
 * Builder both reject a null email before Variables is created. Data.marshaller writes the result
 * back through ReminderFieldMarshaller, or writes null when there is no result.
 */
package app.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteUserMutation implements Mutation<DeleteUserMutation.Data, DeleteUserMutation.Data, DeleteUserMutation.Variables> {
  public static final String OPERATION_ID = "6fa038f69eafb48da7a023ffb9706fb22256a9320cd0a083fc8755fdfd74dcfe";

  private static final OperationName operationName = new OperationName() {
    public String name() {
      return "deleteUser";
    }
  };

  private final DeleteUserMutation.Variables variables;

  public DeleteUserMutation(String email) {
    Utils.checkNotNull(email, "email == null");
    this.variables = new DeleteUserMutation.Variables(email);
  }

  public String operationId() {
    return OPERATION_ID;
  }

  public String queryDocument() {
    // Selects __typename, code and message inside deleteUser. Each selection has a matching entry
    // in DeleteUserResult.$responseFields, so adding a field here also needs a descriptor, a
    // constructor parameter and a read in the mapper.
    return "mutation deleteUser($email: AWSEmail!) {\n"
        + "  deleteUser(email: $email) {\n"
        + "    __typename\n"
        + "    code\n"
        + "    message\n"
        + "  }\n"
        + "}";
  }

  public Data wrapData(Data data) {
    return data;
  }

  public DeleteUserMutation.Variables variables() {
    return this.variables;
  }

  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public OperationName name() {
    return operationName;
  }

  public static DeleteUserMutation.Builder builder() {
    return new DeleteUserMutation.Builder();
  }

  public static final class Builder {
    private String email;

    Builder() {
    }

    public DeleteUserMutation.Builder setEmail(String email) {
      this.email = email;
      return this;
    }

    public DeleteUserMutation build() {
      // Rejects a builder whose setEmail was never called or was given null.
      Utils.checkNotNull(email, "email == null");
      return new DeleteUserMutation(email);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes deleteUser as a nullable object field whose email argument is bound to the $email
     * variable; the mapper and the marshaller both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteUser", "deleteUser", new UnmodifiableMapBuilder<String, Object>(1)
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The parsed deleteUser object, or null when the server returns null for it.
     */
    final DeleteUserResult data;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(DeleteUserResult data) {
      this.data = data;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a marshaller when there is no result, so the field is written
          // as null.
          writer.writeObject($responseFields[0], data != null ? new ReminderFieldMarshaller(data) : null);
        }
      };
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.data == null) ? (that.data == null) : this.data.equals(that.data);
      }
      return false;
    }

    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteUser=" + data
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read, since it holds no state.
       */
      final DeleteUserResult.Mapper deleteUserResultFieldMapper = new DeleteUserResult.Mapper();

      public Data map(ResponseReader reader) {
        // readObject calls this anonymous reader with a reader positioned on the nested object,
        // and the call is delegated to the shared DeleteUserResult.Mapper.
        final DeleteUserResult data = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteUserResult>() {
          public DeleteUserResult read(ResponseReader reader) {
            return deleteUserResultFieldMapper.map(reader);
          }
        });
        return new Data(data);
      }
    }
  }

  public static class DeleteUserResult {
    /**
     * __typename is required (false), while code and message may be null (true). Mapper reads by
     * index, so the order here must match the reads in Mapper.map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer code;

    final String message;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DeleteUserResult(String __typename, Integer code,
        String message) {
      // Only __typename is checked; a null code or message is stored as is, matching the
      // descriptors.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.message = message;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteUserResult) {
        DeleteUserResult that = (DeleteUserResult) o;
        // __typename can be compared directly because the constructor guarantees it is not null.
        return this.__typename.equals(that.__typename)
         && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    public int hashCode() {
      // Folds the fields in declaration order and multiplies by 1000003 before each XOR. With code
      // and message null, the result is ((1000003 ^ t) * 1000003) * 1000003, where t is the hash
      // of __typename, in int arithmetic that wraps on overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String toString() {
      if ($toString == null) {
        $toString = "DeleteUser{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteUserResult> {
      public DeleteUserResult map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields an Integer, which is null when the response holds null for code.
        final Integer code = reader.readInt($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new DeleteUserResult(__typename, code, message);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * The key email matches the $email variable in the query text.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String email;

    Variables(String email) {
      this.email = email;
      this.valueMap.put("email", email);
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
          // Writes the email as a plain string under the same name.
          writer.writeString("email", email);
        }
      };
    }
  }
}
