/*
 * Process-wide in-memory store for English-module settings, reached through a lazily created
 * singleton. It holds the word-review display flags (set together from a WordReviewConfigResp), a
 * jump-to-setting flag, a resume counter, a type list built from two booleans, an auto-play flag
 * and the student's offline course list. isShowEnGetPointIcon reads that course list, so
 * setStudentList must run first for it to return true. Nothing is persisted, so every value resets
 * to its default when the process restarts.
 */
package com.synolor.xinghuoxue.control.english.util;

import android.text.TextUtils;

import com.synolor.common.network.bean.response.gf.OfflineCourseResp;
import com.synolor.common.network.bean.response.gf.WordReviewConfigResp;

import java.util.ArrayList;
import java.util.List;

public class EnCacheManager {
    private boolean showChinese = false;
    private boolean showEnglish = false;
    private boolean showImageUrl = false;
    private boolean jumpToSetting = false;
    private int resumeCount = 0;
    private List typeList;
    private List studentList;
    private boolean autoPlayWordCard = false;

    /**
     * The holder class is initialized only on first access, and the JVM's class-initialization
     * guarantee means only one instance is created, even when threads race here.
     */
    public static EnCacheManager getInstance() {
        return EnCacheManager.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final EnCacheManager instance = new EnCacheManager();

        private InstanceHolder() {
        }
    }


    public boolean isShowChinese() {
        return this.showChinese;
    }

    public boolean isShowEnglish() {
        return this.showEnglish;
    }

    public boolean isShowImageUrl() {
        return this.showImageUrl;
    }

    public void setJumpToSetting(boolean jumpToSetting) {
        this.jumpToSetting = jumpToSetting;
    }


    public boolean isJumpToSetting() {
        return this.jumpToSetting;
    }


    public void setResumeCount(int resumeCount) {
        this.resumeCount = resumeCount;
    }

    public int getResumeCount() {
        return this.resumeCount;
    }


    /**
     * Encodes the two flags as strings: red adds "0" and blue adds "1". Both true gives ["0","1"],
     * both false gives an empty list. Before the first call, getTypeList returns null.
     */
    public void setTypeList(boolean red, boolean blue) {

        List typeList = new ArrayList<>();

        if (red) {
            typeList.add("0");
        }
        if (blue) {
            typeList.add("1");
        }

        this.typeList = typeList;

    }

    public  List<String> getTypeList() {
        return this.typeList;
    }

    public void setStudentList(List<OfflineCourseResp> studentList) {
        this.studentList = studentList;
    }

    public  List<OfflineCourseResp> getStudentList(List<OfflineCourseResp> studentList) {
        return this.studentList;
    }


    public  boolean isAutoPlayWordCard() {
        return this.autoPlayWordCard;
    }

    public void setAutoPlayWordCard(boolean autoPlayWordCard) {
        this.autoPlayWordCard = autoPlayWordCard;
    }

    /**
     * Finds the first course whose contractProductId equals ssid, then decides from its version
     * and quarter. A null or empty list, or no match, gives false.
     */
    public boolean isShowEnGetPointIcon(String ssid) {

        if(studentList == null || studentList.size()==0){
            return false;

        }

        OfflineCourseResp offlineCourseResp = null;

        for(Object item:studentList){
            OfflineCourseResp resp = (OfflineCourseResp) item;
            if(resp.getContractProductId().equals(ssid)){
                offlineCourseResp = resp;
                break;
            }
        }

        if(offlineCourseResp == null){
            return false;
        }
        else{
         String productVersion = offlineCourseResp.getProductVersion();
         String productQuarter = offlineCourseResp.getProductQuarter();

         if(TextUtils.isEmpty(productVersion)){
             return false;
         }
         else{
             // A version that is not a plain integer makes parseInt throw NumberFormatException
             // out of this method.
             int intVersion = Integer.parseInt(productVersion);

             // Examples: version "2024" gives false, "2026" gives true, and "2025" gives true only
             // with quarter "C" or "D". Any other quarter with "2025" falls through to the final
             // false.
             if(intVersion<2025){
                 return false;
             }
             else if(intVersion == 2025){

                 if(TextUtils.isEmpty(productQuarter)){
                     return false;

                 }

                 if(productQuarter.equals("C") || productQuarter.equals("D")){

                     return true;

                 }


             }
             else {
                 return true;
             }
         }
        }


        return false;
    }

    /**
     * 根据复习配置设置显示标志，"1" 为 true，为空或其他值为 false
     *
     * @param wordReviewConfigResp
     */
    public void setWordReviewConfigInfo(WordReviewConfigResp wordReviewConfigResp) {
       // A null response leaves all three flags as they were.
       if(wordReviewConfigResp!=null){
           if(!TextUtils.isEmpty((wordReviewConfigResp.getShowChinese()))){
               if(wordReviewConfigResp.getShowChinese().equals("1")){
                   showChinese = true;
               }
               else {
                   showChinese = false;
               }
           }
           else {
               showChinese = false;
           }
           if(!TextUtils.isEmpty((wordReviewConfigResp.getShowEnglish()))){
               if(wordReviewConfigResp.getShowEnglish().equals("1")){
                   showEnglish = true;
               }
               else {
                   showEnglish = false;
               }
           }
           else {
               showEnglish = false;
           }
           if(!TextUtils.isEmpty((wordReviewConfigResp.getShowImageUrl()))){
               if(wordReviewConfigResp.getShowImageUrl().equals("1")){
                   showImageUrl = true;
               }
               else {
                   showImageUrl = false;
               }
           }
           else {
               showImageUrl = false;
           }

       }
    }
}
