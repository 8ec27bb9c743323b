package app.graphql;

class ChartListReader implements i.q_2.c_2 {
	final GetUserEventQuery.Data.DataMapper listMapper;

	ChartListReader(GetUserEventQuery.Data.DataMapper listMapper) {
		this.listMapper = listMapper;
	}

	@Override
	public Object a(i.q_2.b_2 listItemReader) {
		// Each item is read as an object and cast, so the event mapper must return a GetUserEvent.
		return (GetUserEventQuery.GetUserEvent) listItemReader.a(new ChartFieldReader(this));
	}
}
