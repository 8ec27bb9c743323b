package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

// Reads each list element as a BabyReminder object.
class CreateGrowthEventDataMapper implements ResponseReader.ListReader<GetBabyRemindersOnDateQuery.BabyReminder> {
    final GetBabyRemindersOnDateQuery.GetBabyRemindersOnDateData.Mapper dataMapper;

    CreateGrowthEventDataMapper(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDateData.Mapper dataMapper) {
        this.dataMapper = dataMapper;    }

    @Override
    public GetBabyRemindersOnDateQuery.BabyReminder read(ResponseReader.ListItemReader listItemReader) {
        // The cast assumes ListItemReader2 yields a BabyReminder. Any other type throws
        // ClassCastException here.
        return (GetBabyRemindersOnDateQuery.BabyReminder) (listItemReader.readObject(new ListItemReader2(this)));
    }
}
