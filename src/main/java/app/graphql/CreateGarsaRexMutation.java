/*
 * Builds the createGarsaRex mutation around one app.model.VolumeEvent variable and turns the
 * server's createGarsaRexEvent reply into typed objects. A caller constructs it directly or
 * through Builder, and Variables keeps the value both in a key map and in a marshaller that writes
 * it as a nested object. On the reply, responseFieldMapper returns Data.Mapper, which reads the
 * single optional object field through MapperReader, and MapperReader calls back into that
 * mapper's Asevents.Mapper. Marshalling runs the other way, from Data through
 * CreateGarsaRexEventMarshaller. The static fields arrays are read by index in all of these
 * places, so the query text, mappers and marshaller must all follow their order.
 */
package app.graphql;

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

/**
 * Apollo operation for the createGarsaRex mutation. Data is both the raw and the wrapped result
 * type, so wrapData returns its argument unchanged.
 */
public final class CreateGarsaRexMutation implements Mutation<CreateGarsaRexMutation.Data, CreateGarsaRexMutation.Data, Operation.Variables> {
   /**
    * Created once in the static initializer and shared by every instance; name() hands back this
    * same object.
    */
   static final OperationName operationName;
   private final Variables variables;

   /**
    * A null garsarex is accepted; the marshaller then sends the variable as an explicit null.
    */
   public CreateGarsaRexMutation(app.model.VolumeEvent garsarex) {
      this.variables = new Variables(garsarex);
   }

   public static Builder builder() {
      return new Builder();
   }

   @Override
   public OperationName name() {
      return operationName;
   }

   @Override
   public String operationId() {
      // Fixed identifier string returned as is; nothing in this class computes it from
      // queryDocument.
      return "b559b9c72a2d4c96a92b9e1be438744dab4c8ed0427217a1c48d87b67496a716";
   }

   @Override
   public String queryDocument() {
      // The selection must stay aligned with Asevents.fields. The response key "id" is an alias
      // for activityType. The variable name must match the "garsarex" key in Variables and in
      // the argument map in Data.fields.
      return "mutation createGarsaRex($garsarex: GarsaRexInput) {\n  createGarsaRexEvent(input: $garsarex) {\n    __typename\n    id: activityType\n    eventTime\n    volume\n    notes\n    reminderId\n  }\n}";
   }

   @Override
   public Operation.Variables variables() {
      return this.variables;
   }

   @Override
   public Data wrapData(Data data) {
      return data;
   }

   @Override
   public ResponseFieldMapper<Data> responseFieldMapper() {
      // A fresh mapper on each call; its only state is a final Asevents.Mapper that keeps no
      // per-read data.
      return new Data.Mapper();
   }

   static {
      operationName = new OperationName() {
         @Override
         public String name() {
            return "createGarsaRex";
         }
      };
   }

   public static final class Builder {
      private app.model.VolumeEvent garsarex;

      Builder() {
      }

      /**
       * Returns the same Builder so calls can be chained; a later call replaces an earlier value.
       */
      public Builder setGarsaRex(app.model.VolumeEvent garsarex) {
         this.garsarex = garsarex;
         return this;
      }

      /**
       * Calling build without setGarsaRex gives a mutation whose variable is null.
       */
      public CreateGarsaRexMutation build() {
         return new CreateGarsaRexMutation(this.garsarex);
      }
   }

   public static final class Variables extends Operation.Variables {
      private final app.model.VolumeEvent garsarex;
      /**
       * Marked transient, so Java serialization skips the map and keeps only the garsarex field.
       */
      private final transient Map<String, Object> valueMap;

      Variables(app.model.VolumeEvent garsarex) {
         this.valueMap = new LinkedHashMap();
         this.garsarex = garsarex;
         // The key is stored even when the value is null, so valueMap always holds exactly one
         // entry named garsarex.
         this.valueMap.put("garsarex", garsarex);
      }

      @Override
      public Map<String, Object> valueMap() {
         // A read-only view over the same map, not a copy; put calls on it throw
         // UnsupportedOperationException.
         return Collections.unmodifiableMap(this.valueMap);
      }

      @Override
      public InputFieldMarshaller marshaller() {
         return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
               // Nested field writing is left to the VolumeEvent's own marshaller, so the input
               // object's layout is defined by that model class.
               writer.writeObject("garsarex", Variables.this.garsarex != null ? Variables.this.garsarex.marshaller() : null);
            }
         };
      }
   }

   /**
    * One createGarsaRexEvent result. The constructor checks that __typename, id and eventTime
    * are present; volume, notes and reminderId may be null.
    */
   public static class Asevents {
      static final ResponseField[] fields;
      final String __typename;
      final ActivityType id;
      final String eventTime;
      final Double volume;
      final String notes;
      final String reminderId;
      /**
       * Lazily built string cache; volatile so a value stored by one thread is visible to others,
       * and a race only builds the same string twice.
       */
      private volatile String toString;
      private volatile int hashCode;
      /**
       * Separates a hash that has not been computed yet from a computed hash that happens to be 0.
       */
      private volatile boolean hashCodeMemoized;

      public Asevents(String __typename, ActivityType id, String eventTime, Double volume, String notes, String reminderId) {
         this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
         this.id = (ActivityType)Utils.checkNotNull(id, "id == null");
         this.eventTime = (String)Utils.checkNotNull(eventTime, "eventTime == null");
         this.volume = volume;
         this.notes = notes;
         this.reminderId = reminderId;
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (obj instanceof Asevents) {
            Asevents that = (Asevents)obj;
            // The three required fields are compared with equals directly because the constructor
            // keeps them non-null; the optional ones treat two nulls as equal.
            return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.eventTime.equals(that.eventTime) && (this.volume == null ? that.volume == null : this.volume.equals(that.volume)) && (this.notes == null ? that.notes == null : this.notes.equals(that.notes)) && (this.reminderId == null ? that.reminderId == null : this.reminderId.equals(that.reminderId));
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeMemoized) {
            // Each step multiplies by 1000003 and then XORs in one field's hash, so field order
            // changes the result, and a null optional field contributes 0.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.eventTime.hashCode();
            h *= 1000003;
            h ^= this.volume == null ? 0 : this.volume.hashCode();
            h *= 1000003;
            h ^= this.notes == null ? 0 : this.notes.hashCode();
            h *= 1000003;
            h ^= this.reminderId == null ? 0 : this.reminderId.hashCode();
            // The hash is stored before the flag is set; with both volatile, a thread that sees
            // the flag as true also sees the finished hash.
            this.hashCode = h;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public String toString() {
         if (this.toString == null) {
            // The prefix is the GraphQL field name createGarsaRexEvent, not the Java class name.
            this.toString = "CreateGarsaRexEvent{__typename=" + this.__typename + ", id=" + this.id + ", eventTime=" + this.eventTime + ", volume=" + this.volume + ", notes=" + this.notes + ", reminderId=" + this.reminderId + "}";
         }

         return this.toString;
      }

      static {
         // Mapper and CreateGarsaRexEventMarshaller address these entries by index, so
         // reordering or inserting fields breaks both. The optional flag is false only for the
         // three required fields.
         fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("id", "activityType", (Map)null, false, Collections.emptyList()), ResponseField.forCustomType("eventTime", "eventTime", (Map)null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forDouble("volume", "volume", (Map)null, true, Collections.emptyList()), ResponseField.forString("notes", "notes", (Map)null, true, Collections.emptyList()), ResponseField.forString("reminderId", "reminderId", (Map)null, true, Collections.emptyList())};
      }

      public static final class Mapper implements ResponseFieldMapper<Asevents> {
         @Override
         public Asevents map(ResponseReader reader) {
            // Reads follow the index order of Asevents.fields, the same positions the marshaller
            // writes.
            String __typename = reader.readString(Asevents.fields[0]);
            String idStr = reader.readString(Asevents.fields[1]);
            // valueOf throws IllegalArgumentException for a name that is not an ActivityType
            // constant; a missing value stays null and the constructor then rejects it.
            ActivityType id = idStr != null ? ActivityType.valueOf(idStr) : null;
            // The custom-type reader's result is cast to String, and any other type fails here
            // with ClassCastException.
            String eventTime = (String)reader.readCustomType((ResponseField.CustomTypeField)Asevents.fields[2]);
            Double volume = reader.readDouble(Asevents.fields[3]);
            String notes = reader.readString(Asevents.fields[4]);
            String reminderId = reader.readString(Asevents.fields[5]);
            return new Asevents(__typename, id, eventTime, volume, notes, reminderId);
         }
      }
   }

   public static class Data implements Operation.Data {
      static final ResponseField[] fields;
      /**
       * May be null, since createGarsaRexEvent is declared optional in Data.fields.
       */
      final Asevents asevents;
      private volatile String toString;
      private volatile int hashCode;
      private volatile boolean hashCodeMemoized;

      public Data(Asevents asevents) {
         this.asevents = asevents;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // A null result is written as an explicit null object instead of calling the nested
               // marshaller.
               writer.writeObject(Data.fields[0], Data.this.asevents != null ? new CreateGarsaRexEventMarshaller(Data.this.asevents) : null);
            }
         };
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (obj instanceof Data) {
            Data that = (Data)obj;
            return this.asevents == null ? that.asevents == null : this.asevents.equals(that.asevents);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeMemoized) {
            // With a null result the hash is 1 * 1000003 ^ 0 = 1000003.
            int h = 1;
            h *= 1000003;
            h ^= this.asevents == null ? 0 : this.asevents.hashCode();
            this.hashCode = h;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public String toString() {
         if (this.toString == null) {
            this.toString = "Data{createGarsaRexEvent=" + this.asevents + "}";
         }

         return this.toString;
      }

      static {
         UnmodifiableMapBuilder<String, Object> createGarsaRexEventArguments = new UnmodifiableMapBuilder<>(1);
         // Binds the "input" argument to the garsarex variable instead of a literal value.
         createGarsaRexEventArguments.put("input", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "garsarex"));
         // The optional flag is true, so a null value from the server is accepted and Data holds
         // null.
         fields = new ResponseField[]{ResponseField.forObject("createGarsaRexEvent", "createGarsaRexEvent", createGarsaRexEventArguments.build(), true, Collections.emptyList())};
      }

      public static final class Mapper implements ResponseFieldMapper<Data> {
         /**
          * Built once per Data.Mapper and reused for the nested object through MapperReader.
          */
         final Asevents.Mapper aseventsFieldMapper = new Asevents.Mapper();

         @Override
         public Data map(ResponseReader reader) {
            // MapperReader calls back into this mapper's aseventsFieldMapper to build the nested
            // Asevents.
            Asevents asevents = (Asevents)reader.readObject(Data.fields[0], new MapperReader(this));
            return new Data(asevents);
         }
      }
   }
}
