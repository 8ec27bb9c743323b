/*
 * Reads one GetBabyRemindersOnDate list element by passing the item reader an object reader built
 * around this instance, which carries the held Data.Mapper, and casting what comes back.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

// Reads each list element as a BabyReminder object.
class CreateGrowthEventDataMapper implements ResponseReader.ListReader<GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate> {
    final GetBabyRemindersOnDateQuery.Data.Mapper dataMapper;

    CreateGrowthEventDataMapper(GetBabyRemindersOnDateQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;    }

    @Override
    public GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate read(ResponseReader.ListItemReader listItemReader) {
        // The cast assumes the object reader yields a GetBabyRemindersOnDate; any other type
        // throws ClassCastException here.
        return (GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate) (listItemReader.readObject(new ListItemReader2(this)));
    }
}
