/*
 * Checks generated Apollo operations without a server. Each operation's variables marshaller
 * writes into a map, and every written name must be declared in its query text. Responses are
 * built as nested maps and run through the operation's own response mapper. Each test checks the
 * exact variables sent, then the typed fields read back, including absent nullable fields and list
 * items of different types.
 */
package app.graphql

import app.model.ActivityType
import app.model.BreastSide
import app.model.BreastfeedingEvent
import app.model.DiaperChangeType
import app.model.TaskStatus
import app.model.VolumeUnit
import com.apollographql.apollo.api.InputFieldMarshaller
import com.apollographql.apollo.api.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.internal.response.RealResponseReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GraphQLOperationsTest {
    /** Collects what a variables marshaller writes, as the JSON object it would send. */
    class MapWriter : InputFieldWriter {
        /**
         * LinkedHashMap keeps the write order for failure messages; assertEquals on maps ignores
         * order.
         */
        val map = LinkedHashMap<String, Any?>()
        override fun writeString(name: String, value: String?) { map[name] = value }
        override fun writeInt(name: String, value: Int?) { map[name] = value }
        override fun writeLong(name: String, value: Long?) { map[name] = value }
        override fun writeDouble(name: String, value: Double?) { map[name] = value }
        override fun writeBoolean(name: String, value: Boolean?) { map[name] = value }
        /**
         * Custom scalars are stored as the raw value given, ignoring the scalar type.
         */
        override fun writeCustom(name: String, type: ScalarType, value: Any?) { map[name] = value }
        /**
         * A nested input object is marshalled into its own MapWriter and stored as a map, so
         * expected inputs are written as nested mapOf calls. A null marshaller is stored as null.
         */
        override fun writeObject(name: String, m: InputFieldMarshaller?) { map[name] = m?.let { MapWriter().apply { it.marshal(this) }.map } }
        /**
         * Any list variable is recorded as null, so a test of one would have to expect null.
         */
        override fun writeList(name: String, lw: InputFieldWriter.ListWriter?) { map[name] = null }
    }

    private fun variablesOf(op: Operation<*, *, *>): Map<String, Any?> {
        val vars = MapWriter().apply { op.variables().marshaller().marshal(this) }.map
        // Each name written must appear in the document as a declaration such as $babyId:, so a
        // variable the query does not declare fails the test.
        vars.keys.forEach { assertTrue("document declares \$$it", op.queryDocument().contains("\$$it:")) }
        return vars
    }

    @Suppress("UNCHECKED_CAST")
    private fun <D> read(op: Operation<*, *, *>, response: Map<String, Any?>): D =
        op.responseFieldMapper().map(RealResponseReader(op.variables(), response as Map<String, Any>)) as D

    @Test
    fun createBreastFeedEventSendsItsInputAndReadsTheCreatedEvent() {
        // Only some optional fields are set; rightDuration is left unset.
        val input = BreastfeedingEvent.builder().setId("e1").setActivityType(ActivityType.BREASTFEED)
            .setEventTime("2024-05-01T10:00:00Z").setLeftDuration(300.0).setStartSide(BreastSide.LEFT).build()
        val op = CreateBreastFeedEventMutation(input, "b1")
        // Unset input fields must not be written at all, since the expected map leaves them out.
        // Enums are written by name, so ActivityType.BREASTFEED becomes BREASTFEED and
        // BreastSide.LEFT becomes LEFT.
        assertEquals(mapOf("input" to mapOf("id" to "e1", "activityType" to "BREASTFEED", "eventTime" to "2024-05-01T10:00:00Z",
            "leftDuration" to 300.0, "startSide" to "LEFT"), "babyId" to "b1"), variablesOf(op))

        // The response leaves out rightDuration and startSide, and reading must still succeed with
        // them absent.
        val data: CreateBreastFeedEventMutation.Data = read(op, mapOf("createBreastFeedEvent" to mapOf("__typename" to "BreastFeedEvent",
            "id" to "e1", "activityType" to "BREASTFEED", "eventTime" to "2024-05-01T10:00:00Z", "leftDuration" to 300.0)))
        val event = data.createBreastFeedEvent
        assertEquals("e1", event.id)
        assertEquals(ActivityType.BREASTFEED, event.activityType)
        // leftDuration is nullable, hence !!, and the delta of 0.0 asks for an exact match.
        assertEquals(300.0, event.leftDuration!!, 0.0)
        assertNull(event.rightDuration)
    }

    @Test
    fun babyEventsReadEachEventThroughItsOwnFragment() {
        val op = GetBabyEventsQuery("b1")
        // babyId must be the only variable written.
        assertEquals(mapOf("babyId" to "b1"), variablesOf(op))

        // The list mixes two __typename values, and each item must come back with only its
        // matching fragment filled in.
        val data: GetBabyEventsQuery.Data = read(op, mapOf("getBabyEvents" to listOf(
            mapOf("__typename" to "BreastFeedEvent", "id" to "e1", "activityType" to "BREASTFEED", "eventTime" to "t1",
                "leftDuration" to 120.0, "rightDuration" to 60.0, "startSide" to "RIGHT"),
            mapOf("__typename" to "DiaperChangeEvent", "id" to "e2", "activityType" to "DIAPER_CHANGE", "eventTime" to "t2",
                "diaperChangeType" to "POO"))))
        // Destructuring takes the first two items in list order.
        val (feed, diaper) = data.getBabyEvents()
        assertEquals(120.0, feed.asBreastFeedEvent.getLeftDuration(), 0.0)
        assertEquals(BreastSide.RIGHT, feed.asBreastFeedEvent.getStartSide())
        // An item of one type yields null for the other type's fragment rather than throwing.
        assertNull(feed.asDiaperChangeEvent)
        assertEquals(DiaperChangeType.POO, diaper.asDiaperChangeEvent.diaperChangeType)
        assertNull(diaper.asBreastFeedEvent)
        // Fields shared by all event types, such as id, are readable on the list item itself, not
        // only through a fragment.
        assertEquals("e2", diaper.getId())
    }

    @Test
    fun userProfileReadsTheUserWithBabiesSettingsAndMigrationState() {
        val op = GetUserProfileQuery()
        // A query without variables must write nothing.
        assertEquals(emptyMap<String, Any?>(), variablesOf(op))

        // Every nested object carries its own __typename, while connectedPumps is a list of plain
        // strings.
        val data: GetUserProfileQuery.Data = read(op, mapOf("getUser" to mapOf("__typename" to "User", "id" to "u1",
            "firstName" to "Ann", "lastName" to "Lee", "email" to "ann@example.com", "unit" to "ML",
            "baby" to listOf(mapOf("__typename" to "Baby", "id" to "b1", "name" to "Mia", "gender" to "FEMALE")),
            "connectedPumps" to listOf("P1"),
            "notificationSettings" to mapOf("__typename" to "NotificationSettings", "breastFeedNotification" to true),
            "migrationStatus" to mapOf("__typename" to "MigrationStatus",
                "overallStatus" to mapOf("__typename" to "OverallStatus", "state" to "COMPLETED")))))
        val user = data.getUser()
        assertEquals("ann@example.com", user.email)
        // The strings ML and COMPLETED are read as the enum constants of those names.
        assertEquals(VolumeUnit.ML, user.unit)
        // single also checks that exactly one baby was read.
        assertEquals("Mia", user.baby.single().name)
        assertEquals(listOf("P1"), user.connectedPumps)
        assertEquals(true, user.notificationSettings.breastFeedNotification)
        assertEquals(TaskStatus.COMPLETED, user.migrationStatus.overallStatus.state)
    }
}
