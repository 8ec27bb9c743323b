/*
 * Reads the nested saveBaby object with the SaveBaby.Mapper held by the DataMapper that creates
 * this reader.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class SaveBabyDataReader implements ResponseReader.ObjectReader {
    final SaveBabyMutation.Data.DataMapper dataMapper;

    SaveBabyDataReader(SaveBabyMutation.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return dataMapper.saveBabyMapper.map(responseReader);
    }
}
