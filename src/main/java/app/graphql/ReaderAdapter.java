package app.graphql;

import i.ResponseReader;

/**
 * Hands each list object to the UserReminder mapper held by the enclosing Data.Mapper.
 */
class ReaderAdapter implements ResponseReader.ObjectReader {
  final UserReminderListReader adapter;

  ReaderAdapter(UserReminderListReader listItemReader) {
    this.adapter = listItemReader;
  }

  @Override
  public Object a(ResponseReader reader) {
    return adapter.mapper.reminderMapper.a(reader);
  }
}
