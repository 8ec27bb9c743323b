package app.graphql;

/**
 * Maps the nested object with the createWaterIntakeEvent mapper held by Data.Mapper.
 */
class ObjectReader implements i.q_2.d_2 {
    final CreateWaterIntakeMutation.Data.Mapper mapper;

    ObjectReader(CreateWaterIntakeMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(i.q_2 responseReader) {
        return this.mapper.createWaterIntakeEvent.a(responseReader);
    }
}
