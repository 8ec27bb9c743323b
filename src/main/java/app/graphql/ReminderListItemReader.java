/*
 * Reads one list item by passing the ResponseReader to the reminderMapper reached through the
 * given NestedObjectReader2's reader field.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReminderListItemReader implements ResponseReader.ObjectReader {
    final NestedObjectReader2 listItemMapper;

    ReminderListItemReader(NestedObjectReader2 nestedObjectReader) {
        listItemMapper = nestedObjectReader;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return listItemMapper.reader.reminderMapper.map(responseReader);
    }
}
