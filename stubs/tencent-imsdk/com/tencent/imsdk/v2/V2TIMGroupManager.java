// Stand-in for the IM SDK's group manager: reads group attributes and members from the in-process IM service of V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    private final V2TIMManager service;

    V2TIMGroupManager(V2TIMManager service) {
        this.service = service;
    }

    /** The group's attributes named in keys, or all of them when keys is null. */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        Map<String, String> result = new HashMap<>();
        synchronized (service) {
            V2TIMManager.Group group = service.memberGroup(groupID, callback);
            if (group == null) {
                return;
            }
            for (Map.Entry<String, String> entry : group.attributes.entrySet()) {
                if (keys == null || keys.contains(entry.getKey())) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        service.succeed(callback, result);
    }

    /** The members of the group among memberList. */
    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        synchronized (service) {
            V2TIMManager.Group group = service.memberGroup(groupID, callback);
            if (group == null) {
                return;
            }
            if (memberList != null) {
                for (String userID : memberList) {
                    if (group.members.contains(userID)) {
                        result.add(new V2TIMGroupMemberFullInfo(userID));
                    }
                }
            }
        }
        service.succeed(callback, result);
    }
}
