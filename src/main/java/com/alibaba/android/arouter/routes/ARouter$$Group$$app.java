/*
 * Registers six activity routes under group "app". loadInto fills the atlas that ARouter passes in
 * with one RouteMeta per screen, keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.synolor.xinghuoxue.MainActivity;
import com.synolor.xinghuoxue.control.curriculum.mine.CalendarActivity;
import com.synolor.xinghuoxue.control.curriculum.mine.MyCurriculumActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.ErrorCourseListActivity;
import com.synolor.xinghuoxue.control.timu.feedback.ScreenShotFeedBackActivity;
import com.synolor.xinghuoxue.video.aliplayer.XhAliPlayerActivity;

import java.util.Map;

/**
 * The screens of ArouterConstant's group "app", one route each, loaded by ARouter when a path of
 * the group is first asked for (written by hand: no route annotation processor runs in this build).
 */
public class ARouter$$Group$$app implements IRouteGroup {
    /**
     * Each key repeats the path stored inside its RouteMeta, and each group is "app", which
     * matches the key ARouter$$Root$$app uses for this class. If a path were put twice, Map.put
     * would keep only the later entry.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The arguments after the group are the same in all six routes: null gives no typed
        // parameter map, -1 is the priority, and Integer.MIN_VALUE is the extra flags value.
        atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/myCurriculum", RouteMeta.build(RouteType.ACTIVITY, MyCurriculumActivity.class, "/app/myCurriculum", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/app/calendar", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/incorrect", RouteMeta.build(RouteType.ACTIVITY, ErrorCourseListActivity.class, "/app/incorrect", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/aliVideo", RouteMeta.build(RouteType.ACTIVITY, XhAliPlayerActivity.class, "/app/aliVideo", "app", null, -1, Integer.MIN_VALUE));
        atlas.put("/app/screen_shot", RouteMeta.build(RouteType.ACTIVITY, ScreenShotFeedBackActivity.class, "/app/screen_shot", "app", null, -1, Integer.MIN_VALUE));
    }
}
