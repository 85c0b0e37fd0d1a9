package com.application.appsrc.model

import android.graphics.drawable.Drawable

/**
 * The selection flag is a constructor property, so toggling it changes equals and hashCode.
 */
data class LanguageModel (
    private val countyName: String ?= null,
    private val countyNameEnglish:  String ?= null,
    private val countyIcon : Drawable ?=null,
    private val languageCountyCode: String ?=  null,
    private var isLanguageSelected: Boolean
    ){

    fun getCountyName(): String? = countyName

    fun getLanguageCountyCode(): String? = languageCountyCode

    fun isLanguageSelected(): Boolean = isLanguageSelected
    fun setLanguageSelected(value: Boolean)
    {
        isLanguageSelected = value
    }

    }
