package app.graphql;

/**
 * Passes each read to the delegate's mapper field, looked up on every call.
 */
class ItemReader2 implements i.q_2.d_2 {
	final DeleteUserMutation.Data.Mapper delegate;
	ItemReader2(DeleteUserMutation.Data.Mapper delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public Object a(i.q_2 reader) {
		return delegate.mapper.a(reader);
	}
}
