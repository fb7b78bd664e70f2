/*
 * Binds each lecture row of a course outline and gives every row its own nested adapter for the
 * lecture's sections. Online rows are numbered by position. Offline rows use courseNum instead and
 * add the class time, an open or not-open badge, and the class name when isChange is 1. The open
 * flag, end time and class ids worked out here are passed into OnlineCourseDetailChildNodeAdapter,
 * which checks them when a section is tapped.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.bean.response.gf.OnlineCourseDetailResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemOnlineCourseDetailBinding

class OnlineCourseDetailAdapter(context: Context, dataList: List<OnlineCourseDetailResp>,
                                private val isOffline:Boolean,
                                private val contractProductId:String,
                                private val originMiniClassId:String
) : CommomRvBindingAdapter<OnlineCourseDetailResp, ItemOnlineCourseDetailBinding>(context, dataList) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_online_course_detail
    }

    private var courseList: MutableList<OfflineCourseResp>? = null

    fun setCourseList(courseList: MutableList<OfflineCourseResp>) {
        this.courseList = courseList
        notifyDataSetChanged()
    }

    override fun fillData(
        binding: ItemOnlineCourseDetailBinding,
        position: Int,
        itemData: OnlineCourseDetailResp
    ) {
        // The online heading is 1-based by position, so row 0 reads 第1讲 followed by the name;
        // offline rows overwrite it below.
        binding.firstTitle.setText("第" + (position + 1) + "讲" + " " + itemData.name)
        // The extra spacer shows only under the last row and is hidden on the others, because rows
        // are recycled.
        if (position == dataList.size - 1) {
            binding.viewLastSpace.setVisibility(View.VISIBLE)
        } else {
            binding.viewLastSpace.setVisibility(View.GONE)
        }
        // For online rows both stay false and empty; the child adapter only checks the open flag
        // for offline courses.
        var isOpen=false
        var time=""
        if(isOffline){
            binding.firstTitle.setText("第" + itemData.courseNum + "讲" + " " + itemData.name)
            binding.tvCourseTime.visibility=View.VISIBLE
            binding.tvCourseTime.setText("上课时间: "+(itemData.courseDate?:"")+" "+itemData.courseTime+"-"+itemData.courseEndTime)
            // The lesson end, built from the date plus the end time, is passed to the child
            // adapter as courseEndTime.
            time=itemData.courseDate.toString()+" "+itemData.courseEndTime
            binding.stvOpenStatus.visibility=View.VISIBLE
            val childrenList = itemData.childrenList
            // Scans the children of every section. The first open item in a section ends that
            // section's scan via return@let, and any open item anywhere marks the whole lecture
            // open.
            childrenList?.forEach {
                it.childrenList?.let { childrenList ->
                    if(childrenList.size>0){
                        childrenList.forEach { item ->
                            if(item.isOpen){
                                //只要有一个节开放了，则课认为已开放
                                isOpen=true
                                return@let
                            }
                        }
                    }
                }
            }
            if (isOpen) {
                binding.stvOpenStatus.setText("已开放")
                binding.stvOpenStatus.setTextColor(Color.parseColor("#67c23a"))
                binding.stvOpenStatus.setSolid(Color.parseColor("#f0f9eb"))
                binding.stvOpenStatus.setStrokeColor(Color.parseColor("#e1f3d8"))
            } else {
                binding.stvOpenStatus.setText("未开放")
                binding.stvOpenStatus.setTextColor(Color.parseColor("#FF6857"))
                binding.stvOpenStatus.setSolid(Color.parseColor("#fffef6f4"))
                binding.stvOpenStatus.setStrokeColor(Color.parseColor("#fffcdfd9"))
            }

            // An isChange of 1 shows which class the lecture is held in; any other value hides
            // that line.
            if(itemData.isChange==1){
                binding.tvCourseClass.visibility=View.VISIBLE
                binding.tvCourseClass.text="上课班级: "+itemData.miniClassName
            }else{
                binding.tvCourseClass.visibility=View.GONE
            }
        }
        val childrenList = itemData.childrenList
        // A new child adapter is built on each bind so that it carries this row's flags and
        // position; rows without sections get a null adapter, which clears any adapter left from
        // recycling.
        if (childrenList != null && !childrenList.isEmpty()) {
            val adapter = OnlineCourseDetailChildNodeAdapter(
                context, isOffline, contractProductId,isOpen,time,itemData.miniClassId,originMiniClassId,position
            )
            adapter.setData(itemData.childrenList)
            binding.recyclerView.setAdapter(adapter)
        } else {
            binding.recyclerView.setAdapter(null)
        }
    }
}
