/*
 * Builds and runs a GraphQL mutation that sends one required email value and reads back a result
 * object holding __typename, code and message. The email is checked for null in both Builder.build
 * and the constructor, is stored in Variables, and is written as a string by the Variables
 * marshaller. Data.Mapper reads the updateEmailAttribute object through NestedReaderDelegate into
 * an EmailAttribute, and Data.marshaller writes it back through NestedMarshaller. Data and
 * EmailAttribute compute hashCode and toString once and cache them.
 */
package app.graphql;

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
import java.util.Map;
import java.io.IOException;

public final class UpdateEmailAttributeMutation implements Mutation<UpdateEmailAttributeMutation.Data, UpdateEmailAttributeMutation.Data, UpdateEmailAttributeMutation.Variables> {
  /**
   * One shared instance; the name it returns matches the operation name declared in queryDocument.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateEmailAttribute";
    }
  };

  private final Variables variables;

  public UpdateEmailAttributeMutation(String email) {
    // The query declares $email as AWSEmail!, so a null email is rejected here before any request
    // is built.
    Utils.checkNotNull(email, "email == null");
    variables = new Variables(email);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String operationId() {
    return "8c6e1aeccf2389abca0e44564713a46f84d5124de49aa8acfeab38e781604c60";
  }

  @Override
  public String queryDocument() {
    // The selected fields __typename, code and message are in the same order as
    // EmailAttribute.FIELDS indexes 0 to 2.
    return "mutation updateEmailAttribute($email: AWSEmail!) {\n"
        + "  updateEmailAttribute(email: $email) {\n"
        + "    __typename\n"
        + "    code\n"
        + "    message\n"
        + "  }\n"
        + "}";
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the raw and the wrapped result type in the Mutation parameters, so it is
    // returned unchanged.
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a new mapper, and each mapper holds its own EmailAttribute.Mapper.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    private String email;

    Builder() {
    }

    public Builder setEmail(String email) {
      this.email = email;
      return this;
    }

    public UpdateEmailAttributeMutation build() {
      // Fails on a missing email in the builder, before the constructor repeats the same check.
      Utils.checkNotNull(email, "email == null");
      return new UpdateEmailAttributeMutation(email);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String email;

    /**
     * Holds the single key "email", which is never null because both construction paths check it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String email) {
      this.email = email;
      this.valueMap.put("email", email);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The email is written as a plain string under the name used by the $email variable.
          writer.writeString("email", email);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares one nullable object field whose "email" argument is the {"kind": "Variable",
     * "variableName": "email"} map, Apollo's form for referring to the $email variable.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forObject("updateEmailAttribute", "updateEmailAttribute", new UnmodifiableMapBuilder<String, Object>(1)
          .put("email", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "email")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because FIELDS[0] is declared optional.
     */
    final EmailAttribute emailAttribute;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Data(EmailAttribute emailAttribute) {
      this.emailAttribute = emailAttribute;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter r_) {
          // A null result is written as a null object; otherwise NestedMarshaller writes its
          // fields.
          r_.writeObject(FIELDS[0], emailAttribute != null ? new NestedMarshaller(emailAttribute) : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both results are null or when the results are equal.
        return (this.emailAttribute == null) ? (that.emailAttribute == null) : this.emailAttribute.equals(that.emailAttribute);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // h becomes 1 * 1000003 = 1000003 before the XOR, so a null emailAttribute always hashes
        // to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (emailAttribute == null) ? 0 : emailAttribute.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder sb = new StringBuilder();
        sb.append("Data{")
            .append("updateEmailAttribute=").append(emailAttribute)
            .append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Kept on the mapper so that the delegate built from this mapper can reach it.
       */
      final EmailAttribute.Mapper emailAttributeMapper = new EmailAttribute.Mapper();

      @Override
      public Data map(ResponseReader q) {
        // Works only when the reader passed in is a RealResponseReader. The object the delegate
        // returns is cast to EmailAttribute.
        final EmailAttribute emailAttribute = (EmailAttribute) ((RealResponseReader) q).readObject(FIELDS[0], new NestedReaderDelegate(this));
        return new Data(emailAttribute);
      }
    }
  }

  public static class EmailAttribute {
    /**
     * Only __typename is required; code and message are optional, matching the null handling in
     * the constructor, equals and hashCode.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final Integer code;

    final String message;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public EmailAttribute(String typename, Integer code, String message) {
      // Utils.checkNotNull rejects a null __typename, while code and message may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.code = code;
      this.message = message;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EmailAttribute) {
        EmailAttribute that = (EmailAttribute) o;
        // typename is compared directly because it is never null; code and message use null-safe
        // checks.
        return this.typename.equals(that.typename)
            && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
            && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Each field in FIELDS order is mixed in with a multiply by 1000003 followed by an XOR,
        // and a null field adds 0.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder sb = new StringBuilder();
        // The label is "UpdateEmailAttribute", not the class name.
        sb.append("UpdateEmailAttribute{")
            .append("__typename=").append(typename).append(", ")
            .append("code=").append(code).append(", ")
            .append("message=").append(message)
            .append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<EmailAttribute> {
      @Override
      public EmailAttribute map(ResponseReader q) {
        // Fields are read in FIELDS index order and passed to the constructor, which enforces the
        // non-null __typename.
        final String typename = ((RealResponseReader) q).readString(FIELDS[0]);
        final Integer code = ((RealResponseReader) q).readInt(FIELDS[1]);
        final String message = ((RealResponseReader) q).readString(FIELDS[2]);
        return new EmailAttribute(typename, code, message);
      }
    }
  }
}
