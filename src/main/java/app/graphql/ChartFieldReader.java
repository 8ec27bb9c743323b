package app.graphql;

class ChartFieldReader implements i.q_2.d_2 {
	final ChartListReader chartMapper;

	ChartFieldReader(ChartListReader chartMapper) {
		this.chartMapper = chartMapper;
	}

	@Override
	public Object a(i.q_2 reader) {
		// Reaches the event mapper through the list reader, so every item shares one mapper.
		return chartMapper.listMapper.eventMapper.a(reader);
	}
}
