/*
 * Reads one list item by handing the reader to the reminderMapper reached through the child
 * reader's builder field.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ListItemReader3 implements ResponseReader.ObjectReader {

		ListItemReader3(ChildObjectReader childObjectReader){
			this.listReader = childObjectReader;
		}

	final  ChildObjectReader listReader;
	@Override public Object read(ResponseReader responseReader) {
	return listReader.builder.reminderMapper.map(responseReader);
	}
}
