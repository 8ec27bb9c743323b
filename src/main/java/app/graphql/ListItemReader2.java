package app.graphql;

/**
 * Maps each nested object through the mapperFactory reached via dataMapper.
 */
class ListItemReader2 implements i.q_2.d_2 {
    final CreateGrowthEventDataMapper mapper;

    ListItemReader2(CreateGrowthEventDataMapper createGrowthEventDataMapper) {
        this.mapper = createGrowthEventDataMapper;
    }

    @Override
    public Object a(i.q_2 responseReader) {
        return this.mapper.dataMapper.mapperFactory.a(responseReader);
    }
}
