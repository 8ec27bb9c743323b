package app.graphql;

import app.viewmodel.ViewModelSwitchMaps;
import com.apollographql.apollo.api.ResponseReader;

class ReminderEntryReader implements ResponseReader.ObjectReader {
    final ViewModelSwitchMaps.ClearSessionsAction.Mapper reader;

    ReminderEntryReader(ViewModelSwitchMaps.ClearSessionsAction.Mapper reader) {
        this.reader = reader;
    }

    @Override
    public Object read(final ResponseReader reader) {
        // this.reader is the Mapper field. The bare reader parameter is what gets passed on.
        return this.reader.typename.a(reader);
    }
}
