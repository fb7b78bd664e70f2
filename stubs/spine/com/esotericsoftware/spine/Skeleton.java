// Stand-in for the Spine runtime's skeleton: remembers which animation pose (animation and time) was applied last; no bones are posed or drawn.
package com.esotericsoftware.spine;

public class Skeleton {
    private Animation poseAnimation;
    private float poseTime;

    void pose(Animation animation, float time) {
        poseAnimation = animation;
        poseTime = time;
    }

    /** Back to the setup pose: no animation applied. */
    public void setToSetupPose() {
        poseAnimation = null;
        poseTime = 0;
    }
}
