package com.synolor.xinghuoxue.control.chooseCourse.base.jscallapp;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * One entry of ChooseCourseJsData.templateInfo as the H5 sends it. The app reads none of its
 * fields, so it holds none.
 */
public class Template implements IGsonBean {
}
