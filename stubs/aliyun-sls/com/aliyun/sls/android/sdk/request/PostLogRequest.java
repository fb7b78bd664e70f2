// Stand-in for the Aliyun SLS SDK's post request (com.aliyun.sls.android.sdk.request): a log group for a project's logstore.
package com.aliyun.sls.android.sdk.request;

import com.aliyun.sls.android.sdk.model.LogGroup;

public class PostLogRequest {
    private final String project;
    private final String logStoreName;
    private final LogGroup logGroup;

    public PostLogRequest(String project, String logStoreName, LogGroup logGroup) {
        this.project = project;
        this.logStoreName = logStoreName;
        this.logGroup = logGroup;
    }

    public String getProject() {
        return project;
    }

    public String getLogStoreName() {
        return logStoreName;
    }

    public LogGroup getLogGroup() {
        return logGroup;
    }
}
