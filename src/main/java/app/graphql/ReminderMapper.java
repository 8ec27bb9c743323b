package app.graphql;

/**
 * Reads a nested object by delegating to the enclosing Data mapper's createGrowthEventMapper, so
 * that one instance is reused.
 */
class ReminderMapper implements i.q_2.d_2 {
    final CreateGrowthEventMutation.Data.Mapper mapper;

    ReminderMapper(CreateGrowthEventMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(i.q_2 reader) {
        return this.mapper.createGrowthEventMapper.a(reader);
    }
}
