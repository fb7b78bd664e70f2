package com.synolor.common.network.bean.response.wrongtitle.timu;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * A knowledge point of a wrong question (SetRevisedParams.knowledgeList).
 */
public class WtKnowledgeInfo implements IGsonBean {
}
