/*
 * Reads the getBabyReminders list for GetBabyRemindersQuery.Data.Mapper. Each item is read as an
 * object through a NestedDeleteMapper, and that mapper resolves back to the Data.Mapper held here,
 * so all items use that mapper's single GetBabyReminder.Mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedQueryMapper implements ResponseReader.ListReader {
    final GetBabyRemindersQuery.Data.Mapper mapper;

    NestedQueryMapper(GetBabyRemindersQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    // Reads each list item as a GetBabyReminder object
    @Override
    public Object read(ResponseReader.ListItemReader listItemReader) {
        // A new NestedDeleteMapper is created for each item, but each one points back to this
        // reader and therefore to the same shared mapper.
        return (GetBabyRemindersQuery.GetBabyReminder) listItemReader.readObject(new NestedDeleteMapper(this));
    }
}
