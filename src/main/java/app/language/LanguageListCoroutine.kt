package app.language

import com.jalnetor.edgealwaysdisplayproject.Activities.Settings.LanguageSelectionActivity
import com.jalnetor.edgealwaysdisplayproject.Models.LocaleItem
import com.jalnetor.edgealwaysdisplayproject.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LanguageListCoroutine {

    /**
     * Rebuilds the rows in a fixed order: the system default, then the applied language, then a
     * second English entry, then one row per supported language. A row is marked selected only
     * when its code equals defaultLanguageCode. So the applied language appears twice: once at
     * index 1, which is always selected, and once in its own row.
     */
    suspend fun languageListLoad(activity: LanguageSelectionActivity) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        activity.languageList.clear()

        // With no applied language stored, English (US) with code "en" is assumed, so the applied
        // row always has a name, a code and a flag. Flags fetched through getFlagDrawable or
        // getDrawable are forced non-null with !!. A null there throws NullPointerException and
        // aborts the whole list before LanguageListLoader runs. Rows use Java's legacy codes "iw"
        // for Hebrew and "in" for Indonesian. Matching is plain string equality, so a stored "he"
        // or "id" selects no row.
        if (activity.appliedLanguage == "") {
            activity.appliedLanguage = activity.getString(R.string.English_US)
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
                x.a_2.b(activity, R.drawable.ar, null)
            )
        )
        // Croatian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Croatian),
                "hr",
                activity.defaultLanguageCode == "hr",
                x.a_2.b(activity, R.drawable.hr, null)
            )
        )
        // Chinese Simplified
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Chinese_Simplified),
                "zh",
                activity.defaultLanguageCode == "zh",
                x.a_2.b(activity, R.drawable.zh, null)
            )
        )
        // Czech
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Czech),
                "cs",
                activity.defaultLanguageCode == "cs",
                x.a_2.b(activity, R.drawable.cs, null)
            )
        )
        // Dutch
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Dutch),
                "nl",
                activity.defaultLanguageCode == "nl",
                x.a_2.b(activity, R.drawable.nl, null)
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
                x.a_2.b(activity, R.drawable.fil, null)
            )
        )
        // French
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.French),
                "fr",
                activity.defaultLanguageCode == "fr",
                x.a_2.b(activity, R.drawable.fr, null)
            )
        )
        // German
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.German),
                "de",
                activity.defaultLanguageCode == "de",
                x.a_2.b(activity, R.drawable.de, null)
            )
        )
        // Hebrew
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Hebrew),
                "iw",
                activity.defaultLanguageCode == "iw",
                x.a_2.b(activity, R.drawable.iw, null)
            )
        )
        // Hindi
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Hindi),
                "hi",
                activity.defaultLanguageCode == "hi",
                x.a_2.b(activity, R.drawable.hi, null)
            )
        )
        // Indonesian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Indonesian),
                "in",
                activity.defaultLanguageCode == "in",
                x.a_2.b(activity, R.drawable.`in`, null)
            )
        )
        // Italian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Italian),
                "it",
                activity.defaultLanguageCode == "it",
                x.a_2.b(activity, R.drawable.`it`, null)
            )
        )
        // Japanese
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Japanese),
                "ja",
                activity.defaultLanguageCode == "ja",
                x.a_2.b(activity, R.drawable.ja, null)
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
                x.a_2.b(activity, R.drawable.km, null)
            )
        )
        // Malay
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Malay),
                "ms",
                activity.defaultLanguageCode == "ms",
                x.a_2.b(activity, R.drawable.ms, null)
            )
        )
        // Persian (Farsi)
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Persian),
                "fa",
                activity.defaultLanguageCode == "fa",
                x.a_2.b(activity, R.drawable.fa, null)
            )
        )
        // Polish
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Polish),
                "pl",
                activity.defaultLanguageCode == "pl",
                x.a_2.b(activity, R.drawable.pl, null)
            )
        )
        // Swedish
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Swedish_Sweden),
                "sv",
                activity.defaultLanguageCode == "sv",
                x.a_2.b(activity, R.drawable.sv, null)
            )
        )
        // Slovenian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Slovenian),
                "sl",
                activity.defaultLanguageCode == "sl",
                x.a_2.b(activity, R.drawable.sl, null)
            )
        )
        // Portuguese (Brazil)
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Portuguese_Brazil),
                "pt",
                activity.defaultLanguageCode == "pt",
                x.a_2.b(activity, R.drawable.pt, null)
            )
        )
        // Russian
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Russian),
                "ru",
                activity.defaultLanguageCode == "ru",
                x.a_2.b(activity, R.drawable.ru, null)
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
                x.a_2.b(activity, R.drawable.sr, null)
            )
        )
        // Thai
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Thai),
                "th",
                activity.defaultLanguageCode == "th",
                x.a_2.b(activity, R.drawable.th, null)
            )
        )
        // Turkish
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Turkish),
                "tr",
                activity.defaultLanguageCode == "tr",
                x.a_2.b(activity, R.drawable.tr, null)
            )
        )
        // Urdu
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Urdu),
                "ur",
                activity.defaultLanguageCode == "ur",
                x.a_2.b(activity, R.drawable.ur, null)
            )
        )
        // Vietnamese
        activity.languageList.add(
            LocaleItem(
                activity.getString(R.string.Vietnamese),
                "vi",
                activity.defaultLanguageCode == "vi",
                x.a_2.b(activity, R.drawable.vi, null)
            )
        )

        // The rows are built on the caller's dispatcher. Only the hand-off to LanguageListLoader
        // moves to the main thread, and only after every row exists.
        withContext(Dispatchers.Main) {
            LanguageListLoader.run_(activity)
        }

    }

}
