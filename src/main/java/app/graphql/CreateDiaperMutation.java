/*
 * Defines the createDiaper GraphQL mutation for the Apollo client. It carries one
 * DiaperChangeEvent as the diaperChange variable, supplies the query text, and maps the response
 * into a Data holding a CreateDiaperChangeEvent. The constructor or Builder wraps the event in
 * Variables, which both exposes it in valueMap and writes it through the event's own marshaller.
 * On the way back, Data.Mapper reads the single object field through DataReader, which hands the
 * nested reader to the shared CreateDiaperChangeEvent.Mapper. The marshaller and Mapper both
 * address fields by FIELDS index, so the selection order in queryDocument must match that array.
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
import app.model.ActivityType;
import app.model.CustomType;
import app.model.DiaperChangeEvent;
import app.model.DiaperChangeType;
import app.model.DiaperColor;
import app.model.DiaperTexture;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.io.IOException;

public final class CreateDiaperMutation implements Mutation<CreateDiaperMutation.Data, CreateDiaperMutation.Data, CreateDiaperMutation.Variables> {
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "createDiaper";
    }
  };

  /**
   * Fixed identifier returned by operationId(), alongside the full text returned by
   * queryDocument().
   */
  private static final String OPERATION_ID = "047a20bfdd8d159b7d64a286fc3c525a7c1d35a6d48a31c88ebee3c9330a8b07";

  private final CreateDiaperMutation.Variables variables;

  /**
   * A null diaperChange is accepted here and is later written as a null input object. The document
   * declares $diaperChange without '!', so the variable is nullable.
   */
  public CreateDiaperMutation(DiaperChangeEvent diaperChange) {
    variables = new CreateDiaperMutation.Variables(diaperChange);
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  /**
   * The fields selected under createDiaperChangeEvent appear in the same order as
   * CreateDiaperChangeEvent.FIELDS, indexes 0 through 9. Changing one side alone misaligns the
   * index-based reads and writes.
   */
  @Override public String queryDocument() {
    return "mutation createDiaper($diaperChange: DiaperChangeInput) {\n"
        + "  createDiaperChangeEvent(input: $diaperChange) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    activityType\n"
        + "    eventTime\n"
        + "    reminderId\n"
        + "    diaperChangeType\n"
        + "    diaperColor\n"
        + "    diaperTexture\n"
        + "    image\n"
        + "    notes\n"
        + "  }\n"
        + "}";
  }

  @Override public CreateDiaperMutation.Variables variables() {
    return variables;
  }

  @Override public ResponseFieldMapper<CreateDiaperMutation.Data> responseFieldMapper() {
    // A new mapper is built on each call, and each one holds its own
    // CreateDiaperChangeEvent.Mapper.
    return new CreateDiaperMutation.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  @Override public CreateDiaperMutation.Data wrapData(CreateDiaperMutation.Data data) {
    return data;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  public static CreateDiaperMutation.Builder builder() {
    return new CreateDiaperMutation.Builder();
  }

  /**
   * Mutable staging for the single variable. build() may be called without setting diaperChange,
   * and then yields a mutation whose variable is null.
   */
  public static final class Builder {
    private DiaperChangeEvent diaperChange;

    Builder() {
    }

    public CreateDiaperMutation.Builder diaperChange(DiaperChangeEvent diaperChange) {
      this.diaperChange = diaperChange;
      return this;
    }

    public CreateDiaperMutation build() {
      return new CreateDiaperMutation(diaperChange);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final DiaperChangeEvent diaperChange;

    /**
     * Insertion-ordered map keyed by the variable name "diaperChange". Being transient, it is
     * skipped by Java serialization of Variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(DiaperChangeEvent diaperChange) {
      this.diaperChange = diaperChange;
      this.valueMap.put("diaperChange", diaperChange);
    }

    /**
     * Callers get a read-only view, so only the constructor ever fills the map.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          // The key must match $diaperChange in the document and the variableName in Data.FIELDS.
          // The event serializes itself through its own marshaller, and a null event is written as
          // a null object.
          writer.writeObject("diaperChange", diaperChange != null ? diaperChange.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One object field whose "input" argument is a Variable reference to diaperChange, which binds
     * it to the entry in Variables. The true flag marks the field optional, so a null result
     * object is allowed.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("createDiaperChangeEvent", "createDiaperChangeEvent", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "diaperChange")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateDiaperChangeEvent createDiaperChangeEvent;

    /**
     * cachedToString, cachedHashCode and hashCodeComputed memoize results computed from the final
     * field. If two threads race, both compute the same value. hashCodeComputed is written after
     * cachedHashCode, so a thread that sees it set also sees the stored hash.
     */
    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Data(CreateDiaperChangeEvent createDiaperChangeEvent) {
      this.createDiaperChangeEvent = createDiaperChangeEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object, and no CreateDiaperChangeEventMarshaller is
          // created.
          writer.writeObject(FIELDS[0], createDiaperChangeEvent != null ? new CreateDiaperChangeEventMarshaller(createDiaperChangeEvent) : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "createDiaperChangeEvent=" + createDiaperChangeEvent
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.createDiaperChangeEvent == null ? that.createDiaperChangeEvent == null : this.createDiaperChangeEvent.equals(that.createDiaperChangeEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the CreateDiaperChangeEvent hash scheme with one field. A null child gives 1 *
      // 1000003 ^ 0 = 1000003; a present child gives 1000003 XOR its hash.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (createDiaperChangeEvent == null) ? 0 : createDiaperChangeEvent.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One CreateDiaperChangeEvent.Mapper per Data.Mapper. DataReader reads this field, so every
       * object this mapper reads reuses the same instance.
       */
      final CreateDiaperChangeEvent.Mapper createDiaperChangeEventFieldMapper = new CreateDiaperChangeEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls DataReader.read with a reader positioned on the nested object. The cast
        // holds because DataReader returns what CreateDiaperChangeEvent.Mapper.map builds.
        return new Data((CreateDiaperChangeEvent) reader.readObject(FIELDS[0], new DataReader(this)));
      }
    }
  }

  public static class CreateDiaperChangeEvent {
    /**
     * Entry order fixes the index that every reader and writer uses. The fourth argument marks a
     * field optional: it is false for __typename, id, activityType and eventTime, and those are
     * exactly the four fields the constructor null-checks.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("diaperChangeType", "diaperChangeType", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("diaperColor", "diaperColor", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("diaperTexture", "diaperTexture", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    final DiaperChangeType diaperChangeType;

    final DiaperColor diaperColor;

    final DiaperTexture diaperTexture;

    final String image;

    final String notes;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * The four required fields are passed through checkNotNull, which fails construction with
     * messages such as "id == null". The six optional fields are stored as given.
     */
    public CreateDiaperChangeEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, DiaperChangeType diaperChangeType,
        DiaperColor diaperColor, DiaperTexture diaperTexture, String image, String notes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.diaperChangeType = diaperChangeType;
      this.diaperColor = diaperColor;
      this.diaperTexture = diaperTexture;
      this.image = image;
      this.notes = notes;
    }

    @Override
    public String toString() {
      // Built on the first call and then reused, which stays valid because every field it reads is
      // final.
      if (this.cachedToString == null) {
        this.cachedToString = "CreateDiaperChangeEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "diaperChangeType=" + diaperChangeType + ", "
          + "diaperColor=" + diaperColor + ", "
          + "diaperTexture=" + diaperTexture + ", "
          + "image=" + image + ", "
          + "notes=" + notes
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateDiaperChangeEvent) {
        CreateDiaperChangeEvent that = (CreateDiaperChangeEvent) o;
        // The required fields are compared directly because the constructor guarantees they are
        // non-null. The optional fields use a null-aware comparison in which two nulls count as
        // equal.
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && (this.activityType.equals(that.activityType))
         && (this.eventTime.equals(that.eventTime))
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.diaperChangeType == null) ? (that.diaperChangeType == null) : this.diaperChangeType.equals(that.diaperChangeType))
         && ((this.diaperColor == null) ? (that.diaperColor == null) : this.diaperColor.equals(that.diaperColor))
         && ((this.diaperTexture == null) ? (that.diaperTexture == null) : this.diaperTexture.equals(that.diaperTexture))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003, wrapping on int overflow, then XORs in
      // one field's hash, with null counting as 0. Field order therefore affects the result; after
      // the first step the value is 1 * 1000003 ^ typename.hashCode().
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= activityType.hashCode();
        h *= 1000003;
        h ^= eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (diaperChangeType == null) ? 0 : diaperChangeType.hashCode();
        h *= 1000003;
        h ^= (diaperColor == null) ? 0 : diaperColor.hashCode();
        h *= 1000003;
        h ^= (diaperTexture == null) ? 0 : diaperTexture.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateDiaperChangeEvent> {
      @Override
      public CreateDiaperChangeEvent map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // Enum-valued fields arrive as strings and are converted after reading. activityType is
        // read with readString because FIELDS[2] is declared with forString.
        final String activityType = reader.readString(FIELDS[2]);
        final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        final String diaperChangeType = reader.readString(FIELDS[5]);
        final String diaperColor = reader.readString(FIELDS[6]);
        final String diaperTexture = reader.readString(FIELDS[7]);
        final String image = reader.readString(FIELDS[8]);
        final String notes = reader.readString(FIELDS[9]);
        // Each non-null string is turned into its enum with valueOf, so a name the enum lacks
        // makes map fail. A null activityType passes the guard as null and is then rejected by the
        // constructor, while null optional enums simply stay null.
        return new CreateDiaperChangeEvent(typename, id, activityType != null ? ActivityType.valueOf(activityType) : null, eventTime, reminderId, diaperChangeType != null ? DiaperChangeType.valueOf(diaperChangeType) : null, diaperColor != null ? DiaperColor.valueOf(diaperColor) : null, diaperTexture != null ? DiaperTexture.valueOf(diaperTexture) : null, image, notes);
      }
    }
  }
}
