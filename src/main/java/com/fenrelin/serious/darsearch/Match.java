/*
 * A data holder that links a place id to a service id, with an optional match id.
 */
package com.fenrelin.serious.darsearch;

public class Match {

	private int PlaceID;
	private int ServiceID;
	private int MatchID;

	public int getMatchID() {
		return MatchID;
	}
	public void setMatchID(int matchID) {
		MatchID = matchID;
	}

	public Match(int matchID,int placeID,int serviceID) {
		this.MatchID=matchID;
		PlaceID = placeID;
		ServiceID = serviceID;
	}
	/**
	 * MatchID keeps its default value of 0 when this constructor is used.
	 */
	public Match(int placeID,int serviceID) {
		PlaceID = placeID;
		ServiceID = serviceID;
	}

	public int getPlaceID() {
		return PlaceID;
	}
	public void setPlaceID(int placeID) {
		PlaceID = placeID;
	}
	public int getServiceID() {
		return ServiceID;
	}
	public void setServiceID(int serviceID) {
		ServiceID = serviceID;
	}

}
