/*
 * Reads one list element from GetUserRemindersByDateQuery's response as a Reminders2 by passing a
 * NestedMapperReader built on this reader to readObject. Any other result type throws
 * ClassCastException.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class TypedFragmentReader implements ResponseReader.ListReader {
  final GetUserRemindersByDateQuery.Data.DataMapper fragment;

  TypedFragmentReader(GetUserRemindersByDateQuery.Data.DataMapper fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object read(ResponseReader.ListItemReader context) {
    return (GetUserRemindersByDateQuery.Reminders2) context.readObject(new NestedMapperReader(this));
  }
}
