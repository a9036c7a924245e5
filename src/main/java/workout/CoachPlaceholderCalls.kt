package workout

import app.fitness.Gender

/*
 * The call forms the callers use for CoachPlaceholders' substitution: as an extension of the text,
 * as a function of template and gender, and through the object with both as arguments.
 */

fun String.replaceCoachPlaceholders(gender: Gender): String =
    with(CoachPlaceholders) { this@replaceCoachPlaceholders.replaceCoachPlaceholders(gender) }

@JvmName("replaceCoachPlaceholdersIn")
fun replaceCoachPlaceholders(videoTemplate: String, gender: Gender): String =
    videoTemplate.replaceCoachPlaceholders(gender)

fun CoachPlaceholders.replaceCoachPlaceholders(template: String, gender: Gender): String =
    template.replaceCoachPlaceholders(gender)
