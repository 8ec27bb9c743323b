/*
 * Defines the getAppConfiguration GraphQL query for the Apollo client: the query text, a constant
 * operation id, empty variables, and a mapper that turns the response into value objects with
 * final fields. Parsing runs from Data.DataMapper through AppConfigurationMapper into
 * AndroidConfigMapper, and each mapper reads the fields of its class's FIELDS array by index. The
 * result is a tree: Data holds a nullable AppConfiguration, which holds a nullable AndroidConfig
 * with version code, force-update flag and store redirect URL. Each value class computes its
 * toString and hashCode once and caches them in volatile fields; this works because the data
 * fields are final.
 */
package app.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

/**
 * Uses the same Data type for the raw and the wrapped result, with no variables.
 */
public final class GetAppConfigurationQuery implements Query<GetAppConfigurationQuery.Data, GetAppConfigurationQuery.Data, Operation.Variables> {
  /**
   * One shared name instance returned by name(); its text matches the operation name inside
   * queryDocument.
   */
  private static final OperationName operationName = new OperationName() {
    public String name() {
      return "getAppConfiguration";
    }
  };


  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper on each call; it keeps its nested mapper as a field, so one parse reuses that
    // nested mapper for the whole tree.
    return new Data.DataMapper();
  }

  @Override
  public Operation.Variables variables() {
    // The query declares no variables, so the shared empty set is returned.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  @Override
  public String operationId() {
     // Constant id the client may send in place of the query text; it is not derived here from
     // queryDocument, so editing the query text leaves it unchanged.
     return "b9f369707d8d58631b6aa3fb241f31f6653aa852777cb22680fd6e6d78f0a784";
  }

  @Override
  public String queryDocument() {
    // Every selection set requests __typename, which the mappers read into the non-null typename
    // fields; the selected fields must line up with the FIELDS arrays below.
    return "query getAppConfiguration {\n"
            + "  getAppConfiguration {\n"
            + "    __typename\n"
            + "    android {\n"
            + "      __typename\n"
            + "      versionCode\n"
            + "      isForceUpdate\n"
            + "      storeRedirectUrl\n"
            + "    }\n"
            + "  }\n"
            + "}";
  }

  @Override
  public Data wrapData(Data data) {
    // Data is already the wrapped type, so the argument is returned as it is.
    return (Data) data;
  }

  public static class Data implements Operation.Data {

    /**
     * One nullable object field; the marshaller and DataMapper both refer to it as index 0.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forObject("getAppConfiguration", "getAppConfiguration", null, true, Collections.emptyList())
    };

    final AppConfiguration appConfiguration;

    /**
     * Filled on the first toString call and returned from then on.
     */
    private volatile String stringCache;

    private volatile int hashCodeCache;

    /**
     * Set only after hashCodeCache is written, so by volatile ordering a thread that reads true
     * also sees the stored hash; a flag is used because 0 is itself a valid hash.
     */
    private volatile boolean hashCodeComputed;

    public Data(AppConfiguration appConfiguration) {
      this.appConfiguration = appConfiguration;
    }

    public AppConfiguration appConfiguration() { return getAppConfiguration(); }
    public AppConfiguration getAppConfiguration() {
      return this.appConfiguration;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When no configuration was received, the nullable field is written as null.
          writer.writeObject(FIELDS[0], appConfiguration != null ? new ReminderWrapperMarshaller(appConfiguration) : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once; because the fields are final they build
      // equal text, so whichever write lands last changes nothing.
      if (stringCache == null) {
        stringCache = new StringBuilder("Data{")
          .append("getAppConfiguration=").append(appConfiguration)
          .append("}")
          .toString();
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-aware comparison: two Data objects that both hold a null configuration are equal.
        return (this.appConfiguration == null) ? (that.appConfiguration == null) : this.appConfiguration.equals(that.appConfiguration);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null appConfiguration, h = 1 * 1000003 ^ 0 = 1000003, so every such Data
      // has the same hash, which agrees with equals.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (appConfiguration == null) ? 0 : appConfiguration.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {

      final AppConfiguration.AppConfigurationMapper appConfigurationMapper = new AppConfiguration.AppConfigurationMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader must be a RealResponseReader, or the cast throws ClassCastException; the
        // nested object is mapped by the shared appConfigurationMapper.
        final AppConfiguration appConfiguration = (AppConfiguration) ((RealResponseReader) reader).readObject(FIELDS[0], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return appConfigurationMapper.map(reader);
          }
        });
        return new Data(appConfiguration);
      }
    }
  }

  public static class AppConfiguration {
    /**
     * Index 0 is the required __typename and index 1 the nullable android object;
     * AppConfigurationMapper reads them by these positions.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
            , ResponseField.forObject("android", "android", null, true, Collections.emptyList())
    };

    final String typename;

    final AndroidConfig android;

    private volatile String stringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeComputed;

    public AppConfiguration(String typename, AndroidConfig android) {
      // A null typename is rejected here, because equals and hashCode later call methods on
      // typename without a null check.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.android = android;
    }

    public AndroidConfig android() { return getAndroid(); }
    public AndroidConfig getAndroid() {
      return this.android;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = new StringBuilder("GetAppConfiguration{")
          .append("__typename=").append(typename).append(", ")
          .append("android=").append(android)
          .append("}")
          .toString();
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AppConfiguration) {
        AppConfiguration that = (AppConfiguration) o;
        // typename is non-null by the constructor check, so it is compared directly, while android
        // needs the null-aware test.
        return this.typename.equals(that.typename)
          && ((this.android == null) ? (that.android == null) : this.android.equals(that.android));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // For each field the hash is multiplied by 1000003 and then XORed with that field's hash,
        // wrapping on int overflow; a null android adds 0.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (android == null) ? 0 : android.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class AppConfigurationMapper implements ResponseFieldMapper<AppConfiguration> {
      /**
       * One instance per mapper, reused for each android object it reads.
       */
      final AndroidConfig.AndroidConfigMapper androidConfigMapper = new AndroidConfig.AndroidConfigMapper();

      @Override
      public AppConfiguration map(ResponseReader reader) {
        // Reads follow FIELDS order: __typename first, then the nested android object through
        // androidConfigMapper.
        final String typename = ((RealResponseReader) reader).readString(FIELDS[0]);
        final AndroidConfig android = (AndroidConfig) ((RealResponseReader) reader).readObject(FIELDS[1], new ResponseReader.ObjectReader() {
          @Override
          public Object read(ResponseReader reader) {
            return androidConfigMapper.map(reader);
          }
        });
        return new AppConfiguration(typename, android);
      }
    }
  }

  public static class AndroidConfig {
    /**
     * Only __typename is required; the other three are nullable and read into boxed types, so a
     * missing value stays null instead of becoming 0 or false.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
            , ResponseField.forInt("versionCode", "versionCode", null, true, Collections.emptyList())
            , ResponseField.forBoolean("isForceUpdate", "isForceUpdate", null, true, Collections.emptyList())
            , ResponseField.forString("storeRedirectUrl", "storeRedirectUrl", null, true, Collections.emptyList())
    };

    final String typename;



    final Integer versionCode;

    final Boolean isForceUpdate;

    final String storeRedirectUrl;

    private volatile String stringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; versionCode, isForceUpdate and storeRedirectUrl may each be null.
     */
    public AndroidConfig(String typename, Integer versionCode, Boolean isForceUpdate, String storeRedirectUrl) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;

      this.versionCode = versionCode;
      this.isForceUpdate = isForceUpdate;
      this.storeRedirectUrl = storeRedirectUrl;
    }

    /**
     * Returns a Boolean that may be null; a caller that unboxes it to boolean gets a
     * NullPointerException when the field was absent.
     */
    public Boolean isForceUpdate() { return getIsForceUpdate(); }
    public Boolean getIsForceUpdate() {
      return this.isForceUpdate;
    }

    public String storeRedirectUrl() { return getStoreRedirectUrl(); }
    public String getStoreRedirectUrl() {
      return this.storeRedirectUrl;
    }

    public Integer versionCode() { return getVersionCode(); }
    public Integer getVersionCode() {
      return this.versionCode;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = new StringBuilder("Android{")
          .append("__typename=").append(typename).append(", ")

          .append("versionCode=").append(versionCode).append(", ")
          .append("isForceUpdate=").append(isForceUpdate).append(", ")
          .append("storeRedirectUrl=").append(storeRedirectUrl)
          .append("}")
          .toString();
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AndroidConfig) {
        AndroidConfig that = (AndroidConfig) o;
        // All four fields take part, and nullable fields count as equal when both are null.
        return this.typename.equals(that.typename)

          && ((this.versionCode == null) ? (that.versionCode == null) : this.versionCode.equals(that.versionCode))
          && ((this.isForceUpdate == null) ? (that.isForceUpdate == null) : this.isForceUpdate.equals(that.isForceUpdate))
          && ((this.storeRedirectUrl == null) ? (that.storeRedirectUrl == null) : this.storeRedirectUrl.equals(that.storeRedirectUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Same scheme over four fields in their declared order, so swapping two field values
        // changes the hash. Example: for typename "A" (hash 65) the first step gives 1000003 ^ 65
        // = 999938 before the next multiply.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();

        h *= 1000003;
        h ^= (versionCode == null) ? 0 : versionCode.hashCode();
        h *= 1000003;
        h ^= (isForceUpdate == null) ? 0 : isForceUpdate.hashCode();
        h *= 1000003;
        h ^= (storeRedirectUrl == null) ? 0 : storeRedirectUrl.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class AndroidConfigMapper implements ResponseFieldMapper<AndroidConfig> {
      @Override
      public AndroidConfig map(ResponseReader reader) {
        final String typename = ((RealResponseReader) reader).readString(FIELDS[0]);
        // readInt gives an Integer, null when the nullable versionCode is absent from the
        // response.
        final Integer versionCode = ((RealResponseReader) reader).readInt(FIELDS[1]);
        final Boolean isForceUpdate = ((RealResponseReader) reader).readBoolean(FIELDS[2]);
        final String storeRedirectUrl = ((RealResponseReader) reader).readString(FIELDS[3]);
        // Values are passed in FIELDS order, which matches the constructor's parameter order.
        return new AndroidConfig(typename, versionCode, isForceUpdate, storeRedirectUrl);
      }
    }
  }
}
