package app.graphql;

import app.model.DiaperChangeType;
import app.model.DiaperColor;
import app.model.DiaperTexture;

/**
 * Despite its name, this writes a diaper-change event by index into
 * AsDiaperChangeEvent.RESPONSE_FIELDS.
 */
class BreastFeedDataMarshaller implements i.p_2 {
  final BabyOverviewHistoryQuery.AsDiaperChangeEvent data;

  BreastFeedDataMarshaller(BabyOverviewHistoryQuery.AsDiaperChangeEvent data) {
    this.data = data;
  }

  @Override
  public void a(i.r_2 writer) {
    i.m_2[] fields = BabyOverviewHistoryQuery.AsDiaperChangeEvent.RESPONSE_FIELDS;
    writer.f(fields[0], data.typename);
    writer.c((i.m_2.c_2) fields[1], data.id);
    // activityType is unguarded here and must be non-null.
    writer.f(fields[2], data.activityType.name());
    writer.c((i.m_2.c_2) fields[3], data.eventTime);
    writer.f(fields[4], data.reminderId);
    // The three diaper enums are optional. Each is written as null when absent and otherwise by
    // enum name.
    DiaperChangeType diaperChangeType = data.diaperChangeType;
    writer.f(fields[5], diaperChangeType != null ? diaperChangeType.name() : null);
    DiaperColor diaperColor = data.diaperColor;
    writer.f(fields[6], diaperColor != null ? diaperColor.name() : null);
    DiaperTexture diaperTexture = data.diaperTexture;
    writer.f(fields[7], diaperTexture != null ? diaperTexture.name() : null);
    writer.f(fields[8], data.image);
    writer.f(fields[9], data.notes);
  }
}
