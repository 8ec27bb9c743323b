/*
 * Reads a nested object by delegating to the createGrowthEventFieldMapper held by the given
 * CreateGrowthEventMutation.Data.Mapper, so one field mapper instance serves every read.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReminderMapper implements ResponseReader.ObjectReader {
    final CreateGrowthEventMutation.Data.Mapper mapper;

    ReminderMapper(CreateGrowthEventMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        // The field is looked up on each call rather than copied at construction.
        return this.mapper.createGrowthEventFieldMapper.map(reader);
    }
}
