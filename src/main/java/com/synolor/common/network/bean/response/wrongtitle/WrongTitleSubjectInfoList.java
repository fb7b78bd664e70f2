/*
 * Declares no fields, so any response keys are dropped on parsing.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import com.synolor.framework.network.bean.IGsonBean;

public class WrongTitleSubjectInfoList implements IGsonBean {
}
