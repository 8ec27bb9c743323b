/*
 * Reads each item of the user event list by asking the item reader for an object. It hands that
 * reader a ChartFieldReader pointing back here, which reaches the DataMapper's mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ChartListReader implements ResponseReader.ListReader {
	final GetUserOverviewHistoryQuery.Data.DataMapper listMapper;

	ChartListReader(GetUserOverviewHistoryQuery.Data.DataMapper listMapper) {
		this.listMapper = listMapper;
	}

	@Override
	public Object read(ResponseReader.ListItemReader listItemReader) {
		return (GetUserOverviewHistoryQuery.GetUserEvent) listItemReader.readObject(new ChartFieldReader(this));
	}
}
