package app.graphql;

import app.model.CustomType;
import app.model.RecurringEvent;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates a reminder and reads back only its __typename and id.
 */
public final class CreateUserReminderMutation implements i.g_2 {
  private static final i.i_2 operationName = new i.i_2() {
    @Override
    public String name() {
      return "createUserReminder";
    }
  };

  // Mutation's variables
  private final CreateUserReminderVariables variables;

  /**
   * Unlike GetBabyQuery there is no null check, so a null userReminderInput is passed through.
   */
  public CreateUserReminderMutation(RecurringEvent userReminderInput) {
    variables = new CreateUserReminderVariables(userReminderInput);
  }

  public static CreateUserReminderBuilder builder() {
    return new CreateUserReminderBuilder();
  }

  @Override
  public String d() {
    // $userReminderInput has no "!", so in GraphQL terms it is nullable. The selected fields line
    // up with CreatedReminder.$responseFields indices 0 and 1.
    return "mutation createUserReminder($userReminderInput: UserReminderInput) {\n"
        + "  createUserReminder(input: $userReminderInput) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}";
  }

  @Override
  public String b() {
    return "2187dcd9ecc203704be992fd8a79a18dfc47d7f88116ceee5057e817fe41f51b";
  }

  @Override
  public i.h_2.b_2 e() {
    return variables;
  }

  @Override
  public i.o_2<CreateUserReminderData> c() {
    return new CreateUserReminderData.CreateUserReminderDataMapper();
  }

  @Override
  public Object a(i.h_2.a data) {
    return (CreateUserReminderData) data;
  }

  @Override
  public i.i_2 name() {
    return operationName;
  }

  public static final class CreateUserReminderVariables extends i.h_2.b_2 {
    /**
     * Insertion order keeps the variables in declared order, and transient leaves the map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final RecurringEvent userReminderInput;

    CreateUserReminderVariables(RecurringEvent userReminderInput) {
      this.userReminderInput = userReminderInput;
      valueMap.put("userReminderInput", userReminderInput);
    }

    @Override
    public i.d_2 a() {
      return new i.d_2() {
        @Override
        public void a(i.e_2 writer) {
          // A null input is written as null instead of calling a() on it.
          writer.b("userReminderInput", userReminderInput != null ? userReminderInput.a() : null);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so any write through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * userReminderInput defaults to null, and build() passes it on unchecked.
   */
  public static final class CreateUserReminderBuilder {
    private RecurringEvent userReminderInput;

    CreateUserReminderBuilder() {
    }

    public CreateUserReminderMutation build() {
      return new CreateUserReminderMutation(userReminderInput);
    }

    public CreateUserReminderBuilder userReminderInput(RecurringEvent userReminderInput) {
      this.userReminderInput = userReminderInput;
      return this;
    }
  }

  public static class CreateUserReminderData implements i.h_2.a {
    static final i.m_2[] $responseFields;

    static {
      // createUserReminder's "input" argument is bound to the $userReminderInput variable
      k.f_2 arguments = new k.f_2<>(1);
      // The map holds two pairs, hence the 2. The variableName must equal the key stored in
      // CreateUserReminderVariables.
      arguments.b("input", ArgumentMaps.mapOf(2, "kind", "Variable", "variableName", "userReminderInput"));
      $responseFields = new i.m_2[] {
          i.m_2.j("createUserReminder", "createUserReminder", arguments.a(), true, Collections.emptyList())
      };
    }

    final CreatedReminder createUserReminder;

    public CreateUserReminderData(CreatedReminder createUserReminder) {
      this.createUserReminder = createUserReminder;
    }

    @Override
    public i.p_2 a() {
      return new i.p_2() {
        @Override
        public void a(i.r_2 writer) {
          // A null createUserReminder is written as null instead of through a marshaller.
          writer.e($responseFields[0], createUserReminder != null ? new CreatedReminderMarshaller(createUserReminder) : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateUserReminderData) {
        CreateUserReminderData that = (CreateUserReminderData) o;
        return (this.createUserReminder == null) ? (that.createUserReminder == null) : this.createUserReminder.equals(that.createUserReminder);
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createUserReminder == null) ? 0 : createUserReminder.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createUserReminder=" + createUserReminder
          + "}";
      }
      return $toString;
    }

    public static final class CreateUserReminderDataMapper implements i.o_2 {
      final CreatedReminder.CreatedReminderMapper createUserReminderFieldMapper = new CreatedReminder.CreatedReminderMapper();

      @Override
      public Object a(i.q_2 reader) {
        // The nested object is read through a CreatedReminderReader built around this mapper.
        final CreatedReminder createUserReminder = (CreatedReminder) ((w.d_2) reader).l($responseFields[0], new CreatedReminderReader(this));
        return new CreateUserReminderData(createUserReminder);
      }
    }
  }

  /**
   *  section for reminder
   */
  public static class CreatedReminder {
    /**
     * The mapper and CreatedReminderMarshaller use these entries by index, so any reordering must
     * be applied in both.
     */
    static final i.m_2[] $responseFields = {
        i.m_2.k("__typename", "__typename", null, false, Collections.emptyList()),
        i.m_2.e("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    final String typename;

    final String id;

    public CreatedReminder(String typename, String id) {
      c.c_2.e(typename, "__typename == null");
      this.typename = typename;
      c.c_2.e(id, "id == null");
      this.id = id;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatedReminder) {
        CreatedReminder that = (CreatedReminder) o;
        // Both fields are dereferenced directly, with no null handling.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts as h = 1 * 1000003 = 1000003, then xors typename's hash. This is multiplied by
        // 1000003 again before id's hash is xored in.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the flag as true also
        // sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateUserReminder{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    public static final class CreatedReminderMapper implements i.o_2<CreatedReminder> {
      @Override
      public CreatedReminder a(i.q_2 responseReader) {
        w.d_2 reader = (w.d_2) responseReader;
        final String typename = reader.m($responseFields[0]);
        final String id = (String) reader.h((i.m_2.c_2) $responseFields[1]);
        return new CreatedReminder(typename, id);
      }
    }
  }
}
