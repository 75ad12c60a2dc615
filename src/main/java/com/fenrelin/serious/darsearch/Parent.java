/*
 * Plain data holder pairing an integer ID with two name strings; its getters and setters read and
 * write the three fields directly, with no checks.
 */
package com.fenrelin.serious.darsearch;

public class Parent {
    private int ParentID;
    private String ParentName1;
    private String ParentName2;

    /**
     * Arguments are assigned in order: ID, first name, second name.
     */
    public Parent(int parentID, String parentName1,String parentname2) {
        ParentID = parentID;
        ParentName1 = parentName1;
        ParentName2 = parentname2;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int parentID) {
        ParentID = parentID;
    }

    public String getParentName1() {
        return ParentName1;
    }

    public void setParentName1(String parentName1) {
        ParentName1 = parentName1;
    }

    public String getParentname2() {
        return ParentName2;
    }

    public void setParentname2(String parentname2) {
        ParentName2 = parentname2;
    }
}
