/*
 * Builds the getSignUpLinkByCode query around one optional Country variable and parses the reply
 * into a GetSignUpLinkByCode holding terms-of-use and privacy-policy strings. Callers construct it
 * directly or through Builder, and Variables stores the country both in a key map and in a
 * marshaller that sends it as its enum constant name. responseFieldMapper returns Data.Mapper,
 * which reads the single optional object field with an inline object reader that calls its
 * GetSignUpLinkByCode.Mapper. Data.marshaller writes the result back through SignUpLinkMarshaller.
 * The static fields arrays are addressed by index on both sides, so their order must match the
 * query text.
 */
package app.graphql;

import app.model.Country;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class GetSignUpLinkByCodeQuery implements Query<GetSignUpLinkByCodeQuery.Data, GetSignUpLinkByCodeQuery.Data, Operation.Variables> {
   static final OperationName operationName;
   private final Variables variables;

   public GetSignUpLinkByCodeQuery(Country code) {
      this.variables = new Variables(code);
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
      // Fixed identifier string returned unchanged; it is not derived from queryDocument in this
      // class.
      return "9b615ebe456ced6350afca2e65ddd3695f226875511c784d2f0a107d35a9468c";
   }

   @Override
   public String queryDocument() {
      // The variable $code must match the code key in Variables and the variableName in
      // Data.fields, and the selected fields follow the order of GetSignUpLinkByCode.fields.
      return "query getSignUpLinkByCode($code: CountryCode) {\n  getSignUpLinkByCode(code: $code) {\n    __typename\n    termsOfUse\n    privacyPolicy\n  }\n}";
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
      return new Data.Mapper();
   }

   static {
      operationName = new OperationName() {
         @Override
         public String name() {
            return "getSignUpLinkByCode";
         }
      };
   }

   public static final class Builder {
      private Country code;

      Builder() {
      }

      /**
       * Alias that forwards to setCode, so both names set the same field.
       */
      public Builder code(Country code) { return setCode(code); }

      public Builder setCode(Country code) {
         this.code = code;
         return this;
      }

      /**
       * Without a code the query is built with a null variable, which the marshaller sends as
       * null.
       */
      public GetSignUpLinkByCodeQuery build() {
         return new GetSignUpLinkByCodeQuery(this.code);
      }
   }

   public static final class Variables extends Operation.Variables {
      private final Country code;
      private final transient Map<String, Object> valueMap;

      Variables(Country code) {
         this.valueMap = new LinkedHashMap();
         this.code = code;
         // Stored even when null, so valueMap always has exactly one entry named code.
         this.valueMap.put("code", code);
      }

      @Override
      public Map<String, Object> valueMap() {
         return Collections.unmodifiableMap(this.valueMap);
      }

      @Override
      public InputFieldMarshaller marshaller() {
         return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
               // Sends the constant's name() string rather than the enum object; a null code is
               // written as null.
               writer.writeString("code", Variables.this.code != null ? Variables.this.code.name() : null);
            }
         };
      }
   }

   public static class Data implements Operation.Data {
      static final ResponseField[] fields;
      /**
       * May be null because the field is declared optional in Data.fields.
       */
      final GetSignUpLinkByCode getSignUpLink;
      private volatile String toString;
      private volatile int hashCode;
      private volatile boolean hashCodeMemoized;

      public Data(GetSignUpLinkByCode getSignUpLink) {
         this.getSignUpLink = getSignUpLink;
      }

      public GetSignUpLinkByCode signUpLink() { return getSignUpLink(); }
      public GetSignUpLinkByCode getSignUpLink() {
         return this.getSignUpLink;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // A null result is written as a null object without creating a
               // SignUpLinkMarshaller.
               writer.writeObject(Data.fields[0], Data.this.getSignUpLink != null ? new SignUpLinkMarshaller(Data.this.getSignUpLink) : null);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof Data) {
            Data that = (Data)o;
            // The comparison is null-aware, so two Data objects with null results are equal.
            return this.getSignUpLink == null ? that.getSignUpLink == null : this.getSignUpLink.equals(that.getSignUpLink);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            // For a null result the cached hash is 1 * 1000003 ^ 0 = 1000003.
            h ^= this.getSignUpLink == null ? 0 : this.getSignUpLink.hashCode();
            this.hashCode = h;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public String toString() {
         if (this.toString == null) {
            this.toString = "Data{getSignUpLinkByCode=" + this.getSignUpLink + "}";
         }

         return this.toString;
      }

      static {
         UnmodifiableMapBuilder<String, Object> getSignUpLinkArguments = new UnmodifiableMapBuilder<>(1);
         // Binds the code argument to the query variable named code instead of to a literal value.
         getSignUpLinkArguments.put("code", ArgumentMapBuilder.create(2, "kind", "Variable", "variableName", "code"));
         // The optional flag is true, so a null reply field is accepted.
         fields = new ResponseField[]{ResponseField.forObject("getSignUpLinkByCode", "getSignUpLinkByCode", getSignUpLinkArguments.build(), true, Collections.emptyList())};
      }

      public static final class Mapper implements ResponseFieldMapper<Data> {
         /**
          * Built once per Data.Mapper and reused by the anonymous reader below.
          */
         final GetSignUpLinkByCode.Mapper getSignUpLinkFieldMapper = new GetSignUpLinkByCode.Mapper();

         @Override
         public Data map(ResponseReader reader) {
            // The anonymous reader does nothing but forward to getSignUpLinkFieldMapper for the
            // nested object.
            GetSignUpLinkByCode getSignUpLink = (GetSignUpLinkByCode)reader.readObject(Data.fields[0], new ResponseReader.ObjectReader<GetSignUpLinkByCode>() {
               @Override
               public GetSignUpLinkByCode read(ResponseReader reader) {
                  return Mapper.this.getSignUpLinkFieldMapper.map(reader);
               }
            });
            return new Data(getSignUpLink);
         }
      }
   }

   public static class GetSignUpLinkByCode {
      static final ResponseField[] fields;
      final String __typename;
      final String termsOfUse;
      final String privacyPolicy;
      private volatile String toString;
      private volatile int hashCode;
      private volatile boolean hashCodeMemoized;

      public GetSignUpLinkByCode(String __typename, String termsOfUse, String privacyPolicy) {
         // Only __typename is required; the two link strings may be null.
         this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
         this.termsOfUse = termsOfUse;
         this.privacyPolicy = privacyPolicy;
      }

      public String privacyPolicy() {
         return this.privacyPolicy;
      }

      public String termsOfUse() {
         return this.termsOfUse;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof GetSignUpLinkByCode) {
            GetSignUpLinkByCode that = (GetSignUpLinkByCode)o;
            // __typename is compared directly because the constructor keeps it non-null; the
            // optional strings treat two nulls as equal.
            return this.__typename.equals(that.__typename) && (this.termsOfUse == null ? that.termsOfUse == null : this.termsOfUse.equals(that.termsOfUse)) && (this.privacyPolicy == null ? that.privacyPolicy == null : this.privacyPolicy.equals(that.privacyPolicy));
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeMemoized) {
            // With both strings null and t the __typename hash, the result is ((1000003 ^ t) *
            // 1000003) * 1000003 in wrapping int arithmetic.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.termsOfUse == null ? 0 : this.termsOfUse.hashCode();
            h *= 1000003;
            h ^= this.privacyPolicy == null ? 0 : this.privacyPolicy.hashCode();
            this.hashCode = h;
            this.hashCodeMemoized = true;
         }

         return this.hashCode;
      }

      @Override
      public String toString() {
         if (this.toString == null) {
            this.toString = "GetSignUpLinkByCode{__typename=" + this.__typename + ", termsOfUse=" + this.termsOfUse + ", privacyPolicy=" + this.privacyPolicy + "}";
         }

         return this.toString;
      }

      static {
         // Mapper reads these entries by index, so reordering them changes which value goes into
         // which constructor argument.
         fields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("termsOfUse", "termsOfUse", (Map)null, true, Collections.emptyList()), ResponseField.forString("privacyPolicy", "privacyPolicy", (Map)null, true, Collections.emptyList())};
      }

      public static final class Mapper implements ResponseFieldMapper<GetSignUpLinkByCode> {
         @Override
         public GetSignUpLinkByCode map(ResponseReader reader) {
            // Reads follow the index order of fields; a missing __typename makes the constructor
            // reject the object.
            String __typename = reader.readString(GetSignUpLinkByCode.fields[0]);
            String termsOfUse = reader.readString(GetSignUpLinkByCode.fields[1]);
            String privacyPolicy = reader.readString(GetSignUpLinkByCode.fields[2]);
            return new GetSignUpLinkByCode(__typename, termsOfUse, privacyPolicy);
         }
      }
   }
}
