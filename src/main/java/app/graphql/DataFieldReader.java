package app.graphql;

/**
 * Lets DataMapper's nested read reuse its single getGrowthHistoryFieldMapper.
 */
class DataFieldReader implements i.q_2.d_2 {
	final GetGrowthHistoryQuery.Data.DataMapper dataMapper;

	DataFieldReader(GetGrowthHistoryQuery.Data.DataMapper dataMapper) {
		this.dataMapper = dataMapper;
	}

	@Override
	public Object a(i.q_2 reader) {
		return dataMapper.getGrowthHistoryFieldMapper.a(reader);
	}
}
