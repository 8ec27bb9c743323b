/*
 * Reads a nested object by delegating to the delete user result mapper held by a
 * DeleteUserMutation.Data.Mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ItemReader2 implements ResponseReader.ObjectReader {
	final DeleteUserMutation.Data.Mapper delegate;
	ItemReader2(DeleteUserMutation.Data.Mapper delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public Object read(ResponseReader reader) {
		return delegate.deleteUserResultFieldMapper.map(reader);
	}
}
