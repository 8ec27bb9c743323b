/*
 * Defines an argument-free GraphQL mutation that calls rejectMigration and maps the nullable
 * custom ID reply into a String. The client reads the fixed document, id and name from this
 * object, uses the shared empty variables, and gets a RejectMigrationData.DataMapper to build the
 * result. The result object can be written back out through its marshaller, and it caches its hash
 * code and text once computed.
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

public final class RejectMigrationMutation implements Mutation<RejectMigrationMutation.RejectMigrationData, RejectMigrationMutation.RejectMigrationData, Operation.Variables> {
  /**
   * operationId() returns this value unchanged, and no code here computes it from the document
   * text.
   */
  private static final String OPERATION_ID = "48e4288e1501e2b2d397f3d01ef0d0079c0bde1960ed410eab8733e01d1a0dc7";

  private static final String QUERY_DOCUMENT =
      "mutation rejectMigration {\n"
          + "  rejectMigration\n"
          + "}";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "rejectMigration";
    }
  };

  /**
   * Stores nothing, since the mutation has no input.
   */
  public RejectMigrationMutation() {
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
   * The cast has no effect because the parameter is already RejectMigrationData.
   */
  @Override
  public RejectMigrationData wrapData(RejectMigrationData data) {
    return (RejectMigrationData) data;
  }

  // Response mapper
  @Override
  public ResponseFieldMapper<RejectMigrationData> responseFieldMapper() {
    return new RejectMigrationData.DataMapper();
  }

  // Variables
  @Override
  public Operation.Variables variables() {
    // The document declares no variables, so the library's shared empty instance is returned.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class RejectMigrationData implements Operation.Data {
    /**
     * One nullable custom ID field, so a null reply simply leaves rejectMigration null.
     */
    static final ResponseField[] fields = {
      ResponseField.forCustomType("rejectMigration", "rejectMigration", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String rejectMigration;

    private volatile String toStringCache;

    private volatile int hashCode;

    private volatile boolean hashCodeCached;

    public RejectMigrationData(String rejectMigration) {
      this.rejectMigration = rejectMigration;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Hands the stored value to writeCustom unchanged, null included.
          writer.writeCustom((ResponseField.CustomTypeField) fields[0], rejectMigration);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RejectMigrationData) {
        RejectMigrationData that = (RejectMigrationData) o;
        // Equal when both values are null or are equal strings.
        return ((this.rejectMigration == null) ? (that.rejectMigration == null) : this.rejectMigration.equals(that.rejectMigration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call and reused after that; a null value gives 1 * 1000003 ^ 0 =
      // 1000003.
      if (!hashCodeCached) {
        int h = 1;
        h *= 1000003;
        h ^= (rejectMigration == null) ? 0 : rejectMigration.hashCode();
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
          .append("rejectMigration=").append(rejectMigration)
          .append("}")
          .toString();
      }
      return toStringCache;
    }

    public static final class DataMapper implements ResponseFieldMapper {
      @Override
      public Object map(ResponseReader reader) {
        // Needs the library's RealResponseReader; the custom value is cast to String, so that
        // scalar must be mapped to a String.
        final String rejectMigration = (String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) fields[0]);
        return new RejectMigrationData(rejectMigration);
      }
    }
  }
}
