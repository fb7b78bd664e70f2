/*
 * With no properties, Gson maps the response body onto nothing here.
 */
package com.synolor.common.network.bean.response.studious

import com.synolor.framework.network.bean.IGsonBean

class OrganizationBO : IGsonBean
