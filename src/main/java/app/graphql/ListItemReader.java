/*
 * Reads each item of a list in a CreateUserRemindersMutation response as an object through
 * ReaderAdapter and casts the result to UserReminder.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ListItemReader implements ResponseReader.ListReader {
  final CreateUserRemindersMutation.Data.Mapper mapper;

  ListItemReader(CreateUserRemindersMutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader.ListItemReader listItem) {
    return (CreateUserRemindersMutation.UserReminder) listItem.readObject(new ReaderAdapter(this));
  }
}
