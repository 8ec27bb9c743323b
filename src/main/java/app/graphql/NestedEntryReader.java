package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedEntryReader implements ResponseReader.ObjectReader {
    final GetHistoryQuery.GetHistory.Mapper reader;

    NestedEntryReader(GetHistoryQuery.GetHistory.Mapper reader) {
        this.reader = reader;
    }

    @Override
    public Object read(
            final ResponseReader reader
    ) {
        // this.reader is the held Mapper. The bare reader parameter is what gets passed on.
        return this.reader.garsaRexHistoryFieldMapper.map(reader);
    }
}
