/*
 * Renders question pages as HTML strings from the cached QuestionTemplate that TemplatePreferences
 * keeps. dealBigQuestion and dealSingle fill a TimuV3HtmlJsonEntity and pass it to
 * timuV3HtmlJsonEntity2String. That method serializes the entity into the full template, strips
 * data-mathml attributes and inserts a fixX5Bug script. When the needed template is missing, each
 * entry point calls refreshTemplate and returns an empty or unchanged result, so rendering works
 * only once the asynchronous download has been stored.
 */
package com.xiao.question.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.xiao.question.constant.AnswerType;
import com.xiao.question.model.api.response.QuestionDetailBean;
import com.xiao.question.model.custom.QuestionEntity;
import com.xiao.question.model.sp.TemplatePreferences;
import com.synolor.common.network.bean.response.homework.list.paper.QuestionTemplate;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.BaseSubscriber;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.util.KLog;
import com.synolor.common.widget.timu.TimuV3HtmlJsonEntity;
import com.synolor.framework.BaseApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TemplateUtil {

  /**
   * Builds a preview page for a worked-answer question from title and audio JSON; if the cached
   * template lacks full template text, the caller gets "" this time while the download runs.
   */
  public static String dealBigQuestion(Context context, String titleJson, String audioJson) {
    QuestionTemplate target = TemplatePreferences.getQuestionTemplate(context);
    if (target == null || target.getTemplateFull() == null || TextUtils.isEmpty(
        target.getTemplateFull().getTemplate())) {
      KLog.i("template", "template big null", false);

      refreshTemplate();
      return "";
    }

    TimuV3HtmlJsonEntity timuEntity = new TimuV3HtmlJsonEntity();
    timuEntity.setQuestionType(TimuV3HtmlJsonEntity.TIMU_TYPE_JIEDA);
    timuEntity.setQuestionTitle(titleJson);
    timuEntity.setAudio(audioJson);
    timuEntity.setPageType(1); //0是试卷  1是预览  2是对答案  3是查看解答过程

    return timuV3HtmlJsonEntity2String(target, timuEntity);
  }


  /**
   * Picks the question type from the answer type id: choice, single blank, match, or otherwise
   * worked answer. In preview the student's answer comes from myChoId or myBlankOrJudge and no
   * right answers are set. Otherwise it comes from questionEntity, and right answers, the solution
   * process and the right flag are added. questionEntity is read only outside preview, so it may
   * be null there.
   */
  public static String dealSingle(Context context, final boolean isPreview, QuestionEntity questionEntity,
      final QuestionDetailBean questionDetailBean, String[] myChoId,
      String myBlankOrJudge, boolean withAudio) {
    QuestionTemplate target = TemplatePreferences.getQuestionTemplate(context);
    if (target == null || target.getTemplateFull() == null || TextUtils.isEmpty(
        target.getTemplateFull().getTemplate())) {
      KLog.i("template", "template single null", false);

      refreshTemplate();
      return "";
    }

    TimuV3HtmlJsonEntity timuEntity = new TimuV3HtmlJsonEntity();
    if (AnswerType.isTypeChoice(questionDetailBean.getAnswerTypeId())) { //选择题
      timuEntity.setQuestionType(TimuV3HtmlJsonEntity.TIMU_TYPE_CHOICE);
      if (questionDetailBean.getQuestionOption() != null) {
        timuEntity.setQuestionTitle(questionDetailBean.getQuestionOption().getQuestionTitle());
        timuEntity.setQuestionOption(questionDetailBean.getQuestionOption().getOptionList());
        // Zero when the option list is null; otherwise AnswerType decides from the answer type id
        // and the number of options.
        int chooseableCount = timuEntity.getQuestionOption() == null ? 0
            : AnswerType.getChooseAbleCount(questionDetailBean.getAnswerTypeId(), timuEntity.getQuestionOption().length);
        timuEntity.setChooseAbleCount(chooseableCount);
      }
      // Outside preview the stored letters are mapped to indexes, e.g. "A,C" to ["0", "2"];
      // preview passes myChoId through unchanged.
      timuEntity.setMyAnswers(!isPreview?QuestionUtil.getChoiceMyAnswerNumArray(questionEntity.getStudentAnswer()):myChoId);
      timuEntity.setRightAnswers(isPreview ? null : QuestionUtil.getChoiceRightAnswerNumArray(questionDetailBean.getQuestionExplains()));
    } else if (AnswerType.isTypeSingleBlank(questionDetailBean.getAnswerTypeId())) { //填空题
      timuEntity.setQuestionType(TimuV3HtmlJsonEntity.TIMU_TYPE_FILL_BLANK);
      if (questionDetailBean.getQuestionOption() != null) {
        timuEntity.setQuestionTitle(questionDetailBean.getQuestionOption().getQuestionTitle());
      }
      // Either source is wrapped into a one-element array; an empty answer gives null.
      timuEntity.setMyAnswers(QuestionUtil.getBlankMyAnswerArray(isPreview ? myBlankOrJudge : questionEntity.getStudentAnswer()));
      timuEntity.setRightAnswers(isPreview ? null : QuestionUtil.getBlankRightAnswerArray(questionDetailBean.getQuestionExplains()));
    } else if (AnswerType.isTypeMatch(questionDetailBean.getAnswerTypeId())) { //勾题
      timuEntity.setQuestionType(TimuV3HtmlJsonEntity.TIMU_TYPE_MATCH);
      if (questionDetailBean.getQuestionOption() != null) {
        timuEntity.setQuestionTitle(questionDetailBean.getQuestionOption().getQuestionTitle());
      }
      if (questionDetailBean.getMatchQuestion() != null) {
        timuEntity.setMatchQuestion(questionDetailBean.getMatchQuestion());
      }

      // Match answers are a JSON array of LeftButtonBean, read from myBlankOrJudge in preview and
      // from the stored student answer otherwise; an empty string leaves the list null.
      Type type = new TypeToken<ArrayList<QuestionDetailBean.MatchQuestionBean.LeftButtonBean>>() {}
          .getType();
      ArrayList<QuestionDetailBean.MatchQuestionBean.LeftButtonBean> leftButtonList = null;
      if (isPreview) {  // 1是预览页
        //强转List失败,requires a class to get complete generic information
        if (!TextUtils.isEmpty(myBlankOrJudge)) {
          leftButtonList = new Gson().fromJson(myBlankOrJudge, type);
        }
      } else {  //2是对答案页
        if (!TextUtils.isEmpty(questionEntity.getStudentAnswer())) {
          leftButtonList = new Gson().fromJson(questionEntity.getStudentAnswer(), type);
        }
      }
      timuEntity.setMyAnswers(leftButtonList);
    } else { //大题
      timuEntity.setQuestionType(TimuV3HtmlJsonEntity.TIMU_TYPE_JIEDA);
      if (questionDetailBean.getQuestionOption() != null) {
        timuEntity.setQuestionTitle(questionDetailBean.getQuestionOption().getQuestionTitle());
      }
      timuEntity.setMyAnswers(isPreview ? null : null);
      timuEntity.setRightAnswers(isPreview ? null : QuestionUtil.getJiedaRightAnswerArray(questionDetailBean.getQuestionExplains()));
    }

    if (withAudio && questionDetailBean.getAudioList() != null && questionDetailBean.getAudioList().length > 0) {
      // Only the first audio's URL is used, and only when withAudio is set.
      timuEntity.setAudio(questionDetailBean.getAudioList()[0].getAudioUrl());
    }

    if (isPreview) { //预览页
      timuEntity.setPageType(1);//0是试卷  1是预览  2是对答案  3是查看解答过程
    } else { //对答案页
      timuEntity.setPageType(2);//0是试卷  1是预览  2是对答案  3是查看解答过程

      timuEntity.setSolutionProcesses(QuestionUtil.getProcessArray(questionDetailBean.getQuestionExplains()));
      timuEntity.setAnswerStatus(questionEntity.getRightFlag());
    }

    return timuV3HtmlJsonEntity2String(target, timuEntity);
  }

  /**
   * Inserts a stem into the default stem template at {{stem}}. When that template is missing it
   * returns htmlStem itself rather than "", and an empty htmlStem is returned without using the
   * template.
   */
  public static String dealDefaultStemTemplate(Context context, String htmlStem) {
    QuestionTemplate target = TemplatePreferences.getQuestionTemplate(context);
    if (target == null || target.getDefaultTemplate() == null || TextUtils.isEmpty(
        target.getDefaultTemplate().getStemTemplate())) {
      KLog.i("template", "template default null", false);

      refreshTemplate();
      return htmlStem;
    }

    if (!TextUtils.isEmpty(htmlStem)) {
      // Turning "<br/></p>" into "</p>" drops a line break at the end of a paragraph, including
      // ones inside the inserted stem.
      String target2String = target.getDefaultTemplate().getStemTemplate().replace("{{stem}}", htmlStem)
          .replace("<br/></p>", "</p>");
      //替换MathML数据
      target2String = removeSomeChar(target2String);

      // The script goes before the last "</html>" so that it sits inside the document; without
      // that tag nothing is added. It only defines window.fixX5Bug, which sets a near-transparent
      // white body background.
      int lastIndex = target2String.lastIndexOf("</html>");
      if (lastIndex >= 0) {
        String fixBugScript = "<script type=\"text/javascript\">\n"
            + "    window.fixX5Bug = function fixX5Bug() {\n"
            + "      document.body.style.backgroundColor = 'rgba(255,255,255,0.01)';\n"
            + "    }\n"
            + "  </script>";
        target2String = target2String.substring(0, lastIndex) + fixBugScript + target2String.substring(lastIndex);
      }

      return target2String;
    } else {
      return htmlStem;
    }
  }

  /**
   * Returns null, not "", when given no template; the two question builders check for a template
   * first, so they never reach that branch.
   */
  public static String timuV3HtmlJsonEntity2String(QuestionTemplate questionTemplate,
      TimuV3HtmlJsonEntity timuEntity) {
    if (questionTemplate == null) {
      KLog.i("template", "template null", false);

      refreshTemplate();
      return null;
    }

    String json = new GsonBuilder().disableHtmlEscaping()
        .create()
        .toJson(timuEntity);
    // "`{{dataJson}}`" becomes an empty JavaScript string and "{dataObject}" receives the JSON;
    // the "<br/></p>" clean-up runs after insertion, so it also changes text inside the JSON.
    String target2String = questionTemplate.getTemplateFullString()
        .replace("`{{dataJson}}`", "''") //去掉多余数据
        .replace("{dataObject}", json)
        .replace("<br/></p>", "</p>");

    //替换MathML数据
    target2String = removeSomeChar(target2String);

    int lastIndex = target2String.lastIndexOf("</html>");
    if (lastIndex >= 0) {
      String target = "<script type=\"text/javascript\">\n"
          + "    window.fixX5Bug = function fixX5Bug() {\n"
          + "      document.body.style.backgroundColor = 'rgba(255,255,255,0.01)';\n"
          + "    }\n"
          + "  </script>";
      target2String = target2String.substring(0, lastIndex) + target + target2String.substring(lastIndex);
    }

    return target2String;
  }

  /**
   * Deletes each run from "data-mathml" through its opening quote up to the first ">" followed by
   * optional whitespace and a quote: data-mathml="<m>x</m>" src="a.png" leaves src="a.png".
   * Because "." does not match line breaks, the part after the opening quote must stay on one line
   * up to that ">". Input with no match is returned unchanged.
   */
  public static String removeSomeChar(String target2String) {
    Pattern deleteUlrPattern = Pattern.compile("data-mathml[^\"]+?\".+?>\\s*\"");
    Matcher deleteUlrMatcher = deleteUlrPattern.matcher(target2String);
    String result = target2String;
    while (deleteUlrMatcher.find()) {
      result = target2String.replaceAll("data-mathml[^\"]+?\".+?>\\s*\"", "");
    }
    return result;
  }

  /**
   * Downloads the template asynchronously from the template base URL and suffix and stores it
   * through TemplatePreferences, so only later renders benefit. Failures are ignored and leave the
   * cache as it was, and each render that finds no template starts its own request.
   */
  public static void refreshTemplate() {
    KRetrofit.subscriber(KRetrofit.getInstance().getCustomHttpService()
        .createCustomUrlApi(RootUrls.getTimuTemplateBaseUrl())
        .getQuestionTemplate(RootUrls.getTimuTemplateSuffix()), new BaseSubscriber<QuestionTemplate>() {
      @Override
      public void onSuccess(QuestionTemplate questionTemplate) {
        TemplatePreferences.setQuestionTemplate(BaseApplication.getApplication(), questionTemplate);
      }

      @Override
      public void onFailed(int errorCode, String errorMessage, String errorMessageDetail, boolean isToast) {
      }
    });
  }
}
