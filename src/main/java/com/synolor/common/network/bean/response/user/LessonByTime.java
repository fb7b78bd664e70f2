/*
 * Empty type: Gson parses into it but keeps no values.
 */
package com.synolor.common.network.bean.response.user;

import com.synolor.framework.network.bean.IGsonBean;

public class LessonByTime implements IGsonBean {
}
