/*
 * Reads each list element of the SaveBabiesMutation data as an object. It does this by giving the
 * item reader a NestedObjectReader4 that reaches back to this reader's mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ListItemReader4 implements ResponseReader.ListReader {

        final SaveBabiesMutation.Data.DataMapper mapper;

        ListItemReader4(SaveBabiesMutation.Data.DataMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public Object read(ResponseReader.ListItemReader itemReader) {
            return itemReader.readObject(new NestedObjectReader4(this));
        }

    }
