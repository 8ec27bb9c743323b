package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ObjectFieldReader implements ResponseReader.ObjectReader {

		/**
		 * delegate, its outer and that outer's mapper must be non-null, or read throws.
		 */
		ObjectFieldReader(Reader delegate){
			this.delegate = delegate;
		}

final Reader delegate;
// Maps the item with the item mapper held by the enclosing list reader's mapper.
@Override public Object read(ResponseReader responseReader) {
return this.delegate.outer.mapper.map(responseReader);
}
}
