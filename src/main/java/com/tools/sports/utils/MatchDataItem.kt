package com.tools.sports.utils

/**
 * Matches data item data class
 *
 */
data class MatchDataItem(val parentTitle:String?=null,var type:Int=0,var subList:List<Any?> = ArrayList(), var isExpanded:Boolean=false)
