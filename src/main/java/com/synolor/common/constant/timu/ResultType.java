package com.synolor.common.constant.timu;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResultType {

	/**
	 * Everything except NOT_COMMITED and NULL_COMMITED counts as done, including unlisted values
	 * such as 3.
	 */
	public static boolean isDone(int result){
		return !(result == NOT_COMMITED || result == NULL_COMMITED);
	}

    /* @Retention 声明一个注解的存活时间，常用的值有
     * CLASS： 注解在 class文件中存在，但会被VM丢弃（默认）
     * RUNTIME：注解在class文件中存在，在VM运行时可以通过反射获取到
     * SOURCE：注解仅存在于源码中，在class字节码文件中不包含 */
    @Retention(RetentionPolicy.CLASS)
	public @interface Type {}

	//错误
	public static final int WRONG = 0,
    //对
	RIGHT = 1,
    //半对
	HALF_RIGHT = 2,
    //做过，但没做完
	NULL_COMMITED = -1,
    //没有做过
	NOT_COMMITED = -2,
    //良好
    GREAT = 4,
    //良好+
    GREATPLUS = 5,
    //优秀
    PERFECT = 6,
    //优秀+
    PERFECTPLUS = 7;
}
