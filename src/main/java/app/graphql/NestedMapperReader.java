package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedMapperReader implements ResponseReader.ObjectReader {
    final TypedFragmentReader delegate;

    NestedMapperReader(TypedFragmentReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public GetUserRemindersByDateQuery.AsScheduledEvent read(ResponseReader reader) {
        // Reads through the delegate's fragment mapper; the result is cast to AsScheduledEvent
        // without a check.
        return (GetUserRemindersByDateQuery.AsScheduledEvent)this.delegate.fragment.mapper.map(reader);
    }
}
