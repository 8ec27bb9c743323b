/*
 * Holds a ViewModelSwitchMaps.ClearSessionsAction.Mapper, and each call to a forwards the given
 * reader to that mapper's typename member.
 */
package app.graphql;

import app.viewmodel.ViewModelSwitchMaps;

class ReminderEntryReader implements i.q_2.d_2 {
    final ViewModelSwitchMaps.ClearSessionsAction.Mapper reader;

    ReminderEntryReader(ViewModelSwitchMaps.ClearSessionsAction.Mapper reader) {
        this.reader = reader;
    }

    @Override
    public Object a(final i.q_2 reader) {
        return this.reader.typename.a(reader);
    }
}
