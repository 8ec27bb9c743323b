/*
 * Defines the createGrowthEvent GraphQL mutation for an Apollo client. It carries one
 * ActivityEvent as the growth variable, supplies the query text and operation id, and maps the
 * server's reply into Data holding a CreateGrowthEvent. A caller builds the mutation directly or
 * through Builder; the client reads variables() to send the input and responseFieldMapper() to
 * parse the result, and CreateGrowthEvent.Mapper turns each selected field into a typed value in
 * FIELDS order. Data and CreateGrowthEvent are immutable after construction and lazily cache their
 * hash code and string form.
 */
package app.graphql;

import app.model.ActivityEvent;
import app.model.ActivityType;
import app.model.CustomType;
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.io.IOException;

public final class CreateGrowthEventMutation implements Mutation<CreateGrowthEventMutation.Data, CreateGrowthEventMutation.Data, CreateGrowthEventMutation.GrowthVariables> {
  public static final String OPERATION_ID = "0f941e819b578569a21acfec48b8490bd2f74ae893240cef36651ea5bdaf533f";

  /**
   * The selection list must stay in step with CreateGrowthEvent.FIELDS, which the Mapper and
   * CreateGrowthEventMarshaller use by position for the same eight fields.
   */
  public static final String QUERY_DOCUMENT = "mutation creategrowthevent($growth: GrowthInput) {\n"
      + "  createGrowthEvent(input: $growth) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    eventTime\n"
      + "    weight\n"
      + "    height\n"
      + "    headCircumference\n"
      + "    notes\n"
      + "  }\n"
      + "}";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "creategrowthevent";
    }
  };

  private final GrowthVariables variables;

  /**
   * The growth event may be null; GrowthVariables then records a null entry and its marshaller
   * writes a null object.
   */
  public CreateGrowthEventMutation(ActivityEvent growth) {
    this.variables = new GrowthVariables(growth);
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
  public Data wrapData(Data data) {
    // Identity mapping, because the raw and wrapped data types of this operation are both Data.
    return data;
  }

  @Override
  public GrowthVariables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityEvent growth;

    Builder() {
    }

    public Builder setGrowth(ActivityEvent growth) {
      this.growth = growth;
      return this;
    }

    /**
     * build() does no validation; an unset growth yields a mutation whose only variable is null.
     */
    public CreateGrowthEventMutation build() {
      return new CreateGrowthEventMutation(growth);
    }
  }

  public static final class GrowthVariables extends Operation.Variables {
    private final ActivityEvent growth;

    /**
     * The LinkedHashMap keeps variables in insertion order; transient keeps the map out of Java
     * serialization while the final growth field stays in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    GrowthVariables(ActivityEvent growth) {
      this.growth = growth;
      this.valueMap.put("growth", growth);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variable set fixed in the constructor cannot be
      // changed through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates the input's own fields to ActivityEvent's marshaller under the key growth; a
          // null event writes an explicit null object instead.
          writer.writeObject("growth", growth != null ? growth.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level selection passes the server argument input as a reference to the
     * variable named growth, so the value sent comes from GrowthVariables rather than being
     * inlined; true marks the result object as nullable.
     */
    static final ResponseField[] SELECTIONS = {
      ResponseField.forObject("createGrowthEvent", "createGrowthEvent", new UnmodifiableMapBuilder<String, Object>(1)
      .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "growth")
      .build())
    .build(), true, Collections.emptyList())
    };

    final CreateGrowthEvent createGrowthEvent;

    private volatile String stringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public Data(CreateGrowthEvent createGrowthEvent) {
      this.createGrowthEvent = createGrowthEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null rather than handed to CreateGrowthEventMarshaller,
          // which reads its fields directly.
          writer.writeObject(SELECTIONS[0], createGrowthEvent != null ? new CreateGrowthEventMarshaller(createGrowthEvent) : null);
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
        // Two Data objects are equal when both results are null or the results are equal by
        // CreateGrowthEvent.equals.
        return ((this.createGrowthEvent == null) ? (that.createGrowthEvent == null) : this.createGrowthEvent.equals(that.createGrowthEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached; hashCodeComputed is written after hashCodeValue and both are
      // volatile, so a thread that sees the flag also sees the value. For a null result, 1 times
      // 1000003 is 1000003, and XOR with 0 leaves 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (createGrowthEvent == null) ? 0 : createGrowthEvent.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      // All fields are final, so the string built on the first call stays correct; concurrent
      // first calls may each build it, with identical results.
      if (stringValue == null) {
        stringValue = "Data{"
          + "createGrowthEvent=" + createGrowthEvent
          + "}";
      }
      return stringValue;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateGrowthEvent.Mapper createGrowthEventFieldMapper = new CreateGrowthEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The cast assumes the object reader returns a CreateGrowthEvent; Data accepts a null
        // result if the server sent none.
        final CreateGrowthEvent createGrowthEvent = (CreateGrowthEvent) reader.readObject(SELECTIONS[0],new ReminderMapper(this));
        return new Data(createGrowthEvent);
      }
    }
  }

  public static class CreateGrowthEvent {
    /**
     * Descriptor order defines the index used by the Mapper and the marshaller. The fourth
     * argument marks nullability, so the first four fields are required and the last four
     * optional, matching the constructor's null checks.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forDouble("weight", "weight", null, true, Collections.emptyList()),
      ResponseField.forDouble("height", "height", null, true, Collections.emptyList()),
      ResponseField.forDouble("headCircumference", "headCircumference", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    /**
     * eventTime is kept as the raw string read through the AWSDATETIME custom type, not parsed
     * into a date.
     */
    final String eventTime;

    /**
     * Optional measurements use boxed Double so an absent value stays null instead of becoming
     * 0.0.
     */
    final Double weight;

    final Double height;

    final Double headCircumference;

    final String notes;

    private volatile String stringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    public CreateGrowthEvent(String typename, String id, ActivityType activityType,
        String eventTime, Double weight, Double height, Double headCircumference, String notes) {
      // The four required fields are checked here, so every instance has non-null typename, id,
      // activityType and eventTime, which equals, hashCode and the marshaller rely on.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.weight = weight;
      this.height = height;
      this.headCircumference = headCircumference;
      this.notes = notes;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGrowthEvent) {
        CreateGrowthEvent that = (CreateGrowthEvent) o;
        // Required fields are compared directly; optional ones treat two nulls as equal and null
        // against a value as unequal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.headCircumference == null) ? (that.headCircumference == null) : this.headCircumference.equals(that.headCircumference))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field's hash, with 0 standing for
      // null. A null weight and a weight of 0.0 both contribute 0, since Double.hashCode of 0.0 is
      // 0, so they hash alike while equals still tells them apart.
      if (!hashCodeComputed) {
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
        h ^= (weight == null) ? 0 : weight.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (headCircumference == null) ? 0 : headCircumference.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (stringValue == null) {
        stringValue = "CreateGrowthEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "weight=" + weight + ", "
          + "height=" + height + ", "
          + "headCircumference=" + headCircumference + ", "
          + "notes=" + notes
          + "}";
      }
      return stringValue;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateGrowthEvent> {
      @Override
      public CreateGrowthEvent map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = reader.readString(FIELDS[2]);
        // A non-null name that matches no ActivityType constant makes valueOf throw
        // IllegalArgumentException; a null one leaves activityType null, which the constructor
        // then rejects.
        final ActivityType activityType = activityTypeStr != null ? ActivityType.valueOf(activityTypeStr) : null;
        final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final Double weight = reader.readDouble(FIELDS[4]);
        final Double height = reader.readDouble(FIELDS[5]);
        final Double headCircumference = reader.readDouble(FIELDS[6]);
        final String notes = reader.readString(FIELDS[7]);
        return new CreateGrowthEvent(__typename, id, activityType, eventTime, weight, height, headCircumference, notes);
      }
    }
  }
}
