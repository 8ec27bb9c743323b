/*
 * Reads one list element as an object by delegating to the user event mapper held by the enclosing
 * list reader's DataMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ChartFieldReader implements ResponseReader.ObjectReader {
	final ChartListReader chartMapper;

	ChartFieldReader(ChartListReader chartMapper) {
		this.chartMapper = chartMapper;
	}

	@Override
	public Object read(ResponseReader reader) {
		return chartMapper.listMapper.getUserEventFieldMapper.map(reader);
	}
}
