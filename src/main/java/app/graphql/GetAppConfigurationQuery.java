package app.graphql;

import c.c_2;
import i.h_2;
import i.i_2;
import i.j_2;
import i.m_2;
import i.o_2;
import i.p_2;
import i.q_2;
import i.r_2;
import w.d_2;
import java.util.Collections;

public final class GetAppConfigurationQuery implements j_2 {
  private static final i_2 operationName = new i_2() {
    public String name() {
      return "getAppConfiguration";
    }
  };


  @Override
  public o_2<Data> c() {
    return new Data.DataMapper();
  }

  @Override
  public h_2.b_2 e() {
    return h_2.a_3;
  }

  @Override
  public i_2 name() {
    return operationName;
  }

  @Override
  public String b() {
     return "b9f369707d8d58631b6aa3fb241f31f6653aa852777cb22680fd6e6d78f0a784";
  }

  @Override
  public String d() {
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
  public Data a(h_2.a data) {
    // Any argument that is not a Data instance fails here with ClassCastException.
    return (Data) data;
  }

  public static class Data implements h_2.a {

    static final m_2[] FIELDS = new m_2[] {
            m_2.j("getAppConfiguration", "getAppConfiguration", null, true, Collections.emptyList())
    };

    final AppConfiguration appConfiguration;

    private volatile String stringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeComputed;

    public Data(AppConfiguration appConfiguration) {
      this.appConfiguration = appConfiguration;
    }

    public AppConfiguration getAppConfiguration() {
      return this.appConfiguration;
    }

    @Override
    public p_2 a() {
      return new p_2() {
        @Override
        public void a(r_2 writer) {
          // A null appConfiguration is written as null rather than wrapped in a marshaller.
          writer.e(FIELDS[0], appConfiguration != null ? new AppConfigurationMarshaller(appConfiguration) : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built at most once per thread race, and the result is identical either way.
      // Caching is sound only because every field is final.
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
        // Two Data objects with null appConfiguration are equal.
        return (this.appConfiguration == null) ? (that.appConfiguration == null) : this.appConfiguration.equals(that.appConfiguration);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Fields are final, so the cached hash stays valid. Two threads may both compute it, but
      // they get the same value.
      if (!hashCodeComputed) {
        int h = 1;
        // With a null appConfiguration the hash is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (appConfiguration == null) ? 0 : appConfiguration.hashCode();
        // hashCodeCache is written before the volatile flag, so a thread that sees
        // hashCodeComputed as true also sees the stored hash. Swapping these two lines could let
        // it return 0.
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DataMapper implements o_2<Data> {

      /**
       * One nested mapper is created per DataMapper and reused for every read.
       */
      final AppConfiguration.AppConfigurationMapper appConfigurationMapper = new AppConfiguration.AppConfigurationMapper();

      @Override
      public Data a(q_2 reader) {
        // The reader must be a d_2 instance, or this cast throws ClassCastException.
        final AppConfiguration appConfiguration = (AppConfiguration) ((d_2) reader).l(FIELDS[0], new q_2.d_2() {
          @Override
          public Object a(q_2 reader) {
            return appConfigurationMapper.a(reader);
          }
        });
        return new Data(appConfiguration);
      }
    }
  }

  public static class AppConfiguration {
    static final m_2[] FIELDS = new m_2[] {
            m_2.k("__typename", "__typename", null, false, Collections.emptyList())
            , m_2.j("android", "android", null, true, Collections.emptyList())
    };

    final String typename;

    final AndroidConfig android;

    private volatile String stringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeComputed;

    public AppConfiguration(String typename, AndroidConfig android) {
      c_2.e(typename, "__typename == null");
      this.typename = typename;
      this.android = android;
    }

    public AndroidConfig getAndroid() {
      return this.android;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        // The label is the GraphQL field name, not this class name.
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
        // typename is dereferenced without a null check here and in hashCode. The constructor
        // therefore has to keep it non-null.
        return this.typename.equals(that.typename)
          && ((this.android == null) ? (that.android == null) : this.android.equals(that.android));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // typename is always hashed, while android contributes 0 when null.
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (android == null) ? 0 : android.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class AppConfigurationMapper implements o_2<AppConfiguration> {
      final AndroidConfig.AndroidConfigMapper androidConfigMapper = new AndroidConfig.AndroidConfigMapper();

      @Override
      public AppConfiguration a(q_2 reader) {
        // The index must match the FIELDS order: [0] is __typename and [1] is android.
        final String typename = ((d_2) reader).m(FIELDS[0]);
        final AndroidConfig android = (AndroidConfig) ((d_2) reader).l(FIELDS[1], new q_2.d_2() {
          @Override
          public Object a(q_2 reader) {
            return androidConfigMapper.a(reader);
          }
        });
        return new AppConfiguration(typename, android);
      }
    }
  }

  public static class AndroidConfig {
    static final m_2[] FIELDS = new m_2[] {
            m_2.k("__typename", "__typename", null, false, Collections.emptyList())
            , m_2.h("versionCode", "versionCode", null, true, Collections.emptyList())
            , m_2.d("isForceUpdate", "isForceUpdate", null, true, Collections.emptyList())
            , m_2.k("storeRedirectUrl", "storeRedirectUrl", null, true, Collections.emptyList())
    };

    final String typename;



    final Integer versionCode;

    final Boolean isForceUpdate;

    final String storeRedirectUrl;

    private volatile String stringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeComputed;

    public AndroidConfig(String typename, Integer versionCode, Boolean isForceUpdate, String storeRedirectUrl) {
      c_2.e(typename, "__typename == null");
      this.typename = typename;

      this.versionCode = versionCode;
      this.isForceUpdate = isForceUpdate;
      this.storeRedirectUrl = storeRedirectUrl;
    }

    public Boolean getIsForceUpdate() {
      return this.isForceUpdate;
    }

    public String getStoreRedirectUrl() {
      return this.storeRedirectUrl;
    }

    public Integer getVersionCode() {
      return this.versionCode;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        // The label is the GraphQL field name, not this class name.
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
        // Nullable fields count as equal when both sides are null.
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
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing in its hash. A null
        // field XORs in 0.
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

    public static final class AndroidConfigMapper implements o_2<AndroidConfig> {
      @Override
      public AndroidConfig a(q_2 reader) {
        // The reads follow FIELDS order, and the indices 0 to 3 must stay aligned with the array
        // above.
        final String typename = ((d_2) reader).m(FIELDS[0]);
        final Integer versionCode = ((d_2) reader).j(FIELDS[1]);
        final Boolean isForceUpdate = ((d_2) reader).f(FIELDS[2]);
        // storeRedirectUrl may be null; only __typename is declared non-nullable.
        final String storeRedirectUrl = ((d_2) reader).m(FIELDS[3]);
        return new AndroidConfig(typename, versionCode, isForceUpdate, storeRedirectUrl);
      }
    }
  }
}
