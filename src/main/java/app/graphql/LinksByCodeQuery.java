/*
 * Defines the getLinksByCode GraphQL query for the Apollo Java runtime: the query text, the
 * variable values to send, and a typed response model with mappers that read it back. A caller
 * builds the query with the constructor or the Builder, and both require a link type. Variables
 * then exposes the three values as a name-keyed map and as a marshaller that writes enum constant
 * names. On response, Data.Mapper reads the single root field and hands it to
 * GetLinksByCode.Mapper, which uses the Pump, Tutorial and Resource mappers, so the model tree
 * mirrors the nesting of the query text. Each model class can write its fields back through a
 * marshaller and has value-based equals, with hashCode and toString computed once and cached.
 */
package app.graphql;

import app.model.Country;
import app.model.Region;
import app.model.ResourceType;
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
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The raw and wrapped result types are both Data, which is why wrapData can return its argument
 * unchanged.
 */
public final class LinksByCodeQuery implements Query<LinksByCodeQuery.Data, LinksByCodeQuery.Data, LinksByCodeQuery.Variables> {
  /**
   * Returned by name(); it matches the operation name used in the query text from queryDocument.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "getLinksByCode";
    }
  };

  /**
   * Built once in the constructor and returned by variables() on every call.
   */
  private final LinksByCodeQuery.Variables variables;

  /**
   * countryCode and languageCode may be null and are then sent as null; a null linkType makes
   * Utils.checkNotNull throw with the given message.
   */
  public LinksByCodeQuery(Country countryCode, Region languageCode,
      ResourceType linkType) {
    Utils.checkNotNull(linkType, "linkType == null");
    variables = new LinksByCodeQuery.Variables(countryCode,languageCode,linkType);
  }

  /**
   * Returns a fixed identifier string for the operation; it does not vary with the variables.
   */
  @Override public String operationId() {
    return "6932a9091808ecfc6ac8d6e12152e74969f0abbdd47805a883e27c70396a2cf2";
  }

  /**
   * Only $linkType is declared non-null (LinkType!), matching the null check in the constructor.
   * Every selection set asks for __typename, which each model constructor requires to be non-null.
   */
  @Override public String queryDocument() {
    return "query getLinksByCode($countryCode: CountryCode, $languageCode: LanguageCode, $linkType: LinkType!) {\n"
        + "  getLinksByCode(countryCode: $countryCode, languageCode: $languageCode, linkType: $linkType) {\n"
        + "    __typename\n"
        + "    pump {\n"
        + "      __typename\n"
        + "      amazonLink\n"
        + "      insuranceLink\n"
        + "      webLink1\n"
        + "      webLink2\n"
        + "    }\n"
        + "    tutorial {\n"
        + "      __typename\n"
        + "      title\n"
        + "      link\n"
        + "      time\n"
        + "    }\n"
        + "    resource {\n"
        + "      __typename\n"
        + "      link\n"
        + "    }\n"
        + "  }\n"
        + "}";
  }

  /**
   * No conversion is needed because the data and wrapped types are the same.
   */
  @Override public LinksByCodeQuery.Data wrapData(LinksByCodeQuery.Data data) {
    return data;
  }

  @Override public LinksByCodeQuery.Variables variables() {
    return variables;
  }

  /**
   * The returned mapper reads the root field from whatever reader it is given and builds the whole
   * model tree below it.
   */
  @Override public ResponseFieldMapper<LinksByCodeQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Lets callers set the three variables by name instead of by constructor position.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the variables; setters can be called in any order or repeated, and the
   * last value set wins.
   */
  public static final class Builder {
    private Country countryCode;
    private Region languageCode;
    private ResourceType linkType;

    /**
     * Package-private, so code outside the package obtains a Builder through builder().
     */
    Builder() {
    }

    public LinksByCodeQuery.Builder countryCode(Country countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public LinksByCodeQuery.Builder languageCode(Region languageCode) {
      this.languageCode = languageCode;
      return this;
    }

    public LinksByCodeQuery.Builder linkType(ResourceType linkType) {
      this.linkType = linkType;
      return this;
    }

    /**
     * Fails here when linkType was never set, before construction; the constructor repeats the
     * same check. An unset countryCode or languageCode stays null and is sent as null.
     */
    public LinksByCodeQuery build() {
      Utils.checkNotNull(linkType, "linkType == null");
      return new LinksByCodeQuery(countryCode,languageCode,linkType);
    }
  }

  /**
   * Immutable holder for the variable values, kept in two forms: typed fields for the marshaller
   * and a name-keyed map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final Country countryCode;

    private final Region languageCode;

    private final ResourceType linkType;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() iterates countryCode, languageCode,
     * linkType. Being transient, it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does not check linkType itself; both public construction paths check it before calling.
     * Absent optional values are stored in the map as null entries.
     */
    Variables(Country countryCode, Region languageCode,
        ResourceType linkType) {
      this.countryCode = countryCode;
      this.languageCode = languageCode;
      this.linkType = linkType;
      this.valueMap.put("countryCode", countryCode);
      this.valueMap.put("languageCode", languageCode);
      this.valueMap.put("linkType", linkType);
    }

    /**
     * Returns a read-only view of the internal map, so callers can read but not change the values
     * that will be sent.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each enum is sent by its constant name(). For example, with countryCode unset the writer
     * receives null for countryCode. linkType is dereferenced without a check because both public
     * construction paths reject null.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("countryCode", countryCode != null ? countryCode.name() : null);
          writer.writeString("languageCode", languageCode != null ? languageCode.name() : null);
          writer.writeString("linkType", linkType.name());
        }
      };
    }
  }

  /**
   * Root of the response model; it wraps the one object returned by the getLinksByCode field,
   * which may be null.
   */
  public static class Data implements Operation.Data {
    // Arguments of the root field are bound to the query variables of the same names.
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forObject("getLinksByCode", "getLinksByCode", new UnmodifiableMapBuilder<String, Object>(3)
          .put("countryCode", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "countryCode")
          .build())
          .put("linkType", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "linkType")
          .build())
          .put("languageCode", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "languageCode")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
      };

    /**
     * Nullable because FIELDS[0] is declared optional.
     */
    final GetLinksByCode getLinksByCode;

    /**
     * Caches toString(); volatile so a value stored by one thread is visible to others.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value and cannot mark the cache as
     * empty.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(GetLinksByCode getLinksByCode) {
      this.getLinksByCode = getLinksByCode;
    }

    /**
     * Both accessors return the same field; linksByCode2 only delegates to getLinksByCode2.
     */
    public GetLinksByCode linksByCode2() { return getLinksByCode2(); }
    public GetLinksByCode getLinksByCode2() {
      return this.getLinksByCode;
    }

    /**
     * Writes the root object through the child's own marshaller, or null when the response had no
     * object.
     */
    @Override public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], getLinksByCode != null ? getLinksByCode.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and cached; it includes the child's toString, which is cached in
     * turn.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getLinksByCode=" + getLinksByCode
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data values are equal when their root objects are both null or equal by
     * GetLinksByCode.equals.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getLinksByCode == null) ? (that.getLinksByCode == null) : this.getLinksByCode.equals(that.getLinksByCode));
      }
      return false;
    }

    /**
     * Starts at 1 and multiplies by 1000003 before xoring in each field's hash, with null counting
     * as 0, and int overflow wraps. With a null root object: 1 * 1000003 = 1000003, then 1000003 ^
     * 0 = 1000003. The hash is stored before the flag is set, so a thread that sees the flag true
     * also sees the stored hash.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getLinksByCode == null) ? 0 : getLinksByCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds only a reusable child mapper and no per-response state, so one instance can map many
     * responses.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetLinksByCode.Mapper getLinksByCodeMapper = new GetLinksByCode.Mapper();

      @Override public Data map(ResponseReader reader) {
        // The ObjectReader callback receives a reader for the nested object and passes it to the
        // child mapper.
        final GetLinksByCode getLinksByCode = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetLinksByCode>() {
          @Override public GetLinksByCode read(ResponseReader reader) {
            return getLinksByCodeMapper.map(reader);
          }
        });
        return new Data(getLinksByCode);
      }
    }
  }

  /**
   * Payload of the root field: three nullable parts matching the pump, tutorial and resource
   * selections. tutorial is the only list.
   */
  public static class GetLinksByCode {
    /**
     * The marshaller and the Mapper both address these entries by index, so inserting an entry
     * shifts FIELDS[1..3], and both must change with it.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("pump", "pump", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("tutorial", "tutorial", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("resource", "resource", null, true, Collections.<ResponseField.Condition>emptyList())
      };

    /**
     * Required: forString gets optional=false for it, and the constructor rejects null.
     */
    final String __typename;

    final Pump pump;

    /**
     * Stores the list reference passed to the constructor; no copy is made here.
     */
    final List<Tutorial> tutorial;

    final Resource resource;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The other three may be null when the response leaves them out or
     * sets them to null.
     */
    public GetLinksByCode(String __typename, Pump pump,
        List<Tutorial> tutorial, Resource resource) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pump = pump;
      this.tutorial = tutorial;
      this.resource = resource;
    }

    public Pump pump() {
      return this.pump;
    }

    public Resource resource() {
      return this.resource;
    }

    public List<Tutorial> tutorial() {
      return this.tutorial;
    }

    /**
     * Writes in FIELDS order. The list writer casts each element to Tutorial and writes it through
     * that element's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeObject(FIELDS[1], pump != null ? pump.marshaller() : null);
          writer.writeList(FIELDS[2], tutorial, new ResponseWriter.ListWriter() {
            @Override public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              Tutorial $item = (Tutorial) value;
                listItemWriter.writeObject($item.marshaller());
            }
          });
          writer.writeObject(FIELDS[3], resource != null ? resource.marshaller() : null);
        }
      };
    }

    /**
     * Concatenates the children's toString results, so the first call formats the whole subtree.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "GetLinksByCode{"
          + "__typename=" + __typename + ", "
          + "pump=" + pump + ", "
          + "tutorial=" + tutorial + ", "
          + "resource=" + resource
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared without a null check because the constructor guarantees it is set.
     * Every other field counts two nulls as equal.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetLinksByCode) {
        GetLinksByCode that = (GetLinksByCode) o;
        return this.__typename.equals(that.__typename)
         && ((this.pump == null) ? (that.pump == null) : this.pump.equals(that.pump))
         && ((this.tutorial == null) ? (that.tutorial == null) : this.tutorial.equals(that.tutorial))
         && ((this.resource == null) ? (that.resource == null) : this.resource.equals(that.resource));
      }
      return false;
    }

    /**
     * Same scheme as Data.hashCode, applied to four fields in declaration order: h = ((((1*1000003
     * ^ t)*1000003 ^ p)*1000003 ^ l)*1000003 ^ r), where an absent field contributes 0. Reordering
     * the steps changes the hash.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (pump == null) ? 0 : pump.hashCode();
        h *= 1000003;
        h ^= (tutorial == null) ? 0 : tutorial.hashCode();
        h *= 1000003;
        h ^= (resource == null) ? 0 : resource.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one child mapper for each nested type and reuses them for every response read.
     */
    public static final class Mapper implements ResponseFieldMapper<GetLinksByCode> {
      final Pump.Mapper pumpMapper = new Pump.Mapper();

      final Tutorial.Mapper tutorialMapper = new Tutorial.Mapper();

      final Resource.Mapper resourceMapper = new Resource.Mapper();

      @Override public GetLinksByCode map(ResponseReader reader) {
        // Reads in the same order as FIELDS; if the reader returns a null __typename, the
        // constructor throws.
        final String __typename = reader.readString(FIELDS[0]);
        final Pump pump = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Pump>() {
          @Override public Pump read(ResponseReader reader) {
            return pumpMapper.map(reader);
          }
        });
        // Each list element goes through two callback layers: the ListReader gets an item reader,
        // which reads an object that the tutorial mapper then maps.
        final List<Tutorial> tutorial = reader.readList(FIELDS[2], new ResponseReader.ListReader<Tutorial>() {
          @Override public Tutorial read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Tutorial>() {
              @Override public Tutorial read(ResponseReader reader) {
                return tutorialMapper.map(reader);
              }
            });
          }
        });
        final Resource resource = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Resource>() {
          @Override public Resource read(ResponseReader reader) {
            return resourceMapper.map(reader);
          }
        });
        return new GetLinksByCode(__typename, pump, tutorial, resource);
      }
    }
  }

  /**
   * Flat record of __typename plus four nullable link strings, read and written in FIELDS order.
   */
  public static class Pump {
    /**
     * The marshaller and the Mapper use indexes 0 to 4 directly, so all three must change
     * together.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("amazonLink", "amazonLink", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("insuranceLink", "insuranceLink", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("webLink1", "webLink1", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("webLink2", "webLink2", null, true, Collections.<ResponseField.Condition>emptyList())
      };

    final String __typename;

    final String amazonLink;

    final String insuranceLink;

    final String webLink1;

    final String webLink2;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; the four link fields are stored as given, null included.
     */
    public Pump(String __typename, String amazonLink, String insuranceLink,
        String webLink1, String webLink2) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.amazonLink = amazonLink;
      this.insuranceLink = insuranceLink;
      this.webLink1 = webLink1;
      this.webLink2 = webLink2;
    }

    public String amazonLink() {
      return this.amazonLink;
    }

    public String insuranceLink() {
      return this.insuranceLink;
    }

    public String webLink1() {
      return this.webLink1;
    }

    public String webLink2() {
      return this.webLink2;
    }

    /**
     * Each string goes to the writer unchanged, including null for absent links.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], amazonLink);
          writer.writeString(FIELDS[2], insuranceLink);
          writer.writeString(FIELDS[3], webLink1);
          writer.writeString(FIELDS[4], webLink2);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Pump{"
          + "__typename=" + __typename + ", "
          + "amazonLink=" + amazonLink + ", "
          + "insuranceLink=" + insuranceLink + ", "
          + "webLink1=" + webLink1 + ", "
          + "webLink2=" + webLink2
          + "}";
      }
      return $toString;
    }

    /**
     * Compares field by field, so two Pumps with all links null are equal only when their
     * __typename strings also match.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Pump) {
        Pump that = (Pump) o;
        return this.__typename.equals(that.__typename)
         && ((this.amazonLink == null) ? (that.amazonLink == null) : this.amazonLink.equals(that.amazonLink))
         && ((this.insuranceLink == null) ? (that.insuranceLink == null) : this.insuranceLink.equals(that.insuranceLink))
         && ((this.webLink1 == null) ? (that.webLink1 == null) : this.webLink1.equals(that.webLink1))
         && ((this.webLink2 == null) ? (that.webLink2 == null) : this.webLink2.equals(that.webLink2));
      }
      return false;
    }

    /**
     * Five-step fold over the fields. With only __typename set (hash t), the result is (1*1000003
     * ^ t) multiplied by 1000003 four more times, wrapping on overflow, because each null link
     * xors in 0.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (amazonLink == null) ? 0 : amazonLink.hashCode();
        h *= 1000003;
        h ^= (insuranceLink == null) ? 0 : insuranceLink.hashCode();
        h *= 1000003;
        h ^= (webLink1 == null) ? 0 : webLink1.hashCode();
        h *= 1000003;
        h ^= (webLink2 == null) ? 0 : webLink2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no fields, so one instance can be reused for any number of reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Pump> {
      @Override public Pump map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String amazonLink = reader.readString(FIELDS[1]);
        final String insuranceLink = reader.readString(FIELDS[2]);
        final String webLink1 = reader.readString(FIELDS[3]);
        final String webLink2 = reader.readString(FIELDS[4]);
        return new Pump(__typename, amazonLink, insuranceLink, webLink1, webLink2);
      }
    }
  }

  /**
   * One element of the tutorial list; title, link and time are kept as strings exactly as read.
   */
  public static class Tutorial {
    /**
     * The marshaller and the Mapper refer to these entries by index 0 to 3.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("time", "time", null, true, Collections.<ResponseField.Condition>emptyList())
      };

    final String __typename;

    final String title;

    final String link;

    final String time;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; title, link and time may be null.
     */
    public Tutorial(String __typename, String title, String link,
        String time) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.link = link;
      this.time = time;
    }

    public String title() {
      return this.title;
    }

    public String time() {
      return this.time;
    }

    public String link() {
      return this.link;
    }

    /**
     * Writes the four strings in FIELDS order, null values included.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], title);
          writer.writeString(FIELDS[2], link);
          writer.writeString(FIELDS[3], time);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Tutorial{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "link=" + link + ", "
          + "time=" + time
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is always set, so it is compared directly. The three optional strings count two
     * nulls as equal.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tutorial) {
        Tutorial that = (Tutorial) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.link == null) ? (that.link == null) : this.link.equals(that.link))
         && ((this.time == null) ? (that.time == null) : this.time.equals(that.time));
      }
      return false;
    }

    /**
     * With every optional field null, the last three steps only multiply by 1000003, so the result
     * depends on __typename alone.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : time.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four strings by index in FIELDS order and builds the element; a null __typename
     * makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Tutorial> {
      @Override public Tutorial map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        final String link = reader.readString(FIELDS[2]);
        final String time = reader.readString(FIELDS[3]);
        return new Tutorial(__typename, title, link, time);
      }
    }
  }

  /**
   * Smallest model node: __typename and one nullable link.
   */
  public static class Resource {
    /**
     * The marshaller and the Mapper use index 0 for __typename and index 1 for link.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList())
      };

    final String __typename;

    final String link;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; link is stored as given.
     */
    public Resource(String __typename, String link) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.link = link;
    }

    public String link() {
      return this.link;
    }

    /**
     * Writes __typename then link, matching the FIELDS order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          writer.writeString(FIELDS[1], link);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Resource{"
          + "__typename=" + __typename + ", "
          + "link=" + link
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when __typename matches and the links are both null or equal strings.
     */
    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Resource) {
        Resource that = (Resource) o;
        return this.__typename.equals(that.__typename)
         && ((this.link == null) ? (that.link == null) : this.link.equals(that.link));
      }
      return false;
    }

    /**
     * Two-step fold: for a __typename hash t and link hash k the result is ((1000003 ^ t) *
     * 1000003) ^ k, with k = 0 when link is null.
     */
    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename then link by index; the constructor throws if __typename comes back null.
     */
    public static final class Mapper implements ResponseFieldMapper<Resource> {
      @Override public Resource map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String link = reader.readString(FIELDS[1]);
        return new Resource(__typename, link);
      }
    }
  }
}
