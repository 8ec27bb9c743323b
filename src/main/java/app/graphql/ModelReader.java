/*
 * Builds each object by passing the reader to the createBabyReminderFieldMapper, which it reaches
 * through ReminderListReader2's delegate.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ModelReader implements ResponseReader.ObjectReader {
    final ReminderListReader2 reader;

    ModelReader(ReminderListReader2 reader) {
        this.reader = reader;
    }

    @Override
    public Object read(ResponseReader reader) {
        return this.reader.delegate.createBabyReminderFieldMapper.map(reader);
    }
}
