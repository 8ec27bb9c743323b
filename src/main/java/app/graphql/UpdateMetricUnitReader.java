package app.graphql;

/**
 * Maps the updateMetricUnit object with the shared mapperFactory of Data.Mapper.
 */
class UpdateMetricUnitReader implements i.q_2.d_2 {
    final UpdateMetricUnitMutation.Data.Mapper mapper;

    UpdateMetricUnitReader(UpdateMetricUnitMutation.Data.Mapper mapper2) {
        this.mapper = mapper2;
    }

    @Override
    public Object a(i.q_2 responseReader) {
        return this.mapper.mapperFactory.a(responseReader);
    }
}
