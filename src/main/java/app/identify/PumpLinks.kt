/*
 * Extension properties let Kotlin read the generated pump and link fields with property syntax.
 * Each getter calls its accessor method on every read.
 */
package app.identify

import app.graphql.LinksByCodeQuery

/** The generated query classes read their fields through methods; the screen reads properties. */
val LinksByCodeQuery.GetLinksByCode.pump: LinksByCodeQuery.Pump? get() = pump()
val LinksByCodeQuery.Pump.amazonLink: String? get() = amazonLink()
val LinksByCodeQuery.Pump.insuranceLink: String? get() = insuranceLink()
val LinksByCodeQuery.Pump.webLink1: String? get() = webLink1()
val LinksByCodeQuery.Pump.webLink2: String? get() = webLink2()
