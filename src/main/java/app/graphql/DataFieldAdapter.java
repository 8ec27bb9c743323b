package app.graphql;

class DataFieldAdapter implements i.q_2.d_2 {
  final CreateBreastFeedEventMutation.Data.DataMapper adapter;

  DataFieldAdapter(CreateBreastFeedEventMutation.Data.DataMapper adapter) {
    this.adapter = adapter;
  }

  @Override
  public Object a(i.q_2 reader) {
    // Reuses DataMapper's single createBreastFeedEventMapper instead of creating a new one per
    // read.
    return adapter.createBreastFeedEventMapper.a(reader);
  }
}
