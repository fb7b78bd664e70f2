/*
 * Holds a single QuestionHttpService built from the shared Retrofit builder and the current root
 * URL; resetAllRootUrl re-reads that root URL and hands it to the existing service.
 */
package com.xiao.question.retrofit;

import com.xiao.question.retrofit.service.QuestionHttpService;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.KRetrofit;

/**
 * 小测client
 */
public class QuestionRetrofit {
  private QuestionHttpService questionService;

  private QuestionRetrofit() {
    questionService = new QuestionHttpService(KRetrofit.getInstance().getRetrofitBuilder(), RootUrls.getXiaoNewRootUrl());
  }

  /**
   * 用于内部类的单例
   */
  private abstract static class InstanceHolder {
    /**
     * Created when getInstance first touches the holder class; class initialization makes this
     * lazy creation happen once, even across threads.
     */
    private static final QuestionRetrofit INSTANCE = new QuestionRetrofit();
  }

  /** 单例获取client */
  public static QuestionRetrofit getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /** 获取小测service */
  public QuestionHttpService getQuestionHttpService() {
    return questionService;
  }

  /**
   * 重置client的根地址
   */
  public void resetAllRootUrl() {
    questionService.reset(RootUrls.getXiaoNewRootUrl());
  }
}
