/*
 * Builds grouped grade lists for selection screens from one cached list of Grade objects. The
 * singleton's getAllGradeList fills the cache on first use, either from GradePreferences or, when
 * nothing is stored, from a built-in list of thirteen grades. The four filters then split that
 * cache by fixed id sets: ids "1" to "6", "7" to "9", "10" to "12", and everything else. The
 * static builders call those filters through getInstance to make titled groups.
 * updateGradeListFromHttp replaces both the cache and the stored copy only when its request
 * succeeds.
 */
package com.synolor.common.sharedPreferences.login;

import com.synolor.common.biz.user.view.grade.GradeGroupBean;
import com.synolor.common.network.bean.response.user.Grade;
import com.synolor.common.network.bean.response.user.GradeInfoList;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.framework.BaseApplication;

import java.util.ArrayList;

public class GradeHelper {

    /**
     * 获取年级分组
     * @param isContainAll 是否包含全部
     */
    public static ArrayList<GradeGroupBean> getGradeGroupDataList(boolean isContainAll){
        // With isContainAll true the result has five groups: a leading untitled group holding one
        // Grade with an empty id and the name "全部", then the primary, middle, high and other
        // groups. With false it has only the last four. allGroup stays null when it is not wanted
        // and is added only under the same flag below.
        GradeGroupBean allGroup = null;
        if(isContainAll){
            allGroup = new GradeGroupBean();
            ArrayList<Grade> allGradeList = new ArrayList<>();
            Grade allGrade = new Grade();
            allGrade.setId("");
            allGrade.setName("全部");
            allGradeList.add(allGrade);
            allGroup.setGradeList(allGradeList);
        }
        GradeGroupBean primaryGroup = new GradeGroupBean();
        primaryGroup.setGroupTitle("小学");
        // Each filter call reads the shared cache through getAllGradeList, so the first of these
        // calls is the one that loads it. Each returns a new list, but the Grade objects inside
        // are the cached ones.
        primaryGroup.setGradeList(getInstance().getPrimaryGrade());
        GradeGroupBean middleGroup = new GradeGroupBean();
        middleGroup.setGroupTitle("初中");
        middleGroup.setGradeList(getInstance().getMiddleGrade());
        GradeGroupBean highGroup = new GradeGroupBean();
        highGroup.setGroupTitle("高中");
        highGroup.setGradeList(getInstance().getHighGrade());
        GradeGroupBean otherGroup = new GradeGroupBean();
        otherGroup.setGroupTitle("其他");
        otherGroup.setGradeList(getInstance().getOtherGrade());

        ArrayList<GradeGroupBean> data = new ArrayList<>();
        if (isContainAll){
            data.add(allGroup);
        }
        data.add(primaryGroup);
        data.add(middleGroup);
        data.add(highGroup);
        data.add(otherGroup);
        return  data;
    }

    /**
     * 获取包含全部的年级分组（不含其他）
     */
    public static ArrayList<GradeGroupBean> getStudiousGradeList() {
        // Same as getGradeGroupDataList(true) without the other group: always four groups, led by
        // the untitled one holding the single empty-id "全部" entry. Grades whose ids fall outside
        // "1" to "12", such as the built-in id "0", never appear here.
        GradeGroupBean allGroup = new GradeGroupBean();
        ArrayList<Grade> allGradeList = new ArrayList<>();
        Grade allGrade = new Grade();
        allGrade.setId("");
        allGrade.setName("全部");
        allGradeList.add(allGrade);
        allGroup.setGradeList(allGradeList);
        GradeGroupBean primaryGroup = new GradeGroupBean();
        primaryGroup.setGroupTitle("小学");
        primaryGroup.setGradeList(getInstance().getPrimaryGrade());
        GradeGroupBean middleGroup = new GradeGroupBean();
        middleGroup.setGroupTitle("初中");
        middleGroup.setGradeList(getInstance().getMiddleGrade());
        GradeGroupBean highGroup = new GradeGroupBean();
        highGroup.setGroupTitle("高中");
        highGroup.setGradeList(getInstance().getHighGrade());

        ArrayList<GradeGroupBean> data = new ArrayList<>();
        data.add(allGroup);
        data.add(primaryGroup);
        data.add(middleGroup);
        data.add(highGroup);
        return  data;
    }

    /**
     * Holder idiom: the runtime initialises INSTANCE only when getInstance first touches this
     * class, and class initialisation runs once, so every caller gets the same GradeHelper.
     */
    private abstract static class SingletonHolder {
        private static final GradeHelper INSTANCE = new GradeHelper();
    }

    public static GradeHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 小学、初中、高中的年级id
     */
    private ArrayList<String> primaryGradeIds;
    private ArrayList<String> middleGradeIds;
    private ArrayList<String> highGradeIds;

    /**
     * Cache of every known grade. It is null until getAllGradeList first runs, and after that it
     * is replaced only by a successful updateGradeListFromHttp. Getters hand out this list itself,
     * so a caller that modifies it changes what later calls see.
     */
    private ArrayList<Grade> allGrades; 

    private GradeHelper(){

        // Membership is tested by string equality on Grade ids, so an id written as "01" would
        // fall into the other group. These three lists are filled only here and never changed
        // afterwards.
        primaryGradeIds = new ArrayList<>();
        middleGradeIds = new ArrayList<>();
        highGradeIds = new ArrayList<>();

        primaryGradeIds.add("1");
        primaryGradeIds.add("2");
        primaryGradeIds.add("3");
        primaryGradeIds.add("4");
        primaryGradeIds.add("5");
        primaryGradeIds.add("6");

        middleGradeIds.add("7");
        middleGradeIds.add("8");
        middleGradeIds.add("9");

        highGradeIds.add("10");
        highGradeIds.add("11");
        highGradeIds.add("12");

    }

    public ArrayList<Grade> getAllGradeList() {
        // Lazy load: the stored list from GradePreferences wins when present, otherwise a built-in
        // list is used. Neither branch writes to preferences, so the built-in list is rebuilt in
        // each new process until a network update saves a list.
        if(allGrades == null){
            GradeInfoList gradeInfoList = GradePreferences.getGradeList(BaseApplication.getApplication());
            if(gradeInfoList != null){
                allGrades = gradeInfoList.getGradeList();
            }else{
                allGrades = new ArrayList<>();

                // Fallback entries carry ids "0" to "12". Id "0" matches none of the three id
                // lists, so it is the only built-in grade that getOtherGrade returns.
                allGrades.add(new Grade("0","幼儿园","DAT0000000393"));
                allGrades.add(new Grade("1","一年级","402881e647ce90330147ce94ef900002"));
                allGrades.add(new Grade("2","二年级","402881e647ce90330147ce94ef900003"));
                allGrades.add(new Grade("3","三年级","402881e647ce90330147ce94ef900004"));
                allGrades.add(new Grade("4","四年级","402881e647ce90330147ce94ef900005"));
                allGrades.add(new Grade("5","五年级","402881e647ce90330147ce94ef900006"));
                allGrades.add(new Grade("6","六年级","402881e647ce90330147ce94ef900007"));
                allGrades.add(new Grade("7","初一","402881e647ce90330147ce94ef900008"));
                allGrades.add(new Grade("8","初二","402881e647ce90330147ce94ef900009"));
                allGrades.add(new Grade("9","初三","402881e647ce90330147ce94ef900010"));
                allGrades.add(new Grade("10","高一","402881e647ce90330147ce94ef900011"));
                allGrades.add(new Grade("11","高二","402881e647ce90330147ce94ef900012"));
                allGrades.add(new Grade("12","高三","402881e647ce90330147ce94ef900013"));
            }
        }

        return allGrades;
    }

    public ArrayList<Grade> getPrimaryGrade(){
        ArrayList<Grade> allGrades = getAllGradeList();

        ArrayList<Grade> result = new ArrayList<>();
        // Output keeps the order of the cached list, not the order of the id list, and a grade
        // that appears twice in the cache appears twice here.
        for (Grade grade : allGrades) {
            if(primaryGradeIds.contains(grade.getId())){
                result.add(grade);
            }
        }

        return result;
    }

    public ArrayList<Grade> getMiddleGrade(){
        ArrayList<Grade> allGrades = getAllGradeList();

        ArrayList<Grade> result = new ArrayList<>();
        for (Grade grade : allGrades) {
            if(middleGradeIds.contains(grade.getId())){
                result.add(grade);
            }
        }

        return result;
    }

    public ArrayList<Grade> getHighGrade(){
        ArrayList<Grade> allGrades = getAllGradeList();

        ArrayList<Grade> result = new ArrayList<>();
        for (Grade grade : allGrades) {
            if(highGradeIds.contains(grade.getId())){
                result.add(grade);
            }
        }

        return result;
    }

    /**
     * 获取名单之外的年级列表
     *
     * @return Grade
     */
    public ArrayList<Grade> getOtherGrade() {
        ArrayList<Grade> allGrades = getAllGradeList();

        ArrayList<Grade> result = new ArrayList<>();
        for (Grade grade : allGrades) {
            // A grade lands here only when its id is in none of the three lists. For example, ids
            // "0" or "13" would be included, while "7" would not.
            if(!primaryGradeIds.contains(grade.getId()) && !middleGradeIds.contains(grade.getId()) && !highGradeIds.contains(grade.getId())){
                result.add(grade);
            }
        }

        return result;
    }

    /**
     * 更新网络年级列表
     */
    public void updateGradeListFromHttp(){

        // The request is asynchronous: this method returns at once, and the cache and preferences
        // change only later, in onNewSuccess.
        KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getAuthApi().getNewGradeInfoList(), new BaseNewSubscriber<GradeInfoList>() {

            @Override
            public void onNewSuccess(GradeInfoList gradeInfoList) {
                saveGradeList(gradeInfoList);
            }

            @Override
            public void onNewFailed(int code, String message, GradeInfoList gradeInfoList, boolean handleResult) {
                handleFailure(code, message, gradeInfoList, handleResult);
            }

            // On failure nothing is changed, so the cache and the stored list keep their previous
            // contents.
            public void handleFailure(int code, String message, GradeInfoList gradeInfoList, boolean handleResult) {

            }

            public void saveGradeList(GradeInfoList gradeInfoList) {
                // The in-memory cache is replaced first, so later filter calls in this process use
                // the new list at once. GradePreferences then persists it so getAllGradeList can
                // load it in a later process.
                allGrades = gradeInfoList.getGradeList();
                GradePreferences.setGradeList(BaseApplication.getApplication(), gradeInfoList);
            }
        });

    }
}
