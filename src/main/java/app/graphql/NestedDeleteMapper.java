/*
 * Reads one reminder object from a list item by handing the reader to the GetBabyReminder.Mapper
 * owned by the Data.Mapper behind the given NestedQueryMapper. This way every item shares that one
 * mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedDeleteMapper implements ResponseReader.ObjectReader {
    final NestedQueryMapper listReader;

    NestedDeleteMapper(NestedQueryMapper listReader) {
        this.listReader = listReader;
    }

    @Override
    public Object read(ResponseReader reader) {
        // Follows two references on each call, so a replaced mapper in the chain is picked up at
        // read time.
        return this.listReader.mapper.getBabyReminderMapper.map(reader);
    }
}
