/*
 * Adapts the growth history DataMapper to an ObjectReader: reading the root object delegates to
 * its getGrowthHistoryFieldMapper, so one mapper instance serves every call.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataFieldReader implements ResponseReader.ObjectReader {
	final GetGrowthHistoryQuery.Data.DataMapper dataMapper;

	DataFieldReader(GetGrowthHistoryQuery.Data.DataMapper dataMapper) {
		this.dataMapper = dataMapper;
	}

	@Override
	public Object read(ResponseReader reader) {
		return dataMapper.getGrowthHistoryFieldMapper.map(reader);
	}
}
