package com.android.xg.elab.model.bean

import androidx.databinding.BaseObservable
import com.android.xg.elab.R
import com.telnono.arch.base.extend.getString
import com.telnono.arch.utils.LanguageUtils
import java.util.Locale

data class Language(
    var title: String,
    var isChecked: Boolean = false,
    var locale: Locale,
    var culture: String
) : BaseObservable() {

    companion object {
        /**
         * Index 0 is the follow-system entry, and its locale and Culture are computed once at
         * companion init. Locales other than English fall back to Chinese and "zh-CN".
         */
        val availableLanguages: List<Language> = mutableListOf(
            Language(getString(R.string.elab_lang_follow_system),
                locale = (LanguageUtils.getAppliedLanguage() ?: Locale.SIMPLIFIED_CHINESE),
                culture = when (LanguageUtils.getAppliedLanguage()) {
                    Locale.SIMPLIFIED_CHINESE -> "zh-CN"
                    Locale.ENGLISH -> "en-US"
                    else -> "zh-CN"
                }
            ),
            Language(getString(R.string.elab_lang_chinese), locale = Locale.SIMPLIFIED_CHINESE, culture = "zh-CN"),
            Language(getString(R.string.elab_lang_english),locale = Locale.ENGLISH, culture = "en-US")
        )

        /**
         * Returns 0 when nothing is applied or no explicit entry matches. Index 0 is skipped in
         * the loop, so English applied gives 2.
         */
        val index: Int
            get() {
                if (!LanguageUtils.isAppliedLanguage()) return 0
                availableLanguages.forEachIndexed { index, language ->
                    if (index!=0&&language.locale==LanguageUtils.getAppContextLanguage())
                    return index
                }
                return 0
            }
        /**
         * Follows the same rules as index, returning the entry instead of its position.
         */
        fun getSelectedLanguage(): Language {
                if (LanguageUtils.isAppliedLanguage()) {
                    for ((index,availableLanguage) in availableLanguages.withIndex()) {
                        if (index!=0&&availableLanguage.locale == LanguageUtils.getAppContextLanguage()) {
                            return availableLanguage
                        }else continue
                    }
                    return availableLanguages[0]
                } else {
                    return availableLanguages[0]
                }
            }
    }
}
