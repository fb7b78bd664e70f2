/*
 * ProvinceAdapter and CityAdapter report a tapped row's adapter position through this.
 */
package com.synolor.common.biz.user.view.city;

public interface OnRvItemClickListener {
    void onClick(int position);
}
