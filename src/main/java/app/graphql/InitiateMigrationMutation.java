/*
 * Defines an argument-free GraphQL mutation that calls initiateMigration and reads back one
 * nullable custom ID scalar as a String. The client takes the fixed document, id and name from
 * this object, sends no variables, and maps the reply with InitiateMigrationData.DataMapper. The
 * data object can be written back to response form by its marshaller, and it caches its hash and
 * string form.
 */
package app.graphql;

import app.model.CustomType;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.util.Collections;

public final class InitiateMigrationMutation implements Mutation<InitiateMigrationMutation.InitiateMigrationData, InitiateMigrationMutation.InitiateMigrationData, Operation.Variables> {
  /**
   * operationId() returns this value as-is, and nothing here derives it from QUERY_DOCUMENT.
   */
  private static final String OPERATION_ID = "e61420926dc6f8b03fd7742e141443f2e0b295106c4cbc880dda7d230ecb394a";

  private static final String QUERY_DOCUMENT =
      "mutation initiateMigration {\n"
          + "  initiateMigration\n"
          + "}";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "initiateMigration";
    }
  };

  /**
   * There is nothing to store, because the operation takes no variables.
   */
  public InitiateMigrationMutation() {
  }

  // Operation id
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  // Query document
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The cast has no effect because the parameter is already InitiateMigrationData.
   */
  @Override
  public InitiateMigrationData wrapData(InitiateMigrationData data) {
    return (InitiateMigrationData) data;
  }

  // Response mapper
  @Override
  public ResponseFieldMapper<InitiateMigrationData> responseFieldMapper() {
    return new InitiateMigrationData.DataMapper();
  }

  // Variables
  @Override
  public Operation.Variables variables() {
    // Returns the library's shared empty instance, since the document declares no variables.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class InitiateMigrationData implements Operation.Data {
    /**
     * The single nullable custom-type field, so a reply carrying null maps to a null value.
     */
    static final ResponseField[] fields = {
      ResponseField.forCustomType("initiateMigration", "initiateMigration", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String initiateMigration;

    private volatile String toStringCache;

    private volatile int hashCode;

    private volatile boolean hashCodeCached;

    public InitiateMigrationData(String initiateMigration) {
      this.initiateMigration = initiateMigration;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes the stored value, null included, to writeCustom on the slot cast to
          // CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField) fields[0], initiateMigration);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InitiateMigrationData) {
        InitiateMigrationData that = (InitiateMigrationData) o;
        // Equal when both values are null or are equal strings.
        return ((this.initiateMigration == null) ? (that.initiateMigration == null) : this.initiateMigration.equals(that.initiateMigration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed only once; a null value gives 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= (initiateMigration == null) ? 0 : initiateMigration.hashCode();
        hashCode = h;
        hashCodeCached = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      // Cached on the first call, which is accurate because the value is final.
      if (toStringCache == null) {
        toStringCache = new StringBuilder("Data{")
          .append("initiateMigration=").append(initiateMigration)
          .append("}")
          .toString();
      }
      return toStringCache;
    }

    public static final class DataMapper implements ResponseFieldMapper {
      @Override
      public Object map(ResponseReader reader) {
        // Requires the library's RealResponseReader. The custom scalar is cast to String, so the
        // adapter for that type must produce a String here.
        final String initiateMigration = (String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) fields[0]);
        return new InitiateMigrationData(initiateMigration);
      }
    }
  }
}
