package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedMapperReader implements ResponseReader.ObjectReader {
    final TypedFragmentReader delegate;

    NestedMapperReader(TypedFragmentReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public GetUserRemindersByDateQuery.Reminders2 read(ResponseReader reader) {
        // Reads through the delegate's fragment mapper; the result is cast to Reminders2
        // without a check.
        return (GetUserRemindersByDateQuery.Reminders2)this.delegate.fragment.reminders2Builder.map(reader);
    }
}
