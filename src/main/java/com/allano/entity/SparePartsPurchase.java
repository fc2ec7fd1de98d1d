package com.allano.entity;

/**
 * Purchase row as sent; the listed form in GetSparePartsPurchaseList also carries an ID.
 */
public class SparePartsPurchase {

	public String Ship_Operator;	// 填报人
	public String Ship_Filling_time;	// 填报日期
	public String Ship_Name;	// 船名
	public String Ship_spare_parts_Model;	// 型号
	public String Ship_spare_parts_Name;	// 备品备件名称
	public int Ship_spare_parts_Number;	// 备件数量
}
