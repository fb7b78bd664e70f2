package com.synolor.xinghuoxue.control.timu.feedback

/**
 * One feedback type in the screenshot feedback grid. The name is also the key the submit step
 * matches on.
 */
class ScreenShotBean(var name: String, var isSelected: Boolean)
