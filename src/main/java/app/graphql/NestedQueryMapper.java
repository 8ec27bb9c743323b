package app.graphql;

class NestedQueryMapper implements i.q_2.c_2 {
    final GetBabyRemindersQuery.Data.Mapper mapper;

    NestedQueryMapper(GetBabyRemindersQuery.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    // Reads each list item as a GetBabyReminder object
    @Override
    public Object a(i.q_2.b_2 listItemReader) {
        // The cast throws ClassCastException if the nested read returns anything other than a
        // GetBabyReminder.
        return (GetBabyRemindersQuery.GetBabyReminder) listItemReader.a(new NestedDeleteMapper(this));
    }
}
