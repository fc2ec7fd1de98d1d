/*
 * Bundle for one ship ID of five record lists: attitude, attitude statistics, fin operation, fin
 * statistics and Type4 records.
 */
package com.allano.entity;

import java.io.Serializable;
import java.util.List;

public class SocketResponse implements Serializable{
	public int Ship_ID;
	/**
	 * 实时状态
	 */
	public List<ShipAttitudeInformation> shipAttitudeInformations;
	/**
	 * 状态统计
	 */
	public List<ShipDataAttitudeStatistical> shipDataAttitudeStatisticals;
	/**
	 * 实时数据
	 */
	public List<ShipFinStabilizerOperationInformation> shipFinStabilizerOperationInformations;
	/**
	 * 数据统计
	 */
	public List<ShipDataFinStabilizerOperationStatistics> shipDataFinStabilizerOperationStatisticses;
	/**
	 * Type4 declares the same fields as ShipDataFinStabilizerOperationStatistics, the element type
	 * of the list above.
	 */
	public List<Type4> type4s;
}
