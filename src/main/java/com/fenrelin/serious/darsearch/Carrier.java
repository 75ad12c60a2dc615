/*
 * A plain data holder for an integer ID, two alternative names and a description, with a getter
 * and setter for each field.
 */
package com.fenrelin.serious.darsearch;

public class Carrier {

	private String Name1;
	private String Name2;
	private int ID;
	private String Description;

	public int getID() {
		return ID;
	}
	public void setID(int ID) {
		this.ID = ID;
	}

	public String getName1() {
		return Name1;
	}
	public void setName1(String name1) {
		Name1 = name1;
	}
	public String getName2() {
		return Name2;
	}

	public void setName2(String name2) {
		Name2 = name2;
	}

	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}

	/**
	 * Name2 is never assigned here, so getName2 returns null for objects built with this
	 * constructor.
	 */
	public Carrier(int ID,String name1,String description){
		this.Name1=name1;
		this.Description=description;
		this.ID=ID;
	}

	public Carrier(String name1,String name2,int ID,String description){
		this.Name1=name1;
		this.Name2=name2;
		this.ID=ID;
		this.Description=description;
	}

}
