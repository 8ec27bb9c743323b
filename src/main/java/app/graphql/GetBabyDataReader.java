/*
 * Object reader for the getBaby field, used by GetBabyDataMapper. It maps the nested reader with
 * that mapper's babyDetailsFieldMapper, which yields a BabyDetails.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class GetBabyDataReader implements ResponseReader.ObjectReader {

        final GetBabyQuery.GetBabyData.GetBabyDataMapper mapper;

        GetBabyDataReader(GetBabyQuery.GetBabyData.GetBabyDataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object read(ResponseReader reader) {
            return mapper.babyDetailsFieldMapper.map(reader);
        }
    }
