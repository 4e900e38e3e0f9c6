/*
 * Builds the language picker's entries into the activity's languageList, then hands the activity
 * to LanguageListLoader.run_ on the main thread. The list is rebuilt from scratch on each call, in
 * a fixed order: a system-default entry, an entry for the currently applied language, an English
 * entry with an empty code, and then 30 languages, each keyed by a code. The activity owns all the
 * state read and written here: languageList, appliedLanguage and defaultLanguageCode. Apart from
 * resource lookups, the only other activity method called is getFlagDrawable.
 */
package app.language

import androidx.core.content.ContextCompat
import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity
import com.jalnetor.edgealwaysdisplayproject.Models.LocaleItem
import com.jalnetor.edgealwaysdisplayproject.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no fields, so every effect of a call lands on the activity passed in. Flags come from
 * three kinds of lookup. Results of getFlagDrawable and resources.getDrawable are forced non-null
 * with !!, so a null there throws NullPointerException and ends the load before run_ is reached.
 * ContextCompat.getDrawable results are passed on as they are and may be null.
 */
object LanguageListCoroutine {

    /**
     * Each LocaleItem gets a label, a code, a boolean and a drawable. The boolean is always false
     * for the first and third entries and always true for the second. For every later entry it is
     * true only when that entry's code equals defaultLanguageCode. With "fr", for example, index 1
     * and the French entry are true and all others are false, so two entries can be true at once.
     * A code matching no entry, such as "pt-BR", leaves only index 1 true. Hebrew and Indonesian
     * match only "iw" and "in", so "he" or "id" would mark neither.
     */
    suspend fun languageListLoad(activity: LanguageSelectionActivity) {
        // Clearing first keeps a repeated load from appending a second copy of every entry. If a
        // later lookup throws, the list is left holding only the entries added before the failure.
        activity.languageList.clear()

        // Only an exact empty string triggers the fallback. A non-empty appliedLanguage is kept as
        // it is even when it does not correspond to defaultLanguageCode, because the two fields
        // are never checked against each other here.
        if (activity.appliedLanguage == "") {
            // The fallback label is the English_US string, so index 1 then shows the same text as
            // the later "en" entry.
            activity.appliedLanguage = activity.getString(R.string.English_US)
            // Both fields are set together so that index 1 gets a matching code and flag. With
            // "en", the English_US entry further down is also marked true. The English_NG entry at
            // index 2 stays false, because its code is "" and its boolean is fixed.
            activity.defaultLanguageCode = "en"
        }

        // System default
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.default_language),
                "",
                false,
                activity.getFlagDrawable("en")!!
            )
        )
        // Applied language
        activity.languageList.add(
            LocaleItem(
                activity.appliedLanguage,
                activity.defaultLanguageCode,
                true,
                activity.getFlagDrawable(activity.defaultLanguageCode)!!
            )
        )
        // English
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.English_NG),
                "",
                false,
                activity.getFlagDrawable("en")!!
            )
        )
        // Afrikaans
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Afrikaans),
                "af",
                activity.defaultLanguageCode == "af",
                activity.resources.getDrawable(R.drawable.af, null)!!
            )
        )
        // Arabic
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Arabic),
                "ar",
                activity.defaultLanguageCode == "ar",
                ContextCompat.getDrawable(activity, R.drawable.ar)
            )
        )
        // Croatian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Croatian),
                "hr",
                activity.defaultLanguageCode == "hr",
                ContextCompat.getDrawable(activity, R.drawable.hr)
            )
        )
        // Chinese Simplified
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Chinese_Simplified),
                "zh",
                activity.defaultLanguageCode == "zh",
                ContextCompat.getDrawable(activity, R.drawable.zh)
            )
        )
        // Czech
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Czech),
                "cs",
                activity.defaultLanguageCode == "cs",
                ContextCompat.getDrawable(activity, R.drawable.cs)
            )
        )
        // Dutch
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Dutch),
                "nl",
                activity.defaultLanguageCode == "nl",
                ContextCompat.getDrawable(activity, R.drawable.nl)
            )
        )
        // English
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.English_US),
                "en",
                activity.defaultLanguageCode == "en",
                activity.resources.getDrawable(R.drawable.en, null)!!
            )
        )
        // Filipino
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Filipino_Philippines),
                "fil",
                activity.defaultLanguageCode == "fil",
                ContextCompat.getDrawable(activity, R.drawable.fil)
            )
        )
        // French
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.French),
                "fr",
                activity.defaultLanguageCode == "fr",
                ContextCompat.getDrawable(activity, R.drawable.fr)
            )
        )
        // German
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.German),
                "de",
                activity.defaultLanguageCode == "de",
                ContextCompat.getDrawable(activity, R.drawable.de)
            )
        )
        // Hebrew
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Hebrew),
                "iw",
                activity.defaultLanguageCode == "iw",
                ContextCompat.getDrawable(activity, R.drawable.iw)
            )
        )
        // Hindi
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Hindi),
                "hi",
                activity.defaultLanguageCode == "hi",
                ContextCompat.getDrawable(activity, R.drawable.hi)
            )
        )
        // Indonesian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Indonesian),
                "in",
                activity.defaultLanguageCode == "in",
                ContextCompat.getDrawable(activity, R.drawable.`in`)
            )
        )
        // Italian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Italian),
                "it",
                activity.defaultLanguageCode == "it",
                ContextCompat.getDrawable(activity, R.drawable.`it`)
            )
        )
        // Japanese
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Japanese),
                "ja",
                activity.defaultLanguageCode == "ja",
                ContextCompat.getDrawable(activity, R.drawable.ja)
            )
        )
        // Korean
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Korean),
                "ko",
                activity.defaultLanguageCode == "ko",
                activity.resources.getDrawable(R.drawable.ko, null)!!
            )
        )
        // Khmer
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Khmer),
                "km",
                activity.defaultLanguageCode == "km",
                ContextCompat.getDrawable(activity, R.drawable.km)
            )
        )
        // Malay
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Malay),
                "ms",
                activity.defaultLanguageCode == "ms",
                ContextCompat.getDrawable(activity, R.drawable.ms)
            )
        )
        // Persian (Farsi)
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Persian),
                "fa",
                activity.defaultLanguageCode == "fa",
                ContextCompat.getDrawable(activity, R.drawable.fa)
            )
        )
        // Polish
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Polish),
                "pl",
                activity.defaultLanguageCode == "pl",
                ContextCompat.getDrawable(activity, R.drawable.pl)
            )
        )
        // Swedish
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Swedish_Sweden),
                "sv",
                activity.defaultLanguageCode == "sv",
                ContextCompat.getDrawable(activity, R.drawable.sv)
            )
        )
        // Slovenian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Slovenian),
                "sl",
                activity.defaultLanguageCode == "sl",
                ContextCompat.getDrawable(activity, R.drawable.sl)
            )
        )
        // Portuguese (Brazil)
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Portuguese_Brazil),
                "pt",
                activity.defaultLanguageCode == "pt",
                ContextCompat.getDrawable(activity, R.drawable.pt)
            )
        )
        // Russian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Russian),
                "ru",
                activity.defaultLanguageCode == "ru",
                ContextCompat.getDrawable(activity, R.drawable.ru)
            )
        )
        // Spanish
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Spanish),
                "es",
                activity.defaultLanguageCode == "es",
                activity.resources.getDrawable(R.drawable.es, null)!!
            )
        )
        // Serbian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Serbian),
                "sr",
                activity.defaultLanguageCode == "sr",
                ContextCompat.getDrawable(activity, R.drawable.sr)
            )
        )
        // Thai
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Thai),
                "th",
                activity.defaultLanguageCode == "th",
                ContextCompat.getDrawable(activity, R.drawable.th)
            )
        )
        // Turkish
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Turkish),
                "tr",
                activity.defaultLanguageCode == "tr",
                ContextCompat.getDrawable(activity, R.drawable.tr)
            )
        )
        // Urdu
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Urdu),
                "ur",
                activity.defaultLanguageCode == "ur",
                ContextCompat.getDrawable(activity, R.drawable.ur)
            )
        )
        // Vietnamese
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Vietnamese),
                "vi",
                activity.defaultLanguageCode == "vi",
                ContextCompat.getDrawable(activity, R.drawable.vi)
            )
        )

        // Everything above runs on whatever dispatcher the caller used; only this block moves to
        // Dispatchers.Main. withContext suspends until the block returns, so languageListLoad
        // completes only after run_ has finished.
        withContext(Dispatchers.Main) {
            // This call comes last, so run_ sees the complete list: 33 entries when no lookup has
            // thrown.
            LanguageListLoader.run_(activity)
        }

    }

}
