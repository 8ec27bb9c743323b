package app.graphql;

import i.q_2;

/**
 * Reaches reminderMapper through NestedObjectReader2, so all list items share one mapper.
 */
class ReminderListItemReader implements q_2.d_2 {
    final NestedObjectReader2 listItemMapper;

    ReminderListItemReader(NestedObjectReader2 nestedObjectReader) {
        listItemMapper = nestedObjectReader;
    }

    @Override
    public Object a(q_2 responseReader) {
        return listItemMapper.reader.reminderMapper.a(responseReader);
    }
}
