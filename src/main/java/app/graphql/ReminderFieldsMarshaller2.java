package app.graphql;

import app.model.Weekday;

/**
 * Writes a GetBabyReminderById back out field by field. Each index must stay aligned with
 * GetBabyReminderById.fields.
 */
class ReminderFieldsMarshaller2 implements i.p_2 {
    final GetBabyReminderByIdQuery.GetBabyReminderById reminder;

    ReminderFieldsMarshaller2(GetBabyReminderByIdQuery.GetBabyReminderById getBabyReminderById) {
        this.reminder = getBabyReminderById;
    }

    @Override
    public void a(i.r_2 writer) {
        i.m_2[] responseFieldArr = GetBabyReminderByIdQuery.GetBabyReminderById.fields;
        writer.f(responseFieldArr[0], this.reminder.typename);
        writer.c((i.m_2.c_2) responseFieldArr[1], this.reminder.id);
        // A null activity type is written as null. Otherwise the enum name is written, which
        // valueOf can read back.
        writer.f(responseFieldArr[2], this.reminder.activityType != null ? this.reminder.activityType.name() : null);
        writer.b(responseFieldArr[3], this.reminder.setDays, new i.r_2.b_2() {
            @Override
            public void a(Object obj, i.r_2.a responseWriterListItem) {
                responseWriterListItem.a(((Weekday) obj).name());
            }
        });
        writer.g(responseFieldArr[4], this.reminder.recurring);
        writer.f(responseFieldArr[5], this.reminder.eventTime);
        writer.c((i.m_2.c_2) responseFieldArr[6], this.reminder.startDate);
        writer.f(responseFieldArr[7], this.reminder.endDate);
        writer.f(responseFieldArr[8], this.reminder.note);
    }
}
