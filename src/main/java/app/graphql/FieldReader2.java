/*
 * Object reader that maps a nested response object by delegating to the
 * createSmartpumpEventFieldMapper held by the CreateSmartpumpMutation data mapper it was given.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class FieldReader2 implements ResponseReader.ObjectReader {

        final CreateSmartpumpMutation.Data.DataMapper mapper;

        FieldReader2(CreateSmartpumpMutation.Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object read(ResponseReader reader) {
            return mapper.createSmartpumpEventFieldMapper.map(reader);
        }
    }
