/*
 * Reads each list item as a nested object by passing this reader to ReminderListItemReader, which
 * can reach the GetBabyRecurringRemindersQuery.Data.Mapper stored here.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedObjectReader2 implements ResponseReader.ListReader {
  NestedObjectReader2(GetBabyRecurringRemindersQuery.Data.Mapper reader) {
    this.reader = reader;
  }

  final GetBabyRecurringRemindersQuery.Data.Mapper reader;

  @Override public Object read(ResponseReader.ListItemReader listItemReader) {
    return listItemReader
        .readObject(new ReminderListItemReader(this));
  }
}
