package app.graphql;

class FieldReaderAdapter implements i.q_2.d_2 {
  final GetSignUpLinkByCodeQuery.Data.Mapper adapter;

  FieldReaderAdapter(GetSignUpLinkByCodeQuery.Data.Mapper adapter) {
    this.adapter = adapter;
  }

  @Override
  public Object a(i.q_2 reader) {
    // Delegates the nested read to the owning mapper's signUpLinkMapper instance.
    return adapter.signUpLinkMapper.a(reader);
  }
}
