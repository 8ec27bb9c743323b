/*
 * Reads each list item as an object through a ModelReader built around this reader, casting it to
 * CreateBabyRemindersMutation.CreateBabyReminder; the mutation's Data.Mapper is kept as delegate.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReminderListReader2 implements ResponseReader.ListReader {
		ReminderListReader2(CreateBabyRemindersMutation.Data.Mapper mapper){
			this.delegate = mapper;
		}
@Override public Object read(ResponseReader.ListItemReader listItemReader) {
return (CreateBabyRemindersMutation.CreateBabyReminder) listItemReader.readObject(new ModelReader(this));
}
final CreateBabyRemindersMutation.Data.Mapper delegate;
}
