package com.tools.sports.utils

import com.tools.sports.helper.response.MatchData

/**
 * Matches data item data class
 *
 */
data class MatchDataItem(val parentTitle:String?=null,var type:Int=0,var subList:List<MatchData> = ArrayList(), var isExpanded:Boolean=false)
