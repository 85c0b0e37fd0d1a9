/*
 * Describes one language choice. Only the name, code and selection flag are exposed, and the flag
 * is the only mutable value.
 */
package com.application.appsrc.model

import android.graphics.drawable.Drawable

data class LanguageModel (
    private val languageName: String ?= null,
    private val languageNameEnglish:  String ?= null,
    private val languageIcon : Drawable ?=null,
    private val languageCode: String ?=  null,
    private var isLanguageSelected: Boolean
    ){

    fun getLanguageName(): String? = languageName

    fun getLanguageCode(): String? = languageCode

    fun isLanguageSelected(): Boolean = isLanguageSelected
    /**
     * Changes this instance in place. Because the flag is a constructor property, the change also
     * alters equals and hashCode.
     */
    fun setLanguageSelected(value: Boolean)
    {
        isLanguageSelected = value
    }

    }
