/*
 * Describes a GraphQL query, built on the Apollo client library, that takes no variables and
 * fetches the getUserEvents list, together with the immutable classes that hold its response and
 * convert it in both directions. Reading runs top-down: UserEventsDataMapper reads the list and
 * passes each element to GetUserEventMapper. That mapper reads the five shared base fields, then
 * tries six inline fragments, each with its own mapper. Writing reverses this through the
 * marshaller() methods. In each class the FIELDS array, the mapper's reads and the marshaller's
 * writes use the same indexes, so they must change together with queryDocument(). Every value
 * class computes hashCode and toString on first use and keeps them in volatile fields.
 */
package app.graphql;

import app.model.ActivityType;
import app.model.BreastSide;
import app.model.CustomType;
import app.model.DiaperChangeType;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The data type and the wrapped-data type are both UserEventsData, so callers get the mapped
 * object as it is. The plain Variables type is used because the query declares no arguments.
 */
public final class UserEventsQuery implements Query<UserEventsQuery.UserEventsData, UserEventsQuery.UserEventsData, Operation.Variables> {
  /**
   * A single shared instance is returned by name(). The anonymous class only supplies the fixed
   * operation name, which matches the name written after "query" in queryDocument().
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getUserEvents";
    }
  };

  /**
   * Returns a fixed identifier literal. It is not computed from queryDocument(), so editing the
   * document text does not change it.
   */
  @Override
  public String operationId() {
    return "fcc453d5c144933776b4e39d6db4d1fcf85a6905f358be5f19a9e3f5a7e37382";
  }

  @Override
  public String queryDocument() {
    // Every element gets the base selection (__typename, id, activityType, eventTime, reminderId).
    // Each "... on X" block adds fields only for elements whose concrete type is X. The FIELDS
    // arrays below follow this text. For example, BreastFeedEvent.FIELDS holds the five base
    // fields followed by its six fragment fields in this same order.
    return "query getUserEvents {\n"
        + "  getUserEvents {\n"
        + "    __typename\n"
        + "    id\n"
        + "    activityType\n"
        + "    eventTime\n"
        + "    reminderId\n"
        + "    ... on BreastFeedEvent {\n"
        + "      leftDuration\n"
        + "      rightDuration\n"
        + "      notes\n"
        + "      isPreviousSession\n"
        + "      startSide\n"
        + "      babyId\n"
        + "    }\n"
        + "    ... on DorteTixEvent {\n"
        + "      leftQuantity\n"
        + "      rightQuantity\n"
        + "      duration\n"
        + "      notes\n"
        + "      isPreviousSession\n"
        + "    }\n"
        + "    ... on WaterIntakeEvent {\n"
        + "      volume\n"
        + "      notes\n"
        + "      glassCount\n"
        + "      bottleCount\n"
        + "      sodaWaterCount\n"
        + "      bottle1ltCount\n"
        + "    }\n"
        + "    ... on SmartpumpEvent {\n"
        + "      leftQuantity\n"
        + "      rightQuantity\n"
        + "      duration\n"
        + "      notes\n"
        + "      isPreviousSession\n"
        + "    }\n"
        + "    ... on DiaperChangeEvent {\n"
        + "      diaperChangeType\n"
        + "      notes\n"
        + "    }\n"
        + "    ... on GarsaRexEvent {\n"
        + "      volume\n"
        + "      notes\n"
        + "    }\n"
        + "  }\n"
        + "}";
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Operation.Variables variables() {
    // The document declares no arguments, so the shared empty variables object is returned.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public ResponseFieldMapper<UserEventsData> responseFieldMapper() {
    // A new mapper is made on each call. It builds its GetUserEventMapper, and that mapper's six
    // fragment mappers, once in field initialisers, then reuses them for every list element.
    return new UserEventsData.UserEventsDataMapper();
  }

  @Override
  public UserEventsData wrapData(UserEventsData data) {
    // Data and wrapped data are the same class, so the argument is returned unchanged, null
    // included.
    return data;
  }

  /**
   * Root of the response. It holds only the getUserEvents list produced by the mapper.
   */
  public static class UserEventsData implements Operation.Data {
    /**
     * Holds one entry for the root list. The fourth argument marks the list as optional, so a null
     * list is allowed, and equals and hashCode handle null explicitly.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forList("getUserEvents", "getUserEvents", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The constructor stores this list reference without copying it. It may be null.
     */
    final List<GetUserEvent> events;

    /**
     * Holds the "Data{getUserEvents=...}" text built by the first toString call. Null means the
     * text has not been built yet.
     */
    private volatile String eventsJsonCache;

    /**
     * The flag is set after hashCodeCache is written. Because both fields are volatile, a thread
     * that reads the flag as true also sees the stored value. Two threads racing on first use just
     * compute the same number twice.
     */
    private volatile boolean hashCodeComputed;

    private volatile int hashCodeCache;

    /**
     * No null check is done here, unlike the event classes, because the root list is optional.
     */
    public UserEventsData(List<GetUserEvent> events) {
      this.events = events;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // Writes the list under FIELDS[0] and marshals each element with that element's own
      // GetUserEvent marshaller. Every item is cast to GetUserEvent, so the list must hold nothing
      // else.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList(FIELDS[0], events, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              GetUserEvent item_ = (GetUserEvent) item;

              listItemWriter.writeObject(item_.marshaller());
            }
          });
        }
      };
    }

    /**
     * The short accessor forwards to getEvents(). Both return the stored list itself, not a copy.
     */
    public List<GetUserEvent> events() { return getEvents(); }
    public List<GetUserEvent> getEvents() {
      return this.events;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserEventsData) {
        UserEventsData that = (UserEventsData) o;
        // Compares only the lists, using List.equals. Two roots are equal when their lists hold
        // equal events in the same order, or when both lists are null.
        return ((this.events == null) ? (that.events == null) : this.events.equals(that.events));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The value is computed once, stored and then reused, so later changes made to the list
      // through getEvents() are not reflected. Worked numbers: h = 1 * 1000003 = 1000003. A null
      // list XORs in 0, giving 1000003. An empty list has hashCode 1, giving 1000003 ^ 1 =
      // 1000002.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (events == null) ? 0 : events.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // Built once and reused. The text of each element comes from GetUserEvent.toString, which is
      // cached as well.
      if (eventsJsonCache == null) {
        eventsJsonCache = "Data{"
          + "getUserEvents=" + events
          + "}";
      }
      return eventsJsonCache;
    }

    /**
     * Maps the root object. The single userEventsMapper is created with this mapper and shared by
     * every element of the list.
     */
    public static final class UserEventsDataMapper implements ResponseFieldMapper<UserEventsData> {
      final GetUserEvent.GetUserEventMapper userEventsMapper = new GetUserEvent.GetUserEventMapper();

      @Override
      public UserEventsData map(ResponseReader reader) {
        // readList walks the getUserEvents array and calls this ListReader once per element. Each
        // element is read as a nested object and handed to userEventsMapper.
        final List<GetUserEvent> events = reader.readList(FIELDS[0], new ResponseReader.ListReader<GetUserEvent>() {
          @Override
          public GetUserEvent read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetUserEvent>() {
              @Override
              public GetUserEvent read(ResponseReader reader) {
                return userEventsMapper.map(reader);
              }
            });
          }
        });
        // Wraps whatever readList returned, including null, since the list field is optional.
        return new UserEventsData(events);
      }
    }
  }

  /**
   * One element of the getUserEvents list. It carries the five base fields that every event has,
   * plus one slot per inline fragment. The mapper leaves null every slot whose fragment does not
   * apply to the element's __typename. Callers find the concrete kind by testing the as...
   * accessors for null.
   */
  public static class GetUserEvent {
    // The inline fragments are only read when __typename names the matching event type
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[] {"BreastFeedEvent"})),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[] {"DorteTixEvent"})),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[] {"WaterIntakeEvent"})),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[] {"SmartpumpEvent"})),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[] {"DiaperChangeEvent"})),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList(new String[] {"GarsaRexEvent"}))
    };

    /**
     * Concrete GraphQL type name read from __typename. It decides which fragment slot gets filled.
     * The constructor makes sure it is not null.
     */
    final String typename;

    /**
     * Read through the ID custom-type entry and kept as a String.
     */
    final String id;

    /**
     * Parsed with ActivityType.valueOf, so the response string must match a constant name exactly,
     * including case.
     */
    final ActivityType activityType;

    /**
     * Read through a custom-type entry and kept as the raw String. It is not converted into a date
     * object here.
     */
    final String eventTime;

    /**
     * The only optional base field, so it may be null.
     */
    final String reminderId;

    /**
     * Fragment slots, one per concrete type. A filled slot is mapped from the same object as the
     * base fields, so it holds its own copies of __typename, id, activityType, eventTime and
     * reminderId next to its own fields.
     */
    final BreastFeedEvent asBreastFeedEvent;

    /**
     * Has the same field set as asSmartpumpEvent, but holds a different class.
     */
    final DorteTixEvent asDorteTixEvent;

    /**
     * Holds the volume, notes and the four Integer counts of a WaterIntakeEvent element.
     */
    final WaterIntakeEvent asWaterIntakeEvent;

    final SmartpumpEvent asSmartpumpEvent;

    /**
     * This slot and asGarsaRexEvent are used by equals, hashCode, toString and the marshaller. The
     * class exposes no accessor for either of them.
     */
    final DiaperChangeEvent asDiaperChangeEvent;

    final GarsaRexEvent asGarsaRexEvent;

    /**
     * Holds the toString text after its first build. Null means not built yet.
     */
    private volatile String toStringCache;

    /**
     * Works with hashCodeCache in the same way as in UserEventsData: the flag is written after the
     * value.
     */
    private volatile boolean hashCodeComputed;

    private volatile int hashCodeCache;

    public GetUserEvent(String typename, String id, ActivityType activityType, String eventTime,
        String reminderId, BreastFeedEvent asBreastFeedEvent, DorteTixEvent asDorteTixEvent,
        WaterIntakeEvent asWaterIntakeEvent, SmartpumpEvent asSmartpumpEvent,
        DiaperChangeEvent asDiaperChangeEvent, GarsaRexEvent asGarsaRexEvent) {
      // Utils.checkNotNull rejects a null value and uses the given message. A response that lacks
      // __typename, id, activityType or eventTime therefore fails here, while the mapper is
      // building the element. reminderId and all six fragment slots accept null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.asBreastFeedEvent = asBreastFeedEvent;
      this.asDorteTixEvent = asDorteTixEvent;
      this.asWaterIntakeEvent = asWaterIntakeEvent;
      this.asSmartpumpEvent = asSmartpumpEvent;
      this.asDiaperChangeEvent = asDiaperChangeEvent;
      this.asGarsaRexEvent = asGarsaRexEvent;
    }

    /**
     * Each short accessor forwards to its get-prefixed twin. The class is not final, so a subclass
     * that overrides the getter changes both.
     */
    public String id() { return getId(); }
    public String getId() {
      return this.id;
    }

    public ActivityType activityType() { return getActivityType(); }
    public ActivityType getActivityType() {
      return this.activityType;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    /**
     * Returns null unless the element's __typename was BreastFeedEvent when it was mapped.
     */
    public BreastFeedEvent asBreastFeedEvent() { return getAsBreastFeedEvent(); }
    public BreastFeedEvent getAsBreastFeedEvent() {
      return this.asBreastFeedEvent;
    }

    public DorteTixEvent asDorteTixEvent() { return getAsDorteTixEvent(); }
    public DorteTixEvent getAsDorteTixEvent() {
      return this.asDorteTixEvent;
    }

    public WaterIntakeEvent asWaterIntakeEvent() { return getAsWaterIntakeEvent(); }
    public WaterIntakeEvent getAsWaterIntakeEvent() {
      return this.asWaterIntakeEvent;
    }

    public SmartpumpEvent asSmartpumpEvent() { return getAsSmartpumpEvent(); }
    /**
     * Returns null unless the element's __typename was SmartpumpEvent when it was mapped.
     */
    public SmartpumpEvent getAsSmartpumpEvent() {
      return this.asSmartpumpEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the base fields first, in FIELDS order.
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          // Writes the enum constant name, which is the inverse of the valueOf used when reading.
          // activityType cannot be null here because of the constructor check.
          writer.writeString(FIELDS[2], activityType.name());
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
          // reminderId may be null and is passed through unchanged.
          writer.writeString(FIELDS[4], reminderId);
          // Each non-null fragment then writes its full field set to the same writer. Every
          // fragment's FIELDS array starts with the five base entries, so those keys are written
          // again using the fragment's own copies of the values.
          final BreastFeedEvent $breastFeedEvent = asBreastFeedEvent;
          if ($breastFeedEvent != null) {
            $breastFeedEvent.marshaller().marshal(writer);
          }
          final DorteTixEvent $dorteTixEvent = asDorteTixEvent;
          if ($dorteTixEvent != null) {
            $dorteTixEvent.marshaller().marshal(writer);
          }
          final WaterIntakeEvent $waterIntakeEvent = asWaterIntakeEvent;
          if ($waterIntakeEvent != null) {
            $waterIntakeEvent.marshaller().marshal(writer);
          }
          final SmartpumpEvent $smartpumpEvent = asSmartpumpEvent;
          if ($smartpumpEvent != null) {
            $smartpumpEvent.marshaller().marshal(writer);
          }
          final DiaperChangeEvent $diaperChangeEvent = asDiaperChangeEvent;
          if ($diaperChangeEvent != null) {
            $diaperChangeEvent.marshaller().marshal(writer);
          }
          final GarsaRexEvent $garsaRexEvent = asGarsaRexEvent;
          if ($garsaRexEvent != null) {
            $garsaRexEvent.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserEvent) {
        GetUserEvent that = (GetUserEvent) o;
        // The four required fields are compared directly, because the constructor rules out null
        // for them. reminderId and each fragment slot use a null-aware check, so two null slots
        // count as equal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.asBreastFeedEvent == null) ? (that.asBreastFeedEvent == null) : this.asBreastFeedEvent.equals(that.asBreastFeedEvent))
         && ((this.asDorteTixEvent == null) ? (that.asDorteTixEvent == null) : this.asDorteTixEvent.equals(that.asDorteTixEvent))
         && ((this.asWaterIntakeEvent == null) ? (that.asWaterIntakeEvent == null) : this.asWaterIntakeEvent.equals(that.asWaterIntakeEvent))
         && ((this.asSmartpumpEvent == null) ? (that.asSmartpumpEvent == null) : this.asSmartpumpEvent.equals(that.asSmartpumpEvent))
         && ((this.asDiaperChangeEvent == null) ? (that.asDiaperChangeEvent == null) : this.asDiaperChangeEvent.equals(that.asDiaperChangeEvent))
         && ((this.asGarsaRexEvent == null) ? (that.asGarsaRexEvent == null) : this.asGarsaRexEvent.equals(that.asGarsaRexEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Folds in each field in the same order equals checks them: multiply the running value by
        // 1000003, then XOR in the field's hash, using 0 for a null optional field. int overflow
        // wraps silently, which does no harm in a hash. Worked numbers: the first step gives
        // 1000003, and a typename hashing to 88 makes it 1000003 ^ 88 = 999963.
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
        h ^= (asBreastFeedEvent == null) ? 0 : asBreastFeedEvent.hashCode();
        h *= 1000003;
        h ^= (asDorteTixEvent == null) ? 0 : asDorteTixEvent.hashCode();
        h *= 1000003;
        h ^= (asWaterIntakeEvent == null) ? 0 : asWaterIntakeEvent.hashCode();
        h *= 1000003;
        h ^= (asSmartpumpEvent == null) ? 0 : asSmartpumpEvent.hashCode();
        h *= 1000003;
        h ^= (asDiaperChangeEvent == null) ? 0 : asDiaperChangeEvent.hashCode();
        h *= 1000003;
        h ^= (asGarsaRexEvent == null) ? 0 : asGarsaRexEvent.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // Built on the first call and then reused. It nests each fragment slot's own cached toString
      // text and prints "null" for empty slots.
      if (toStringCache == null) {
        toStringCache = "GetUserEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "asBreastFeedEvent=" + asBreastFeedEvent + ", "
          + "asDorteTixEvent=" + asDorteTixEvent + ", "
          + "asWaterIntakeEvent=" + asWaterIntakeEvent + ", "
          + "asSmartpumpEvent=" + asSmartpumpEvent + ", "
          + "asDiaperChangeEvent=" + asDiaperChangeEvent + ", "
          + "asGarsaRexEvent=" + asGarsaRexEvent
          + "}";
      }
      return toStringCache;
    }

    /**
     * Holds one mapper per fragment type. They are created with this mapper and reused for every
     * element it maps.
     */
    public static final class GetUserEventMapper implements ResponseFieldMapper<GetUserEvent> {
      final BreastFeedEvent.BreastFeedEventMapper breastFeedEventMapper = new BreastFeedEvent.BreastFeedEventMapper();

      final DorteTixEvent.DorteTixEventMapper dorteTixEventMapper = new DorteTixEvent.DorteTixEventMapper();

      final WaterIntakeEvent.WaterIntakeEventMapper waterIntakeEventMapper = new WaterIntakeEvent.WaterIntakeEventMapper();

      final SmartpumpEvent.SmartpumpEventMapper smartpumpEventMapper = new SmartpumpEvent.SmartpumpEventMapper();

      final DiaperChangeEvent.DiaperChangeEventMapper diaperChangeEventMapper = new DiaperChangeEvent.DiaperChangeEventMapper();

      final GarsaRexEvent.GarsaRexEventMapper garsaRexEventMapper = new GarsaRexEvent.GarsaRexEventMapper();

      @Override
      public GetUserEvent map(ResponseReader reader) {
        // __typename is read first. It is non-optional in FIELDS, and the constructor rejects null
        // for it.
        final String typename = reader.readString(FIELDS[0]);
        // readCustomType returns the value produced for the ID custom type. The cast needs that
        // value to be a String; otherwise a ClassCastException is thrown here.
        final java.lang.String id = (java.lang.String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final ActivityType activityType;
        final String activityType_ = reader.readString(FIELDS[2]);
        // A null string passes through as null and is then rejected by the constructor. A string
        // that names no ActivityType constant makes valueOf throw IllegalArgumentException, which
        // propagates out of map.
        activityType = activityType_ != null ? ActivityType.valueOf(activityType_) : null;
        // Cast in the same way as id. eventTime stays a String.
        final String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        // Each readConditional call receives one fragment entry from FIELDS[5] to FIELDS[10]. The
        // callback ignores conditionalType and maps the whole current object with that fragment's
        // mapper, so base fields are read a second time inside the fragment.
        final BreastFeedEvent asBreastFeedEvent = reader.readConditional(FIELDS[5], new ResponseReader.ConditionalTypeReader<BreastFeedEvent>() {
          @Override
          public BreastFeedEvent read(String conditionalType, ResponseReader reader) {
            return breastFeedEventMapper.map(reader);
          }
        });
        final DorteTixEvent asDorteTixEvent = reader.readConditional(FIELDS[6], new ResponseReader.ConditionalTypeReader<DorteTixEvent>() {
          @Override
          public DorteTixEvent read(String conditionalType, ResponseReader reader) {
            return dorteTixEventMapper.map(reader);
          }
        });
        final WaterIntakeEvent asWaterIntakeEvent = reader.readConditional(FIELDS[7], new ResponseReader.ConditionalTypeReader<WaterIntakeEvent>() {
          @Override
          public WaterIntakeEvent read(String conditionalType, ResponseReader reader) {
            return waterIntakeEventMapper.map(reader);
          }
        });
        final SmartpumpEvent asSmartpumpEvent = reader.readConditional(FIELDS[8], new ResponseReader.ConditionalTypeReader<SmartpumpEvent>() {
          @Override
          public SmartpumpEvent read(String conditionalType, ResponseReader reader) {
            return smartpumpEventMapper.map(reader);
          }
        });
        final DiaperChangeEvent asDiaperChangeEvent = reader.readConditional(FIELDS[9], new ResponseReader.ConditionalTypeReader<DiaperChangeEvent>() {
          @Override
          public DiaperChangeEvent read(String conditionalType, ResponseReader reader) {
            return diaperChangeEventMapper.map(reader);
          }
        });
        final GarsaRexEvent asGarsaRexEvent = reader.readConditional(FIELDS[10], new ResponseReader.ConditionalTypeReader<GarsaRexEvent>() {
          @Override
          public GarsaRexEvent read(String conditionalType, ResponseReader reader) {
            return garsaRexEventMapper.map(reader);
          }
        });
        // The eleven values are passed in constructor order. The null checks on the required
        // fields happen inside the constructor.
        return new GetUserEvent(typename, id, activityType, eventTime, reminderId, asBreastFeedEvent, asDorteTixEvent, asWaterIntakeEvent, asSmartpumpEvent, asDiaperChangeEvent, asGarsaRexEvent);
      }
    }
  }

  /**
   * Data for a BreastFeedEvent element: the five base fields plus six fragment fields, all of them
   * optional.
   */
  public static class BreastFeedEvent {
    /**
     * Indexes 0 to 4 repeat the base entries of GetUserEvent.FIELDS. Indexes 5 to 10 are this
     * fragment's fields in query-document order. The mapper and the marshaller refer to entries
     * only by these indexes.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startSide", "startSide", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("babyId", "babyId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Boxed, so a missing duration stays null instead of becoming 0. The same holds for
     * rightDuration.
     */
    final Double leftDuration;

    final Double rightDuration;

    final String notes;

    /**
     * Boxed Boolean, so null is kept apart from false.
     */
    final Boolean isPreviousSession;

    /**
     * Parsed from a string with BreastSide.valueOf. Null when the response has no value.
     */
    final BreastSide startSide;

    /**
     * Optional ID, read through the same custom-type entry kind as id.
     */
    final String babyId;

    private volatile String toStringCache;

    private volatile boolean hashCodeComputed;

    private volatile int hashCodeCache;

    public BreastFeedEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, Double leftDuration, Double rightDuration,
        String notes, Boolean isPreviousSession, BreastSide startSide, String babyId) {
      // Applies the same four required-field checks as GetUserEvent. All six fragment fields
      // accept null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.leftDuration = leftDuration;
      this.rightDuration = rightDuration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
      this.startSide = startSide;
      this.babyId = babyId;
    }

    public String id() { return getId(); }
    public String getId() {
      return this.id;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    public String reminderId() { return getReminderId(); }
    public String getReminderId() {
      return this.reminderId;
    }

    public Double leftDuration() { return getLeftDuration(); }
    public Double getLeftDuration() {
      return this.leftDuration;
    }

    public Double rightDuration() { return getRightDuration(); }
    public Double getRightDuration() {
      return this.rightDuration;
    }

    public String notes() { return getNotes(); }
    public String getNotes() {
      return this.notes;
    }

    public Boolean isPreviousSession() { return getIsPreviousSession(); }
    public Boolean getIsPreviousSession() {
      return this.isPreviousSession;
    }

    public BreastSide startSide() { return getStartSide(); }
    public BreastSide getStartSide() {
      return this.startSide;
    }

    public String babyId() { return getBabyId(); }
    public String getBabyId() {
      return this.babyId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in FIELDS order, using the same indexes the mapper reads.
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], activityType.name());
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
          writer.writeString(FIELDS[4], reminderId);
          writer.writeDouble(FIELDS[5], leftDuration);
          writer.writeDouble(FIELDS[6], rightDuration);
          writer.writeString(FIELDS[7], notes);
          writer.writeBoolean(FIELDS[8], isPreviousSession);
          // Writes the constant name, or null when unset. This mirrors the valueOf in the mapper.
          writer.writeString(FIELDS[9], startSide != null ? startSide.name() : null);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[10], babyId);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BreastFeedEvent) {
        BreastFeedEvent that = (BreastFeedEvent) o;
        // Double.equals compares bit patterns, so two NaN durations count as equal, but 0.0 and
        // -0.0 do not.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.leftDuration == null) ? (that.leftDuration == null) : this.leftDuration.equals(that.leftDuration))
         && ((this.rightDuration == null) ? (that.rightDuration == null) : this.rightDuration.equals(that.rightDuration))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession))
         && ((this.startSide == null) ? (that.startSide == null) : this.startSide.equals(that.startSide))
         && ((this.babyId == null) ? (that.babyId == null) : this.babyId.equals(that.babyId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds all eleven fields in equals order, with the same multiply-and-XOR steps as
      // GetUserEvent.hashCode.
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (leftDuration == null) ? 0 : leftDuration.hashCode();
        h *= 1000003;
        h ^= (rightDuration == null) ? 0 : rightDuration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        h *= 1000003;
        h ^= (startSide == null) ? 0 : startSide.hashCode();
        h *= 1000003;
        h ^= (babyId == null) ? 0 : babyId.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // The text starts with "AsBreastFeedEvent{", not with the class name.
        toStringCache = "AsBreastFeedEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "leftDuration=" + leftDuration + ", "
          + "rightDuration=" + rightDuration + ", "
          + "notes=" + notes + ", "
          + "isPreviousSession=" + isPreviousSession + ", "
          + "startSide=" + startSide + ", "
          + "babyId=" + babyId
          + "}";
      }
      return toStringCache;
    }

    public static final class BreastFeedEventMapper implements ResponseFieldMapper<BreastFeedEvent> {
      @Override
      public BreastFeedEvent map(ResponseReader reader) {
        // Reads every entry in FIELDS order and converts the two enum strings.
        final String typename = reader.readString(FIELDS[0]);
        final java.lang.String id = (java.lang.String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final ActivityType activityType;
        final String activityType_ = reader.readString(FIELDS[2]);
        activityType = activityType_ != null ? ActivityType.valueOf(activityType_) : null;
        final String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        final Double leftDuration = reader.readDouble(FIELDS[5]);
        final Double rightDuration = reader.readDouble(FIELDS[6]);
        final String notes = reader.readString(FIELDS[7]);
        final Boolean isPreviousSession = reader.readBoolean(FIELDS[8]);
        final BreastSide startSide;
        final String startSide_ = reader.readString(FIELDS[9]);
        // A startSide string that names no BreastSide constant makes valueOf throw
        // IllegalArgumentException, which propagates out of map.
        startSide = startSide_ != null ? BreastSide.valueOf(startSide_) : null;
        final String babyId = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[10]);
        return new BreastFeedEvent(typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession, startSide, babyId);
      }
    }
  }

  /**
   * Data for a DorteTixEvent element. leftQuantity and rightQuantity are declared non-optional and
   * held as primitive doubles. SmartpumpEvent shares this pattern; every other numeric field in
   * the query is boxed and optional.
   */
  public static class DorteTixEvent {
    /**
     * Indexes 0 to 4 are the base entries, and 5 to 9 are the fragment fields in query order.
     * SmartpumpEvent.FIELDS has the same entries.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("leftQuantity", "leftQuantity", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rightQuantity", "rightQuantity", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Primitive, so it always has a value. It defaults to 0.0 only if the constructor is passed
     * 0.0.
     */
    final double leftQuantity;

    final double rightQuantity;

    /**
     * The only optional number in this class, so it is boxed.
     */
    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String toStringCache;

    private volatile boolean hashCodeComputed;

    private volatile int hashCodeCache;

    public DorteTixEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, double leftQuantity, double rightQuantity,
        Double duration, String notes, Boolean isPreviousSession) {
      // The primitive quantities need no null check. The four required base fields are checked as
      // in the other event classes.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    public String id() { return getId(); }
    public String getId() {
      return this.id;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    public double leftQuantity() { return getLeftQuantity(); }
    public double getLeftQuantity() {
      return this.leftQuantity;
    }

    public double rightQuantity() { return getRightQuantity(); }
    public double getRightQuantity() {
      return this.rightQuantity;
    }

    public Double duration() { return getDuration(); }
    public Double getDuration() {
      return this.duration;
    }

    public String notes() { return getNotes(); }
    public String getNotes() {
      return this.notes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], activityType.name());
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
          writer.writeString(FIELDS[4], reminderId);
          // The primitive quantities are boxed when they are passed to writeDouble.
          writer.writeDouble(FIELDS[5], leftQuantity);
          writer.writeDouble(FIELDS[6], rightQuantity);
          writer.writeDouble(FIELDS[7], duration);
          writer.writeString(FIELDS[8], notes);
          writer.writeBoolean(FIELDS[9], isPreviousSession);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DorteTixEvent) {
        DorteTixEvent that = (DorteTixEvent) o;
        // doubleToLongBits gives the primitive fields the same meaning as Double.equals. For
        // example, quantities 0.0 and -0.0 make two events unequal even though 0.0 == -0.0 is
        // true, while two NaN quantities compare equal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(that.leftQuantity)
         && Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(that.rightQuantity)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
      }
      return false;
    }

    @Override
    public int hashCode() {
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        // Double.valueOf(x).hashCode() agrees with the bit-pattern equality above. For example,
        // 1.0 has bits 0x3FF0000000000000, and folding the high and low halves gives 1072693248.
        h ^= Double.valueOf(leftQuantity).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(rightQuantity).hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "AsDorteTixEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "leftQuantity=" + leftQuantity + ", "
          + "rightQuantity=" + rightQuantity + ", "
          + "duration=" + duration + ", "
          + "notes=" + notes + ", "
          + "isPreviousSession=" + isPreviousSession
          + "}";
      }
      return toStringCache;
    }

    public static final class DorteTixEventMapper implements ResponseFieldMapper<DorteTixEvent> {
      @Override
      public DorteTixEvent map(ResponseReader reader) {
        // Reads every entry in FIELDS order.
        final String typename = reader.readString(FIELDS[0]);
        final java.lang.String id = (java.lang.String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final ActivityType activityType;
        final String activityType_ = reader.readString(FIELDS[2]);
        activityType = activityType_ != null ? ActivityType.valueOf(activityType_) : null;
        final String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        // readDouble returns a boxed Double, which is unboxed into the primitive here. The
        // response must therefore carry a number for each quantity, because a null would throw
        // NullPointerException at this point.
        final double leftQuantity = reader.readDouble(FIELDS[5]);
        final double rightQuantity = reader.readDouble(FIELDS[6]);
        final Double duration = reader.readDouble(FIELDS[7]);
        final String notes = reader.readString(FIELDS[8]);
        final Boolean isPreviousSession = reader.readBoolean(FIELDS[9]);
        return new DorteTixEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  /**
   * Data for a WaterIntakeEvent element. Every fragment field is optional and boxed, including the
   * four Integer counts.
   */
  public static class WaterIntakeEvent {
    /**
     * Indexes 0 to 4 are the base entries, and 5 to 10 are volume, notes and the four counts, in
     * query order.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("volume", "volume", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("glassCount", "glassCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bottleCount", "bottleCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sodaWaterCount", "sodaWaterCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bottle1ltCount", "bottle1ltCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    final Double volume;

    final String notes;

    /**
     * A boxed Integer, so an absent count stays null instead of 0. The other three counts work the
     * same way.
     */
    final Integer glassCount;

    final Integer bottleCount;

    final Integer sodaWaterCount;

    final Integer bottle1ltCount;

    private volatile String toStringCache;

    private volatile boolean hashCodeComputed;

    private volatile int hashCodeCache;

    public WaterIntakeEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, Double volume, String notes, Integer glassCount,
        Integer bottleCount, Integer sodaWaterCount, Integer bottle1ltCount) {
      // Only the four base fields are checked. Every fragment value may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.volume = volume;
      this.notes = notes;
      this.glassCount = glassCount;
      this.bottleCount = bottleCount;
      this.sodaWaterCount = sodaWaterCount;
      this.bottle1ltCount = bottle1ltCount;
    }

    public String id() { return getId(); }
    public String getId() {
      return this.id;
    }

    public ActivityType activityType() { return getActivityType(); }
    public ActivityType getActivityType() {
      return this.activityType;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    public Double volume() { return getVolume(); }
    public Double getVolume() {
      return this.volume;
    }

    public Integer glassCount() { return getGlassCount(); }
    public Integer getGlassCount() {
      return this.glassCount;
    }

    public Integer bottleCount() { return getBottleCount(); }
    public Integer getBottleCount() {
      return this.bottleCount;
    }

    public Integer sodaWaterCount() { return getSodaWaterCount(); }
    public Integer getSodaWaterCount() {
      return this.sodaWaterCount;
    }

    public Integer bottle1ltCount() { return getBottle1ltCount(); }
    public Integer getBottle1ltCount() {
      return this.bottle1ltCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], activityType.name());
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
          writer.writeString(FIELDS[4], reminderId);
          writer.writeDouble(FIELDS[5], volume);
          writer.writeString(FIELDS[6], notes);
          // writeInt takes the boxed Integer, so a null count is passed through as null.
          writer.writeInt(FIELDS[7], glassCount);
          writer.writeInt(FIELDS[8], bottleCount);
          writer.writeInt(FIELDS[9], sodaWaterCount);
          writer.writeInt(FIELDS[10], bottle1ltCount);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WaterIntakeEvent) {
        WaterIntakeEvent that = (WaterIntakeEvent) o;
        // Integer.equals compares values, so counts of 3 and 3 match even when the two Integer
        // objects are different.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.glassCount == null) ? (that.glassCount == null) : this.glassCount.equals(that.glassCount))
         && ((this.bottleCount == null) ? (that.bottleCount == null) : this.bottleCount.equals(that.bottleCount))
         && ((this.sodaWaterCount == null) ? (that.sodaWaterCount == null) : this.sodaWaterCount.equals(that.sodaWaterCount))
         && ((this.bottle1ltCount == null) ? (that.bottle1ltCount == null) : this.bottle1ltCount.equals(that.bottle1ltCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in equals order. An Integer hashes to its own value, so a glassCount of 3
      // XORs in 3, and a null count XORs in 0.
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (volume == null) ? 0 : volume.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (glassCount == null) ? 0 : glassCount.hashCode();
        h *= 1000003;
        h ^= (bottleCount == null) ? 0 : bottleCount.hashCode();
        h *= 1000003;
        h ^= (sodaWaterCount == null) ? 0 : sodaWaterCount.hashCode();
        h *= 1000003;
        h ^= (bottle1ltCount == null) ? 0 : bottle1ltCount.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "AsWaterIntakeEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "volume=" + volume + ", "
          + "notes=" + notes + ", "
          + "glassCount=" + glassCount + ", "
          + "bottleCount=" + bottleCount + ", "
          + "sodaWaterCount=" + sodaWaterCount + ", "
          + "bottle1ltCount=" + bottle1ltCount
          + "}";
      }
      return toStringCache;
    }

    public static final class WaterIntakeEventMapper implements ResponseFieldMapper<WaterIntakeEvent> {
      @Override
      public WaterIntakeEvent map(ResponseReader reader) {
        // Reads in FIELDS order. readInt returns a boxed Integer, which is kept boxed, so no
        // unboxing can fail here.
        final String typename = reader.readString(FIELDS[0]);
        final java.lang.String id = (java.lang.String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final ActivityType activityType;
        final String activityType_ = reader.readString(FIELDS[2]);
        activityType = activityType_ != null ? ActivityType.valueOf(activityType_) : null;
        final String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        final Double volume = reader.readDouble(FIELDS[5]);
        final String notes = reader.readString(FIELDS[6]);
        final Integer glassCount = reader.readInt(FIELDS[7]);
        final Integer bottleCount = reader.readInt(FIELDS[8]);
        final Integer sodaWaterCount = reader.readInt(FIELDS[9]);
        final Integer bottle1ltCount = reader.readInt(FIELDS[10]);
        return new WaterIntakeEvent(typename, id, activityType, eventTime, reminderId, volume, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
      }
    }
  }

  /**
   * Same field set and types as DorteTixEvent. The two are told apart only by __typename and
   * by which fragment slot of GetUserEvent holds them. An instance of one never equals an instance
   * of the other, because equals checks the class.
   */
  public static class SmartpumpEvent {
    /**
     * These entries are the same as DorteTixEvent.FIELDS: base fields at 0 to 4, then the
     * quantities, duration, notes and isPreviousSession at 5 to 9.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("leftQuantity", "leftQuantity", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rightQuantity", "rightQuantity", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Primitive, because the entry is non-optional. Equality and hashing use its bit pattern, as
     * in DorteTixEvent.
     */
    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String toStringCache;

    private volatile boolean hashCodeComputed;

    private volatile int hashCodeCache;

    public SmartpumpEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, double leftQuantity, double rightQuantity,
        Double duration, String notes, Boolean isPreviousSession) {
      // Applies the same required-field checks as DorteTixEvent. The primitives need none.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    public String id() { return getId(); }
    public String getId() {
      return this.id;
    }

    public String eventTime() { return getEventTime(); }
    public String getEventTime() {
      return this.eventTime;
    }

    public double leftQuantity() { return getLeftQuantity(); }
    public double getLeftQuantity() {
      return this.leftQuantity;
    }

    public double rightQuantity() { return getRightQuantity(); }
    public double getRightQuantity() {
      return this.rightQuantity;
    }

    public Double duration() { return getDuration(); }
    public Double getDuration() {
      return this.duration;
    }

    public String notes() { return getNotes(); }
    public String getNotes() {
      return this.notes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in FIELDS order. Primitive quantities are boxed for writeDouble.
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], activityType.name());
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
          writer.writeString(FIELDS[4], reminderId);
          writer.writeDouble(FIELDS[5], leftQuantity);
          writer.writeDouble(FIELDS[6], rightQuantity);
          writer.writeDouble(FIELDS[7], duration);
          writer.writeString(FIELDS[8], notes);
          writer.writeBoolean(FIELDS[9], isPreviousSession);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SmartpumpEvent) {
        SmartpumpEvent that = (SmartpumpEvent) o;
        // The comparison steps match DorteTixEvent.equals, but the instanceof test limits equality
        // to SmartpumpEvent instances.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(that.leftQuantity)
         && Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(that.rightQuantity)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in the same order as equals, with primitive quantities hashed through
      // Double.valueOf.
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(leftQuantity).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(rightQuantity).hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // The text starts with "AsSmartpumpEvent{".
        toStringCache = "AsSmartpumpEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "leftQuantity=" + leftQuantity + ", "
          + "rightQuantity=" + rightQuantity + ", "
          + "duration=" + duration + ", "
          + "notes=" + notes + ", "
          + "isPreviousSession=" + isPreviousSession
          + "}";
      }
      return toStringCache;
    }

    public static final class SmartpumpEventMapper implements ResponseFieldMapper<SmartpumpEvent> {
      @Override
      public SmartpumpEvent map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final java.lang.String id = (java.lang.String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final ActivityType activityType;
        final String activityType_ = reader.readString(FIELDS[2]);
        activityType = activityType_ != null ? ActivityType.valueOf(activityType_) : null;
        final String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        // The boxed result is unboxed into a primitive here, so each quantity must be present in
        // the response or a NullPointerException is thrown.
        final double leftQuantity = reader.readDouble(FIELDS[5]);
        final double rightQuantity = reader.readDouble(FIELDS[6]);
        final Double duration = reader.readDouble(FIELDS[7]);
        final String notes = reader.readString(FIELDS[8]);
        final Boolean isPreviousSession = reader.readBoolean(FIELDS[9]);
        return new SmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  /**
   * Data for a DiaperChangeEvent element: the base fields plus an optional diaperChangeType enum
   * and optional notes.
   */
  public static class DiaperChangeEvent {
    /**
     * diaperChangeType is described as a string entry at index 5. The mapper converts it to the
     * enum and the marshaller converts it back.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diaperChangeType", "diaperChangeType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Null when the response has no value. Otherwise it holds the constant whose name matched the
     * response string.
     */
    final DiaperChangeType diaperChangeType;

    final String notes;

    private volatile String toStringCache;

    private volatile boolean hashCodeComputed;

    private volatile int hashCodeCache;

    public DiaperChangeEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, DiaperChangeType diaperChangeType, String notes) {
      // Only the four base fields are checked. diaperChangeType and notes may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.diaperChangeType = diaperChangeType;
      this.notes = notes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], activityType.name());
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
          writer.writeString(FIELDS[4], reminderId);
          // Writes the constant name, or null when unset. This is the inverse of the valueOf in
          // the mapper.
          writer.writeString(FIELDS[5], diaperChangeType != null ? diaperChangeType.name() : null);
          writer.writeString(FIELDS[6], notes);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DiaperChangeEvent) {
        DiaperChangeEvent that = (DiaperChangeEvent) o;
        // Enum values are compared with equals, which for enum constants is the same as comparing
        // identity.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.diaperChangeType == null) ? (that.diaperChangeType == null) : this.diaperChangeType.equals(that.diaperChangeType))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the seven fields in equals order, with 0 for each null optional field.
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (diaperChangeType == null) ? 0 : diaperChangeType.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "AsDiaperChangeEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "diaperChangeType=" + diaperChangeType + ", "
          + "notes=" + notes
          + "}";
      }
      return toStringCache;
    }

    public static final class DiaperChangeEventMapper implements ResponseFieldMapper<DiaperChangeEvent> {
      @Override
      public DiaperChangeEvent map(ResponseReader reader) {
        // Reads in FIELDS order, then builds the event.
        final String typename = reader.readString(FIELDS[0]);
        final java.lang.String id = (java.lang.String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final ActivityType activityType;
        final String activityType_ = reader.readString(FIELDS[2]);
        activityType = activityType_ != null ? ActivityType.valueOf(activityType_) : null;
        final String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        final DiaperChangeType diaperChangeType;
        final String diaperChangeType_ = reader.readString(FIELDS[5]);
        // A string that names no DiaperChangeType constant makes valueOf throw
        // IllegalArgumentException, which propagates out of map.
        diaperChangeType = diaperChangeType_ != null ? DiaperChangeType.valueOf(diaperChangeType_) : null;
        final String notes = reader.readString(FIELDS[6]);
        return new DiaperChangeEvent(typename, id, activityType, eventTime, reminderId, diaperChangeType, notes);
      }
    }
  }

  /**
   * Data for a GarsaRexEvent element: the base fields plus an optional volume and optional notes.
   */
  public static class GarsaRexEvent {
    /**
     * Indexes 0 to 4 are the base entries, and 5 and 6 are volume and notes, in the same order as
     * the GarsaRexEvent block of the query.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("volume", "volume", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final ActivityType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Boxed, so an absent volume stays null instead of 0.0.
     */
    final Double volume;

    final String notes;

    private volatile String toStringCache;

    private volatile boolean hashCodeComputed;

    private volatile int hashCodeCache;

    public GarsaRexEvent(String typename, String id, ActivityType activityType,
        String eventTime, String reminderId, Double volume, String notes) {
      // Only the four base fields are checked.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.volume = volume;
      this.notes = notes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in FIELDS order. volume and notes may be written as null.
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], activityType.name());
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], eventTime);
          writer.writeString(FIELDS[4], reminderId);
          writer.writeDouble(FIELDS[5], volume);
          writer.writeString(FIELDS[6], notes);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GarsaRexEvent) {
        GarsaRexEvent that = (GarsaRexEvent) o;
        // volume uses Double.equals, so two NaN volumes are equal but 0.0 and -0.0 are not.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the seven fields in equals order, with 0 for null optional fields.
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (volume == null) ? 0 : volume.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // The text starts with "AsGarsaRexEvent{".
        toStringCache = "AsGarsaRexEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "volume=" + volume + ", "
          + "notes=" + notes
          + "}";
      }
      return toStringCache;
    }

    public static final class GarsaRexEventMapper implements ResponseFieldMapper<GarsaRexEvent> {
      @Override
      public GarsaRexEvent map(ResponseReader reader) {
        // Reads in FIELDS order. As in the other mappers, a null required value passes through
        // here and is rejected by the constructor.
        final String typename = reader.readString(FIELDS[0]);
        final java.lang.String id = (java.lang.String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final ActivityType activityType;
        final String activityType_ = reader.readString(FIELDS[2]);
        activityType = activityType_ != null ? ActivityType.valueOf(activityType_) : null;
        final String eventTime = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        // readDouble returns a boxed Double, which is kept boxed, so a null volume stays null.
        final Double volume = reader.readDouble(FIELDS[5]);
        final String notes = reader.readString(FIELDS[6]);
        return new GarsaRexEvent(typename, id, activityType, eventTime, reminderId, volume, notes);
      }
    }
  }
}
