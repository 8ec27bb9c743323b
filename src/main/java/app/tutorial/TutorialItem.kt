package app.tutorial

/** One help video: its link, its running time and its title. */
data class TutorialItem(val link: String, val time: String, val title: String)
