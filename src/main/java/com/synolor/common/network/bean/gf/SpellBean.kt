package com.synolor.common.network.bean.gf

/**
 * SpellActivityInfo 完结扩展
 * Word catalog master completion extension
 */
fun SpellActivityInfo.isCompleted(): Boolean = totalStarCount == studentStarCount

/**
 * StarProgress 完结扩展（通用）
 * Star progress completion extension
 */
fun StarProgress.isCompleted(): Boolean = starCount == totalStarCount
