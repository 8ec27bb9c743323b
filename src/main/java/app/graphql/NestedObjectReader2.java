package app.graphql;

import i.ResponseReader;

/**
 * Maps each list item as an object through ReminderListItemReader, passing this reader along as
 * its parent.
 */
class NestedObjectReader2 implements ResponseReader.ListReader {
  NestedObjectReader2(GetBabyRecurringRemindersQuery.Data.DataMapper reader) {
    this.reader = reader;
  }

  final GetBabyRecurringRemindersQuery.Data.DataMapper reader;

  @Override public Object a(ResponseReader.ListItemReader listItemReader) {
    return listItemReader
        .a(new ReminderListItemReader(this));
  }
}
