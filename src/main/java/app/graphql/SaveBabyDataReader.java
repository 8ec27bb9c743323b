package app.graphql;

import i.q_2;

/**
 * Delegates to saveBabyMapper, so every read shares one SaveBaby.Mapper.
 */
class SaveBabyDataReader implements q_2.d_2 {
    final SaveBabyMutation.Data.DataMapper dataMapper;

    SaveBabyDataReader(SaveBabyMutation.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(q_2 responseReader) {
        return dataMapper.saveBabyMapper.a(responseReader);
    }
}
