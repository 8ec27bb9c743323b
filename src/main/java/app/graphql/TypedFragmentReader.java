package app.graphql;

class TypedFragmentReader implements i.q_2.c_2 {
  final GetUserRemindersByDateQuery.Data.DataMapper fragment;

  TypedFragmentReader(GetUserRemindersByDateQuery.Data.DataMapper fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object a(i.q_2.b_2 context) {
    // Throws ClassCastException if the nested read yields anything but Reminders2.
    return (GetUserRemindersByDateQuery.Reminders2) context.a(new NestedMapperReader(this));
  }
}
